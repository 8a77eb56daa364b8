/*
 * Drives LogListActivity against a WatchStandIn. Menu clicks produce watch commands, which the
 * test reads with awaitMessage and answers as the watch would. File transfer through WatchFiles
 * puts the log on the phone before the share reply names it. The results are checked on the screen
 * text, the started chooser intent and the zip it points at. Another test disconnects before
 * sharing and expects the progress view to hide. A third writes into LogShareHelper's log
 * directory and checks that both loaders report the file's modification time.
 */
package com.tencent.tws.phoneside.logshare;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Environment;
import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.filetransfermanager.WatchFiles;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Locale;
import java.util.zip.ZipEntry;
import java.util.zip.ZipInputStream;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowStatFs;
import org.robolectric.util.ReflectionHelpers;

/**
 * On the log screen the user switches the watch's logging on (cmd 5000), the watch lists its
 * logs (cmd 5002), sends the one to share by file transfer (asked with cmd 5003), and the screen
 * shares them zipped; deleting the list asks the watch to delete its logs (cmd 5001).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class LogShareTest {

	@Test
	public void switchesOnListsSharesAndDeletesTheWatchLogs() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		// Gives the external storage directory non-zero block counts for StatFs queries.
		ShadowStatFs.registerStats(Environment.getExternalStorageDirectory(), 100000, 100000, 100000);
		Activity screen = Start.open(new Intent(RuntimeEnvironment.getApplication(), LogListActivity.class));

		// The action_close item switches watch logging on; the next line expects status 1.
		shadowOf(screen).clickMenuItem(R.id.action_close);

		assertEquals(1, watch.awaitMessage(MsgCmdDefine.CMD_LOG_SWITCH, WatchLink.TIMEOUT).read(new LogSwitchReq()).status);
		// Once switched on, the screen asks the watch for its log list.
		assertNotNull(watch.awaitMessage(MsgCmdDefine.CMD_LOG_CAT, WatchLink.TIMEOUT));
		LogInfo onWatch = new LogInfo(1, "/sdcard/log/watch.log", 1000, 11, "watch.log");
		watch.send(MsgCmdDefine.CMD_LOG_CAT, new LogCatReq(new ArrayList<LogInfo>(Collections.singletonList(onWatch))));
		// Polls until the list row shows the label with the log name.
		assertTrue("the watch's log is not listed", JobGates.await(() -> JobGates.shows(screen.getWindow().getDecorView(), "log名称:watch.log")));

		shadowOf(screen).clickMenuItem(R.id.action_shareall);

		// The share request names the watch-side path from the list.
		LogShareReq asked = watch.awaitMessage(MsgCmdDefine.CMD_LOG_SHARE, WatchLink.TIMEOUT).read(new LogShareReq());
		assertEquals("/sdcard/log/watch.log", asked.mLogInfo.path);
		// Sends the bytes by file transfer; getFileName gives the phone-side path, which the share
		// reply then points to.
		String onPhone = new WatchFiles(watch).send(21, "watch.log", "watch log".getBytes(), "").getFileName();
		watch.send(MsgCmdDefine.CMD_LOG_SHARE, new LogShareReq(new LogInfo(1, onPhone, 1000, 9, "watch.log"), onPhone));
		// The share is started from the application context, so the test polls it until an
		// activity start appears.
		assertTrue("nothing shared", JobGates.await(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null));
		// The chooser wraps the ACTION_SEND intent in EXTRA_INTENT.
		Intent share = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity().getParcelableExtra(Intent.EXTRA_INTENT);
		assertEquals(Intent.ACTION_SEND, share.getAction());
		// The stream is a zip, and its entry ending in watch.log must hold the transferred text.
		assertEquals("watch log", zippedText((Uri) share.getParcelableExtra(Intent.EXTRA_STREAM), "watch.log"));

		shadowOf(screen).clickMenuItem(R.id.action_delete);

		// Delete sends the watch-side path, not the phone copy.
		assertEquals("/sdcard/log/watch.log", watch.awaitMessage(MsgCmdDefine.CMD_LOG_DELETE, WatchLink.TIMEOUT).read(new LogDeleteReq()).mLogInfo.path);
	}

	@Test
	public void sharingTheWatchsLogAfterTheWatchIsGoneEndsAtOnce() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		// switchLogStatus toggles, so it is called only when logging is off.
		if (!LogShareHelper.getInstance().isLogConfig()) {
			LogShareHelper.getInstance().switchLogStatus();
		}
		Activity screen = Start.open(new Intent(RuntimeEnvironment.getApplication(), LogListActivity.class));
		assertNotNull(watch.awaitMessage(MsgCmdDefine.CMD_LOG_CAT, WatchLink.TIMEOUT));
		watch.send(MsgCmdDefine.CMD_LOG_CAT, new LogCatReq(new ArrayList<LogInfo>(Collections.singletonList(new LogInfo(1, "/sdcard/log/watch.log", 1000, 11, "watch.log")))));
		assertTrue("the watch's log is not listed", JobGates.await(() -> JobGates.shows(screen.getWindow().getDecorView(), "log名称:watch.log")));
		// The link drops after the list is shown, so the share request has no watch to answer it.
		WatchLink.disconnect();

		shadowOf(screen).clickMenuItem(R.id.action_shareall);

		// The R.id.pro progress view going GONE shows that the share gave up.
		assertTrue("still sharing", JobGates.await(() -> screen.findViewById(R.id.pro).getVisibility() == View.GONE));
	}

	@Test
	public void aLocalLogIsListedWithTheTimeItWasLastWritten() throws Exception {
		Start.startApp();
		// Short-circuits: it switches only when logging is off and records that, so finally can
		// switch it back.
		boolean switchedOn = !LogShareHelper.getInstance().isLogConfig() && LogShareHelper.getInstance().switchLogStatus();
		// The private static log directory is read by reflection, so the file lands where the
		// loaders look.
		File log = new File((String) ReflectionHelpers.getStaticField(LogShareHelper.class, "logDirPath"), "phone.log");
		try {
			log.getParentFile().mkdirs();
			try (FileOutputStream out = new FileOutputStream(log)) {
				out.write("phone log".getBytes());
			}
			long written = 1700000000000L;
			// A fixed modification time makes the expected text independent of the clock;
			// setLastModified must succeed for the test to mean anything.
			assertTrue(log.setLastModified(written));

			List<LogObject> shown = LogShareHelper.getInstance().loadLocalLog();
			assertEquals(1, shown.size());
			// Expected time formatted with the same pattern and default locale that the screen's
			// item uses.
			assertEquals(new SimpleDateFormat("yyyy-MM-dd HH:mm:ss E", Locale.getDefault()).format(written), shown.get(0).getFormatTime());
			List<LogItem> listed = LogManager.getInstance().loadLocalLogs();
			assertEquals(1, listed.size());
			// The log's createTime comes from the file's modification time.
			assertEquals(written, listed.get(0).logInfo.createTime);
		} finally {
			log.delete();
			if (switchedOn) {
				LogShareHelper.getInstance().switchLogStatus();
			}
		}
	}

	private static String zippedText(Uri zip, String name) throws Exception {
		try (ZipInputStream in = new ZipInputStream(new FileInputStream(new File(zip.getPath())))) {
			// Returns the text of the first entry whose name ends with name, or null when none
			// does; readAllBytes reads only the current entry.
			for (ZipEntry e; (e = in.getNextEntry()) != null;) {
				if (e.getName().endsWith(name)) {
					return new String(in.readAllBytes());
				}
			}
		}
		return null;
	}
}
