/*
 * Asks a remote WUP service for a white list of packages and hands the result to a callback.
 * requestWhiteList packs phone info and watch info into one request and sends it once.
 * onReceiveAllData decodes the matching reply into a package list. Either that reply or
 * onReceiveError then drops the listener and releases the manager, so each instance serves a
 * single request. startWithContext must run first, because the request reads the stored context.
 */
package com.tencent.tws.notification;

import TRom.DeviceBaseInfo;
import TRom.GetWhiteListReq;
import TRom.GetWhiteListRsp;
import TRom.PkgInfo;
import TRom.RomBaseInfo;

import android.content.Context;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.deviceinfo.DeviceInfoWupDataFactory;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomQuaFactory;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public final class WhiteListWupManager extends QRomComponentWupManager {
    /**
     * Gets at most one of these calls per request; after that the manager forgets it.
     */
    public static interface WhiteListCallback {
        void onError(int errorCode, String message);

        void onWhiteListLoaded(List<PkgInfo> pkgList);
    }

    private Context context;
    private WhiteListCallback listener;

    public WhiteListWupManager(WhiteListCallback listener) {
        super();
        this.listener = listener;
    }

    /**
     * Starts the underlying WUP component and stores the context that requestWhiteList later uses
     * to fill the phone info.
     */
    public final void startWithContext(Context context) {
        super.startup(context);
        this.context = context;
    }

    @Override
    public final void release() {
        super.release();
    }

    /**
     * Returns -1 without sending when no watch info is available. Otherwise it returns the value
     * from requestWupNoRetry, or 0 if that call throws.
     */
    public final int requestWhiteList() {
        int ret;
        RomBaseInfo stPhoneBaseInfo = new RomBaseInfo();
        TheApplication application = TheApplication.getInstance();
        stPhoneBaseInfo.setVGUID(this.getGUIDBytes());
        stPhoneBaseInfo.setSLC(QRomQuaFactory.getLC(this.context));
        stPhoneBaseInfo.setSQIMEI(QStatExecutor.getQIMEI());
        stPhoneBaseInfo.setSQUA(QRomQuaFactory.buildQua(application));
        stPhoneBaseInfo.setSIMEI("1111111111111111111111");
        DeviceInfoWupDataFactory.getInstance();
        RomBaseInfo stWatchBaseInfo = DeviceInfoWupDataFactory.getWatchRomBaseInfo();
        if(stWatchBaseInfo == null) {
            QRomLog.d("NotifyWupManager", "getWhiteList, stWatchBaseInfo is null, dont send req!");
            ret = -1;
        }
        else {
            DeviceBaseInfo stDeviceBaseInfo = new DeviceBaseInfo();
            stDeviceBaseInfo.setStPhoneBaseInfo(stPhoneBaseInfo);
            stDeviceBaseInfo.setStWatchBaseInfo(stWatchBaseInfo);
            GetWhiteListReq stGetWhiteListReq = new GetWhiteListReq();
            stGetWhiteListReq.setStBaseInfo(stDeviceBaseInfo);
            UniPacket packet = new UniPacket();
            // The servant and function names select the remote method; the request goes under the
            // key "stReq" and the reply is read back under "stRsp".
            packet.setServantName("watchMarketLogic");
            packet.setFuncName("getWhiteList");
            packet.setEncodeName("utf-8");
            packet.put("stReq", stGetWhiteListReq);
            ret = 0;
            try {
                // Sent once without retry, tagged with the flow id and type that onReceiveAllData
                // checks to recognise its own reply.
                ret = this.requestWupNoRetry(NotifyWupManager.ID_FLOW_ID, NotifyWupManager.ID_TYPE, packet);
            }
            catch(Exception e) {
                e.printStackTrace();
            }
        }

        return ret;
    }

    @Override
    public final void onGuidChanged(byte[] guid) {
    }

    @Override
    public final void onReceiveAllData(int cmd, int sequence, int subCmd, QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String sHeader, byte[] sBuffer) {
        // Only a reply with matching command, sub-command and a body is decoded. Any other reply
        // still ends the session below without reaching the listener.
        if(cmd == NotifyWupManager.ID_FLOW_ID && subCmd == NotifyWupManager.ID_TYPE && sBuffer != null) {
            try {
                QRomLog.d("NotifyWupManager", "TSF oem apk validate: byte size : " + sBuffer.length);
                UniPacket packet = new UniPacket();
                packet.setEncodeName("UTF-8");
                packet.decode(sBuffer);
                // Read only for the log line below.
                Integer ret = (Integer)packet.get("");
                packet.getFuncName();
                QRomLog.d("NotifyWupManager", "func:" + packet.getFuncName() + ",ret=" + ret);
                // If the reply lacks "stRsp", the cast or getVList fails here and the catch
                // reports error -1010 instead.
                ArrayList<PkgInfo> vList = ((GetWhiteListRsp)packet.get("stRsp")).getVList();
                if(this.listener != null) {
                    this.listener.onWhiteListLoaded(vList);
                }
            }
            catch(Exception e) {
                e.printStackTrace();
                if(this.listener != null) {
                    this.listener.onError(-1010, "NotifyWupManager exception : " + e.toString());
                }
            }
        }

        // Clearing the listener before release keeps any later reply or error from reaching a
        // callback.
        this.listener = null;
        this.release();
    }

    @Override
    public final void onReceiveError(int sequence, int reqId, int subCmd, QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String sHeader, int strSource, String strLine) {
        QRomLog.e("NotifyWupManager", "error : " + strSource + ", " + strLine);
        if(this.listener != null) {
            // The error source value is passed straight on as the error code.
            this.listener.onError(strSource, strLine);
        }

        this.listener = null;
        this.release();
    }
}
