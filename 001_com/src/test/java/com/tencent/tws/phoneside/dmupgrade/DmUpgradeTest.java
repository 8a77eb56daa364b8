package com.tencent.tws.phoneside.dmupgrade;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.ota.upgrade.PreferencesUtils;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;
import com.tencent.tws.upgrade.CommAppUpgradeResponse;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/**
 * The home screen's daily check asks the upgrade server for a newer app; a forced upgrade is
 * stored and shown.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DmUpgradeTest {
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void homeScreenCheckStoresAndShowsAForcedUpgrade() throws Exception {
		// The download URL points back at the same server, and 20170101L is the version that the
		// last assert expects to find stored.
		server.reply("romUpgrade", "checkCommAppUpgrade", request -> JobGates.reply("rsp", new CommAppUpgradeResponse(0,
				server.url("/dm.apk"), "Fixes", 4096, 1500000000L, "New", "", 20170101L, "", 0, "", 12, (byte) 0)));
		Application app = Start.startApp();
		JobGates.loggedIn();
		JobGates.watchPairedOnce();

		Start.open(new Intent(app, HomeActivity.class));

		String force = app.getString(R.string.dm_upgrade_force_content);
		// Each poll first runs the services the app has started since the last poll, so work
		// handed to a service can complete. It then looks for any showing dialog whose view
		// carries the forced-upgrade text.
		assertTrue("no forced-upgrade dialog", JobGates.await(() -> {
			Start.runStartedServices(app);
			return ShadowDialog.getShownDialogs().stream()
					.anyMatch(dialog -> dialog.isShowing() && JobGates.shows(dialog.getWindow().getDecorView(), force));
		}));
		// NEED_UPGRADE set, type 0 and the response's version show that the forced result was
		// stored and not only displayed.
		assertTrue(PreferencesUtils.getBoolean(app, DMUpgradeWupManager.NEED_UPGRADE));
		assertEquals(0, PreferencesUtils.getInt(app, DMUpgradeWupManager.PREF_UPGRADE_TYPE, -1));
		assertEquals(20170101L, PreferencesUtils.getLong(app, DMUpgradeWupManager.PREF_DMUPGRADE_VERSION));
	}
}
