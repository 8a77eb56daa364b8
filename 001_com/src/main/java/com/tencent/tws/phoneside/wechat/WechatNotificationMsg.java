/*
 * A mutable holder for one WeChat message: nickname, content, receive time, sender kind (the
 * WechatConst sender values) and how the message was wrapped. WechatMsgFormatter reads the
 * nickname, content and sender type, then writes cleaned values back into the same object.
 * toString turns both type codes into names for logging.
 */
package com.tencent.tws.phoneside.wechat;

import android.support.annotation.IntDef;

import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;

/** 
* WechatNotificationMsg 
* 用来保存从通知中解析出来的微信信息的数据结构
*/

public class WechatNotificationMsg {
	
	private String mNickName;
	private String mContent;
	/**
	 * The receive time as given by the caller. No code in this class reads it apart from toString.
	 */
	private long   mRecievTime;
	
	//消息发送人类型
	private int mMsgSenderType;
	//消息封装方式
	private int mWrappMsgType ;
	
	//微信消息封装方式 ， 包括通过微信接收到的消息，以及通过通知栏解析得到的消息
	public static final int  NOTIFICATION_TYPE_UNCKECKED = 0;
	/**
	 * The wrap codes are 1 and 2 here, while WechatConst numbers the same two origins 0 and 1.
	 * Convert between them explicitly.
	 */
	public static final int  NOTIFICATION_TYPE_WECHAT_SDK = 1;
	public static final int  NOTIFICATION_TYPE_NOTIFICATION = 2;
	
	@Retention(RetentionPolicy.SOURCE) 
	@IntDef({NOTIFICATION_TYPE_UNCKECKED,NOTIFICATION_TYPE_WECHAT_SDK, NOTIFICATION_TYPE_NOTIFICATION})
	public @interface WechatMsgFromType{
		
	}
	
	
	
	/**
	 * The sender type defaults to GROUP and the wrap type defaults to NOTIFICATION_TYPE_UNCKECKED
	 * until setters or the formatter change them.
	 */
	public WechatNotificationMsg(String nickName, String content, long recievTime) {
		this.mNickName = nickName;
		this.mContent = content;
		this.mRecievTime = recievTime;
		this.mMsgSenderType = WechatConst.WECHAT_MSG_SENDER_TYPE_GROUP;
		this.mWrappMsgType = NOTIFICATION_TYPE_UNCKECKED;
	}


	public WechatNotificationMsg(String nickName, String content, long recievTime ,
			@WechatConst.WechatMsgSenderType int senderType) {
		this.mNickName = nickName;
		this.mContent = content;
		this.mRecievTime = recievTime;
		this.mMsgSenderType = senderType ;
		this.mWrappMsgType = NOTIFICATION_TYPE_UNCKECKED;
	}
	
	
	public WechatNotificationMsg(String nickName, String content, long recievTime ,
			@WechatConst.WechatMsgSenderType int senderType,int wrappMsgType) {
		this.mNickName = nickName;
		this.mContent = content;
		this.mRecievTime = recievTime;
		this.mMsgSenderType = senderType ;
		this.mWrappMsgType = wrappMsgType;
	}

	public String getmNickName() {
		return mNickName;
	}



	public void setmNickName(String mNickName) {
		this.mNickName = mNickName;
	}



	public String getmContent() {
		return mContent;
	}



	public void setmContent(String mContent) {
		this.mContent = mContent;
	}



	public long getmRecievTime() {
		return mRecievTime;
	}


	
	public void setmRecievTime(long mRecievTime) {
		this.mRecievTime = mRecievTime;
	}




	public int getmWrappMsgType() {
		return mWrappMsgType;
	}




	public void setmWrappMsgType(int mWrappMsgType) {
		this.mWrappMsgType = mWrappMsgType;
	}




	public int getmMsgSenderType() {
		return mMsgSenderType;
	}




	/**
	 * Any int is accepted. Values outside the four WechatConst sender kinds print as "UNKONW" in
	 * toString.
	 */
	public void setmMsgSenderType(int mMsgSenderType) {
		this.mMsgSenderType = mMsgSenderType;
	}




	@Override
	public String toString() {
		
		String senderType;
		
		switch (mMsgSenderType) {
		case WechatConst.WECHAT_MSG_SENDER_TYPE_GROUP:
			senderType = "WECHAT_MSG_SENDER_TYPE_GROUP";
			break;
		case WechatConst.WECHAT_MSG_SENDER_TYPE_PERSON:
			senderType = "WECHAT_MSG_SENDER_TYPE_PERSON";
			break;
		case WechatConst.WECHAT_MSG_SENDER_TYPE_GROUP_NOT_SURE:
			senderType = "WECHAT_MSG_SENDER_TYPE_GROUP_NOT_SURE";
			break;
		case WechatConst.WECHAT_MSG_SENDER_TYPE_PERSON_NOT_SURE:
			senderType = "WECHAT_MSG_SENDER_TYPE_PERSON_NOT_SURE";
			break;
			
		default:
			senderType = "UNKONW";
			break;
		}
		
		String wrappMsgType;
		// The default branch covers both NOTIFICATION_TYPE_UNCKECKED and any unknown code, so an
		// invalid wrap type is logged as unchecked.
		switch(mWrappMsgType){
			case NOTIFICATION_TYPE_WECHAT_SDK:
				wrappMsgType = "NOTIFICATION_TYPE_WECHAT_SDK";
				break;
			case NOTIFICATION_TYPE_NOTIFICATION:
				wrappMsgType = "NOTIFICATION_TYPE_NOTIFICATION";
				break;
			default:
				wrappMsgType = "NOTIFICATION_TYPE_UNCKECKED";
				break;
		}
		return "WechatNotificationMsg [mNickName=" + mNickName + ", mContent=" + mContent + ", mRecievTime="
				+ mRecievTime + ", mWrappMsgType=" + wrappMsgType +", mMsgSenderType=" + senderType + "]";
	}
}
