package com.tencent.tws.phoneside.store.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import TRom.GetWatchDetailRsp;
import TRom.WatchDialBaseInfo;
import TRom.WatchDialDetail;

import android.app.Activity;
import android.content.Intent;
import android.os.Environment;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.proto.WatchfaceInstallReq;
import com.tencent.tws.proto.WatchfaceInstallRsp;
import com.tencent.tws.proto.WatchfaceItem;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.util.ArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowStatFs;

/**
 * J40: the store's detail screen downloads an item from the store's server and installs it on the
 * watch (file pushed over the data pipe, then cmd 50 for a watchface).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StoreInstallTest {
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void detailScreenInstallsAWatchfaceOnTheWatch() throws Exception {
		org.robolectric.shadows.ShadowLog.stream = System.out;
		byte[] apk = "the dial's apk".getBytes("UTF-8");
		WatchStandIn watch = new WatchStandIn();
		watch.qua = "QV=1&VN=20";
		WatchLink.connect(watch);
		ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 1 << 16, 1 << 16, 1 << 16);
		watch.onMessage(50, (w, m) -> w.send(51, new WatchfaceInstallRsp(0, m.seq,
				new WatchfaceItem("dial.seven", 3, "Dial Seven", false, false, "", new byte[0]))));
		Activity detail = openDetail(apk, "");

		detail.findViewById(R.id.market_detail_action_button).performClick();

		assertArrayEquals(apk, watch.awaitFile("dial.seven.apk", WatchLink.TIMEOUT));
		WatchfaceInstallReq install = watch.awaitMessage(50, WatchLink.TIMEOUT).read(new WatchfaceInstallReq());
		assertEquals("/sdcard/twsReceived/dial.seven.apk", install.getWatchfacePath());
	}

	/** The store's server describes the dial, whose apk it serves; the dial's detail screen opens. */
	private Activity openDetail(byte[] apk, String romMinVer) throws Exception {
		server.page("/dl/dial.seven.apk", "application/vnd.android.package-archive", apk);
		WatchDialBaseInfo dial = new WatchDialBaseInfo(7, "Dial Seven", "", "", 3, 0, "dial.seven", apk.length, "",
				server.url("/dl/dial.seven.apk"), "", "", "", romMinVer);
		WatchDialDetail detail = new WatchDialDetail(dial, new ArrayList<String>(), "3.0", new ArrayList<String>(), "A calm dial",
				5, "Maker", 1, 0);
		server.reply("watchMarketLogic", "getWatchDetail",
				request -> JobGates.reply("stRsp", new GetWatchDetailRsp(0, 3, JobGates.bytes(detail))));
		Intent tile = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class);
		tile.putExtra(StoreDetailActivity.INTENT_TAG_ID, 7);
		tile.putExtra(StoreDetailActivity.INTENT_TAG_TYPE, 1);
		Activity activity = Start.open(tile);
		assertTrue("no detail shown", JobGates.await(() -> JobGates.shows(activity.getWindow().getDecorView(), "Dial Seven")));
		return activity;
	}
}
