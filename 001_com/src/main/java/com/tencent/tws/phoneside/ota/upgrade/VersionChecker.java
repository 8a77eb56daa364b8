/*
 * Sends the watch update check to the server over WUP and turns the reply into the next upgrade
 * step. onDeviceConnect starts a CheckTask thread, which builds the request data and calls
 * requestCheck; the server's reply comes back through onReceiveAllData or onReceiveError. The task
 * and both callbacks synchronize on lock, and most failures are reported as a code to the shared
 * WatchUpgradeManager through notifyProgress. The task and the reply handler read context, which
 * only clearLastInstallInfo sets.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.content.Context;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.ota.modules.OTARomBaseInfo;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;
import com.tencent.tws.ota.modules.WatchOTARequest;
import com.tencent.tws.ota.modules.WatchOTAResponse;

import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public final class VersionChecker extends QRomComponentWupManager {

    @Override
    public final void onGuidChanged(byte[] guid) {
    }

    /**
     * Only reply codes 0 and 2 can start an upgrade, and for them code 2 is passed as the boolean
     * flag of the start calls. Every other code, and each way the reply can be unusable except a
     * null response, is passed to store.notifyProgress.
     */
    @Override
    public final void onReceiveAllData(int iServerCmdId, int iServiceCmdId, int iWupCmdId, QRomWupReqExtraData reqExtraData,
            QRomWupRspExtraData rspExtraData, String packageName, byte[] rspData) {
        synchronized (lock) {
            Device device = DevMgr.getInstance().connectedDev();
            if (device == null) {
                QRomLog.e("TwsOTA", "new version, but device is not connected");
                store.notifyProgress(-1);
                return;
            }
            // requestCheck always sends with server and WUP command ids 0, so a reply with any
            // other id is not an answer to that request.
            if (iServerCmdId != 0 || iWupCmdId != 0) {
                store.notifyProgress(-1);
                return;
            }
            WatchOTAResponse response = QRomWupDataBuilder.parseWupResponseByFlgV3(rspData, "rsp",
                    new WatchOTAResponse());

            // A response that cannot be parsed is only logged, and no progress code is sent for
            // it.
            if (response == null) {
                QRomLog.e("TwsOTA", "Get Response from server, invalid resp");
            } else {
                int iRet = response.getiRet();

                QRomLog.e("TwsOTA", "Get Response from server, ret = " + iRet);
                byte[] bNewVerData2 = response.getvData();

                if (bNewVerData2 == null) {
                    store.notifyProgress(iRet);
                    return;
                }
                SoftUpdradeInfo info = (SoftUpdradeInfo) QRomWupDataBuilder.parseBytesToJceStructInUTF_8(bNewVerData2,
                        new SoftUpdradeInfo());

                if (info != null) {
                    String buildDate = info.getSBuildNo();
                    // The build number is normalized before the comparison below, so the match
                    // against stored state uses the normalized form.
                    String sDate = WatchUpgradeManager.normalizeBuildNo(buildDate);
                    info.setSBuildNo(sDate);
                }
                switch (iRet) {
                    case 0:
                    case 2: {
                        if (info == null) {
                            store.notifyProgress(iRet);
                            return;
                        } else {
                            QRomLog.e("TwsOTA", "Get Response from server, info :  " + info.toString());

                            long iFileSize = info.getIPatchPackageSize();
                            String strFileMD5 = info.getSPatchPackageMd5();
                            QRomLog.e("TwsOTA", "updateDocUrl : " + info.getSUpdateDocUrl());
                            // The patch package is preferred. If its URL is null or empty or its
                            // size is not positive, the full package is checked the same way. For
                            // example, an empty patch URL with a full URL and a full size of 1000
                            // falls through to the full package; if the full URL is also empty,
                            // the check ends with notifyProgress(iRet).
                            if (info.sPatchPackageUrl == null || info.sPatchPackageUrl.equals("") || iFileSize <= 0) {
                                iFileSize = info.getIFullPackageSize();
                                strFileMD5 = info.getSFullPackageMd5();
                                if (info.sFullPackageUrl == null || info.sFullPackageUrl.equals("") || iFileSize <= 0) {
                                    QRomLog.e("TwsOTA",
                                            "Get Response from server, url is invalid or file size is invalid");
                                    store.notifyProgress(iRet);
                                    return;
                                }
                            }
                            // The watch is read again here to build reqKey, the product name
                            // followed by the vendor name, which is the key for the stored upgrade
                            // state.
                            WatchDeviceInfo watchInfo = WatchUpgradeManager.readWatchInfo(device);
                            if (watchInfo == null) {
                                store.notifyProgress(iRet);
                                return;
                            }
                            String reqKey = watchInfo.m_strProductName + watchInfo.m_strVendorName;
                            UpgradeState state = OtaStateListener.loadOtaInfo(context, reqKey);
                            // With no stored state or no stored info, a fresh upgrade starts. A
                            // stored info with the same build number and version resumes with the
                            // saved reqId, and a different build or version starts fresh. A reply
                            // missing either field only reports the code.
                            if (state == null || state.info == null) {
                                store.startUpgradeForWatch(info, reqKey, (iRet == 2));
                            } else if (info.sBuildNo == null || info.sVer == null) {
                                store.notifyProgress(iRet);
                            } else if (info.sBuildNo.equals(state.info.sBuildNo)
                                    && info.sVer.equals(state.info.sVer)) {
                                store.startUpgrade(info, state.reqId, reqKey, (iRet == 2));
                            } else {
                                store.startUpgradeForWatch(info, reqKey, (iRet == 2));
                            }
                        }
                        break;
                    }
                    case 1: {
                        store.notifyProgress(iRet);
                        break;
                    }
                    case 3: {
                        store.notifyProgress(iRet);
                        break;
                    }
                    case -1: {
                        store.notifyProgress(iRet);
                        break;
                    }
                    default: {
                        store.notifyProgress(iRet);
                    }
                }
            }
        }
    }

    @Override
    public final void onReceiveError(int iServerCmdId, int iServiceCmdId, int iWupCmdId,
            QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String techInfo, int errCode,
            String errMsg) {
        // Passes the errCode from a failed request straight to the store as the progress code.
        synchronized (lock) {
            QRomLog.e("TwsOTA", "Get Response from server, error code :" + errCode + " ; error reasion: " + errMsg);
            store.notifyProgress(errCode);
        }
    }

    /**
     * Shared with CheckTask, which holds it for its whole run; onBeginDownload also hands it out.
     */
    Object lock;
    /**
     * The WatchUpgradeManager singleton that receives progress codes and upgrade starts.
     */
    WatchUpgradeManager store;
    private int checkCount;
    private int errorCount;
    /**
     * Set only by clearLastInstallInfo. CheckTask reads it, and so does the stored-state lookup in
     * onReceiveAllData.
     */
    Context context;

    public VersionChecker() {
        store = WatchUpgradeManager.getInstance();
        checkCount = 0;
        errorCount = 0;
        lock = new Object();
    }

    private static VersionChecker instance = null;

    public final void clearLastInstallInfo(Context context) {
        this.context = context;
    }

    /**
     * Creates the shared instance on the first call and returns that same object on every later
     * call.
     */
    public static VersionChecker onBeginCheckVersion() {
        if (instance == null) {
            instance = new VersionChecker();
        }
        return instance;
    }

    /**
     * Returns -1 without sending when either base info is null. Otherwise it returns the value
     * from requestWupNoRetry, or 0 if building or sending throws, in which case -1 is reported to
     * the store first.
     */
    final int requestCheck(OTARomBaseInfo romBaseInfo, OTARomBaseInfo dmBaseInfo, String pushCmd, String dmGuid) {

        int iVersion = 0;
        if (romBaseInfo == null || dmBaseInfo == null) {
            store.notifyProgress(-1);
            return -1;
        }
        try {
            WatchOTARequest req = new WatchOTARequest();
            req.setDmInfo(dmBaseInfo);
            req.setWatchInfo(romBaseInfo);
            req.setPushCmd(pushCmd);
            req.setMd5(dmGuid);
            // Packs the request as the checkWatchOta call of the romUpgrade service, with the
            // payload named req. The reply is parsed under the name rsp.
            iVersion = requestWupNoRetry(0, 0, QRomWupDataBuilder.createReqUnipackageV3("romUpgrade", "checkWatchOta",
                    "req", req));
        } catch (Exception e) {
            store.notifyProgress(-1);
        }
        return iVersion;
    }

    /**
     * Appends one line to VersionCheck.txt in the app cache directory, creating the file if
     * needed. The line is the given text followed by the current time as yyyy-MM-dd HH:mm:ss in
     * parentheses, ending in CRLF, and the same text is logged. A null context does nothing, and
     * any exception is printed while the writer is still closed.
     */
    public static void loadOtaInfo(Context context, String info) {
        if (context == null) {
            return;
        }
        FileWriter fw = null;

        Calendar cd = Calendar.getInstance();
        Date curDate = cd.getTime();
        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String checkTime = sdf.format(curDate);
        QRomLog.e("TwsOTA", "do check watch version at time : " + checkTime);
        try {
            File cacheDir = context.getCacheDir();
            File file = new File(cacheDir, "VersionCheck.txt");
            if (!file.exists()) {
                file.createNewFile();
            }
            fw = new FileWriter(file, true);
            QRomLog.e("TwsOTA", info + "(" + checkTime + ")");
            fw.write(info + "(" + checkTime + ")" + "\r\n");
        } catch (Exception e) {
            try {
                e.printStackTrace();
            } finally {
                if (fw != null) {
                    try {
                        fw.close();
                    } catch (IOException e1) {
                    }
                }
            }
        } finally {
            if (fw != null) {
                try {
                    fw.close();
                } catch (IOException e) {
                }
            }
        }
    }

    /**
     * Each call starts a new thread. Tasks that overlap wait for each other on lock rather than
     * being skipped.
     */
    public final void onDeviceConnect() {
        new Thread(new CheckTask(this)).start();
    }

    /**
     * Returns the same lock object that the check and the reply handling synchronize on.
     */
    public final Object onBeginDownload() {
        return lock;
    }
}
