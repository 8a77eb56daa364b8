/*
 * Holds the preference file and key names shared by other classes.
 */
package com.tencent.tws.phoneside.qq;

public final class PrefKeys {

	public static String sessionName = "qq_session";
	public static String currentUinKey = "current_uin";
	public static String spName = "qq_sp";
}
