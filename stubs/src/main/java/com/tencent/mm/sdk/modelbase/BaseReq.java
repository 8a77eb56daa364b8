// Stand-in for the WeChat SDK's request base class: what an app sends to the WeChat app.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseReq {
}
