/*
 * Eagerly created singleton holding the application Context; getApplicationContext returns null
 * until setApplicationContext has been called.
 */
package com.tencent.qrom.feedback;

import android.content.Context;

public class ContextHolder {
	private Context mApplicationContext;
	private static final ContextHolder sContextHolder = new ContextHolder();
	
	public static ContextHolder getInstance(){
		return sContextHolder;
	}
	
	public Context getApplicationContext(){
		return mApplicationContext;
	} 
	
	public void setApplicationContext(Context context){
		mApplicationContext = context;
	}
	
}
