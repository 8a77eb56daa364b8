/*
 * Checks that DebugSwitchService unlocks the debug screen only for a caller signed with this app's
 * certificate. Two other apps are installed: one with an unrelated certificate and one with the
 * app's own. Each calls enableDebug over the bound binder, and after each call a long press on the
 * About title either starts nothing or starts NotificationActivity. The stranger calls first, so
 * an unlock granted to it would show at once.
 */
package com.tencent.tws.phoneside.logshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.os.IBinder;
import android.os.Parcel;

import com.tencent.tws.api.OtherApp;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.AboutTencentOSWatchActivity;
import com.tencent.tws.phoneside.NotificationActivity;
import com.tencent.tws.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * An app signed like this one opens the debug switch through DebugSwitchService, which unlocks
 * the debug screen (a long press on the About title); an app signed otherwise cannot.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class DebugSwitchServiceTest {

	@Test
	public void onlyAnAppSignedLikeThisOneUnlocksTheDebugScreen() throws Exception {
		Application app = Start.startApp();
		// The app's own first signature becomes the debug tool's certificate, so the two
		// signatures compare equal.
		byte[] ownCertificate = app.getPackageManager().getPackageInfo(app.getPackageName(),
				PackageManager.GET_SIGNATURES).signatures[0].toByteArray();
		OtherApp stranger = OtherApp.install("com.example.stranger", 10300, "other-cert".getBytes());
		OtherApp debugTool = OtherApp.install("com.tencent.qrom.debugtool", 10301, ownCertificate);
		// One binder serves both callers; calls() on each OtherApp gives the caller that is passed
		// to enableDebug.
		IBinder service = OtherApp.bind(app,
				new Intent().setComponent(new ComponentName(app, DebugSwitchService.class)));

		enableDebug(service, stranger.calls());
		// A null next started activity means the long press was ignored.
		assertNull(longPressAboutTitle(app));

		enableDebug(service, debugTool.calls());
		assertEquals(NotificationActivity.class.getName(), longPressAboutTitle(app).getComponent().getClassName());
	}

	/** The activity that a long press on the About screen's title starts, or null. */
	private static Intent longPressAboutTitle(Application app) throws Exception {
		Activity about = Start.open(new Intent(app, AboutTencentOSWatchActivity.class));
		((AboutTencentOSWatchActivity) about).getQromActionBar().getTitleView(false).performLongClick();
		// getNextStartedActivity consumes the intent, so each call sees only the activity from its
		// own long press.
		return shadowOf(app).getNextStartedActivity();
	}

	/** The app's call of IDebugSwitchAidlInterface.enableDebug, as its own AIDL proxy makes it. */
	private static void enableDebug(IBinder service, OtherApp caller) throws Exception {
		// The parcel follows the layout of a generated AIDL proxy: the interface token, then the
		// package name as the only argument, sent as the first transaction code.
		Parcel data = Parcel.obtain();
		Parcel reply = Parcel.obtain();
		data.writeInterfaceToken("com.tencent.tws.phoneside.logshare.IDebugSwitchAidlInterface");
		data.writeString(caller.pkg);
		service.transact(IBinder.FIRST_CALL_TRANSACTION, data, reply, 0);
		// readException rethrows any exception the service wrote into the reply; the stranger's
		// call must not throw, only be ignored.
		reply.readException();
		data.recycle();
		reply.recycle();
	}
}
