/*
 * Keeps one "login account expired" flag in a private shared-preferences file, opened each time
 * through GlobalObj.g_appContext, which must be set before any call. The two setters write the
 * same key that the reader checks. Each setter commits synchronously, so a read right afterwards
 * sees the new value.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.tencent.tws.framework.global.GlobalObj;

public class AccountUtil {
	public static final String KEY_LOGIN_ACCOUNT_EXPIRE = "login_account_expire";
	public static final String ACCOUNT_SHARE_PREFERENCE = "account_share_preference";

	public static void setLoginAccountExpire() {

		SharedPreferences preference = GlobalObj.g_appContext.getSharedPreferences(ACCOUNT_SHARE_PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(KEY_LOGIN_ACCOUNT_EXPIRE, true);
		editor.commit();

	}

	public static void setLoginAccountNotExpire() {

		SharedPreferences preference = GlobalObj.g_appContext.getSharedPreferences(ACCOUNT_SHARE_PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = preference.edit();
		editor.putBoolean(KEY_LOGIN_ACCOUNT_EXPIRE, false);
		editor.commit();

	}

	/**
	 * 判断 登录账户是否过期
	 */
	public static boolean isLoginAccountExpire() {
		SharedPreferences preference = GlobalObj.g_appContext.getSharedPreferences(ACCOUNT_SHARE_PREFERENCE, Context.MODE_PRIVATE);
		// An unwritten key reads as false, so the account counts as not expired until
		// setLoginAccountExpire has run.
		return preference.getBoolean(KEY_LOGIN_ACCOUNT_EXPIRE, false);
	}

}
