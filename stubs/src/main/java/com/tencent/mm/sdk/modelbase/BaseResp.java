// Stand-in for the WeChat SDK's response base class: what the WeChat app answers.
package com.tencent.mm.sdk.modelbase;

public abstract class BaseResp {
}
