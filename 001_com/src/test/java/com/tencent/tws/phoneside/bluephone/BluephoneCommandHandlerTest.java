package com.tencent.tws.phoneside.bluephone;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.AudioManager;
import android.provider.Settings;
import android.telephony.TelephonyManager;

import com.tencent.tws.bluephone.BluephoneCommand;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.proto.ContactPhotoReq;
import com.tencent.tws.proto.IncomingCallReq;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.standin.WatchStandIn;

import java.io.File;
import java.io.FileOutputStream;
import java.io.OutputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The watch calls back (2200), mutes the ringer (2204), gets the caller's photo (2205) and
 * opens the call log (2206) on the phone; a call it cannot place is refused with 7050.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class BluephoneCommandHandlerTest {
	private static final String DIALER = "com.tencent.dialer";

	@Test
	public void watchCallsBackMutesGetsThePhotoAndOpensTheCallLog() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		// The dialer's switch must be on, because without it a call-back is refused with
		// RET_NOTIFICATION_OFF, as the second test shows.
		PhoneEvents.notifySwitch(DIALER, true);
		// A ready SIM is needed too, since SIM_STATE_ABSENT gives RET_SIM_NOT_READY.
		shadowOf((TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE)).setSimState(TelephonyManager.SIM_STATE_READY);

		watch.send(MsgCmdDefine.CMD_PHONE_CALL_BACK, new PhoneCallBackReq("10086"));
		Intent call = nextActivity(app);
		assertEquals(Intent.ACTION_CALL, call.getAction());
		assertEquals("tel:10086", call.getDataString());
		// After placing the call, the phone answers with CMD_PHONE_CALL_ANSWER carrying the same
		// number it dialled.
		assertEquals("10086", watch.awaitMessage(MsgCmdDefine.CMD_PHONE_CALL_ANSWER, WatchLink.TIMEOUT).read(new IncomingCallReq()).getStrIncomingCallNumber());

		watch.send(MsgCmdDefine.CMD_PHONE_CALL_MUTE, new PhoneCallBackReq(""));
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// The mute request carries an empty number, and its effect is checked by waiting for the
		// ringer mode to turn silent.
		assertTrue(JobGates.await(() -> audio.getRingerMode() == AudioManager.RINGER_MODE_SILENT));

		PhoneEvents.phoneStores();
		// The test writes a 300 by 400 PNG as contact 7's photo under the app's files directory
		// before it asks for that contact.
		File photo = new File(app.getFilesDir(), "photos/7");
		photo.getParentFile().mkdirs();
		try (OutputStream out = new FileOutputStream(photo)) {
			Bitmap.createBitmap(300, 400, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		watch.send(MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO, new ContactPhotoReq(7, 0, 0, null));
		byte[] sent = watch.awaitMessage(MsgCmdDefine.CMD_PHONE_CALL_GET_PHOTO, WatchLink.TIMEOUT).read(new ContactPhotoReq()).getBmpPhoto();
		Bitmap square = BitmapFactory.decodeByteArray(sent, 0, sent.length);
		// The 300 by 400 picture comes back as a 250 by 250 square, so the phone reshapes it
		// before sending.
		assertEquals(250, square.getWidth());
		assertEquals(250, square.getHeight());

		watch.send(MsgCmdDefine.CMD_PHONE_CALL_OPEN_CONTACTS, new PhoneCallBackReq(""));
		// The open-contacts command starts an activity whose type is the call-log directory type.
		assertEquals("vnd.android.cursor.dir/calls", nextActivity(app).getType());
	}

	@Test
	public void callThatCannotBePlacedIsRefused() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);

		watch.send(MsgCmdDefine.CMD_PHONE_CALL_BACK, new PhoneCallBackReq("10086"));
		// Each step clears the previous cause so that the next one is the first to fail. The order
		// is the switch, then airplane mode, then the SIM, then an empty number, then the
		// CALL_PHONE permission.
		assertEquals(BluephoneCommand.RET_NOTIFICATION_OFF, refusal(watch));
		PhoneEvents.notifySwitch(DIALER, true);
		Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 1);
		watch.send(MsgCmdDefine.CMD_PHONE_CALL_BACK, new PhoneCallBackReq("10086"));
		assertEquals(BluephoneCommand.RET_AIR_MODE, refusal(watch));
		Settings.System.putInt(app.getContentResolver(), Settings.System.AIRPLANE_MODE_ON, 0);
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_ABSENT);
		watch.send(MsgCmdDefine.CMD_PHONE_CALL_BACK, new PhoneCallBackReq("10086"));
		assertEquals(BluephoneCommand.RET_SIM_NOT_READY, refusal(watch));
		shadowOf(tm).setSimState(TelephonyManager.SIM_STATE_READY);
		watch.send(MsgCmdDefine.CMD_PHONE_CALL_BACK, new PhoneCallBackReq(""));
		// With the switch on, airplane mode off and the SIM ready, an empty number gives
		// RET_FAILED.
		assertEquals(BluephoneCommand.RET_FAILED, refusal(watch));
		shadowOf(app).denyPermissions(Manifest.permission.CALL_PHONE);
		watch.send(MsgCmdDefine.CMD_PHONE_CALL_BACK, new PhoneCallBackReq("10086"));
		assertEquals(BluephoneCommand.RET_PERMISSION_DISABLE, refusal(watch));

		// None of the refused call-backs may have started an activity.
		assertNull(shadowOf(app).getNextStartedActivity());
	}

	private static String refusal(WatchStandIn watch) throws InterruptedException {
		// Every refusal arrives as CMD_BLUEPHONE_CMD of type MSGTYPE_DIALOUT_FAILD, and param1
		// carries the reason that the caller compares.
		BluephoneCommand refused = watch.awaitMessage(MsgCmdDefine.CMD_BLUEPHONE_CMD, WatchLink.TIMEOUT).read(new BluephoneCommand());
		assertEquals(BluephoneCommand.MSGTYPE_DIALOUT_FAILD, refused.getMsgType());
		return refused.getParam1();
	}

	private static Intent nextActivity(Application app) throws Exception {
		Intent[] started = new Intent[1];
		// The one-element array lets the lambda keep the intent it removed, because a second
		// getNextStartedActivity call would return the next intent or null.
		assertTrue(JobGates.await(() -> (started[0] = shadowOf(app).getNextStartedActivity()) != null));
		return started[0];
	}
}
