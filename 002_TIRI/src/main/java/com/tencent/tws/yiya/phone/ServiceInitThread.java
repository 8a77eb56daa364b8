/*
 * Runs network-status setup, then wear-service setup, off the caller's thread; an exception is
 * logged and skips whatever remains.
 */
package com.tencent.tws.yiya.phone;

import com.tencent.wear.yiya.wearservice.YiyaWearService;

import qrom.component.log.QRomLog;

final class ServiceInitThread extends Thread{

	@Override
	public final void run() {
		super.run();
		try{
			NetStatusManager.init(YiyaPhoneApplication.getInstance());
			YiyaWearService.init();
		}catch(Exception e){
			QRomLog.e("init_yiya_phone", "init yiya service error");
			e.printStackTrace();
		}
	}

	
}
