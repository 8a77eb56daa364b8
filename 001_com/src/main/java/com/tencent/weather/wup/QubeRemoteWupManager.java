/*
 * Base for per-model clients that send WUP requests through QubeNotifyWupManager and cache the
 * device GUID, QUA and proxy address lists. A request starts in requestWupNoRetry, which encodes
 * the packet into a Bundle through QubeWupDataFactory. It then goes to sendWupRequest, which
 * unpacks that Bundle into a QubeWupTaskData. The id that comes back decides whether the entry
 * lands in mWupOperTypeCache or in the resend list. Cached GUID and QUA values are reused until
 * resetUserInfo raises their refresh flags, and subclasses supply remote data by overriding
 * getDataFromRemote.
 */
package com.tencent.weather.wup;

import OPT.JoinIPInfo;
import OPT.UserInfo;

import android.content.Context;
import android.os.Bundle;
import android.os.RemoteException;
import android.util.Log;
import android.util.SparseArray;

import com.qq.jce.wup.UniPacket;
import com.tencent.utils.QubeStringUtil;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.QRomWupReqExtraData;

public abstract class QubeRemoteWupManager implements IWupInterface {
    public static final String TAG = "QubeRemoteWupManager";
    //此处定义此处手动请求在普通情况下无法产生的requestId值
    private static final int REQID_NOT_SEND = 0;
    /**
     * Ids for sends that threw are taken from here and incremented each time, starting at
     * Integer.MIN_VALUE, so they are negative and differ from the positive ids of tracked
     * requests.
     */
    private static int mErrReqId = Integer.MIN_VALUE;
    //用户信息
    protected UserInfo mUserInfo;
    private int mModelType = 1;
    protected String mQua = null;
    protected byte[] mGuid = null;
    protected String mGuidStr = null;

    /**
     * Last GUID that passed isGuidValidate, guarded by mBackupGuidLock; getGUIDStr falls back to
     * it when the current string is empty.
     */
    private byte[] mBackupGuid = null;
    private byte[] mBackupGuidLock = new byte[]{};

    /**
     * Maps a request id to its cache entry; positive ids are added by sendWupRequest and negative
     * ones by requestWupNoRetry after a failed send.
     */
    private SparseArray<QubeWupReqCacheData> mWupOperTypeCache;
    private ArrayList<QubeWupReqCacheData> mWupReSendCache;
    /**
     * The flags start true, so the first getGUIDStr and getQUA calls always fetch; resetUserInfo
     * sets them all back to true.
     */
    private boolean mIsUserInfoReFresh = true;
    private boolean mIsUserBaseReFresh = true;
    private boolean mIsGuidReFresh = true;
    private boolean mIsQuaReFresh = true;

    protected QubeRemoteWupManager(int modelType) {
        mWupOperTypeCache = new SparseArray<QubeWupReqCacheData>();
        mModelType = modelType;
    }

    @Override
    public String getGUIDStr() {
        // Re-fetches when the cached string is empty, fails isGuidValidate, or a refresh was
        // requested; a null fetch leaves both the previous string and the refresh flag unchanged,
        // so the next call tries again.
        if (QubeStringUtil.isEmpty(mGuidStr) || !QRomWupDataBuilder.isGuidValidate(mGuidStr) || mIsGuidReFresh) {
            byte[] guid = getGUIDBytes();
            if (guid != null) {
                mGuid = guid;
                mGuidStr = QubeStringUtil.byteToHexString(guid);
                mIsGuidReFresh = false;
                // Only a valid GUID replaces the backup, so an invalid fetch still updates
                // mGuidStr but the last good value stays in mBackupGuid.
                if (QRomWupDataBuilder.isGuidValidate(mGuidStr)) {
                    synchronized (mBackupGuidLock) {
                        mBackupGuid = guid;
                    }
                }
            }
        }

        //GUID为空时使用备份
        if ( QubeStringUtil.isEmpty(mGuidStr)) {
            return  QubeStringUtil.byteToHexString(mBackupGuid);
        }
        return mGuidStr;
    }

    @Override
    public byte [] getGUIDBytes(){
        return QromWupMgr.getInstance().getGUIDBytes();
    }

    protected byte[] getDataFromRemote(int type) {
        // Returns null in this class, so callers here fall back to empty values unless a subclass
        // overrides it; type 2 is asked for the QUA and types 4 and 6 for proxy lists.
        return null;
    }

    @Override
    public String getQUA() {
        // A null result stores an empty QUA but leaves mIsQuaReFresh true, so every later call
        // queries getDataFromRemote again until one succeeds.
        if (QubeStringUtil.isEmpty(mQua) || mIsQuaReFresh) {
            QRomLog.i(TAG, "getQUA -> mIsQuaReFresh = " + mIsQuaReFresh);
            byte[] res = getDataFromRemote(2);
            if (res != null) {
                mQua = new String(res);
                mIsQuaReFresh = false;
                QRomLog.i(TAG, "getQUA -> mIsQuaReFresh =false ");
            } else {
                mQua = "";
            }
        }
        return mQua;
    }

    /*
	 * 获取wup的IP地址列表
	 */
    @Override
    public List<String> getWupProxyList(int type) {
        byte[] datas = null;

        // Only types 4 and 6 are queried; any other type gets an empty list.
        switch (type) {
            case 4:
            case 6:
                datas = getDataFromRemote(type);
                break;
        }

        ArrayList<String> vIPList;
        if (datas != null) {
            JoinIPInfo info = new JoinIPInfo();
            // The fields of info are read after this call; the returned struct is not used.
            QubeWupDataFactory.parseBytesToJceStructInUTF_8(datas, info);
            QRomLog.v(TAG, "getWupProxyList -> type  = " + type + " info = " + info);
            vIPList = info.vIPList;
        } else {
            QRomLog.v(TAG, "getWupProxyList -> type  = " + type + "info = null");
            //如果没有查询到下发的地址，那么返回空列表
            vIPList = new ArrayList<String>(0);
        }
        return vIPList;
    }

    /**
     * mQua is cleared but mGuidStr is not; the raised flag makes getGUIDStr fetch anew, and if
     * that fetch returns null the old string is still returned.
     */
    public void resetUserInfo() {
        QRomLog.d(TAG, "resetUserInfo");
        mQua = null;
        mIsUserInfoReFresh = true;
        mIsUserBaseReFresh = true;
        mIsGuidReFresh = true;
        mIsQuaReFresh = true;
    }


    @Override
    public int requestWupNoRetry(int operType, UniPacket reqPacket) {
        // Uses timeout 0, keeps an unsent request for resending and passes no extra data.
        return requestWupNoRetry(operType, reqPacket, 0, true, null);
    }

    public synchronized int requestWupNoRetry(int operType, UniPacket reqPacket, long timeout) {
        return requestWupNoRetry(operType, reqPacket, timeout, true, null);
    }


    public synchronized int requestWupNoRetry(int operType, UniPacket reqPacket, long timeout, boolean isConnectCache) {
        return requestWupNoRetry(operType, reqPacket, timeout, isConnectCache, null);
    }

    /**
     * Returns -1 for a null packet, a negative id when sending throws, REQID_NOT_SEND when the
     * request was not handed off, or a positive id once it is tracked in mWupOperTypeCache.
     */
    public synchronized int requestWupNoRetry(int operType, UniPacket reqPacket, long timeout, boolean isConnectCache, QRomWupReqExtraData extraData) {
        if (reqPacket == null) return -1;
        Bundle data = QubeWupDataFactory.getWupSendDatas(operType, reqPacket, timeout);
        QubeWupReqCacheData cacheData = new QubeWupReqCacheData(REQID_NOT_SEND, operType, extraData);
        cacheData.mReqData = data;
        int reqId = sendWupRequest(cacheData);
        cacheData.mReqId = reqId;
        QRomLog.e(TAG, "requestWupNoRetry reqId = " + reqId);

        // A failed request keeps its entry under its negative id but drops the encoded Bundle.
        if (reqId < 0) {
            // 发送失败，释放掉现有的包缓存
            cacheData.mReqData = null;
            addWupCacheData(reqId, cacheData);
        } else if (reqId == REQID_NOT_SEND) {
            // 请求未发出，保存此请求以便重发
            if (mWupReSendCache == null) {
                mWupReSendCache = new ArrayList<QubeWupReqCacheData>();
            }
            QRomLog.e(TAG, "mWupReSendCache");
            // When isConnectCache is false the unsent request is not kept, although the list is
            // still created.
            if (isConnectCache) {
                mWupReSendCache.add(cacheData);
            }
        }
        return reqId;
    }


    /**
     * Handles a request arriving from another process. The Bundle must use the keys written by
     * QubeWupDataFactory.getWupSendDatas, and the sender's fromModel is used instead of
     * mModelType. Unlike requestWupNoRetry, nothing is cached here.
     */
    public int sendRemoteRequest(final int fromModel, final Bundle datas) throws RemoteException {
        Log.e(TAG, " IRemoteRequest  sendRemoteRequest （有其他进程发送远程请求）~~~~~~fromModel = " + fromModel);
        if (datas == null) {
            return -1;
        }

        // remote_req_type is only logged; getWupSendDatas always writes 0.
        int remoteReqType = datas.getInt("remote_req_type");
        QRomLog.w(TAG, "FLG_PARA_REMOTE_REQTYPE = " + remoteReqType);

        QubeWupTaskData taskData = new QubeWupTaskData();
        taskData.mFromModelType = fromModel;
        taskData.mData = datas.getByteArray("wupdata");
        taskData.mTimeout = datas.getLong("timeout", -1L);
        taskData.mOperType = datas.getInt("reqType", -1);
        taskData.mReqServiceName = datas.getString("serviceName");
        QRomLog.e(TAG, "sendRemoteRequest ->  wup请求 fromModel = " + fromModel + " operType = " + taskData.mOperType
        );
        return QubeNotifyWupManager.getInstance().requestWup(taskData);
    }

    private synchronized int sendWupRequest(QubeWupReqCacheData data) {
        int reqId = -1;
        // Any exception here, including one from a null mReqData Bundle, becomes an id drawn from
        // mErrReqId instead of propagating.
        try {
            QRomLog.i(TAG, "sendWupRequest ");
            if (data != null) {
                QubeWupTaskData taskData = new QubeWupTaskData();
                Bundle datas = data.mReqData;
                taskData.mFromModelType = mModelType;
                taskData.mData = datas.getByteArray("wupdata");
                // Missing timeout or reqType keys default to -1.
                taskData.mTimeout = datas.getLong("timeout", -1L);
                taskData.mOperType = datas.getInt("reqType", -1);
                taskData.mReqServiceName = datas.getString("serviceName");
                reqId = QubeNotifyWupManager.getInstance().requestWup(taskData);
                data.mReqId = reqId;
            }
        } catch (Exception e) {
            e.printStackTrace();
            reqId = mErrReqId++;
        }
        // Only positive ids are cached here; 0 and negative ids are handled by requestWupNoRetry.
        if (reqId > 0) {
            addWupCacheData(reqId, data);
        }
        QRomLog.w(TAG, "sendWupRequest - reqId = " + reqId);

        return reqId;
    }

    private synchronized void addWupCacheData(int reqId, QubeWupReqCacheData cacheData) {
        if (cacheData != null) {
            mWupOperTypeCache.put(reqId, cacheData);
        }
    }

    /**
     * Returns null when no entry exists for reqId; lookup and removal happen in one synchronized
     * call.
     */
    private synchronized QubeWupReqCacheData removeWupCacheData(int reqId) {
        QubeWupReqCacheData data = null;
        if (mWupOperTypeCache != null) {
            data = mWupOperTypeCache.get(reqId);
            mWupOperTypeCache.remove(reqId);
        }

        return data;
    }

    /**
     * The context is not used; only the cached QUA and the refresh flags are reset.
     */
    public void release(Context context) {
        resetUserInfo();
    }



}
