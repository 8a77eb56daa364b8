package com.tencent.tws.phoneside.notifications;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.provider.CallLog.Calls;
import android.telephony.TelephonyManager;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.proto.AlarmAlertReq;
import com.tencent.tws.proto.IncomingCallReq;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.proto.SmsReceivedInfo;
import com.tencent.tws.proto.SmsReceivedNotify;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.util.SharePreferUtil;

import java.util.concurrent.TimeUnit;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/**
 * Call states (2203, 2201, 2202), missed calls (12, 202), an incoming SMS (10) and
 * the clock alarm (13): the phone's events reach the watch.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PhoneToWatchTest {
	private static final String DIALER = "com.tencent.dialer";

	@Test
	public void callStatesReachTheWatchWhenTheDialerSwitchIsOn() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "10010"); // switch off: not sent
		// The idle state puts the call back at rest before the switch is turned on.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
		PhoneEvents.notifySwitch(DIALER, true);

		// Ringing, answer and hang-up follow in order. Answer carries the number from ringing and
		// hang-up carries an empty number.
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_RINGING, "10086");
		assertEquals("10086", call(watch, MsgCmdDefine.CMD_PHONE_CALL_RINGING));
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_OFFHOOK, "");
		assertEquals("10086", call(watch, MsgCmdDefine.CMD_PHONE_CALL_ANSWER));
		shadowOf(tm).setCallState(TelephonyManager.CALL_STATE_IDLE, "");
		assertEquals("", call(watch, MsgCmdDefine.CMD_PHONE_CALL_HANG_UP));

		// The SIM is made ready before the outgoing-call broadcast, whose number then goes out as
		// an answer message.
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		app.sendBroadcast(new Intent(Intent.ACTION_NEW_OUTGOING_CALL).putExtra(Intent.EXTRA_PHONE_NUMBER, "95555"));
		assertEquals("95555", call(watch, MsgCmdDefine.CMD_PHONE_CALL_ANSWER));
		// Only one ringing message overall confirms that the ringing before the switch was on was
		// not sent.
		assertEquals(1, watch.messages(MsgCmdDefine.CMD_PHONE_CALL_RINGING).size());
	}

	@Test
	public void missedCallIsShownThenClearedWhenTheWatchReadsIt() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		PhoneEvents.phoneStores();
		PhoneEvents.notifySwitch(DIALER, true);
		ContentResolver calls = RuntimeEnvironment.getApplication().getContentResolver();

		calls.insert(Calls.CONTENT_URI, missedCall("10086"));
		// Idling 3 seconds lets the delayed missed-call post happen.
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

		assertEquals("10086", call(watch, MsgCmdDefine.CMD_POST_MISSED_CALL));
		// Reading the call on the watch must cancel the phone's notice and mark the call read in
		// the call log, checked through IS_READ.
		watch.send(MsgCmdDefine.CMD_SET_PHONE_MISSED_CALL_HAS_READ, new PhoneCallBackReq("10086"));
		assertEquals("10086", watch.awaitMessage(MsgCmdDefine.CMD_CANCEL_MISSEDCALL_NOTIFY, WatchLink.TIMEOUT).read(new PhoneCallBackReq()).strPhoneCallBackNumber);
		android.database.Cursor c = calls.query(Calls.CONTENT_URI, new String[] {Calls.IS_READ}, "number = ?", new String[] {"10086"}, null);
		c.moveToFirst();
		assertEquals(1, c.getInt(0));
		c.close();
	}

	@Test
	public void missedCallSeenOnThePhoneWithin3sIsNotShown() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		PhoneEvents.phoneStores();
		PhoneEvents.notifySwitch(DIALER, true);
		ContentResolver calls = RuntimeEnvironment.getApplication().getContentResolver();

		Uri seen = calls.insert(Calls.CONTENT_URI, missedCall("10010"));
		// After only 1 second the call is marked as no longer new, as if seen on the phone, so the
		// phone must cancel instead of posting.
		ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
		ContentValues read = new ContentValues();
		read.put(Calls.NEW, 0);
		calls.update(Calls.CONTENT_URI, read, "_id = ?", new String[] {seen.getLastPathSegment()});

		assertEquals("10010", watch.awaitMessage(MsgCmdDefine.CMD_CANCEL_MISSEDCALL_NOTIFY, WatchLink.TIMEOUT).read(new PhoneCallBackReq()).strPhoneCallBackNumber);
		calls.insert(Calls.CONTENT_URI, missedCall("10086"));
		ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
		// Because call returns the next post message, getting 10086 here shows that 10010 was
		// never posted.
		assertEquals("10086", call(watch, MsgCmdDefine.CMD_POST_MISSED_CALL));
	}

	@Test
	public void incomingSmsReachesTheWatch() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		PhoneEvents.phoneStores();
		// SMS messages go out only with the messaging package switched on.
		PhoneEvents.notifySwitch("com.tencent.mms", true);

		ContentValues sms = new ContentValues();
		sms.put("address", "10086");
		sms.put("body", "Your code is 1234");
		sms.put("date", System.currentTimeMillis());
		sms.put("read", 0);
		RuntimeEnvironment.getApplication().getContentResolver().insert(Uri.parse("content://sms/inbox"), sms);

		// The first entry of the received list holds the number and the body.
		SmsReceivedInfo info = watch.awaitMessage(MsgCmdDefine.CMD_POST_SMS_RECEIVED, WatchLink.TIMEOUT).read(new SmsReceivedNotify()).vecSmsReceivedList.get(0);
		assertEquals("10086", info.getStrSmsNumber());
		assertEquals("Your code is 1234", info.getStrSmsBody());
	}

	@Test
	public void clockAlarmAndItsEndReachTheWatchWithTheAlertStyle() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		// Alarm type 2 is stored in preferences, and the alert must carry it unchanged.
		SharePreferUtil.setAlarmType(app, 2);

		app.sendBroadcast(new Intent("com.android.deskclock.ALARM_ALERT"));
		AlarmAlertReq alert = watch.awaitMessage(MsgCmdDefine.CMD_POST_ALARM_ALERT, WatchLink.TIMEOUT).read(new AlarmAlertReq());
		assertEquals(AlarmAlertReceiver.ALARM_MSG_TYPE_ALERT, alert.intMsgType);
		assertEquals(2, alert.intAlarmType);

		app.sendBroadcast(new Intent("com.android.deskclock.ALARM_DONE"));
		// The done broadcast sends a second message of the same command, told apart by its message
		// type.
		assertEquals(AlarmAlertReceiver.ALARM_MSG_TYPE_DONE, watch.awaitMessage(MsgCmdDefine.CMD_POST_ALARM_ALERT, WatchLink.TIMEOUT).read(new AlarmAlertReq()).intMsgType);
	}

	/**
	 * A new, unread, missed call-log row for the number, dated now.
	 */
	private static ContentValues missedCall(String number) {
		ContentValues call = new ContentValues();
		call.put(Calls.NUMBER, number);
		call.put(Calls.DATE, System.currentTimeMillis());
		call.put(Calls.TYPE, Calls.MISSED_TYPE);
		call.put(Calls.NEW, 1);
		call.put(Calls.IS_READ, 0);
		return call;
	}

	/** The number of the next call message of cmd the app sent to the watch. */
	private static String call(WatchStandIn watch, int cmd) throws InterruptedException {
		// Every call command is decoded as an IncomingCallReq, so one helper serves ringing,
		// answer, hang-up and missed-call messages.
		return watch.awaitMessage(cmd, WatchLink.TIMEOUT).read(new IncomingCallReq()).getStrIncomingCallNumber();
	}
}
