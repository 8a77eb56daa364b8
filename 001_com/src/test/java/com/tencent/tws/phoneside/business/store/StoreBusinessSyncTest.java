/*
 * Builds a watch inventory with one app and one watchface in use, then starts and syncs the app
 * through WatchInventory.connectAndSync. It checks StoreBusiness's app and watchface lists and
 * their icon files. Finally it disconnects and waits until both sync-done flags are cleared.
 */
package com.tencent.tws.phoneside.business.store;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.util.FileUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * On connect the phone fetches the watch's apps (3004) and watchfaces (42), with their icons,
 * into its store lists; on disconnect the sync starts over.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class StoreBusinessSyncTest {

	@Test
	public void connectSyncsTheWatchsAppsAndWatchfaces() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		new WatchInventory(watch).app("com.watch.steps", "Steps", 5).watchface("dial.seven", "Dial Seven", 3, true);

		StoreBusiness store = WatchInventory.connectAndSync(watch);

		// The icon file may appear after the sync flags are set, so this polls for it before the
		// other fields are checked.
		assertTrue("no app icon", JobGates.await(() -> FileUtils.isFileExist(store.mAppList.get(0).getIconPath())));
		assertEquals(1, store.mAppList.size());
		assertEquals("Steps", store.mAppList.get(0).getAppName());
		assertTrue("no watchface icon", JobGates.await(() -> FileUtils.isFileExist(store.mWatchfaceList.get(0).getIconPath())));
		assertEquals("dial.seven", store.mWatchfaceList.get(0).getPkgName());
		// The in-use flag set on the watch's watchface must come through to the phone's list.
		assertTrue(store.mWatchfaceList.get(0).isUse());

		WatchLink.disconnect();

		// The reset may follow the disconnect later, so this polls until both flags are false.
		assertTrue("sync not reset", JobGates.await(() -> !store.syncAppFromWatchDone && !store.syncWatchfaceFromWatchDone));
	}
}
