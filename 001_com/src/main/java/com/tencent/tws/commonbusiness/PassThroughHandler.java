/*
 * Delivers pass-through data to registered packages and keeps the registered package names in
 * memory and in SharedPreferences. registerReceiver and unregisterReceiver check the package and
 * signature hash against PkgInfoCache before changing the set, and each change rewrites the stored
 * copy. For each incoming PassThroughDataReq, doCommand broadcasts the payload only to a
 * registered package whose cached signature matches the request, then always replies to the
 * sending device with a PassThroughDataResult. The set is loaded once, when the singleton is
 * built, and every access to it is synchronized on the set itself.
 */
package com.tencent.tws.commonbusiness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.PkgInfo2;
import com.tencent.tws.framework.common.PkgInfoCache;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.PassThroughDataReq;
import com.tencent.tws.proto.PassThroughDataResult;
import com.tencent.tws.proto.RespondHead;

import java.util.HashSet;
import java.util.Set;

import qrom.component.log.QRomLog;

public class PassThroughHandler implements ICommandHandler {
	private static final String TAG = PassThroughHandler.class.getName();

	private static PassThroughHandler instance = null;
	private static Object instanceLock = new Object();

	public static PassThroughHandler getInstance() {
		if (instance == null) {
			synchronized (instanceLock) {
				if (instance == null) {
					instance = new PassThroughHandler();
				}
			}
		}
		return instance;
	}

	/**
	 * Returns true whenever PkgInfoCache knows the package with this signature hash, even if it
	 * was already registered, and the preferences are written again in that case.
	 */
	public final boolean registerReceiver(String pkg, int signHashCode) {
		boolean success = false;

		PkgInfo2 pkgInfo = PkgInfoCache.getInstance().getSimplePkgInfo(pkg,
				signHashCode);

		if (pkgInfo != null) {
			synchronized (receivers) {
				if (!receivers.contains(pkgInfo.getPkgName())) {
					receivers.add(pkgInfo.getPkgName());
				}
				saveReceivers();
				success = true;
			}
		}

		return success;
	}

	/**
	 * An unknown package or a mismatched signature hash leaves both the set and the stored
	 * preferences untouched.
	 */
	public final void unregisterReceiver(String pkg, int signHashCode) {
		PkgInfo2 pkgInfo = PkgInfoCache.getInstance().getSimplePkgInfo(pkg,
				signHashCode);
		if (pkgInfo != null) {
			synchronized (receivers) {
				receivers.remove(pkgInfo.getPkgName());
				saveReceivers();
			}
		}
	}

	// save
	private void saveReceivers() {
		// Both callers run this while they hold the receivers lock, so the whole set is written
		// under one key and commit completes before the lock is released.
		SharedPreferences sp = GlobalObj.g_appContext
				.getSharedPreferences("PassThroughPreference",
						Context.MODE_PRIVATE);
		SharedPreferences.Editor editor = sp.edit();
		editor.putStringSet("PassThroughReceivers",
				receivers);
		editor.commit();
	}

	/**
	 * Package names of registered receivers, filled from preferences in the constructor and
	 * guarded by synchronizing on this set.
	 */
	private HashSet<String> receivers = new HashSet<String>();

	private PassThroughHandler() {
		loadReceivers();
	}

	@Override
	public boolean doCommand(TwsMsg tms, Device device) {
		int err = 0;
		PassThroughDataReq req = new PassThroughDataReq();
		// Decoding starts at tms.startPosOfContent(), not at the start of the message bytes.
		JceInputStream jis = new JceInputStream(tms.msgByte(),
				tms.startPosOfContent());
		req.readFrom(jis);
		String pkgReceiver = req.getStrReceiverName();
		String sigReceiver = req.getStrReceiverSignature();
		String pkgSender = req.getStrSenderName();
		byte[] data = req.getByteData();
		boolean dispatchResult = false;

		// Delivery needs three checks in order: the receiver is registered, PkgInfoCache has full
		// info for it, and its stored signature equals the one in the request. Failing any check
		// leaves err at 0.
		synchronized (receivers) {
			if (!receivers.contains(pkgReceiver)) {
				dispatchResult = false;
			} else {
				PkgInfo2 pkgInfo = PkgInfoCache.getInstance().getPkgInfo(
						pkgReceiver);
				if (pkgInfo == null) {
					dispatchResult = false;
				} else {
					if (!pkgInfo.getSignature().equals(sigReceiver)) {
						dispatchResult = false;
					} else {
						dispatchResult = true;
					}
				}
			}

			if (dispatchResult) {
				long cmdId = tms.msgId();
				Intent intent = new Intent();
				intent.setAction("Action.Tws.PassThroughData.Recv");
				intent.putExtra("Data", data);
				intent.setPackage(pkgReceiver);
				GlobalObj.g_appContext.sendBroadcast(intent);
				// err 1 marks a sent broadcast. The reply goes out in both cases and echoes the
				// message id and sender package, so the other side can match it to its request.
				err = 1;
			}
			long msgId = tms.msgId();
			PassThroughDataResult ret = new PassThroughDataResult(
					new RespondHead(msgId, pkgSender), err);
			MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_PASSTHROUGH_DATA_RESULT, ret, null);
		}

		// Always reports the command as handled, whether or not the data was delivered.
		return true;
	}

	private void loadReceivers() {
		SharedPreferences sp = GlobalObj.g_appContext.getSharedPreferences(
				"PassThroughPreference", Context.MODE_PRIVATE);
		Set<String> set = sp.getStringSet("PassThroughReceivers",
				null);
		// A missing key means nothing was ever saved, and the receiver set stays empty.
		if (set == null) {
			QRomLog.i(TAG, "LoadReceivers, no receivers");
		} else {
			synchronized (receivers) {
				for (String receiver : set) {
					receivers.add(receiver);
				}
			}
		}
	}
}
