/*
 * Sends watch-market list, banner and detail requests asynchronously over WUP and reports each
 * outcome to one registered StoreReceiveObserver. Every public req* method pairs a server
 * request-type number with one of the OPER_TYPE constants, builds a request carrying device info
 * (plus account info for list and id-based detail requests), and passes the stub a callback that
 * remembers that operation type. When a reply arrives, transport failures go to handleError, while
 * server iRet failures and empty payloads go to handleReceiveAllDataError. Otherwise the byte
 * payload is decoded by the response type the server sent, converted, and delivered to the
 * observer. The single instance shares one stub and one AsyncWupOption, and the observer must be
 * set before the first request because no path checks it for null.
 */
package com.tencent.tws.phoneside.store.protocol;

import TRom.DeviceBaseInfo;
import TRom.GetWatchDetailByPkgNameReq;
import TRom.GetWatchDetailByPkgNameRsp;
import TRom.GetWatchDetailReq;
import TRom.GetWatchDetailRsp;
import TRom.GetWatchListReq;
import TRom.GetWatchListRsp;
import TRom.UserAuthInfo;
import TRom.WatchAppDetail;
import TRom.WatchAppListInfo;
import TRom.WatchBannerInfo;
import TRom.WatchBannerListInfo;
import TRom.WatchDialDetail;
import TRom.WatchDialListInfo;
import TRom.WatchMarketLogicStubAndroid;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.phoneside.utils.BranchUtil;

import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.apiv2.AsyncWupOption;
import qrom.component.wup.apiv2.WupException;
import qrom.component.wup.apiv2.WupHandle;
import qrom.component.wup.apiv2.WupOption;
import qrom.component.wup.base.RunEnvType;

public class StoreWupManager {
    private static final String TAG = "StoreWupManager";

    private static final String SERVANT_NAME = "watchMarketLogic";

    /**
     * Read once when the class loads; the constructor uses it to choose between the Gamma and IDC
     * environments for every request.
     */
    private static final boolean RUN_TEST_ENV = BranchUtil.isDev();

    /**
     * One stub, bound to the server-side servant name, is shared by all list, banner and detail
     * calls.
     */
    private WatchMarketLogicStubAndroid mWatchMarketLogicStubAndroid = new WatchMarketLogicStubAndroid(SERVANT_NAME);
    /**
     * A single option object is reused for every request; its environment type is fixed in the
     * constructor and never changed afterwards.
     */
    private AsyncWupOption mAsyncWupOption = new AsyncWupOption(WupOption.WupType.WUP_NORMAL_REQUEST, null);
    /**
     * Receives every success and error notification, so replies and failures are delivered only to
     * the most recently set observer.
     */
    private StoreReceiveObserver mStoreReceiveObserver;

    // 各种错误码 { begin
    public static final int ERR_DETAIL_NOT_EXIST = 1;
    /**
     * Sent only when the server answers with iRet -5; ERR_DETAIL_NOT_EXIST is sent only for iRet
     * -6.
     */
    public static final int ERR_LIST_NOMORE = 2;
    public static final int ERR_OTHER = 3;
    /**
     * Used for a WupException thrown while sending and for any callback whose errorCode or ret is
     * non-zero.
     */
    public static final int ERR_WUP_ERROR = 4;
    // }end-------------------------

    private static class SingletonHolder {
        /**
         * The holder class is initialised on the first getInstance call, so the manager is built
         * lazily, and the JVM creates it only once even under concurrent first calls.
         */
        private static StoreWupManager INSTANCE = new StoreWupManager();
    }

    public static StoreWupManager getInstance() {
        return SingletonHolder.INSTANCE;
    }

    static {
        // Runs at class load after RUN_TEST_ENV has been initialised, because that field is
        // declared above this block.
        QRomLog.v(TAG, "RUN_TEST_ENV = " + RUN_TEST_ENV);
    }

    private StoreWupManager() {
        // The environment is applied before any request can be sent, since requests are only
        // reachable through the finished instance.
        mAsyncWupOption.setRequestEnvType(RUN_TEST_ENV ? RunEnvType.Gamma : RunEnvType.IDC);
    }

    /**
     * Replaces any earlier observer; replies to requests already in flight will go to the new one.
     */
    public void setReceiveObserver(StoreReceiveObserver mStoreReceiveObserver) {
        this.mStoreReceiveObserver = mStoreReceiveObserver;
    }

    // 实际请求取列表数据 { begin----------------------------------------------
    public static final int OPER_TYPE_GET_WATCHFACE_LIST = 2;
    /**
     * Passed as the storeType argument of onStoreBannerList and onStoreDetail; it is a separate
     * numbering from the OPER_TYPE values.
     */
    public static final int STORE_TYPE_WATCHFACE = 1;
    // 取表盘列表
    public void reqWatchfaceStoreHomeList(int startPosition, int pullSize) {
        // Server request type 2. The reply is routed by the response type the server returns, not
        // by this number; a watch-face list is handled when rspType is 1.
        getWatchList(2, startPosition, pullSize, OPER_TYPE_GET_WATCHFACE_LIST);
    }


    // 取App列表
    public static final int OPER_TYPE_GET_APP_LIST = 1;
    public static final int STORE_TYPE_APP = 2;
    public void reqAppStoreHomeList(int startPosition, int pullSize) {
        // Server request type 4; an app list reply is handled when rspType is 2.
        getWatchList(4, startPosition, pullSize, OPER_TYPE_GET_APP_LIST);
    }

    // 实际请求取列表数据 }end----------------------------------------------

    // 实际请求取Banner列表 { begin-----------------------------------------
    // 取App的Banner列表
    public static final int OPER_TYPE_GET_APP_BANNER_LIST = 3;
    public void reqAppBannerList(int startPosition, int pullSize) {
        // Server request type 7; banner replies arrive with rspType 5, and
        // OPER_TYPE_GET_APP_BANNER_LIST makes handleGetBannerList report STORE_TYPE_APP.
        getWatchList(7, startPosition, pullSize, OPER_TYPE_GET_APP_BANNER_LIST);
    }


    // 取表盘的Banner列表
    public static final int OPER_TYPE_GET_WATCHFACE_BANNER_LIST = 4;
    public void reqWatchfaceBannerList(int startPosition, int pullSize) {
        // Server request type 8; this operation type maps to STORE_TYPE_WATCHFACE in
        // handleGetBannerList.
        getWatchList(8, startPosition, pullSize, OPER_TYPE_GET_WATCHFACE_BANNER_LIST);
    }
    // 实际请求取Banner列表 }end-----------------------------------------

    // 实际请求取列表数据的公共函数 { begin-----------------------------------------
    private void getWatchList(final int reqType, final int startPosition, final int pullSize, final int operType) {
        // Built outside the try block, so a NullPointerException from missing device or account
        // info reaches the caller instead of the observer.
        GetWatchListReq reqData = buildGetWatchListReq(reqType, startPosition, pullSize);
        try {
            // Returns as soon as the request is queued. The result arrives later through the
            // callback, which carries operType so the shared handlers know which request is being
            // answered.
            WupHandle wupHandle = mWatchMarketLogicStubAndroid.asyncGetWatchList(reqData,
                    new IGetWatchListCallbackImpl(operType), mAsyncWupOption);
            long requestId = wupHandle.getRequestId();
            QRomLog.v(TAG, "getWatchList requestId = " + requestId + ", operType = " + operType);
        } catch (WupException e) {
            e.printStackTrace();
            // A send failure is reported synchronously, on the caller's thread, before this method
            // returns.
            mStoreReceiveObserver.onError(operType, ERR_WUP_ERROR);
        }
    }

    private GetWatchListReq buildGetWatchListReq(final int reqType, final int startPosition, final int pullSize) {
        GetWatchListReq reqData = new GetWatchListReq();
        // stBaseInfo: 设备信息
        DeviceBaseInfo stBaseInfo = StoreWupUtils.getDeviceBaseInfo();
        reqData.setStBaseInfo(stBaseInfo);
        // stAuthInfo: 账户信息
        UserAuthInfo stAuthInfo = StoreWupUtils.getUserAuthInfo();
        reqData.setStAuthInfo(stAuthInfo);
        // eReqType: 请求分类
        reqData.setEReqType(reqType);
        // iCategoryId: 固定填1
        reqData.setICategoryId(1);
        // iStartPos: 起始位置
        reqData.setIStartPos(startPosition);
        // iPageSize: 分页大小
        reqData.setIPageSize(pullSize);
        return reqData;
    }

    /**
     * Binds an operation type to one list request so replies can be reported under the right
     * OPER_TYPE code.
     */
    private class IGetWatchListCallbackImpl implements WatchMarketLogicStubAndroid.IGetWatchListCallback {
        private int mOperType;

        private IGetWatchListCallbackImpl(int operType) {
            this.mOperType = operType;
        }

        @Override
        public void onGetWatchListCallback(WatchMarketLogicStubAndroid.GetWatchListResult result) {
            int ret = result.getRet();
            long requestId = result.getRequestId();
            int errorCode = result.getErrorCode();
            String errorMsg = result.getErrorMsg();
            // Both the transport errorCode and the call's ret must be zero before the response
            // body is read; any other combination is reported as ERR_WUP_ERROR.
            if (errorCode == 0 && ret == 0) {
                GetWatchListRsp rsp = result.getStRsp();
                handleGetListData(requestId, mOperType, rsp);
            } else {
                handleError(mOperType, ret, requestId, errorCode, errorMsg);
            }
        }
    }

    private void handleGetListData(final long reqId, final int operType, GetWatchListRsp rsp) {
        // A null response body is only logged, and the observer receives no callback for this
        // request.
        if (rsp == null) {
            QRomLog.w(TAG, "handleSucceedData struct is NULL");
        } else {
            int iRet = rsp.getIRet();
            int total = rsp.getITotal();
            int rspType = rsp.getERspType();
            byte[] data = rsp.getVData();
            // Returns true after the server iRet or an empty payload has been handled, so decoding
            // below runs only with iRet 0 and at least one data byte.
            if (!handleReceiveAllDataError(iRet, data, rspType, operType)) {
                QRomLog.v(TAG, "handleGetListData" + " iRet = " + iRet + ", total = " + total + ", rspType = " + rspType
                                + ", data.length = " + data.length + ", operType = " + operType);
                // The branch follows the server's rspType: 1 is a watch-face list, 2 is an app
                // list, 5 is a banner list.
                switch (rspType) {
                case 1: // 表盘列表
                    WatchDialListInfo watchfaceInfos = new WatchDialListInfo();
                    // Decodes the payload as a UTF-8 Jce struct into the supplied empty instance.
                    watchfaceInfos = (WatchDialListInfo)QRomWupDataBuilder.parseBytesToJceStruct(data, watchfaceInfos,
                            StoreWupUtils.CHARSET_UTF8);
                    List<StoreWatchfaceBaseInfo> watchfaceBaseInfos = StoreInfoConvertFromJceUtils
                            .toWatchfaceBaseInfos(watchfaceInfos);
                    // A null result from the converter is reported as ERR_OTHER rather than as an
                    // empty list.
                    if (watchfaceBaseInfos == null) {
                        QRomLog.w(TAG, "watchfaceBaseInfos is NULL");
                        mStoreReceiveObserver.onError(operType, ERR_OTHER);
                    } else {
                        // total is the server's overall item count and is passed through
                        // unchanged, so callers can page with startPosition and pullSize.
                        mStoreReceiveObserver.onStoreHomeWatchfaceList(total, watchfaceBaseInfos);
                    }
                    break;

                case 2: // App列表
                    WatchAppListInfo appInfos = new WatchAppListInfo();
                    appInfos = (WatchAppListInfo)QRomWupDataBuilder.parseBytesToJceStruct(data, appInfos,
                            StoreWupUtils.CHARSET_UTF8);
                    List<StoreAppBaseInfo> appBaseInfos = StoreInfoConvertFromJceUtils.toAppBaseInfos(appInfos);
                    if (appBaseInfos == null) {
                        QRomLog.w(TAG, "appBaseInfos is NULL");
                        mStoreReceiveObserver.onError(operType, ERR_OTHER);
                    } else {
                        mStoreReceiveObserver.onStoreHomeAppList(total, appBaseInfos);
                    }
                    break;

                case 5: // Banner列表
                    handleGetBannerList(operType, rspType, total, data);
                    break;
                default:
                    // Any other rspType is only logged, so the observer never hears back about
                    // this request.
                    QRomLog.w(TAG, "handleGetListData rspType " + rspType + " is NOT define.");
                    break;
                }
            }
        }
    }

    /**
     * Decodes the banner payload straight through a JceInputStream and reports it with a store
     * type derived from the operation type.
     */
    private void handleGetBannerList(final int operType, final int rspType, final int total, final byte[] data) {
        if (rspType == 5) {
            // For example, operType 3 (app banners) gives STORE_TYPE_APP (2); every other value,
            // including 4, gives STORE_TYPE_WATCHFACE (1).
            int storeType = operType == OPER_TYPE_GET_APP_BANNER_LIST ? STORE_TYPE_APP : STORE_TYPE_WATCHFACE;
            JceInputStream iStream = new JceInputStream(data);
            // Strings in the banner struct are decoded as UTF-8.
            iStream.setServerEncoding(StoreWupUtils.CHARSET_UTF8);
            WatchBannerListInfo bannerInfos = new WatchBannerListInfo();
            bannerInfos.readFrom(iStream);

            QRomLog.i(TAG, "storeType = " + storeType + ", data.length = " + data.length);
            // This loop only logs each banner; conversion below works from bannerInfos regardless
            // of whether the list is empty.
            if (bannerInfos.getVBannerList() != null && bannerInfos.getVBannerList().size() > 0) {
                for (WatchBannerInfo info : bannerInfos.getVBannerList()) {
                    QRomLog.w(TAG, "storeType = " + storeType + ", info bannerType = " + info.getEBannerType()
                            + ", id " + info.getId() + ", picUrl = " + info.getSPicUrl());
                }
            } else {
                QRomLog.w(TAG, "storeType = " + storeType + ", bannerInfos = " + bannerInfos.getITotal()
                        + ", bannerInfos.getVBannerList() is NULL or EMPTY");
            }
            StoreBannerInfoList bannerList = StoreInfoConvertFromJceUtils.toBannerInfoList(bannerInfos);

            // A null converted list becomes ERR_OTHER for the requesting operation type.
            if (bannerList == null) {
                QRomLog.w(TAG, "watchfaceBannerList is NULL");
                mStoreReceiveObserver.onError(operType, ERR_OTHER);
            } else {
                QRomLog.i(TAG, "storeType = " + storeType + ", total = " + total + ", watchfaceBannerList ---- " + bannerList.toString());
                mStoreReceiveObserver.onStoreBannerList(storeType, total, bannerList);
            }
        }
    }

    // 实际请求取列表数据的公共函数 }end-----------------------------------------

    // 实际请求取Detail详情 { begin-----------------------------------------
    public static final int OPER_TYPE_GET_WATCHFACE_DETAIL = 6;
    public void reqWatchfaceDetail(int id) {
        // Server request type 5 with operation type 6; the app detail request uses the reverse
        // pair (6 and 5), so the two numberings must not be mixed up.
        getWatchDetail(5, id, OPER_TYPE_GET_WATCHFACE_DETAIL);
    }

    public static final int OPER_TYPE_GET_APP_DETAIL = 5;
    public void reqAppDetail(int id) {
        getWatchDetail(6, id, OPER_TYPE_GET_APP_DETAIL);
    }

    // 实际请求取Detail详情的公共函数 { begin-----------------------------------------
    private void getWatchDetail(final int reqType, final int id, final int operType) {
        // As with list requests, an exception raised while building the request is outside the try
        // block and goes to the caller.
        GetWatchDetailReq reqData = buildGetWatchDetailReq(reqType, id);

        try {
            WupHandle wupHandle = mWatchMarketLogicStubAndroid.asyncGetWatchDetail(reqData,
                    new IGetWatchDetailCallbackImpl(operType), mAsyncWupOption);
            long requestId = wupHandle.getRequestId();
            QRomLog.v(TAG, "getWatchDetail requestId = " + requestId + ", operType = " + operType);
        } catch (WupException e) {
            e.printStackTrace();
            mStoreReceiveObserver.onError(operType, ERR_WUP_ERROR);
        }

    }

    private GetWatchDetailReq buildGetWatchDetailReq(final int reqType, final int id) {
        GetWatchDetailReq reqData = new GetWatchDetailReq();

        // stBaseInfo: 设备信息
        DeviceBaseInfo stBaseInfo = StoreWupUtils.getDeviceBaseInfo();
        reqData.setStBaseInfo(stBaseInfo);

        // stAuthInfo: 账户信息
        UserAuthInfo stAuthInfo = StoreWupUtils.getUserAuthInfo();
        reqData.setStAuthInfo(stAuthInfo);

        reqData.setEReqType(reqType);
        reqData.setId(id);
        return reqData;
    }
    /**
     * Binds an operation type to one id-based detail request.
     */
    private class IGetWatchDetailCallbackImpl implements WatchMarketLogicStubAndroid.IGetWatchDetailCallback {
        private int mOperType;
        private IGetWatchDetailCallbackImpl(int operType) {
            this.mOperType = operType;
        }
        @Override
        public void onGetWatchDetailCallback(WatchMarketLogicStubAndroid.GetWatchDetailResult result) {
            int ret = result.getRet();
            long requestId = result.getRequestId();
            int errorCode = result.getErrorCode();
            String errorMsg = result.getErrorMsg();
            if (errorCode == 0 && ret == 0) {
                GetWatchDetailRsp rsp = result.getStRsp();
                int iRet = rsp.getIRet();
                int rspType = rsp.getERspType();
                byte[] data = rsp.getVData();
                // Detail replies for ids and for package names share handleGetDetailData, so both
                // are decoded by rspType in the same way.
                handleGetDetailData(requestId, mOperType, iRet, data, rspType);
            } else {
                handleError(mOperType, ret, requestId, errorCode, errorMsg);
            }
        }
    }

    /**
     * Decodes a detail payload into StoreDetailInfo and reports it with the matching store type.
     */
    private void handleGetDetailData(final long reqId, final int operType, int iRet, byte[] data, int rspType) {
        if (!handleReceiveAllDataError(iRet, data, rspType, operType)) {
            QRomLog.v(TAG, "handleGetDetailData iRet = " + iRet + ", rspType = " + rspType + ", data.length = " + data.length);
            JceInputStream iStream = new JceInputStream(data);
            iStream.setServerEncoding(StoreWupUtils.CHARSET_UTF8);
            // info stays null and storeType stays -1 unless rspType is 3 or 4, and that case ends
            // in ERR_OTHER below.
            StoreDetailInfo info = null;
            int storeType = -1;
            // rspType 3 is decoded as a watch-face detail and tagged STORE_TYPE_WATCHFACE.
            if (rspType == 3) { // 表盘详情
                WatchDialDetail watchfaceDetail = new WatchDialDetail();
                watchfaceDetail.readFrom(iStream);
                info = StoreInfoConvertFromJceUtils.toWatchfaceDetailInfo(watchfaceDetail);
                storeType = STORE_TYPE_WATCHFACE;
            }
            // rspType 4 is decoded as an app detail and tagged STORE_TYPE_APP.
            if (rspType == 4) { // App应用详情
                WatchAppDetail appDetail = new WatchAppDetail();
                appDetail.readFrom(iStream);
                info = StoreInfoConvertFromJceUtils.toAppDetailInfo(appDetail);
                storeType = STORE_TYPE_APP;
            }
            // This covers both an unknown rspType and a converter that returns null.
            if (info == null) {
                QRomLog.w(TAG, "info is NULL, storeType = " + storeType);
                mStoreReceiveObserver.onError(operType, ERR_OTHER);
            } else {
                mStoreReceiveObserver.onStoreDetail(storeType, info);
            }
        }
    }
    // 实际请求取Detail详情的公共函数 }end-----------------------------------------
    // 实际请求取Detail详情 }end-----------------------------------------------------------

    // 实际请求取Detail详情ByPkgName { begin----------------------------------------
    public static final int OPER_TYPE_GET_APP_DETAIL_BY_PKGNAME = 7;
    public void reqAppDetailByPkgName(String pkgName, int versionCode) {
        // Server request type 13 looks up an app detail by package name and version code.
        getWatchDetailByPkgName(13, OPER_TYPE_GET_APP_DETAIL_BY_PKGNAME, pkgName, versionCode);
    }

    public static final int OPER_TYPE_GET_WATCHFACE_DETAIL_BY_PKGNAME = 8;
    public void reqWatchfaceDetailByPkgName(String pkgName, int versionCode) {
        // Server request type 14 looks up a watch-face detail by package name and version code.
        getWatchDetailByPkgName(14, OPER_TYPE_GET_WATCHFACE_DETAIL_BY_PKGNAME, pkgName, versionCode);
    }
    // 实际请求取Detail详情ByPkgName }end----------------------------------------

    // 实际请求取Detail详情ByPkgName的公共函数 { begin--------------------------------
    private GetWatchDetailByPkgNameReq buildGetWatchDetailByPkgNameReq(final int reqType, String pkgName, int versionCode) {
        // Unlike the list and id-based detail builders, this request carries only device info and
        // no user account info.
        GetWatchDetailByPkgNameReq reqData = new GetWatchDetailByPkgNameReq();

        // stBaseInfo: 设备信息
        DeviceBaseInfo stBaseInfo = StoreWupUtils.getDeviceBaseInfo();
        reqData.setStBaseInfo(stBaseInfo);

        reqData.setEReqType(reqType);
        reqData.setSPackageName(pkgName);
        reqData.setIVerCode(versionCode);
        return reqData;
    }

    private void getWatchDetailByPkgName(final int reqType, final int operType, String pkgName, int versionCode) {
        // Built outside the try block, so a missing-device-info exception reaches the caller.
        GetWatchDetailByPkgNameReq reqData = buildGetWatchDetailByPkgNameReq(reqType, pkgName, versionCode);

        try {
            WupHandle wupHandle = mWatchMarketLogicStubAndroid.asyncGetWatchDetailByPkgName(reqData,
                    new IGetWatchDetailByPkgNameCallbackImpl(operType), mAsyncWupOption);
            long requestId = wupHandle.getRequestId();
            QRomLog.v(TAG, "getWatchDetailByPkgName requestId = " + requestId + ", operType = " + operType);
        } catch (WupException e) {
            e.printStackTrace();
            mStoreReceiveObserver.onError(operType, ERR_WUP_ERROR);
        }

    }

    /**
     * Binds an operation type to one package-name detail request.
     */
    private class IGetWatchDetailByPkgNameCallbackImpl implements WatchMarketLogicStubAndroid.IGetWatchDetailByPkgNameCallback {
        private int mOperType;
        private IGetWatchDetailByPkgNameCallbackImpl(int operType) {
            this.mOperType = operType;
        }
        @Override
        public void onGetWatchDetailByPkgNameCallback(WatchMarketLogicStubAndroid.GetWatchDetailByPkgNameResult result) {
            int ret = result.getRet();
            long requestId = result.getRequestId();
            int errorCode = result.getErrorCode();
            String errorMsg = result.getErrorMsg();
            if (errorCode == 0 && ret == 0) {
                GetWatchDetailByPkgNameRsp rsp = result.getStRsp();
                int iRet = rsp.getIRet();
                int rspType = rsp.getERspType();
                byte[] data = rsp.getVData();
                // Hands off to the same detail handler as id-based requests, so reply rspType 3 or
                // 4 decides how the payload is decoded.
                handleGetDetailData(requestId, mOperType, iRet, data, rspType);
            } else {
                handleError(mOperType, ret, requestId, errorCode, errorMsg);
            }
        }
    }
    // 实际请求取Detail详情ByPkgName的公共函数 }end--------------------------------------
    // 实际请求取Detail详情ByPkgName }end-------------------------------------------------

    // 返回true表示有错误，并已通知观察者
    private boolean handleReceiveAllDataError(final int iRet, final byte[] data, final int rspType, final int operType) {
        // Starts as an error, so only the explicit success test below clears it.
        boolean hasError = true;
        // Success needs both iRet 0 and a non-empty payload. For example, iRet 0 with zero bytes
        // falls to the default branch below and is reported as ERR_OTHER.
        if (iRet == 0 && (data != null && data.length > 0)) {
            hasError = false;
        } else {
            QRomLog.w(TAG, "handleReceiveAllDataError iRet = " + iRet + ", rspType = " + rspType + ", operType = " + operType);
            // Server codes -1 to -4 and -7 all become ERR_OTHER; only -5 and -6 get their own
            // error codes.
            switch (iRet) {
            case -1:
                QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet + " SYS ERROR");
                mStoreReceiveObserver.onError(operType, ERR_OTHER);
                break;
            case -2:
                QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet + " AUTH ILLEGAL");
                mStoreReceiveObserver.onError(operType, ERR_OTHER);
                break;
            case -3:
                QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet + " AUTH INVALID");
                mStoreReceiveObserver.onError(operType, ERR_OTHER);
                break;
            case -4:
                QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet + " error PARAM");
                mStoreReceiveObserver.onError(operType, ERR_OTHER);
                break;
            case -5:
                QRomLog.w(TAG, "handleReceiveAllDataError iRet = " + iRet + " NO MORE LIST");
                // Reported as ERR_LIST_NOMORE, so paging callers can tell the end of a list apart
                // from a failure.
                mStoreReceiveObserver.onError(operType, ERR_LIST_NOMORE);
                break;
            case -6:
                QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet + " this ID is NOT EXIST");
                // Reported as ERR_DETAIL_NOT_EXIST, for a requested id that the server does not
                // know.
                mStoreReceiveObserver.onError(operType, ERR_DETAIL_NOT_EXIST);
                break;
            case -7:
                QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet + " not find DEVICE INFO");
                mStoreReceiveObserver.onError(operType, ERR_OTHER);
                break;
            default:
                // For an iRet outside -1 to -7, the observer is told only when the payload is null
                // or empty.
                if (data == null || data.length == 0) {
                    QRomLog.e(TAG, "handleReceiveAllDataError iRet = " + iRet + ", rspType = " + rspType
                            + ", operType = " + operType + ", data is EMPTY!");
                    mStoreReceiveObserver.onError(operType, ERR_OTHER);
                    break;
                }
            }
        }
        // The caller uses true to skip decoding entirely.
        return hasError;
    }

    /**
     * Every transport-level or call-level failure reaches the observer as the single code
     * ERR_WUP_ERROR; errorCode and errorMsg go only to the log.
     */
    private void handleError(int operType, int ret, long requestId, int errorCode, String errorMsg) {
        QRomLog.e(TAG, "handleError operType = " + operType + ", requestId = " + requestId + ", ret = " + ret + ", errorCode = " + errorCode + ", errorMsg = " + errorMsg);
        mStoreReceiveObserver.onError(operType, ERR_WUP_ERROR);
    }
}
