package com.tencent.yiya;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.content.Intent;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.plugin.master.dao.PluginDao;
import com.tencent.tws.plugin.master.manager.PluginManager;
import com.tencent.tws.plugin.master.manager.config.PluginConfigParser;
import com.tencent.tws.plugin.master.manager.config.PluginXml;
import com.tencent.tws.plugin.master.model.PluginModel;
import com.tencent.tws.plugin.master.ui.PluginProxyActivity;
import com.tencent.tws.plugin.model.PluginContext;
import com.tencent.tws.proto.InvokeItem;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.io.File;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;

/**
 * The host installs the plugin apk from its assets, and its signature check refuses the build's
 * unsigned apk. Behind that check (an earlier run left the plugin installed), the app's start loads and
 * starts the plugin from the apk; a text query from the watch (cmd 7051) goes to the server, and the
 * server's answer goes back to the watch. The plugin's classes are not on the test's class path.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class YiyaPluginTest {
	private static final String PLUGIN = "com.tencent.tws.yiya";
	private StandInServer server;

	@After
	public void tearDown() {
		if (server != null) {
			server.stop();
		}
	}

	@Test
	public void textQueryFromWatchGoesToServerAndAnswerBackToWatch() throws Exception {
		server = StandInServer.start();
		server.reply("tiriobj", "UploadYiyaAudioReq",
				request -> JobGates.reply("stRsp", pluginStruct("TIRI.YiyaRsp"))); // scene 0: nothing found
		Start.startApp(app -> {
			assertFalse("the unsigned apk passed the signature check",
					PluginManager.getInstance(app).install(app, PLUGIN + ".apk", 0));
			PluginDao.getInstance(app).insertMsg(verifiedInstall(app));
		});
		WatchStandIn watch = WatchLink.connect();
		awaitPluginStarted();

		sendQuery(watch, "weather in Shenzhen", 7);

		UniPacket request = server.awaitRequest("tiriobj", "UploadYiyaAudioReq", WatchLink.TIMEOUT);
		assertNotNull("no UploadYiyaAudioReq reached the server", request);
		JceStruct yiyaReq = request.getByClass("stReq", pluginStruct("TIRI.YiyaReq"));
		assertEquals("weather in Shenzhen", new String((byte[]) yiyaReq.getClass().getField("vcData").get(yiyaReq), "GBK"));
		awaitAnswer(watch, 7);
	}

	@Test
	public void videoAndMovieAnswerWithoutMoviePartReachesWatch() throws Exception {
		server = StandInServer.start();
		server.reply("tiriobj", "UploadYiyaAudioReq", request -> { // movie scene, video and movie, sub command 0
			JceStruct videoOnly = with(pluginStruct("TIRI.YiyaVideoAndMovieRsp"), "stVideoRsp", pluginStruct("TIRI.VideoRsp"));
			JceStruct rsp = with(with(pluginStruct("TIRI.YiyaRsp"), "iScene", 23), "iOpCMD", 71);
			return JobGates.reply("stRsp", with(rsp, "vcRes", JobGates.bytes(videoOnly)));
		});
		Start.startApp(app -> PluginDao.getInstance(app).insertMsg(verifiedInstall(app)));
		WatchStandIn watch = WatchLink.connect();
		awaitPluginStarted();

		sendQuery(watch, "films and videos of Jackie Chan", 8);
		awaitAnswer(watch, 8);
	}

	@Test
	public void pluginIsHandedAContextThatLoadsItsClasses() throws Exception {
		Start.startApp(app -> PluginDao.getInstance(app).insertMsg(verifiedInstall(app)));
		awaitPluginStarted();

		PluginContext context = PluginManager.getInstance(null).getController(PLUGIN).getIPluginContextController().getPluginContext();
		assertNotNull(context.getClassLoader().loadClass("com.tencent.yiya.PluginMgr"));
	}

	@Test
	public void screenOfAnActivityThePluginLacksEnds() throws Exception {
		Start.startApp(app -> PluginDao.getInstance(app).insertMsg(verifiedInstall(app)));
		awaitPluginStarted();

		Intent open = new Intent(RuntimeEnvironment.getApplication(), PluginProxyActivity.class);
		open.putExtra("pluginLocation", PLUGIN);
		open.putExtra("launchActivity", PLUGIN + ".NoSuchActivity");
		assertTrue("the screen stayed open", Start.open(open).isFinishing());
	}

	/** The record that the host's install writes once the apk passed verification, from the Plugin.xml it took out. */
	private static PluginModel verifiedInstall(Application app) {
		try {
			PluginXml config = PluginConfigParser.loadConfigInfo(app, "Plugin.xml");
			File dir = new File(app.getFilesDir(), "plugins/" + PLUGIN);
			PluginModel model = new PluginModel();
			model.setPluginApkPath(new File(dir, PLUGIN + ".apk").getPath());
			model.setPluginDexPath(new File(dir, "dexExtra").getPath());
			model.setPluginName(config.getName());
			model.setPluginPackageName(config.getPackageName());
			model.setIPluginApplication(config.getIPluginApplication());
			model.setReceiveWatchMsg(config.isReceiveWatchMsg());
			model.setSendWatchMsg(config.isSendWatchMsg());
			model.setPluginFrameworkVersion(config.getPluginFrameworkVersion());
			return model;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** A JCE struct of the plugin, made through the plugin's class loader. */
	private static JceStruct pluginStruct(String className) {
		try {
			ClassLoader loader = PluginManager.getInstance(null).getController(PLUGIN).getClassLoader();
			return (JceStruct) loader.loadClass(className).getDeclaredConstructor().newInstance();
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Sends a text query from the watch, as its voice assistant does (cmd 7051). */
	private static void sendQuery(WatchStandIn watch, String text, int id) throws Exception {
		InvokeItem query = new InvokeItem();
		query.method = "handleYiyaWatchData";
		query.json = "{\"type\":2,\"cmd\":\"" + text + "\",\"id\":" + id + ",\"is_didi_request\":false}";
		query.data = new byte[0];
		watch.send(MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, query);
	}

	/** Waits for the plugin's answer to the query with this id. */
	private static void awaitAnswer(WatchStandIn watch, int id) throws Exception {
		InvokeItem answer;
		do {
			WatchStandIn.Msg msg = watch.awaitMessage(MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, WatchLink.TIMEOUT);
			assertNotNull("no answer reached the watch", msg);
			answer = msg.read(new InvokeItem());
		} while (!"handleYiyaPhoneData".equals(answer.method));
		assertTrue(answer.json, answer.json.contains("\"messageId\":" + id));
	}

	/** The struct with one public field set. */
	private static JceStruct with(JceStruct struct, String field, Object value) {
		try {
			struct.getClass().getField(field).set(struct, value);
			return struct;
		} catch (Exception e) {
			throw new IllegalStateException(e);
		}
	}

	/** Waits until the plugin's start has brought up its service (the thread of YiyaWearService). */
	private static void awaitPluginStarted() throws InterruptedException {
		long end = System.currentTimeMillis() + WatchLink.TIMEOUT;
		boolean up = false;
		while (!up && System.currentTimeMillis() < end) {
			Thread.sleep(20);
			for (Thread t : Thread.getAllStackTraces().keySet()) {
				up |= t.getName().equals("YiyaWearService");
			}
		}
		assertTrue("the host did not start the plugin", up);
		for (Thread t : Thread.getAllStackTraces().keySet()) {
			if (t.getClass().getName().equals("com.tencent.tws.yiya.phone.ServiceInitThread")) {
				t.join(WatchLink.TIMEOUT);
			}
		}
	}
}
