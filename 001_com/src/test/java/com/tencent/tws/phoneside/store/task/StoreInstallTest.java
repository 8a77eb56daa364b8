/*
 * Exercises the store's detail screen against a StandInServer that serves apk bytes under /dl/ and
 * answers getWatchDetail with the detail a test passes. connectWatch connects a WatchStandIn whose
 * qua carries VN=20 and records it in the watch field. openDetail then opens StoreDetailActivity
 * and waits until its action button holds a tag, before any test clicks it. Results are read from
 * the watch, with awaitFile for pushed bytes and awaitMessage for commands, or polled on the
 * screen, notifications and task observers with JobGates.await. The last test calls
 * QRomDownloadManager.resumeTask directly with a partial file and its section record.
 */
package com.tencent.tws.phoneside.store.task;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.E_WATCH_RESPONSE_TYPE;
import TRom.GetWatchDetailRsp;
import TRom.WatchAppBaseInfo;
import TRom.WatchAppDetail;
import TRom.WatchDialBaseInfo;
import TRom.WatchDialDetail;

import android.app.Activity;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.widget.Button;

import com.qq.taf.jce.JceStruct;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.packagemanager.module.AppInstallRequest;
import com.tencent.tws.packagemanager.module.AppMgrRequest;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.business.store.WatchInventory;
import com.tencent.tws.phoneside.market.download.OptUtil;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.phoneside.store.StoreData;
import com.tencent.tws.phoneside.store.protocol.StoreWupManager;
import com.tencent.tws.proto.WatchfaceInstallReq;
import com.tencent.tws.proto.WatchfaceInstallRsp;
import com.tencent.tws.proto.WatchfaceItem;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.io.DataOutputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import qrom.component.download.QRomDownloadData;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The store's detail screen downloads an item from the store's server and installs it on the
 * watch: a watch app is offered (cmd 3000/3001), pushed over the data pipe and installed (cmd
 * 3002/3003); a watchface is pushed and installed with cmd 50/51. An item for a newer watch ROM is
 * refused; a push the watch does not take is notified, and pushed again when the watch reconnects.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StoreInstallTest {
	private final StandInServer server = StandInServer.start();
	/**
	 * The same 14 bytes are served for every item, so each pushed file must equal them.
	 */
	private final byte[] apk = "an apk's bytes".getBytes();
	/**
	 * Set by connectWatch, which every test calls first.
	 */
	private WatchStandIn watch;

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void detailScreenInstallsAWatchfaceOnTheWatch() throws Exception {
		connectWatch();
		// The watch answers each watchface install request with result 0, echoes the request's
		// seq, and names the dial.seven item.
		watch.onMessage(MsgCmdDefine.CMD_INSTALL_WATCHFACE_REQ, (w, m) -> w.send(MsgCmdDefine.CMD_INSTALL_WATCHFACE_RSP, new WatchfaceInstallRsp(0, m.seq,
				new WatchfaceItem("dial.seven", 3, "Dial Seven", false, false, "", new byte[0]))));
		Activity detail = openDetail(StoreWupManager.STORE_TYPE_WATCHFACE, E_WATCH_RESPONSE_TYPE._EWRSPT_WATCHDIALDETAILINFO, new WatchDialDetail(new WatchDialBaseInfo(7, "Dial Seven", "", "", 3, 0,
				"dial.seven", apk.length, "", server.url("/dl/dial.seven.apk"), "", "", "", ""), new ArrayList<String>(),
				"3.0", new ArrayList<String>(), "A calm dial", 5, "Maker", 1, 0));

		action(detail).performClick();

		// The pushed file lands under its download name, and the install request points at that
		// name under /sdcard/twsReceived.
		assertArrayEquals(apk, watch.awaitFile("dial.seven.apk", WatchLink.TIMEOUT));
		WatchfaceInstallReq install = watch.awaitMessage(MsgCmdDefine.CMD_INSTALL_WATCHFACE_REQ, WatchLink.TIMEOUT).read(new WatchfaceInstallReq());
		assertEquals("/sdcard/twsReceived/dial.seven.apk", install.getWatchfacePath());
		assertShownInstalled(detail);
	}

	@Test
	public void detailScreenInstallsAnAppOnTheWatch() throws Exception {
		WatchInventory inventory = connectWatch();
		// Describes steps.apk as package com.watch.steps at version 5, the values the install
		// query below must carry.
		WatchInventory.downloadedApk("steps.apk", "com.watch.steps", "Steps", 5);
		Activity detail = openDetail(StoreWupManager.STORE_TYPE_APP, E_WATCH_RESPONSE_TYPE._EWRSPT_WATCHAPPDETAILINFO, new WatchAppDetail(new WatchAppBaseInfo(8, "Steps", "", "", 0, 5, "",
				"com.watch.steps", 0, apk.length, "", server.url("/dl/steps.apk"), "", "", "", ""), new ArrayList<String>(),
				new ArrayList<String>(), "Counts steps", 4, "Maker", 1, "1.0", 0));

		action(detail).performClick();

		// The app is first offered with its package and version, then its file is pushed, then the
		// install request follows.
		AppInstallRequest query = watch.awaitMessage(MsgCmdDefine.CMD_APP_INSTALL_REQ, WatchLink.TIMEOUT).read(new AppInstallRequest());
		assertEquals("com.watch.steps", query.getPackageName());
		assertEquals(5, query.getVersionCode());
		assertArrayEquals(apk, watch.awaitFile("steps.apk", WatchLink.TIMEOUT));
		AppMgrRequest install = watch.awaitMessage(MsgCmdDefine.CMD_APP_MGR_REQ, WatchLink.TIMEOUT).read(new AppMgrRequest());
		assertEquals("execute-installapp-req", install.getMsgId());
		assertEquals("/sdcard/twsReceived/steps.apk", install.getFileName());
		assertShownInstalled(detail);
		// The inventory records the app as installed at version 5.
		assertEquals(5, inventory.installed("com.watch.steps").getAppVersionCode());
	}

	@Test
	public void installRefusedWhenTheWatchRomIsTooLow() throws Exception {
		connectWatch();
		List<StoreData> errors = new CopyOnWriteArrayList<StoreData>();
		// Keeps only the task updates that report an error.
		StoreTaskManager.getInstance().addTaskObserver(data -> {
			if (data.isError()) {
				errors.add(data);
			}
		});
		// Unlike the other dials, this one's last base-info string is "3.0", above the watch ROM
		// set by connectWatch.
		Activity detail = openDetail(StoreWupManager.STORE_TYPE_WATCHFACE, E_WATCH_RESPONSE_TYPE._EWRSPT_WATCHDIALDETAILINFO, new WatchDialDetail(new WatchDialBaseInfo(9, "Dial Nine", "", "", 3, 0,
				"dial.nine", apk.length, "", server.url("/dl/dial.nine.apk"), "", "", "", "3.0"), new ArrayList<String>(),
				"3.0", new ArrayList<String>(), "A dial for newer watches", 5, "Maker", 1, 0));

		action(detail).performClick();

		assertTrue("no error", JobGates.await(() -> !errors.isEmpty()));
		// The refusal is reported as error type 10.
		assertEquals(10, errors.get(0).getErrorType());
		// Nothing was pushed and no install request went out.
		assertTrue(watch.dataFrames().isEmpty());
		assertTrue(watch.messages(MsgCmdDefine.CMD_INSTALL_WATCHFACE_REQ).isEmpty());
	}

	@Test
	public void aFailedPushIsNotifiedAndPushedAgainOnReconnect() throws Exception {
		connectWatch();
		// The watch refuses files, so the push of dial.eleven fails.
		watch.acceptsFiles = false;
		Activity detail = openDetail(StoreWupManager.STORE_TYPE_WATCHFACE, E_WATCH_RESPONSE_TYPE._EWRSPT_WATCHDIALDETAILINFO, new WatchDialDetail(new WatchDialBaseInfo(11, "Dial Eleven", "", "", 3, 0,
				"dial.eleven", apk.length, "", server.url("/dl/dial.eleven.apk"), "", "", "", ""), new ArrayList<String>(),
				"3.0", new ArrayList<String>(), "A dial", 5, "Maker", 1, 0));

		action(detail).performClick();

		NotificationManager notifications = (NotificationManager) detail.getSystemService(Context.NOTIFICATION_SERVICE);
		// The expected text is the transfer-error string formatted with the item's name.
		String failed = detail.getString(R.string.store_error_transfer_error, "Dial Eleven");
		assertTrue("no notification", JobGates.await(() -> shadowOf(notifications).getAllNotifications().stream()
				.anyMatch(n -> failed.contentEquals(n.extras.getCharSequence(Notification.EXTRA_TEXT)))));
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);
		// The failure notification opens HomeActivity when tapped.
		assertEquals(HomeActivity.class.getName(), shadowOf(notification.contentIntent).getSavedIntent().getComponent().getClassName());

		// A new watch with the same qua stands for the same watch coming back. It holds one
		// watchface, and after it syncs the failed dial.eleven must be pushed to it.
		WatchStandIn back = new WatchStandIn();
		back.qua = watch.qua;
		new WatchInventory(back).watchface("dial.one", "Dial One", 1, true);
		WatchInventory.connectAndSync(back);
		// A timeout of 0 only checks whether the file has arrived, and the poll repeats that
		// check.
		assertTrue("not pushed again", JobGates.await(() -> back.awaitFile("dial.eleven.apk", 0) != null));
	}

	@Test
	public void aDownloadResumedFromAServerThatIgnoresRangeIsWhole() throws Exception {
		connectWatch();
		// The server serves the whole apk for this path.
		server.page("/dl/dial.seven.apk", "application/vnd.android.package-archive", apk);
		File dir = OptUtil.getDownloadDir();
		// The partial file holds the first 5 bytes.
		Files.write(new File(dir, "dial.seven.apk.qdltmp").toPath(), Arrays.copyOf(apk, 5));
		try (DataOutputStream out = new DataOutputStream(new FileOutputStream(new File(dir, ".dial.seven.apk.qstmp")))) {
			out.writeLong(5); // bytes downloaded, then one section: start, end, position
			// One section, running from 0 to the last byte (13 for 14 bytes), with 5 bytes already
			// written.
			out.writeInt(1);
			out.writeLong(0);
			out.writeLong(apk.length - 1);
			out.writeLong(5);
		}
		QRomDownloadData paused = new QRomDownloadData();
		paused.setUrl(server.url("/dl/dial.seven.apk"));
		paused.setFileFolder(dir.getAbsolutePath());
		paused.setFileName("dial.seven.apk");
		// A canceled task is what resumeTask picks up again.
		paused.setStatus(QRomDownloadData.TASK_STATUS_CANCELED);

		QRomDownloadManager.getInstance(RuntimeEnvironment.getApplication()).resumeTask(paused);

		File done = new File(dir, "dial.seven.apk");
		assertTrue("not downloaded", JobGates.await(done::exists));
		// The finished file must hold the apk exactly once; appending the whole response to the 5
		// bytes already saved would make it 19 bytes.
		assertArrayEquals(apk, Files.readAllBytes(done.toPath()));
	}

	/** A watch connected whose ROM (VN 2.0) takes the store's items; the phone's storage has room. */
	private WatchInventory connectWatch() throws Exception {
		watch = new WatchStandIn();
		watch.qua = "QV=1&VN=20";
		// The inventory is created before the connection, so the watch already holds it when it
		// connects.
		WatchInventory inventory = new WatchInventory(watch);
		WatchLink.connect(watch);
		// The phone's storage is reported mounted, so downloads have somewhere to go.
		WatchInventory.phoneStorageMounted();
		return inventory;
	}

	/** The store's server describes the item (detail of its rspType) and serves its apk; its detail screen opens. */
	private Activity openDetail(int storeType, int rspType, JceStruct detail) throws Exception {
		// All four apk paths are served in every test, whichever item the test opens.
		for (String name : new String[] { "dial.seven.apk", "dial.nine.apk", "dial.eleven.apk", "steps.apk" }) {
			server.page("/dl/" + name, "application/vnd.android.package-archive", apk);
		}
		// Every getWatchDetail call gets code 0, the given rspType and the JCE-encoded detail
		// under "stRsp".
		server.reply("watchMarketLogic", "getWatchDetail",
				request -> JobGates.reply("stRsp", new GetWatchDetailRsp(0, rspType, JobGates.bytes(detail))));
		Intent tile = new Intent(RuntimeEnvironment.getApplication(), StoreDetailActivity.class);
		// Id 7 is sent for every item; the server answers with the same detail whatever id it is
		// asked for.
		tile.putExtra(StoreDetailActivity.INTENT_TAG_ID, 7);
		tile.putExtra(StoreDetailActivity.INTENT_TAG_TYPE, storeType);
		Activity activity = Start.open(tile);
		// The button's tag is set once the detail has been shown; until then the click below could
		// not start the right item.
		assertTrue("no detail shown", JobGates.await(() -> action(activity).getTag() != null));
		return activity;
	}

	private static Button action(Activity detail) {
		return (Button) detail.findViewById(R.id.market_detail_action_button);
	}

	private static void assertShownInstalled(Activity detail) throws Exception {
		String installed = detail.getString(R.string.store_installed);
		// Polls until the action button's text equals the store_installed string.
		assertTrue("not shown as installed", JobGates.await(() -> installed.contentEquals(action(detail).getText())));
	}
}
