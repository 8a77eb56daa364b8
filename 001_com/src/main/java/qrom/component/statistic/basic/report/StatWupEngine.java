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

    public final int sendWupRequest(int i, UniPacket uniPacket, QRomWupReqExtraData qRomWupReqExtraData) {
        return requestWupNoRetry(wupCmd, i, uniPacket, qRomWupReqExtraData, -1L);
    }

    @Override
    public final void onReceiveAllData(int i, int i2, int i3, QRomWupReqExtraData qRomWupReqExtraData, QRomWupRspExtraData qRomWupRspExtraData, String str, byte[] bArr) {
        if (this.baseEngine != null) {
            this.baseEngine.onReceiveAllData(i, i2, i3, qRomWupReqExtraData, qRomWupRspExtraData, str, bArr);
        } else {
            QRomLog.w("QStatictisWupEngine", "onReceiveAllData -> baseEngin is null");
        }
    }

    @Override
    public final void onReceiveError(int i, int i2, int i3, QRomWupReqExtraData qRomWupReqExtraData, QRomWupRspExtraData qRomWupRspExtraData, String str, int i4, String str2) {
        if (this.baseEngine != null) {
            this.baseEngine.onReceiveError(i, i2, i3, qRomWupReqExtraData, qRomWupRspExtraData, str, i4, str2);
        } else {
            QRomLog.w("QStatictisWupEngine", "onReceiveError -> baseEngin is null");
        }
    }

    @Override
    public final void onGuidChanged(byte[] bArr) {
    }
}
