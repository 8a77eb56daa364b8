/*
 * Sets up a synced watch with one watch face, mounted storage, an apk in the download directory, a
 * download record and a pending InstallEntity. It then opens InstallationManagerActivity and taps
 * that row's install button. The first test makes the first push fail by refusing files, waits for
 * the button to return, then installs. It checks the inventory, the received file, a single
 * app-manager request and the row's removal. The second deletes the apk before the tap and expects
 * error type 7 with no notification.
 */
package com.tencent.tws.phoneside.my.installmanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.business.store.WatchInventory;
import com.tencent.tws.phoneside.market.download.OptUtil;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The installation manager lists a downloaded app not yet on the watch and installs it there,
 * also after a push that the watch left unanswered.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class InstallationManagerActivityTest {
	/**
	 * A new server per test instance, stopped in tearDown.
	 */
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void listsAPendingInstallAndInstallsIt() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		watch.qua = "QV=1&VN=20";
		// The inventory is kept so the test can later ask whether com.watch.steps was installed.
		WatchInventory inventory = new WatchInventory(watch).watchface("dial.seven", "Dial Seven", 3, true);
		WatchInventory.connectAndSync(watch);
		WatchInventory.phoneStorageMounted();
		Application app = RuntimeEnvironment.getApplication();
		byte[] apk = "steps apk".getBytes();
		// Writes the bytes as steps.apk into the download directory; the folder path gets a
		// trailing separator.
		FileUtils.getFile(apk, OptUtil.getDownloadDir().getPath() + File.separator, "steps.apk");
		WatchInventory.downloadedApk("steps.apk", "com.watch.steps", "Steps", 5);
		// The total size equals the bytes written: 9 for "steps apk".
		InstallationProviderManager.getInstance(app).insertInstallationData(pending("steps.apk", "com.watch.steps", apk.length));

		Activity screen = Start.open(new Intent(app, InstallationManagerActivity.class));
		View list = screen.findViewById(R.id.install_list);
		assertTrue("not listed", JobGates.await(() -> JobGates.shows(list, "Steps")));

		// With files refused the first push fails; the install button becoming visible again marks
		// that failure.
		watch.acceptsFiles = false;
		installButton(list).performClick();
		assertTrue("push not failed", JobGates.await(() -> installButton(list).getVisibility() == View.VISIBLE));
		watch.acceptsFiles = true;
		installButton(list).performClick();

		assertTrue("not installed", JobGates.await(() -> inventory.installed("com.watch.steps") != null));
		// A timeout of 0 is enough because the inventory already lists the app.
		assertEquals(apk.length, watch.awaitFile("steps.apk", 0).length);
		// Across both taps, a single CMD_APP_MGR_REQ reached the watch.
		assertEquals(1, watch.messages(MsgCmdDefine.CMD_APP_MGR_REQ).size());
		assertTrue("still listed", JobGates.await(() -> !JobGates.shows(list, "Steps")));
	}

	@Test
	public void aTappedInstallOfAGoneFileIsNotNotified() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		watch.qua = "QV=1&VN=20";
		new WatchInventory(watch).watchface("dial.seven", "Dial Seven", 3, true);
		WatchInventory.connectAndSync(watch);
		WatchInventory.phoneStorageMounted();
		Application app = RuntimeEnvironment.getApplication();
		// The File is kept so it can be deleted after the row is listed.
		File apk = FileUtils.getFile("steps apk".getBytes(), OptUtil.getDownloadDir().getPath() + File.separator, "steps.apk");
		WatchInventory.downloadedApk("steps.apk", "com.watch.steps", "Steps", 5);
		InstallationProviderManager.getInstance(app).insertInstallationData(pending("steps.apk", "com.watch.steps", 9));
		List<Integer> errors = new CopyOnWriteArrayList<Integer>();
		// Collects each error type reported to task observers; the list is thread-safe because it
		// is written from the observer callback and read by the polling check.
		StoreTaskManager.getInstance().addTaskObserver(data -> errors.add(data.getErrorType()));
		Activity screen = Start.open(new Intent(app, InstallationManagerActivity.class));
		View list = screen.findViewById(R.id.install_list);
		assertTrue("not listed", JobGates.await(() -> JobGates.shows(list, "Steps")));

		apk.delete();
		installButton(list).performClick();

		assertTrue("no path error", JobGates.await(() -> errors.contains(7)));
		// Idles 200 ms so a late notification would already be posted before the check.
		WatchLink.idle(200);
		NotificationManager notifications = (NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE);
		assertTrue(shadowOf(notifications).getAllNotifications().isEmpty());
	}

	private static View installButton(View list) {
		// Finds the view showing "Steps", goes up to its parent row, and takes the install button
		// inside that row.
		return ((View) JobGates.find(list, "Steps").getParent()).findViewById(R.id.install_item_install_button);
	}

	/** The record that a finished download of a watch app leaves for the watch of the last connect. */
	private static InstallEntity pending(String fileName, String pkg, long size) {
		InstallEntity e = new InstallEntity();
		e.setFileName(fileName);
		e.setFileFolder(OptUtil.getDownloadDir().getPath());
		e.setPkgName(pkg);
		e.setTitle(fileName);
		e.setTotalSize(size);
		e.setApkType(2);
		e.setState(0);
		// Fields set the way the test's pending record needs them: apk type 2, state 0, error type
		// -1, and both times set to now.
		e.setErrorType(-1);
		e.setCreateTime(System.currentTimeMillis());
		e.setLastInstallTime(System.currentTimeMillis());
		// Tied to the deviceId of a freshly built WatchStandIn.
		e.setDeviceId(new WatchStandIn().deviceId);
		e.setMinDmVer(1f);
		e.setMinRomVer(0.1f);
		return e;
	}
}
