/*
 * Singleton WUP client built on QRomComponentWupManager. The constructor starts the component,
 * runs a HandlerThread and registers an account adapter. onReceiveAllData posts the raw response
 * bytes and their operType to that thread. The handler decodes a GBK UniPacket and, depending on
 * operType, logs it, asks for a token refresh, or forwards it to the WupListener or the
 * DetailUrlCallback. Listener and callback calls therefore run on the handler thread, not on the
 * caller's thread.
 */
package com.tencent.tws.phoneside.market.wup;

import TRom.DeviceBaseInfo;
import TRom.GetDetailURLReq;
import TRom.GetDetailURLRsp;
import TRom.GetPkgInfoBatchRsp;
import TRom.GetWatchListRsp;
import TRom.PushWhiteLisRsp;
import TRom.ReportUserActionRsp;
import TRom.RomBaseInfo;
import TRom.SettingInfo;
import TRom.WatchAppListInfo;
import TRom.WatchDialListInfo;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.deviceinfo.DeviceInfoWupDataFactory;

import java.util.ArrayList;
import java.util.UUID;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

/**
 * wup 请求管理类。封装底层wup请求回包的监听，解析，响应请求。
 *
 */
public class WupRequestManager extends QRomComponentWupManager{

    private static final String logTag = WupRequestManager.class.getSimpleName();

    /**
     * Created by double-checked locking in getInstance; volatile makes the fully built instance
     * visible to other threads.
     */
    private static volatile WupRequestManager instance;

    private static final byte[] lock = new byte[0];

    /**
     * Only one callback is held; setDetailUrlCallback replaces it. It is called from
     * ResponseHandler on the background thread.
     */
    private DetailUrlCallback detailUrlCallback;

    private volatile int pendingRequestId;

    private ResponseHandler responseHandler;

    private AccountManager.AccountListener accountListener;

    /**
     * Package-private so that AccountListenerAdapter and ResponseHandler can read it directly; it
     * is set through setWupListener.
     */
    WupListener listener;

    public static WupRequestManager getInstance(){
        if (instance == null){
            synchronized (lock) {
                if (instance == null) {
                    instance = new WupRequestManager();
                }
            }
        }

        return instance;
    }

    /**
     * GlobalObj.g_appContext is read when getInstance is first called. HandlerThread.getLooper
     * blocks until the started thread has its looper, so the check fails only if the thread has
     * already died.
     */
    private WupRequestManager() {
        super.startup(GlobalObj.g_appContext);
        HandlerThread thread = new HandlerThread(logTag);
        thread.start();
        if (thread.getLooper() != null){
            responseHandler = new ResponseHandler(thread.getLooper());
        }

        accountListener = new AccountListenerAdapter(this);
        // Account refresh and token events now reach the WupListener as onAccountUpdated.
        AccountManager.getInstance().addAccountListener(accountListener);
    }

    public final void setDetailUrlCallback(DetailUrlCallback callback){
        this.detailUrlCallback = callback;
    }

    public final void setWupListener(WupListener listener){
        this.listener = listener;
    }

    @Override
    public void onGuidChanged(byte[] b) {

    }

    @Override
    public void onReceiveAllData(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String funcName, byte[] rspData) {

        QRomLog.i(logTag, String.format("onReceiveAllData===>fromModelType: %d, reqId: %d, operType: %d", fromModelType, reqId, operType));

        responseHandler.postResponse(rspData, operType, fromModelType);
    }

    @Override
    public void onReceiveError(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String funcName, int errCode, String errMsg) {

        QRomLog.e(logTag, String.format("onReceiveError()===>fromModelType: %d, reqId: %d, operType: %d", fromModelType, reqId, operType));
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Sends with the fixed request id 131313 through the no-retry path and returns the base
     * class's result.
     */
    public final int requestWup(int modelType, int operType, UniPacket data){
        int requestId = 131313;
        pendingRequestId = requestId;

        return super.requestWupNoRetry(requestId, operType, data);
    }

    /**
     * 查询应用详情页的地址
     * @param pkgName 包名
     * @param iVersionCode 版本码
     * @return 请求id
     */
    public static int requestDetailUrl(String pkgName, int iVersionCode){
        QRomLog.v(logTag,"sendGetDetailUrlReqToServer pkgName = " + pkgName + ", iVersionCode = " +iVersionCode);

        int requestId = UUID.randomUUID().hashCode();
        RomBaseInfo romBaseInfo = WupRequestManager.getInstance().getRomBaseInfo();
        DeviceInfoWupDataFactory.getInstance();
        RomBaseInfo watchromBaseInfo = DeviceInfoWupDataFactory.getWatchRomBaseInfo();
        DeviceBaseInfo deviceBaseInfo = new DeviceBaseInfo(romBaseInfo,watchromBaseInfo);

        if(null == AccountManager.getInstance().getAccountInfo()){
            QRomLog.e(logTag,"romAccountInfo is null");
            requestId = -1;
        }else {
            // The request is never null here, so buildPacket always returns a packet in this call.
            GetDetailURLReq req = new GetDetailURLReq(deviceBaseInfo,11,pkgName,iVersionCode);
            UniPacket  uniPacket = PacketBuilder.getInstance()
                    .buildPacket("watchMarketLogic", "getDetailURL", "stReq", req);

            if (uniPacket != null) {
                QRomLog.d(logTag, "unipacket != null");
                QRomLog.d(logTag, "requestId = " + requestId);
                uniPacket.setRequestId(requestId);
                // operType 10 is what sends the reply to the GetDetailURLRsp branch of
                // ResponseHandler.
                WupRequestManager.getInstance().requestWup(131313, 10, uniPacket);
            }
        }
        return requestId;
    }

    /**
     * The GBK encoding must match the one PacketBuilder uses when encoding. Any decode exception
     * is logged, and null is returned so the handler drops the message.
     */
    private static UniPacket decodePacket(byte[] data) {
        UniPacket uniPacket = new UniPacket();

        uniPacket.setEncodeName("GBK");

        try {
            uniPacket.decode(data);
        } catch (Exception e) {
            QRomLog.d(logTag, e.getMessage());
            uniPacket = null;
        }
        return uniPacket;
    }

    /**
     * Handles messages one at a time on the HandlerThread, so responses are processed in arrival
     * order and callbacks never run concurrently with each other.
     */
    final class ResponseHandler extends Handler {

        private static final int MSG_WUP_RESPONSE = 1;

        private WupRequestManager manager;

        public ResponseHandler(Looper looper) {
            super(looper);
            manager = WupRequestManager.this;
        }

        public final void postResponse(byte[] wupData, int operType, int fromModelType){
            // arg1 carries operType, arg2 carries fromModelType and obj carries the response
            // bytes.
            Message message = obtainMessage(MSG_WUP_RESPONSE, operType, fromModelType, wupData);

            message.sendToTarget();
        }

        @Override
        public final void handleMessage(Message msg) {
            super.handleMessage(msg);

            byte[] data = (byte[])msg.obj;
            // A null or empty payload is dropped without any callback.
            if (data == null || data.length == 0) {
                return;
            }

            UniPacket uniPacket = decodePacket(data);
            if (uniPacket == null) {
                return;
            }

            // This is the id set with setRequestId when the request was sent; only the detail-URL
            // branch uses it.
            int packetRequestId = uniPacket.getRequestId();

            // operType values without a case are decoded and then ignored.
            switch (msg.arg1) {
                case 2:
                {//查询表盘平台的应用列表
                    // The watch list response is only logged; nothing is forwarded.
                    GetWatchListRsp listRsp = (GetWatchListRsp)uniPacket.get("stRsp");
                    QRomLog.d(logTag, "===============================");
                    if (listRsp != null) {
                        QRomLog.d(logTag, "GetWatchListRsp: " + listRsp.toString());
                    }

                    break;
                }
                case 6:
                {//查询表盘和应用信息
                    GetPkgInfoBatchRsp getPkgInfoBatchRsp = (GetPkgInfoBatchRsp)uniPacket.get("stRsp");
                    QRomLog.d(logTag, "===============================");
                    if(getPkgInfoBatchRsp == null)
                    {
                        QRomLog.e(logTag, "GetPkgInfoBatchRsp is null");
                        break;
                    }
                    int iRet = getPkgInfoBatchRsp.getIRet();
                    QRomLog.d(logTag, "get version info, iRet = " + iRet);
                    // A negative iRet triggers AccountManager.refreshToken, and processing stops,
                    // so no onResponse is delivered for this reply.
                    if (iRet < 0) {
                        //如果服务器返回的错误码小于0，很大可能是内部错误，例如：token失效等；
                        QRomLog.e(logTag, "get version info, account token invalid");
                        AccountManager.getInstance().refreshToken();
                        break;
                    }

                    // eRspType 1 delivers a WatchDialListInfo with code 1, and 2 delivers a
                    // WatchAppListInfo with code 2. In both, onResponse's first argument is this
                    // type code, not the packet's request id. Other eRspType values deliver
                    // nothing.
                    if(getPkgInfoBatchRsp.getERspType() == 1)
                    {
                        WatchDialListInfo dialJceInfo = new WatchDialListInfo();
                        // vData holds a nested JCE-encoded struct, which readFrom decodes into the
                        // new object.
                        dialJceInfo.readFrom(new JceInputStream(getPkgInfoBatchRsp.getVData()));
                        for(int ii=0; ii < dialJceInfo.getVDialList().size(); ii++){
                            QRomLog.d(logTag, "WatchDialListInfo  =" + (dialJceInfo.getVDialList().get(ii)).getSPkgName());
                        }
                        if (manager.listener != null) {
                            manager.listener.onResponse(1, dialJceInfo);
                        }
                        break;
                    }else if(getPkgInfoBatchRsp.getERspType() == 2){
                        WatchAppListInfo appJceInfo = new WatchAppListInfo();
                        appJceInfo.readFrom(new JceInputStream(getPkgInfoBatchRsp.getVData()));
                        if (manager.listener != null) {
                            manager.listener.onResponse(2, appJceInfo);
                        }

                        for(int ii=0; ii < appJceInfo.getVAppList().size(); ii++){
                            QRomLog.d(logTag, String.format("appInfos: FileName = %s, packageName = %s version = %d",
                                    appJceInfo.getVAppList().get(ii).getSName(),
                                    appJceInfo.getVAppList().get(ii).getSWatchPkgName(),
                                    appJceInfo.getVAppList().get(ii).getIWatchVerCode()));
                        }
                    }
                    break;
                }
                case 7:
                {//查询推送白名单
                    // The push whitelist reply is only logged, with iRet and each entry's status
                    // and package name.
                    PushWhiteLisRsp pushWhiteLisRsp = (PushWhiteLisRsp)uniPacket.get("stRsp");
                    QRomLog.d(logTag, "===============================");
                    if(pushWhiteLisRsp == null)
                    {
                        QRomLog.e(logTag, "GetPkgInfoBatchRsp is null");
                        break;
                    }
                    ArrayList<SettingInfo> vList = pushWhiteLisRsp.getVList();
                    QRomLog.i(logTag, "PushWhiteLisRsp = " + pushWhiteLisRsp.getIRet());
                    for(SettingInfo item : vList){
                        QRomLog.i(logTag, "PushWhiteLisRsp status = " + item.getIStatus()+",pn = "+item.getSPkgName());
                    }
                    break;
                }
                case 4:
                {//上报用户行为
                    // The user-action report reply is only logged.
                    ReportUserActionRsp reportUserActionRsp = (ReportUserActionRsp)uniPacket.get("stRsp");
                    QRomLog.d(logTag, "===============================");
                    if(reportUserActionRsp == null)
                    {
                        QRomLog.e(logTag, "GetPkgInfoBatchRsp is null");
                        break;
                    }
                    QRomLog.i(logTag, "ReportUserActionRsp = " + reportUserActionRsp.getIRet());
                    break;
                }
                case 10:{
                    GetDetailURLRsp getDetailURLRsp = (GetDetailURLRsp)uniPacket.get("stRsp");
                    if(getDetailURLRsp == null)
                    {
                        QRomLog.e(logTag, "getDetailURLRsp is null");
                        break;
                    }
                    int iRet = getDetailURLRsp.getIRet();
                    String pkgName = getDetailURLRsp.getSPackageName();
                    String detailUrl = getDetailURLRsp.getSDetailUrl();
                    QRomLog.v(logTag, "getDetailUrlRspiRet = " + iRet + ", pkgName = " + pkgName + ", detailUrl = " + detailUrl);
                    // Only -6 replaces the URL. Any other iRet, negative values included, passes
                    // the server's detailUrl through unchanged, so for example iRet -1 reaches the
                    // callback with whatever detailUrl the response held.
                    if (-6 == iRet){
                        detailUrl = "does_not_exist";
                    }

                    if (manager.detailUrlCallback != null){
                        // packetRequestId equals the value requestDetailUrl returned, which lets
                        // callers match the reply to their request.
                        manager.detailUrlCallback.onDetailUrl(packetRequestId, pkgName, detailUrl);
                    }
                    break;
                }
            }
        }
    }
}
