/*
 * Drives NotificationCollectorService through its listener callbacks and through commands sent by
 * a connected WatchStandIn, then checks what the watch receives. Each test connects the watch with
 * PhoneEvents.connect and switches the chat package on with PhoneEvents.notifySwitch before it
 * sets up the service. Notifications are built by the helpers builder, reply and sbn and handed
 * straight to onNotificationPosted or onNotificationRemoved. Messages sent to the watch are read
 * back with awaitMessage and decoded into the proto types. Effects of the watch's commands are
 * polled with JobGates.await until they show.
 */
package com.tencent.tws.phoneside.notifications;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.PendingIntent;
import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Typeface;
import android.os.Process;
import android.service.notification.StatusBarNotification;
import android.text.SpannableString;
import android.text.style.StyleSpan;

import com.tencent.tws.api.OtherApp;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.phoneside.storage.AppListDB;
import com.tencent.tws.proto.NotificationPostedNotify;
import com.tencent.tws.proto.NotificationRemovedNotify;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.proto.SNotificationPostedNotify;
import com.tencent.tws.standin.WatchStandIn;

import java.util.concurrent.atomic.AtomicInteger;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * The phone's status-bar notifications of apps switched on go to the watch (cmd 1004), and
 * their removal too (cmd 1005). The watch acts on them (cmd 1016, 1005, 1007, 1008).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class NotificationCollectorServiceTest {
	/**
	 * Package whose notifications are switched on in every test; only its notifications and the
	 * com.tencent.mm one are expected to leave the phone.
	 */
	private static final String CHAT = "com.example.chat";

	@Test
	public void enabledAppsNotificationAndItsRemovalReachTheWatch() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		PhoneEvents.notifySwitch(CHAT, true);
		NotificationCollectorService listener = Robolectric.setupService(NotificationCollectorService.class);
		// Notification id 7 with exactly one action, "Reply", whose PendingIntent comes from
		// reply().
		StatusBarNotification sbn = sbn(CHAT, 7, builder("Ann", "Lunch?").addAction(0, "Reply", reply()).build());

		listener.onNotificationPosted(sbn);

		// The posted message arrives wrapped in an SNotificationPostedNotify. Package, id, title
		// and text sit in the inner NotificationPostedNotify, while the action list sits on the
		// wrapper.
		SNotificationPostedNotify posted = watch.awaitMessage(MsgCmdDefine.CMD_NOTIFICATION_POSTED, WatchLink.TIMEOUT).read(new SNotificationPostedNotify());
		NotificationPostedNotify notify = posted.getNotify();
		assertEquals(CHAT, notify.strPackageName);
		assertEquals(7, notify.intId);
		assertEquals("Ann", notify.strTitle);
		assertEquals("Lunch?", notify.strContent);
		// Index 0 because exactly one action was added; the action's title becomes its name on the
		// watch.
		assertEquals("Reply", posted.getVecSAction().get(0).getStrActionName());

		// The same sbn is removed, so the removal must carry the same id 7 and package.
		listener.onNotificationRemoved(sbn);

		NotificationRemovedNotify removed = watch.awaitMessage(MsgCmdDefine.CMD_NOTIFICATION_REMOVED, WatchLink.TIMEOUT).read(new NotificationRemovedNotify());
		assertEquals(7, removed.intId);
		assertEquals(CHAT, removed.strPackageName);
	}

	@Test
	public void styledTitleReachesTheWatch() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		PhoneEvents.notifySwitch(CHAT, true);
		NotificationCollectorService listener = Robolectric.setupService(NotificationCollectorService.class);
		SpannableString bold = new SpannableString("Ann");
		// The bold span covers the whole text, from 0 to 3, with no flags.
		bold.setSpan(new StyleSpan(Typeface.BOLD), 0, bold.length(), 0);

		// The builder's empty title is replaced by the spanned one; the watch must still get the
		// plain characters "Ann".
		listener.onNotificationPosted(sbn(CHAT, 8, builder("", "Lunch?").setContentTitle(bold).build()));

		NotificationPostedNotify notify = watch.awaitMessage(MsgCmdDefine.CMD_NOTIFICATION_POSTED, WatchLink.TIMEOUT).read(new SNotificationPostedNotify()).getNotify();
		assertEquals("Ann", notify.strTitle);
	}

	@Test
	public void switchedOffProgressAndWeChatNotificationsAreNotSent() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		PhoneEvents.notifySwitch(CHAT, true);
		// com.tencent.mm is switched on too, so the switch cannot be what keeps its notification
		// off cmd 1004.
		PhoneEvents.notifySwitch("com.tencent.mm", true);
		NotificationCollectorService listener = Robolectric.setupService(NotificationCollectorService.class);

		// Never switched on, so it is dropped.
		listener.onNotificationPosted(sbn("com.example.off", 1, builder("Off", "not sent").build()));
		// From an enabled package but carries a progress bar (50 of 100), so it is dropped as
		// well.
		listener.onNotificationPosted(sbn(CHAT, 2, builder("Download", "50%").setProgress(100, 50, false).build()));
		// This one leaves the phone as a local broadcast with its title under TAG_WECHAT_TITLE
		// instead of as a watch message.
		listener.onNotificationPosted(sbn("com.tencent.mm", 3, builder("Bob", "Hi").build()));
		listener.onNotificationPosted(sbn(CHAT, 4, builder("Ann", "sent").build()));

		Intent wechat = WatchLink.awaitBroadcast("com.tencent.tws.notification.wechat", WatchLink.TIMEOUT);
		assertEquals("Bob", wechat.getStringExtra("TAG_WECHAT_TITLE"));
		assertEquals(4, watch.awaitMessage(MsgCmdDefine.CMD_NOTIFICATION_POSTED, WatchLink.TIMEOUT).read(new SNotificationPostedNotify()).getNotify().intId);
		// Exactly one posted message was recorded, which proves ids 1, 2 and 3 never went out as
		// cmd 1004.
		assertEquals(1, watch.messages(MsgCmdDefine.CMD_NOTIFICATION_POSTED).size());
	}

	@Test
	public void watchTriggersRemovesOpensAndBlocks() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		PhoneEvents.notifySwitch(CHAT, true);
		NotificationCollectorService listener = Robolectric.setupService(NotificationCollectorService.class);
		listener.onNotificationPosted(sbn(CHAT, 7, builder("Ann", "Lunch?").addAction(0, "Reply", reply()).build()));
		// Waiting for the post means the service already knows notification 7 and its action
		// before the watch triggers it.
		watch.awaitMessage(MsgCmdDefine.CMD_NOTIFICATION_POSTED, WatchLink.TIMEOUT);
		// Counts REPLY broadcasts, which is what firing the action's PendingIntent sends.
		AtomicInteger replied = new AtomicInteger();
		app.registerReceiver(new BroadcastReceiver() {
			@Override
			public void onReceive(Context context, Intent intent) {
				replied.incrementAndGet();
			}
		}, new IntentFilter("com.example.chat.REPLY"), Context.RECEIVER_NOT_EXPORTED);
		// Installs another package with uid 10150 and its own certificate bytes, so a broadcast
		// sent from its package context comes from a different app.
		OtherApp.install("com.example.other", 10150, "other-cert".getBytes());

		// another app's trigger broadcast is refused; the watch's trigger fires the action once
		app.createPackageContext("com.example.other", 0).sendBroadcast(new Intent("Action.Tws.NotificationTrigger")
				.putExtra("Result", new NotificationRemovedNotify(7, CHAT, "null", 3, 0, 1)));
		// Same payload as the refused broadcast, but this time it arrives over the watch link.
		watch.send(MsgCmdDefine.CMD_NOTIFICATION_TRIGGER_ACTION, new NotificationRemovedNotify(7, CHAT, "null", 3, 0, 1));
		assertTrue("the action did not fire", JobGates.await(() -> replied.get() > 0));
		// Runs any broadcast still queued on the main looper, so a late delivery of the other
		// app's trigger would show in the count below.
		ShadowLooper.idleMainLooper();
		assertEquals("the other app's trigger fired too", 1, replied.get());

		// the phone's cancel itself goes to the system, which no listener here is bound to
		watch.send(MsgCmdDefine.CMD_NOTIFICATION_REMOVED, new NotificationRemovedNotify(7, CHAT, "null", 3, 0, 0));
		// The phone answers the watch's removal by broadcasting Action.Tws.NotificationRemoved,
		// with the notify as the serializable extra "Result".
		Intent removed = WatchLink.awaitBroadcast("Action.Tws.NotificationRemoved", WatchLink.TIMEOUT);
		assertEquals(7, ((NotificationRemovedNotify) removed.getSerializableExtra("Result")).intId);

		// A launcher activity is registered for the chat package, so the package manager can
		// resolve what to start for CMD_NOTIFICATION_OPEN.
		ComponentName main = new ComponentName(CHAT, CHAT + ".Main");
		IntentFilter launcher = new IntentFilter(Intent.ACTION_MAIN);
		launcher.addCategory(Intent.CATEGORY_LAUNCHER);
		shadowOf(app.getPackageManager()).addActivityIfNotPresent(main);
		shadowOf(app.getPackageManager()).addIntentFilterForActivity(main, launcher);
		watch.send(MsgCmdDefine.CMD_NOTIFICATION_OPEN, new PhoneCallBackReq(CHAT));
		assertTrue(JobGates.await(() -> {
			// getNextStartedActivity hands out started intents one per call, so the poll keeps
			// taking them until it reaches the chat package's main activity.
			Intent started = shadowOf(app).getNextStartedActivity();
			return started != null && main.equals(started.getComponent());
		}));
		// This package has no launcher activity, so the phone must answer with the open-app
		// failure response.
		watch.send(MsgCmdDefine.CMD_NOTIFICATION_OPEN, new PhoneCallBackReq("com.example.absent"));
		assertNotNull(watch.awaitMessage(MsgCmdDefine.CMD_NOTIFICATION_OPEN_APP_FAIL_RSP, WatchLink.TIMEOUT));

		watch.send(MsgCmdDefine.CMD_NOTIFICATION_BLOCK, new PhoneCallBackReq(CHAT));
		// Blocking turns off the package's open-notify flag in AppListDB.
		assertTrue(JobGates.await(() -> !AppListDB.getInstance(app).isOpenNotify(CHAT)));
	}

	/**
	 * Builds on channel "chat" with an info icon; callers add an action or progress, or replace
	 * the title, before build().
	 */
	private static Notification.Builder builder(String title, String text) {
		return new Notification.Builder(RuntimeEnvironment.getApplication(), "chat")
				.setSmallIcon(android.R.drawable.ic_dialog_info).setContentTitle(title).setContentText(text);
	}

	private static PendingIntent reply() {
		Application app = RuntimeEnvironment.getApplication();
		// Targets the app's own package, which lets the not-exported REPLY receiver in
		// watchTriggersRemovesOpensAndBlocks get it. FLAG_IMMUTABLE fixes the intent's contents.
		return PendingIntent.getBroadcast(app, 0, new Intent("com.example.chat.REPLY").setPackage(app.getPackageName()),
				PendingIntent.FLAG_IMMUTABLE);
	}

	private static StatusBarNotification sbn(String pkg, int id, Notification notification) {
		// Uses pkg as both package and op package, with a null tag, the test process's uid and
		// user, initial pid 0, no override group key, and a post time of now.
		return new StatusBarNotification(pkg, pkg, id, null, Process.myUid(), 0, notification, Process.myUserHandle(),
				null, System.currentTimeMillis());
	}
}
