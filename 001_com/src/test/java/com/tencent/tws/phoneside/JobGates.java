package com.tencent.tws.phoneside;

import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.proto.AccountInfoProto;
import com.tencent.tws.proto.WatchDeviceInfo;

import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import qrom.component.wup.QRomWupDataBuilder;

import org.robolectric.shadows.ShadowLooper;

/**
 * Shared plumbing of the tests: the states the app stores behind its gates (a login, a watch
 * paired once), set through the app's own storing code; a WUP reply; a wait that runs the main
 * looper; a look for a text on screen.
 */
public final class JobGates {
	/**
	 * Used by both loggedIn and watchPairedOnce, so the stored login and the watch's
	 * AccountInfoProto name the same account.
	 */
	public static final String ACCOUNT = "10001";

	private JobGates() {
	}

	/** A QQ login, stored as the login flow stores it. */
	public static void loggedIn() {
		AccountManager.getInstance().saveAccount(AccountManager.ACCOUNT_QQ, ACCOUNT, "ticket");
	}

	/** The info of a watch that was connected once, stored as the handshake stores it. */
	public static void watchPairedOnce() {
		WatchDeviceInfoHelper.getInstance().updateDevInfo(new WatchDeviceInfo("WATCH_QUA", "5.1", "watch-imei", "1.0",
				"Vendor", "Product", "B1", "SN1", "CH", "LC", "LCID", new AccountInfoProto(0, ACCOUNT), "user", "W1"), null);
	}

	/** A servant's reply: return code 0 under "" and the result under its name. */
	public static UniPacket reply(String name, Object result) {
		UniPacket reply = new UniPacket();
		// A return code of 0 under the empty key marks the call as succeeded.
		reply.put("", 0);
		reply.put(name, result);
		return reply;
	}

	/** A struct as the UTF-8 JCE bytes that some replies carry inside. */
	public static byte[] bytes(JceStruct struct) {
		return QRomWupDataBuilder.parseJceStructToBytesInUTF_8(struct);
	}

	/**
	 * Runs the main looper, its clock 100 ms further each round, until the condition holds; false
	 * when it still fails after 10 s.
	 */
	public static boolean await(Callable<Boolean> condition) throws Exception {
		// The limit is 10 s of wall time, while the looper's own clock moves 100 ms per round. A
		// task posted 3 s ahead therefore runs after about 30 rounds, not after 3 real seconds.
		long end = System.currentTimeMillis() + 10000;
		while (System.currentTimeMillis() < end) {
			ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS);
			// Boolean.TRUE.equals treats a null answer from the condition as false instead of
			// failing on unboxing.
			if (Boolean.TRUE.equals(condition.call())) {
				return true;
			}
			// The short sleep gives background threads time to post their work between rounds.
			Thread.sleep(20);
		}
		return false;
	}

	/** Whether a shown TextView under view has the text. */
	public static boolean shows(View view, String text) {
		return find(view, text) != null;
	}

	/** The shown TextView under view that has the text, or null. */
	public static TextView find(View view, String text) {
		// An invisible or gone view hides its whole subtree, so nothing under it can match.
		if (view.getVisibility() != View.VISIBLE) {
			return null;
		}
		// The match is on the full text, not a substring; String.valueOf turns a styled
		// CharSequence into its plain characters.
		if (view instanceof TextView && text.equals(String.valueOf(((TextView) view).getText()))) {
			return (TextView) view;
		}
		if (view instanceof ViewGroup) {
			ViewGroup group = (ViewGroup) view;
			// Depth first in child order, so the first match in layout order is returned.
			for (int i = 0; i < group.getChildCount(); i++) {
				TextView found = find(group.getChildAt(i), text);
				if (found != null) {
					return found;
				}
			}
		}
		return null;
	}
}
