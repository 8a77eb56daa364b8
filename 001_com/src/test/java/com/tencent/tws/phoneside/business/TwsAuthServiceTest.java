/*
 * Checks the phone app's authorisation against a StandInServer, which records requests by servant
 * and function name. One test binds TwsAuthService, scripts the "twsapp"/"query" answer with a
 * grant for an unknown package, registers it and reads the result broadcast. The other feeds
 * package-removed intents to AuthenticateCenter and checks the "delItem" request the server got.
 * The server is started per test instance and stopped after each test.
 */
package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.AppPerm;
import TRom.DelReq;
import TRom.EntityItem;
import TRom.QueryReq;
import TRom.QueryRsp;

import android.app.Application;
import android.content.Intent;
import android.net.Uri;
import android.os.Process;

import com.tencent.tws.api.ITwsAuthService;
import com.tencent.tws.api.OtherApp;
import com.tencent.tws.api.TwsApiPerm;
import com.tencent.tws.api.TwsAuthRegAppResultInfo;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.framework.AuthenticateCenter;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;

import java.util.ArrayList;
import java.util.Arrays;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * An app that the built-in whitelist does not know registers through the auth API; the server
 * query grants its permissions, which come back in the result broadcast.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TwsAuthServiceTest {
	private static final String APP = "com.example.newapp";
	/**
	 * A field initialiser, so the server is running before the test body starts the app.
	 */
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void unknownAppGetsThePermissionsTheServerGrants() throws Exception {
		Application app = Start.startApp();
		// Installed under this process's uid, with the package name's bytes as its signature; the
		// grant below uses the signature MD5 that OtherApp derives from them.
		OtherApp caller = OtherApp.install(APP, Process.myUid(), APP.getBytes());
		// The grant lists permission code 2 for this package and signature, and the test expects
		// it to come back as TwsApiPerm.PERM_WECHAT.
		AppPerm perm = new AppPerm(APP, caller.signatureMd5(), new ArrayList<Integer>(Arrays.asList(2)));
		ArrayList<EntityItem> items = new ArrayList<EntityItem>();
		items.add(new EntityItem(APP, 0, JobGates.bytes(perm)));
		// Every query gets one EntityItem keyed by the package, with the serialised AppPerm as its
		// value, inside a QueryRsp under "stRsp".
		server.reply("twsapp", "query", request -> JobGates.reply("stRsp", new QueryRsp(items)));

		ITwsAuthService auth = ITwsAuthService.Stub.asInterface(
				Robolectric.buildService(TwsAuthService.class).create().get().onBind(new Intent()));
		auth.asyncRegApp(APP);

		// asyncRegApp returns before any result, so the test polls the app's sent broadcasts until
		// the result shows up or JobGates gives up.
		assertTrue("no registration result", JobGates.await(() -> result(app) != null));
		assertEquals(TwsAuthRegAppResultInfo.SUC, result(app).result());
		assertEquals(TwsApiPerm.PERM_WECHAT, result(app).apiPerms());
		// The first recorded query is decoded from its "stReq" field and must ask for exactly the
		// registering package.
		QueryReq sent = server.requests("twsapp", "query").get(0).getByClass("stReq", new QueryReq());
		assertEquals(Arrays.asList(APP), sent.getVItemKey());
	}

	@Test
	public void anAppBeingUpdatedKeepsItsEntryWhileARemovedOneLosesIt() throws Exception {
		Application app = Start.startApp();
		AuthenticateCenter center = AuthenticateCenter.getInstance();
		// EXTRA_REPLACING true marks an update; the plain removal that follows it has no such
		// extra.
		center.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.tencent.tws.watchside"))
				.putExtra(Intent.EXTRA_REPLACING, true));
		center.onReceive(app, new Intent(Intent.ACTION_PACKAGE_REMOVED, Uri.parse("package:com.example.testgetdata")));

		assertTrue("no delete request", JobGates.await(() -> !server.requests("twsapp", "delItem").isEmpty()));
		DelReq sent = server.requests("twsapp", "delItem").get(0).getByClass("stReq", new DelReq());
		// Only the removed package is in the keys, so the package being updated kept its entry on
		// the server.
		assertEquals(Arrays.asList("com.example.testgetdata"), sent.getVItemKey());
	}

	/**
	 * Scans every broadcast the app sent, in order, and returns the Result parcel of the first
	 * auth result addressed to APP, or null while none has been sent.
	 */
	private static TwsAuthRegAppResultInfo result(Application app) {
		for (Intent sent : shadowOf(app).getBroadcastIntents()) {
			if ("Action.Tws.AuthRegAppResult".equals(sent.getAction()) && APP.equals(sent.getPackage())) {
				return sent.getParcelableExtra("Result");
			}
		}
		return null;
	}
}
