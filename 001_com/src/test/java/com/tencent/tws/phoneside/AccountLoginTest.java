package com.tencent.tws.phoneside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.RomAccountInfo;

import android.app.Activity;
import android.app.Application;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.qq.TRom.GenAccessTokenReq;
import com.qq.TRom.GenAccessTokenRsp;
import com.tencent.mm.sdk.modelmsg.SendAuth;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.devicemanager.wxapi.WXEntryActivity;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.WeChatAccessTokenInfo;
import com.tencent.tws.phoneside.business.WeChatApp;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;

import oicq.wlogin_sdk.request.WtloginHelper;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/** The login panel's WeChat and QQ logins, and the store for a missing app. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class AccountLoginTest {
	/**
	 * JUnit builds a new instance for every test, so each test gets its own running server;
	 * tearDown stops it.
	 */
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		// Runs even in tests that never went offline: it only resets the default ProxySelector, so
		// it is harmless there.
		OutsideApps.online();
		server.stop();
	}

	@Test
	public void weChatLoginTradesTheCodeForATokenAndGoesOnToPairing() throws Exception {
		// The reply is registered before the app starts, so the token request finds it whenever it
		// arrives; JobGates.reply puts return code 0 under "" and the response struct under
		// "stRsp".
		server.reply("wxmrouter", "genAccessToken", request -> JobGates.reply("stRsp",
				new GenAccessTokenRsp(0, "access-token", 7200, "refresh-token", "open-id", "snsapi_userinfo,snsapi_message")));
		Application app = Start.startApp(WeChatApp::install);
		AccountManager.getInstance().logout(); // what an earlier test left
		OutsideApps.offline(); // the profile, asked of api.weixin.qq.com after the token is kept, is not fetched here
		Activity login = Start.open(Start.launcherIntent(app));

		login.findViewById(R.id.wechat_login).performClick();
		// The click is judged by a log line under WXAPIFactory.TAG that names SendAuth.Req's
		// class; awaitLog polls the main looper for up to 10 s.
		assertTrue("WeChat was not asked for a code", OutsideApps.awaitLog(WXAPIFactory.TAG, SendAuth.Req.class.getName()));
		// WeChat answers with the code through the app's callback activity
		SendAuth.Resp resp = new SendAuth.Resp();
		resp.code = "wx-code";
		// The Resp is written into a Bundle and sent as intent extras, the form in which WeChat's
		// answer reaches WXEntryActivity.
		Bundle answer = new Bundle();
		resp.toBundle(answer);
		Start.open(new Intent(app, WXEntryActivity.class).putExtras(answer));

		// Waits up to 10000 ms for the request and decodes its "stReq" field, proving the code
		// from the callback is the one sent on.
		GenAccessTokenReq sent = server.awaitRequest("wxmrouter", "genAccessToken", 10000).getByClass("stReq", new GenAccessTokenReq());
		assertEquals("wx-code", sent.getSWxCode());
		// The token is stored after the reply is handled on the looper, so the test polls instead
		// of reading it at once.
		assertTrue("the token was not kept", JobGates.await(() -> AccountManager.getInstance().getWeChatAccessTokenInfo() != null));
		WeChatAccessTokenInfo token = AccountManager.getInstance().getWeChatAccessTokenInfo();
		assertEquals("access-token", token.accessToken());
		assertEquals("open-id", token.openId());
		assertEquals(AccountManager.ACCOUNT_WX, AccountManager.getInstance().getLoginAccountType());
		assertNotNull("pairing did not open", OutsideApps.awaitStarted(login, CaptureActivity.class));
	}

	@Test
	public void qqQuickLoginKeepsTheTicketThatMobileQQGave() throws Exception {
		Application app = Start.startApp();
		AccountManager.getInstance().logout();
		OutsideApps.install(OutsideApps.QQ);
		Activity login = Start.open(Start.launcherIntent(app));

		login.findViewById(R.id.qq_login).performClick();
		// Taking the pending for-result start consumes it, and receiveResult then answers that
		// same request.
		ShadowActivity.IntentForResult toQQ = shadowOf(login).getNextStartedActivityForResult();
		assertEquals(OutsideApps.QQ, toQQ.intent.getPackage());
		// mobile QQ answers with the account and its signature
		shadowOf(login).receiveResult(toQQ.intent, Activity.RESULT_OK, new Intent()
				.putExtra(WtloginHelper.QLOGIN_EXTRA_UIN, "10001").putExtra(WtloginHelper.QLOGIN_EXTRA_SIG, new byte[] { 1, 2, 10 }));

		RomAccountInfo account = AccountManager.getInstance().getLoginAccountIdInfo();
		assertEquals(AccountManager.ACCOUNT_QQ, AccountManager.getInstance().getLoginAccountType());
		assertEquals("10001", account.getSAccount());
		// The signature bytes 1, 2, 10 are kept as lowercase two-digit hex: 01, 02, 0a give
		// "01020a".
		assertEquals("01020a", account.sAccountToken);
		assertNotNull("pairing did not open", OutsideApps.awaitStarted(login, CaptureActivity.class));
	}

	@Test
	public void missingQQIsAskedOfTheAppStore() throws Exception {
		// No OutsideApps.install call here, so the QQ package is absent and the click leads to the
		// store dialog.
		Start.startApp();
		AccountManager.getInstance().logout();
		Activity login = Start.open(Start.launcherIntent(RuntimeEnvironment.getApplication()));

		login.findViewById(R.id.qq_login).performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The store request is seen only through a TMAssistantSDK log line that names the QQ
		// package.
		assertTrue("the store was not asked for QQ", OutsideApps.awaitLog("TMAssistantSDK", "taskPackageName=" + OutsideApps.QQ));
	}
}
