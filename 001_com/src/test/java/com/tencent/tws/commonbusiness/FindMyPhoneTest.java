/*
 * Both tests connect the watch through PhoneEvents and act as the watch app sending data to this
 * app. The first silences the phone, then rings it with pass-through data carrying this app's own
 * signature MD5, and again through the find-device commands. The second sends the same ring data
 * with another signature and expects refusal.
 */
package com.tencent.tws.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Context;
import android.media.AudioManager;
import android.os.Vibrator;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.phoneside.PhoneEvents;
import com.tencent.tws.proto.PassThroughDataReq;
import com.tencent.tws.proto.PassThroughDataResult;
import com.tencent.tws.proto.PhoneCallBackReq;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.util.SignatureUtil;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The watch rings the phone, through its pass-through data to this app ([0,3,0] rings with the
 * volume up, [0,3,1] stops) or through cmd 124 and 125.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class FindMyPhoneTest {
	private static final String WATCH_APP = "com.example.watch.findphone";

	@Test
	public void watchRingsTheSilentPhoneAndStopsIt() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();
		AudioManager audio = (AudioManager) app.getSystemService(Context.AUDIO_SERVICE);
		// Silent mode and ring volume 0 make the ring's effect visible: it must raise the ring
		// stream to its maximum.
		audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
		audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
		Vibrator vibrator = (Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE);
		String signature = SignatureUtil.getSignMd5WithPkgName(app.getPackageName(), app);

		watch.send(MsgCmdDefine.CMD_PASSTHROUGH_DATA, new PassThroughDataReq(app.getPackageName(), WATCH_APP, signature, new byte[] {0, 3, 0}));
		// errCode 1 in the reply means the data was accepted; the refused case below gets 0.
		assertEquals(1, watch.awaitMessage(MsgCmdDefine.CMD_PASSTHROUGH_DATA_RESULT, WatchLink.TIMEOUT).read(new PassThroughDataResult()).errCode);
		assertTrue("the phone did not ring", JobGates.await(() -> shadowOf(vibrator).isVibrating()));
		assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), audio.getStreamVolume(AudioManager.STREAM_RING));
		watch.send(MsgCmdDefine.CMD_PASSTHROUGH_DATA, new PassThroughDataReq(app.getPackageName(), WATCH_APP, signature, new byte[] {0, 3, 1}));
		assertTrue(JobGates.await(() -> !shadowOf(vibrator).isVibrating()));

		watch.send(MsgCmdDefine.CMD_FIND_MY_DEV, new PhoneCallBackReq(""));
		// Repeat index 0 makes the vibration pattern loop from its start until stopped, unlike a
		// one-shot pattern.
		assertTrue(JobGates.await(() -> shadowOf(vibrator).isVibrating() && shadowOf(vibrator).getRepeat() == 0));
		watch.send(MsgCmdDefine.CMD_STOP_FIND_MY_DEV, new PhoneCallBackReq(""));
		assertTrue(JobGates.await(() -> !shadowOf(vibrator).isVibrating()));
	}

	@Test
	public void passThroughWithAnotherSignatureDoesNotRing() throws Exception {
		WatchStandIn watch = PhoneEvents.connect();
		Application app = RuntimeEnvironment.getApplication();

		// The same data with a signature that is not this app's, so the phone must not act on it.
		watch.send(MsgCmdDefine.CMD_PASSTHROUGH_DATA, new PassThroughDataReq(app.getPackageName(), WATCH_APP, "0000", new byte[] {0, 3, 0}));

		assertEquals(0, watch.awaitMessage(MsgCmdDefine.CMD_PASSTHROUGH_DATA_RESULT, WatchLink.TIMEOUT).read(new PassThroughDataResult()).errCode);
		// Gives pending work time to run, so the vibrator check cannot pass merely because nothing
		// has happened yet.
		WatchLink.idle(200);
		assertFalse(shadowOf((Vibrator) app.getSystemService(Context.VIBRATOR_SERVICE)).isVibrating());
	}
}
