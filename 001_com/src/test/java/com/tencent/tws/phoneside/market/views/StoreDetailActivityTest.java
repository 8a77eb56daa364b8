package com.tencent.tws.phoneside.market.views;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import TRom.E_WATCH_REQUEST_TYPE;
import TRom.E_WATCH_RESPONSE_TYPE;
import TRom.GetWatchDetailReq;
import TRom.GetWatchDetailRsp;
import TRom.WatchDialBaseInfo;
import TRom.WatchDialDetail;

import android.content.Intent;
import android.view.View;

import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.store.protocol.StoreWupManager;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A store tile opens the detail screen, which shows the item the store server describes. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StoreDetailActivityTest {
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void detailShowsTheWatchfaceTheServerDescribes() throws Exception {
		WatchDialBaseInfo dial = new WatchDialBaseInfo(7, "Dial Seven", "", "", 3, 0, "dial.seven", 2048, "", "", "", "", "", "");
		WatchDialDetail detail = new WatchDialDetail(dial, new ArrayList<String>(), "3.0", new ArrayList<String>(), "A calm dial",
				5, "Maker", 1, 0);
		// The reply is registered before the screen opens, so the screen's fetch finds it. The
		// detail object is serialized into the response body under the stRsp key.
		server.reply("watchMarketLogic", "getWatchDetail",
				request -> JobGates.reply("stRsp", new GetWatchDetailRsp(0, E_WATCH_RESPONSE_TYPE._EWRSPT_WATCHDIALDETAILINFO, JobGates.bytes(detail))));
		// The app is started and put into a logged-in, once-paired state before the activity is
		// created.
		Start.startApp();
		JobGates.loggedIn();
		JobGates.watchPairedOnce();

		Intent tile = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class);
		// Id 7 matches the primed dial and is checked again as the id in the captured request.
		tile.putExtra(StoreDetailActivity.INTENT_TAG_ID, 7);
		tile.putExtra(StoreDetailActivity.INTENT_TAG_TYPE, StoreWupManager.STORE_TYPE_WATCHFACE);
		View screen = Start.open(tile).getWindow().getDecorView();

		// The name arrives asynchronously from the server reply, so it is awaited. The description
		// comes from the same response, so it is checked directly afterwards.
		assertTrue("the detail shows no name", JobGates.await(() -> JobGates.shows(screen, "Dial Seven")));
		assertTrue(JobGates.shows(screen, "A calm dial"));
		// get(0) is the first captured getWatchDetail call; its stReq part is decoded into a fresh
		// request object.
		GetWatchDetailReq sent = server.requests("watchMarketLogic", "getWatchDetail").get(0)
				.getByClass("stReq", new GetWatchDetailReq());
		assertEquals(E_WATCH_REQUEST_TYPE._EWREQT_WATCHDIALDETAIL, sent.getEReqType());
		assertEquals(7, sent.getId());
	}
}
