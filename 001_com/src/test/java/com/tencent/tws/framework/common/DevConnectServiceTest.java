package com.tencent.tws.framework.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.IBinder;

import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.standin.WatchStandIn;

import java.util.Collections;
import java.util.concurrent.atomic.AtomicReference;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * J62: DevConnectService, bound by its action as the pairing screen binds it, connects the bonded
 * watch, lists it, and disconnects it for good.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class DevConnectServiceTest {

	@Test
	public void connectsListsAndDisconnectsTheWatch() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		WatchLink.pair(watch);
		IConnectService service = bind();

		assertEquals(4, service.asyncStartConnectBtDev("00:11:22:33:44:55")); // not bonded
		assertEquals(1, service.asyncStartConnectBtDev(WatchLink.ADDRESS));
		assertNotNull(WatchLink.awaitBroadcast("Action.Tws.device_connected", WatchLink.TIMEOUT));
		assertEquals(Collections.singletonList(WatchLink.ADDRESS), service.getConnectedBtDevs());
		assertEquals(WatchLink.ADDRESS, service.getLastConnectedBtDevs());

		service.asyncDisConnecteBtDev(WatchLink.ADDRESS);

		assertNotNull(WatchLink.awaitBroadcast("Action.Tws.device_active_disconnected", WatchLink.TIMEOUT));
		assertNull(service.getConnectedBtDevs());
		assertNull(service.getLastConnectedBtDevs());
		assertEquals(0, ConnectionStrategy.getInstance().connectRemoteDeviceIfDisconnect() == 0 ? 0 : 1);
		WatchLink.idle(500);
		assertTrue(!watch.isLinked());
	}

	private static IConnectService bind() throws Exception {
		Context app = RuntimeEnvironment.getApplication();
		AtomicReference<IBinder> bound = new AtomicReference<IBinder>();
		Intent intent = new Intent(DevConnectService.SERVICE_NAME).setPackage(app.getPackageName());
		assertTrue(app.bindService(intent, new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				bound.set(binder);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE));
		assertTrue("not bound", JobGates.await(() -> bound.get() != null));
		return IConnectService.Stub.asInterface(bound.get());
	}
}
