/*
 * Covers the way watch statistics and crash reports enter the app's statistics database and leave
 * it for a StandInServer. The first test sends three commands from a connected watch and waits
 * until both tables hold their rows. It then advances the main looper 20 s at a time until the
 * server's recorded reportTRomStatEx requests, unpacked by reported(), contain every expected
 * line. The remaining tests call the statistics component directly: a version-1 database upgrade,
 * destroying one of two registered processes, and RomSysProxyer.destroyStat against a context that
 * exposes a RomSysBinderService.
 */
package com.tencent.tws.phoneside.stat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import TRom.ModuleData;
import TRom.StatSrcData;
import TRom.TRomStatExReq;
import TRom.TRomStatReq;

import android.content.ContentValues;
import android.content.Context;
import android.content.ContextWrapper;
import android.database.DatabaseUtils;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteException;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.proto.CrashReportReq;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.standin.StandInServer;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;
import com.tencent.tws.stat.CrashData;
import com.tencent.tws.stat.StatData;

import java.io.ByteArrayInputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.concurrent.TimeUnit;
import java.util.zip.GZIPInputStream;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowNetworkInfo;

import qrom.component.statistic.basic.StatProviderImpl;
import qrom.component.statistic.basic.StatTimerEngine;
import qrom.component.statistic.basic.b.CrashItemData2;
import qrom.component.statistic.basic.b.OtherDeviceItemData;
import qrom.component.statistic.basic.database.StatDatabaseHelper;
import qrom.component.statistic.basic.device.PhoneUtils;
import qrom.component.statistic.romsys.RomSysBinderService;
import qrom.component.statistic.romsys.RomSysProxyer;
import qrom.component.wup.QRomWupDataBuilder;

/**
 * The watch's statistics (cmd 3006) and crash reports (cmd 3007, and cmd 23 for one app) are
 * stored by the app's statistics component and go to the statistics servant when it reports (20 s
 * after its start, then every 4 hours; on Wi-Fi).
 */
@RunWith(WatchLink.FreshApp.class)
@LazyApplication(LazyLoad.ON)
public class WatchStatRelayTest {
	/**
	 * Started for each test instance and stopped in tearDown, so recorded requests never carry
	 * over between tests.
	 */
	private final StandInServer server = StandInServer.start();

	@After
	public void tearDown() {
		server.stop();
	}

	@Test
	public void watchStatisticsAndCrashesAreReported() throws Exception {
		// Gives reportTRomStatEx a reply, so the app's reports are answered.
		server.reply("tromstatobj", "reportTRomStatEx").put("", 0);
		WatchStandIn watch = WatchLink.connect();
		// Makes the active network a connected Wi-Fi network, which the report needs before it
		// goes out.
		shadowOf((ConnectivityManager) RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE))
				.setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
						ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));

		// Two counted statistics are serialized into one StatData message.
		watch.send(MsgCmdDefine.CMD_COMM_STAT, new StatData(CommonUtils.serializeDetailList(Arrays.asList(stat("W_KEY_1"), stat("W_KEY_2")))));
		// One crash goes by cmd 3007, with package and version set on the item itself.
		CrashItemData2 crash = new CrashItemData2("crash sent by 3007".getBytes());
		crash.setAppPackage("com.watch.app");
		crash.setAppVersion("1.0");
		watch.send(MsgCmdDefine.CMD_CRASH_STAT, new CrashData(CommonUtils.serializeItemList(Collections.singletonList(crash))));
		// Cmd 23 carries package, version and crash bytes directly, so statis_crash_rqd ends with
		// two rows.
		watch.send(MsgCmdDefine.CMD_CRASH_REPORT, new CrashReportReq("com.watch.other", "2.0", "crash sent by 23".getBytes()));

		// the clock stands until the app took them in: its first report (20 s after its start) must
		// find them, as the next one is due 4 hours of wall time later
		long end = System.currentTimeMillis() + WatchLink.TIMEOUT;
		// Polls every 20 ms until other_device_statis_common has both statistics and
		// statis_crash_rqd both crashes, or until WatchLink.TIMEOUT.
		while ((rows("other_device_statis_common") < 2 || rows("statis_crash_rqd") < 2) && System.currentTimeMillis() < end) {
			Thread.sleep(20);
		}
		// Each reported line reads "package function data". The statistics show function 0 and the
		// crashes function 5, and the second statistic is matched only by its data.
		String[] expected = { "com.watch.app 0 W_KEY_1=1", "W_KEY_2=1", "com.watch.app 5 crash sent by 3007",
				"com.watch.other 5 crash sent by 23" };
		String sent;
		end = System.currentTimeMillis() + WatchLink.TIMEOUT;
		while (!containsAll(sent = reported(), expected) && System.currentTimeMillis() < end) {
			// Each pass moves the main looper's clock 20 s ahead and lets the watch link work for
			// 100 ms, so the first report comes due and its request is recorded.
			ShadowLooper.idleMainLooper(20, TimeUnit.SECONDS);
			WatchLink.idle(100);
		}
		assertTrue(sent, containsAll(sent, expected));
	}

	@Test
	public void aStatisticsDatabaseOfVersionOneIsUpgraded() {
		Start.install();
		Context context = RuntimeEnvironment.getApplication();
		// A version-1 database with the two old tables is built by hand. The try-with-resources
		// block closes it before the helper opens the same file.
		try (SQLiteDatabase old = context.openOrCreateDatabase("old_statistic.db", Context.MODE_PRIVATE, null)) {
			old.execSQL("CREATE TABLE statis_common (_id INTEGER PRIMARY KEY,key TEXT,data TEXT,type INTEGER,extra_data TEXT,"
					+ "report_type INTEGER,update_time LONG DEFAULT -1,statis_time LONG DEFAULT -1,app_package TEXT,app_version TEXT);");
			old.execSQL("CREATE TABLE statis_crash_rqd (_id INTEGER PRIMARY KEY,app_package TEXT,app_version TEXT,crash_data BLOB,"
					+ "update_time LONG DEFAULT -1);");
			old.setVersion(1);
		}

		// Opening the file through StatDatabaseHelper must upgrade it from version 1 to version 5.
		SQLiteDatabase db = new StatDatabaseHelper(context, "old_statistic.db").getWritableDatabase();

		assertEquals(5, db.getVersion());
		db.close();
	}

	@Test
	public void oneProcessLeavingKeepsTheEngineOfTheOthers() {
		Start.install();
		// Registers two processes, pids 1001 and 1002, each with is_open_rqd_in_self_model false.
		ContentValues[] pids = new ContentValues[2];
		for (int i = 0; i < 2; i++) {
			pids[i] = new ContentValues();
			pids[i].put("instance_pid", 1001 + i);
			pids[i].put("is_open_rqd_in_self_model", false);
			StatProviderImpl.getInstance().initMainProcess(RuntimeEnvironment.getApplication(), pids[i]);
		}
		// Runs the engine's queued work, so both registrations are done before one is destroyed.
		shadowOf(StatTimerEngine.getInstance().getLooper()).idle();

		// Only pid 1001 leaves; pid 1002 is still registered, so the stat implementation must
		// remain.
		StatProviderImpl.getInstance().destroyStat(pids[0]);
		shadowOf(StatTimerEngine.getInstance().getLooper()).idle();

		assertNotNull(StatProviderImpl.getInstance().getStatImpl());
	}

	@Test
	public void aDestroyTheRomServiceTakesIsReportedAsDone() {
		Start.install();
		// a phone whose system hosts the statistics service
		Context rom = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public Object getSystemService(String name) {
				return "qrom_framework_stat".equals(name) ? new RomSysBinderService() : super.getSystemService(name);
			}
		};

		// A result of 0 counts as done.
		assertEquals(0, RomSysProxyer.getInstance().destroyStat(rom));
	}

	/** A counted statistic of an app on the watch, of today. */
	private static OtherDeviceItemData stat(String key) {
		OtherDeviceItemData stat = new OtherDeviceItemData();
		stat.setKey(key);
		stat.setData("1");
		stat.setAppPackage("com.watch.app");
		stat.setAppVersion("1.0");
		stat.setDeviceId("watch-1");
		// Today's start in seconds is used as the statistic's time; key and data show up in the
		// report as "W_KEY_1=1".
		stat.setStatisTime(PhoneUtils.getTodayStartSeconds());
		return stat;
	}

	/** The rows of a table of the app's statistics database; 0 while it has none. */
	private static long rows(String table) {
		// Opens the database read-only. A SQLiteException, thrown while the file or table does not
		// exist yet, counts as 0 rows.
		try (SQLiteDatabase db = SQLiteDatabase.openDatabase(RuntimeEnvironment.getApplication()
				.getDatabasePath("qstatistic_database.db").getPath(), null, SQLiteDatabase.OPEN_READONLY)) {
			return DatabaseUtils.queryNumEntries(db, table);
		} catch (SQLiteException e) {
			return 0;
		}
	}

	/** The reports the server got, decrypted and unpacked: one line "package function data" per item. */
	private String reported() throws Exception {
		StringBuilder sb = new StringBuilder();
		for (UniPacket packet : server.requests("tromstatobj", "reportTRomStatEx")) {
			// The sealed vData of each recorded request goes through
			// QRomWupDataBuilder.encodeDesEncrypt in mode 0 and is then gunzipped and read as a
			// TRomStatReq.
			byte[] sealed = packet.getByClass("req", new TRomStatExReq()).vData;
			byte[] zipped = QRomWupDataBuilder.encodeDesEncrypt(new byte[16], sealed, 0);
			TRomStatReq req = new TRomStatReq();
			req.readFrom(new JceInputStream(new GZIPInputStream(new ByteArrayInputStream(zipped)).readAllBytes()));
			for (ModuleData module : req.vcModuleData) {
				for (StatSrcData data : module.vcStatSrcData) {
					// One line per data item, led by its module's package name; the data bytes are
					// read as UTF-8.
					sb.append(module.stAPPInfo.sPkgName).append(' ').append(data.eStatFunc).append(' ')
							.append(new String(data.vData, "UTF-8")).append('\n');
				}
			}
		}
		return sb.toString();
	}

	/**
	 * True when every part occurs somewhere in text; with no parts given it is true.
	 */
	private static boolean containsAll(String text, String... parts) {
		for (String part : parts) {
			if (!text.contains(part)) {
				return false;
			}
		}
		return true;
	}
}
