/*
 * The callback records each connection outcome in order. The first test connects PassThroughApi
 * from an installed client's context and expects a connector that can register a receiver, with
 * version 1. The second connects an API name this app does not serve and expects the uncompatible
 * outcome and version -1.
 */
package com.tencent.tws.commonbusiness;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.tencent.tws.api.ApiVersionManager;
import com.tencent.tws.api.ITwsApiConnectCallBack;
import com.tencent.tws.api.OtherApp;
import com.tencent.tws.api.PassThroughApi;
import com.tencent.tws.api.TwsApiConnector;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.start.Start;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * A phone app's API connector asks TwsApiVersionService for the API's version before it binds
 * the API; ApiVersionProvider answers the same question through content://com.tencent.tws.api.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class TwsApiVersionTest {
	private final List<Object> events = new CopyOnWriteArrayList<Object>();
	/**
	 * Records the connector itself on connect and a marker string otherwise, so the first event
	 * tells which outcome came.
	 */
	private final ITwsApiConnectCallBack callBack = new ITwsApiConnectCallBack() {
		@Override
		public void onConnect(TwsApiConnector connector) {
			events.add(connector);
		}

		@Override
		public void onDisconnect() {
			events.add("disconnect");
		}

		@Override
		public void onApiUncompatible() {
			events.add("uncompatible");
		}
	};

	@Test
	public void passThroughApiConnectsWhenItsVersionFits() throws Exception {
		Start.startApp();
		OtherApp app = OtherApp.install("com.example.fitness", 10123, "fitness-cert".getBytes()).calls();

		PassThroughApi.setContext(app.context);
		PassThroughApi.connect(callBack);

		assertTrue("not connected", JobGates.await(() -> !events.isEmpty()));
		// The first event must be the connector; a marker string there would make this cast throw.
		assertTrue(((PassThroughApi) events.get(0)).regDataRecver());
		assertEquals(1, ApiVersionManager.getApiVersion("tws_passthrough_api", app.context));
	}

	@Test
	public void apiThatTheAppDoesNotServeIsUncompatible() throws Exception {
		Start.startApp();
		OtherApp app = OtherApp.install("com.example.fitness", 10123, "fitness-cert".getBytes()).calls();
		/** A client's connector of an API that this app does not serve. */
		class SomeApi extends TwsApiConnector {
			@Override
			protected Intent getBindIntent() {
				return new Intent("com.example.SomeApiService");
			}

			@Override
			protected String getApiName() {
				return "tws_some_api";
			}

			boolean connect() {
				return connectApi(callBack);
			}
		}
		SomeApi connector = new SomeApi();
		connector.init(app.context);

		// A true return does not mean the API is usable; the outcome still arrives through the
		// callback.
		assertTrue(connector.connect());

		assertTrue("no answer", JobGates.await(() -> !events.isEmpty()));
		assertEquals("uncompatible", events.get(0));
		// -1 is the version reported for an API name this app does not serve.
		assertEquals(-1, ApiVersionManager.getApiVersion("tws_some_api", app.context));
	}
}
