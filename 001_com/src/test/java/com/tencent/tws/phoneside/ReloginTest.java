/*
 * Drives the relogin flow end to end under Robolectric. The app starts with a logged-in account, a
 * paired watch and the OutsideApps.QQ package installed, and then a token refresh is forced so
 * that the app posts its notification. The test opens that notification's saved intent as the home
 * activity, confirms the relogin dialog, and answers the login activity that it starts with a
 * result carrying the account and a one-byte signature. The order matters because the dialog
 * appears only after the notification's intent is opened.
 */
package com.tencent.tws.phoneside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.start.Start;
import com.tencent.tws.util.AccountUtil;

import oicq.wlogin_sdk.request.WtloginHelper;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;

/**
 * When the login's token can no longer be refreshed, a notification asks for a new login; it
 * opens the home screen's relogin dialog, whose login renews the account.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class ReloginTest {

	@Test
	public void expiredQQLoginIsRenewedFromTheNotification() throws Exception {
		Application app = Start.startApp();
		JobGates.loggedIn();
		JobGates.watchPairedOnce();
		OutsideApps.install(OutsideApps.QQ);

		AccountManager.getInstance().refreshLoginAccessToken(); // as a server's "token invalid" reply does
		// The wait needs exactly one notification, so any extra notification posted during
		// start-up also fails this check.
		assertTrue("no relogin notification", JobGates.await(() -> shadowOf((NotificationManager) app.getSystemService(
				Context.NOTIFICATION_SERVICE)).getAllNotifications().size() == 1));
		// The refresh must have marked the account expired before the notification is used.
		assertTrue(AccountUtil.isLoginAccountExpire());
		Notification notice = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE))
				.getAllNotifications().get(0);
		// getSavedIntent returns the intent wrapped by the notification's PendingIntent, so
		// Start.open launches the screen that a tap would reach.
		Activity home = Start.open(shadowOf(notice.contentIntent).getSavedIntent());
		AlertDialog relogin = (AlertDialog) OutsideApps.awaitDialog(home.getString(R.string.relogin_tips));
		relogin.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the main thread

		// getNextStartedActivityForResult removes the entry it returns, so the login request can
		// be read only once.
		ShadowActivity.IntentForResult toQQ = shadowOf(home).getNextStartedActivityForResult();
		assertEquals(OutsideApps.QQ, toQQ.intent.getPackage());
		// receiveResult hands the result to the home activity with the uin set to JobGates.ACCOUNT
		// and a signature of the single byte 7.
		shadowOf(home).receiveResult(toQQ.intent, Activity.RESULT_OK, new Intent()
				.putExtra(WtloginHelper.QLOGIN_EXTRA_UIN, JobGates.ACCOUNT).putExtra(WtloginHelper.QLOGIN_EXTRA_SIG, new byte[] { 7 }));
		assertFalse(AccountUtil.isLoginAccountExpire());
		// The one signature byte 7 comes back as the two-character token "07".
		assertEquals("07", AccountManager.getInstance().getLoginAccountIdInfo().sAccountToken);
	}
}

