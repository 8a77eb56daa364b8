/*
 * Sends watch-market requests to the server and handles the decoded replies on a background
 * thread. Requests go out through the base class without retry, and the base class then calls
 * onReceiveAllData. That method posts the raw bytes to a WorkerHandler on this manager's own
 * HandlerThread, where they are decoded as a GBK UniPacket and sorted by operation type. Only
 * detail-URL and package-info-batch replies reach listeners; other reply types are only logged or
 * ignored. An account listener tells the package-info listener when a QQ or WeChat token result is
 * reported, so it can send its request again.
 */
package com.tencent.tws.phoneside.market.wup;

import TRom.DeviceBaseInfo;
import TRom.GetDetailURLReq;
import TRom.GetDetailURLRsp;
import TRom.GetPkgInfoBatchRsp;
import TRom.GetWatchListRsp;
import TRom.PushWhiteLisRsp;
import TRom.ReportUserActionRsp;
import TRom.RomAccountInfo;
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
import com.tencent.tws.phoneside.business.WeChatUserInfo;
import com.tencent.tws.phoneside.device.wup.DeviceInfoWupDataFactory;

import java.util.ArrayList;
import java.util.UUID;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class WatchMarketWubManager extends QRomComponentWupManager {

    private static final String TAG = WatchMarketWubManager.class.getSimpleName();

    /**
     * Sent to the detail-URL listeners in place of the URL when the server returns
     * RET_DOES_NOT_EXIST. This lets them tell a missing package apart from a real link.
     */
    public static final String TAG_DOES_NOT_EXIST = "does_not_exist";

    //服务器中返回的 下载地址不存在
    private static final int RET_DOES_NOT_EXIST = -6;

    public static final String CHARSET_GBK = "GBK";
    public static final String CHARSET_UFT8 = "UTF8";

    /**
     * Zero-length array used only as the lock for creating the singleton.
     */
    private static final byte[] gSyncCode = new byte[0];
    /**
     * Volatile so that double-checked locking in getInstance never gives another thread a
     * half-built instance.
     */
    private static volatile WatchMarketWubManager INSTANCE = null;


    /**
     * Operation types are passed as operType when sending and come back in onReceiveAllData.
     * WorkerHandler switches on them to choose how to read the reply. Values 8 and 9 are not
     * defined here.
     */
    public static final int OPERATE_TYPE_GET_MORE_INFO = 1;
    public static final int OPERATE_TYPE_GET_WATCH_LIST = 2;
    public static final int OPERATE_TYPE_GET_WATCH_DETAIL = 3;
    public static final int OPERATE_TYPE_REPORT_USER_ACTION = 4;
    public static final int OPERATE_TYPE_GET_PKG_RELATE = 5;
    public static final int OPERATE_TYPE_GET_PKG_INFO_BATCH = 6;
    public static final int OPERATE_TYPE_SYNC_PUSH_WHITE_LIST = 7;
    public static final int OPERATE_TYPE_GET_DETAIL_URL = 10;

    /**
     * Keys under which the request struct is stored in an outgoing packet and the reply struct is
     * read from a decoded one.
     */
    public static final String REQ_KEY = "stReq";
    public static final String RSP_KEY = "stRsp";

    public static final int ERT_OPEN_TOKEN_TIMEOUT = -101;

    private volatile int requestId;

    private AccountManager.IAccountListener iAccountListener;

    /**
     * Set only in the constructor. It runs every reply on the manager's own HandlerThread.
     */
    WorkerHandler workerHandler;
    /**
     * Each listener field holds one listener. A setter call replaces the previous one, and passing
     * null stops callbacks.
     */
    private DetailUrlResponseListener mDetailUrlResponseListener;
    private DetailUrlRetryResponseListener mDetailUrlRetryResponseListener;
    /**
     * Besides batch replies, this listener is also told about token refreshes by the account
     * listener.
     */
    PackageInfoBatchResponseListener mResponseListener;


    /**
     * The first call builds the instance, which also starts the base WUP component, the worker
     * thread and the account listener.
     */
    public static WatchMarketWubManager getInstance() {
        if (INSTANCE == null) {
            synchronized (gSyncCode) {
                if (INSTANCE == null) {
                    INSTANCE = new WatchMarketWubManager();
                }
            }
        }
        return INSTANCE;
    }

    /**
     * startup must run before any request is sent. The HandlerThread must be started before
     * getLooper, because getLooper waits for the looper only on a live thread and returns null
     * otherwise.
     */
    private WatchMarketWubManager() {
        super.startup(GlobalObj.g_appContext);

        HandlerThread handlerThread = new HandlerThread(TAG);
        handlerThread.start();

        Looper looper = handlerThread.getLooper();
        if (looper != null) {
            workerHandler = new WorkerHandler(looper);
        }

        addAccountObserver();
    }

    /**
     * Only onQQRefreshToken and onWXGetAccessTokenResult act, and both do the same thing: they
     * call onAccountTokenRefreshSuc on the package-info listener. All other callbacks are empty.
     */
    private void addAccountObserver() {
        iAccountListener = new AccountManager.IAccountListener() {

            @Override
            public void onAccountUpdate(String userName) {

            }

            @Override
            public void onFirstLoginSuccess(int platForm) {

            }

            @Override
            public void onLogout() {

            }

            @Override
            public void onNeedRelogin(int platForm) {

            }

            @Override
            public void onQQLoginFail(String message) {

            }

            @Override
            public void onQQRefreshToken() {
                if (mResponseListener != null) {
                    //没有细节的判断,先刷一次好了
                    mResponseListener.onAccountTokenRefreshSuc();
                }
            }

            @Override
            public void onWXCanGetATokenWithNewAccount(String name) {

            }

            @Override
            public void onWXGetAccessTokenResult(long requestId, boolean isSucess) {
                // isSucess is not checked, so a failed WeChat token request also triggers the
                // listener.
                if (mResponseListener != null) {
                    //没有细节的判断,先刷一次好了
                    mResponseListener.onAccountTokenRefreshSuc();
                }
            }

            @Override
            public void onWXGetUserInfoSuc(WeChatUserInfo weChatUserInfo) {

            }

            @Override
            public void onWXRTokenExpireOfMsg() {

            }

            @Override
            public void onWXRevMsgNotSupport() {

            }

        };

        AccountManager.getInstance().addAccountListener(iAccountListener);

    }

    public void setDetailUrlResponseListener(DetailUrlResponseListener mDetailUrlResponseListener) {
        this.mDetailUrlResponseListener = mDetailUrlResponseListener;
    }

    public void setDetailUrlRetryResponseListener(DetailUrlRetryResponseListener mDetailUrlRetryResponseListener) {
        this.mDetailUrlRetryResponseListener = mDetailUrlRetryResponseListener;
    }

    /**
     * Receives batch results and token-refresh notices. Those calls come from different threads:
     * the worker thread for batch results, and whatever thread AccountManager uses for token
     * notices.
     */
    public void setPackageInfoBatchResponseListener(PackageInfoBatchResponseListener listener) {
        mResponseListener = listener;
    }

    @Override
    public void onGuidChanged(byte[] guid) {

    }

    /**
     * Called by the base class with the raw reply. The work is handed to the worker thread with
     * operateType as arg1 and modelType as arg2. The requestId given here is not used; the handler
     * reads the id from the decoded packet instead.
     */
    @Override
    public void onReceiveAllData(int modelType, int requestId, int operateType,
                                 QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData, String packageName,
                                 byte[] data) {
        QRomLog.i(TAG, String.format("onReceiveAllData===>fromModelType: %d, reqId: %d, operType: %d",
                modelType, requestId, operateType));

        workerHandler.msgDispatch(data, operateType, modelType);
    }

    /**
     * Errors are only logged. No listener is told, so a caller waiting on a detail-URL request
     * gets no callback when it fails.
     */
    @Override
    public void onReceiveError(int modelType, int requestId, int operateType,
                               QRomWupReqExtraData reqExtraData, QRomWupRspExtraData rspExtraData,
                               String packageName, int errorCode, String errorString) {

        QRomLog.e(TAG, String.format("onReceiveError()===>fromModelType: %d, reqId: %d, operType: %d",
                modelType, requestId, operateType));
    }

    @Override
    public void release() {
        super.release();
    }

    /**
     * Sends without retry and returns the base class's result. It also stores modelType in the
     * requestId field. sendGetDetailUrlReqToServer uses this path too.
     */
    public int requestWatchList(int modelType, int operType, UniPacket packet) {
        requestId = modelType;
        return super.requestWupNoRetry(modelType, operType, packet);
    }

    /**
     * Same send path as requestWatchList, but it does not touch the requestId field.
     */
    int requestWatchDetail(int modelType, int operType, UniPacket packet) {
        return super.requestWupNoRetry(modelType, operType, packet);
    }

    /**
     * Builds a GetDetailURLReq from the phone's and the watch's ROM base info, the package name
     * and the version code. It is sent to the getDetailURL function of the watchMarketLogic
     * servant with operation type OPERATE_TYPE_GET_DETAIL_URL. The returned id is the one set on
     * the packet. It comes back through onDetailUrlReceived, so callers can match replies to
     * requests.
     */
    public static int sendGetDetailUrlReqToServer(String packageName, int iVersionCOde) {
        QRomLog.v(TAG, "sendGetDetailUrlReqToServer pkgName = " + packageName + ", iVersionCode = " + iVersionCOde);
        // A random per-request id, taken from the hash of a random UUID; it can be any int value.
        int requestId = UUID.randomUUID().hashCode();

        DeviceBaseInfo stDeviceInfo = new DeviceBaseInfo(WatchMarketWubManager.getInstance().getRomBaseInfo(),
                DeviceInfoWupDataFactory.getInstance().getWatchRomBaseInfo());

        RomAccountInfo mRomAccountInfo = AccountManager.getInstance().getLoginAccountIdInfo();
        if (mRomAccountInfo == null) {
            QRomLog.e(TAG, "romAccountInfo is null");
            // -1 tells the caller that nothing was sent because no account is logged in.
            requestId = -1;
        } else {
            GetDetailURLReq getDetailURLReq = new GetDetailURLReq(stDeviceInfo, 11, packageName, iVersionCOde);
            String mFunctionName = "getDetailURL";
            String mServantName = "watchMarketLogic";
            UniPacket packet = WatchMarketWupDataFactory.getInstance().createReqUnipackage(mServantName, mFunctionName, REQ_KEY, getDetailURLReq);
            // The factory returns null only for a null request object, and getDetailURLReq is
            // always freshly built, so this branch always sends.
            if (packet != null) {
                QRomLog.d(TAG, "unipacket != null");
                QRomLog.d(TAG, "requestId = " + requestId);
                packet.setRequestId(requestId);
                WatchMarketWubManager.getInstance().requestWatchList(131313, OPERATE_TYPE_GET_DETAIL_URL, packet);
            }
        }
        return requestId;
    }

    /**
     * Runs on the manager's HandlerThread. Decoding and every listener callback made from
     * handleMessage therefore happen on that thread, not on the main thread.
     */
    private class WorkerHandler extends Handler {

        static final int MSG_DISPATCH = 1;

        public WorkerHandler(Looper looper) {
            super(looper);
        }

        public void msgDispatch(byte[] data, int operType, int fromModelType) {
            // arg1 carries the operation type used by handleMessage. arg2, the model type, is not
            // read there.
            Message msg = obtainMessage(MSG_DISPATCH, operType, fromModelType, data);
            msg.sendToTarget();
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            byte[] data = (byte[]) msg.obj;

            // A null or empty reply body is dropped without any callback.
            if (data == null || data.length == 0) {
                //do nothing
                return;
            }

            // A body that fails to decode gives null. The message is then dropped and no listener
            // is told.
            UniPacket packet = decodePacket(data);
            if (packet == null) {
                return;
            }

            GetWatchListRsp mGetWatchListRsp = null;
            GetPkgInfoBatchRsp mGetPkgInfoBatchRsp = null;
            GetDetailURLRsp getDetailURLRsp = null;
            ReportUserActionRsp mReportUserActionRsp = null;
            PushWhiteLisRsp mPushWhiteLisRsp = null;

            String pkgName = "";
            String detailUrl = "";
            int requestId = -1;
            int iRet = 0;

            // This is the id stored in the decoded reply. For detail-URL replies it is passed to
            // listeners as the request id.
            requestId = packet.getRequestId();

            // Types with no case here, and the empty cases, end without any action.
            switch (msg.arg1) {
                case OPERATE_TYPE_GET_MORE_INFO: {
                    break;
                }
                case OPERATE_TYPE_GET_WATCH_LIST:
                    mGetWatchListRsp = (GetWatchListRsp) packet.get(RSP_KEY);
                    QRomLog.d(TAG, "===============================");
                    if (mGetWatchListRsp != null) {
                        QRomLog.d(TAG, "GetWatchListRsp: " + mGetWatchListRsp.toString());
                    }
                    break;
                case OPERATE_TYPE_GET_WATCH_DETAIL: {
                    break;
                }

                case OPERATE_TYPE_GET_PKG_RELATE: {
                    break;
                }

                case OPERATE_TYPE_REPORT_USER_ACTION:
                    mReportUserActionRsp = (ReportUserActionRsp) packet.get(RSP_KEY);
                    QRomLog.d(TAG, "===============================");
                    if (mReportUserActionRsp == null) {
                        QRomLog.e(TAG, "GetPkgInfoBatchRsp is null");
                        return;
                    }
                    QRomLog.i(TAG, "ReportUserActionRsp = " + mReportUserActionRsp.getIRet());
                    break;

                case OPERATE_TYPE_GET_PKG_INFO_BATCH:
                    mGetPkgInfoBatchRsp = (GetPkgInfoBatchRsp) packet.get(RSP_KEY);
                    QRomLog.d(TAG, "===============================");
                    if (mGetPkgInfoBatchRsp == null) {
                        QRomLog.e(TAG, "GetPkgInfoBatchRsp is null");
                        return;
                    }

                    iRet = mGetPkgInfoBatchRsp.getIRet();
                    QRomLog.d(TAG, "get version info, iRet = " + iRet);
                    // A negative iRet is treated as an invalid token. The listener is not called
                    // now; instead AccountManager is asked to refresh. When the refresh result
                    // arrives, the account listener calls onAccountTokenRefreshSuc so the listener
                    // can ask again.
                    if (iRet < 0) {
                        QRomLog.e(TAG, "get version info, account token invalid");
                        AccountManager.getInstance().refreshLoginAccessToken();
                        break;
                    }

                    // response type 1: dial list, 2: app list
                    if (mGetPkgInfoBatchRsp.getERspType() == 1) {
                        // vData holds a serialized Jce struct whose type depends on eRspType: 1 is
                        // read as WatchDialListInfo, 2 as WatchAppListInfo. Any other type is
                        // skipped with no callback. iRet passed on here is always zero or above.
                        WatchDialListInfo dialInfos = new WatchDialListInfo();
                        JceInputStream is = new JceInputStream(mGetPkgInfoBatchRsp.getVData());
                        dialInfos.readFrom(is);

                        for (int i = 0; i < dialInfos.getVDialList().size(); i++) {
                            QRomLog.d(TAG, "WatchDialListInfo  =" + dialInfos.getVDialList().get(i).getSPkgName());
                        }

                        if (mResponseListener != null) {
                            mResponseListener.onPackageInfoBatchResponseReceived(1, dialInfos, iRet);
                        }
                    } else if (mGetPkgInfoBatchRsp.getERspType() == 2) {
                        WatchAppListInfo appInfos = new WatchAppListInfo();
                        JceInputStream is = new JceInputStream(mGetPkgInfoBatchRsp.getVData());
                        appInfos.readFrom(is);

                        if (mResponseListener != null) {
                            mResponseListener.onPackageInfoBatchResponseReceived(2, appInfos, iRet);
                        }

                        for (int i = 0; i < appInfos.getVAppList().size(); i++) {
                            QRomLog.d(TAG, String.format("appInfos: FileName = %s, packageName = %s version = %d",
                                    appInfos.getVAppList().get(i).getSName(),
                                    appInfos.getVAppList().get(i).getSWatchPkgName(),
                                    appInfos.getVAppList().get(i).getIWatchVerCode()));
                        }
                    }
                    break;

                case OPERATE_TYPE_GET_DETAIL_URL:
                    getDetailURLRsp = (GetDetailURLRsp) packet.get(RSP_KEY);
                    if (getDetailURLRsp == null) {
                        QRomLog.e(TAG, "getDetailURLRsp is null");
                        return;
                    }

                    // iRet, the package name and the URL are all taken from the reply itself, not
                    // from the original request.
                    int getDetailUrlRspiRet = getDetailURLRsp.getIRet();
                    pkgName = getDetailURLRsp.getSPackageName();
                    detailUrl = getDetailURLRsp.getSDetailUrl();

                    QRomLog.v(TAG, "getDetailUrlRspiRet = " + getDetailUrlRspiRet
                            + ", pkgName = " + pkgName + ", detailUrl = " + detailUrl);

                    // Example: iRet -6 turns detailUrl into "does_not_exist". Any other iRet,
                    // including other negative values, passes the server's URL through unchanged.
                    if (RET_DOES_NOT_EXIST == getDetailUrlRspiRet) {
                        detailUrl = TAG_DOES_NOT_EXIST;
                    }

                    // Each listener that is set gets the same request id, package name and URL.
                    // The plain listener is called before the retry listener.
                    if (mDetailUrlResponseListener != null) {
                        mDetailUrlResponseListener.onDetailUrlReceived(requestId, pkgName, detailUrl);
                    }

                    if (mDetailUrlRetryResponseListener != null) {
                        mDetailUrlRetryResponseListener.onDetailUrlOnDetailUIReceived(requestId, pkgName, detailUrl);
                    }
                    break;

                case OPERATE_TYPE_SYNC_PUSH_WHITE_LIST:
                    mPushWhiteLisRsp = (PushWhiteLisRsp) packet.get(RSP_KEY);
                    QRomLog.d(TAG, "===============================");
                    if (mPushWhiteLisRsp == null) {
                        QRomLog.e(TAG, "GetPkgInfoBatchRsp is null");
                        return;
                    }

                    // The white-list reply is only logged; nothing else in this code uses it.
                    ArrayList<SettingInfo> vList = mPushWhiteLisRsp.getVList();
                    QRomLog.i(TAG, "PushWhiteLisRsp = " + mPushWhiteLisRsp.getIRet());

                    for (SettingInfo info : vList) {
                        QRomLog.i(TAG, "PushWhiteLisRsp status = " + info.getIStatus() + ",pn = " + info.getSPkgName());
                    }
                    break;
            }
        }
    }

    /**
     * GBK must match the encoding used to build requests, which is the factory's default. Any
     * exception from decode is logged and turned into a null return.
     */
    private UniPacket decodePacket(byte[] data) {
        UniPacket packet = new UniPacket();
        packet.setEncodeName(CHARSET_GBK);
        try {
            packet.decode(data);
        } catch (Exception e) {
            QRomLog.d(TAG, e.getMessage());
            packet = null;
        }
        return packet;
    }
}
