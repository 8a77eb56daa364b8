/*
 * Runnable that shows a toast with the given text and duration using the manager's context.
 * Display waits until something runs it, which must be a thread with a Looper.
 */
package com.tencent.tws.phoneside.dmupgrade;

import android.widget.Toast;

final class ShowToastTask implements Runnable {
	
	private String text;
	private int duration;
	private DmUpgradeWupManager manager;
	
	ShowToastTask(DmUpgradeWupManager manager, String text, int duration){
		this.manager = manager;
		this.text = text;
		this.duration = duration;
	}

	@Override
	public void run() {
		Toast.makeText(manager.context, text, duration).show();
	}

}
