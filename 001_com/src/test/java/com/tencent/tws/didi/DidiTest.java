/*
 * Drives the taxi feature end to end through a connected WatchStandIn. When the watch sends a
 * request, the app sends a form POST to a local HttpServer that answers as the open API. The
 * number of entries in the json's info array comes back to the watch as the result info.
 * Broadcasts from the taxi phone app and pushed messages go the other way and reach the watch as
 * requests. openApi must run before the watch sends, because the app finds the server through a
 * system property that openApi sets; tearDown clears the property and stops the server.
 */
package com.tencent.tws.didi;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.content.Intent;

import com.sun.net.httpserver.HttpServer;
import com.tencent.tws.didi.api.BaseRequest;
import com.tencent.tws.didi.model.DidiBusinessRequest;
import com.tencent.tws.didi.model.DidiBusinessResponse;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.standin.WatchStandIn;

import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

import qrom.component.push.TCMMsgReceiverBase;

/**
 * The watch's taxi requests (cmd 7301) are answered from the taxi open API (a responder on
 * this machine) with cmd 7302; the taxi phone app's requests and the pushed orders reach the watch
 * through the phone.
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class DidiTest {
	/**
	 * Holds the path, a '?' and the form body of every request the server saw. It is a
	 * CopyOnWriteArrayList because the HttpServer's handler thread appends while the test thread
	 * reads.
	 */
	private final List<String> posts = new CopyOnWriteArrayList<String>();
	/**
	 * Stays null unless openApi runs; the third test never starts a server, which is why tearDown
	 * checks it.
	 */
	private HttpServer openApi;

	@After
	public void tearDown() {
		// Cleared so that a later test in the same JVM does not post to a server that has been
		// stopped.
		System.clearProperty(BaseRequest.PROP_API_SERVER);
		if (openApi != null) {
			// A delay of 0 stops the server at once, without waiting for open exchanges to finish.
			openApi.stop(0);
		}
	}

	@Test
	public void watchGetsTheNearbyTaxisFromTheOpenApi() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		openApi("{\"errno\":0,\"errmsg\":\"\",\"info\":[{},{},{}]}");

		// Request id 41 and cmd 5 carry the coordinates as json strings. The expected answer has
		// cmd 6 and result info "3", the length of the three-element info array the server
		// returns.
		watch.send(MsgCmdDefine.CMD_DIDI_OPR_REQ, new DidiBusinessRequest(41, 5, "{\"lat\":\"22.54\",\"lng\":\"113.93\"}"));

		DidiBusinessResponse rsp = watch.awaitMessage(MsgCmdDefine.CMD_DIDI_OPR_RSP, WatchLink.TIMEOUT).read(new DidiBusinessResponse());
		// The list is ordered as request id (a long, hence 41L), cmd, result code, result info.
		assertEquals(Arrays.asList(41L, 6, 0, "3"),
				Arrays.asList(rsp.getRequestId(), rsp.getCmd(), rsp.getResultCode(), rsp.getResultInfo()));
		// Exactly one POST is made per watch request. Its path is the base address plus the API
		// name, and its form carries the latitude as the watch sent it.
		assertEquals(1, posts.size());
		assertTrue(posts.get(0), posts.get(0).startsWith("/api/v2/openApi/getNearby?"));
		assertTrue(posts.get(0), posts.get(0).contains("lat=22.54"));
	}

	@Test
	public void watchRequestWithNumericCoordinatesIsAnswered() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		openApi("{\"errno\":0,\"errmsg\":\"\",\"info\":[{}]}");

		// The same request, but with lat and lng as json numbers instead of strings; the form must
		// still carry lat=22.54.
		watch.send(MsgCmdDefine.CMD_DIDI_OPR_REQ, new DidiBusinessRequest(42, 5, "{\"lat\":22.54,\"lng\":113.93}"));

		DidiBusinessResponse rsp = watch.awaitMessage(MsgCmdDefine.CMD_DIDI_OPR_RSP, WatchLink.TIMEOUT).read(new DidiBusinessResponse());
		assertEquals(Arrays.asList(42L, 0, "1"), Arrays.asList(rsp.getRequestId(), rsp.getResultCode(), rsp.getResultInfo()));
		assertTrue(posts.get(0), posts.get(0).contains("lat=22.54"));
	}

	@Test
	public void taxiAppsRequestsAndPushedOrdersReachTheWatch() throws Exception {
		WatchStandIn watch = WatchLink.connect();

		// A broadcast as the taxi phone app sends it. Its operateCmd and paramsInfo extras become
		// the cmd and request info of the CMD_DIDI_OPR_REQ that reaches the watch.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent("com.tencent.tws.didi.action.REQUEST")
				.putExtra("operateCmd", 9).putExtra("paramsInfo", "{\"oid\":\"7\"}"));
		DidiBusinessRequest req = watch.awaitMessage(MsgCmdDefine.CMD_DIDI_OPR_REQ, WatchLink.TIMEOUT).read(new DidiBusinessRequest());
		assertEquals(Arrays.asList(9, "{\"oid\":\"7\"}"), Arrays.asList(req.getCmd(), req.getRequestInfo()));
		// The watch answers under the same request id. The app turns that answer into a RESPONSE
		// broadcast aimed at a single package, carrying the cmd, result and info unchanged.
		watch.send(MsgCmdDefine.CMD_DIDI_OPR_RSP, new DidiBusinessResponse(req.getRequestId(), 10, 0, "{\"lat\":\"22.5\"}"));
		Intent answer = WatchLink.awaitBroadcast("com.tencent.tws.didi.action.RESPONSE", WatchLink.TIMEOUT);
		assertNotNull(answer);
		assertEquals("com.tencent.tws.diditaxi", answer.getPackage());
		assertEquals(Arrays.asList(10, 0, "{\"lat\":\"22.5\"}"), Arrays.asList(answer.getIntExtra("operateCmd", -1),
				answer.getIntExtra("operateResult", -1), answer.getStringExtra("paramsInfo")));

		// A push message of type 4 reaches the watch as a request with cmd 13, with the message
		// bytes as its info text.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(TCMMsgReceiverBase.ACTION_PUSH_MESSAGE)
				.putExtra(TCMMsgReceiverBase.EXTRA_MSG_TYPE, 4).putExtra(TCMMsgReceiverBase.EXTRA_MSG, "order 7 taken".getBytes()));
		DidiBusinessRequest pushed = watch.awaitMessage(MsgCmdDefine.CMD_DIDI_OPR_REQ, WatchLink.TIMEOUT).read(new DidiBusinessRequest());
		assertEquals(Arrays.asList(13, "order 7 taken"), Arrays.asList(pushed.getCmd(), pushed.getRequestInfo()));
	}

	/** The taxi open API on this machine: it answers every POST with json and records its path and form. */
	private void openApi(String json) throws Exception {
		// Port 0 lets the system pick a free loopback port, which is read back through getAddress
		// below; a backlog of 0 takes the system default.
		openApi = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		openApi.createContext("/", exchange -> {
			// Stores the path and the UTF-8 form body joined by '?', the shape the assertions
			// match against.
			posts.add(exchange.getRequestURI().getPath() + "?" + new String(exchange.getRequestBody().readAllBytes(), "UTF-8"));
			byte[] body = json.getBytes("UTF-8");
			// The content length is the byte count of the encoded json, not its char count.
			exchange.sendResponseHeaders(200, body.length);
			exchange.getResponseBody().write(body);
			exchange.close();
		});
		openApi.start();
		// The base address ends in a slash, so the API name the app appends lands under
		// /api/v2/openApi/.
		System.setProperty(BaseRequest.PROP_API_SERVER,
				"http://127.0.0.1:" + openApi.getAddress().getPort() + "/api/v2/openApi/");
	}
}
