// Stand-in for the app-store agent SDK's environment under the core package that HttpUtil2 names: the util one.
package com.tencent.tmassistantagentsdk.core;

public class SdkEnvironment extends com.tencent.tmassistantagentsdk.util.SdkEnvironment {
}
