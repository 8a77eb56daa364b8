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
import com.tencent.tws.phoneside.ActivityWatchManageActivity;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.framework.WupMgr;
import com.tencent.tws.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * J55: the feedback row of watch management opens the feedback page that the asset config.xml
 * names, with the app's JS bridge.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WebActivityTest {

	@Test
	public void feedbackRowOpensTheConfiguredPageWithItsBridge() throws Exception {
		Application app = Start.startApp();
		JobGates.watchPairedOnce();
		ListView rows = (ListView) Start.open(new Intent(app, ActivityWatchManageActivity.class)).findViewById(R.id.msg_list_view);

		rows.performItemClick(null, 2, 2);
		Intent feedback = shadowOf(app).getNextStartedActivity();
		assertEquals(WebActivity.class.getName(), feedback.getComponent().getClassName());
		assertEquals("http://feedback.example/static/feedback.html", feedback.getStringExtra("url"));

		WebView page = ((WebActivity) Start.open(feedback)).mWebView;
		ShadowLooper.idleMainLooper();
		assertEquals("http://feedback.example/static/feedback.html", shadowOf(page).getLastLoadedUrl());
		AppJsObject bridge = (AppJsObject) shadowOf(page).getJavascriptInterface("app");
		assertTrue(bridge.getSysInfo().contains(WupMgr.getInstance().getGUIDStr()));
	}
}
