package com.tencent.tws.phoneside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Looper;
import android.widget.ListView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowDialog;

/** Logging out, or unbinding the watch, drops the watch and goes back to login and pairing. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class UnpairOrLogoutTest {

	@Test
	public void logoutRowClearsTheAccountAndTheWatch() throws Exception {
		// The watch is connected first, which gives the disconnect broadcasts and lastConnectedDev
		// something to clear.
		WatchLink.connect();
		Activity about = Start.open(new Intent(RuntimeEnvironment.getApplication(), AboutTencentOSWatchActivity.class));

		confirmRow(about, 1); // "log out"

		assertEquals(AccountManager.ACCOUNT_LOGOUT, AccountManager.getInstance().getLoginAccountType());
		assertWatchDroppedAndLoginOpened(about);
	}

	@Test
	public void unbondRowDropsTheWatchAndKeepsTheAccount() throws Exception {
		WatchLink.connect();
		Activity manage = Start.open(new Intent(RuntimeEnvironment.getApplication(), ActivityWatchManageActivity.class));

		confirmRow(manage, 0); // "unbond"

		assertEquals(WatchLink.PHONE_ACCOUNT, AccountManager.getInstance().getLoginAccountIdInfo().getSAccount());
		assertWatchDroppedAndLoginOpened(manage);
	}

	/** Taps the row of the screen's list, then confirms its dialog. */
	private static void confirmRow(Activity screen, int position) {
		// Both screens use the msg_list_view id for their rows, so one helper serves them, and the
		// position picks the row.
		ListView rows = screen.findViewById(R.id.msg_list_view);
		shadowOf(rows).performItemClick(position);
		((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(Looper.getMainLooper()).idle(); // the dialog hands the click on through the main thread
	}

	private static void assertWatchDroppedAndLoginOpened(Activity screen) throws Exception {
		// Each awaitBroadcast gives up after WatchLink.TIMEOUT, and assertNotNull then fails if
		// that broadcast never arrived.
		assertNotNull(WatchLink.awaitBroadcast("action_disconnect_and_close", WatchLink.TIMEOUT));
		assertNotNull("the watch stayed connected", WatchLink.awaitBroadcast("Action.Tws.device_active_disconnected", WatchLink.TIMEOUT));
		// The device manager must have forgotten the watch as well, not only closed the link.
		assertNull(DevMgr.getInstance().lastConnectedDev());
		// awaitStarted looks for LoginOrPairActivity among the activities started from this
		// screen.
		assertNotNull(OutsideApps.awaitStarted(screen, LoginOrPairActivity.class));
	}
}
