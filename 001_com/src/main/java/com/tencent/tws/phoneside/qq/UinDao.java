/*
 * Singleton over a private SharedPreferences file that stores the current QQ uin and a session id;
 * every setter commits at once, so the value is written before it returns.
 */
package com.tencent.tws.phoneside.qq;

import android.content.Context;
import android.content.SharedPreferences;

public class UinDao {
	
	private static final String TAG = "QQ.PHONE_DM.UinDao";
	
	private Context mContext;
	
	private SharedPreferences sp;
	private SharedPreferences.Editor editor;
	
	private UinDao(Context mContext) {
		this.mContext = mContext;
		sp = this.mContext.getSharedPreferences(QQConstant.KEY_QQ_SP_NAME, Context.MODE_PRIVATE);
		editor = sp.edit();
	}
	
	private static UinDao sInstance;
	
	/**
	 * Lazily built; the first caller's Context is kept and later arguments are ignored.
	 */
	public static UinDao getInstance(Context context) {
		if (sInstance == null) {
			sInstance = new UinDao(context);
		}
		
		return sInstance;
	}
	
	public String getCurrentUin() {
		return sp.getString(QQConstant.KEY_QQ_CURRENT_UIN, "");
	}
	
	public void setCurrentUin(String currentUin) {
		editor.putString(QQConstant.KEY_QQ_CURRENT_UIN, currentUin);
		editor.commit();
	}
	
	public void setSessionId(long sessionId) {
		editor.putLong(QQConstant.KEY_QQ_SESSION, sessionId);
		editor.commit();
	}
	
	public long getSessionId() {
		// Returns 0 until setSessionId has stored a value.
		return sp.getLong(QQConstant.KEY_QQ_SESSION, 0);
	}
}
