// Stand-in of the app's servers (WUP servants and plain HTTP pages) on the loopback address, for runs and tests.
package com.tencent.tws.standin;

import com.qq.jce.wup.UniPacket;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * An HTTP server on 127.0.0.1 (a free port). It holds no data of its own: it answers only what a
 * test registered.
 * <ul>
 * <li>POST (any path): the body is a WUP request (UniPacket). It is decoded and recorded, and the
 * reply registered for its servant/function is sent back (with the request's names and id);
 * an unregistered servant/function gets HTTP 404.</li>
 * <li>GET path: the body registered with page(path, ...), else HTTP 404.</li>
 * </ul>
 * API: start(); wupUrl() (the address to put in the system property qrom.wup.server, which
 * start() also sets); url(path); reply(servant, func) gives the reply packet to fill with put(name,
 * value), e.g. put("", 0) and put("stRsp", rsp); reply(servant, func, responder) answers each
 * request with the packet the responder builds from it (for replies that depend on the request);
 * page(path, contentType, body); requests(servant, func) lists the decoded requests so far;
 * awaitRequest(servant, func, timeoutMs) waits for the first one; stop().
 * <pre>
 * StandInServer server = StandInServer.start();
 * server.reply("watchMarketLogic", "getWatchList").put("stRsp", rsp);
 * // ... drive the app ...
 * UniPacket req = server.awaitRequest("watchMarketLogic", "getWatchList", 10000);
 * server.stop();
 * </pre>
 */
public final class StandInServer {
	/** The system property the app's WUP client reads its server address from. */
	public static final String PROP_WUP_SERVER = "qrom.wup.server";

	private final HttpServer http;
	private final HashMap<String, Responder> replies = new HashMap<String, Responder>();
	private final HashMap<String, Page> pages = new HashMap<String, Page>();
	private final List<UniPacket> requests = new ArrayList<UniPacket>();

	private StandInServer() throws IOException {
		http = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), 0), 0);
		http.createContext("/", exchange -> {
			try {
				handle(exchange);
			} finally {
				exchange.close();
			}
		});
	}

	/** Starts a server and points the WUP client at it (system property qrom.wup.server). */
	public static StandInServer start() {
		try {
			StandInServer server = new StandInServer();
			server.http.start();
			System.setProperty(PROP_WUP_SERVER, server.wupUrl());
			return server;
		} catch (IOException e) {
			throw new IllegalStateException("stand-in server failed to start", e);
		}
	}

	/** Stops the server and clears the property that start() set. */
	public void stop() {
		http.stop(0);
		if (wupUrl().equals(System.getProperty(PROP_WUP_SERVER))) {
			System.clearProperty(PROP_WUP_SERVER);
		}
	}

	public String wupUrl() {
		return url("/");
	}

	/** http://127.0.0.1:port + path. */
	public String url(String path) {
		return "http://127.0.0.1:" + http.getAddress().getPort() + path;
	}

	/** Builds the reply to one request; null answers HTTP 404. */
	public interface Responder {
		UniPacket answer(UniPacket request);
	}

	/** The reply to every later request of servant/func; the caller puts the values in it. */
	public UniPacket reply(String servant, String func) {
		final UniPacket reply = new UniPacket();
		reply(servant, func, request -> reply);
		return reply;
	}

	/** Answers every later request of servant/func with what the responder builds. */
	public synchronized void reply(String servant, String func, Responder responder) {
		replies.put(servant + "/" + func, responder);
	}

	/** Serves body at path to GET requests. */
	public synchronized void page(String path, String contentType, byte[] body) {
		pages.put(path, new Page(contentType, body));
	}

	/** The decoded requests of servant/func received so far, oldest first. */
	public synchronized List<UniPacket> requests(String servant, String func) {
		List<UniPacket> found = new ArrayList<UniPacket>();
		for (UniPacket p : requests) {
			if (p.getServantName().equals(servant) && p.getFuncName().equals(func)) {
				found.add(p);
			}
		}
		return found;
	}

	/** The first request of servant/func, waiting for it up to timeoutMs; null if none came. */
	public synchronized UniPacket awaitRequest(String servant, String func, long timeoutMs) throws InterruptedException {
		long end = System.currentTimeMillis() + timeoutMs;
		List<UniPacket> found;
		while ((found = requests(servant, func)).isEmpty() && System.currentTimeMillis() < end) {
			wait(Math.max(1, end - System.currentTimeMillis()));
		}
		return found.isEmpty() ? null : found.get(0);
	}

	private void handle(HttpExchange exchange) throws IOException {
		byte[] body;
		String contentType = "application/octet-stream";
		if ("POST".equals(exchange.getRequestMethod())) {
			UniPacket request = new UniPacket();
			request.decode(exchange.getRequestBody().readAllBytes());
			synchronized (this) {
				requests.add(request);
				notifyAll();
				Responder responder = replies.get(request.getServantName() + "/" + request.getFuncName());
				UniPacket reply = responder == null ? null : responder.answer(request);
				if (reply == null) {
					body = null;
				} else {
					reply.setServantName(request.getServantName());
					reply.setFuncName(request.getFuncName());
					reply.setRequestId(request.getRequestId());
					body = reply.encode();
				}
			}
		} else {
			Page page;
			synchronized (this) {
				page = pages.get(exchange.getRequestURI().getPath());
			}
			body = page == null ? null : page.body();
			if (page != null) {
				contentType = page.contentType();
			}
		}
		if (body == null) {
			exchange.sendResponseHeaders(404, -1);
			return;
		}
		exchange.getResponseHeaders().set("Content-Type", contentType);
		exchange.sendResponseHeaders(200, body.length);
		OutputStream out = exchange.getResponseBody();
		out.write(body);
		out.close();
	}

	private record Page(String contentType, byte[] body) {
	}
}
