/*
 * Opens the home screen as a returning user on phones of different brands and checks the
 * disconnect-protection tip on the My-watch tab. On a Xiaomi brand the tip shows and opens a web
 * page whose model parameter is the brand in lower case; it then hides, and stays hidden on the
 * next visit. On a ONEPLUS brand it never shows. Every home visit goes through secondVisitOfHome,
 * which seeds the first-visit flag before the app starts, logs in and pairs a watch.
 */
package com.tencent.tws.phoneside.fragments;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.view.View;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.OutsideApps;
import com.tencent.tws.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBuild;

/**
 * From the second visit of the home screen on, the My-watch tab shows the "connection
 * protection" tip, which opens the page for this phone's ROM; not on ROMs that keep the app alive.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DisconnectRemindTest {

	@Test
	public void tipOpensThePageOfThisPhonesRomOnce() throws Exception {
		// The brand is set before the home screen opens; the expected page address carries it
		// lowercased as model=xiaomi.
		ShadowBuild.setBrand("Xiaomi");
		Activity home = secondVisitOfHome();
		View tip = home.findViewById(R.id.disconnect_remind_item_layout);
		assertTrue("no tip", tip.isShown());

		tip.performClick();

		Intent page = OutsideApps.awaitStarted(home, WebActivity.class);
		assertEquals("http://store.watch.example/resident-tip?model=xiaomi", page.getStringExtra("url"));
		assertFalse(tip.isShown());
		// A fresh app and a new home screen must still hide the tip, so the dismissal has to
		// outlive the activity that was clicked.
		assertFalse("the tip came back", secondVisitOfHome().findViewById(R.id.disconnect_remind_item_layout).isShown());
	}

	@Test
	public void noTipWhereTheRomKeepsTheAppAlive() throws Exception {
		ShadowBuild.setBrand("ONEPLUS");
		assertFalse(secondVisitOfHome().findViewById(R.id.disconnect_remind_item_layout).isShown());
	}

	/** The home screen of a phone with a login and a paired watch, where home was opened and left before. */
	private static Activity secondVisitOfHome() throws Exception {
		// The start hook writes is_first=false into name_open_home_activity before the app runs,
		// so home behaves as on a later visit; the tip only shows from the second visit on.
		Application app = Start.startApp(a -> a.getSharedPreferences("name_open_home_activity", Context.MODE_PRIVATE)
				.edit().putBoolean("is_first", false).commit());
		JobGates.loggedIn();
		JobGates.watchPairedOnce();
		return Start.open(new Intent(app, HomeActivity.class));
	}
}
