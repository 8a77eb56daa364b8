/*
 * Shared int constants and source-only @IntDef groups for WeChat messages on the phone side: the
 * sender kind, where message info came from, and the notification delay choices. The test activity
 * in this package shows the delay values to the user as seconds, so 1000 is labelled 1 second.
 */
package com.tencent.tws.phoneside.wechat;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

public class WechatConst {
	
	/**
	 * Sender kinds. The formatter picks the *_NOT_SURE pair when no unread-count prefix lets it
	 * decide the sender kind with certainty.
	 */
	public static final int WECHAT_MSG_SENDER_TYPE_GROUP = 0;
	public static final int WECHAT_MSG_SENDER_TYPE_PERSON = 1;
	public static final int WECHAT_MSG_SENDER_TYPE_GROUP_NOT_SURE = 2;
	public static final int WECHAT_MSG_SENDER_TYPE_PERSON_NOT_SURE = 3;
	
	/**
	 * With SOURCE retention, lint checks the annotation only at compile time; at run time a
	 * parameter typed with it still accepts any int.
	 */
	@Retention(RetentionPolicy.SOURCE) 
	@IntDef({WECHAT_MSG_SENDER_TYPE_GROUP,WECHAT_MSG_SENDER_TYPE_PERSON
		,WECHAT_MSG_SENDER_TYPE_GROUP_NOT_SURE,WECHAT_MSG_SENDER_TYPE_PERSON_NOT_SURE})
	public @interface WechatMsgSenderType{ }
	
	/**
	 * These origin codes start at 0, while the wrap types in WechatNotificationMsg use 1 and 2 for
	 * the same two origins, so the two sets must not be mixed.
	 */
	public static final int WECHAT_MSG_INFO_FROM_WECHAT_SDK = 0;
	public static final int WECHAT_MSG_INFO_FROM_NOTIFICATION = 1;
	
	@Retention(RetentionPolicy.SOURCE) 
	@IntDef({WECHAT_MSG_INFO_FROM_WECHAT_SDK,WECHAT_MSG_INFO_FROM_NOTIFICATION})
	public @interface WechatMsgInfoFromType{}
	
	//通知的消息的延迟时间
	public static final int NOTIFICATION_MESSAGE_DELAY_0_0 = 0;
	/**
	 * The delays are in milliseconds; NOTIFICATION_MESSAGE_DELAY_1_5 is 1500, which is 1.5
	 * seconds.
	 */
	public static final int NOTIFICATION_MESSAGE_DELAY_1_0 = 1000;
	public static final int NOTIFICATION_MESSAGE_DELAY_1_5 = 1500;
	public static final int NOTIFICATION_MESSAGE_DELAY_2_0 = 2000;
	public static final int NOTIFICATION_MESSAGE_DELAY_2_5 = 2500;
	public static final int NOTIFICATION_MESSAGE_DELAY_3_0 = 3000;
	
	@Retention(RetentionPolicy.SOURCE) 
	@IntDef({NOTIFICATION_MESSAGE_DELAY_0_0,NOTIFICATION_MESSAGE_DELAY_1_0
		,NOTIFICATION_MESSAGE_DELAY_1_5,NOTIFICATION_MESSAGE_DELAY_2_0
		,NOTIFICATION_MESSAGE_DELAY_2_5,NOTIFICATION_MESSAGE_DELAY_3_0})
	public @interface NotificationMsgDelayTime{
		
	}
}
