/*
 * Drives the About screen: a row click must start WebActivity with the agreement address in its
 * "url" extra. The started screen must then load that address and expose a JS bridge whose system
 * info holds the device GUID. Closing it from the action bar must finish it.
 */
package com.tencent.qrom.feedback.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.ListView;

import com.tencent.qrom.feedback.web.AppJsObject;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.AboutTencentOSWatchActivity;
import com.tencent.tws.phoneside.framework.WupMgr;
import com.tencent.tws.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * The terms and privacy row of the About screen opens the agreement page, with the app's JS
 * bridge.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WebActivityTest {

	@Test
	public void privacyRowOpensTheAgreementPageWithItsBridge() throws Exception {
		Application app = Start.startApp();
		// Start.open launches the activity for the intent and returns it, so its row list can be
		// looked up by id.
		ListView rows = (ListView) Start.open(new Intent(app, AboutTencentOSWatchActivity.class)).findViewById(R.id.msg_list_view);

		shadowOf(rows).performItemClick(3); // "terms and privacy"
		// The click only records the intent; the next started activity is read back from the
		// application's shadow.
		Intent agreement = shadowOf(app).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), agreement.getComponent().getClassName());
		assertEquals("http://watchstore.example/agreement.html", agreement.getStringExtra("url"));

		WebActivity screen = (WebActivity) Start.open(agreement);
		WebView page = screen.mWebView;
		// Runs the main looper's pending tasks before the loaded address is checked.
		ShadowLooper.idleMainLooper();
		assertEquals("http://watchstore.example/agreement.html", shadowOf(page).getLastLoadedUrl());
		// The bridge is the object registered under the JavaScript name app.
		AppJsObject bridge = (AppJsObject) shadowOf(page).getJavascriptInterface("app");
		// The GUID string from WupMgr must appear in the bridge's system info.
		assertTrue(bridge.getSysInfo().contains(WupMgr.getInstance().getGUIDStr()));

		screen.getQromActionBar().getCloseView(false).performClick(); // the bar's back button, with no page behind
		// isFinishing is true once finish was called, which shows the close view ended the screen.
		assertTrue("the back button left the page open", screen.isFinishing());
	}
}
