/*
 * Drives the app's link code against a watch object over Robolectric's Bluetooth shadows. The
 * tests cover a full connect, a lost link that comes back without the test reconnecting, and the
 * refusals of connectRemoteDeviceIfDisconnect at each gate. They also cover a master pipe closed
 * during its connect and a short-connection pipe that writes from inside its connected callback.
 * The tests wait on broadcasts, idle loops or the socket's output sink rather than on one fixed
 * sleep.
 */
package com.tencent.tws.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.tencent.tws.pipe.MasterPipe;
import com.tencent.tws.pipe.SlaveShortConnectPipe;
import com.tencent.tws.pipe.utils.IConnectionManager;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;
import com.tencent.tws.util.AccountUtil;

import java.io.InputStream;
import java.util.Collections;
import java.util.List;
import java.util.UUID;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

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

		watch.drop();

		Intent lost = WatchLink.awaitBroadcast("Action.Tws.device_passive_disconnected", WatchLink.TIMEOUT);
		assertNotNull(lost);
		assertEquals(WatchLink.ADDRESS, lost.getStringExtra("DevAddress"));
		Intent back = WatchLink.awaitBroadcast("Action.Tws.device_connected", WatchLink.TIMEOUT);
		assertNotNull(back);
		assertEquals(WatchLink.ADDRESS, back.getStringExtra("DevAddress"));
		// Exactly two handshake requests reach the watch, one for the first connect and one for
		// the reconnect, so the second device_connected comes from a new handshake.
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

		// With Bluetooth off and the link down, the strategy returns 8 instead of connecting.
		assertEquals(8, strategy.connectRemoteDeviceIfDisconnect());

		AccountUtil.setLoginAccountExpire();
		shadowOf(adapter).setEnabled(true);
		// Bluetooth is on again but the account is expired, and the result changes to 7. The
		// expiry is set before the adapter is enabled, so no reconnect can slip in between.
		assertEquals(7, strategy.connectRemoteDeviceIfDisconnect());

		shadowOf(adapter).setBondedDevices(Collections.<BluetoothDevice>emptySet());
		AccountUtil.setLoginAccountNotExpire();
		// The bonded set is emptied before the expiry is cleared, so the watch counts as unpaired
		// and the result is 4.
		assertEquals(4, strategy.connectRemoteDeviceIfDisconnect());
	}

	@Test
	public void aPipeClosedWhileConnectingDoesNotConnect() throws Exception {
		WatchLink.pair(new WatchStandIn());
		List<String> events = new CopyOnWriteArrayList<String>();
		MasterPipe pipe = new MasterPipe();
		pipe.setUUID(UUID.randomUUID());
		pipe.setConnectionHandler(new IConnectionManager() {
			public void onConnectLost(Object p, int reason) { events.add("lost " + reason); }
			public void onDeviceConnected(BluetoothDevice device, Object p) { events.add("connected"); }
			public void recvEnd(Object p) { events.add("end"); }
		});

		pipe.startConnect(WatchLink.adapter().getRemoteDevice(WatchLink.ADDRESS));
		// closeConnect runs straight after startConnect, before the idle lets the connect and the
		// watch's handshake go on, so the close has to win even though the watch would answer.
		pipe.closeConnect();
		WatchLink.idle(1000); // long enough for the watch to answer the handshake

		assertFalse(events.contains("connected"));
		// The connected callback must not fire, and the pipe's own state must also not end at 2.
		assertNotEquals(2, pipe.getState());
	}

	@Test
	public void aShortConnectionTakesDataAsSoonAsItReportsConnected() throws Exception {
		Start.startApp();
		BluetoothDevice device = WatchLink.adapter().getRemoteDevice(WatchLink.ADDRESS);
		BluetoothSocket socket = ReflectionHelpers.callStaticMethod(ShadowBluetoothSocket.class, "create",
				ClassParameter.from(BluetoothDevice.class, device));
		// The socket that Robolectric makes for the device is stored in the shadow's static field
		// so the pipe's connect is given this socket. Its output sink then shows every byte the
		// pipe writes.
		ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", socket);
		InputStream sent = ((ShadowBluetoothSocket) Shadow.extract(socket)).getOutputStreamSink();
		final SlaveShortConnectPipe pipe = new SlaveShortConnectPipe();
		pipe.setUUID(UUID.randomUUID());
		// A handler that writes the moment it is told the link is up, on the telling thread.
		pipe.addConnectionHandler(new Handler(Looper.getMainLooper()) {
			@Override
			public boolean sendMessageAtTime(Message msg, long uptimeMillis) {
				if (msg.what == MessageConstant.MESSAGE_DEVICE_CONNECTED) {
					pipe.writeData(new byte[] { 7 }, 1);
				}
				// Returns true without queuing anything, so no message ever reaches the main
				// looper.
				return true;
			}
		});

		pipe.startConnect(device);

		// Polls in 20 ms idle steps until the sink holds bytes or TIMEOUT passes. If available()
		// is still 0 at the end, nothing was written.
		for (long end = System.currentTimeMillis() + WatchLink.TIMEOUT; sent.available() == 0 && System.currentTimeMillis() < end;) {
			WatchLink.idle(20);
		}
		assertTrue("nothing was written", sent.available() > 0);
		// The first byte on the wire must be the single payload byte 7 given to writeData, so
		// nothing may come before it.
		assertEquals(7, sent.read());
	}
}
