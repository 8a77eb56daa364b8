/*
 * Declares a broadcast receiver that creates its own PhoneCallStateListener; its onReceive body is
 * empty, so broadcasts produce no action here.
 */
package com.tencent.tws.phoneside.notifications;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * 这个类监听电话状态的改变
 * 
 * */
public class PhoneCallStateReceiver extends BroadcastReceiver {

	 //这个是电话监听的管理类
	PhoneCallStateListener mCallStateListener = new PhoneCallStateListener();
	
	@Override
	public void onReceive(Context context, Intent intent) {
	}

}
