/*
 * Checks that after the app starts and JobGates.loggedIn fires, the app asks StandInServer's
 * getWhiteList for the list and stores each returned package, and that the request carries the
 * watch's QUA in its base info.
 */
package com.tencent.tws.phoneside.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import TRom.GetWhiteListReq;
import TRom.GetWhiteListRsp;
import TRom.PkgInfo;

import android.app.Application;

import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.storage.WhiteListDbUtil;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** After a login the notification manager fetches the server's whitelist into the notify provider. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WhiteListTest {
	/**
	 * Each test instance starts its own server, and tearDown stops it so no server outlives its
	 * test.
	 */
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void loginStoresTheServerWhitelist() throws Exception {
		ArrayList<PkgInfo> list = new ArrayList<PkgInfo>();
		list.add(new PkgInfo("com.example.chat"));
		// The reply holds result 0 and a single package, so exactly that package should appear in
		// the store.
		server.reply("watchMarketLogic", "getWhiteList", request -> JobGates.reply("stRsp", new GetWhiteListRsp(0, list)));
		Application app = Start.startApp();
		JobGates.watchPairedOnce();

		JobGates.loggedIn();

		assertTrue("the whitelist was not stored", JobGates.await(
				() -> WhiteListDbUtil.isExist("com.example.chat", app.getContentResolver())));
		// This is the first getWhiteList request the server recorded, read back as its stReq
		// field.
		GetWhiteListReq sent = server.requests("watchMarketLogic", "getWhiteList").get(0)
				.getByClass("stReq", new GetWhiteListReq());
		assertEquals("WATCH_QUA", sent.getStBaseInfo().getStWatchBaseInfo().getSQUA());
	}
}
