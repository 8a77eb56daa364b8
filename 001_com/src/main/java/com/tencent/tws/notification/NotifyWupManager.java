/*
 * Asks the "watchMarketLogic" service for the notification whitelist on behalf of the phone and
 * the connected watch, and hands the returned package list to a callback. The caller builds it
 * with an IServerCallback, calls startUp with a context and then calls getWhiteList. The result
 * arrives in onReceiveAllData or onReceiveError, and both clear the callback and release the
 * manager, so one instance serves one request.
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
import com.tencent.tws.phoneside.device.wup.DeviceInfoWupDataFactory;

import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomQuaFactory;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class NotifyWupManager extends QRomComponentWupManager {

    /**
     * These ids tag the outgoing request, and onReceiveAllData handles a response only when both
     * of them match.
     */
    public static final int ID_FLOW_ID        = 1010;
    public static final int ID_TYPE           = 1011;

    private final String TAG = "NotifyWupManager";

    /**
     * Set in startUp and read by getBaseInfo for the LC value, so startUp must run before
     * getWhiteList.
     */
    private Context mContext;

    public interface IServerCallback {
        void onResult(List<PkgInfo> list);

        void onError(int errCode, String strErrMsg);
    }

    private IServerCallback mCallback;

    public NotifyWupManager(IServerCallback cb) {
        mCallback = cb;
    }

    public void startUp(Context context) {
        super.startup(context);
        mContext = context;
    }

    @Override
    public void release() {
        super.release();
    }

    @Override
    public void onGuidChanged(byte[] sNewGuid) {
    }

    /**
     * Describes the phone side of the request with its GUID, LC, QIMEI and QUA, plus a fixed IMEI
     * string.
     */
    private RomBaseInfo getBaseInfo() {
        RomBaseInfo oTempRomBaseInfo = new RomBaseInfo();
        Context context = TheApplication.getInstance();
        oTempRomBaseInfo.setVGUID(getGUIDBytes());
        oTempRomBaseInfo.setSLC(QRomQuaFactory.getLC(mContext));
        String strQImei = QStatExecutor.getQIMEI();
        oTempRomBaseInfo.setSQIMEI(strQImei);

        String strQua = QRomQuaFactory.buildQua(context);
        oTempRomBaseInfo.setSQUA(strQua);
        oTempRomBaseInfo.setSIMEI("1111111111111111111111");
        return oTempRomBaseInfo;
    }

    /**
     * 发送获取通知服务白名单请求
     */
    public int getWhiteList() {
        // Returns -1 without sending when no watch info is available, otherwise the value from
        // requestWupNoRetry; if that call throws, 0 is returned.
        int result;
        RomBaseInfo stPhoneBaseInfo =  getBaseInfo();
        RomBaseInfo stWatchBaseInfo = DeviceInfoWupDataFactory.getInstance().getWatchRomBaseInfo();
        if (stWatchBaseInfo == null) { // 手表连接上才会获取到才发请求，否则不发
            QRomLog.d(TAG, "getWhiteList, stWatchBaseInfo is null, dont send req!");
            result = -1;
        } else {
            DeviceBaseInfo stBaseInfo = new DeviceBaseInfo();
            stBaseInfo.setStPhoneBaseInfo(stPhoneBaseInfo);
            stBaseInfo.setStWatchBaseInfo(stWatchBaseInfo);
            GetWhiteListReq req = new GetWhiteListReq();
            req.setStBaseInfo(stBaseInfo);

            UniPacket reqPacket = new UniPacket();

            reqPacket.setServantName("watchMarketLogic");
            reqPacket.setFuncName("getWhiteList");
            reqPacket.setEncodeName("utf-8");
            reqPacket.put("stReq", req);
            result = 0;
            try {
                result = requestWupNoRetry(ID_FLOW_ID,ID_TYPE, reqPacket);
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        return result;
    }

    @Override
    public void onReceiveAllData(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqData,
                                 QRomWupRspExtraData rspData, String fun, byte[] sResponse) {
        // A response for another flow or type id, or a null response, skips the callback but still
        // reaches the cleanup below.
        if (fromModelType == ID_FLOW_ID && operType == ID_TYPE) {
            if (sResponse != null) {
                try {
                    QRomLog.d(TAG, "TSF oem apk validate: byte size : " + sResponse.length);
                    UniPacket uniPacket = new UniPacket();
                    uniPacket.setEncodeName("UTF-8");
                    uniPacket.decode(sResponse);

                    //远程调用码
                    Integer ret = (Integer) uniPacket.get("");

                    //当前请求的func
                    String method = uniPacket.getFuncName();
                    // The return code read under the empty key is only logged; a non-zero code
                    // still goes on to read stRsp.
                    QRomLog.d(TAG, "func:" + method + ",ret=" + ret);

                    // A missing or mistyped stRsp throws inside the try and is reported through
                    // onError with code -1010.
                    GetWhiteListRsp rsp = (GetWhiteListRsp) uniPacket.get("stRsp");
                    List<PkgInfo> list = rsp.getVList();
                    if (mCallback != null) {
                        mCallback.onResult(list);
                    }

                } catch (Exception e) {
                    e.printStackTrace();
                    if (mCallback != null) {
                        mCallback.onError(-1010, "NotifyWupManager exception : " + e.toString());
                    }
                }
            }
        }

        // Runs after every response, matching or not, so a second getWhiteList on this instance
        // would have no callback to report to.
        mCallback = null;
        release();

    }

    @Override
    public void onReceiveError(int flowId, int type, int serviceId, QRomWupReqExtraData reqData,
                               QRomWupRspExtraData rspData, String fun, int error, String des) {
        // Passes the error code and description on unchanged, then does the same one-time cleanup
        // as onReceiveAllData.
        QRomLog.e(TAG, "error : " + error + ", " + des);
        if (mCallback != null) {
            mCallback.onError(error, des);
        }
        mCallback = null;
        release();
    }
}
