// Stand-in for the app-store agent SDK's logger under the core package that HttpUtil2 names: the util one.
package com.tencent.tmassistantagentsdk.core;

public class SdkLog extends com.tencent.tmassistantagentsdk.util.SdkLog {
}
