/*
 * Holds the broadcast action string for WeChat notification message results.
 */
package com.tencent.tws.commonbusiness;

public class BroadcastPhoneDef {
    public static final String WECHAT_NOTIFY_MSG_RESULT_ACTION = "Action.Tws.WeChatNotifyMsgResult";
}
