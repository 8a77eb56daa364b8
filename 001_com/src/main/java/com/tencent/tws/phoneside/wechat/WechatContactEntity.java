/*
 * A Parcelable contact record that links the user's own open id to one contact's open id, head
 * image paths, nickname, create time and message count. Intents can carry it under
 * INTENT_KEY_CONTACT_ENTITY. writeToParcel and the Parcel constructor must read and write the
 * fields in the same order.
 */
package com.tencent.tws.phoneside.wechat;

import android.os.Parcel;
import android.os.Parcelable;

public class WechatContactEntity implements Parcelable {
	/**
	 * The row id from storage. It is 0 on an instance built with the no-argument constructor until
	 * setRowId is called.
	 */
	private int rowId;
	private String myOpenId;
	private String contactOpenId;
	private String contactHeadImg;
	private String contactNickName;
	private String contactCreateTime;
	private int contactMsgCount;
	private String contactBlurHeadImg;
	
	//传递联系人信息的Intent里的key值常量
	public static final String INTENT_KEY_CONTACT_ENTITY = "intent_key_contact_entity";
	
	
	/**
	 * String keys that name each contact attribute. They sit apart from the parcel layout, which
	 * is fixed only by the order of the write and read calls.
	 */
	public static final String CREATE_TIME = "create_time";
	public static final String OPEN_ID = "open_id";
	public static final String CONTACT_USER_ID = "contact_user_id";
	public static final String CONTACT_USER_HEAD_ICON_PATH = "contact_user_head_icon_path";
	public static final String COLUMN_STR_USER_BLUR_HEAD_ICON_PATH = "user_blur_head_icon_path";
	public static final String CONTACT_USER_NICK_NAME = "contact_user_nick_name";
	public static final String CONTACT_MSG_COUNT = "contact_msg_count";
	

	@Override
	public int describeContents() {
		// The parcel holds no file descriptors, so no special content flags are reported.
		return 0;
	}


	/**
	 * The fixed order is int, five strings, int, string. Adding a field means adding it at the
	 * same position here and in the Parcel constructor, or every later field is read shifted.
	 */
	@Override
	public void writeToParcel(Parcel dest, int flags) {
		dest.writeInt(rowId);
		dest.writeString(myOpenId);
		dest.writeString(contactOpenId);
		dest.writeString(contactHeadImg);
		dest.writeString(contactNickName);
		dest.writeString(contactCreateTime);
		dest.writeInt(contactMsgCount);
		dest.writeString(contactBlurHeadImg);
	}
	
	/**
	 * Android calls this creator to rebuild instances and arrays on the receiving side of a
	 * parcel.
	 */
	public static final Creator<WechatContactEntity> CREATOR = new Creator<WechatContactEntity>() {

		@Override
		public WechatContactEntity[] newArray(int size) {
			return new WechatContactEntity[size];
		}

		@Override
		public WechatContactEntity createFromParcel(Parcel source) {
			return new WechatContactEntity(source);
		}
	};
	
	/**
	 * This reads the fields back in exactly the order writeToParcel wrote them. Null strings come
	 * back as null.
	 */
	public WechatContactEntity(Parcel source){
		rowId = source.readInt();
		myOpenId = source.readString();
		contactOpenId = source.readString();
		contactHeadImg = source.readString();
		contactNickName = source.readString();
		contactCreateTime = source.readString();
		contactMsgCount = source.readInt();
		contactBlurHeadImg = source.readString();
	}
	
	/**
	 * Strings stay null and ints stay 0 until the setters fill them. Such an instance can still be
	 * parcelled, because writeString accepts null.
	 */
	public WechatContactEntity(){
		
	}
	
	public int getContactMsgCount() {
		return contactMsgCount;
	}


	public void setContactMsgCount(int contactMsgCount) {
		this.contactMsgCount = contactMsgCount;
	}


	public String getMyOpenId() {
		return myOpenId;
	}


	public void setMyOpenId(String myOpenId) {
		this.myOpenId = myOpenId;
	}



	public String getContactOpenId() {
		return contactOpenId;
	}


	public void setContactOpenId(String contactOpenId) {
		this.contactOpenId = contactOpenId;
	}


	public String getContactHeadImg() {
		return contactHeadImg;
	}


	public void setContactHeadImg(String contactHeadImg) {
		this.contactHeadImg = contactHeadImg;
	}


	public String getContactNickName() {
		return contactNickName;
	}


	public void setContactNickName(String contactNickName) {
		this.contactNickName = contactNickName;
	}


	public String getContactCreateTime() {
		return contactCreateTime;
	}


	public void setContactCreateTime(String contactCreateTime) {
		this.contactCreateTime = contactCreateTime;
	}


	public int getRowId() {
		return rowId;
	}

	public void setRowId(int rowId) {
		this.rowId = rowId;
	}
	


	public String getContactBlurHeadImg() {
		return contactBlurHeadImg;
	}


	public void setContactBlurHeadImg(String contactBlurHeadImg) {
		this.contactBlurHeadImg = contactBlurHeadImg;
	}

}
