/*
 * Keeps the user's chosen hand type in shared preferences and pushes it to the connected watch.
 * postHandType queues the type to a private HandlerThread. There handleSetHandType saves the type,
 * sends a set-hand command and keeps its message id in pendingReqId. doCommand matches the watch's
 * reply against that id and, on error code 0, writes -1 over the stored type to mark it done. On
 * each device-connected broadcast, a stored type other than -1 is sent again, but only if the
 * watch vendor is supported.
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
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.framework.WatchInfoManager;
import com.tencent.tws.proto.SetHandTypeReq;
import com.tencent.tws.proto.SetHandTypeRsp;

import qrom.component.log.QRomLog;

public class LeftRightHandManager implements ICommandHandler {
    private static volatile LeftRightHandManager sInstance;
    private static Object sLock = new Object();

    private static final String PREF_LEFT_RIGHT_HAND = "left_right";
    private static final int MSG_LEFT_RIGHT_HAND = 1;
    /**
     * -1 is both the default for an unset value and the marker written after a successful set, so
     * after resetHandType the receiver sees -1 and sends nothing.
     */
    private static final int DEFAULT_LEFT_RIGHT_HAND_TYPE = -1;
    
    /**
     * Written on the handler thread and read in doCommand; it changes only when a send returns an
     * id of 0 or more, and it is not cleared after a reply.
     */
    long pendingReqId = -1;
    private SharedPreferences prefs;
    private android.os.Handler handler;
    private HandDeviceReceiver deviceReceiver;
    /**
     * Started in the constructor; all hand-type sends run on this one thread, so queued requests
     * are handled in the order they were posted.
     */
    private HandlerThread handlerThread = new HandlerThread("LRHandMgr");

    public static LeftRightHandManager getInstance() {
        if (null == sInstance) {
            synchronized (sLock) {
                if (null == sInstance) {
                    sInstance = new LeftRightHandManager();
                }
            }
        }

        return sInstance;
    }

    private LeftRightHandManager() {
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper(), new HandMessageCallback(this));
        prefs = GlobalObj.g_appContext.getSharedPreferences("LRH",
                Context.MODE_PRIVATE);
        deviceReceiver = new HandDeviceReceiver();
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("Action.Tws.device_connected");
        GlobalObj.g_appContext.registerReceiver(deviceReceiver, intentFilter);
    }

    final class HandDeviceReceiver extends BroadcastReceiver {
        private LeftRightHandManager owner;

        HandDeviceReceiver() {
            owner = LeftRightHandManager.this;
        }

        @Override
        public void onReceive(Context context, Intent intent) {
            if (intent.getAction().equals("Action.Tws.device_connected")) {
                
                if (!owner.isLeftRightSupported()) {
                    QRomLog.d("LRHandMgr", "handleDeviceConnected, not support left right hand, ignore");
                } else {
                    // A stored -1 means either the last set succeeded or no type was ever chosen;
                    // both cases skip the resend.
                    final int SET_TYPE_SUCCESS = -1;
                    int savedType = owner.getSavedHandType();
                    if (savedType == SET_TYPE_SUCCESS) { // -1表示设置成功
                        QRomLog.d("LRHandMgr", "handleDeviceConnected, have set left right hand, ignore");
                    } else {
                        owner.postHandType(savedType);
                    }
                }
            }
        }
    }

    private int getSavedHandType() {
        return prefs.getInt(PREF_LEFT_RIGHT_HAND, DEFAULT_LEFT_RIGHT_HAND_TYPE);
    }

    void handleSetHandType(final Message msg) {
        QRomLog.d("LRHandMgr", "handleSetHandType");

        // msg.obj holds the Integer boxed by postHandType; any other object type there would throw
        // ClassCastException.
        final int type = (Integer) msg.obj;
        // The type is saved before the device check, so a choice made with no watch connected is
        // sent by the receiver on the next connect.
        saveHandType(type);

        Device destDev = DevMgr.getInstance().connectedDev();
        if (destDev == null) {
            QRomLog.e("LRHandMgr", " handleSetHandType : no connected device");
            return;
        }

        SetHandTypeReq reqData = new SetHandTypeReq(type);
        // The callback only logs a failed send; the watch's answer comes back later as a separate
        // command, handled in doCommand.
        long reqID = MsgSender.getInstance().sendCmd(destDev, MsgCmdDefine.CMD_SET_LEFT_OR_RIGHT_HAND, reqData,
                new SetHandTypeCallback(this));

        QRomLog.d("LRHandMgr", "send setHandTypeReq, msgId = " + reqID);

        // A negative id means the send failed, and pendingReqId keeps its old value, so a late
        // reply to an earlier request can still match.
        if (reqID < 0) {
            QRomLog.e("LRHandMgr", "handleSetHandType fail, mReqId < 0");
            return;
        }

        pendingReqId = reqID;
    }

    /**
     * Support depends only on the cached watch vendor name equalling one fixed name, ignoring
     * case; an empty or null name gives false.
     */
    public static boolean isLeftRightSupported() {
        final String LEFT_RIGHT_ON_INGENIC_LIST = "ingenic";
        boolean isSupport = false;

        String deviceVendor = WatchInfoManager
                .getInstance().getCachedWatchInfo().m_strVendorName;

        if (TextUtils.isEmpty(deviceVendor)) {
            QRomLog.e("LRHandMgr", "isSupportLeftRightHand(), vendorName is empty");
        } else if (deviceVendor.equalsIgnoreCase(LEFT_RIGHT_ON_INGENIC_LIST)) {
            isSupport = true;
        }
        return isSupport;
    }

    public final void resetHandType() {
        saveHandType(DEFAULT_LEFT_RIGHT_HAND_TYPE);
    }

    final void saveHandType(final int type) {
        SharedPreferences.Editor editor = prefs
                .edit();
        editor.putInt(PREF_LEFT_RIGHT_HAND, type);
        // commit writes synchronously and blocks the calling thread until the write finishes.
        editor.commit();
    }

    public final void postHandType(final int type) {
        // The type is boxed into msg.obj, and what 1 is the case that HandMessageCallback routes
        // to handleSetHandType.
        Message.obtain(handler, MSG_LEFT_RIGHT_HAND, type)
                .sendToTarget();
    }

    @Override
    public boolean doCommand(TwsMsg msg, Device device) {
        final int cmd = msg.cmd();

        switch (cmd) {
            case MsgCmdDefine.CMD_SET_LEFT_OR_RIGHT_HAND_RESULT:
                QRomLog.d("LRHandMgr", "handleSetHandTypeResult");
        
                JceInputStream jis = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
                SetHandTypeRsp rspData = new SetHandTypeRsp();
                rspData.readFrom(jis);
        
                // Example: if sets with ids 7 and then 8 were sent, pendingReqId is 8, so a reply
                // for 7 is dropped.
                long rspId = rspData.getRspMsgId();
                QRomLog.d("LRHandMgr", "rspId = " + rspId + ", reqId = " + pendingReqId);
        
                if (rspId != pendingReqId) {
                    QRomLog.d("LRHandMgr", "rspId is not equal to reqId, ignore");
                    return false;
                }
        
                // A nonzero errCode leaves the requested type stored, so it is sent again on the
                // next device connect.
                if (rspData.errCode == 0) {
                    QRomLog.d("LRHandMgr", "handleSetHandTypeResult, set left right hand success!");
                    final int SET_TYPE_SUCCESS = -1;
                    saveHandType(SET_TYPE_SUCCESS);
                }
                break;
            default:
                break;
        }
        // Returns false for every command, including a handled result.
        return false;
    }
}
