/*
 * Sets WeChat up on the Robolectric phone before the app starts and then plays WeChat's side.
 * install registers the package, its launcher activity and its content provider, and empties the
 * unread list. start runs the app with that setup and polls until the account is taken; switchOn
 * turns WeChat notifications on; startAppWithWeChat chains start, connect and switchOn in that
 * order. The unread list is static and read by the provider while tests fill it, so every access
 * locks it, and install clears it so messages never carry over between tests.
 */
package com.tencent.tws.phoneside.business;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.ContentProvider;
import android.content.ContentValues;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;
import android.os.Bundle;

import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.notifications.NotifyApp;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.proto.TwsCallerToken;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.function.Consumer;

import org.robolectric.Robolectric;

/**
 * Test plumbing: the WeChat app (package com.tencent.mm) on the phone, as the app joins it: installed
 * with its open-API functions, its open-API content provider (com.tencent.mm.sdk.comm.provider)
 * answering with this phone's WeChat account and its unread messages, and its new-message broadcast.
 * {@link #startAppWithWeChat()} starts the app with WeChat installed, linked to the watch, with
 * WeChat notifications switched on.
 */
public final class WeChatApp {
	/**
	 * The open id the provider reports as this phone's WeChat user; start waits for the app to
	 * hold it, and the tests expect it back in messages.
	 */
	public static final String SELF_OPEN_ID = "self-open-id";
	/** A watch-side caller that the app's built-in whitelist holds. */
	public static final TwsCallerToken WATCH_CALLER = new TwsCallerToken("com.tencent.tws.watchside",
			"54be22c232e03c9ebe886667e6857c71");

	/** WeChat's unread messages: sender open id, msgId, nickname, content. */
	static final List<String[]> unread = new ArrayList<String[]>();

	private WeChatApp() {
	}

	/** WeChat installed before the app starts (its launcher, open-API functions and provider). */
	public static void install(Application app) {
		// The signature is built from the package name's bytes, so WeChat has the same signature
		// in every test.
		PackageInfo info = new PackageInfo();
		info.packageName = "com.tencent.mm";
		info.signatures = new Signature[] { new Signature("com.tencent.mm".getBytes()) };
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = "com.tencent.mm";
		info.applicationInfo.metaData = new Bundle();
		// WeChat's open-API functions, given as application meta-data under "wechat_fun_support".
		info.applicationInfo.metaData.putString("wechat_fun_support", "ext1");
		shadowOf(app.getPackageManager()).installPackage(info);
		ComponentName launcher = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
		// The launcher activity and its MAIN/LAUNCHER filter make WeChat resolvable as a
		// launchable app, not only an installed package.
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(launcher);
		IntentFilter main = new IntentFilter(Intent.ACTION_MAIN);
		main.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(launcher, main);
		// Registers Provider under WeChat's open-API authority, so the app's queries on that
		// authority land in Provider.query.
		Robolectric.setupContentProvider(Provider.class, "com.tencent.mm.sdk.comm.provider");
		// Clears messages left by an earlier test; install runs inside every start, before the app
		// can query.
		synchronized (unread) {
			unread.clear();
		}
	}

	/**
	 * Starts the app with WeChat installed (and what before stores, if not null), and waits until
	 * the app took this phone's WeChat account from WeChat.
	 */
	public static Application start(Consumer<Application> before) throws Exception {
		// install runs before the caller's hook, so whatever the hook stores comes on top of
		// WeChat's setup.
		Application app = Start.startApp(a -> {
			install(a);
			if (before != null) {
				before.accept(a);
			}
		});
		// Polls because the account may not be set yet when startApp returns; a timeout fails here
		// rather than in a later assertion.
		if (!JobGates.await(() -> SELF_OPEN_ID.equals(WeChatAccountMgr.getInstace().curAccountOpenId()))) {
			throw new AssertionError("the app did not take the WeChat account");
		}
		return app;
	}

	/** The WeChat switch of the notification settings turned on for the logged-in account. */
	public static void switchOn() throws Exception {
		NotifyApp wechat = new NotifyApp();
		wechat.pkg = "com.tencent.mm";
		wechat.status = 1;
		PhoneNotificationMgr.getInstance(GlobalObj.g_appContext).updatePush(wechat);
		// updatePush may record the switch later, so this polls AppListDB until it reports WeChat
		// notifications open.
		if (!JobGates.await(() -> AppListDB.getInstance(GlobalObj.g_appContext).isOpenNotify("com.tencent.mm"))) {
			throw new AssertionError("WeChat notifications did not switch on");
		}
	}

	/** {@link #start} with nothing more stored, then links the watch and {@link #switchOn}. */
	public static WatchStandIn startAppWithWeChat() throws Exception {
		start(null);
		// The watch is linked after the account is taken and before switchOn, so it is connected
		// when notifications are turned on.
		WatchStandIn watch = WatchLink.connect();
		switchOn();
		return watch;
	}

	/** WeChat has an unread message from a contact. */
	public static void unreadMessage(String fromOpenId, String msgId, String nickName, String content) {
		synchronized (unread) {
			// Seen by the provider's next unReadMsgs query; only install empties the list.
			unread.add(new String[] { fromOpenId, msgId, nickName, content });
		}
	}

	/** WeChat's broadcast that its contact sent count new messages. */
	public static Intent newMessages(String fromOpenId, int count) {
		Intent intent = new Intent(WeChatApiModule.WECHAT_MSG_FROM_WECHAT_SDK);
		intent.addCategory(WeChatApiModule.CATEGORY_FOR_WECHAT_SDK);
		intent.putExtra("EXTRA_EXT_OPEN_NOTIFY_TYPE", "NEW_MESSAGE");
		intent.putStringArrayListExtra("EXTRA_EXT_OPEN_USER_DATA",
				new ArrayList<String>(Arrays.asList(fromOpenId + "," + count + ",0")));
		return intent;
	}

	/** WeChat's open-API provider: the calls the app makes by path. */
	public static class Provider extends ContentProvider {
		@Override
		public boolean onCreate() {
			return true;
		}

		@Override
		public Cursor query(Uri uri, String[] projection, String selection, String[] args, String sortOrder) {
			// Dispatches on the URI path alone; any other path gets null.
			String path = uri.getPath();
			if ("/registerMsgListener".equals(path)) {
				MatrixCursor c = new MatrixCursor(new String[] { "retCode", "selfId" });
				// One row with retCode 1 and SELF_OPEN_ID as selfId, from which the app takes this
				// phone's account.
				c.addRow(new Object[] { 1, SELF_OPEN_ID });
				return c;
			}
			if ("/unReadMsgs".equals(path)) {
				MatrixCursor c = new MatrixCursor(new String[] { "msgId", "fromUserId", "fromUserNickName", "msgType",
						"contentType", "content", "status", "createTime" });
				synchronized (unread) {
					for (String[] m : unread) {
						// args[0] must hold the sender's open id; every stored message of that
						// sender is returned on each query, since nothing marks them read.
						if (m[0].equals(args[0])) {
							// Fixed msgType 1, contentType 1 and status 0, with the query time as
							// createTime.
							c.addRow(new Object[] { m[1], m[0], m[2], 1, 1, m[3], 0, System.currentTimeMillis() });
						}
					}
				}
				return c;
			}
			return null;
		}

		@Override
		public String getType(Uri uri) {
			return null;
		}

		/**
		 * Writes are accepted and dropped, so nothing the app writes changes what query answers.
		 */
		@Override
		public Uri insert(Uri uri, ContentValues values) {
			return null;
		}

		@Override
		public int delete(Uri uri, String selection, String[] args) {
			return 0;
		}

		@Override
		public int update(Uri uri, ContentValues values, String selection, String[] args) {
			return 0;
		}
	}
}
