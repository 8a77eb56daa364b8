/*
 * Runs one background watch version check. It reschedules the periodic check alarm, records the
 * check time, reads the connected watch's info with retries, and passes a request built from that
 * info to VersionChecker.requestCheck. The whole body holds owner.lock, the same lock
 * VersionChecker's reply callbacks take, so a reply cannot be handled while this task is still
 * inside it. Failures before the request is sent are reported through
 * owner.store.notifyProgress(-1).
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.ota.modules.OTARomBaseInfo;

import qrom.component.log.QRomLog;

final class CheckTask implements Runnable {
    private VersionChecker owner;

    CheckTask(VersionChecker owner) {
        this.owner = owner;
    }

    @Override
    public final void run() {
        synchronized (owner.lock) {
            // The alarm is rescheduled first, so the next periodic check is set even when this run
            // returns early below.
            WatchUpgradeManager.cancelAlarm(owner.context);
            WatchUpgradeManager.scheduleAlarm(owner.context, WatchUpgradeManager.checkInterval);
            PrefsHelper.putLong(owner.context, "TAG_LAST_WATCH_CHECK_TIME", System.currentTimeMillis());
            owner.store.startCurrentState();
            Device device = DevMgr.getInstance().connectedDev();
            if (device == null) {
                QRomLog.e("TwsOTA", "after do check, device is not valid");
                owner.store.notifyProgress(-1);
                return;
            }
            try {
                // An interrupt here or in the retry loop only cuts the wait short, and the check
                // carries on.
                Thread.sleep(1000);
            } catch (InterruptedException e) {
            }
            WatchDeviceInfo info = null;
            // Allows up to three reads: count goes 3, 2, 1 and the loop stops at 0. The worst case
            // is three failed reads with a 2 s pause after each, on top of the 1 s wait above.
            int count = 3;
            do {
                info = WatchUpgradeManager.readWatchInfo(device);
                if (info == null) {
                    try {
                        Thread.sleep(2000);
                    } catch (InterruptedException e) {
                    }
                }
                QRomLog.e("TwsOTA", "read watch info (" + info + "), retry " + count);
                count--;
            } while (info == null && count != 0);
            if (info == null) {
                QRomLog.e("TwsOTA", "read watch info failed");
                owner.store.notifyProgress(-1);
                return;
            } else {
                QRomLog.e("TwsOTA", "read watch info succeed");
            }
            // If the store has no base info, the task ends here with no request sent and no
            // progress reported.
            OTARomBaseInfo dmInfo = owner.store.getRomBaseInfo();
            if (dmInfo != null) {
                // The watch side of the request carries the watch's QUA and device id but reuses
                // the GUID from the stored base info. pushCmd and the MD5 field are sent empty.
                OTARomBaseInfo romBaseInfo = new OTARomBaseInfo();
                romBaseInfo.setSQUA(info.m_strQua);
                romBaseInfo.setSIMEI(info.m_strDevId);
                romBaseInfo.setVGUID(dmInfo.getVGUID());
                QRomLog.e("TwsOTA", "ready to check update, dm qua : " + dmInfo.getSQUA());
                QRomLog.e("TwsOTA", "ready to check update, rom qua : " + romBaseInfo.getSQUA());
                QRomLog.e("TwsOTA", "ready to check update, dm imei : " + dmInfo.getSIMEI());
                QRomLog.e("TwsOTA", "ready to check update, rom imei : " + romBaseInfo.getSIMEI());
                owner.requestCheck(romBaseInfo, dmInfo, "", "");
            }
        }
    }
}
