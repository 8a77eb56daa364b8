/*
 * Checks the notification side channel end to end from the app's side. NotificationManagerCompat
 * calls turn into posted and removed messages to a connected watch, and a removed message from the
 * watch that carries an action fires the app's PendingIntent. A package whose switch is off posts
 * nothing. Receivers registered by countBroadcasts count the fired action and the removal
 * broadcast, and JobGates.await polls for effects that arrive asynchronously.
 */
package com.tencent.tws.notification;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Environment;

import com.tencent.tws.api.notification.Notification;
import com.tencent.tws.api.notification.NotificationCompat;
import com.tencent.tws.api.notification.NotificationManagerCompat;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.proto.NotificationPostedNotify;
import com.tencent.tws.proto.QNotificationPostedNotify;
import com.tencent.tws.proto.QNotificationRemovedNotify;
import com.tencent.tws.standin.WatchStandIn;

import java.io.File;
import java.nio.file.Files;
import java.nio.file.Path;
import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A phone app posts and cancels notifications on the watch through the side channel (cmd 1009,
 * 1010, 1011); the watch's cmd 1010 with an action id fires that action.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NotificationSideChannelServiceTest {

	@Test
	public void appPostsTriggersAndCancelsOnTheWatch() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		// The counter is registered before notify, so the fired action cannot be missed.
		AtomicInteger tracked = countBroadcasts(app, "com.example.TRACK");
		Notification notification = new NotificationCompat.Builder(app).setContentTitle("Parcel").setContentText("Arrived").build();
		// The PendingIntent names this package explicitly, so its broadcast reaches the receiver
		// that countBroadcasts registered as not exported.
		notification.actions = new Notification.Action[] {new Notification.Action(0, "Track", PendingIntent.getBroadcast(app, 0,
				new Intent("com.example.TRACK").setPackage(app.getPackageName()), PendingIntent.FLAG_IMMUTABLE))};
		NotificationManagerCompat manager = NotificationManagerCompat.from(app);

		manager.notify("t", 5, notification);

		// The watch reads the posted message back into a QNotificationPostedNotify. Package, id,
		// title and text must survive the trip, and the action arrives as its name.
		QNotificationPostedNotify posted = watch.awaitMessage(MsgCmdDefine.CMD_QNOTIFICATION_POSTED, WatchLink.TIMEOUT).read(new QNotificationPostedNotify());
		NotificationPostedNotify notify = posted.getNotify();
		assertEquals(app.getPackageName(), notify.strPackageName);
		assertEquals(5, notify.intId);
		assertEquals("Parcel", notify.strTitle);
		assertEquals("Arrived", notify.strContent);
		assertEquals("Track", posted.getVecQAction().get(0).getStrActionName());
		Path log = new File(Environment.getExternalStorageDirectory(), "DemoLog.txt").toPath();
		// The send is also logged to DemoLog.txt on external storage. The result line may be
		// written after the message has arrived, hence the await, while the start line must
		// already be there.
		assertTrue("no send result logged", JobGates.await(() -> new String(Files.readAllBytes(log)).contains("bSuc = true")));
		assertTrue("the send start was not kept", new String(Files.readAllBytes(log)).contains("Notification Send Start Phone"));

		// A removed message with the notification's id, package and tag is what fires the Track
		// action, and tracked reaching 1 shows it did.
		watch.send(MsgCmdDefine.CMD_QNOTIFICATION_REMOVED, new QNotificationRemovedNotify(5, app.getPackageName(), "t", 1));
		assertTrue("the action did not fire", JobGates.await(() -> tracked.get() == 1));

		manager.cancel("t", 5);
		QNotificationRemovedNotify cancelled = watch.awaitMessage(MsgCmdDefine.CMD_QNOTIFICATION_REMOVED, WatchLink.TIMEOUT).read(new QNotificationRemovedNotify());
		assertEquals(5, cancelled.intId);
		assertEquals("t", cancelled.strTag);
		manager.cancelAll(app.getPackageName());
		// cancelAll reaches the watch as a remove-all message whose id is -1.
		assertEquals(-1, watch.awaitMessage(MsgCmdDefine.CMD_QNOTIFICATION_REMOVED_ALL, WatchLink.TIMEOUT).read(new QNotificationRemovedNotify()).intId);

		// the watch fires the action of the notification that the app has cancelled
		AtomicInteger removed = countBroadcasts(app, "Action.Tws.QNotificationRemoved");
		// After the app has cancelled the notification, the removed broadcast still arrives once,
		// and tracked must still be 1 afterwards.
		watch.send(MsgCmdDefine.CMD_QNOTIFICATION_REMOVED, new QNotificationRemovedNotify(5, app.getPackageName(), "t", 1));
		assertTrue(JobGates.await(() -> removed.get() == 1));
		assertEquals(1, tracked.get());
	}

	@Test
	public void appSwitchedOffPostsNothing() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		// The switch for this package is turned off before notify, so the post must be dropped.
		PhoneEvents.notifySwitch(app.getPackageName(), false);
		NotificationManagerCompat manager = NotificationManagerCompat.from(app);

		manager.notify(1, new NotificationCompat.Builder(app).setContentTitle("Blocked").build());
		manager.cancel(null, 1);

		// The cancel still produces a removed message. Waiting for it gives any earlier post time
		// to reach the watch, so the empty posted list means something.
		watch.awaitMessage(MsgCmdDefine.CMD_QNOTIFICATION_REMOVED, WatchLink.TIMEOUT);
		assertTrue(watch.messages(MsgCmdDefine.CMD_QNOTIFICATION_POSTED).isEmpty());
	}

	/** Counts the broadcasts of this action that reach the app. */
	private static AtomicInteger countBroadcasts(Application app, String action) {
		// Each delivered broadcast adds one to the returned counter. The receiver is not exported,
		// so broadcasts from other apps are not delivered to it.
		AtomicInteger count = new AtomicInteger();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				count.incrementAndGet();
			}
		}, new IntentFilter(action), Context.RECEIVER_NOT_EXPORTED);
		return count;
	}
}
