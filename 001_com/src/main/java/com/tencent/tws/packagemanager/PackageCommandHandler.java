/*
 * Sends and answers package-management commands exchanged as TwsMsg messages: install queries,
 * install and delete requests, and app-list fetches go out through PackageCommandSender, and the
 * same commands arriving through doCommand are decoded by command id. Incoming requests are served
 * locally: version and certificate checks, installing or deleting through ApkInstaller, and
 * listing installed apps. Incoming responses are handed to the single AppEventListener. App lists
 * are gathered on an AsyncTask background thread, and their responses are posted onto a dedicated
 * HandlerThread, so they are sent one at a time in the order posted. One process-wide instance is
 * obtained through getInstance.
 */
package com.tencent.tws.packagemanager;

import android.os.AsyncTask;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.packagemanager.apk.ApkInfoParser;
import com.tencent.tws.packagemanager.module.AppInstallRequest;
import com.tencent.tws.packagemanager.module.AppInstallResponse;
import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.packagemanager.module.AppMgrRequest;
import com.tencent.tws.packagemanager.module.AppMgrResponse;
import com.tencent.tws.packagemanager.module.FetchAppInfoRequest;
import com.tencent.tws.packagemanager.module.FetchAppInfoResponse;
import com.tencent.tws.util.ApplicationUtil;
import com.tencent.tws.util.SeqGenerator;

import java.lang.reflect.InvocationTargetException;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Executors;

import qrom.component.log.QRomLog;

public class PackageCommandHandler implements ICommandHandler {
	/**
	 * Created lazily by getInstance and shared by every caller afterwards.
	 */
	private static PackageCommandHandler instance;
	private static Object lock = new Object();
	private final String tag;
	/**
	 * Left null when the ApkInstaller constructor throws either of the two exceptions caught in
	 * the constructor.
	 */
	private ApkInstaller installer;
	/**
	 * Bound to handlerThread's looper; FetchAppInfoTask posts every outgoing fetch response
	 * through it, so the sends run on that thread in post order.
	 */
	Handler handler;
	private HandlerThread handlerThread;
	private AppEventListener listener; // **单线程访问,还是需要同步?
	
	public final class LocalBinder extends Binder {

	}

	private PackageCommandHandler() {
		this.tag = PackageCommandHandler.class.getSimpleName();
		Executors.newCachedThreadPool();
		new LocalBinder();
		// The thread is started before getLooper is called, since getLooper waits for a started
		// thread to create its looper.
		handlerThread = new HandlerThread(tag);
		handlerThread.start();
		// The handler is created only when a looper is available; otherwise this field stays null.
		if(handlerThread.getLooper() != null){
			handler = new Handler(handlerThread.getLooper());
		}
		try {
			installer = new ApkInstaller(GlobalObj.g_appContext);
		} catch (SecurityException e) {
			e.printStackTrace();
		} catch (NoSuchMethodException e) {
			e.printStackTrace();
		}
	}

	/**
	 * Double-checked creation: the second null test inside the lock stops two threads that both
	 * passed the first test from building two instances.
	 */
	public static PackageCommandHandler getInstance() {
		if (instance == null) {
			synchronized (lock) {
				if (instance == null) {
					instance = new PackageCommandHandler();
				}
			}
		}
		return instance;
	}

	/**
	 * Holds at most one listener: each call replaces the previous one, and every later response is
	 * delivered only to the current one.
	 */
	public final void setAppEventListener(AppEventListener newListener) {
		// **添加安装事件监听,还是删除事件监听?

		QRomLog.d(tag, "adding AppEventListener listener: " + newListener.toString() + ", this = " + this);
		this.listener = newListener;

	}

	/**
	 * Returns the value from PackageCommandSender for the sent request, or -701 when the APK at
	 * filePath can't be parsed. With isQuery true it reads the package name, version code and
	 * certificate from the APK and sends them as an AppInstallRequest query. With false it sends
	 * an execute-installapp-req carrying only the path.
	 */
	public final long requestInstall(String filePath, boolean isQuery) {
		long reqSeqVal = -701;
		if(isQuery){
			QRomLog.d(tag, "sendInstallPackageRequest: "+filePath + ", TheadId = " + Thread.currentThread().getId());
			ApkInfoParser.ApkLiteInfo lightApkInfo = ApkInfoParser.getApkInfo(GlobalObj.g_appContext, filePath);
			if (lightApkInfo == null) {
				return -701;
			}
			String pkgName = lightApkInfo.getPackageName();
			int versionCode = lightApkInfo.getVersionCode();
			String certification = lightApkInfo.getCertification();
			AppInstallRequest appInstallRequest = new AppInstallRequest("appmgr-queryapp-req", filePath, pkgName, versionCode, certification);
			reqSeqVal = PackageCommandSender.sendInstallCmd(appInstallRequest);
		}else {
			AppMgrRequest appMgrRequest = new AppMgrRequest("execute-installapp-req", filePath);
			reqSeqVal = PackageCommandSender.sendMgrCmd(appMgrRequest);
		}
		return reqSeqVal;
	}

	public final void installPackage(String packageName) {
		QRomLog.d(tag, "installPackage():" + packageName);
		PackageCommandSender.sendDeleteCmd(packageName);
	}

	/**
	 * A null pkgList sets appSelectTag 0; any non-null list, even an empty one, sets 1. The
	 * request id is generated here so the caller can match it against the reqId later passed to
	 * onAppListResult. A send result of -1 is returned as -1 instead of the id.
	 */
	public final long fetchAppInfo(List<String> pkgList, int flag) {
		int appSelectTag = pkgList == null ? 0 : 1;
		long requestId = SeqGenerator.getInstance().genSeq();
		FetchAppInfoRequest fetchAppInfoRequest = new FetchAppInfoRequest("fetch-appinfo-req", requestId, appSelectTag, pkgList, flag);
		long fetchResult = PackageCommandSender.sendCmd(MsgCmdDefine.CMD_APP_FETCH_APP_REQ, fetchAppInfoRequest);
		return fetchResult == -1 ? -1 : requestId;
	}
	
	/**
	 * Decodes the JCE payload from startPosOfContent onward and routes it by command id; unknown
	 * ids are ignored. Always returns false, whatever was handled.
	 */
	@Override
	public boolean doCommand(TwsMsg msg, Device device) {
		int taskId = msg.cmd();
		Log.d(tag, tag+" doCommand :"+taskId);
		JceInputStream jceInputStream = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
		switch (taskId) {
		case MsgCmdDefine.CMD_APP_INSTALL_REQ:
			handleApkInstallRequest(jceInputStream);
			break;
		case MsgCmdDefine.CMD_APP_INSTALL_RSP:
			handleApkInstallQueryResponse(jceInputStream);
			break;
		case MsgCmdDefine.CMD_APP_MGR_REQ:
			handleExeC(jceInputStream);
			break;
		case MsgCmdDefine.CMD_APP_MRG_RSP:
			handleFTResponse(jceInputStream);
			break;
		case MsgCmdDefine.CMD_APP_FETCH_APP_REQ:
			handleFetchAppRequest(jceInputStream);
			break;
		case MsgCmdDefine.CMD_APP_FETCH_APP_RSP:
			handlleFetchAppInfoResponse(jceInputStream);
			break;
		}
		return false;
	}

	// **安装APP事件消息处理

	private void handleApkInstallRequest(JceInputStream jceInputStream) {
		/***
		 * 判断安装文件是否已经安装，若已安装，比较版本号并判断签名是否一致，
		 * 将结果返回给请求方
		 */
		QRomLog.d(tag, "handleApkInstallRequest()");
		AppInstallRequest installReq = new AppInstallRequest();
		installReq.readFrom(jceInputStream);
		QRomLog.d(tag, String.format("Get AppInstallRequest filepath = %s packageName = %s versionCode = %d, certification = %s",
				installReq.getFilePath(),installReq.getPackageName(),installReq.getVersionCode(),installReq.getCertification()));
		// These defaults are what gets sent for a package that isn't installed: versionCodeMatched
		// 0 and certificationMatched true.
		int versionCodeMatched = 0;
		boolean certificationMatched = true;
		String packageName = installReq.getPackageName();
		boolean isPackageAlreadyInstalled = ApplicationUtil.isPackageAlreadyInstalled(GlobalObj.g_appContext, packageName);
		if (isPackageAlreadyInstalled) {
			int versionCode = ApplicationUtil.getVersionCodeByPackageName(GlobalObj.g_appContext, packageName);
			QRomLog.d(tag, String.format("get installed app version code: %d", versionCode));
			int requestApkVersionCode = installReq.getVersionCode();
			// Encoding: 2 when the offered APK is newer, 0 when equal, 1 when older. For example,
			// installed 5 and offered 7 gives 2.
			if (requestApkVersionCode > versionCode) {
				versionCodeMatched = 2;
			} else if (requestApkVersionCode == versionCode) {
				versionCodeMatched = 0;
			} else {
				versionCodeMatched = 1;
			}

			String installedAppCertification = ApplicationUtil.getCertificationInfoByPackageName(GlobalObj.g_appContext,
					packageName);
			QRomLog.d(tag, "certification  ---> = " + installedAppCertification);
			// The certificate is compared only when the installed one is non-empty and the offered
			// one isn't "Alpha&Beta" (ignoring case); in every other case it counts as matched.
			if (!TextUtils.isEmpty(installedAppCertification)
					&& !"Alpha&Beta".equalsIgnoreCase(installReq.getCertification())) {
				certificationMatched = installedAppCertification.equals(installReq.getCertification());
			}else {
				QRomLog.d(tag, "not installed");
				certificationMatched = true;
			}
		}

		QRomLog.d(tag,
				String.format(
						"packageName = %s, isIntalled = %b, isCertificationMatched = %b, versionCodeMatched = %d",
						packageName, isPackageAlreadyInstalled, certificationMatched, versionCodeMatched));
		String msgId = "appmgr-queryapp-rsp";
		// The request's filePath is echoed back so the requester can tie the answer to the file it
		// asked about.
		AppInstallResponse appInstallResponse = new AppInstallResponse(msgId, installReq.getFilePath() ,packageName, isPackageAlreadyInstalled,
				certificationMatched, versionCodeMatched);
		Log.d(tag, "------------------->"+Thread.currentThread().getId());
		Log.d(tag, tag+" handleApkInstallRequest  "+toString());
		PackageCommandSender.sendCmd(MsgCmdDefine.CMD_APP_INSTALL_RSP, appInstallResponse);
		Log.d(tag, "this is a test");
	}

	private void handleApkInstallQueryResponse(JceInputStream jceInputStream) {
		/**
		 * 处理APP安装信息查询响应
		 */
		QRomLog.d(tag, "handleApkInstallQueryResponse()");
		AppInstallResponse appInstallResponse = new AppInstallResponse();
		appInstallResponse.readFrom(jceInputStream);
		String packageName = appInstallResponse.getPackageName();
		boolean isInstalled = appInstallResponse.getIsInstalled();
		int versionMatched = appInstallResponse.getVersion();
		boolean certificationMatched = appInstallResponse.getIsCertMatched();
		QRomLog.d(tag,
				String.format("packageName = %s, isInstalled = %b, versionMatched = %d, certificationMatched = %b",
						packageName, isInstalled, versionMatched, certificationMatched));
		// The reply's filePath, not the package name, reaches onInstallProgress. Without a
		// listener the result is only logged and dropped.
		if(this.listener != null){
			this.listener.onInstallProgress(appInstallResponse.getFilePath(),isInstalled, versionMatched, certificationMatched);
		}else {
			Log.e(tag, "appEventListener is null");
		}
	}

	// **APP管理事件消息处理:安装/卸载

	private void handleExeC(JceInputStream jceInputStream) {
		AppMgrRequest appMgrRequest = new AppMgrRequest();
		appMgrRequest.readFrom(jceInputStream);
		QRomLog.d(tag, String.format("got %s request.", appMgrRequest.getMsgId()));
		String msgId = appMgrRequest.getMsgId();
		// The request's fileName carries a file path for installs and a package name for deletes.
		if (msgId.equals("execute-installapp-req")) {
			QRomLog.d(tag, String.format("Going to install %s", appMgrRequest.getFileName()));
			String filePath = appMgrRequest.getFileName();
			// installError stays -1 when the path is empty or the reflective install throws, so
			// both cases are reported as failure.
			int installError = -1;
			assert installer != null;
			if (!TextUtils.isEmpty(filePath)) {
				try {
					installError = installer.installApk(filePath);
				} catch (IllegalArgumentException e) {
					e.printStackTrace();
					QRomLog.e(tag, "IllegalArgumentException:" + e);
				} catch (IllegalAccessException e) {
					e.printStackTrace();
					QRomLog.e(tag, "IllegalAccessException:" + e);
				} catch (InvocationTargetException e) {
					e.printStackTrace();
					QRomLog.e(tag, "InvocationTargetException:" + e);
				}
			} else {
				QRomLog.e(tag, "Illegal path or already exist exactly the same size file.");
			}
			AppMgrResponse appMgrResponse;
			// Any negative code gives reason 1, and zero or positive gives 0; the raw code is sent
			// alongside in both cases.
			if (installError < 0) {
				appMgrResponse = new AppMgrResponse("execute-installapp-rsp", filePath, 1,
						installError);
			} else {
				appMgrResponse = new AppMgrResponse("execute-installapp-rsp", filePath, 0,
						installError);
			}
			PackageCommandSender.sendCmd(MsgCmdDefine.CMD_APP_MRG_RSP, appMgrResponse);
		} else if (msgId.equals("execute-deleteapp-req")) {
			AppMgrResponse appMgrResponse;
			int deleteRet;
			String packageName = appMgrRequest.getFileName();
			assert installer != null;
			deleteRet = installer.deletePackage(packageName);
			// deleteRet 1 maps to reason 0; every other value maps to reason 1.
			int reason = deleteRet == 1 ? 0 : 1;
			appMgrResponse = new AppMgrResponse("execute-deleteapp-rsp", packageName, reason, deleteRet);
			PackageCommandSender.sendCmd(MsgCmdDefine.CMD_APP_MRG_RSP, appMgrResponse);
		} else if (msgId.equals("fetch-appinfo-req")) {
			QRomLog.d(tag, "msgId.equals(AppMgrContant.TWM_FT_MSGID_FETCH_APP_REQ)");
			// TODO fetch app list
		}
	}

	/**
	 * Routes install and delete results to the listener by msgId. Unknown msgIds, or a missing
	 * listener, drop the response without a call. Only the reason code reaches the listener, not
	 * the raw error code.
	 */
	private void handleFTResponse(JceInputStream jceInputStream) {
		AppMgrResponse appMgrResponse = new AppMgrResponse();
		appMgrResponse.readFrom(jceInputStream);
		QRomLog.d(tag, String.format("got %s response.", appMgrResponse.getMsgId()));
		String msgId = appMgrResponse.getMsgId();
		QRomLog.d(tag, "handleFTResponse() " + appMgrResponse.getMsgId());
		if (msgId.equals("execute-deleteapp-rsp")) {
			if (listener != null) {
				QRomLog.d(tag, "handleApkDeleteReponse()");
				listener.onDeleteResult(appMgrResponse.getFileName(), appMgrResponse.getReason());
			}
		} else if (msgId.equals("execute-installapp-rsp")) {
			if (listener != null) {
				QRomLog.d(tag, "handleApkInstallResponse");
				listener.onPackageResult(appMgrResponse.getFileName(), appMgrResponse.getReason());
			}
		}
	}

	// **APP列表查询
	private void handleFetchAppRequest(JceInputStream jceInputStream) {
		FetchAppInfoRequest fetchAppInfoRequest = new FetchAppInfoRequest();
		fetchAppInfoRequest.readFrom(jceInputStream);
		// Decoding happens on the thread that called doCommand, while the app lookup and the
		// replies run on AsyncTask's background executor, so doCommand returns without waiting.
		new FetchAppInfoTask().execute(new FetchAppInfoRequest[]{fetchAppInfoRequest});	
	}

	/**
	 * The result type is unused: doInBackground sends the responses itself and returns null.
	 */
	public final class FetchAppInfoTask extends AsyncTask<FetchAppInfoRequest, Void, List<AppItemInfo>> {
		@Override
		protected final List<AppItemInfo> doInBackground(FetchAppInfoRequest... params) {
			FetchAppInfoRequest fetchAppInfoRequest = params[0];
			long reqId = fetchAppInfoRequest.getReqId();
			List<String> pkgNameList = fetchAppInfoRequest.getPkgName();
			int flag = fetchAppInfoRequest.getFlag();
			int iconFlag = fetchAppInfoRequest.getIconFlag();
			List<AppItemInfo> appItems = new ArrayList<>();
			List<AppItemInfo> result;
			// Looks up only the named packages when flag is 1 and the list is non-empty; any other
			// combination falls back to all installed apps. iconFlag is passed to both lookups.
			if(flag == 1 && pkgNameList != null && pkgNameList.size() > 0){
				result = ApplicationUtil.getAppInfoByPackageNames(GlobalObj.g_appContext, pkgNameList, iconFlag);
			}else {
				result = ApplicationUtil.getInstallAppListInfo(GlobalObj.g_appContext,iconFlag);
			}
			//sendresult by iconflag
			if(iconFlag == 0){
				// iconFlag 0 sends the whole list in one response, 1 splits it into chunks, and
				// any other value sends nothing.
				sendResponse(reqId,result,flag,iconFlag);
			}else if(iconFlag == 1){
				sendInChunks(reqId,result,flag,iconFlag);
			}
			return null;
		}
		
		private void sendInChunks(long reqId,List<AppItemInfo> result,int flag, int iconFlag){
			if(result.size() < 0){
				QRomLog.e(tag, "invalid result data. abort!!!");
			}else {
				//send response in chunks
				int appCount = result.size();
				// With 25 apps, numOfChunks = 2 and the loop sends [0,10), [10,20) and the
				// remainder [20,25). When appCount is an exact multiple, such as 20, the final
				// pass is subList(20,20), so an empty response is sent.
				int countPerChunk = 10;
				QRomLog.d(tag, "app count = " + appCount);
				if(appCount > countPerChunk){
					int numOfChunks = appCount/countPerChunk;
					for(int i = 0; i <= numOfChunks; i++){
						List<AppItemInfo> subList;
						if(i < numOfChunks){
							// subList returns views backed by result, not copies; each chunk keeps
							// referring to result until the handler thread sends it.
							subList = result.subList(countPerChunk*i, countPerChunk+countPerChunk*i);
							QRomLog.d(tag, "subList.size is : "+subList.size());
						}else {
							subList = result.subList(countPerChunk*i, appCount);
							QRomLog.d(tag, "subList.size is : "+subList.size());
						}
						// Every chunk carries the same reqId, so the receiver gets several
						// onAppListResult calls for one request.
						sendResponse(reqId,subList,flag,iconFlag);
					}
				}else {//send app once if there's no more than 10 apps
					sendResponse(reqId,result,flag,iconFlag);
				}
			}
		}
		
		/**
		 * Builds the response on the background thread and hands only the send to the handler's
		 * thread.
		 */
		private void sendResponse(final long reqId,final List<AppItemInfo> result,final int flag,final int iconFlag){
			final PackageCommandHandler outer = PackageCommandHandler.this;
			FetchAppInfoResponse fetchAppInfoResponse = new FetchAppInfoResponse("fetch-appinfo-rsp",reqId, 
					result, "",flag,iconFlag);
			// toByteArray encodes the whole response only to log its size, adding one full
			// serialization per response.
			QRomLog.d(tag, "after package FetchAppInfoResponse \uff1a "+fetchAppInfoResponse.toByteArray().length);
			outer.handler.post(new FetchResponseRunnable(this,fetchAppInfoResponse));
		}
	}
	
	private void handlleFetchAppInfoResponse(JceInputStream jceInputStream) {
		QRomLog.d(tag, "handlleFetchAppInfoResponse()");
		FetchAppInfoResponse fetchAppInfoResponse = new FetchAppInfoResponse();
		fetchAppInfoResponse.readFrom(jceInputStream);
		QRomLog.d(tag, "handlleFetchAppInfoResponse appEventListener this = "+this);
		// Each received response, whether a whole list or one chunk, is passed on its own to
		// onAppListResult with its reqId, flag and iconFlag; with no listener it is only logged.
		if(listener == null){
			QRomLog.d(tag, "handlleFetchAppInfoResponse appEventListener");
		}else {
			listener.onAppListResult(fetchAppInfoResponse.getReqId(),fetchAppInfoResponse.getFlag(),
					fetchAppInfoResponse.getIconFlag(),fetchAppInfoResponse.getDeviceAppInfoList());
		}
	}
}
