/*
 * Turns watchface messages arriving from the watch into phone-side events. doCommand picks a
 * handler by command id. Each handler decodes the JCE payload, starting at the message's content
 * offset, and converts WatchfaceItem records into WatchfaceEntity objects where needed. It then
 * passes the result to the single WatchfaceEventForwarder that WatchfaceManager installs. The
 * forwarder hands most events to the manager's WatchfaceCallback, logging and dropping them when
 * none is set, and sends install results to the manager's progress listeners instead. For type 0
 * results the handlers also write each preview icon as a PNG under a per-device folder and record
 * its path.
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
import com.tencent.tws.phoneside.framework.WatchInfoManager;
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

public class WatchfaceCommandHandler implements ICommandHandler {
    private final String logTag = getClass().getSimpleName();
    private volatile static WatchfaceCommandHandler instance;
    /**
     * Set when WatchfaceManager is constructed. Until then every handler still decodes its message
     * but forwards nothing.
     */
    private WatchfaceEventForwarder callback;

    public void setCallback(WatchfaceEventForwarder callback) {
        this.callback = callback;
    }

    private static Object lock = new Object();

    /**
     * The synchronized method and the inner lock both guard creation, so only one handler is ever
     * built. instance is volatile so that the unlocked null check sees a fully constructed object.
     */
    public static synchronized WatchfaceCommandHandler getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WatchfaceCommandHandler();
                }
            }
        }
        return instance;
    }

    /**
     * Adapts handler results to the manager. owner.callback is read at each call, so a callback
     * set later through WatchfaceManager.setCallback takes effect from the next event on.
     */
    public static class WatchfaceEventForwarder {
        final WatchfaceManager owner;

        WatchfaceEventForwarder(WatchfaceManager pInstance) {
            owner = pInstance;
        }

        public void onReplaceWatchfaceRsp(long rspMsgId, int errCode,
                                          String newWatchfacePkgName) {
            // With no callback registered, the event is only logged and then lost. Every method
            // here follows this pattern except onWatchfaceChanged.
            if (owner.callback == null) {
                QRomLog.w("WatchfaceManagerBusiness",
                        "onReplaceWatchfaceRsp rspMsgId = " + rspMsgId
                                + ", errCode = " + errCode
                                + ", pkgName = " + newWatchfacePkgName);
            } else {
                owner.callback.onReplaceWatchfaceRsp(rspMsgId, errCode, newWatchfacePkgName);
            }
        }

        public void onWatchfaceChanged(int errCode, long rspMsgId,
                                       WatchfaceEntity watchfaceEntity) {
            // Install results skip the callback and go to every progress listener registered with
            // WatchfaceManager, with no null check on owner.
            owner.dispatchWatchfaceEvent(errCode, rspMsgId, watchfaceEntity);
        }

        public void onGetSpecifiedWatchfacesRsp(long rspMsgId, int reqType, ArrayList<WatchfaceEntity> watchfaceEntityList) {
            if (owner.callback == null) {
                QRomLog.w("WatchfaceManagerBusiness", "onGetSpecifiedPkgWatchfacesRsp rspMsgId = " + rspMsgId + ", reqType = " + reqType + ", watchfaceEntityList = " + watchfaceEntityList);
            } else {
                owner.callback.onGetSpecifiedWatchfacesRsp(rspMsgId, reqType, watchfaceEntityList);
            }
        }

        /**
         * Unpacks the list result into the three arguments the callback takes. When no callback is
         * set, the whole result object is logged instead.
         */
        public void onGetAllWatchfacesRsp(WatchfaceListResult watchfaceGetAllDealedRsp) {
            long msgId = watchfaceGetAllDealedRsp.getMsgId();
            int reqType = watchfaceGetAllDealedRsp.getReqType();
            ArrayList<WatchfaceEntity> resultList = watchfaceGetAllDealedRsp.getWatchfaceList();
            if (owner.callback == null) {
                QRomLog.w("WatchfaceManagerBusiness", "onGetAllWatchfacesRsp watchfaceGetAllDealedRsp = " + watchfaceGetAllDealedRsp);
            } else {
                owner.callback.onGetAllWatchfacesRsp(msgId, reqType, resultList);
            }
        }

        public void onDeleteWatchfacesRsp(long rspMsgId, int errCode,
                                          ArrayList<String> failedToDeletePkgName) {
            if (owner.callback == null) {
                QRomLog.w("WatchfaceManagerBusiness",
                        "onDeleteWatchfacesRsp rspMsgId = " + rspMsgId
                                + ", errCode = " + errCode + ", pkgNameList = " + failedToDeletePkgName);
            } else {
                owner.callback.onDeleteWatchfacesRsp(rspMsgId, errCode, failedToDeletePkgName);
            }
        }

        public void onRecvGetAllWatchfaceReqFromWatch(){
            if (owner.callback == null) {
                QRomLog.w("WatchfaceManagerBusiness", "onRecvGetAllWatchfaceReqFromWatch");
            } else {
                owner.callback.onRecvGetAllWatchfaceReq();
            }
        }
    }

    @Override
    public boolean doCommand(TwsMsg msg, Device dev) {
        // Each recognised command runs its handler synchronously on the calling thread. Unknown
        // commands fall through, and false is returned in every case, handled or not.
        switch (msg.cmd()) {

            // get all watchfaces response
            case MsgCmdDefine.CMD_GET_ALL_WATCHFACES_RSP:
                Log.d(logTag, "handleGetAllWatchfacesRsp");
                handleGetAllWatchfacesRsp(msg);
                break;
            // delete watchfaces response
            case MsgCmdDefine.CMD_DELETE_WATCHFACES_RSP:
            {
                Log.d(logTag, "handleDeleteWatchfacesRsp");
                handleDeleteWatchfacesRsp(msg);
            }
                break;
            // replace watchface response
            case MsgCmdDefine.CMD_REPLACE_WATCHFACE_RSP:
                handleReplaceWatchfaceRsp(msg);
                break;
            // get specified watchfaces response
            case MsgCmdDefine.CMD_GET_SPECIFIED_PKG_WATCHFACES_RSP:
                handleGetSpecifiedWatchfacesRsp(msg);
                break;
            // install watchface response
            case MsgCmdDefine.CMD_INSTALL_WATCHFACE_RSP:
                handleWatchfaceInstallRsp(msg);
                break;
            // watch asks the phone to fetch all watchfaces
            case MsgCmdDefine.CMD_WATCH_NOTIFY_PHONE_TO_GET_WATCHFACES:
                handleWatchNotifyPhoneToGetWatchfacesReq(msg);
                break;

        }
        return false;
    }

    /**
     * Decodes specified-package responses with the get-all response format. If the cached watch
     * device id is empty, the response is dropped before any entity is built and the callback is
     * never called.
     */
    private void handleGetSpecifiedWatchfacesRsp(TwsMsg msg) {

        ArrayList<WatchfaceEntity> realListData;
        String deviceId;

        final WatchfaceGetAllRsp getAllRsp = new WatchfaceGetAllRsp();
        final JceInputStream jceInputStream = new JceInputStream(msg.msgByte(),
                msg.startPosOfContent());
        getAllRsp.readFrom(jceInputStream);
        // msgId is the id of the command this response answers, read from the response head.
        final long msgId = getAllRsp.internalRespondHead.getCmdIdRespondTo();
        final int reqType = getAllRsp.getReqType();
        ArrayList<WatchfaceItem> watchfaceItems = getAllRsp.getWatchfaceList();
        int size = watchfaceItems.size();

        realListData = new ArrayList<>();
        deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;

        if(TextUtils.isEmpty(deviceId)) {
            QRomLog.d(logTag, "deviceId is empty");
            return;
        }
        WatchfaceEntity entity;
        for (int i = 0; i < size; i++) {
            entity = buildWatchfaceEntity(reqType, deviceId, watchfaceItems.get(i));
            realListData.add(entity);
        }
        if (callback != null) {
            callback.onGetSpecifiedWatchfacesRsp(msgId, reqType, realListData);
        }
    }

    /**
     * Copies one item's package, version, name and in-use flag onto a new entity, fills the
     * updatable flag from the item's asset-default flag, and marks the entity as not installing.
     * Only reqType 0 touches iconPath: a non-empty preview is written as watchfaceIconDir +
     * deviceId + separator + pkgName + ".png" and that path is stored; otherwise iconPath becomes
     * an empty string. For any other reqType, iconPath isn't set here.
     */
    private WatchfaceEntity buildWatchfaceEntity(int reqType, String deviceId, WatchfaceItem watchfaceItem) {
        WatchfaceEntity entity;
        entity = new WatchfaceEntity();
        final String pkgName = watchfaceItem.getWatchfacePkgName();
        entity.packageName = pkgName;
        entity.versionCode = watchfaceItem.getWatchfaceVersionCode();
        entity.setWatchfaceName(watchfaceItem.getWatchfaceName());
        entity.setUsing(watchfaceItem.getIsInUse());
        entity.setUpdatable(watchfaceItem.getIsAssetDefault());
        entity.installing = false;
        if (reqType == 0) {
            byte[] iconBytes = watchfaceItem.getWatchfacePreviewByte();
            final String iconDir = TheApplication.watchfaceIconDir + deviceId + File.separator;
            // create local file
            if (iconBytes != null && iconBytes.length != 0) {
                // The file name is built from a package name decoded from the message, so it is
                // checked before writing. For example, a package name of "../x" resolves outside
                // iconDir, fails the check and leaves iconPath empty.
                if (isInsideDir(iconDir, pkgName + ".png")) {
                    FileUtils.getFile(iconBytes, iconDir, pkgName + ".png");
                    entity.iconPath = iconDir + pkgName + ".png";
                } else {
                    QRomLog.e(logTag, "icon file name is outside icon dir, set iconPath to empty string");
                    entity.iconPath = "";
                }
            } else {
                QRomLog.e(logTag, "iconBytes is null or length is 0, set iconPath to empty string");
                entity.iconPath = "";
            }
        }
        return entity;
    }

    /**
     * Resolves both paths with getCanonicalPath, which collapses ".." segments, and accepts only a
     * target that starts with the base plus a separator. The directory itself therefore fails, and
     * so does a sibling such as "/a/icons2/x.png" against base "/a/icons". Any IOException during
     * resolution counts as outside.
     */
    private static boolean isInsideDir(String dir, String fileName) {
        try {
            String base = new File(dir).getCanonicalPath();
            String target = new File(dir + fileName).getCanonicalPath();
            return target.startsWith(base + File.separator);
        } catch (IOException e) {
            return false;
        }
    }

    /**
     * Performs the same per-item conversion as buildWatchfaceEntity, written inline, then wraps
     * the list in a WatchfaceListResult together with the answered message id and the reqType. An
     * empty cached device id drops the whole response.
     */
    private void handleGetAllWatchfacesRsp(TwsMsg msg) {
        final WatchfaceGetAllRsp getAllRsp = new WatchfaceGetAllRsp();
        final JceInputStream jceInputStream = new JceInputStream(msg.msgByte(),
                msg.startPosOfContent());
        getAllRsp.readFrom(jceInputStream);
        ArrayList<WatchfaceItem> watchfaceItemList = getAllRsp.getWatchfaceList();
        final long msgId = getAllRsp.getInternalRespondHead().CmdIdRespondTo;

        // 处理回复，本地化表盘信息，设置资源路径
        int reqType = getAllRsp.getReqType();
        ArrayList<WatchfaceEntity> listData = new ArrayList<>();
        String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;

        if(TextUtils.isEmpty(deviceId)) {
            QRomLog.d(logTag, "deviceId is empty");
            return;
        }
        int size = watchfaceItemList.size();
        for (int i = 0; i < size; i++) {
            WatchfaceItem watchfaceItem = watchfaceItemList.get(i);
            WatchfaceEntity entity = new WatchfaceEntity();
            final String pkgName = watchfaceItem.getWatchfacePkgName();
            entity.packageName = pkgName;
            entity.versionCode = watchfaceItem.getWatchfaceVersionCode();
            entity.setWatchfaceName(watchfaceItem.getWatchfaceName());
            entity.setUsing(watchfaceItem.getIsInUse());
            entity.setUpdatable(watchfaceItem.getIsAssetDefault());
            entity.installing = false;
            if (reqType == 0) {
                byte[] iconBytes = watchfaceItem.getWatchfacePreviewByte();
                final String iconDir = TheApplication.watchfaceIconDir + deviceId + File.separator;
                // create local file
                if (iconBytes != null && iconBytes.length != 0) {
                    if (isInsideDir(iconDir, pkgName + ".png")) {
                        FileUtils.getFile(iconBytes, iconDir, pkgName + ".png");
                        entity.iconPath = iconDir + pkgName + ".png";
                    } else {
                        QRomLog.e(logTag, "icon file name is outside icon dir, set iconPath to empty string");
                        entity.iconPath = "";
                    }
                } else {
                    QRomLog.e(logTag, "iconBytes is null or length is 0, set iconPath to empty string");
                    entity.iconPath = "";
                }
            }
            listData.add(entity);
        }
        WatchfaceListResult watchfaceListResult = new WatchfaceListResult(msgId, reqType, listData);
        if (callback != null) {
            callback.onGetAllWatchfacesRsp(watchfaceListResult);
        }
    }

    /**
     * Passes the watch's message id, error code and new package name through unchanged. Unlike the
     * list handlers, no device id check is made here.
     */
    private void handleReplaceWatchfaceRsp(TwsMsg msg) {
        final WatchfaceReplaceRsp rspResult = new WatchfaceReplaceRsp();

        final JceInputStream jceInputStream = new JceInputStream(msg.msgByte(),
                msg.startPosOfContent());
        rspResult.readFrom(jceInputStream);
        final long rspMsgId = rspResult.getRspMsgId();
        final int errCode = rspResult.getErrCode();
        final String newWatchfacePkgName = rspResult.getPkgName();
        if (callback != null) {
            callback.onReplaceWatchfaceRsp(rspMsgId, errCode, newWatchfacePkgName);
        }
    }

    /**
     * The answered message id, the error code and the package list from the response are forwarded
     * as they are, with no device id check.
     */
    private void handleDeleteWatchfacesRsp(TwsMsg msg) {
        final WatchfaceDeleteRsp deleteRsp = new WatchfaceDeleteRsp();
        final JceInputStream jceInputStream = new JceInputStream(msg.msgByte(),
                msg.startPosOfContent());
        deleteRsp.readFrom(jceInputStream);
        long rspMsgId = deleteRsp.getInternalRespondHead().CmdIdRespondTo;
        int errCode = deleteRsp.getEnumErrCode();
        ArrayList<String> pkgNameList = deleteRsp.getPkgNameList();
        if (callback != null) {
            callback.onDeleteWatchfacesRsp(rspMsgId, errCode, pkgNameList);
        }
    }

    /**
     * Always builds the entity with reqType 0, so a non-empty preview icon is saved to disk just
     * as in a full list request. The entity then reaches the progress listeners through
     * onWatchfaceChanged, whose argument order puts errCode before rspMsgId.
     */
    private void handleWatchfaceInstallRsp(TwsMsg msg) {
        WatchfaceInstallRsp rsp = new WatchfaceInstallRsp();
        final JceInputStream jceInputStream = new JceInputStream(msg.msgByte(),
                msg.startPosOfContent());
        rsp.readFrom(jceInputStream);
        int errCode = rsp.getErrCode();
        long rspMsgId = rsp.getRspMsgId();
        WatchfaceItem watchfaceItem = rsp.getWatchfaceItem();
        String deviceId = WatchInfoManager.getInstance().getCachedWatchInfo().m_strDevId;

        // Without a cached device id, nothing is built or dispatched, so the listeners never see
        // this install result.
        if(TextUtils.isEmpty(deviceId)) {
            QRomLog.d(logTag, "deviceId is empty");
            return;
        }
        WatchfaceEntity watchfaceEntity = buildWatchfaceEntity(
                0,
                deviceId, watchfaceItem);
        if (callback != null) {
            callback.onWatchfaceChanged(errCode, rspMsgId, watchfaceEntity);
        }
    }
    /**
     * Only a request of type 2 is forwarded as the watch asking the phone to refetch. Any other
     * type is logged and ignored, and nothing is sent back from here.
     */
    private void handleWatchNotifyPhoneToGetWatchfacesReq(TwsMsg msg) {
        final WatchfaceReq req = new WatchfaceReq();
        final JceInputStream inputStream = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
        req.readFrom(inputStream);
        int reqType = req.getReqType();
        if(reqType != 2){
            QRomLog.d(logTag,"handleWatchNotifyPhoneToGetWatchfacesReq, reqType is not this type");
            return;
        }
        QRomLog.d(logTag,"handleWatchNotifyPhoneToGetWatchfacesReq");
        if (callback != null) {
            callback.onRecvGetAllWatchfaceReqFromWatch();
        }
    }
}
