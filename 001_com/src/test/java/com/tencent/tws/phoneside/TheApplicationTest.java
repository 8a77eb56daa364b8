/*
 * Checks what the process start and the boot broadcast set off. The daemon service is started with
 * an explicit package that resolves, a force-log broadcast goes out with its flag set, and the
 * storage paths sit under the external storage root. Creating and then destroying DaemonService
 * must leave none of its own receivers and no extra threads of the name that musicThreads counts.
 */
package com.tencent.tws.phoneside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.os.Environment;

import com.tencent.tws.phoneside.framework.DaemonService;
import com.tencent.tws.start.Start;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowLooper;

/** The process start and the boot broadcast start the daemon service. */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class TheApplicationTest {
	private static final String DAEMON = "com.tencent.tws.phoneside.framework.DaemonService";

	@Test
	public void processStartStartsDaemonAndForcesLog() throws Exception {
		Start.install();
		Application app = RuntimeEnvironment.getApplication();
		assertTrue(startedDaemon(app));
		boolean forceLog = false;
		for (Intent intent : shadowOf(app).getBroadcastIntents()) {
			// At least one FORCE_LOG broadcast must carry a true flag, and the or keeps a later
			// broadcast from clearing an earlier match.
			forceLog |= "qrom.intent.action.FORCE_LOG".equals(intent.getAction()) && intent.getBooleanExtra("FORCE_LOG_FLAG", false);
		}
		assertTrue(forceLog);
		String root = Environment.getExternalStorageDirectory().getAbsolutePath() + "/twsDeviceManager/";
		assertEquals(root + "myAppIcon/.nomedia/", TheApplication.PRIVATE_STORAGE_DIRECTORY_APP);
		assertEquals(root + "myWatchfaceIcon/.nomedia/", TheApplication.PRIVATE_STORAGE_DIRECTORY_WATCHFACE);
	}

	@Test
	public void bootStartsDaemon() throws Exception {
		Application app = Start.startApp();
		app.sendBroadcast(new Intent(Intent.ACTION_BOOT_COMPLETED));
		// sendBroadcast is delivered through the main looper, so idling it runs the boot receiver
		// before the check.
		ShadowLooper.idleMainLooper();
		assertTrue(startedDaemon(app));
	}

	@Test
	public void destroyedDaemonLeavesNoReceiverNorThread() throws Exception {
		Application app = Start.startApp();
		// The baseline counts are taken after the app start, since the start may already have made
		// receivers and threads of its own.
		long receivers = daemonReceivers(app), threads = musicThreads();
		Robolectric.buildService(DaemonService.class).create().destroy();
		assertEquals(receivers, daemonReceivers(app));
		// Threads may take a while to end after destroy, so their count is awaited, while the
		// receivers must be gone at once.
		assertTrue(JobGates.await(() -> musicThreads() == threads));
	}

	private static long daemonReceivers(Application app) {
		// Matches receivers whose class name starts with the service's name, which takes in its
		// nested and anonymous classes as well.
		return shadowOf(app).getRegisteredReceivers().stream().filter(w -> w.broadcastReceiver.getClass().getName().startsWith(DAEMON)).count();
	}

	private static long musicThreads() {
		return Thread.getAllStackTraces().keySet().stream().filter(t -> "connect qqmusic".equals(t.getName())).count();
	}

	private static boolean startedDaemon(Application app) {
		// getNextStartedService removes each intent as it is read, so this loop drains the
		// started-service queue. A match needs the daemon action, this package and a service that
		// the package manager resolves.
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null;) {
			if (DAEMON.equals(intent.getAction()) && app.getPackageName().equals(intent.getPackage())
					&& app.getPackageManager().resolveService(intent, 0) != null) {
				return true;
			}
		}
		return false;
	}
}
