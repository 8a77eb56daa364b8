package com.tencent.tws.phoneside.framework;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.proto.ShakeHandAck;
import com.tencent.tws.proto.ShakeHandPhoneInfo;
import com.tencent.tws.standin.WatchStandIn;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * After each socket connect the app shakes hands with the watch (3100, 3101, 3102) and lets
 * only a watch of the logged-in account, whose ROM it supports, count as connected.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class PhoneSideShakeHandLogicTest {

	@Test
	public void handshakeStoresTheWatchInfoAndReportsConnected() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		watch.model = "model-x";
		watch.romVersion = "2.3.4";

		WatchLink.connect(watch);

		ShakeHandPhoneInfo req = watch.awaitMessage(MsgCmdDefine.CMD_SHAKEHAND_PHONE_REQ, 0).read(new ShakeHandPhoneInfo());
		ShakeHandAck ack = watch.awaitMessage(MsgCmdDefine.CMD_SHAKEHAND_ACK, 0).read(new ShakeHandAck());
		// The ack must echo the session id that the phone put in its request.
		assertEquals(req.lSessionId, ack.lSessionId);
		assertTrue(ack.bShakeHandSuc);
		// The stored info is fetched for DevMgr's connected device, which ties it to this
		// connection.
		WatchDeviceInfo info = WatchDeviceInfoHelper.getInstance().getWatchDeviceInfo(DevMgr.getInstance().connectedDev());
		assertEquals("model-x", info.m_strWatchModel);
		assertEquals("2.3.4", info.m_strTosVer);
	}

	@Test
	public void refusesAnotherAccountOrANewerRomButAcceptsAWatchWithNoAccount() throws Exception {
		WatchStandIn other = new WatchStandIn();
		other.accountId = "someone-else";
		// Pairing and starting a connect separately lets the test wait for the refusal broadcast
		// instead of a completed connection.
		WatchLink.pair(other);
		WatchLink.startConnect();
		assertNotNull(WatchLink.awaitBroadcast("Action.tws.PhoneAccNotEqualToWatchAcc", WatchLink.TIMEOUT));

		WatchStandIn newer = new WatchStandIn();
		// With shakeHandVer 1 the app answers with DmCanNotSupportWatch, as asserted below.
		newer.shakeHandVer = 1;
		WatchLink.pair(newer);
		WatchLink.startConnect();
		assertNotNull(WatchLink.awaitBroadcast("Action.tws.DmCanNotSupportWatch", WatchLink.TIMEOUT));

		assertTrue(other.messages(MsgCmdDefine.CMD_SHAKEHAND_ACK).isEmpty());
		assertTrue(newer.messages(MsgCmdDefine.CMD_SHAKEHAND_ACK).isEmpty());
		// Neither refused watch got an ack, and no connected broadcast was sent at all.
		assertNull(WatchLink.awaitBroadcast("Action.Tws.device_connected", 0));

		WatchStandIn noAccount = new WatchStandIn();
		// accountType 2 with an empty id is the no-account case; the test passes only if connect
		// returns normally.
		noAccount.accountType = 2;
		noAccount.accountId = "";
		WatchLink.connect(noAccount);
	}
}
