/*
 * Single shared instance that sends statistics reports through the inherited WUP manager and hands
 * responses and errors to the StatisticEngine given to init. The expected order is getInstance,
 * then init with a Context and engine, then ensureStarted, which calls startup with that context.
 * Only after that come buildRomInfo and sendWupRequest. The static wupCmd is read from BuildConfig
 * when the instance is first created. release clears the instance, the started flag and wupCmd
 * together.
 */
package qrom.component.statistic.basic.report;

import TRom.APPInfo;
import TRom.RomBaseInfo;
import TRom.TRomInfo;

import android.content.Context;

import com.qq.jce.wup.UniPacket;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.StatisticEngine;
import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.device.ApnUtils;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public final class StatWupEngine extends QRomComponentWupManager {
    private static StatWupEngine instance = null;
    /**
     * Stays -1 until getInstance builds an instance; every request passes it as the command id.
     */
    private static int wupCmd = -1;
    private Context context;
    private StatisticEngine baseEngine;
    private TRomInfo romInfo;
    private boolean started;

    private StatWupEngine() {
        this.romInfo = null;
        this.started = false;
        this.romInfo = new TRomInfo();
        APPInfo aPPInfo = new APPInfo();
    }

    /**
     * wupCmd is assigned only when a new instance is built here, so after release it stays -1
     * until the next getInstance call.
     */
    public static StatWupEngine getInstance() {
        if (instance == null) {
            instance = new StatWupEngine();
            wupCmd = BuildConfig.getInitState();
        }
        return instance;
    }

    @Override
    public final void release() {
        super.release();
        instance = null;
        this.started = false;
        wupCmd = -1;
    }

    /**
     * startup runs at most once per instance and uses the context stored by init, so init must be
     * called first.
     */
    public final StatWupEngine ensureStarted() {
        if (!this.started) {
            startup(this.context);
            this.started = true;
        }
        return instance;
    }

    public final void init(Context context, StatisticEngine statisticEngine) {
        this.context = context;
        this.baseEngine = statisticEngine;
    }

    /**
     * Fills the one TRomInfo owned by this instance and returns it, so every call overwrites and
     * shares the same object. The package, ROM id, IMEI and QIMEI fields of RomBaseInfo are set
     * only when getRomBaseInfo returns non-null. The outer package name, APN, MAC and IMSI are
     * always set.
     */
    public final TRomInfo buildRomInfo() {
        Context context = this.context;
        RomBaseInfo romBaseInfo = getRomBaseInfo();
        this.romInfo.stRomBaseInfo = romBaseInfo;
        if (romBaseInfo != null) {
            romBaseInfo.sPackName = context.getPackageName();
            romBaseInfo.iRomId = getQRomId();
            romBaseInfo.sIMEI = PhoneUtils.getImei(context);
            romBaseInfo.sQIMEI = StatProviderImpl.getInstance().getQimei();
        }
        this.romInfo.sPkgName = context.getPackageName();
        this.romInfo.sAPN = ApnUtils.getApn(context);
        this.romInfo.sMac = PhoneUtils.getReserved();
        this.romInfo.sIMSI = PhoneUtils.getImsi(context);
        QRomLog.d("QStatictisWupEngine", "stat report data before get guid:" + getGUIDStr() + ", tRomInfo.sIMSI:" + this.romInfo.sIMSI);
        return this.romInfo;
    }

    public final int sendWupRequest(int operType, UniPacket packet, QRomWupReqExtraData reqExtraData) {
        // Each report is sent once, without retry; the trailing -1L is passed unchanged to
        // requestWupNoRetry, whose result is returned as is.
        return requestWupNoRetry(wupCmd, operType, packet, reqExtraData, -1L);
    }

    @Override
    public final void onReceiveAllData(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String funcName, byte[] data) {
        if (this.baseEngine != null) {
            this.baseEngine.onReceiveAllData(fromModelType, reqId, operType, reqExtraData, rspExtraData, funcName, data);
        } else {
            QRomLog.w("QStatictisWupEngine", "onReceiveAllData -> baseEngin is null");
        }
    }

    @Override
    public final void onReceiveError(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String funcName, int errorCode, String errorMsg) {
        if (this.baseEngine != null) {
            this.baseEngine.onReceiveError(fromModelType, reqId, operType, reqExtraData, rspExtraData, funcName, errorCode, errorMsg);
        } else {
            QRomLog.w("QStatictisWupEngine", "onReceiveError -> baseEngin is null");
        }
    }

    @Override
    public final void onGuidChanged(byte[] guid) {
    }
}
