package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Context;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.proto.SetHandTypeReq;
import com.tencent.tws.proto.SetHandTypeRsp;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/** A wrist choice that the watch did not confirm is sent again on the next connect, until it does. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LRHandMgrTest {

	@Test
	public void unconfirmedWristChoiceIsSentOnConnect() throws Exception {
		// the left wrist, chosen in an earlier run, that the watch never confirmed
		Application app = Start.startApp(a -> a.getSharedPreferences("LRH", Context.MODE_PRIVATE).edit()
				.putInt("left_right", 0).commit());
		WatchStandIn watch = new WatchStandIn();
		watch.vendor = "Ingenic";
		WatchLink.connect(watch);

		WatchStandIn.Msg sent = watch.awaitMessage(MsgCmdDefine.CMD_SET_LEFT_OR_RIGHT_HAND, WatchLink.TIMEOUT);
		assertNotNull("the wrist was not sent again", sent);
		assertEquals(0, sent.read(new SetHandTypeReq()).getReqType());
		// The result echoes sent.seq to match the request and carries a result code of 0.
		watch.send(MsgCmdDefine.CMD_SET_LEFT_OR_RIGHT_HAND_RESULT, new SetHandTypeRsp(sent.seq, 0));
		// -1 means no choice is pending, and the getInt default of 0 would read as the left wrist,
		// so a missing key cannot pass.
		assertTrue("the confirmed choice is still pending", JobGates.await(() ->
				app.getSharedPreferences("LRH", Context.MODE_PRIVATE).getInt("left_right", 0) == -1));
	}
}
