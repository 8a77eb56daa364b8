/*
 * Exercises DevConnectService through its AIDL interface, bound by action and package with
 * OtherApp.bind the way another component reaches it. It does not go through
 * WatchLink.startConnect. The WatchStandIn is only paired, so the connect the test asserts on is
 * the only one made. After an active disconnect the service reports no devices, and
 * ConnectionStrategy has no watch left to reconnect to.
 */
package com.tencent.tws.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.Context;
import android.content.Intent;

import com.tencent.tws.api.OtherApp;
import com.tencent.tws.standin.WatchStandIn;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * DevConnectService, bound by its action as the pairing screen binds it, connects the bonded
 * watch, lists it, and disconnects it for good.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DevConnectServiceTest {

	@Test
	public void connectsListsAndDisconnectsTheWatch() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		WatchLink.pair(watch);
		Context app = RuntimeEnvironment.getApplication();
		IConnectService service = IConnectService.Stub.asInterface(OtherApp.bind(app,
				new Intent(DevConnectService.SERVICE_NAME).setPackage(app.getPackageName())));

		// An address that is not bonded is refused with 4, the same code ConnectionStrategy
		// returns at the end once no watch is left.
		assertEquals(4, service.asyncStartConnectBtDev("00:11:22:33:44:55")); // not bonded
		// 1 only means the connect was accepted; the connection itself completes asynchronously,
		// hence the wait for the broadcast.
		assertEquals(1, service.asyncStartConnectBtDev(WatchLink.ADDRESS));
		assertNotNull(WatchLink.awaitBroadcast("Action.Tws.device_connected", WatchLink.TIMEOUT));
		assertEquals(Collections.singletonList(WatchLink.ADDRESS), service.getConnectedBtDevs());
		assertEquals(WatchLink.ADDRESS, service.getLastConnectedBtDevs());

		service.asyncDisConnecteBtDev(WatchLink.ADDRESS);

		assertNotNull(WatchLink.awaitBroadcast("Action.Tws.device_active_disconnected", WatchLink.TIMEOUT));
		// After the disconnect, both queries return null rather than an empty list.
		assertNull(service.getConnectedBtDevs());
		assertNull(service.getLastConnectedBtDevs());
		assertEquals(4, ConnectionStrategy.getInstance().connectRemoteDeviceIfDisconnect()); // no watch to reconnect
	}
}
