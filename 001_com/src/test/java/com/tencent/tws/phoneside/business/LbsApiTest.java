package com.tencent.tws.phoneside.business;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import OPT.QubeWeatherReq;

import com.tencent.tws.api.LBSWeatherResult;
import com.tencent.tws.api.LbsManager;
import com.tencent.tws.api.OtherApp;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.start.Start;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowBinder;

/**
 * A phone app asks for the weather through LbsManager, which binds LBSService; the request
 * goes round the app's loopback (cmd 1002, answer 1003) to the weather servant, and the answer
 * comes back to the app's listener.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class LbsApiTest {
	private final StandInServer server = StandInServer.start();
	private final List<Object[]> answers = new CopyOnWriteArrayList<Object[]>();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void phoneAppGetsTheWeatherOfItsCity() throws Exception {
		// The server reply is set before the app starts.
		server.reply("qubeweatherobj", "GetWeatherForQube").put("stRsp", LBSApiModuleTest.sunnyShenzhen());
		Start.startApp();
		OtherApp app = OtherApp.install("com.example.weather", 10123, "weather-cert".getBytes()).calls();

		LbsManager.getInstance(app.context).getWeatherInfoWithCity("Shenzhen",
				(code, result) -> answers.add(new Object[] { code, result }));

		assertTrue("no answer", JobGates.await(() -> !answers.isEmpty()));
		// Code 0 comes with an LBSWeatherResult as the listener's second argument.
		assertEquals(0, answers.get(0)[0]);
		assertEquals("Shenzhen", ((LBSWeatherResult) answers.get(0)[1]).getWeatherInfos()[0].mCityName);
		QubeWeatherReq req = server.awaitRequest("qubeweatherobj", "GetWeatherForQube", 0)
				.getByClass("stReq", new QubeWeatherReq());
		// The city string itself is the failure message, so a failure shows what was sent
		// upstream.
		assertTrue(req.sCityStr, req.sCityStr.contains("Shenzhen"));
	}

	@Test
	public void callerOfAnotherUidIsRefused() throws Exception {
		Start.startApp();
		// Unlike the first test, the app is installed without calls().
		OtherApp app = OtherApp.install("com.example.weather", 10123, "weather-cert".getBytes());
		// 10200 differs from the 10123 that the app was installed with, so the calling uid does
		// not match the package it names.
		ShadowBinder.setCallingUid(10200); // an app of another uid that gives the weather app's name

		LbsManager.getInstance(app.context).getWeatherInfoWithCity("Shenzhen",
				(code, result) -> answers.add(new Object[] { code, result }));

		assertTrue("no answer", JobGates.await(() -> !answers.isEmpty()));
		// A refused caller gets code 1 and a null result.
		assertEquals(1, answers.get(0)[0]);
		assertNull(answers.get(0)[1]);
		// The refusal must happen before any request reaches the server.
		assertTrue(server.requests("qubeweatherobj", "GetWeatherForQube").isEmpty());
	}
}
