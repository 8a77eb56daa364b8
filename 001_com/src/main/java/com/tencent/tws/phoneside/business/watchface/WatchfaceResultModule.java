/*
 * Decodes watchface messages sent from the watch and hands the results to one registered listener.
 * doCommand switches on the command id and routes each message to a handler. Each handler reads
 * the matching Jce structure from the message bytes, starting at the content offset. Handlers that
 * carry watchface items turn each item into a WatchfaceEntity. When the request type is 0, the
 * preview bytes are written as a PNG under a per-device directory, so the listener's entities
 * point at files already on disk. All six handlers share the single listener field; until it is
 * set, results are decoded and then dropped.
 */
package com.tencent.tws.phoneside.business.watchface;

import android.text.TextUtils;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.proto.WatchfaceDeleteRsp;
import com.tencent.tws.proto.WatchfaceGetAllRsp;
import com.tencent.tws.proto.WatchfaceInstallRsp;
import com.tencent.tws.proto.WatchfaceItem;
import com.tencent.tws.proto.WatchfaceReplaceRsp;
import com.tencent.tws.proto.WatchfaceReq;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class WatchfaceResultModule implements ICommandHandler {
    /**
     * Derived from the runtime class, so a subclass would log under its own simple name.
     */
    private final String TAG = getClass().getSimpleName();
    /**
     * Volatile so that a thread reading a non-null value in the unsynchronized check sees a fully
     * constructed object.
     */
    private static volatile WatchfaceResultModule instance;
    private static Object lockObject = new Object();
    private WatchfaceRspListener mWatchfaceRspListener;

    /**
     * Replaces any earlier listener, since only one is held; passing null stops all callbacks
     * while decoding still runs.
     */
    public void setWatchfaceRspListener(WatchfaceRspListener watchfaceRspListener) {
        mWatchfaceRspListener = watchfaceRspListener;
    }

    /**
     * Lazily creates the shared instance; the method-level lock and lockObject together ensure it
     * is built once.
     */
    public static synchronized  WatchfaceResultModule getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new WatchfaceResultModule();
                }
            }
        }
        return instance;
    }

    /**
     * Unknown command ids fall through the switch untouched; the method returns false for every
     * command, handled or not.
     */
    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        switch (oMsg.cmd()) {
            case MsgCmdDefine.CMD_REPLACE_WATCHFACE_RSP:
                handleReplaceWatchfaceRsp(oMsg, oDeviceFrom);
                break;
            case MsgCmdDefine.CMD_GET_ALL_WATCHFACES_RSP:
                handleGetAllWatchfacesRsp(oMsg, oDeviceFrom);
                break;
            case MsgCmdDefine.CMD_DELETE_WATCHFACES_RSP:
                handleDeleteWatchfacesRsp(oMsg, oDeviceFrom);
                break;
            case MsgCmdDefine.CMD_WATCH_NOTIFY_PHONE_TO_GET_WATCHFACES:
                handleWatchNotifyPhoneToGetWatchfacesReq(oMsg);
                break;
            case MsgCmdDefine.CMD_INSTALL_WATCHFACE_RSP:
                handleInstallWatchfaceRsp(oMsg, oDeviceFrom);
                break;
            case MsgCmdDefine.CMD_GET_SPECIFIED_PKG_WATCHFACES_RSP:
                handleGetSpecifiedPkgWatchfacesRsp(oMsg, oDeviceFrom);
                break;
        }
        return false;
    }

    /**
     *   处理watch端请求获取手机端表盘
     * @param oMsg
     */
    private void handleWatchNotifyPhoneToGetWatchfacesReq(TwsMsg oMsg) {
        WatchfaceReq watchfaceReq = new WatchfaceReq();
        // The payload begins at startPosOfContent inside msgByte, so decoding starts there rather
        // than at index 0.
        JceInputStream js = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        watchfaceReq.readFrom(js);
        // Only requests whose reqType equals 2 reach the listener; any other value is logged and
        // ignored.
        if (watchfaceReq.getReqType() != 2) {
            QRomLog.d(TAG, "handleWatchNotifyPhoneToGetWatchfacesReq, reqType is not this type");
            return;
        }
        QRomLog.d(TAG, "handleWatchNotifyPhoneToGetWatchfacesReq");
        if (mWatchfaceRspListener != null) {
            mWatchfaceRspListener.onRecvGetAllWatchfaceReqFromWatch();
        }
    }

    private void handleInstallWatchfaceRsp(TwsMsg oMsg, Device oDeviceFrom) {
        WatchfaceInstallRsp watchfaceInstallRsp = new WatchfaceInstallRsp();
        JceInputStream js = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        watchfaceInstallRsp.readFrom(js);
        int errCode = watchfaceInstallRsp.getErrCode();
        long rspMsgId = watchfaceInstallRsp.getRspMsgId();
        WatchfaceItem watchfaceItem = watchfaceInstallRsp.getWatchfaceItem();
        // The last connected watch's device id names the icon directory; an empty id ends the
        // method with no callback at all.
        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
        if (TextUtils.isEmpty(deviceId)) {
            QRomLog.d(TAG, "deviceId is empty");
            return;
        }

        // A fixed reqType of 0 makes the installed watchface's preview get saved as an icon
        // whenever bytes are present.
        WatchfaceEntity watchfaceEntity = convertItemToData(0, deviceId, watchfaceItem);

        if (mWatchfaceRspListener != null) {
            mWatchfaceRspListener.onInstallWatchfaceRsp(errCode, rspMsgId, watchfaceEntity);
        }
    }

    /**
     * Decodes with the same WatchfaceGetAllRsp layout as the get-all reply, but takes the id from
     * internalRespondHead and delivers a bare list instead of a wrapper object.
     */
    private void handleGetSpecifiedPkgWatchfacesRsp(TwsMsg oMsg, Device oDeviceFrom) {
        WatchfaceGetAllRsp watchfaceGetAllRsp = new WatchfaceGetAllRsp();
        JceInputStream js = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        watchfaceGetAllRsp.readFrom(js);
        long rspId = watchfaceGetAllRsp.internalRespondHead.getCmdIdRespondTo();
        int reqType = watchfaceGetAllRsp.getReqType();
        ArrayList<WatchfaceItem> watchfaceItems = watchfaceGetAllRsp.getWatchfaceList();
        // Size is read before the device-id check, so an empty id still returns early with no
        // callback.
        int cnt = watchfaceItems.size();
        ArrayList<WatchfaceEntity> watchfaceEntityList = new ArrayList<>();

        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
        if (TextUtils.isEmpty(deviceId)) {
            QRomLog.d(TAG, "deviceId is empty");
            return;
        }
        for (int i = 0; i < cnt; i++) {
            WatchfaceItem watchfaceItem = watchfaceItems.get(i);
            // The received reqType is passed through, so icons are written only when the watch
            // replied with reqType 0.
            WatchfaceEntity watchfaceEntity = convertItemToData(reqType, deviceId, watchfaceItem);

            watchfaceEntityList.add(watchfaceEntity);
        }

        if (mWatchfaceRspListener != null) {
            mWatchfaceRspListener.onGetSpecifiedPkgWatchfacesRsp(rspId, reqType, watchfaceEntityList);
        }
    }

    /**
     * Copies name, version, in-use and default flags from the item and always sets canDelete to
     * false. For reqType 0 it writes the preview to the device's watchface directory as
     * pkgName.png and records that path. Null or empty bytes, or a name resolving outside the
     * directory, give an empty iconPath. For any other reqType, iconPath is never set.
     */
    private WatchfaceEntity convertItemToData(int reqType, String deviceId, WatchfaceItem watchfaceItem) {
        WatchfaceEntity watchfaceEntity = new WatchfaceEntity();
        String pkgName = watchfaceItem.getWatchfacePkgName();
        watchfaceEntity.setPkgName(pkgName);
        watchfaceEntity.setVersionCode(watchfaceItem.getWatchfaceVersionCode());
        watchfaceEntity.setWatchfaceName(watchfaceItem.getWatchfaceName());
        watchfaceEntity.setUse(watchfaceItem.getIsInUse());
        watchfaceEntity.setAssetDefault(watchfaceItem.getIsAssetDefault());
        watchfaceEntity.setCanDelete(false);

        //获取表盘时才需要处理表盘图片, 获取配置文件不需要处理
        if (reqType == 0) {
            byte[] iconBytes = watchfaceItem.getWatchfacePreviewByte();
            if (iconBytes != null && iconBytes.length != 0) {
                // For example, deviceId "abc" and pkgName "x.y" give iconDir = watchface base +
                // "abc/" and iconName "x.y.png".
                String iconDir = TheApplication.PRIVATE_STORAGE_DIRECTORY_WATCHFACE + deviceId + File.separator;
                String iconName = pkgName + ".png";
                // Checked before writing, so FileUtils.getFile is only called for a file that
                // resolves inside iconDir.
                if (isInsideDir(iconDir, iconName)) {
                    FileUtils.getFile(iconBytes, iconDir, iconName);
                    String iconPath = iconDir + iconName;
                    watchfaceEntity.setIconPath(iconPath);
                } else {
                    QRomLog.e(TAG, "icon file name is outside the watchface directory, set iconPath to empty string");
                    watchfaceEntity.setIconPath("");
                }
            } else {
                QRomLog.e(TAG, "iconBytes is null or length is 0, set iconPath to empty string");
                watchfaceEntity.setIconPath("");
            }
        }
        return watchfaceEntity;
    }

    /**
     * Passes the responded-to command id, error code and package-name list to the listener exactly
     * as decoded, without touching any stored icons.
     */
    private void handleDeleteWatchfacesRsp(TwsMsg oMsg, Device oDeviceFrom) {
        Log.d(TAG, "handleDeleteWatchfacesRsp");
        WatchfaceDeleteRsp watchfaceDeleteRsp = new WatchfaceDeleteRsp();
        JceInputStream js = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        watchfaceDeleteRsp.readFrom(js);
        long rspId = watchfaceDeleteRsp.getInternalRespondHead().CmdIdRespondTo;
        int errCode = watchfaceDeleteRsp.getEnumErrCode();
        ArrayList<String> pkgNameList = watchfaceDeleteRsp.getPkgNameList();
        if (mWatchfaceRspListener != null) {
            mWatchfaceRspListener.onDeleteWatchfacesRsp(rspId, errCode, pkgNameList);
        }
    }

    /**
     * Unlike the delete and get-all replies, the response id here comes from getRspMsgId rather
     * than the internal respond head.
     */
    private void handleReplaceWatchfaceRsp(TwsMsg oMsg, Device oDeviceFrom) {
        WatchfaceReplaceRsp watchfaceReplaceRsp = new WatchfaceReplaceRsp();
        JceInputStream js = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        watchfaceReplaceRsp.readFrom(js);
        long rspId = watchfaceReplaceRsp.getRspMsgId();
        int errCode = watchfaceReplaceRsp.getErrCode();
        String pkgName = watchfaceReplaceRsp.getPkgName();
        if (mWatchfaceRspListener != null) {
            mWatchfaceRspListener.onReplaceWatchfaceRsp(rspId, errCode, pkgName);
        }
    }

    /**
     * Performs the same per-item conversion as convertItemToData, written inline. The whole list
     * is then wrapped with the response id and reqType in one WatchfaceGetAllDealedRsp.
     */
    private void handleGetAllWatchfacesRsp(TwsMsg oMsg, Device oDeviceFrom) {
        Log.d(TAG, "handleGetAllWatchfacesRsp");
        WatchfaceGetAllRsp watchfaceGetAllRsp = new WatchfaceGetAllRsp();
        JceInputStream js = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        watchfaceGetAllRsp.readFrom(js);
        ArrayList<WatchfaceItem> watchfaceItems = watchfaceGetAllRsp.getWatchfaceList();

        long rspMsgId = watchfaceGetAllRsp.getInternalRespondHead().CmdIdRespondTo;
        int reqType = watchfaceGetAllRsp.getReqType();
        ArrayList<WatchfaceEntity> watchfaceEntityList = new ArrayList<>();

        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
        if (TextUtils.isEmpty(deviceId)) {
            QRomLog.d(TAG, "deviceId is empty");
            return;
        }
        // An empty item list still produces a callback, carrying an empty entity list.
        int cnt = watchfaceItems.size();
        for (int i = 0; i < cnt; i++) {
            WatchfaceItem watchfaceItem = watchfaceItems.get(i);
            WatchfaceEntity watchfaceEntity = new WatchfaceEntity();
            String pkgName = watchfaceItem.getWatchfacePkgName();
            watchfaceEntity.setPkgName(pkgName);
            watchfaceEntity.setVersionCode(watchfaceItem.getWatchfaceVersionCode());
            watchfaceEntity.setWatchfaceName(watchfaceItem.getWatchfaceName());
            watchfaceEntity.setUse(watchfaceItem.getIsInUse());
            watchfaceEntity.setAssetDefault(watchfaceItem.getIsAssetDefault());
            watchfaceEntity.setCanDelete(false);

            //获取表盘时才需要处理表盘图片, 获取配置文件不需要处理
            if (reqType == 0) {
                byte[] iconBytes = watchfaceItem.getWatchfacePreviewByte();
                if (iconBytes != null && iconBytes.length != 0) {
                    // Builds the same per-device directory and file name as convertItemToData, so
                    // both paths write icons to identical locations.
                    String iconDir = new StringBuilder().append(TheApplication.PRIVATE_STORAGE_DIRECTORY_WATCHFACE).append(deviceId).append(File.separator).toString();
                    String iconName = new StringBuilder().append(pkgName).append(".png").toString();
                    if (isInsideDir(iconDir, iconName)) {
                        FileUtils.getFile(iconBytes, iconDir, iconName);
                        String iconPath = new StringBuilder().append(iconDir).append(iconName).toString();
                        watchfaceEntity.setIconPath(iconPath);
                    } else {
                        QRomLog.e(TAG, "icon file name is outside the watchface directory, set iconPath to empty string");
                        watchfaceEntity.setIconPath("");
                    }
                } else {
                    QRomLog.e(TAG, "iconBytes is null or length is 0, set iconPath to empty string");
                    watchfaceEntity.setIconPath("");
                }
            }
            watchfaceEntityList.add(watchfaceEntity);
        }
        // The wrapper is built even when no listener is set; icons have already been written by
        // this point.
        WatchfaceGetAllDealedRsp watchfaceGetAllDealedRsp = new WatchfaceGetAllDealedRsp(rspMsgId, reqType, watchfaceEntityList);
        if (mWatchfaceRspListener != null) {
            mWatchfaceRspListener.onGetAllWatchfacesRsp(watchfaceGetAllDealedRsp);
        }
    }

    /**
     * Resolves both paths canonically, which removes ".." segments and follows symlinks. The
     * target must then start with the base plus a separator, so a sibling such as "abc2" never
     * matches base "abc". For example, fileName "../b.png" resolves to the parent directory and
     * returns false. An IOException during resolution also returns false.
     */
    private static boolean isInsideDir(String dir, String fileName) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir, fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Callbacks run synchronously on whichever thread called doCommand, after decoding and any
     * icon writes for that message.
     */
    public interface WatchfaceRspListener {
        void onReplaceWatchfaceRsp(long rspId, int errCode, String pkgName);
        void onGetAllWatchfacesRsp(WatchfaceGetAllDealedRsp watchfaceGetAllDealedRsp);
        void onDeleteWatchfacesRsp(long rspId, int errCode, ArrayList<String> pkgNameList);
        void onRecvGetAllWatchfaceReqFromWatch();
        void onInstallWatchfaceRsp(int errCode, long rspMsgId, WatchfaceEntity watchfaceEntity);
        void onGetSpecifiedPkgWatchfacesRsp(long rspId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList);
    }
}
