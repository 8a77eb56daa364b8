/*
 * Checks the app's own link logic, driven through WatchLink. When the WatchStandIn drops the link,
 * the app broadcasts a passive disconnect and reconnects by itself. When the link is closed from
 * the app's side, connectRemoteDeviceIfDisconnect returns a distinct code for each blocked
 * condition. Under FreshApp each method gets new singletons, including ConnectionStrategy.
 */
package com.tencent.tws.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;

import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.util.AccountUtil;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The app's own link code (DevMgr, ConnectionStrategy, the master pipes) connects to the watch,
 * reconnects after losing it, and refuses to connect past its gate.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class BluetoothLinkTest {

	@Test
	public void connectsAndReconnectsAfterTheWatchIsLost() throws Exception {
		WatchStandIn watch = WatchLink.connect();

		// Drops the link from the watch's side, unlike WatchLink.disconnect, which closes it from
		// the app's side.
		watch.drop();

		Intent lost = WatchLink.awaitBroadcast("Action.Tws.device_passive_disconnected", WatchLink.TIMEOUT);
		assertNotNull(lost);
		assertEquals(WatchLink.ADDRESS, lost.getStringExtra("DevAddress"));
		Intent back = WatchLink.awaitBroadcast("Action.Tws.device_connected", WatchLink.TIMEOUT);
		assertNotNull(back);
		assertEquals(WatchLink.ADDRESS, back.getStringExtra("DevAddress"));
		// Two handshake requests are expected: one for the first connection and one for the
		// reconnect.
		assertEquals(2, watch.messages(MsgCmdDefine.CMD_SHAKEHAND_PHONE_REQ).size());
	}

	@Test
	public void reconnectRefusedWhenBluetoothOffWatchUnpairedOrAccountExpired() throws Exception {
		WatchLink.connect();
		ConnectionStrategy strategy = ConnectionStrategy.getInstance();
		BluetoothAdapter adapter = WatchLink.adapter();
		// Each gate is set before the one before it is lifted: the app's own reconnects (a
		// high-priority send, say) meet a gate too, and the link stays down.
		shadowOf(adapter).setEnabled(false);
		WatchLink.disconnect();

		assertEquals(8, strategy.connectRemoteDeviceIfDisconnect());

		AccountUtil.setLoginAccountExpire();
		shadowOf(adapter).setEnabled(true);
		// An expired account with Bluetooth back on gives 7, a code distinct from the 8 returned
		// while Bluetooth was off.
		assertEquals(7, strategy.connectRemoteDeviceIfDisconnect());

		// Clears the bond on the app's adapter only; WatchLink.adapters() would also cover the
		// system's adapter.
		shadowOf(adapter).setBondedDevices(Collections.<BluetoothDevice>emptySet());
		AccountUtil.setLoginAccountNotExpire();
		assertEquals(4, strategy.connectRemoteDeviceIfDisconnect());
	}
}
