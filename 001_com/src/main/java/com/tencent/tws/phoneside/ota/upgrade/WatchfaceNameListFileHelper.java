/*
 * Builds a list of the user's installed, non-built-in watch faces whose package names appear in
 * the old-to-new name table, writes the mapped names with an .apk suffix to a file on external
 * storage, and sends that file to the watch. The work happens only for the vendor and model
 * matched in isZteP802W10 whose watch ROM version is below VERSION; otherwise the caller is told
 * at once that the transfer is complete. performBackupWatchfaceList decides whether to run, starts
 * a worker HandlerThread and posts one message. The worker builds the file and starts the
 * transfer. The transfer listener methods, filtered by mSendFileId, report back through mCallback
 * and tear the worker down on success.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.support.v4.util.ArrayMap;
import android.text.TextUtils;

import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.db.MyAppAndWatchfaceDao;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.model.MarketMinVersionConvertUtil;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import java.io.File;
import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * 解决表盘相关升级的历史问题
 * 1、"com.tencent.tws.watchfacesportsred" -> "com.tencent.tws.watchface.sportsred"
 * 2、"com.tencent.tws.watchface.blueearth" -> "com.tencent.tws.watchface.buleearth"
 * 3、"com.tencent.tws.watchfaceironwheel" -> "com.tencent.tws.watchface.ironwheel"
 */
public class WatchfaceNameListFileHelper implements Handler.Callback, FileTransferListener{
    private final static String TAG = "WatchfaceNameListFileHelper";
    private static final String SUFFIX = ".apk";
    private static final String TOS_PATH = "TOS_bak";
    private static final String FILE_NAME = "TOS.xml";
    /**
     * Computed once at class load as the external storage directory plus tws/TOS_bak/TOS.xml; the
     * same path is used both for writing the list and for sending it.
     */
    private static final String DM_PATH = Environment.getExternalStorageDirectory().getAbsolutePath()
            + File.separator + "tws" + File.separator + TOS_PATH + File.separator + FILE_NAME;

    /**
     * Keys are package names as stored in the watch face database; values are the names written to
     * the file. Some entries map a name to itself so that package is still listed, and any package
     * that is not a key is left out of the file.
     */
    private static final ArrayMap<String, String> OLD_NEW_WATCHFACE_NAME_LIST;
    private static final String ZTE_VC = "ZTE";
    private static final String ZTE_MODEL = "P802W10";
    /**
     * Compared with the watch ROM version derived in shouldBackupWatchfaceList; a watch at or
     * above this value skips the backup.
     */
    private static final float VERSION =  1.3f;
    /**
     * Replaced on every performBackupWatchfaceList call, so only the latest caller hears the
     * result of a transfer.
     */
    private Callback mCallback;
    /**
     * Null means no worker thread exists and this object is not registered as transfer listener;
     * initHandler sets it and onTransferComplete clears it.
     */
    private HandlerThread mHandlerThread;
    private static final int WHAT_WRITE_LIST_TO_FILE = 0x01;
    private Handler mWorkHandler;
    /**
     * Sequence id of the most recent sendFile request; listener events carrying any other id are
     * ignored.
     */
    private long mSendFileId;

    static{
        OLD_NEW_WATCHFACE_NAME_LIST = new ArrayMap<String, String>();
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.blue", "com.tencent.tws.watchface.blue");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.black", "com.tencent.tws.watchface.black");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.mechanical", "com.tencent.tws.watchface.mechanical");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacecolorwhite", "com.tencent.tws.watchface.colorwhite");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacecolor", "com.tencent.tws.watchface.facecolor");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.blueearth", "com.tencent.tws.watchface.buleearth");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.bluecircle", "com.tencent.tws.watchface.bluecircle");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacecolorballs", "com.tencent.tws.watchface.colorballs");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacesportsred", "com.tencent.tws.watchface.sportsred");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.summer", "com.tencent.tws.watchface.summer");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfaceironwheel", "com.tencent.tws.watchface.ironwheel");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.whale", "com.tencent.tws.watchface.whale");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacecomma", "com.tencent.tws.watchface.comma");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacecolorfullife", "com.tencent.tws.watchface.colorfulLife");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.magiccircle", "com.tencent.tws.watchface.magiccircle");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tos.watchfacezen", "com.tencent.tws.watchface.zen");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.meihu", "com.tencent.tws.watchface.meihu");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.noco", "com.tencent.tws.watchface.noco");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfaceiron", "com.tencent.tws.watchface.iron");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfaceearthwarm", "com.tencent.tws.watchface.earthwarm");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.teastyle", "com.tencent.tws.watchface.teastyle");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.tomato", "com.tencent.tws.watchface.tomato");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.moon", "com.tencent.tws.watchface.moon");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacekui", "com.tencent.tws.watchface.kui");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.sail", "com.tencent.tws.watchface.sail");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.leaflooper", "com.tencent.tws.watchface.leaflooper");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchface.hiyellow", "com.tencent.tws.watchface.hiyellow");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacecat", "com.tencent.tws.watchface.cat");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacewindwill", "com.tencent.tws.watchface.windwill");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfaceouter", "com.tencent.tws.watchface.outer");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacefish", "com.tencent.tws.watchface.fish");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacespider", "com.tencent.tws.watchface.spider");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacebird", "com.tencent.tws.watchface.bird");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacecospla", "com.tencent.tws.watchface.cospla");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacesports", "com.tencent.tws.watchface.sports");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfaceblackfashion", "com.tencent.tws.watchface.blackfashion");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfaceblacksimple", "com.tencent.tws.watchface.blacksimple");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacegold", "com.tencent.tws.watchface.gold");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.tws.watchfacechinesestyle", "com.tencent.tws.watchface.chinastyle");

        OLD_NEW_WATCHFACE_NAME_LIST.put("com.zte.watchface.black", "com.tencent.zte.watchface.black");
        OLD_NEW_WATCHFACE_NAME_LIST.put("com.zte.watchface.white", "com.tencent.zte.watchface.white");

        OLD_NEW_WATCHFACE_NAME_LIST.put("com.tencent.watch_panel_autumn", "com.tencent.androidwear.autumn");
    }

    /**
     * Results arrive either straight from performBackupWatchfaceList when no backup is needed, or
     * later from the transfer listener methods.
     */
    public interface Callback{
        void onWatchfaceListTransferComplete();
        void onWatchfaceListTransferError();
    }

    public static WatchfaceNameListFileHelper getInstance(){
        return SingletonHolder.INSTANCE;
    }

    /**
     * The holder class is initialised on the first getInstance call, and JVM class initialisation
     * creates the single instance only once.
     */
    private static class SingletonHolder{
        private static WatchfaceNameListFileHelper INSTANCE = new WatchfaceNameListFileHelper();
    }

    private WatchfaceNameListFileHelper(){

    }

    /**
     * Builds the worker only while mHandlerThread is null, so repeated calls reuse it; registering
     * this object as transfer listener here lets sendFile results come back to it. After
     * onTransferComplete clears the fields, the next call creates a new thread and registers
     * again.
     */
    private void initHandler(){
        if (null == mHandlerThread){
            mHandlerThread = new HandlerThread(TAG);
            mHandlerThread.start();
            mWorkHandler = new Handler(mHandlerThread.getLooper(), this);
            FileTransferManager.getInstance().setFileTransferListener(this);
        }
    }

    /**
     * The callback is stored before the check so that both the immediate branch and later transfer
     * events notify this caller; posting the message moves the database and file work onto the
     * worker thread.
     */
    public void performBackupWatchfaceList(Callback callback){
        mCallback = callback;
        QRomLog.i(TAG, "performBackupWatchfaceList callback = " + callback);
        if (shouldBackupWatchfaceList()){
            initHandler();
            mWorkHandler.obtainMessage(WHAT_WRITE_LIST_TO_FILE).sendToTarget();
        }else{
            if (null != mCallback){
                mCallback.onWatchfaceListTransferComplete();
            }
        }
    }

    /**
     * Both this check and isZteP802W10 read the QUA string of the last connected watch.
     */
    private static boolean shouldBackupWatchfaceList(){
        boolean should = false;
        if (isZteP802W10()){
            WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
            String watchQua = watchDeviceInfo.m_strQua;
            String vn = MarketMinVersionConvertUtil.getValue("VN", watchQua);
            // Keeps the first two characters of the VN value, so vn must have at least two
            // characters here.
            String vnStr = vn.substring(0 , 2);
            QRomLog.v(TAG, "shouldCreateWatchfaceList watchQua = " + watchQua
                    +", vn = " + vn + ", vnStr = " + vnStr);
            // If the conversion returns 12 for vnStr, 12 / 10f gives 1.2, which is below 1.3, so
            // should becomes true; a result of 13 gives 1.3, which is not below VERSION, so no
            // backup.
            float currentWatchRomVersion = MarketMinVersionConvertUtil.convertMinRomVerString(vnStr) / 10f;
            QRomLog.i(TAG, "currentWatchRomVersion = " + currentWatchRomVersion + ", VERSION = " + VERSION);
            if (currentWatchRomVersion < VERSION){
                should = true;
            }
        }
        return  should;
    }

    /**
     * Reads the VC and MO fields from the QUA string and compares them case-insensitively with
     * ZTE_VC and ZTE_MODEL; both must match.
     */
    private static boolean isZteP802W10(){
        WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
        String watchQua = watchDeviceInfo.m_strQua;
        String vc = MarketMinVersionConvertUtil.getValue("VC", watchQua);
        String mo = MarketMinVersionConvertUtil.getValue("MO", watchQua);
        QRomLog.v(TAG, "vc = " + vc + ", mo = " + mo);
        return (ZTE_VC.equalsIgnoreCase(vc) && ZTE_MODEL.equalsIgnoreCase(mo));
    }

    /**
     * Runs on the worker thread; returning false lets the Handler fall through to its own
     * handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        int what = msg.what;
        switch (what){
            case WHAT_WRITE_LIST_TO_FILE:
                getListAndWriteToFile();
                break;
        }
        return false;
    }

    private void getListAndWriteToFile(){
        String deviceId = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo().m_strDevId;
        // With an empty device id nothing is written or sent and no callback is invoked.
        if (TextUtils.isEmpty(deviceId)){
            QRomLog.d(TAG, "deviceId is empty");
        }else{
            ArrayList<WatchfaceEntity> watchfaceList = new MyAppAndWatchfaceDao().getMyWatchfaceInfos(GlobalObj.g_appContext, deviceId);
            List<String> contentList = new ArrayList<String>();
            // Null entries and built-in asset entries are skipped, as are packages that are not
            // keys in the table; a key whose value is a.b.c adds the line a.b.c.apk.
            for (WatchfaceEntity watchfaceEntity: watchfaceList){
                //去除系统内置表盘
                if (null == watchfaceEntity || watchfaceEntity.isAssetDefault()){
                    continue;
                }else{
                    String pkgName = watchfaceEntity.getPkgName();
                    if (OLD_NEW_WATCHFACE_NAME_LIST.containsKey(pkgName)){
                        String newVersionPackageName = OLD_NEW_WATCHFACE_NAME_LIST.get(pkgName);
                        newVersionPackageName = newVersionPackageName + SUFFIX;
                        QRomLog.i(TAG, "newVersionPackageName = " +newVersionPackageName);
                        contentList.add(newVersionPackageName);
                    }
                }
            }
            // A single space is written when nothing matched, so a file is still produced and sent
            // to the watch.
            if (contentList.size() == 0){
                FileUtils.writeFile(DM_PATH, " ");
                QRomLog.v(TAG, "contentList size = 0");
            }else{
                FileUtils.writeFile(DM_PATH, contentList);
            }

            performSendtoWatch();
        }

    }

    private void performSendtoWatch(){
        // A fresh id is stored before sendFile is called so listener events for this request
        // already match mSendFileId.
        mSendFileId = SeqGenerator.getInstance().genSeq();
        int ret = FileTransferManager.getInstance().sendFile(mSendFileId, DM_PATH, null);
        QRomLog.d(TAG, "performSendtoWatch ret = " + ret + ", mSendFileId = " + mSendFileId + ", DM_PATH = " + DM_PATH);
        // Only a return of -1 is reported as an immediate error; any other value waits for the
        // listener events, and the worker thread stays running either way.
        if (ret == -1){
            if (null != mCallback){
                mCallback.onWatchfaceListTransferError();
            }
        }
    }

    @Override
    public void onTransferError(long requestId, String fileName, int errorCode) {
        // Reports the error to the caller but, unlike completion, neither unregisters the listener
        // nor stops the worker.
        if (mSendFileId == requestId){
            QRomLog.d(TAG, "onTransferError requestId = " + requestId +  "fileName = " + fileName + ", errorCode = " + errorCode);
            if (null != mCallback){
                mCallback.onWatchfaceListTransferError();
            }
        }
    }

    @Override
    public void onTransferComplete(long requestId, String filePath) {
        // After notifying the caller, unregisters the listener and quits the worker safely so
        // pending messages finish; nulling the fields makes the next initHandler call start over.
        if (mSendFileId == requestId){
            QRomLog.d(TAG, "onTransferComplete requestId = " + requestId + ", filePath = " + filePath);
            if (null != mCallback){
                mCallback.onWatchfaceListTransferComplete();
            }
            FileTransferManager.getInstance().unRegisterTransferListener(this);
            if (null != mHandlerThread){
                mHandlerThread.quitSafely();
                mHandlerThread = null;
                mWorkHandler = null;
            }
        }
    }

    @Override
    public void onTransferCancel(long requestId, int reason) {
        // Cancellation is only logged; no callback is invoked for it.
        if (mSendFileId == requestId){
            QRomLog.v(TAG, "onTransferCancel requestId = " + requestId + ", reason = " + reason);
        }

    }

    @Override
    public void onTransferProgress(long requestId, String fileName, long progress) {
        // Progress is only logged for the current request.
        if (mSendFileId == requestId){
            QRomLog.v(TAG, "onTransferProgress requestId = " + requestId
                    + ", progress = " + progress + ", fileName = " + fileName);
        }

    }
}
