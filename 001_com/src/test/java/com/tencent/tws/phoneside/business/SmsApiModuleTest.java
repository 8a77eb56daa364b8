/*
 * Checks that the phone sends SMS and marks SMS read on the watch's behalf. The first test stores
 * an unread inbox message and has the watch ask for a text to be sent, which it checks in the
 * shadow SmsManager. It then asks for that sender's messages to be marked read and waits until the
 * row's read column is 1. The second sends two texts and checks that at most one receiver for
 * SENT_SMS_ACTION was registered.
 */
package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ContentResolver;
import android.content.ContentValues;
import android.database.Cursor;
import android.net.Uri;
import android.telephony.SmsManager;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.proto.SmsSendReq;
import com.tencent.tws.standin.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowSmsManager;

/** The watch sends an SMS through the phone (cmd 15) and marks a number's SMS read (cmd 201). */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class SmsApiModuleTest {
	private static final Uri INBOX = Uri.parse("content://sms/inbox");

	@Test
	public void watchSendsAnSmsAndMarksASendersSmsRead() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		PhoneEvents.phoneStores();
		Application app = RuntimeEnvironment.getApplication();
		ContentResolver sms = app.getContentResolver();
		ContentValues unread = new ContentValues();
		unread.put("address", "10086");
		unread.put("body", "Your code is 1234");
		// read 0 marks the row unread, so a later value of 1 can only come from the watch's
		// request.
		unread.put("read", 0);
		sms.insert(INBOX, unread);

		watch.send(MsgCmdDefine.CMD_POST_SEND_MESSAGE, new SmsSendReq("10010", "On my way"));
		ShadowSmsManager manager = shadowOf(SmsManager.getDefault());
		// getLastSentTextMessageParams stays null until a text is sent, so the wait ends at the
		// first send.
		assertTrue("no SMS was sent", JobGates.await(() -> manager.getLastSentTextMessageParams() != null));
		assertEquals("10010", manager.getLastSentTextMessageParams().getDestinationAddress());
		assertEquals("On my way", manager.getLastSentTextMessageParams().getText());

		// The read request carries only the sender's number, and the check reads the first inbox
		// row from that address.
		watch.send(MsgCmdDefine.CMD_SET_PHONE_SMS_HAS_READ, new PhoneCallBackReq("10086"));
		assertTrue("the SMS was not marked read", JobGates.await(() -> {
			// try-with-resources closes the cursor on each check, and moveToFirst is false when no
			// row matches, which keeps the wait going.
			try (Cursor c = sms.query(INBOX, new String[] {"read"}, "address = ?", new String[] {"10086"}, null)) {
				return c.moveToFirst() && c.getInt(0) == 1;
			}
		}));
	}

	@Test
	public void aSecondSmsDoesNotRegisterItsResultReceiversAgain() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		PhoneEvents.phoneStores();
		ShadowSmsManager manager = shadowOf(SmsManager.getDefault());
		for (String text : new String[] {"first", "second"}) {
			watch.send(MsgCmdDefine.CMD_POST_SEND_MESSAGE, new SmsSendReq("10010", text));
			// The text is matched too, because after the first send the params are no longer null
			// and the check would otherwise pass at once.
			assertTrue("no SMS was sent", JobGates.await(() -> manager.getLastSentTextMessageParams() != null
					&& text.equals(manager.getLastSentTextMessageParams().getText())));
		}
		long receivers = shadowOf(RuntimeEnvironment.getApplication()).getRegisteredReceivers().stream()
				.filter(r -> r.getIntentFilter().hasAction("SENT_SMS_ACTION")).count();
		// One receiver or none passes, while two or more means that each send registered its own.
		assertTrue("the result receivers were registered again", receivers <= 1);
	}
}
