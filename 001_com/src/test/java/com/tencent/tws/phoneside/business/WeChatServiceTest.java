/*
 * Checks WeChatService, the binder that other phone apps call. The first test seeds the app's auth
 * database with a whitelist entry for CLIENT before start, installs the client, binds and walks
 * through registering, receiving a message and asking for the account, each answered by a
 * broadcast addressed to the client. The second test binds while WeChat is absent and expects a
 * not-supported code. After OtherApp.calls() on a second installed app, the same binder must
 * refuse CLIENT's calls with a caller-info code.
 */
package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.content.ContentValues;
import android.content.Intent;
import android.content.pm.Signature;
import android.os.IBinder;

import com.tencent.tws.api.IWeChatApiService;
import com.tencent.tws.api.OtherApp;
import com.tencent.tws.api.RegRecvWeChatMsgResultInfo;
import com.tencent.tws.api.TwsApiPerm;
import com.tencent.tws.api.WeChatApiResult;
import com.tencent.tws.api.WeChatCurrentAccount;
import com.tencent.tws.api.WeChatMsgReceived;
import com.tencent.tws.api.WeChatTextMsg;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.framework.TwsAuthDbHelper;
import com.tencent.tws.start.Start;
import com.tencent.tws.util.SignatureUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A phone app on the WeChat API whitelist registers through WeChatService for WeChat
 * messages, gets them and the current account as broadcasts (loopback cmd 4, 8, 26); a caller the
 * app cannot identify, or any caller while WeChat is missing, is refused.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class WeChatServiceTest {
	private static final String CLIENT = "com.example.wxclient";
	/**
	 * Certificate bytes of the client; the whitelist entry stores their MD5 through SignatureUtil,
	 * which must match what the app computes for the installed client.
	 */
	private static final byte[] CERTIFICATE = "wxclient-cert".getBytes();

	@Test
	public void whitelistedAppRegistersAndGetsWeChatMessages() throws Exception {
		// Written in the start hook, so the entry is in the database before the app starts.
		WeChatApp.start(app -> {
			// the whitelist entry the app keeps once the server granted the client the WeChat API
			ContentValues entry = new ContentValues();
			entry.put(TwsAuthDbHelper.PKGNAME_FIELD, CLIENT);
			entry.put(TwsAuthDbHelper.SIGMD5_FIELD, SignatureUtil.getSignMd5(new Signature(CERTIFICATE)));
			entry.put(TwsAuthDbHelper.APIPERM_FIELD, TwsApiPerm.PERM_WECHAT);
			// Opens the AuthenticateDb.db file at version 1; replace inserts the row or overwrites
			// one with the same key instead of failing on a duplicate.
			new TwsAuthDbHelper(app, "AuthenticateDb.db", null, null, 1, null).getWritableDatabase()
					.replace(TwsAuthDbHelper.TWSAUTH_TABLE, null, entry);
		});
		// Runs after start returned, so the account is already taken when the login and the WeChat
		// switch are set.
		JobGates.loggedIn();
		WeChatApp.switchOn();
		// The client is installed with its certificate and marked through calls() before the
		// service is bound and called.
		IWeChatApiService api = bind(OtherApp.install(CLIENT, 10123, CERTIFICATE).calls());

		// SUC only means the call was accepted; the registration's outcome arrives later, in the
		// broadcast awaited next.
		assertEquals(WeChatApiResult.SUC, api.registRecvMsg(CLIENT).errCode());
		Intent registered = WatchLink.awaitBroadcast("Action.Tws.WeChatRegRecvMsgResult", WatchLink.TIMEOUT);
		assertEquals(CLIENT, registered.getPackage());
		assertEquals(RegRecvWeChatMsgResultInfo.REG_SUC, registered.<RegRecvWeChatMsgResultInfo>getParcelableExtra("Result").getErrCode());

		WeChatApp.unreadMessage("friend-open-id", "msg-1", "Friend", "hello phone app");
		GlobalObj.g_appContext.sendBroadcast(WeChatApp.newMessages("friend-open-id", 1));
		Intent received = WatchLink.awaitBroadcast("Action.Tws.WeChatMsgReceived", WatchLink.TIMEOUT);
		assertEquals(CLIENT, received.getPackage());
		// The broadcast carries a list under "MsgReceivedArr"; one unread message gives one
		// element.
		WeChatMsgReceived msg = received.<WeChatMsgReceived>getParcelableArrayListExtra("MsgReceivedArr").get(0);
		assertEquals("hello phone app", msg.content());
		assertEquals("Friend", msg.fromUserNickName());

		assertEquals(WeChatApiResult.SUC, api.asyncGetCurrentAccount(CLIENT).errCode());
		// This action is spelt "Action_Tws", with an underscore, unlike the two actions above.
		Intent account = WatchLink.awaitBroadcast("Action_Tws.WeChatGetCurrentAccount", WatchLink.TIMEOUT);
		assertNotNull(account);
		assertEquals(WeChatCurrentAccount.GET_CURRENT_ACCOUNT_SUC, account.<WeChatCurrentAccount>getParcelableExtra("Result").getErrCode());
	}

	@Test
	public void refusesACallerOfAnotherUidAndEveryCallWhileWeChatIsMissing() throws Exception {
		// Plain startApp without WeChatApp.install, so the package manager has no WeChat package.
		Start.startApp();
		IWeChatApiService api = bind(OtherApp.install(CLIENT, 10123, CERTIFICATE).calls());
		// CLIENT has no whitelist entry in this test, yet both calls report WeChat missing.
		assertEquals(WeChatApiResult.FAIL_WITH_WECHAT_NOT_SUPPORT, api.registRecvMsg(CLIENT).errCode());
		assertEquals(WeChatApiResult.FAIL_WITH_WECHAT_NOT_SUPPORT, api.sendTextMsg(CLIENT, new WeChatTextMsg("friend-open-id", "hi")).errCode());

		// With another app calling, CLIENT's calls now fail on caller info, even though WeChat is
		// still missing.
		OtherApp.install("com.example.other", 10200, "other-cert".getBytes()).calls();
		assertEquals(WeChatApiResult.FAIL_WITH_CANT_GET_CALLER_INFO, api.registRecvMsg(CLIENT).errCode());
		assertEquals(WeChatApiResult.FAIL_WITH_CANT_GET_CALLER_INFO, api.sendTextMsg(CLIENT, new WeChatTextMsg("friend-open-id", "hi")).errCode());
	}

	/** The client's binding to WeChatService (by its class: no action is named). */
	private static IWeChatApiService bind(OtherApp client) {
		// setupService creates a new service on each call; the intent names the service class from
		// the client's context.
		IBinder binder = Robolectric.setupService(WeChatService.class).onBind(new Intent(client.context, WeChatService.class));
		return IWeChatApiService.Stub.asInterface(binder);
	}
}
