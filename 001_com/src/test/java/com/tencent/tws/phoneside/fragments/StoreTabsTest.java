/*
 * Stands in for the store server's getWatchList and answers each request by its type. A dial
 * request gets a list with Dial Seven, an app request a list with App Eight, and any other type a
 * banner list. With a logged-in user and a paired watch, the home screen must list both items and
 * send exactly four request types: dial market, app market, banner and dial banner. Its requests
 * must carry the account and the watch QUA, and tapping the dial's tile must open
 * StoreDetailActivity with id 7. The server lives per test and is stopped after it.
 */
package com.tencent.tws.phoneside.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.E_WATCH_REQUEST_TYPE;
import TRom.E_WATCH_RESPONSE_TYPE;
import TRom.GetWatchListReq;
import TRom.GetWatchListRsp;
import TRom.WatchAppBaseInfo;
import TRom.WatchAppListInfo;
import TRom.WatchBannerInfo;
import TRom.WatchBannerListInfo;
import TRom.WatchDialBaseInfo;
import TRom.WatchDialListInfo;

import android.app.Application;
import android.content.Intent;
import android.view.View;

import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.TreeSet;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The watchface and app store tabs of the home screen list what the store server sends; a
 * tile opens its detail.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StoreTabsTest {
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void storeTabsListWhatTheServerSends() throws Exception {
		server.reply("watchMarketLogic", "getWatchList", request -> {
			// The handler reads the request type from each request's stReq, so one handler serves
			// every tab.
			int reqType = request.getByClass("stReq", new GetWatchListReq()).getEReqType();
			ArrayList<WatchDialBaseInfo> dials = new ArrayList<WatchDialBaseInfo>();
			ArrayList<WatchAppBaseInfo> apps = new ArrayList<WatchAppBaseInfo>();
			ArrayList<WatchBannerInfo> banners = new ArrayList<WatchBannerInfo>();
			// Dial id 7 is the value that the detail intent must carry at the end of the test.
			dials.add(new WatchDialBaseInfo(7, "Dial Seven", "", "", 1, 0, "dial.seven", 100, "", "", "", "", "", ""));
			apps.add(new WatchAppBaseInfo(8, "App Eight", "", "", 1, 1, "app.eight", "app.eight", 0, 100, "", "", "", "", "", ""));
			banners.add(new WatchBannerInfo(0, 7, "", ""));
			// Each response names its payload type and carries the list serialized by
			// JobGates.bytes; both banner request types fall through to the banner list.
			GetWatchListRsp rsp = reqType == E_WATCH_REQUEST_TYPE._EWREQT_WATCHDIALMARKETLIST ? new GetWatchListRsp(0, 1, E_WATCH_RESPONSE_TYPE._EWRSPT_WATCHDIALLISTINFO, JobGates.bytes(new WatchDialListInfo(dials)))
					: reqType == E_WATCH_REQUEST_TYPE._EWREQT_WATCHAPPMARKETLIST ? new GetWatchListRsp(0, 1, E_WATCH_RESPONSE_TYPE._EWRSPT_WATCHAPPLISTINFO, JobGates.bytes(new WatchAppListInfo(apps)))
					: new GetWatchListRsp(0, 1, E_WATCH_RESPONSE_TYPE._EWRSPT_WATCHBANNERLISTINFO, JobGates.bytes(new WatchBannerListInfo(banners, 1)));
			return JobGates.reply("stRsp", rsp);
		});
		Application app = Start.startApp();
		JobGates.loggedIn();
		JobGates.watchPairedOnce();

		View screen = Start.open(new Intent(app, HomeActivity.class)).getWindow().getDecorView();

		assertTrue("the watchface tab shows no dial",
				JobGates.await(() -> JobGates.shows(screen, "Dial Seven")));
		assertTrue("the app tab shows no app", JobGates.await(() -> JobGates.shows(screen, "App Eight")));
		// A TreeSet drops duplicates and ignores order, so repeated or reordered requests still
		// match the expected four types.
		TreeSet<Integer> reqTypes = new TreeSet<Integer>();
		server.requests("watchMarketLogic", "getWatchList")
				.forEach(r -> reqTypes.add(r.getByClass("stReq", new GetWatchListReq()).getEReqType()));
		assertEquals(new TreeSet<Integer>(Arrays.asList(E_WATCH_REQUEST_TYPE._EWREQT_WATCHDIALMARKETLIST,
				E_WATCH_REQUEST_TYPE._EWREQT_WATCHAPPMARKETLIST, E_WATCH_REQUEST_TYPE._EWREQT_WATCHBANNERLIST,
				E_WATCH_REQUEST_TYPE._EWREQT_WATCHDIALBANNERLIST)), reqTypes);
		// Only the first request's auth and base info are checked; the expected QUA is WATCH_QUA.
		GetWatchListReq sent = server.requests("watchMarketLogic", "getWatchList").get(0)
				.getByClass("stReq", new GetWatchListReq());
		assertEquals(JobGates.ACCOUNT, sent.getStAuthInfo().getStRomAccountInfo().getSAccount());
		assertEquals("WATCH_QUA", sent.getStBaseInfo().getStWatchBaseInfo().getSQUA());

		((View) JobGates.find(screen, "Dial Seven").getParent()).performClick();
		// The detail intent is read without waiting, so the click must start it synchronously; the
		// tile is the dial title's parent view.
		Intent detail = shadowOf(app).getNextStartedActivity();
		assertEquals(StoreDetailActivity.class.getName(), detail.getComponent().getClassName());
		assertEquals(7, detail.getIntExtra(StoreDetailActivity.INTENT_TAG_ID, 0));
	}
}
