/*
 * Drives the phone app against a WatchStandIn to check time and language sync. The test fixes the
 * default zone and the 12/24 setting, connects, reads the cmd-28 and cmd-30 requests the watch
 * received, answers the time request and waits for the result broadcast. It then changes the zone
 * and expects a fresh time request. The JVM-wide default zone is shared state, so it is saved when
 * the instance is built and restored after each test.
 */
package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;
import android.provider.Settings;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.proto.InternalRespondHead;
import com.tencent.tws.proto.SyncLanguageReq;
import com.tencent.tws.proto.SyncTimeReq;
import com.tencent.tws.proto.SyncTimeResult;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.util.TimeZone;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * On connect, and when the phone's clock or zone changes, the watch gets the phone's time zone,
 * clock and 12/24-hour format (cmd 28) and, on connect, its language (cmd 30); its answers come back
 * as the app's result broadcasts.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(qualifiers = "fr-rFR")
public class SyncLogicTest {
	/**
	 * Captured when JUnit builds the test instance, before the test body changes the default, so
	 * tearDown can put it back for later tests in the same JVM.
	 */
	private final TimeZone zone = TimeZone.getDefault();

	@After
	public void tearDown() {
		TimeZone.setDefault(zone);
	}

	@Test
	public void connectAndZoneChangeSyncTheWatch() throws Exception {
		TimeZone.setDefault(TimeZone.getTimeZone("Asia/Shanghai"));
		// The value "12" is expected to come out as is24Hour false. It is written after startApp,
		// so a content resolver exists, and before connect, so the first sync already sees it.
		Settings.System.putString(Start.startApp().getContentResolver(), Settings.System.TIME_12_24, "12");
		WatchStandIn watch = PhoneEvents.connect();

		WatchStandIn.Msg sent = watch.awaitMessage(MsgCmdDefine.CMD_SYNC_TIME, WatchLink.TIMEOUT);
		SyncTimeReq time = sent.read(new SyncTimeReq());
		assertEquals("Asia/Shanghai", time.timeZone);
		// Shanghai is UTC+8 with no daylight saving: 8 × 3600 × 1000 = 28,800,000 ms.
		assertEquals(8 * 3600 * 1000, time.millsOffset);
		assertFalse(time.is24Hour);
		SyncLanguageReq language = watch.awaitMessage(MsgCmdDefine.CMD_SYNC_LANGUAGE, WatchLink.TIMEOUT).read(new SyncLanguageReq());
		assertEquals("fr", language.language);
		assertEquals("FR", language.country);

		// The reply echoes the request's seq in its head, and the broadcast check below expects
		// that same seq back as CmdIdRespondTo.
		watch.send(MsgCmdDefine.CMD_SYNC_TIME_RESULT, new SyncTimeResult(new InternalRespondHead(sent.seq), 0));
		Intent result = WatchLink.awaitBroadcast(SyncLogic.ACTION_SYNC_TIME_RESULT, WatchLink.TIMEOUT);
		assertEquals(sent.seq, ((SyncTimeResult) result.getSerializableExtra(SyncLogic.KEY_RESULT)).oInternalRespondHead.CmdIdRespondTo);

		TimeZone.setDefault(TimeZone.getTimeZone("Europe/Paris"));
		// Only the default zone changed since the connect, so the next cmd-28 request must be the
		// app's answer to this broadcast.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(Intent.ACTION_TIMEZONE_CHANGED));
		assertEquals("Europe/Paris", watch.awaitMessage(MsgCmdDefine.CMD_SYNC_TIME, WatchLink.TIMEOUT).read(new SyncTimeReq()).timeZone);
	}
}
