/*
 * Handles application-management commands exchanged with another device: it sends install, delete
 * and app-list requests, and it services the matching incoming messages. Callers use the single
 * instance from getInstance. Its constructor starts a HandlerThread, and that thread's Handler
 * later posts app-info replies. The constructor also builds the executor that performs local
 * installs and uninstalls. doCommand decodes each incoming message by command code and passes it
 * to a handler. That handler either does the local work and replies through AppMgrCommandManager,
 * or hands the result to the registered AppEventListener. Outgoing requests return an id or a
 * negative status, so callers can match later listener callbacks.
 */
package com.tencent.tws.packagemanager;

import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.packagemanager.module.AppInstallRequest;
import com.tencent.tws.packagemanager.module.AppInstallResponse;
import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.packagemanager.module.AppMgrRequest;
import com.tencent.tws.packagemanager.module.AppMgrResponse;
import com.tencent.tws.packagemanager.module.FetchAppInfoRequest;
import com.tencent.tws.packagemanager.module.FetchAppInfoResponse;
import com.tencent.tws.packagemanager.reflection.PackageParserUtils;
import com.tencent.tws.pipe.ReceiverPack;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.util.ApplicationUtil;
import com.tencent.tws.util.BytesUtil;
import com.tencent.tws.util.SeqGenerator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qrom.component.log.QRomLog;

public class ApplicationManagerCore implements ICommandHandler{

    private final String TAG = ApplicationManagerCore.class.getSimpleName();

    /**
     * Callback target for install, delete, query and fetch results. When it is null, those results
     * are only logged or dropped.
     */
    private AppEventListener appEventListener;
    /**
     * Values for iconFlag. Without icons, FetchInstalledAppTask sends the whole list in one
     * response. With icons, it splits the list into batches. Any other value sends nothing.
     */
    public static final int FLAG_WITHOUT_ICON = 0;
    public static final int FLAG_WITH_ICON = 1;

    /**
     * Scope of a fetch request. The public fetch methods pick it from whether a package-name list
     * is supplied.
     */
    public static final int FLAG_ALL_APPS = 0;
    public static final int FLAG_PARTICAL_APPS = 1;

    private final int MAX_COUNT = 10;
    ExecutorService executor = Executors.newCachedThreadPool();

    /**
     * mHandler is created only when the thread's looper is available. sendAppInfoResponse posts
     * every fetch reply to it.
     */
    HandlerThread mWorkThread;
    Handler mHandler;

    ApplicationManagerBinder mBinder = new ApplicationManagerBinder();

    /**
     * Lazily created singleton. INSTANCE_LOCK guards creation.
     */
    private static ApplicationManagerCore INSTANCE = null;
    private static Object INSTANCE_LOCK = new Object();

    /**
     * Stays null if its constructor throws. The install and delete handlers then answer with -1.
     */
    ApplicationManagerExecutor mApplicationManagerExecutor;

    /**
     * Double-checked creation: only the first call builds the instance and starts the worker
     * thread. Later calls return the same object.
     */
    public static ApplicationManagerCore getInstance(){
        if (INSTANCE == null) {
            synchronized(INSTANCE_LOCK) {
                if (INSTANCE == null) {
                    INSTANCE = new ApplicationManagerCore();
                }
            }
        }

        return INSTANCE;
    }

    private ApplicationManagerCore(){
        initCompotents();
    }

    /**
     * The thread is started before getLooper is called, because HandlerThread hands out its looper
     * only after it starts running. The executor is built from GlobalObj.g_appContext, so that
     * context is read at first construction.
     */
    protected void initCompotents(){
        mWorkThread = new HandlerThread(TAG);
        mWorkThread.start();
        if(mWorkThread.getLooper() != null){
            mHandler = new Handler(mWorkThread.getLooper());
        }

        try{
            mApplicationManagerExecutor = new ApplicationManagerExecutor(GlobalObj.g_appContext);
        } catch (SecurityException e) {
            e.printStackTrace();
        } catch (NoSuchMethodException e) {
            e.printStackTrace();
        }

    }

    @SuppressWarnings("deprecation")
    protected void onDataReceived(byte[] buffer) {
        int bufferLenght = buffer.length;
        QRomLog.d(TAG, "onDataReceived()");
        QRomLog.d(TAG, "get buffer lenght = " + bufferLenght);

        int type = getCmdType(buffer);
        if (type != 0) {
            int lenght = getCmdLenght(buffer);

            if (lenght <= 0) {
                QRomLog.e(TAG, "parse package lenght failed: lenght = 0;");
                return;
            } else if (lenght > bufferLenght) {
                QRomLog.e(TAG, "parse package lenght failed: wrong lenght;");
                return;
            }

            BytesUtil.readBytes(buffer, 8, lenght);

            QRomLog.d(TAG, "get cmd type = " + type + " and len = " + lenght);

            switch (type) {
                case 4:{
                    QRomLog.d(TAG, "TWM_FT_TYPE_FETCH_APP_INFO_RESPONSE");
                    break;
                }
                case 1: {
                    QRomLog.d(TAG, "TWM_FT_TYPE_APK_INSTALL_REQUEST");
                    break;
                }
                case 2: {
                    QRomLog.d(TAG, "TWM_FT_TYPE_APK_INSTALL_RESPONSE");
                    break;
                }
                case 5:{
                    QRomLog.d(TAG, "File transfer request.");
                    break;
                }
                case 6:{
                    QRomLog.d(TAG, "File transfer reponse.");
                    break;
                }
                default:
                    QRomLog.e(TAG, "unkown app command type");
            }
        }
    }

    /**
     * Replaces any previous listener. The listener must be non-null, because toString is called on
     * it for the log.
     */
    public void setAppEventListener(AppEventListener listener) {
        QRomLog.d(TAG, "adding AppEventListener listener: " +listener.toString() + ", this = " + this);
        this.appEventListener = listener;
    }

    public void queryPackageByPath(String path) {
    }

    public void queryPackageByPackgeName(String packageName) {
    }

    /***
     * 安装应用
     * @param path       应用路径
     * @param mayNeedNegotiation  是否需要协商安装
     */
    public long installPackage(String path, boolean mayNeedNegotiation) {
        if (mayNeedNegotiation) {
            return sendInstallPackageRequest(path);
        } else {
            return sendExeInstallRequest(path);
        }
    }

    /**
     * The outcome arrives later through handleApkDeleteReponse and onPackageDeleted.
     */
    public void deletePackage(String packageName) {
        QRomLog.d(TAG, "installPackage():" + packageName);
        AppMgrCommandManager.sendDeletePackageRequest(packageName);
    }

    /**
     * 获取当前app列表
     * @param flag      0：不包括图标，1：包括图标
     * @return
     */
    public long fetchAppInfo(int flag) {
        return fetchAppInfoByPkgNames(null, flag);
    }

    /**
     * 获取包名为pkgNames中app的应用属性
     * @param pkgNames
     * @param flag
     * @return
     */
    public long fetchAppInfoByPkgNames(List<String> pkgNames, int flag) {
        // A null list selects FLAG_ALL_APPS and any non-null list selects FLAG_PARTICAL_APPS. The
        // receiving task still falls back to all apps when that list is empty.
        return fetchAppInfoByPkgNames(pkgNames, pkgNames == null ? FLAG_ALL_APPS : FLAG_PARTICAL_APPS, flag);
    }

    /**
     * The request id comes from SeqGenerator and is returned unless sendCmd reports -1.
     * onFetchAppInfoReceived later carries this id, so it ties the replies to the request.
     */
    private long fetchAppInfoByPkgNames(List<String> pkgNames, int reqMsgFlag, int iconFlag) {
        long reqId = SeqGenerator.getInstance().genSeq();
        FetchAppInfoRequest request = new FetchAppInfoRequest("fetch-appinfo-req", reqId, reqMsgFlag, pkgNames, iconFlag);
        long ret = AppMgrCommandManager.sendCmd(MsgCmdDefine.CMD_APP_FETCH_APP_REQ, request, null);
        return ret != -1 ? reqId : -1;
    }

    /**
     * 发送安装应用请求数据包
     * @param operateId
     * @return
     */
    private long sendExeInstallRequest(String operateId) {
        AppMgrRequest request = new AppMgrRequest("execute-installapp-req", operateId);
        return AppMgrCommandManager.sendRequest(request);
    }

    /**
     * 发送查询请求数据包
     * @param filePath anroid path
     * @return
     */
    private long sendInstallPackageRequest(String filePath) {
        QRomLog.d(TAG, "sendInstallPackageRequest: " + filePath + ", TheadId = " +Thread.currentThread().getId());
        long ret = 0;
        PackageParserUtils.PackageInfoLite pkg = PackageParserUtils.getPackageInfoLite(GlobalObj.g_appContext, filePath);
        if (pkg == null) {
            ret = -701L;
        } else {
            String packageName = pkg.getPackageName();
            int versionCode = pkg.getVersionCode();
            String certification = pkg.getCertification();

            AppInstallRequest installApkReq = new AppInstallRequest("appmgr-queryapp-req", filePath, packageName, versionCode, certification);
            ret = AppMgrCommandManager.sendInstallPackageRequest(installApkReq);
        }
        return ret;
    }

    /**
     * Needs more than 4 bytes. An exactly 4-byte buffer reads as type 0.
     */
    private int getCmdType(byte[] buffer) {
        int cmdType = 0;
        if (buffer.length > 4) {
            cmdType = BytesUtil.getInt(BytesUtil.readBytes(buffer, 0, 4));
        }
        return cmdType;
    }

    /**
     * Needs more than 8 bytes. Otherwise it returns 0, which the caller treats as an invalid
     * length.
     */
    private int getCmdLenght(byte[] buffer) {
        int lenght = 0;
        if (buffer.length > 8) {
            lenght = BytesUtil.getInt(BytesUtil.readBytes(buffer, 4, 4));
        }
        return lenght;
    }

    /**
     * Routes by message id to the delete or install result handler. Other ids are decoded and
     * ignored.
     */
    private void handleMgrResponse(JceInputStream is) {
        AppMgrResponse mResponse = new AppMgrResponse();
        mResponse.readFrom(is);
        QRomLog.d(TAG, String.format("got %s response.", mResponse.getMsgId()));
        String msgId = mResponse.getMsgId();

        QRomLog.d(TAG, "handleFTResponse() " + mResponse.getMsgId());
        if (msgId.equals("execute-deleteapp-rsp")) {
            handleApkDeleteReponse(mResponse);
        } else if(msgId.equals("execute-installapp-rsp")){
            handleApkInstallResponse(mResponse);
        }
    }

    /**
     * The file-name field carries a path for install and a package name for delete.
     * fetch-appinfo-req is only logged here, because fetch requests arriving under
     * CMD_APP_FETCH_APP_REQ go to handleFetchAppInfoRequest.
     */
    private void handleAppMgrRequest(JceInputStream is) {
        AppMgrRequest mRequest = new AppMgrRequest();
        mRequest.readFrom(is);
        QRomLog.d(TAG, String.format("got %s request.", mRequest.getMsgId()));
        String msgId = mRequest.getMsgId();

        if(msgId.equals("execute-installapp-req")) {
            QRomLog.d(TAG, String.format("Going to install %s", mRequest.getFileName()));
            handleInstallPackageRequest(mRequest.getFileName());
        } else if(msgId.equals("execute-deleteapp-req")) {
            handleDeletePackageRequest(mRequest.getFileName());
        } else if(msgId.equals("fetch-appinfo-req")){
            QRomLog.d(TAG, "msgId.equals(AppMgrContant.TWM_FT_MSGID_FETCH_APP_REQ)");
        }
    }

    /**
     * Runs the package query and optional icon loading in FetchInstalledAppTask, off the thread
     * that delivered the command.
     */
    private void handleFetchAppInfoRequest(JceInputStream is) {
        FetchAppInfoRequest request = new FetchAppInfoRequest();
        request.readFrom(is);
        FetchInstalledAppTask task = new FetchInstalledAppTask();
        task.execute(request);
    }

    /**
     * 处理应用安装请求
     * @param filePath
     */
    private void handleInstallPackageRequest(String filePath) {
        assert mApplicationManagerExecutor != null;
        int ret = -1;
        if(!TextUtils.isEmpty(filePath) && mApplicationManagerExecutor != null){
            try {
                ret = mApplicationManagerExecutor.install(filePath);
            } catch (IllegalArgumentException e) {
                e.printStackTrace();
                QRomLog.e(TAG, "IllegalArgumentException:" + e);
            } catch (IllegalAccessException e) {
                e.printStackTrace();
                QRomLog.e(TAG, "IllegalAccessException:" + e);
            } catch (InvocationTargetException e) {
                e.printStackTrace();
                QRomLog.e(TAG, "InvocationTargetException:" + e);
            }
        } else {
            QRomLog.e(TAG, "Illegal path or already exist exactly the same size file.");
        }

        AppMgrResponse response = null;
        if (ret < 0) {
            response = new AppMgrResponse("execute-installapp-rsp", filePath, 1, ret);
        } else {
            response = new AppMgrResponse("execute-installapp-rsp", filePath, 0, ret);
        }
        AppMgrCommandManager.sendCmd(MsgCmdDefine.CMD_APP_MRG_RSP, response, null);
    }

    /**
     * 处理查询应用信息请求
     * @param is
     */
    private void handleApkInstallRequest(JceInputStream is) {
        QRomLog.d(TAG, "handleApkInstallRequest()");
        AppInstallRequest request = new AppInstallRequest();
        request.readFrom(is);

        QRomLog.d(TAG, String.format("Get AppInstallRequest filepath = %s packageName = %s versionCode = %d, certification = %s",
                request.getFilePath(), request.getPackageName(), request.getVersionCode(), request.getCertification()));

        String packageName = request.getPackageName();
        int versionCode = request.getVersionCode();
        boolean isIntalled = ApplicationUtil.isPackageAlreadyInstalled(GlobalObj.g_appContext, packageName);
        boolean isCertificationMatched = true;
        int versionCodeMatch = 0;

        if (isIntalled) {
            // 获取本地app版本
            int oldVersion = ApplicationUtil.getVersionCodeByPackageName(GlobalObj.g_appContext, packageName);
            QRomLog.d(TAG,String.format("get installed app version code: %d", oldVersion));
            versionCodeMatch = getVersionCodeMatchInfo(versionCode, oldVersion);
            String localCer = ApplicationUtil.getCertificationInfoByPackageName(GlobalObj.g_appContext, packageName);

            QRomLog.d(TAG, "certification  ---> = " + localCer);
            // Counts as matched when there is no local certificate, or when the request carries
            // "Anon&Sample" in any letter case. Otherwise the two strings must be exactly equal.
            if (TextUtils.isEmpty(localCer) || "Anon&Sample".equalsIgnoreCase(request.getCertification())) {
                QRomLog.d(TAG, "not installed");
                isCertificationMatched = true;
            } else {
                isCertificationMatched = localCer.equals(request.getCertification());
            }

        }
        QRomLog.d(TAG,String.format("packageName = %s, isIntalled = %b, isCertificationMatched = %b, versionCodeMatched = %d", packageName, isIntalled, isCertificationMatched, versionCodeMatch));
        AppInstallResponse response = new AppInstallResponse("appmgr-queryapp-rsp", request.getFilePath(), packageName, isIntalled, isCertificationMatched, versionCodeMatch);
        Log.d(TAG, "------------------->"+ Thread.currentThread().getId());
        Log.d(TAG,TAG + " handleApkInstallRequest  " + toString());
        AppMgrCommandManager.sendCmd(MsgCmdDefine.CMD_APP_INSTALL_RSP,response, null);
        Log.d(TAG, "this is a test");
    }

    /**
     * Reports the install outcome to the listener, or drops it when no listener is set.
     */
    private void handleApkInstallResponse(AppMgrResponse mResponse) {
        if (appEventListener != null) {
            QRomLog.d(TAG, "handleApkInstallResponse");
            appEventListener.onPackageInstalled(mResponse.getFileName(), mResponse.getReason());
        }
    }

    /**
     * Reports the delete outcome to the listener, or drops it when no listener is set.
     */
    private void handleApkDeleteReponse(AppMgrResponse mResponse) {
        if (appEventListener != null) {
            QRomLog.d(TAG, "handleApkDeleteReponse()");
            appEventListener.onPackageDeleted(mResponse.getFileName(), mResponse.getReason());
        }
    }

    /**
     * Decodes the peer's reply to our install query. getVersion holds the 0/1/2 match code from
     * getVersionCodeMatchInfo.
     */
    private void handleApkInstallQueryResponse(JceInputStream is) {
        QRomLog.d(TAG, "handleApkInstallQueryResponse()");
        AppInstallResponse response = new AppInstallResponse();
        response.readFrom(is);
        String packageName = response.getPackageName();
        boolean isInstalled = response.getIsInstalled();
        int versionMatched = response.getVersion();
        boolean certificationMatched = response.getIsCertMatched();

        QRomLog.d(TAG, String.format("packageName = %s, isInstalled = %b, versionMatched = %d, certificationMatched = %b", packageName, isInstalled, versionMatched, certificationMatched));

        if (appEventListener != null) {
            appEventListener.onPackageInfoQuery(response.getFilePath(), isInstalled, versionMatched, certificationMatched);
        } else {
            Log.e(TAG, "appEventListener is null");
        }
    }

    /**
     * Called once per reply. With icons, a single fetch request can produce several callbacks
     * sharing the same reqId, one per batch.
     */
    private void handlleFetchAppInfoResponse(JceInputStream is) {
        QRomLog.d(TAG, "handlleFetchAppInfoResponse()");
        FetchAppInfoResponse response = new FetchAppInfoResponse();
        response.readFrom(is);

        QRomLog.d(TAG, "handlleFetchAppInfoResponse appEventListener this = " + this);
        if (appEventListener == null) {
            QRomLog.d(TAG, "handlleFetchAppInfoResponse appEventListener");
        } else {
            appEventListener.onFetchAppInfoReceived(response.getReqId(), response.getFlag(), response.getIconFlag(), response.getDeviceAppInfoList());
        }
    }

    // 0: equal, 2: newer than installed, 1: older than installed
    private int getVersionCodeMatchInfo(int newVersionCode, int oldVersionCode) {
        int result = 0;
        if (newVersionCode == oldVersionCode) {
            result = 0;
        } else if (newVersionCode > oldVersionCode) {
            result = 2;
        } else {
            result = 1;
        }
        return result;
    }

    /**
     * Only an uninstall result of 1 counts as success, which sends status 0. Every other value,
     * including -1 when the executor is missing, sends status 1. The raw result travels as the
     * reason.
     */
    private void handleDeletePackageRequest(String maybePackageName) {
        assert mApplicationManagerExecutor != null;
        int deleteRes = mApplicationManagerExecutor != null ? mApplicationManagerExecutor.uninstall(maybePackageName) : -1;
        int result = deleteRes == 1?
                0 :
                1;
        AppMgrResponse response = new AppMgrResponse("execute-deleteapp-rsp", maybePackageName, result, deleteRes);
        AppMgrCommandManager.sendCmd(MsgCmdDefine.CMD_APP_MRG_RSP,response, null);
    }

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        int msgType = oMsg.cmd();
        Log.d(TAG, TAG + " doCommand :" + msgType);
        int contentOffset = oMsg.startPosOfContent();
        byte[] data = oMsg.msgByte();
        JceInputStream is = new JceInputStream(data, contentOffset);

        switch (msgType) {
            case MsgCmdDefine.CMD_APP_INSTALL_REQ:{
                handleApkInstallRequest(is);
                break;
            }
            case MsgCmdDefine.CMD_APP_INSTALL_RSP:{
                handleApkInstallQueryResponse(is);
                break;
            }
            case MsgCmdDefine.CMD_APP_MGR_REQ:{
                handleAppMgrRequest(is);
                break;
            }
            case MsgCmdDefine.CMD_APP_MRG_RSP:{
                handleMgrResponse(is);
                break;
            }
            case MsgCmdDefine.CMD_APP_FETCH_APP_REQ:{
                handleFetchAppInfoRequest(is);
                break;
            }
            case MsgCmdDefine.CMD_APP_FETCH_APP_RSP:{
                handlleFetchAppInfoResponse(is);
                break;
            }
        }

        return false;
    }

    /**
     * Passes MESSAGE_RECEIVER payloads with a non-empty array to onDataReceived. A null pack and
     * other message codes are ignored.
     */
    public class PipeEventHandler extends Handler{
        public PipeEventHandler(Looper loop){
            super(loop);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            switch (msg.what) {
                case MessageConstant.MESSAGE_RECEIVER:
                    QRomLog.d(TAG, "=====================> MESSAGE_RECEIVER");
                    ReceiverPack dataPack = (ReceiverPack) msg.obj;
                    if (dataPack != null) {
                        byte[] data = dataPack.getArray();
                        QRomLog.d(TAG, String.format("got %d byte data", data.length));
                        if (data.length > 0) {
                            QRomLog.d(TAG, "get data from sender");
                            onDataReceived(data);
                        }
                    }
                    break;
            }

        }
    }


    /**
     * Builds the app list in the background, then hands each reply to mHandler for sending.
     */
    public class FetchInstalledAppTask extends AsyncTask<FetchAppInfoRequest, Void, Void>{

        @Override
        protected Void doInBackground(FetchAppInfoRequest... params) {
            FetchAppInfoRequest request = params[0];
            long reqId = request.getReqId();
            List<String> pkgName = request.getPkgName();
            int flag = request.getFlag();
            int iconFlag = request.getIconFlag();

            List<AppItemInfo> app = new ArrayList<>();

            // Only a partial request with a non-empty list limits the result to those packages.
            // Anything else returns every installed app.
            if (flag == FLAG_PARTICAL_APPS && pkgName != null && pkgName.size() > 0) {
                app = ApplicationUtil.getAppInfoByPackageNames(GlobalObj.g_appContext, pkgName, iconFlag);
            } else {
                app = ApplicationUtil.getInstallAppListInfo(GlobalObj.g_appContext, iconFlag);
            }

            if (iconFlag == FLAG_WITHOUT_ICON) {
                sendAppInfoResponse(reqId, app, flag, iconFlag);
            } else if(iconFlag == FLAG_WITH_ICON){
                sendAppInfoResponseBySpliting(reqId, app, flag, iconFlag);
            }
            return null;
        }

        /**
         * 发送请求的 app info
         * @param reqId
         * @param app
         * @param flag      请求的消息值
         * @param iconFlag       是否含有图标
         */
        private void sendAppInfoResponseBySpliting(long reqId, List<AppItemInfo> app, int flag, int iconFlag) {
            if (app.size() < 0) {
                QRomLog.e(TAG, "invalid result data. abort!!!");
                return;
            }

            int cnt = app.size();
            QRomLog.d(TAG, "app count = " + cnt);

            // Ten or fewer apps, including none, go out as a single response.
            if (cnt > 10) {
                int batch = cnt / 10;

                for (int i = 0; i <= batch; i++) {
                    List<AppItemInfo> subList;

                    if (i < batch) {
                        subList = app.subList(i * 10, i * 10 + 10);
                        QRomLog.d(TAG, "subList.size is : " + subList.size());
                    } else {
                        subList = app.subList(i * 10, cnt);
                        QRomLog.d(TAG, "subList.size is : " + subList.size());
                    }

                    sendAppInfoResponse(reqId, subList, flag, iconFlag);
                }
            } else {
                sendAppInfoResponse(reqId, app, flag, iconFlag);
            }
        }

        /**
         * Sending is posted to mHandler, so every fetch reply leaves from the worker thread in
         * posting order. toByteArray is called only to log the encoded size.
         */
        private void sendAppInfoResponse(long reqId, List<AppItemInfo> subList, int flag, int iconFlag) {
            final FetchAppInfoResponse response = new FetchAppInfoResponse("fetch-appinfo-rsp", reqId, subList, "", flag, iconFlag);
            if (response != null) {
                QRomLog.d(TAG, "after package FetchAppInfoResponse ： "
                        + response.toByteArray().length);
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        AppMgrCommandManager.sendCmd(MsgCmdDefine.CMD_APP_FETCH_APP_RSP, response, null);
                    }
                });
            }
        }
    }


    /**
     * Lets in-process bound clients reach the outer singleton.
     */
    public class ApplicationManagerBinder extends Binder{
        public ApplicationManagerCore getService(){
            return ApplicationManagerCore.this;
        }
    }
}
