/*
 * Plain mutable record for one contact, filled field by field from a QQ_Contact row.
 */
package com.tencent.tws.phoneside.qq;

public class QQContactModel {

	public String uin;
	public int uinType;
	public String nickname;
	public String facePath;
	public long lastGetNicknameTime;
	public long lastGetFaceTime;
	public String ownerUin;
	public String faceMd5;
	
}
