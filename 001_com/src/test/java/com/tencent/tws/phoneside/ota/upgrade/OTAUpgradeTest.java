/*
 * Drives the watch ROM upgrade end to end against StandInServer and a WatchStandIn.
 * connectWithNewRomOnServer prepares both sides. The tests then work through the OTA screen: shows
 * reads its status line, upgradeButton and tapUpgradeButton reach the download button, and
 * phoneBattery sets the battery level the screen checks. The fields watch, app and screen are
 * shared by the helpers, and screen must be set before any helper that reads views is called.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.BatteryManager;
import android.view.View;
import android.widget.TextView;

import androidx.test.platform.app.InstrumentationRegistry;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.ota.modules.GetWatchInfoRequest;
import com.tencent.tws.ota.modules.GetWatchInfoResponse;
import com.tencent.tws.ota.modules.SoftUpdradeInfo;
import com.tencent.tws.ota.modules.WatchOTAResponse;
import com.tencent.tws.ota.modules.WatchUpgradeRequest;
import com.tencent.tws.ota.modules.WatchUpgradeResponse;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.business.store.WatchInventory;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.util.ReflectionHelpers;

/**
 * On connect the phone asks the upgrade server for a newer watch ROM
 * (romUpgrade/checkWatchOta) and, on Wi-Fi, downloads it and notifies; "update watch OS" then asks
 * the watch (cmd 7000), pushes the ROM over the data pipe and starts the upgrade on the watch (cmd
 * 7001), not while the phone's battery is low. On mobile data the download waits for the user's
 * yes.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class OTAUpgradeTest {
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
		// screen stays null when a test stops before opening the activity, so it is only paused
		// when it is set.
		if (screen != null) {
			InstrumentationRegistry.getInstrumentation().callActivityOnPause(screen); // the user leaves: its animation stops
		}
	}

	/**
	 * These bytes are served for download and must arrive unchanged on the watch; their length is
	 * also the size the phone announces to it.
	 */
	private final byte[] rom = "the watch's new rom".getBytes();
	private WatchStandIn watch;
	private Application app;
	private Activity screen;

	@Test
	public void onWifiTheNewRomIsFetchedOnConnectAndPushedToTheWatch() throws Exception {
		connectWithNewRomOnServer(ConnectivityManager.TYPE_WIFI);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		String downloaded = app.getString(R.string.ota_watch_upgrade_notify_new_version);
		assertTrue("no notification", JobGates.await(() -> shadowOf(notifications).getAllNotifications().stream()
				.anyMatch(n -> downloaded.contentEquals(n.tickerText))));
		Notification notification = shadowOf(notifications).getAllNotifications().get(0);

		// At 15 percent the screen must keep the upgrade button off; raising the level to 80
		// before the tap is what lets the upgrade start.
		phoneBattery(15);
		// Opening the notification's content intent lands on the screen with the download already
		// finished.
		screen = Start.open(shadowOf(notification.contentIntent).getSavedIntent());
		assertTrue(shows(R.string.ota_watch_upgrade_downloadend));
		// assertFalse over await means the button must not become enabled at any point while it
		// waits.
		assertFalse("upgrade offered on a low battery", JobGates.await(() -> upgradeButton().isEnabled()));
		phoneBattery(80);
		tapUpgradeButton();

		// The phone first asks the watch for its info and announces the ROM size as the push
		// command: the 19 bytes of rom give "19".
		GetWatchInfoRequest ready = watch.awaitMessage(MsgCmdDefine.CMD_OTA_GET_WATCH_INFO, WatchLink.TIMEOUT).read(new GetWatchInfoRequest());
		assertEquals(String.valueOf(rom.length), ready.getPushCmd());
		// The ROM must reach the watch as a .zip file, byte for byte, before the begin-upgrade
		// message is awaited.
		assertArrayEquals(rom, watch.awaitFile(".zip", WatchLink.TIMEOUT));
		WatchUpgradeRequest upgrade = watch.awaitMessage(MsgCmdDefine.CMD_OTA_BEGIN_UPGRADE, WatchLink.TIMEOUT).read(new WatchUpgradeRequest());
		assertTrue(upgrade.getRomPath().startsWith("/sdcard/tencentOTA/rom/TOS_for_Watch_"));
		assertTrue("not upgrading", JobGates.await(() -> shows(R.string.ota_watch_upgrade_installing)));
		// Once installing is shown, the phone also reports the upgrade to the romUpgrade servant.
		assertNotNull(server.awaitRequest("romUpgrade", "reportOta", WatchLink.TIMEOUT));
	}

	@Test
	public void onMobileDataTheDownloadWaitsForTheUsersYes() throws Exception {
		connectWithNewRomOnServer(ConnectivityManager.TYPE_MOBILE);
		// The check is started directly, and the next activity the app started is then opened as
		// the screen.
		OTAManager.getInstance().beginVersionCheck();
		screen = Start.open(shadowOf(app).getNextStartedActivity());
		assertTrue("no new version", JobGates.await(() -> shows(R.string.ota_watch_upgrade_state_new_version)));

		tapUpgradeButton();

		// On mobile data, tapping the button must raise a question dialog; the status still
		// reading new version shows the download has not begun.
		AlertDialog ask = (AlertDialog) ShadowDialog.getLatestDialog();
		assertTrue("no question", ask != null && ask.isShowing());
		assertTrue(shows(R.string.ota_watch_upgrade_state_new_version));
		// Only the positive button lets the download run to its end.
		ask.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		assertTrue("not downloaded", JobGates.await(() -> shows(R.string.ota_watch_upgrade_downloadend)));
	}

	/**
	 * The upgrade server has a ROM newer than the watch's, and serves it; the phone, on this network,
	 * connects to the watch (the OTA manager made for this test's app, as its start makes it).
	 */
	private void connectWithNewRomOnServer(int network) throws Exception {
		// The patch entry below points at this page and gives rom.length as its size, so the
		// served file and the announced size agree.
		server.page("/rom/patch.zip", "application/zip", rom);
		SoftUpdradeInfo patch = new SoftUpdradeInfo("", "2.0.0", "", server.url("/rom/patch.zip"), "Faster", rom.length,
				(byte) 0, "", 0, "", "", "", "", 0f, "20");
		server.reply("romUpgrade", "checkWatchOta", request -> JobGates.reply("rsp", new WatchOTAResponse(0, "", JobGates.bytes(patch), "")));
		watch = new WatchStandIn();
		watch.qua = "QV=1&VN=10";
		watch.onMessage(MsgCmdDefine.CMD_OTA_GET_WATCH_INFO, (w, m) -> w.send(MsgCmdDefine.CMD_OTA_GET_WATCH_INFO, new GetWatchInfoResponse(100, null, "", "", "", "")));
		watch.onMessage(MsgCmdDefine.CMD_OTA_BEGIN_UPGRADE, (w, m) -> w.send(MsgCmdDefine.CMD_OTA_BEGIN_UPGRADE, new WatchUpgradeResponse(100)));
		app = Start.startApp();
		phoneBattery(80);
		// When the OTAManager singleton does not hold this test's app as its context, init binds
		// it, so it works on the same app the screen uses.
		if (ReflectionHelpers.getField(OTAManager.getInstance(), "mContext") != app) {
			OTAManager.getInstance().init(app);
		}
		WatchInventory.phoneStorageMounted();
		shadowOf((ConnectivityManager) app.getSystemService(Context.CONNECTIVITY_SERVICE)).setActiveNetworkInfo(
				ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED, network, 0, true, NetworkInfo.State.CONNECTED));
		// The watch connects last, so the on-connect version check already sees the served ROM,
		// the battery level and the chosen network.
		WatchLink.connect(watch);
	}

	private View upgradeButton() {
		return screen.findViewById(R.id.rom_download_btn);
	}

	private void tapUpgradeButton() throws Exception {
		assertTrue("the button is off", JobGates.await(() -> upgradeButton().isEnabled()));
		upgradeButton().performClick();
	}

	/** The phone's battery level, as the system reports it (a sticky broadcast). */
	private void phoneBattery(int percent) {
		// With a scale of 100 the level is the percentage itself: 15 of 100 is 15 percent.
		app.sendStickyBroadcast(new Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_LEVEL, percent)
				.putExtra(BatteryManager.EXTRA_SCALE, 100));
	}

	private boolean shows(int status) {
		// contentEquals compares the resource string with whatever CharSequence the status view
		// holds, styled or not.
		return screen.getString(status).contentEquals(((TextView) screen.findViewById(R.id.ota_status)).getText());
	}
}
