package com.tencent.tws.phoneside.framework;

import static org.junit.Assert.assertEquals;

import TRom.CmdMsg;

import android.content.Intent;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.proto.HeartRateControl;
import com.tencent.tws.standin.WatchStandIn;

import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A TCM push command message (type 3) sets the watch's heart-rate measuring mode (cmd 7202):
 * continuous or daily on or off, or a continuous base number of at least 10.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class PushReceiverTest {

	@Test
	public void pushedHeartRateCommandsReachTheWatch() throws Exception {
		WatchStandIn watch = WatchLink.connect();

		push("uphrcontinueopen");
		push("uphrdailyclose");
		// basenum9 is below the minimum of 10 and sends nothing, so four pushes give only three
		// messages.
		push("uphrcontinuebasenum9");
		push("uphrcontinuebasenum15");

		// Traced: continueopen gives type 1 value 2, dailyclose gives type 2 value 1, and
		// basenum15 gives type 1 value 15.
		assertEquals(Arrays.asList(1, 2), control(watch));
		assertEquals(Arrays.asList(2, 1), control(watch));
		assertEquals(Arrays.asList(1, 15), control(watch));
	}

	/** The push service delivers a command message to the app. */
	private static void push(String cmd) {
		CmdMsg msg = new CmdMsg();
		msg.sCmd = cmd;
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("qrom.component.push.action.MESSAGE")
				.putExtra("msgId", 1).putExtra("msgType", 3).putExtra("msg", JobGates.bytes(msg)));
	}

	private static List<Integer> control(WatchStandIn watch) throws InterruptedException {
		// Reads the next control message and returns its type and value as the pair that the
		// asserts compare.
		HeartRateControl c = watch.awaitMessage(MsgCmdDefine.CMD_SEND_HEALTH_HEARTRATE_CONTROL, WatchLink.TIMEOUT).read(new HeartRateControl());
		return Arrays.asList(c.getControlType(), c.getControlValue());
	}
}
