/*
 * Tests the phone's health pipeline with a fresh app for each test. Steps and heart rates arrive
 * from a WatchStandIn and are stored by HealthDataHandler and HealthHeartRateDataHandler on their
 * database worker handlers. They are then shown on AboutTencentHealthDataActivity and uploaded to
 * StandInServer endpoints. Saves, broadcasts and uploads finish on other threads, so results are
 * polled with JobGates.await. The two "stay unsent" tests park a database thread with hold() and
 * let the commit handler save new data while an upload is being answered, then check that only the
 * uploaded rows lose their unsent state.
 */
package com.tencent.tws.phoneside.healthkit;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.CommitReq;
import TRom.GetDeviceQCodeRsp;
import TRom.ReportDeviceBindReq;
import TRom.StepCounterData;
import TRom.SyncData;

import android.app.Activity;
import android.app.AlarmManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.view.View.MeasureSpec;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.healthkit.Health;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.OutsideApps;
import com.tencent.tws.phoneside.healthkit.db.HeartRateDataImpl;
import com.tencent.tws.phoneside.healthkit.db.HeartrateDataBaseHelper;
import com.tencent.tws.phoneside.healthkit.db.HealthStore;
import com.tencent.tws.phoneside.healthkit.db.HeartrateProviderManager;
import com.tencent.tws.proto.HealthData;
import com.tencent.tws.proto.HealthDataArray;
import com.tencent.tws.proto.HealthDataEx;
import com.tencent.tws.proto.HealthDataExArray;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.concurrent.CountDownLatch;
import java.util.concurrent.TimeUnit;
import java.util.concurrent.locks.LockSupport;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;
import org.robolectric.util.ReflectionHelpers;

/**
 * The watch's steps (cmd 52) on the health screen, which asks for them (cmd 7501);
 * the watch's heart rates (cmd 7201) kept as a daily history; the connect-time binding to WeChat
 * Sport (device/getDeviceQCode, reportDeviceBind) and the upload of steps (healthprx/commit).
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class HealthTest {
	private static final long DAY = 24 * 3600 * 1000L;

	/**
	 * A new server per test instance, stopped in tearDown.
	 */
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void healthScreenShowsTheStepsTheWatchSendsWhenAsked() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		// Registered before the screen opens, so the screen's request
		// (CMD_SEND_UPDATE_HEALTH_DATA_WATCH) is answered with 4321 steps as CMD_SEND_HEALTH_DATA.
		watch.answer(MsgCmdDefine.CMD_SEND_UPDATE_HEALTH_DATA_WATCH, MsgCmdDefine.CMD_SEND_HEALTH_DATA, steps(4321));

		Activity screen = Start.open(new Intent(RuntimeEnvironment.getApplication(), AboutTencentHealthDataActivity.class));

		// Polls the decor view until some view shows the text "4321".
		assertTrue("the steps are not shown", JobGates.await(() -> JobGates.shows(screen.getWindow().getDecorView(), "4321")));
	}

	@Test
	public void heartRateChartTakesItsOwnHeight() throws Exception {
		WatchLink.connect();
		Activity screen = Start.open(new Intent(RuntimeEnvironment.getApplication(), AboutTencentHealthDataActivity.class));
		CircleChartView chart = (CircleChartView) screen.findViewById(R.id.chart_heartrate_data);

		// An exact width with an unspecified height lets the chart pick its own height, which must
		// equal the 7-day chart dimension.
		chart.measure(MeasureSpec.makeMeasureSpec(chart.getWidth(), MeasureSpec.EXACTLY), MeasureSpec.UNSPECIFIED);
		assertEquals(screen.getResources().getDimensionPixelSize(R.dimen.circleChart_view_height_7), chart.getMeasuredHeight());
	}

	@Test
	public void heartRatesFromTheWatchMakeADailyHighAndLow() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		long now = System.currentTimeMillis();
		// One hour after the time getDateBeforeDays(1) gives, which lands the reading in
		// yesterday's slot (index 5 below).
		long yesterday = HeartrateProviderManager.getDateBeforeDays(1) + 3600 * 1000L;

		// Three readings today (72, 95, 61) and one yesterday (80); their order does not matter
		// for the daily high and low.
		watch.send(MsgCmdDefine.CMD_SEND_HEALTH_HEARTRATE_DATA, new HealthDataExArray(new ArrayList<HealthDataEx>(Arrays.asList(heartRate(72, now - 2000),
				heartRate(95, now - 1000), heartRate(61, now - 3000), heartRate(80, yesterday)))));
		// The refresh broadcast shows that the handler took the readings in.
		assertNotNull(WatchLink.awaitBroadcast(HealthHeartRateDataHandler.ACTION_REFRESH_HEARTRATE_DATA, WatchLink.TIMEOUT));

		// A one-element array lets the lambda hand out the history it fetched.
		HeartRateDataImpl[] history = new HeartRateDataImpl[1];
		// The save is asynchronous, so the history is refetched until today's high of 95 appears.
		assertTrue("not kept", JobGates.await(() -> (history[0] = HealthHeartRateDataHandler.getInstance().getHeartRateHistory(6)) != null
				&& history[0].maxHealths.get(6).getValue() == 95));
		HeartRateDataImpl week = history[0];
		// Seven slots: six days back plus today, with today at index 6 and yesterday at index 5.
		assertEquals(7, week.maxHealths.size());
		assertEquals(Arrays.asList(80, 95), Arrays.asList(week.maxHealths.get(5).getValue(), week.maxHealths.get(6).getValue()));
		// Yesterday had a single reading, so its high and low are both 80; today's low is 61.
		assertEquals(Arrays.asList(80, 61), Arrays.asList(week.minHealths.get(5).getValue(), week.minHealths.get(6).getValue()));
		// A day without readings holds -1.
		assertEquals(-1, week.maxHealths.get(0).getValue());
	}

	@Test
	public void aHeartRateSavedThroughTheDatabaseHelperIsKept() throws Exception {
		// Starts the app without a watch, because the database helper is driven directly.
		Start.startApp();
		HeartrateDataBaseHelper helper = HeartrateDataBaseHelper.getInstance(RuntimeEnvironment.getApplication());
		Health rate = new Health();
		rate.setTimestamp(System.currentTimeMillis() - 1000);
		rate.setValue(77);
		rate.setAccuracy(2);
		boolean[] inserted = new boolean[1];

		// The callback runs once the insert is done and sets the flag.
		helper.saveHeartRate(rate, () -> inserted[0] = true);

		assertTrue("not saved", JobGates.await(() -> inserted[0]));
		ArrayList<Health> history = helper.getHeartRateHistory(1);
		assertEquals(1, history.size());
		// Value and accuracy are widened to long so they compare with the long timestamp in one
		// list.
		assertEquals(Arrays.asList(rate.getTimestamp(), 77L, 2L),
				Arrays.asList(history.get(0).getTimestamp(), (long) history.get(0).getValue(), (long) history.get(0).getAccuracy()));
	}

	@Test
	public void onConnectTheWatchIsBoundToWeChatSportAndItsStepsAreUploaded() throws Exception {
		// All replies are registered before connecting, because binding starts on connect.
		server.reply("device", "getDeviceQCode", request -> JobGates.reply("rsp", new GetDeviceQCodeRsp("qr-ticket", "gh_sport")));
		server.reply("device", "reportDeviceBind", request -> JobGates.reply("rsp", 0));
		server.reply("healthprx", "commit", request -> JobGates.reply("rsp", 0));
		WatchStandIn watch = WatchLink.connect();
		Application app = RuntimeEnvironment.getApplication();

		assertTrue("not bound", JobGates.await(() -> !server.requests("device", "reportDeviceBind").isEmpty()));
		// The bind request carries the watch's device id under "WID" and the phone's account.
		ReportDeviceBindReq bind = server.requests("device", "reportDeviceBind").get(0).getByClass("req", new ReportDeviceBindReq());
		assertEquals(watch.deviceId, bind.getStRomBaseInfo().mExtData.get("WID"));
		assertEquals(WatchLink.PHONE_ACCOUNT, bind.getStRomAccountInfo().getSAccount());
		// The ticket and the device type from getDeviceQCode are kept in preferences under these
		// keys.
		assertTrue("no QR ticket kept", JobGates.await(() -> "qr-ticket".equals(HealthDeviceInfoPreference.getString(app, "health_sp_qrcode"))));
		assertEquals("gh_sport", HealthDeviceInfoPreference.getString(app, "health_sp_sdevicetype"));

		watch.send(MsgCmdDefine.CMD_SEND_HEALTH_DATA, steps(1234));
		// The upload is scheduled through AlarmManager; the test finds the PendingIntent whose
		// action is "android.alarm.send.data".
		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm[] upload = new ShadowAlarmManager.ScheduledAlarm[1];
		assertTrue("no upload alarm", JobGates.await(() -> {
			for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
				if (alarm.operation != null && "android.alarm.send.data".equals(shadowOf(alarm.operation).getSavedIntent().getAction())) {
					upload[0] = alarm;
				}
			}
			// Also waits for today's steps to read 1234, so the upload includes them.
			return upload[0] != null && HealthDataHandler.getInstance().getTodayStep() == 1234;
		}));
		// Fires the alarm's PendingIntent directly instead of advancing the clock.
		upload[0].operation.send();

		assertTrue("not uploaded", JobGates.await(() -> !server.requests("healthprx", "commit").isEmpty()));
		CommitReq commit = server.requests("healthprx", "commit").get(0).getByClass("req", new CommitReq());
		// The first data of the first list; its vtBytes hold a Jce-encoded StepCounterData.
		SyncData sent = commit.getVtList().get(0).vtDatas.get(0);
		StepCounterData value = new StepCounterData();
		value.readFrom(new JceInputStream(sent.vtBytes));
		assertEquals(1234f, value.fValue, 0f);
		assertEquals(watch.deviceId, commit.getStRomBaseInfo().mExtData.get("WID"));

		// the "WeChat ranking" button opens the WeChat Sport profile with the ticket
		OutsideApps.install("com.tencent.mm");
		Activity screen = Start.open(new Intent(app, AboutTencentHealthDataActivity.class));
		screen.findViewById(R.id.weixin_health_rank).performClick();
		// The started intent targets the package, with the device type and ticket in its extras.
		Intent toWeChat = shadowOf(screen).getNextStartedActivity();
		assertEquals("com.tencent.mm", toWeChat.getPackage());
		assertEquals("gh_sport", toWeChat.getStringExtra("standin_bizprofile_to_user_name"));
		assertEquals("qr-ticket", toWeChat.getStringExtra("standin_bizprofile_ext_msg"));
	}

	@Test
	public void stepsSavedWhileAnUploadIsUnderWayStayUnsent() throws Exception {
		// blocked opens once the database thread is held; savedMeanwhile opens once the commit
		// handler has saved new steps, and that releases the thread.
		CountDownLatch blocked = new CountDownLatch(1);
		CountDownLatch savedMeanwhile = new CountDownLatch(1);
		HealthDataArray later = steps(2222);
		WatchStandIn watch = WatchLink.connect();
		// The private HealthStore is read through reflection so the server thread can save
		// synchronously while the database thread is held.
		HealthStore store = ReflectionHelpers.getField(HealthDataHandler.getInstance(), "dbTool");
		server.reply("healthprx", "commit", request -> {
			// Saves 2222 only on the first commit that arrives while the thread is held; later
			// commits just get rsp 0.
			if (blocked.getCount() == 0 && savedMeanwhile.getCount() > 0) {
				store.synchronousSaveHealth(later);
				savedMeanwhile.countDown();
			}
			return JobGates.reply("rsp", 0);
		});
		HealthDataArray first = steps(1111);
		// The first reading is one second older than the later one.
		first.getHealthDatas().get(0).setTimestamp(later.getHealthDatas().get(0).getTimestamp() - 1000);
		watch.send(MsgCmdDefine.CMD_SEND_HEALTH_DATA, first);
		assertTrue("not kept", JobGates.await(() -> unsentSteps().contains(1111)));
		// the database thread waits until steps are saved during the upload, as the watch may send them
		hold(ReflectionHelpers.getField(HealthDataHandler.getInstance(), "mWorkerDBHandler"), blocked, savedMeanwhile);

		// The commit handler saves 2222 before answering, so it lands mid-upload.
		HealthDataSendUtil.getInstance().commitAllNotSendHealthData();

		assertTrue("not uploaded", JobGates.await(() -> !unsentSteps().contains(1111)));
		// Only 1111 was marked sent; 2222, saved during the upload, is still unsent.
		assertEquals(Arrays.asList(2222), unsentSteps());
	}

	@Test
	public void heartRatesSavedWhileAnUploadIsUnderWayStayUnsent() throws Exception {
		CountDownLatch blocked = new CountDownLatch(1);
		CountDownLatch savedMeanwhile = new CountDownLatch(1);
		long now = System.currentTimeMillis();
		WatchStandIn watch = WatchLink.connect();
		server.reply("healthprx", "commit", request -> {
			if (blocked.getCount() == 0 && savedMeanwhile.getCount() > 0
					&& request.getByClass("req", new CommitReq()).getVtList().get(0).eType == 21) {
				HeartrateProviderManager.getInstance(RuntimeEnvironment.getApplication()).synchronousSaveHeartRate(
						new HealthDataExArray(new ArrayList<HealthDataEx>(Arrays.asList(heartRate(88, now - 1000)))), null);
				// Polls every 20 ms, up to TIMEOUT, until 88 is readable as unsent, and only then
				// releases the database thread.
				for (long end = System.currentTimeMillis() + WatchLink.TIMEOUT; !unsentHeartRates().contains(88) && System.currentTimeMillis() < end;) {
					LockSupport.parkNanos(20000000L);
				}
				savedMeanwhile.countDown();
			}
			return JobGates.reply("rsp", 0);
		});
		watch.send(MsgCmdDefine.CMD_SEND_HEALTH_HEARTRATE_DATA, new HealthDataExArray(new ArrayList<HealthDataEx>(Arrays.asList(heartRate(72, now - 2000)))));
		assertTrue("not kept", JobGates.await(() -> unsentHeartRates().contains(72)));
		// the database thread waits until a heart rate is saved during the upload, as the watch may send one
		hold(ReflectionHelpers.getField(HealthHeartRateDataHandler.getInstance(), "mWorkerDBHandler"), blocked, savedMeanwhile);

		HealthHeartRateDataSendUtil.getInstance().commitAllNotSendHeartRateData();

		assertTrue("not uploaded", JobGates.await(() -> !unsentHeartRates().contains(72)));
		// Only 72 was marked sent; 88, saved during the upload, remains unsent.
		assertEquals(Arrays.asList(88), unsentHeartRates());
	}

	/** Holds the database thread, once it is free, until release opens; blocked opens when it is held. */
	private static void hold(Handler database, CountDownLatch blocked, CountDownLatch release) throws InterruptedException {
		// Posted to the back of the handler's queue, so it runs once earlier database work is
		// done.
		database.post(() -> {
			blocked.countDown();
			try {
				// Bounded by TIMEOUT, so a failing test does not leave the thread parked forever.
				release.await(WatchLink.TIMEOUT, TimeUnit.MILLISECONDS);
			} catch (InterruptedException e) {
				// Restores the interrupt flag that await cleared.
				Thread.currentThread().interrupt();
			}
		});
		// Returns only once the thread is held, so the commit that follows runs while the database
		// thread is parked.
		assertTrue(blocked.await(WatchLink.TIMEOUT, TimeUnit.MILLISECONDS));
	}

	private static ArrayList<Integer> unsentHeartRates() {
		ArrayList<Integer> values = new ArrayList<Integer>();
		// The unsent heart-rate values, in the order the handler returns them.
		for (HealthDataEx h : HealthHeartRateDataHandler.getInstance().getAllNotSendHeartRateData().getHealthDatasEx()) {
			values.add(h.getValue());
		}
		return values;
	}

	private static ArrayList<Integer> unsentSteps() {
		ArrayList<Integer> values = new ArrayList<Integer>();
		for (HealthData h : HealthDataHandler.getInstance().getAllNotSendHealthData().getHealthDatas()) {
			values.add(h.getValue());
		}
		return values;
	}

	private static HealthDataArray steps(int value) {
		return new HealthDataArray(new ArrayList<HealthData>(Arrays.asList(
				new HealthData("standin-device-id", 1, value, System.currentTimeMillis() - 1000, 0))));
	}

	private static HealthDataEx heartRate(int value, long time) {
		// Type 2 marks a heart-rate reading; the trailing fields are fixed.
		return new HealthDataEx("standin-device-id", 2, value, time, 0, -1, 0, 0);
	}
}
