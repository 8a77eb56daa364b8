/*
 * Checks that the daily alarm scheduled when the app starts fetches the switch value from the
 * StandInServer when it fires, and stores it in shared preferences. The stored value flips
 * isWechatSDKEnable from true to false.
 */
package com.tencent.tws.phoneside.wechat;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.CheckSdkSwitchRsp;

import android.app.AlarmManager;
import android.app.Application;
import android.content.ComponentName;
import android.content.Context;

import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowAlarmManager;

/** The daily alarm asks the server for the WeChat-SDK switch and stores it. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class WechatSDKSwitcherRetrieverTest {
	/**
	 * Created with the test instance and stopped in tearDown, so replies set in one test never
	 * reach another.
	 */
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void dailyAlarmStoresTheServerSwitch() throws Exception {
		// The reply is set before the app starts so any checkSDKSwitch request made from that
		// point on gets the closed value.
		server.reply("watchMarketLogic", "checkSDKSwitch", request -> JobGates.reply("stRsp",
				new CheckSdkSwitchRsp(WechatSDKSwitcherRetriever.WECHAT_SWITCHER_CLOSED)));
		Application app = Start.startApp();
		JobGates.watchPairedOnce();
		// Right after start-up the switch still reads enabled even though the server would answer
		// closed, so only the alarm stores the value.
		assertTrue(WechatSDKSwitcherRetriever.getInstance().isWechatSDKEnable());

		ShadowAlarmManager alarms = shadowOf((AlarmManager) app.getSystemService(Context.ALARM_SERVICE));
		ShadowAlarmManager.ScheduledAlarm daily = null;
		// Alarms are matched by the class that their PendingIntent targets; if several match, the
		// last one wins.
		for (ShadowAlarmManager.ScheduledAlarm alarm : alarms.getScheduledAlarms()) {
			// An alarm set with a listener has no operation, so it is skipped instead of being
			// dereferenced.
			ComponentName target = alarm.operation == null ? null : shadowOf(alarm.operation).getSavedIntent().getComponent();
			if (target != null && target.getClassName().equals(WechatSDKSwitcherRetriever.WechatAlarmReceiver.class.getName())) {
				daily = alarm;
			}
		}
		assertNotNull("no daily alarm", daily);
		// Sending the PendingIntent directly delivers the broadcast without moving the clock to
		// the alarm's time.
		daily.operation.send();

		// The default of -1 means a missing key never equals the closed value, so the wait ends
		// only once the value is actually stored.
		assertTrue("the switch was not stored", JobGates.await(() -> app.getSharedPreferences(
				WechatSDKSwitcherRetriever.SP_WECHAT_SWITHER, Context.MODE_PRIVATE).getInt("key_wechat_switcher_value", -1)
				== WechatSDKSwitcherRetriever.WECHAT_SWITCHER_CLOSED));
		assertFalse(WechatSDKSwitcherRetriever.getInstance().isWechatSDKEnable());
	}
}
