/*
 * Serves head-icon requests. handleGetHeadIcon decodes a GetHeadIconReq, answers unauthorized
 * callers with a token error, and queues the rest to a private HandlerThread, so fetching runs one
 * request at a time off the caller's thread. On that worker thread, the requested open ids become
 * HeadIconInfo entries. Their paths are filled from avatar data read through CommonUtils, re-saved
 * as bitmap files under the head-icon root. A local device gets the reply at once. A Bluetooth
 * device is first sent each saved file through FileTransferManager, and the worker waits up to
 * five seconds for the transfer callbacks to report them. iconFileLists, keyed by message id, and
 * the two counters are the state shared between the worker and those callbacks.
 */
package com.tencent.tws.phoneside.business;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.os.RemoteException;
import android.util.Log;
import android.util.LongSparseArray;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.framework.AuthenticateCenter;
import com.tencent.tws.proto.GetHeadIconReq;
import com.tencent.tws.proto.GetHeadIconResult;
import com.tencent.tws.proto.HeadIconInfo;
import com.tencent.tws.proto.RespondHead;
import com.tencent.tws.proto.TokenErr;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.provider.CommonUtils.OpenIdInfo;
import com.tencent.tws.provider.CommonUtils.ResultHolder;
import com.tencent.tws.util.BitmapUtil;
import com.tencent.tws.util.Const;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.StringUtils;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedList;

import qrom.component.log.QRomLog;

public class WeChatHeadIconHandler implements Handler.Callback, FileTransferListener {
	private final String logTag = WeChatHeadIconHandler.class.getName();
	/**
	 * Bound to iconThread's looper with this object as callback, so every queued request runs in
	 * handleMessage on that thread.
	 */
	private Handler handler;

	/**
	 * Entries are added by storeIconFiles, filled in by transfer callbacks, and removed after the
	 * Bluetooth reply is sent.
	 */
	private LongSparseArray<LinkedList<HeadIconFile>> iconFileLists; // msgId ->
	// 订阅文件列表
	private HandlerThread iconThread; // 微信头像获取线程

	/**
	 * Transfer callbacks carrying any other message id are ignored; stays -1 until the first
	 * request reaches the worker.
	 */
	private long currentRequestId = -1;
	private int requestIconCount = 0; // 本次获取头像请求的头像数
	private int receivedIconCount = 0; // 传输完成的头像文件数

	private String wechatAccount;

	/**
	 * Registers this object as FileTransferManager's listener, so completions and errors arrive at
	 * onTransferComplete and onTransferError.
	 */
	public WeChatHeadIconHandler(String account) {
		iconThread = new HandlerThread("WeChatGetHeadIconThread");
		iconThread.start();
		handler = new Handler(iconThread.getLooper(), this);
		wechatAccount = account;
		iconFileLists = new LongSparseArray<LinkedList<WeChatHeadIconHandler.HeadIconFile>>();
		FileTransferManager.getInstance().setFileTransferListener(this);
	}

	/**
	 * Runs on the caller's thread. It decodes the request body from the content offset, then
	 * checks package name and signature with AuthenticateCenter. A rejected caller gets
	 * CMD_TOKEN_ERR carrying the original message id; an accepted one is wrapped in a
	 * PendingRequest for the worker.
	 */
	public final void handleGetHeadIcon(TwsMsg msgCtx, Device transportData) {
		JceInputStream jis = new JceInputStream(msgCtx.msgByte(), msgCtx.startPosOfContent());
		GetHeadIconReq headIconReq = new GetHeadIconReq();
		headIconReq.readFrom(jis);

		// 判断调用者是否合法
		TwsCallerToken oToken = headIconReq.getOToken();
		String callerPackage = oToken.getStrPkgName();
		String callerSignature = oToken.getStrPkgSignature();
		if (!AuthenticateCenter.getInstance().isAuthorized(callerPackage, callerSignature)) {
			QRomLog.d(logTag, "getHeadIcon, Caller invalid, fail, SendTokenErrResult");
			TokenErr tokenError = new TokenErr(new RespondHead(msgCtx.msgId(), "Invalid Pkg Name"), 0);
			Log.e(logTag, "Token Invalid, MsgId is " + String.valueOf(msgCtx.msgId()));
			MsgSender.getInstance().sendCmd(transportData, MsgCmdDefine.CMD_TOKEN_ERR, tokenError, null);
			return;
		}

		// 收到请求，发送到处理线程中处理
		Message req = new Message();
		// 0 is the only value handleMessage acts on.
		req.what = 0;
		req.obj = new PendingRequest(callerPackage, msgCtx.msgId(), headIconReq.getStrSelfOpenId(), headIconReq
		        .getVecOpenIds(), transportData);
		handler.sendMessage(req);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 0:
			PendingRequest req = (PendingRequest) msg.obj;

			// prepare the things
			String callerPackage = req.callerPackage;
			currentRequestId = req.msgId;
			String selfOpenId = req.selfOpenId;
			Device transportData = req.device;
			ArrayList<String> openIds = req.openIds;

			// A request with a null or empty open-id list gets no reply at all.
			if (openIds == null || openIds.size() == 0) {
				break;
			}
			requestHeadIcons(callerPackage, currentRequestId, selfOpenId, transportData, openIds);
			break;
		default:
			break;
		}
		return true;
	}

	private void requestHeadIcons(String callerPackage, long msgId, String selfOpenId, Device device,
	        ArrayList<String> openIds) {
		QRomLog.d(logTag, "reqHeadIconNum : " + openIds.size());

		ArrayList<HeadIconInfo> resultIconInfo = toHeadIconInfos(openIds);
		// Fetching is skipped only when the list is exactly the caller's own open id. For example,
		// [self] gives false, while [self, other] or [other] gives true. When skipped, the reply
		// carries entries without paths.
		boolean needFetchIcon = resultIconInfo.size() == 1 && resultIconInfo.get(0).getStrContactOpenId().equals(
		        selfOpenId) ? false : true; // request openId list might have
		// "self openId"

		switch (device.deviceType()) {
		// The local device reads the saved files directly, so the reply carries paths under the
		// head-icon root.
		case DEVICE_LOCAL:
			// 本地设备，不需要文件传输，直接发送图标地址即可。
			if (needFetchIcon) {
				fillHeadIconPaths(resultIconInfo, openIds);
			}
			sendHeadIconResult(callerPackage, msgId, selfOpenId, device, resultIconInfo);
			break;
		case DEVICE_BLUETOOTH:
			// 蓝牙设备，需要文件传输，之后的传输操作在文件传输回调中里设定。

			if (needFetchIcon) {
				// If no avatar could be loaded and saved, the reply goes out at once with
				// path-less entries.
				if (!prepareHeadIconFiles(openIds, msgId)) {
					sendHeadIconResult(callerPackage, msgId, selfOpenId, device, resultIconInfo);
					return;
				}
			} else {
				sendHeadIconResult(callerPackage, msgId, selfOpenId, device, resultIconInfo);
				return;
			}
			// Sending, waiting and replying run in order on the worker. The wait ends when all
			// files are reported, after five seconds, or on interrupt. Its result is not checked,
			// so the reply lists whatever paths have arrived by then.
			sendIconFiles(msgId);
			waitForIconTransfers();
			// The end of file transfer
			synchronized (iconFileLists) {
				sendTransferredHeadIcons(callerPackage, msgId, selfOpenId, device, resultIconInfo);
				iconFileLists.remove(msgId);
			}

		default:
			break;
		}
	}

	/**
	 * Wraps the message id and caller package in a RespondHead and sends the list, which may be
	 * null, as CMD_WECHATAPI_GET_HEAD_ICON_RESULT.
	 */
	private static void sendHeadIconResult(String callerPackage, long msgId, String selfOpenId, Device device,
	        ArrayList<HeadIconInfo> resultInfos) {
		RespondHead respHead = new RespondHead(msgId, callerPackage);
		GetHeadIconResult headIconResp = new GetHeadIconResult(respHead, selfOpenId, resultInfos);
		MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_WECHATAPI_GET_HEAD_ICON_RESULT, headIconResp, null);
	}

	/**
	 * Copies each transferred file's savedPath onto every entry with the same open id. A file that
	 * never completed has a null savedPath, so its entries get null. If the list for the id is
	 * gone, the reply carries a null icon list.
	 */
	private void sendTransferredHeadIcons(String callerPackage, long msgId, String selfOpenId, Device device,
	        ArrayList<HeadIconInfo> resultInfos) {
		LinkedList<HeadIconFile> headIconResultList = iconFileLists.get(msgId);
		if (headIconResultList == null) {
			sendHeadIconResult(callerPackage, msgId, selfOpenId, device, null);
			QRomLog.d(logTag, "headIconResultList is null");
		} else {
			Iterator<HeadIconFile> itor = headIconResultList.listIterator();
			while (itor.hasNext()) {
				HeadIconFile result = itor.next();
				Iterator<HeadIconInfo> itor1 = resultInfos.listIterator();
				while (itor1.hasNext()) {
					HeadIconInfo info = itor1.next();
					if (info.getStrContactOpenId().equals(result.openId)) {
						info.setStrHeadIconPath(result.savedPath);
					}
				}
			}

			QRomLog.d(logTag, "rspHeadIconNum : " + resultInfos.size());
			sendHeadIconResult(callerPackage, msgId, selfOpenId, device, resultInfos);
		}
	}

	/**
	 * A RemoteException from storeIconFiles counts as failure, like a false result.
	 */
	private boolean prepareHeadIconFiles(ArrayList<String> openIds, long reqId) {
		String[] openIdArray = openIds.toArray(new String[openIds.size()]);
		boolean result = false;
		try {
			result = storeIconFiles(openIdArray, reqId);
		} catch (RemoteException e) {
			QRomLog.d(logTag, "getIconFileStrFromProvider err");
			return false;
		}
		return result;
	}

	/**
	 * Starts one transfer per prepared icon to the "wechatHeadIcons" target, tagged with the
	 * message id so callbacks can find the list. requestIconCount is set from the list size before
	 * any send. If there is no list for the id, it calls notifyTransferFinished and returns.
	 */
	private void sendIconFiles(long msgId) {
		String headIconFileSrc = null;
		synchronized (iconFileLists) {
			LinkedList<HeadIconFile> iconFiles = iconFileLists.get(msgId);
			if (iconFiles == null) {
				notifyTransferFinished();
				return;
			}
			requestIconCount = iconFiles.size(); // 得到本次需要发送的总文件数，用于一起发送都发送完毕时通知
			receivedIconCount = 0;
			for (int i = 0; i < iconFiles.size(); i++) {
				headIconFileSrc = iconFiles.get(i).sourcePath;
				QRomLog.d(logTag, "send headIconFile, src is : " + headIconFileSrc);
				long errCode = FileTransferManager.getInstance().sendFile(msgId, headIconFileSrc, "wechatHeadIcons");
				if (errCode == -1) {
					// i-- keeps the index on the element that shifted into slot i, so the next
					// file is not skipped.
					iconFiles.remove(i);
					i--;
				}
			}
		}
	}

	/**
	 * Blocks the worker on this object's monitor for at most 5000 ms. Returns false only when
	 * interrupted; a timeout and a notify both return true.
	 */
	private boolean waitForIconTransfers() {
		synchronized (this) {
			try {
				wait(5000L);
			} catch (InterruptedException e) {
				QRomLog.d(logTag, "waitSendHeadIconFileWatchFinish, wait interrupted");
				return false;
			}
		}

		return true;
	}

	/**
	 * Wakes the worker blocked in waitForIconTransfers; it must be called on the same monitor,
	 * which is this object.
	 */
	private void notifyTransferFinished() {
		synchronized (this) {
			this.notify();
		}
	}

	/**
	 * Local-device path: loads cached avatar info, re-saves the bitmaps, and sets each entry's
	 * path from the avatar with a matching open id. Entries with no saved avatar keep a null path.
	 * The same list is changed in place and returned.
	 */
	private ArrayList<HeadIconInfo> fillHeadIconPaths(ArrayList<HeadIconInfo> iconInfos, ArrayList<String> openIds) {
		String[] openIdArray = openIds.toArray(new String[openIds.size()]);
		LinkedList<OpenIdInfo> iconOpenIdInfoList = loadAvatarInfos(openIdArray);
		if (iconOpenIdInfoList != null && iconOpenIdInfoList.size() > 0) { // 有缓存过的头像信息，存成文件，并发送新地址到提供最新消息页
			ArrayList<AvatarInfo> iconInfoList = saveAvatarBitmaps(iconOpenIdInfoList);
			if (iconInfoList != null && iconInfoList.size() > 0) {
				int iconInfos_length = iconInfoList.size();
				for (int i = 0; i < iconInfos_length; i++) {
					Iterator<HeadIconInfo> itor = iconInfos.listIterator();
					AvatarInfo iconInfo = iconInfoList.get(i);
					while (itor.hasNext()) {
						HeadIconInfo info = itor.next();
						if (info.getStrContactOpenId().equals(iconInfo.getOpenId())) {
							info.setStrHeadIconPath(iconInfo.getAvatarPath());
						}
					}
				}
			}
		}
		return iconInfos;
	}

	/**
	 * Decoding: paths ending in .bm try CommonUtils.loadSmallBitmap first, and any other path, or
	 * a failed .bm decode, falls back to BitmapFactory. Only avatars decoded and saved
	 * successfully appear in the result, so three inputs with one blank URL yield at most two
	 * entries. Returns null for null or empty input.
	 */
	private ArrayList<AvatarInfo> saveAvatarBitmaps(LinkedList<OpenIdInfo> iconOpenIdInfoList) {
		ArrayList<AvatarInfo> iconInfoList = null;
		if (iconOpenIdInfoList != null && iconOpenIdInfoList.size() > 0) {
			iconInfoList = new ArrayList<WeChatHeadIconHandler.AvatarInfo>();
			int infosOpenId_length = iconOpenIdInfoList.size();
			for (int i = 0; i < infosOpenId_length; i++) {
				OpenIdInfo openIdInfo = iconOpenIdInfoList.get(i);
				String iconPath = openIdInfo.avatarUrl; // get the avatar url
				// path from cached
				// info

				String savedPath = null;
				Bitmap bitmap = null;
				if (StringUtils.isBlank(iconPath)) {
					QRomLog.d("MicroMsg.ext.MMAvatarReader", "bimap is empty");
				} else {
					if (iconPath.endsWith(".bm")) {
						QRomLog.d("MicroMsg.ext.MMAvatarReader", "bmPath :" + iconPath + ", use .bm decoder");
						bitmap = CommonUtils.loadSmallBitmap(iconPath);
					}
					if (bitmap == null) {
						QRomLog.d("MicroMsg.ext.MMAvatarReader", "bmPath :" + iconPath + ", use .png / .jpg common decoder");
						if (StringUtils.isBlank(iconPath)) {
							QRomLog.d("MicroMsg.ext.MMAvatarReader", "png bimap is empty");
						} else {
							bitmap = BitmapFactory.decodeFile(iconPath);
						}
					}
					QRomLog.d("MicroMsg.ext.MMAvatarReader", "decode bitmap " + (bitmap == null ? " fail !!!" : " success "));
				}

				if (bitmap != null) {
					// The saved file keeps the source file name; handleTransferredFile later
					// matches a completed transfer to its entry by this name.
					String fileName = FileUtils.getFileName(iconPath);
					if (BitmapUtil.saveBitmapToSDcard(bitmap, Const.WECHAT_HEAD_ICON_LOCATION_ROOT, fileName)) {
						savedPath = Const.WECHAT_HEAD_ICON_LOCATION_ROOT + fileName;
					}
				}
				if (savedPath != null) {
					AvatarInfo iconInfo = new AvatarInfo();
					iconInfo.setOpenId(openIdInfo.openId);
					iconInfo.setAvatarPath(savedPath);
					iconInfoList.add(iconInfo);
				}
			}
		}
		return iconInfoList;
	}

	/**
	 * One entry per open id, in request order with duplicates kept, paths unset.
	 */
	private static ArrayList<HeadIconInfo> toHeadIconInfos(ArrayList<String> openIds) {
		ArrayList<HeadIconInfo> result = new ArrayList<HeadIconInfo>();
		int length = openIds.size();
		for (int i = 0; i < length; i++) {
			HeadIconInfo headIcon = new HeadIconInfo();
			headIcon.setStrContactOpenId(openIds.get(i));
			result.add(headIcon);
		}
		return result;
	}

	/**
	 * Queries CommonUtils.getAvatars for the stored account. Only result code 1 keeps the returned
	 * list; codes 2 to 4 are logged, and every other code also yields null.
	 */
	private LinkedList<OpenIdInfo> loadAvatarInfos(String[] openIdArray) {
		LinkedList<OpenIdInfo> iconOpenIdInfoList = null;
		ResultHolder result = CommonUtils.getAvatars(GlobalObj.g_appContext, wechatAccount,
				openIdArray);
		int code = result.resultCode;
		iconOpenIdInfoList = (LinkedList<OpenIdInfo>) result.data;
		switch (code) {
		case 1:
			break;
		case 2:
			iconOpenIdInfoList = null;
			QRomLog.e(logTag, "wechat wrong args");
			break;
		case 3:
			iconOpenIdInfoList = null;
			QRomLog.e(logTag, "wechat not login");
			break;
		case 4:
			iconOpenIdInfoList = null;
			QRomLog.e(logTag, "wechat get icon failed");
			break;
		default:
			iconOpenIdInfoList = null;
			break;
		}
		return iconOpenIdInfoList;
	}

	/**
	 * Bluetooth path: the same load-and-save as fillHeadIconPaths. Each saved file is recorded as
	 * a HeadIconFile under msgId, ready for transfer. Returns true only when at least one file was
	 * saved and stored.
	 */
	private boolean storeIconFiles(String[] openIdArray, long msgId) throws RemoteException {
		boolean result = false;
		LinkedList<OpenIdInfo> iconOpenIdInfoList = loadAvatarInfos(openIdArray);
		if (iconOpenIdInfoList == null || iconOpenIdInfoList.size() <= 0) {
			return result;
		}
		LinkedList<HeadIconFile> headIconFiles = null;
		if (iconOpenIdInfoList != null && iconOpenIdInfoList.size() > 0) { // 有缓存过的头像信息，存成文件，并发送新地址到提供最新消息页
			ArrayList<AvatarInfo> iconInfoList = saveAvatarBitmaps(iconOpenIdInfoList);
			if (iconInfoList != null && iconInfoList.size() > 0) {
				headIconFiles = new LinkedList<WeChatHeadIconHandler.HeadIconFile>();
				int iconInfos_length = iconInfoList.size();
				for (int i = 0; i < iconInfos_length; i++) {
					AvatarInfo iconInfo = iconInfoList.get(i);
					HeadIconFile headIconFile = new HeadIconFile();
					headIconFile.setOpenId(iconInfo.getOpenId());
					headIconFile.setSourcePath(iconInfo.getAvatarPath());
					headIconFiles.add(headIconFile);
				}
			}
		}
		if (headIconFiles != null && headIconFiles.size() > 0) {
			synchronized (iconFileLists) {
				iconFileLists.put(msgId, headIconFiles);
			}
			result = true;
		}
		return result;
	}

	@Override
	public void onTransferProgress(long msgId, String name, long bitesCount) {
		// do nothing
	}

	@Override
	public void onTransferError(long msgId, String name, int nErrorCode) {
		// A failed transfer goes through the same matching with an empty save path.
		handleTransferredFile(msgId, "");
	}

	@Override
	public void onTransferComplete(long msgId, String fullPath) {
		handleTransferredFile(msgId, fullPath);
	}

	@Override
	public void onTransferCancel(long msgId, int nSendOrRecv) {
		// do nothing
	}

	/**
	 * Runs on the transfer callback thread, under the same lock as sendIconFiles. Ids other than
	 * the current request are ignored. A match is found by comparing file names against each
	 * prepared source path; it stores the received path and raises the count. Once the count
	 * reaches requestIconCount, the worker is woken. For example, with three files requested, the
	 * third match raises the count to 3 and notifies.
	 */
	private void handleTransferredFile(long msgId, String savePath) {
		synchronized (iconFileLists) {
			if (msgId == currentRequestId) {
				LinkedList<HeadIconFile> headIconResultList = iconFileLists.get(msgId);
				if (headIconResultList != null) {
					Iterator<HeadIconFile> itor = headIconResultList.listIterator();
					boolean found = false;
					String fileName = FileUtils.getFileName(savePath);
					while (itor.hasNext()) {
						HeadIconFile result = itor.next();
						if (fileName.equals(FileUtils.getFileName(result.sourcePath))) {
							result.setSavedPath(savePath);
							found = true;
							break;
						}
					}
					if (found) {
						receivedIconCount++;
					}
					QRomLog.d(logTag, "handleTransferFileResult, updateIconCount is : " + receivedIconCount
							+ ", reqIconNum is : " + requestIconCount);
					if (receivedIconCount >= requestIconCount) {// 所有文件传输完成，唤醒等待线程发送结果
						notifyTransferFinished();
					}
				}
			}
		}
	}

	/**
	 * Carries one decoded request from the caller's thread to the worker through Message.obj.
	 */
	final class PendingRequest {
		private String callerPackage;
		private long msgId;
		private String selfOpenId;
		private ArrayList<String> openIds;
		private Device device;

		public PendingRequest(String callerPackage, long msgId, String selfOpenId, ArrayList<String> openIds,
		        Device device) {
			this.callerPackage = callerPackage;
			this.msgId = msgId;
			this.selfOpenId = selfOpenId;
			this.openIds = openIds;
			this.device = device;
		}
	}

	/**
	 * sourcePath is the locally saved icon that is sent; savedPath is the path reported by the
	 * completed transfer, null until then.
	 */
	final class HeadIconFile {
		private String openId;
		private String sourcePath;
		private String savedPath;

		public HeadIconFile() {
		}

		public final void setOpenId(String openId) {
			this.openId = openId;
		}

		public final void setSourcePath(String sourcePath) {
			this.sourcePath = sourcePath;
		}

		public final void setSavedPath(String savedPath) {
			this.savedPath = savedPath;
		}
	}

	/**
	 * Pairs an open id with the path of the bitmap saveAvatarBitmaps saved for it.
	 */
	final class AvatarInfo {
		private String openId;
		private String avatarPath;

		private AvatarInfo() {
		}

		public final String getOpenId() {
			return openId;
		}

		public final void setOpenId(String openId) {
			this.openId = openId;
		}

		public final String getAvatarPath() {
			return avatarPath;
		}

		public final void setAvatarPath(String defaultAvatarPath) {
			this.avatarPath = defaultAvatarPath;
		}

	}

}
