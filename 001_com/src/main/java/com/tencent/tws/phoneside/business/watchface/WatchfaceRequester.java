/*
 * Sends watchface requests from the phone to the last connected device through MsgSender. Replies
 * come back as the matching response commands handled by WatchfaceCommandHandler. Every request
 * method first looks up that device and returns -1 without sending when there is none.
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

public final class WatchfaceRequester {
    private volatile static WatchfaceRequester instance;
    private final String logTag = getClass().getSimpleName();
    public static void initialize() {
    }

    private static Object lock = new Object();

    /**
     * Uses the same locked lazy creation as WatchfaceCommandHandler, so only one requester is
     * built.
     */
    public static synchronized WatchfaceRequester getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WatchfaceRequester();
                }
            }
        }
        return instance;
    }

    /**
     * Passing true selects request type 0, which includes preview icons. A negative send result is
     * folded into -1, so callers see either -1 or the id that sendCmd returned.
     */
    public long reqAllWatchfaces(boolean getBitmapIfEmptyName) {
        final Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(logTag, " reqAllWatchfaces : no lastConnectedDev device");
            return -1;
        }
        // req type 0 includes preview icons, 1 does not
        WatchfaceReq reqDataReq = getBitmapIfEmptyName ? new WatchfaceReq(0): new WatchfaceReq(1);
        long result = MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_GET_ALL_WATCHFACES_REQ, reqDataReq, null);
        if (result < 0) {
            QRomLog.e(logTag,"send watchface req fail, msgId < 0");
            return -1;
        }
        return result;
    }

    /**
     * Works like reqAllWatchfaces but is limited to the given package names, which go into the
     * request as given.
     */
    public long reqSpecifiedWatchfaces(ArrayList<String> wps, boolean getBitmapIfEmptyName) {
        final Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(logTag, " reqSpecifiedWatchfaces : no lastConnectedDev");
            return -1;
        }
        WatchfaceGetSpecifiedPkgReq req = getBitmapIfEmptyName ?
                new WatchfaceGetSpecifiedPkgReq(0, wps) :
                new WatchfaceGetSpecifiedPkgReq(1, wps);
        long result = MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_GET_SPECIFIED_PKG_WATCHFACES_REQ, req, null);
        if (result < 0) {
            QRomLog.e(logTag, "send watchface req fail, msgId < 0");
            return -1;
        }
        return result;
    }

    /**
     * Unlike the list requests, the sendCmd result is returned as it is, with no folding of
     * negative values into -1.
     */
    public long reqReplaceWatchface(String pkgName) {
        final Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(logTag, " reqReplaceWatchface : no lastConnectedDev");
            return -1;
        }
        WatchfaceReplaceReq req = new WatchfaceReplaceReq(pkgName);
        return MsgSender.getInstance().sendCmd(device,
                44, req, null);
    }

    /**
     * Returns the sendCmd result unchanged, like reqReplaceWatchface, and passes the package list
     * into the request as given.
     */
    public long reqDeleteWatchfaces(ArrayList<String> wps) {
        final Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(logTag, " reqDeleteWatchfaces : no lastConnectedDev");
            return -1;
        }
        WatchfaceDeleteReq watchfaceDeleteReq = new WatchfaceDeleteReq(wps);
        return MsgSender.getInstance().sendCmd(device,
                46, watchfaceDeleteReq, null);
    }

    /**
     * When no device is connected, the disconnect_cannot_install toast is also shown before -1 is
     * returned. Otherwise the sendCmd result is returned unchanged, and the reply is handled by
     * handleWatchfaceInstallRsp.
     */
    public long reqInstallWatchface(String pkgName) {
        final Device device = DevMgr.getInstance().lastConnectedDev();
        if (device == null) {
            QRomLog.e(logTag, " reqInstallWatchface : no lastConnectedDev");
            Toast.makeText(GlobalObj.g_appContext,R.string.disconnect_cannot_install,1).show();
            return -1;
        }
        WatchfaceInstallReq req = new WatchfaceInstallReq(pkgName);
        return MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_INSTALL_WATCHFACE_REQ, req, null);
    }
}
