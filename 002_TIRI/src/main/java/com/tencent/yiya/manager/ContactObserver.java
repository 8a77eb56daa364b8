/*
 * Rebuilds the contact match data whenever the contacts provider reports a change. It drops the
 * native match data, reads the phone contacts again without email and re-initialises match type 0.
 * It runs on the Handler that PinYinMatchManager passes in.
 */
package com.tencent.yiya.manager;

import android.database.ContentObserver;
import android.os.Handler;

import com.tencent.tws.yiya.phone.YiyaPhoneApplication;

import qrom.component.log.QRomLog;

final class ContactObserver extends ContentObserver {
	private PinYinMatchManager manager;
    ContactObserver(PinYinMatchManager manager, final Handler handler) {
        super(handler);
        this.manager = manager;
    }

    @Override
    public final void onChange(boolean selfChange) {
        super.onChange(selfChange);
        
        try {
			manager.destroyMatch();
			String s = PinYinMatchManager.getContactString(YiyaPhoneApplication.getInstance(), false);
			QRomLog.d(PinYinMatchManager.class.getSimpleName(), "re init contacts : " + s);
			PinYinMatchManager.reinitMatch(manager, s, 0, -1);
		} catch (UnsatisfiedLinkError e) {
			e.printStackTrace();
		}
    }
}
