package com.tencent.tws.phoneside.my.app;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.GetDetailURLRsp;
import TRom.GetPkgInfoBatchRsp;
import TRom.WatchAppBaseInfo;
import TRom.WatchAppListInfo;

import android.app.Activity;
import android.app.TwsQromActivity;
import android.content.DialogInterface;
import android.content.Intent;
import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.packagemanager.module.AppMgrRequest;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.business.store.WatchInventory;
import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.widget.QromGridView;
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
import org.robolectric.shadows.ShadowDialog;

/**
 * My watch apps lists the watch's apps, opens one's detail with the link that the store's
 * server gives (getDetailURL), uninstalls one from the watch (cmd 3002/3003), and
 * updates the apps for which the store's server has a newer version (getPkgInfoBatch, then the store's download and install).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class MyAppActivityTest {
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listsTheWatchsAppsOpensOneAndUninstallsOne() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		// The inventory is built before connectAndSync, so the sync carries these entries to the
		// phone.
		new WatchInventory(watch).app("com.watch.steps", "Steps", 5).app("com.watch.timer", "Timer", 2)
				.watchface("dial.seven", "Dial Seven", 3, true);
		WatchInventory.connectAndSync(watch);

		Activity screen = Start.open(new Intent(RuntimeEnvironment.getApplication(), MyAppActivity.class));
		View grid = screen.findViewById(R.id.my_app_gridview);
		// The apps arrive through the sync asynchronously, so both names are awaited.
		assertTrue("no apps listed", JobGates.await(() -> JobGates.shows(grid, "Steps") && JobGates.shows(grid, "Timer")));
		// The detail-URL reply is primed after the list appears but before the tap that sends the
		// request.
		server.reply("watchMarketLogic", "getDetailURL",
				request -> JobGates.reply("stRsp", new GetDetailURLRsp(0, "com.watch.steps", "http://store/steps")));

		QromGridView apps = (QromGridView) grid;
		// Position 0 is expected to hold Steps, the package named by both the URL reply and the
		// delete assertion.
		apps.performItemClick(apps.getChildAt(0), 0, apps.getItemIdAtPosition(0));

		assertEquals(StoreDetailActivity.class.getName(), shadowOf(screen).getNextStartedActivity().getComponent().getClassName());
		assertEquals("http://store/steps", WatchLink.awaitBroadcast("market_detail_url", WatchLink.TIMEOUT).getStringExtra("key_detail_url"));

		// After the delete menu item, a tap on position 0 selects Steps instead of opening it. The
		// action bar's multi-choice view then brings up the confirmation dialog, whose positive
		// button confirms.
		shadowOf(screen).clickMenuItem(R.id.my_app_delete);
		apps.performItemClick(apps.getChildAt(0), 0, apps.getItemIdAtPosition(0));
		((TwsQromActivity) screen).getQromActionBar().getMultiChoiceView().performClick();
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();

		// The delete goes out as an app-manager request whose message id names the delete and
		// whose file name is the package.
		AppMgrRequest delete = watch.awaitMessage(MsgCmdDefine.CMD_APP_MGR_REQ, WatchLink.TIMEOUT).read(new AppMgrRequest());
		assertEquals("execute-deleteapp-req", delete.getMsgId());
		assertEquals("com.watch.steps", delete.getFileName());
		// Timer must still be shown, so only the selected item was removed.
		assertTrue("still listed", JobGates.await(() -> !JobGates.shows(grid, "Steps")));
		assertTrue(JobGates.shows(grid, "Timer"));
	}

	@Test
	public void updateAllInstallsTheNewerVersionsTheServerHas() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		watch.qua = "QV=1&VN=20";
		WatchInventory inventory = new WatchInventory(watch).app("com.watch.steps", "Steps", 5).app("com.watch.timer", "Timer", 2)
				.watchface("dial.seven", "Dial Seven", 3, true);
		StoreBusiness store = WatchInventory.connectAndSync(watch);
		WatchInventory.phoneStorageMounted();
		// The downloaded APK record says Steps is at version 6. The server serves its bytes at the
		// URL that the batch reply points to.
		WatchInventory.downloadedApk("steps6.apk", "com.watch.steps", "Steps", 6);
		server.page("/dl/steps6.apk", "application/vnd.android.package-archive", "steps 6".getBytes());
		ArrayList<WatchAppBaseInfo> latest = new ArrayList<WatchAppBaseInfo>();
		// The two entries carry 6 for Steps and 2 for Timer, against seeded versions 5 and 2. So
		// Steps has an update and Timer does not, which is why exactly one install request is
		// expected and the Timer URL is never served.
		latest.add(new WatchAppBaseInfo(8, "Steps", "", "", 0, 6, "", "com.watch.steps", 0, 7, "", server.url("/dl/steps6.apk"), "", "", "", ""));
		latest.add(new WatchAppBaseInfo(9, "Timer", "", "", 0, 2, "", "com.watch.timer", 0, 7, "", server.url("/dl/timer2.apk"), "", "", "", ""));
		server.reply("watchMarketLogic", "getPkgInfoBatch",
				request -> JobGates.reply("stRsp", new GetPkgInfoBatchRsp(0, 2, JobGates.bytes(new WatchAppListInfo(latest)))));
		Activity screen = Start.open(new Intent(RuntimeEnvironment.getApplication(), MyAppActivity.class));
		// The update offer is awaited through the store's shared list before the menu is used,
		// since update-all acts on it. mAppList.get(0) is Steps.
		assertTrue("no update offered", JobGates.await(() -> !store.mAppList.isEmpty() && store.mAppList.get(0).haveUpdate));

		shadowOf(screen).clickMenuItem(R.id.my_app_update_all);

		// Success is read from the watch inventory reaching version 6. The single install request
		// shows Timer was left alone.
		assertTrue("not updated", JobGates.await(() -> inventory.installed("com.watch.steps").getAppVersionCode() == 6));
		assertEquals(1, watch.messages(MsgCmdDefine.CMD_APP_INSTALL_REQ).size());
	}
}
