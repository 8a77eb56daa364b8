/*
 * Builds watchface request messages and sends them to the last connected watch through MsgSender.
 * Each method looks up the device first and returns -1 without sending when none is known.
 * Otherwise it returns the message id from sendCmd, which lets callers match the asynchronous
 * reply. The all-watchfaces and specified-watchfaces requests map a needIcon flag to request type
 * 0 or 1.
 */
package com.tencent.tws.phoneside.business.watchface;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.WatchfaceDeleteReq;
import com.tencent.tws.proto.WatchfaceGetSpecifiedPkgReq;
import com.tencent.tws.proto.WatchfaceInstallReq;
import com.tencent.tws.proto.WatchfaceReplaceReq;
import com.tencent.tws.proto.WatchfaceReq;
import com.tencent.tws.qrom.widget.Toast;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class WatchfaceReqLogic {

    private  static volatile  WatchfaceReqLogic instance = null;
    private  static Object gInstanceLock = new Object();
    private final String TAG = this.getClass().getSimpleName();

    public void init() {
    }

    /**
     * Double-checked creation inside a synchronized method. The volatile field publishes the
     * finished instance to other threads.
     */
    public static synchronized WatchfaceReqLogic getInstance(){
        if(instance == null){
            synchronized (gInstanceLock) {
                if(instance == null){
                    instance = new WatchfaceReqLogic();
                }
            }
        }
        return  instance;
    }

    public long reqAllWatchfaces(boolean needIcon){
        Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(TAG, " reqAllWatchfaces : no lastConnectedDev device");
            return -1;
        }
        // 0 requests full info with icons, 1 basic info only
        WatchfaceReq watchfaceReq;
        if(needIcon){
            watchfaceReq = new WatchfaceReq(0);
        } else{
            watchfaceReq = new WatchfaceReq(1);
        }
        long msgId = MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_GET_ALL_WATCHFACES_REQ, watchfaceReq, null);
        // Any negative id from sendCmd is normalised to -1, so callers test for a single failure
        // value.
        if (msgId < 0) {
            QRomLog.e(TAG, "send watchface req fail, msgId < 0");
            return -1;
        }
        return msgId;
    }

    public long reqSpecifiedWatchfaces(final ArrayList<String> pkgNameList, boolean needIcon){
        Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(TAG, " reqSpecifiedWatchfaces : no lastConnectedDev");
            return -1;
        }
        WatchfaceGetSpecifiedPkgReq watchfaceGetSpecifiedPkgReq;
        if(needIcon){
            // Uses the same 0/1 convention as reqAllWatchfaces: 0 when icons are wanted, 1
            // otherwise.
            watchfaceGetSpecifiedPkgReq = new WatchfaceGetSpecifiedPkgReq(0, pkgNameList);
        }else{
            watchfaceGetSpecifiedPkgReq = new WatchfaceGetSpecifiedPkgReq(1, pkgNameList);
        }

        long msgId = MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_GET_SPECIFIED_PKG_WATCHFACES_REQ, watchfaceGetSpecifiedPkgReq, null);
        if (msgId < 0) {
            QRomLog.e(TAG, "send watchface req fail, msgId < 0");
            return -1;
        }
        return msgId;
    }

    public long reqReplaceWatchface(final String pkgName){
        Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(TAG, " reqReplaceWatchface : no lastConnectedDev");
            return -1;
        }
        WatchfaceReplaceReq watchfaceReplaceReq = new WatchfaceReplaceReq(pkgName);
        // Unlike the two query methods, this returns sendCmd's value unchanged, so a failed send
        // may yield a negative id other than -1.
        return MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_REPLACE_WATCHFACE_REQ, watchfaceReplaceReq, null);
    }

    public long reqDeleteWatchfaces(final ArrayList<String> deleteList){
        Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(TAG, " reqDeleteWatchfaces : no lastConnectedDev");
            return -1;
        }
        WatchfaceDeleteReq watchfaceDeleteReq = new WatchfaceDeleteReq(deleteList);
        // Also returns sendCmd's value unchanged, so a failed send may yield a negative id other
        // than -1.
        return MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_DELETE_WATCHFACES_REQ, watchfaceDeleteReq, null);
    }

    public long reqInstallWatchface(final String watchfacePath){
        Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(TAG, " reqInstallWatchface : no lastConnectedDev");
            // Install is the only request that also shows a toast to the user when no device is
            // connected.
            Toast.makeText(GlobalObj.g_appContext, R.string.disconnect_cannot_install, 1).show();
            return -1;
        }
        WatchfaceInstallReq watchfaceInstallReq = new WatchfaceInstallReq(watchfacePath);

        return MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_INSTALL_WATCHFACE_REQ, watchfaceInstallReq, null);
    }

}
