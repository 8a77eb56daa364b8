/*
 * Command numbers that tag each message passed between the two devices, grouped by feature.
 * MsgDispatcher looks a handler up by this number and MsgSender writes it into outgoing messages.
 * Each value is a SparseArray key, so values must stay distinct: appendPluginRecvMsg skips a
 * number that is already registered. Being compile-time int constants, they are inlined into every
 * class that reads them, so a changed value takes effect only once those classes are rebuilt.
 * Blocks are not in numeric order and ranges from different features interleave, so search the
 * whole class before picking a new number.
 */
package com.tencent.tws.framework.common;

/**
 * Holds only static constants and has no behaviour to call.
 */
public class MsgCmdDefine
{
    public static final int CMD_GET_TOKEN = 1;
    /**
     * Value 2, between CMD_GET_TOKEN and CMD_TOKEN_ERR, is not taken by any constant in this
     * class.
     */
    public static final int CMD_TOKEN_ERR = 3;
    /**
     * MsgDispatcher sends zero back when no CommandHandler is registered for an incoming command.
     * A received message with this number is read as CmdCanNotHandleInfo and sent to the
     * UnSupportCmdHandler registered under the rejected command, never to the ordinary handler
     * table.
     */
    public static final int CMD_UNSUPPORT_CMD = 0 ;
    /**
     * These two use the CDM_ prefix rather than CMD_, so a text search for CMD_ misses them; their
     * values follow the CMD_BLUEPHONE pair at 7050 and 7051 declared further down.
     */
    public static final int CDM_PHONE_READ_WATCHINFO = 7052;	//Request;
    public static final int CDM_WATCH_INFO_FEEDBACK = 7053;	//刷新手表卡片信息的反馈;
    
    /**
     * 插件测试
     */
    public static final int CMD_PLUGIN_TEST = 8001;
    
    /**
     * 表盘
     */
    public static final int CMD_DELETE_WATCHFACES_REQ = 46;			//手机端 向 手表发送 请求
    /**
     * In this watchface block each response is its request plus one (46 to 47, 50 to 51, 42 to 43,
     * 44 to 45, 48 to 49), though the lines are not declared in numeric order.
     */
    public static final int CMD_DELETE_WATCHFACES_RSP = 47;			//手表端 响应 手机的请求
    public static final int CMD_INSTALL_WATCHFACE_REQ = 50;			//手机端 向 手表发送 请求
    public static final int CMD_INSTALL_WATCHFACE_RSP = 51;			//手表端 响应 手机的请求
    public static final int CMD_GET_ALL_WATCHFACES_REQ = 42;		//手机端 向 手表发送 请求
    public static final int CMD_GET_ALL_WATCHFACES_RSP = 43;		//手表端 响应 手机的请求
    public static final int CMD_REPLACE_WATCHFACE_REQ = 44;			//手机端 向 手表发送 请求
    public static final int CMD_REPLACE_WATCHFACE_RSP = 45;			//手表端 响应 手机的 的请求
    public static final int CMD_GET_SPECIFIED_PKG_WATCHFACES_REQ = 48;  //手机端 向 手表发送 请求
    public static final int CMD_GET_SPECIFIED_PKG_WATCHFACES_RSP = 49;	//手表端 响应 手机的请求
    /**
     * 53 continues the watchface range, but 52 just before it belongs to CMD_SEND_HEALTH_DATA, so
     * numbers near a block may already be used by another feature.
     */
    public static final int CMD_WATCH_NOTIFY_PHONE_TO_GET_WATCHFACES = 53;  //手表http中控获取的表盘列表，通知手机连接服务器去安装表盘
    
    /**
     * 云同步
     * */
    public static final int CMD_PUSH_ACCOUNT_HEADIMG = 4002;    //手机端向手表端同步头像;
    /**
     * 4000 and 4001, directly below this pair numerically, belong to the screenshot commands
     * declared further down.
     */
    public static final int CMD_RECV_ACCOUNT_HEADIMG_RESULT = 4003;    //手表端通知手机端云服务器中没有头像数据了;
    
     /**
     * 心跳和手机与手表之前同步日志
     */
    public static final int CMD_CRASH_STAT          = 3007;
    public static final int CMD_COMM_STAT             = 3006;
    /**
     * Unlike its neighbours in the 3000s, this one sits among the small numbers, between
     * CMD_WECHATAPI_GET_HEAD_ICON_RESULT at 22 and CMD_WECHATAPI_MSG_SET_READED at 25.
     */
    public static final int CMD_CRASH_REPORT          = 23;
    /**
     * The handshake uses three consecutive numbers in sequence: phone request 3100, watch response
     * 3101, then acknowledgement 3102.
     */
    public static final int CMD_SHAKEHAND_PHONE_REQ    = 3100;
    public static final int CMD_SHAKEHAND_WATCH_RSP     = 3101;
    public static final int CMD_SHAKEHAND_ACK          = 3102;
    
    /*
     * 下发查找手机，停止查找手机
     */
    public static final int CMD_FIND_MY_DEV           = 124;
    public static final int CMD_STOP_FIND_MY_DEV       = 125;
    
     /**
     * 同步时间
     */
    public static final int CMD_SYNC_TIME = 28;
    /**
     * Both sync pairs follow the request-plus-one pattern: time 28 to 29, language 30 to 31.
     */
    public static final int CMD_SYNC_TIME_RESULT = 29;
    
    /**
     * 同步语言
     * */
    public static final int CMD_SYNC_LANGUAGE = 30;
    public static final int CMD_SYNC_LANGUAGE_RESULT = 31;
    
    /**
     * 打开/关闭log
     */
    public static final int CMD_LOG_SWITCH  = 5000;
    /**
     * The four log commands take 5000 to 5003 with no separate result numbers.
     */
    public static final int CMD_LOG_DELETE  = 5001;
    public static final int CMD_LOG_CAT = 5002;
    public static final int CMD_LOG_SHARE = 5003;
    
    /**
     * 设置左右手模式
     */
    public static final int CMD_SET_LEFT_OR_RIGHT_HAND = 7600;
    public static final int CMD_SET_LEFT_OR_RIGHT_HAND_RESULT = 7601;

    /**
     * 手表管理软件--"应用超市"
     */
    public static final int CMD_APP_INSTALL_REQ = 3000;
    public static final int CMD_APP_INSTALL_RSP = 3001;
    public static final int CMD_APP_MGR_REQ = 3002;
    public static final int CMD_APP_MRG_RSP = 3003;
    public static final int CMD_APP_FETCH_APP_REQ = 3004;
    public static final int CMD_APP_FETCH_APP_RSP = 3005;
    
    /**文件传输协议1.0*/
    public static final int CMD_MUSIC_RECV                    = 32;     //通知手表可传输并返回可用空间
    /**
     * This group uses 32, 37 to 41 and 231 to 234; 33, 35 and 36 are calendar commands and 235 to
     * 239 are WIFI, so it cannot grow into those values.
     */
    public static final int CMD_MUSIC_SEND_SONG               = 37;
    public static final int CMD_MUSIC_SEND_PATH               = 38;
    public static final int CMD_MUSIC_SEND_COMMAND            = 39;
    public static final int CMD_MUSIC_SEND_ALBUM              = 41;
    /**
     * Declared after CMD_MUSIC_SEND_ALBUM although its value, 40, is lower.
     */
    public static final int CMD_MUSIC_SEND_TRACKINFO          = 40;
    public static final int CMD_MUSIC_RECEIVE_SONG            = 231;   //手表申请接收歌曲列表
    public static final int CMD_MUSIC_GET_SONGS               = 232;   //手机返回歌曲列表
    public static final int CMD_MUSIC_DELETE_SONG             = 233;   //手机删除手表端的一首歌曲
    public static final int CMD_MUSIC_GET_AVAILABLE_SPACE     = 234;   //手机返回手表可用空间
    //Health
    //发送手表端健康数据
    public static final int CMD_SEND_HEALTH_DATA              = 52;
    public static final int CMD_SEND_GOAL_PEDOMETER_GOAL      = 7200;    //目标计步的目标步数
    public static final int CMD_SEND_HEALTH_HEARTRATE_DATA    = 7201;    //心率同步返回数据
    public static final int CMD_SEND_HEALTH_HEARTRATE_CONTROL = 7202;    //心率手表端同步到手机端的手动控制命令
    //运动项目
    public static final int CMD_SEND_UPDATE_HEALTH_DATA_WATCH = 7501;
    public static final int CMD_SEND_UPDATE_HEALTH_DATA_PHONE = 7502;
    
    /**
    * wechat
    */
   public static final int CMD_WECHATAPI_REG_RECV_MSG         = 4;
   public static final int CMD_WECHATAPI_REG_RECV_MSG_RESULT  = 5;
   public static final int CMD_WECHATAPI_UNREG_RECV_MSG       = 6;
   public static final int CMD_WECHATAPI_SEND_TEXTMSG         = 7;
   public static final int CMD_WECHATAPI_SEND_VOICEMSG        = 19;
   public static final int CMD_WECHATAPI_MSGRECV_NOTIFY       = 8;   // 收到微信消息通知
   public static final int CMD_WECHATAPI_UNREG_RECV_MSG_RESULT   = 9;
   public static final int CMD_WECHATAPI_SEND_MSG_RESULT      = 16;

   public static final int CMD_WECHATAPI_MSG_SET_READED       = 25;  //   消息已读
   public static final int CMD_WECHATAPI_GET_HEAD_ICON       = 21;   //   获取头像
   /**
    * Result 22 is the request value 21 plus one, though both lines carry the same trailing
    * description.
    */
   public static final int CMD_WECHATAPI_GET_HEAD_ICON_RESULT       = 22;   //   获取头像
   public static final int CMD_WECHATAPI_NOTIFY_USER_GETAUTH_ON_PHONE = 17; //  需要在手机上面执行授权
   public static final int CMD_WECHATAPI_NOTIFY_MSG_RESULT    = 20;    // 手机端通知手表,手表端消息处理结果
   public static final int CMD_WECHATAPI_ACCOUNT_CHANGED      = 18;    // 手机端微信账号变更通知手表
   public static final int CMD_WECHATAPI_GET_CURRENT_ACCOUNT_RESULT	= 27;    // 手表获取当前微信帐号
   public static final int CMD_WECHATAPI_GET_CURRENT_ACCOUNT	= 26;
         
   public static final int CMD_BLUEPHONE_CMD         		   = 7050;
   public static final int CMD_BLUEPHONE_REMOTE_INVOKE		   = 7051;
   
   /**
    * QQ交互协议
    */
   public static final int CMD_QQ_NEW_MESSAGE_REQ			= 100;  //新消息
   public static final int CMD_QQ_SEND_NEW_MSG_REQ			= 101;  //手表发送新消息
   public static final int CMD_QQ_SEND_GET_FACE_REQ			= 102;  //手表请求qzone头像
   public static final int CMD_QQ_SEND_GET_FACE_RES			= 103;  //手表请求qq头像的回复
   public static final int CMD_QQ_SET_MSG_READ				= 104;  //已读消息
   public static final int CMD_QQ_SEND_NEW_MSG_RES            = 105;  //手表端发送消息结果
   public static final int CMD_QQ_OPEN_AIO                    = 106;  //请求打开AIO
   /**
    * The reply to CMD_QQ_OPEN_AIO is 113, not the next value, since 107 to 112 are taken by the QQ
    * commands declared below.
    */
   public static final int CMD_QQ_OPEN_AIO_RESPONSE			= 113;  //回复打开AIO
   public static final int CMD_QQ_MSG_READED_RES            	= 107;  //qq消息已读回执
   public static final int CMD_QQ_BLOCK_UIN					= 108;  //block uin
   public static final int CMD_QQ_BLOCK_QQ_NOTITICATION		= 109;  //BLOCK qq notification
   public static final int CMD_QQ_MSG_SENDED					= 110;  //notify watch qq mobile msg sended
   public static final int CMD_QQ_CHANGE_UIN					= 111;  //手表端更改uin 
   public static final int CMD_QQ_EXCHANGE_UIN				= 112;	//手机端请求更改uin
   
   /**
    * MSG协议
    * */
   public static final int CMD_POST_SMS_RECEIVED = 10;
   public static final int CMD_POST_NOTIFY_MESSAGE = 14;
   public static final int CMD_POST_SEND_MESSAGE  =15;
   /**
    * 蓝牙电话
    */
   public static final int CMD_POST_INCOMING_CALL = 11;
   public static final int CMD_POST_MISSED_CALL  = 12;
   /**
    * 通知类协议
    * */
   public static final int CMD_POST_ALARM_ALERT = 13;
   
   public static final int CMD_POST_CALENDAR_ALERT = 33;
   public static final int CMD_POST_CALENDAR_SYNC = 35;
   public static final int CMD_POST_CALENDAR_SYNC_CALLBACK = 36;
   /**
    * 短信消息
    * */
   public static final int CMD_POST_SCENSE_SMS = 210;
   public static final int CMD_CANCEL_SMS_NOTIFY = 200;
   public static final int CMD_SET_PHONE_SMS_HAS_READ = 201;
   
   /**
    * 未接来电通知
    **/
   public static final int CMD_CANCEL_MISSEDCALL_NOTIFY = 202;
   public static final int CMD_SET_PHONE_MISSED_CALL_HAS_READ = 203;
   
   /**
    * Two parallel notification groups share 1004 to 1017: the CMD_NOTIFICATION_ group takes 1004
    * to 1008, 1015 and 1016, and the CMD_QNOTIFICATION_ group takes 1009 to 1014 and 1017; 1000 to
    * 1003 belong to LBS.
    */
   public final static int CMD_NOTIFICATION_POSTED = 1004;
   public final static int CMD_NOTIFICATION_REMOVED = 1005;
   public final static int CMD_NOTIFICATION_REMOVED_ALL = 1006;
   public final static int CMD_NOTIFICATION_OPEN = 1007;
   public final static int CMD_NOTIFICATION_OPEN_APP_FAIL_RSP = 1015;
   public final static int CMD_NOTIFICATION_BLOCK = 1008;
   public final static int CMD_NOTIFICATION_TRIGGER_ACTION = 1016;
   
   public final static int CMD_QNOTIFICATION_POSTED = 1009;
   public final static int CMD_QNOTIFICATION_REMOVED = 1010;
   public final static int CMD_QNOTIFICATION_REMOVED_ALL = 1011;
   public final static int CMD_QNOTIFICATION_PKG_EXIST_REQ = 1012;
   public final static int CMD_QNOTIFICATION_PKG_EXIST_RSP = 1013;
   public final static int CMD_QNOTIFICATION_SYNC_NOTIFY_REQ = 1014;
   public final static int CMD_QNOTIFICATION_TRIGGER_ACTION = 1017;
   
   /**
    * net message
    */
   public final static int CMD_PASSTHROUGH_DATA = 2000;
   public final static int CMD_PASSTHROUGH_DATA_RESULT = 2001;
   
   
   public final static int CMD_TWSAUTH_REGAPP = 2100;
   public final static int CMD_TWSAUTH_REGAPP_RESULT=2101;
   /**
   phone call to watch msg
   */
   public final static int CMD_PHONE_CALL_BACK=2200;
   public final static int CMD_PHONE_CALL_ANSWER=2201;
   public final static int CMD_PHONE_CALL_HANG_UP=2202;
   public final static int CMD_PHONE_CALL_RINGING=2203;
   public final static int CMD_PHONE_CALL_MUTE=2204;
   public final static int CMD_PHONE_CALL_GET_PHOTO=2205;
   public final static int CMD_PHONE_CALL_OPEN_CONTACTS=2206;
   /**
    * Declared static final rather than final static like its neighbours; modifier order makes no
    * difference in Java.
    */
   public static final int CMD_PHONE_CALL_DIAL=2207;
   /**
    * 表盘能量显示协议
    */
   public final static int CMD_ANIMA_BATTERY = 2300;
   public final static int CMD_ANIMA_ALARM = 2301;
   public final static int CMD_ANIMA_TABLES = 2302;
   public final static int CMD_ANIMA_SCHEDULE = 2303;
   /**
    * Named differently from the CMD_ANIMA_ constants, but continues their range at 2304.
    */
   public static final int CMD_GET_WATCH_POWER = 2304;
  
   /**
	* 手表发送消息模板同步
	*/
   public final static int CMD_MSG_REPLAY_TEMPLATE_ADD = 2400;
   public final static int CMD_MSG_REPLAY_TEMPLATE_REMOVE = 2401;
   public final static int CMD_MSG_REPLAY_TEMPLATE_REORDER = 2402;
   
   /**
    * 滴滴地图协议
    * */
   public final static int CMD_DIDI_OPR_REQ = 7301;
   public final static int CMD_DIDI_OPR_RSP = 7302;
    /**
    * OTA的cmd
    * */
   public final static int CMD_OTA_GET_WATCH_INFO = 7000;
   public final static int CMD_OTA_BEGIN_UPGRADE = 7001;
   
   public static final int CMD_SCREEN_SHOT_REQ = 4000;  //屏幕截屏请求
   public static final int CMD_SCREEN_SHOT_RSP = 4001;  //屏幕截屏应答
   
   /**
    * LBS的CMD
    */
   public final static int CMD_LBS_GET_LOCATION = 1000;
   public final static int CMD_LBS_GET_LOCATION_RESULT = 1001;
   public final static int CMD_LBS_GET_WEATHER = 1002;
   public final static int CMD_LBS_GET_WEATHER_RESULT = 1003;
   
   /**
    * Pairs with CMD_MODE_CHANGE_RECV_RSP at 9011, as the WeChat switcher pair uses 9020 and 9021.
    */
   public static final int CMD_MODE_CHANGE_PUSH_REQ = 9010;
   /**
    * 手机端通告手表端模式切换结果
    */
   public static final int CMD_MODE_CHANGE_RECV_RSP = 9011;
   
   public static final int CMD_WECHAT_SWITCHER_SYNC_REQ = 9020;
   public static final int CMD_WECHAT_SWITCHER_SYNC_RSP = 9021;
   
    /*WIFI*/
    public static final int CMD_WIFI_BUILD_AP                       = 235;  //建立热点
    public static final int CMD_WIFI_BUILD_AP_RSP                   = 236;  //建立热点回复
    public static final int CMD_WIFI_CONNECT_AP                     = 237;  //连接wifi
    public static final int CMD_WIFI_CONNECT_AP_RSP                 = 238;  //连接wifi回复
    public static final int CMD_WIFI_CANCEL_CONNECTION              = 239;  //关闭wifi
}
