/*
 * Shows a short toast naming the package whenever the system reports a package added, removed or
 * replaced. Other broadcast actions are only logged.
 */
package com.tencent.tws.packagemanager;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

import com.tencent.tws.widget.QToast;

import qrom.component.log.QRomLog;

public class PackageBroadcastReceiver extends BroadcastReceiver {

	private static final String PACKAGE_ADD      = "android.intent.action.PACKAGE_ADDED";
	private static final String PACKAGE_DELETE   = "android.intent.action.PACKAGE_REMOVED";
	private static final String PACKAGE_REPLACED = "android.intent.action.PACKAGE_REPLACED";

	private static final String TAG = "PackageBroadcastReceiver";

	@Override
	public void onReceive(Context context, Intent intent) {
		String action = intent.getAction();

		// Any action containing "PACKAGE_" enters here. Only the three listed actions show a
		// toast; other package actions do nothing.
		if(action.contains("PACKAGE_")){
			// The data URI looks like "package:com.example.app". The last piece after splitting on
			// ':' is taken as the package name.
			String[] split = intent.getData().toString().split(":");

			String packageName = split[split.length -1];

			if(action.equals(PACKAGE_ADD)){
				QToast.makeText(context, String.format("%s PACKAGE_ADDED", packageName), Toast.LENGTH_SHORT).show();
			}else if(action.equals(PACKAGE_DELETE)){
				QToast.makeText(context, String.format("%s PACKAGE_DELETE", packageName), Toast.LENGTH_SHORT).show();
			}else if(action.equals(PACKAGE_REPLACED)){
				QToast.makeText(context, String.format("%s PACKAGE_REPLACED", packageName), Toast.LENGTH_SHORT).show();
			}

		}else{
			QRomLog.i(TAG, "other actions");
		}
	}

	public void test(){}

}
