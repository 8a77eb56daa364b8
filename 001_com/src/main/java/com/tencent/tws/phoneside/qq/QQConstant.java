/*
 * Holds a mutable static session key that starts at zero, plus three string key names.
 */
package com.tencent.tws.phoneside.qq;

public class QQConstant {

	public static long sessionKey = 0l;
	public static String KEY_QQ_SESSION = "qq_session";
	public static String KEY_QQ_CURRENT_UIN = "current_uin";
	
	public static String KEY_QQ_SP_NAME = "qq_sp";
}
