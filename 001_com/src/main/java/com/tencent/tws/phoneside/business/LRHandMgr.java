/*
 * Keeps a pending left/right hand choice on the phone and pushes it to the connected watch. A call
 * to sendSetHandTypeReq is queued to a private HandlerThread, which stores the value in
 * SharedPreferences, sends it as CMD_SET_LEFT_OR_RIGHT_HAND and remembers the returned message id.
 * A CMD_SET_LEFT_OR_RIGHT_HAND_RESULT reply arrives through doCommand; when its id matches the
 * remembered one and errCode is 0, the stored value is reset to -1. On every device-connected
 * broadcast, a value other than -1 that is still stored is sent again, but only for a last
 * connected watch whose vendor is "ingenic".
 */
package com.tencent.tws.phoneside.business;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.proto.SetHandTypeReq;
import com.tencent.tws.proto.SetHandTypeRsp;

import qrom.component.log.QRomLog;

public class LRHandMgr implements ICommandHandler{
    private final String TAG = "LRHandMgr";
    private final String LRH_PREFER_NAME = "LRH";
    private final String KEY_LEFT_RIGHT = "left_right";
    /**
     * Marks "nothing pending": stored after a confirmed send, and equal to the default getLRH
     * returns when the key was never written.
     */
    private final int HAND_TYPE_INVALID = -1;
    
    private static volatile LRHandMgr instance;
    private static Object lockObject = new Object();

    private Handler mWorkHanlder;
    private HandlerThread mHandlerThread;
    private ConnectionReceiver connectionReceiver;
    private SharedPreferences mPreferences;
    
    private static final int MSG_ASYNC_SET_HAND_TYPE = 1;
    /**
     * Id of the most recent request sent; only a reply carrying this id is accepted, so replies to
     * older requests are ignored.
     */
    private long mReqId = -1;

    /**
     * The worker thread must exist before anything can post to mWorkHanlder, and the receiver
     * registered here lives as long as the singleton.
     */
    private LRHandMgr() {
        initWorkHandler();
        mPreferences = GlobalObj.g_appContext.getSharedPreferences(LRH_PREFER_NAME, Context.MODE_PRIVATE);
        registerConnectionReceiver();
    }

    public static LRHandMgr getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new LRHandMgr();
                }
            }
        }
        return instance;
    }

    private void registerConnectionReceiver() {
        connectionReceiver = new ConnectionReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.Tws.device_connected");
        GlobalObj.g_appContext.registerReceiver(connectionReceiver, filter);
    }

    /**
     * The vendor test is case-insensitive, so "Ingenic" and "INGENIC" both match; an empty or
     * missing vendor name logs an error and yields false.
     */
    public boolean isSupportLeftRightHand() {
        boolean isSupport = false;
        final WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
        String vendorName = watchDeviceInfo.m_strVendorName;
        if (TextUtils.isEmpty(vendorName)) {
            QRomLog.e(TAG, "isSupportLeftRightHand(), vendorName is empty");
        } else if (vendorName.equalsIgnoreCase("ingenic")) {
            isSupport = true;
        }
        return isSupport;
    }

    public void clearLRHOfLocal() {
        saveLRH(HAND_TYPE_INVALID);
    }

    private void saveLRH(int handType) {
        SharedPreferences.Editor editor = mPreferences.edit();
        editor.putInt(KEY_LEFT_RIGHT, handType);
        // commit writes synchronously, so a following getLRH on any thread sees the new value.
        editor.commit();
    }

    private int getLRH() {
        return mPreferences.getInt(KEY_LEFT_RIGHT, -1);
    }

    public void sendSetHandTypeReq(int handType) {
        // The int is boxed to an Integer in msg.obj and unboxed in handleSetHandType; the work
        // runs on the HandlerThread, not on the caller.
        Message msg = Message.obtain(mWorkHanlder, MSG_ASYNC_SET_HAND_TYPE, handType);
        msg.sendToTarget();
    }

    private void initWorkHandler() {
        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mWorkHanlder = new Handler(mHandlerThread.getLooper(), new Handler.Callback() {

            @Override
            public boolean handleMessage(Message msg) {
                switch (msg.what) {
                    case MSG_ASYNC_SET_HAND_TYPE:
                        handleSetHandType(msg);
                        break;

                    default:
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well; it is not
                // overridden here, so that does nothing extra.
                return false;
            }
        });
    }

    private void handleSetHandType(Message msg) {
        QRomLog.d(TAG, "handleSetHandType");
        int handType = (Integer) msg.obj;
        // Saved before the connection check, so with no watch connected the value stays pending
        // and the next device-connected broadcast sends it.
        saveLRH(handType);
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null) {
            QRomLog.e(TAG, " handleSetHandType : no connected device");
        } else {
            SetHandTypeReq setHandTypeReq = new SetHandTypeReq(handType);
            long lMsgId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_SET_LEFT_OR_RIGHT_HAND,
                    setHandTypeReq, new MsgSender.MsgSendCallBack() {

                        @Override
                        public void onSendResult(boolean bSuc, long lSendReqId) {
                            if (!bSuc) {
                                QRomLog.e(TAG, "MsgSendCallBack, send result is fail");
                            }

                        }
                    });
            QRomLog.d(TAG, "send setHandTypeReq, msgId = " + lMsgId);
            // A negative id means the send was not queued; mReqId keeps its old value and the
            // stored hand type stays pending.
            if (lMsgId < 0) {
                QRomLog.e(TAG, "handleSetHandType fail, mReqId < 0");
            } else {
                mReqId = lMsgId;
            }
        }
    }
    
    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        switch (oMsg.cmd()) {
            case MsgCmdDefine.CMD_SET_LEFT_OR_RIGHT_HAND_RESULT:
                handleSetHandTypeResult(oMsg);
                break;
            default:
                break;
        }
        // Returns false for every command, including the handled result.
        return false;
    }

    private void handleSetHandTypeResult(TwsMsg oMsg) {
        QRomLog.d(TAG, "handleSetHandTypeResult");
        SetHandTypeRsp setHandTypeRsp = new SetHandTypeRsp();
        setHandTypeRsp.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        long rspId = setHandTypeRsp.getRspMsgId();
        QRomLog.d(TAG, "rspId = " + rspId + ", reqId = " + mReqId);
        // Example: with mReqId 42, a reply with id 41 is ignored, and a reply with id 42 and
        // errCode 0 clears the stored value. A reply with id 42 and a non-zero errCode leaves it
        // stored, so it is sent again on the next connection.
        if (rspId != mReqId) {
            QRomLog.d(TAG, "rspId is not equal to reqId, ignore");
        } else if(setHandTypeRsp.errCode == 0){
            QRomLog.d(TAG, "handleSetHandTypeResult, set left right hand success!");
            clearLRHOfLocal();
        }
    }
    
    private class ConnectionReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Action.Tws.device_connected")) {
                handleDeviceConnected();
            }
        }
        
        private void handleDeviceConnected() {
            if (!isSupportLeftRightHand()) {
                QRomLog.d(TAG, "handleDeviceConnected, not support left right hand, ignore");
            } else {
                int handType = getLRH();
                // -1 means there is nothing left to send, either because the last value was
                // confirmed or because none was ever chosen.
                if (handType == HAND_TYPE_INVALID) {
                    QRomLog.d(TAG, "handleDeviceConnected, have set left right hand, ignore");
                } else {
                    sendSetHandTypeReq(handType);
                }
            }
        }
    }
}
