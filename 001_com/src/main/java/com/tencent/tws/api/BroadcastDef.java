/*
 * Holds the string names shared by broadcast senders and receivers: intent actions, most of them
 * starting with Action.Tws, plus shorter names used as keys for intent extras. The class has only
 * public static final String constants and no behavior. Because each constant is a compile-time
 * constant, Java copies its value into every class that refers to it, so a changed value reaches
 * those classes only when they are recompiled.
 */
package com.tencent.tws.api;

public class BroadcastDef {
    /**
     * Tws Android Action Start
     */

    public static final String NOTIFICATION_ACTION = "Action.Tws.NotificationOperation";

    public static final String NOTIFICATION_ALARM = "Action.Tws.AlarmNotification";

    public static final String NOTIFICATION_POSTED_ACTION = "Action.Tws.NotificationPosted";

    public static final String NOTIFICATION_REMOVED_ACTION = "Action.Tws.NotificationRemoved";

    public static final String QNOTIFICATION_REMOVED_ACTION = "Action.Tws.QNotificationRemoved";

    public static final String NOTIFICATION_INCOMMING_CALL = "Action.Tws.IncommingCallAction";

    public static final String NOTIFICATION_OPEN_ACTION_FAILED = "Action.Tws.NotificationOpenFailed";

    /**
     * RESULT, like PASSTHROUGH_DATA, OPEN_ID and the DEV_ and PARAM_ names below, is an extra key
     * rather than an action. Extras are looked up by exact key, so the case difference between
     * PASSTHROUGH_DATA and PARAM_DATA makes them two distinct keys.
     */
    public static final String RESULT = "Result";

    public static final String SEND_SMS_ACTION = "Action.Tws.SendSms";

    public static final String PHONE_CALL_HANG_UP_ACTION = "Action.Tws.PhoneCallHangUp";

    public static final String PHONE_CALL_ANSWER_ACTION = "Action.Tws.PhoneCallAnswer";

    public static final String PHONE_CALL_MUTE_ACTION = "Action.Tws.PhoneCallMute";

    public static final String PHONE_CALL_BACK_ACTION = "Action.Tws.PhoneCallBack";

    public static final String BLOCK_RECV_WX_MSG_ACTION = "Action.Tws.BlockRecvWxMsg";

    public static final String BLOCK_RECV_WX_MSG_ACTION_RESULT = "Action.Tws.BlockRecvWxMsg";

    public static final String PULL_HEADIMG_ACTION = "Action.Tws.PullHeadImg";

    public static final String RECV_HEADIMG_ACTION = "Action.Tws.ReceiverHeadImg";

    /**
     * These three names have a dotted RQD prefix and no Action.Tws part, unlike RQD_DATA_ACTION
     * further down, which follows the action form.
     */
    public static final String RQD_APP_VER = "RQD.AppVer";

    public static final String RQD_PACKAGE_NAME = "RQD.PackageName";

    public static final String RQD_DATA = "RQD.Data";

    /**
     * 消息接收广播
     */
    public static final String PASSTHROUGH_DATA_RECV_ACTION = "Action.Tws.PassThroughData.Recv";

    public static final String PASSTHROUGH_DATA = "Data";

    /**
     * user to give action key jsonarray.
     */
    public static final String MSG_RECEIVED_ARR = "MsgReceivedArr";

    public static final String RQD_DATA_ACTION = "Action.Tws.RqdDataAction";

    /**
     * 
     * 用于监听步数目标达成广播的 action。<br>
     * 
     * 其中 key 为 {@link #STEP_GOAL_EXTRA_NAME}<br>
     * value为步数
     */
    public static final String STEP_GOAL_ACTION = "Action.Tws.StepGoal";

    /**
     * 配合 {@link #STEP_GOAL_ACTION} 使用，获取步数。<br>
     * 
     * 参考上面 {@link #STEP_GOAL_ACTION} 的介绍，从广播的 extra 中获取步数数值的key
     */
    public static final String STEP_GOAL_EXTRA_NAME = "StepGoal";

    /**
     * Tws Android Action End
     */

    /**
     * Tws Wechat Action Begin
     */
    /**
     * 用于监听微信发送消息返回广播的 action.
     */
    public static final String WECHAT_SEND_MSG_RESULT_ACTION = "Action.Tws.WeChatSendMsgResult";

    /**
     * 用于监听微信接收消息返回广播的 action.
     */
    public static final String WECHAT_REG_RECV_MSG_RESULT_ACTION = "Action.Tws.WeChatRegRecvMsgResult";

    /**
     * 用于监听微信反注册消息返回广播的 action.
     */
    public static final String WECHAT_UNREG_RECV_MSG_RESULT_ACTION = "Action.Tws.WeChatUnRegRecvMsgResult";

    public static final String WECHATMSGRECV_NOTIFY_ACTION = "Action.Tws.WeChatMsgReceived";

    /**
     * 用于监听手表端微信账号改变的广播 action.<br>
     * 
     * 参考 Intent 内 {@link #OPEN_ID}
     * 
     */
    public static final String WECHAT_ACCOUNT_CHANGED_ACTION = "Action.Tws.WeChatAccountChanged";

    /**
     * 用于监听手表端微信头像相关信息变化广播的 action.<br>
     * 
     * 如：openid、文件路径、状态
     * ...<br>
     * 信息存于 Intent.extra 中
     * 
     */
    public static final String WX_HEAD_ICON_FILE_STATE = "WXHeadIconFileState";
    
    /**
     * Uses a lowercase, underscored spelling unlike the camel-case keys around it; a reader must
     * use exactly this string.
     */
    public static final String HEAD_IMG_PATH = "key_head_img_path";

    public static final String OPEN_ID = "OpenId";

    public static final String PARAM_DATA = "data";

    public static final String PARAM_STATUS_BOOL = "status";

    public static final String PARAM_JSON = "yiya_json";

    /**
     * Tws Wechat Action End
     */

    /**
     * Tws Device Action Begin
     */

    /**
     * 用于监听手表绑定设备后，断开连接的广播 action.
     */
    public static final String DEVICE_PASSIVE_DISCONNECTED = "Action.Tws.device_passive_disconnected";

    /**
     * 用于监听手表绑定设备后，主动断开连接的广播 action.
     */
    public static final String DEVICE_ACTIVE_DISCONNECTED = "Action.Tws.device_active_disconnected";

    /**
     * 手表端接收消息，将消息传递给手机端，手机端反馈的结果
     */
    public static final String RCV_NEW_SMS = "Action.Tws.RcvNewSms";

    public static final String RCV_NEW_MISSEDCALL = "Action.Tws.RcvNewMissedCall";

    public static final String RCV_NEW_NOTIFICATION = "Action.Tws.RcvNewNotification";

    /**
     * 用于监听当前手表连接状态的广播 action.
     */
    public static final String DEVICE_CURRENT_DEVICE_STATE = "Action.Tws.device_connect_state";

    /**
     * 用于监听手表连接中的广播 action.
     */
    public static final String DEVICE_CONNECTED = "Action.Tws.device_connected";

    /**
     * 用于监听手表连接失败的广播 action.
     */
    public static final String DEVICE_CONNECT_FAIL = "Action.Tws.device_connect_fail";

    /**
     * 用于监听透传数据发送结果的广播 action.
     */
    public static final String PASSTHROUGH_DATA_SEND_RESULT_ACTION="Action.Tws.PassThroughData.SendResult";
    
    /**
     * DEV_ADDRESS and DEV_TYPE are plain key names with no action prefix.
     */
    public static final String DEV_ADDRESS = "DevAddress";

    public static final String DEV_TYPE = "DevType";

    public static final String DEV_BT = "BT";

    public static final String DEVICE_SEND_COMMAND_INFO = "Action.Tws.send.command.info";

    public static final String WECHAT_GET_AUTH_ON_PHONE_REQ_ACTION = "Action.Tws.WechatGetAuthOnPhoneReq";
    /**
     * This value has no Action part in its name, unlike the action constant just above, and the
     * two names that follow are likewise plain keys.
     */
    public static final String WECHAT_GET_HEAD_ICON_RESULT_ACTION = "Action.Tws.GetHeadIconResult";
    public static final String GET_HEAD_ICON_LIST = "GetHeadIconList";
    public static final String GET_HEAD_ICON_REQ_OPEN_ID = "GetHeadIconReqOpenId";
    //wear -> phone  获取手表端wx当前已登录用户的openid
    public final static String WECHAT_GET_CURRENT_ACCOUNT_ACTION = "Action_Tws.WeChatGetCurrentAccount";
    public final static String TWS_AUTH_REGAPP_RESULT_ACTION = "Action.Tws.AuthRegAppResult";
    //phone -> wear 当手机端打开wx应用时发送此广播给手表端
    public final static String PHONE_OPENONPHONE_ACTION = "Action.Tws.OpenOnPhone";
    //通知手机LBS开启相关Action
    public static final String LBS_GET_LOCATION_RESULT_ACTION = "Action.Tws.LbsGetLocationResult";
    public static final String LBS_GET_WEATHER_RESULT_ACTION = "Action.Tws.LbsGetWeatherResult";
    /**
     * Tws Device Action End
     */

    public static final String ACTION_DIDI_APP_BR = "action.tencent.DIDI_APP_RECEIVER";
    /**
     * The DIDI and YIYA actions use a lower-case action.tencent prefix rather than Action.Tws.
     * Android matches intent actions by exact, case-sensitive string, so a filter written in the
     * Action.Tws form will not receive them.
     */
    public static final String ACTION_DIDI_AGENT_BR = "action.tencent.DIDI_AGENT_RECEIVER";
    public static final String ACTION_YIYA_REV = "action.tencent.YIYA_WATCH_RECEIVER";
    public static final String ACTION_YIYA_SEND = "action.tencent.YIYA_WATCH_SENDER";
    /**
     * Follows neither dotted prefix form, so filters must use this underscored string exactly as
     * written.
     */
    public static final String ACTION_HEARTRATE_STATUS = "action_heartrate_status";
    public static final String ACTION_PHONE_NET_STATUS = "action.tencent.tws.PHONE_NET_STATUS";

    
}
