/*
 * Opens screens that nothing in the app navigates to, each from an intent that started() fires
 * through the application with activity checks on. It then clicks one control and checks the
 * visible effect: a finishing screen, a saved white list, a swapped page, a URL loaded into a
 * WebView, a toast, broadcasts, or data and commands arriving on a connected WatchStandIn. The
 * icon test builds QromDisposeIconManagerService directly and checks its per-component results by
 * object identity. webView() walks the view tree to find the store page's WebView, which the test
 * has no id for.
 */
package com.tencent.tws.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNotSame;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.qrom.systemicon.QromAppIconParcel;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ListView;

import com.tencent.tws.MarketTestActvity;
import com.tencent.tws.devicemanager.BlackListSelectActivity;
import com.tencent.tws.devicemanager.MainActivity;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.FeedbackActivity;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.fragments.detail.StoreDetailActivity;
import com.tencent.tws.phoneside.ota.anim.TestActivity;
import com.tencent.tws.proto.InvokeItem;
import com.tencent.tws.qrom.services.QromDisposeIconManagerService;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.util.SharePreferUtil;
import com.tencent.tws.yiya.phone.debug.DebugActivity;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

/**
 * The test and legacy screens that nothing in the app opens: each opens from its intent (the
 * manifest declares it) and shows its views, and a button of each does what its code says. Also the
 * icon service, which only the left-out system server makes.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class UnlinkedScreensTest {

	@Test
	public void screensOpenFromTheirIntents() throws Exception {
		// The returned Application is needed later to read the intent that MainActivity's button
		// starts.
		Application app = Start.startApp();
		assertNotNull(open(MarketTestActvity.class).findViewById(R.id.btn_request_list));
		// TestActivity is built through an ActivityController rather than open() so the test can
		// pause it below.
		ActivityController<TestActivity> anim = Robolectric.buildActivity(TestActivity.class, started(TestActivity.class)).setup();
		assertNotNull(anim.get().findViewById(R.id.anim_view));
		anim.pause(); // its drawing thread ends (no surface is made here, so it draws nothing)

		Activity feedback = open(FeedbackActivity.class);
		feedback.findViewById(R.id.button_back).performClick();
		// The back button only has to finish the screen.
		assertTrue(feedback.isFinishing());

		open(MainActivity.class).findViewById(R.id.set_black_list).performClick();
		// The click records its intent on the application's shadow, not the activity's, so it is
		// read from there.
		Activity blackList = Start.open(shadowOf(app).getNextStartedActivity());
		assertEquals(BlackListSelectActivity.class, blackList.getClass());
		ListView rows = blackList.findViewById(R.id.black_list);
		// Runs the work queued on the main looper so the list has child rows before getChildAt(0)
		// is read.
		ShadowLooper.idleMainLooper();
		rows.getChildAt(0).performClick(); // the one launcher app here: this one
		blackList.findViewById(R.id.save).performClick();
		// After saving, the white list holds exactly one entry, the app's own package.
		assertEquals(Collections.singletonList(app.getPackageName()), SharePreferUtil.getWhiteList(app));

		Activity debug = open(DebugActivity.class);
		// The first click shows the save page, and a click on its button must take it away again,
		// with the main looper idled after each click.
		debug.findViewById(R.id.debug_save_audio).performClick();
		ShadowLooper.idleMainLooper();
		debug.findViewById(R.id.debug_save_audio_bt).performClick();
		ShadowLooper.idleMainLooper();
		assertNull("the save page stayed", debug.findViewById(R.id.debug_save_audio_bt));
		// The debug page's own controls are back in place.
		assertNotNull(debug.findViewById(R.id.debug_watch));

		ShadowChoreographer.setPaused(true); // its spinner turns until the page loads: frames only as the clock moves
		// get() returns the created StoreDetailActivity, whose window is searched for a WebView
		// below.
		StoreDetailActivity detail = Robolectric.buildActivity(StoreDetailActivity.class, started(StoreDetailActivity.class)).setup().get();
		// The page listens for this action and loads the URL passed in the key_detail_url extra.
		app.sendBroadcast(new Intent("market_detail_url").putExtra("key_detail_url", "http://watchstore.example/detail.html"));
		// Passes once the WebView's last loaded URL equals the broadcast one, or fails when
		// JobGates.await gives up.
		assertTrue(JobGates.await(() -> "http://watchstore.example/detail.html".equals(shadowOf(webView(detail.getWindow().getDecorView())).getLastLoadedUrl())));
	}

	@Test
	public void legacyLinkButtonsReachTheWatch() throws Exception {
		// The watch is connected before MainActivity opens, so the check button can report it as
		// bonded and connected.
		WatchStandIn watch = WatchLink.connect();
		Activity main = open(MainActivity.class);

		main.findViewById(R.id.button_check).performClick();
		assertEquals("bonded: " + WatchLink.ADDRESS + ", connected: true", ShadowToast.getTextOfLatestToast());
		main.findViewById(R.id.button_sendbigdata).performClick();
		// Big data counts only as a data frame of exactly 64 * 1024 = 65536 bytes.
		assertTrue("no big data on the watch", JobGates.await(() -> watch.dataFrames().stream().anyMatch(f -> f.length == 64 * 1024)));

		open(DebugActivity.class).findViewById(R.id.debug_watch).performClick();
		// Each remote-invoke message is decoded as an InvokeItem, and one of them must call
		// handleYiyaPhoneData with the debug_watch command.
		assertTrue("no debug command on the watch", JobGates.await(() -> watch.messages(MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE).stream().map(m -> m.read(new InvokeItem()))
				.anyMatch(call -> "handleYiyaPhoneData".equals(call.method) && "{\"cmd\":\"debug_watch\"}".equals(call.json))));

		// Close then open: each click must raise its own broadcast, so the order of the two checks
		// follows the order of the clicks.
		main.findViewById(R.id.button_close).performClick();
		assertNotNull(WatchLink.awaitBroadcast("Action.Tws.device_active_disconnected", WatchLink.TIMEOUT));
		main.findViewById(R.id.button_open).performClick();
		assertNotNull(WatchLink.awaitBroadcast("Action.Tws.device_connected", WatchLink.TIMEOUT));
	}

	@Test
	@GraphicsMode(GraphicsMode.Mode.NATIVE) // the icons are drawn
	public void iconServiceKeepsAnIconForEachComponent() throws Exception {
		QromDisposeIconManagerService icons = new QromDisposeIconManagerService(Start.startApp());
		// The source is a 96 by 96 bitmap filled with red.
		QromAppIconParcel src = new QromAppIconParcel(Bitmap.createBitmap(96, 96, Bitmap.Config.ARGB_8888));
		src.getIconBitmap().eraseColor(Color.RED);
		Bitmap main = icons.qromProcessOrdinaryIcon("com.example.app", "com.example.app.Main", src).getIconBitmap();
		// The processed icon keeps the source's red at its centre pixel.
		assertEquals(Color.RED, main.getPixel(main.getWidth() / 2, main.getHeight() / 2));
		// Another component of the same package gets a different bitmap object.
		assertNotSame(main, icons.qromProcessOrdinaryIcon("com.example.app", "com.example.app.Settings", src).getIconBitmap());
		// Asking again for the same component returns the very same bitmap object.
		assertSame(main, icons.qromProcessOrdinaryIcon("com.example.app", "com.example.app.Main", src).getIconBitmap());
	}

	/** Opens the screen from the intent that started it. */
	private static Activity open(Class<? extends Activity> screen) throws Exception {
		return Start.open(started(screen));
	}

	/** Starts the screen as another component would, which succeeds only if the manifest declares it. */
	private static Intent started(Class<? extends Activity> screen) {
		Application app = RuntimeEnvironment.getApplication();
		// With activity checks on, startActivity fails for a screen the manifest does not declare.
		shadowOf(app).checkActivities(true);
		// Clearing first makes the next read return this intent rather than one left over from an
		// earlier start.
		shadowOf(app).clearNextStartedActivities();
		// Starting from the application context, which is not an Activity, needs
		// FLAG_ACTIVITY_NEW_TASK.
		app.startActivity(new Intent(app, screen).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK));
		return shadowOf(app).getNextStartedActivity();
	}

	/**
	 * Depth-first search that returns the first WebView in child order, or null if the tree has
	 * none.
	 */
	private static WebView webView(View view) {
		if (view instanceof WebView) {
			return (WebView) view;
		}
		// The instanceof test stops the loop at once for views that are not groups.
		for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
			WebView found = webView(((ViewGroup) view).getChildAt(i));
			if (found != null) {
				return found;
			}
		}
		return null;
	}
}
