/*
 * Drives the phone's app manager from a WatchStandIn. Install and uninstall requests reach the
 * system PackageInstaller. The test then plays the outcome back itself: it installs or deletes the
 * package in Robolectric's package manager and sends STATUS_SUCCESS to the receiver the app
 * supplied. Each result, and the resulting app list, is read back from the watch. SystemSession
 * replaces the session's commit so the test decides when an install finishes; its static field
 * committed carries the receiver to the test. The second test covers the install query: whether
 * the app is present, how the requested version compares, and whether the certificate digest
 * matches.
 */
package com.tencent.tws.packagemanager;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.IntentSender;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageInstaller;
import android.content.pm.Signature;

import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.packagemanager.module.AppInstallRequest;
import com.tencent.tws.packagemanager.module.AppInstallResponse;
import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.packagemanager.module.AppMgrRequest;
import com.tencent.tws.packagemanager.module.AppMgrResponse;
import com.tencent.tws.packagemanager.module.FetchAppInfoRequest;
import com.tencent.tws.packagemanager.module.FetchAppInfoResponse;
import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.util.SignatureUtil;

import java.io.File;
import java.nio.file.Files;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowPackageInstaller;

/**
 * The watch asks the phone whether an app is installed (cmd 3000/3001), has it installed and
 * uninstalled on the phone (cmd 3002/3003, through the system's package installer) and asks for
 * the phone's apps (cmd 3004/3005).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
@Config(shadows = ApplicationManagerCoreTest.SystemSession.class)
public class ApplicationManagerCoreTest {
	/**
	 * Every package the test installs carries this one signature, so the digest getSignMd5
	 * computes from it matches them all.
	 */
	private static final Signature SIGNER = new Signature("0102030405");

	@Test
	public void watchInstallsListsAndUninstallsAnAppOnThePhone() throws Exception {
		WatchStandIn watch = connect();
		Application app = RuntimeEnvironment.getApplication();
		File apk = new File(app.getFilesDir(), "steps.apk");
		// These bytes are never parsed; the package only appears through installPackage below.
		Files.write(apk.toPath(), "steps apk".getBytes());
		PackageInstaller installer = app.getPackageManager().getPackageInstaller();

		watch.send(MsgCmdDefine.CMD_APP_MGR_REQ, new AppMgrRequest("execute-installapp-req", apk.getPath()));
		// The commit only records the receiver, so nothing is installed until the test does it.
		assertTrue("no install committed", JobGates.await(() -> SystemSession.committed != null));
		// The package is put in place before success is reported, so the app finds it installed
		// when it reacts to the status.
		shadowOf(app.getPackageManager()).installPackage(packageInfo("com.phone.steps", 3));
		succeeded(SystemSession.committed);

		// The answer to an install names, as its file, the path the watch sent.
		AppMgrResponse installed = watch.awaitMessage(MsgCmdDefine.CMD_APP_MRG_RSP, WatchLink.TIMEOUT).read(new AppMgrResponse());
		assertEquals("execute-installapp-rsp", installed.getMsgId());
		assertEquals(0, installed.getResult());
		assertEquals(apk.getPath(), installed.getFileName());
		assertTrue(phoneApps(watch).contains("com.phone.steps"));

		watch.send(MsgCmdDefine.CMD_APP_MGR_REQ, new AppMgrRequest("execute-deleteapp-req", "com.phone.steps"));
		// Robolectric's installer records each uninstall's status receiver by package, which shows
		// the request has reached it.
		assertTrue("no uninstall", JobGates.await(() -> shadowOf(installer).getLastUninstalledStatusReceiver("com.phone.steps") != null));
		shadowOf(app.getPackageManager()).deletePackage("com.phone.steps");
		succeeded(shadowOf(installer).getLastUninstalledStatusReceiver("com.phone.steps"));

		AppMgrResponse deleted = watch.awaitMessage(MsgCmdDefine.CMD_APP_MRG_RSP, WatchLink.TIMEOUT).read(new AppMgrResponse());
		assertEquals("execute-deleteapp-rsp", deleted.getMsgId());
		assertEquals(0, deleted.getResult());
		assertFalse(phoneApps(watch).contains("com.phone.steps"));
	}

	@Test
	public void installQueryComparesVersionAndCertificate() throws Exception {
		WatchStandIn watch = connect();
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(packageInfo("com.phone.steps", 3));
		String cert = SignatureUtil.getSignMd5(SIGNER);

		AppInstallResponse absent = query(watch, "com.phone.other", 3, cert);
		assertFalse(absent.getIsInstalled());
		AppInstallResponse same = query(watch, "com.phone.steps", 3, cert);
		assertTrue(same.getIsInstalled());
		// Equal versions give 0. Asking 4 against the installed 3 gives 2; asking 2 against 3
		// gives 1.
		assertEquals(0, same.getVersion());
		assertTrue(same.getIsCertMatched());
		assertEquals(2, query(watch, "com.phone.steps", 4, cert).getVersion());
		assertEquals(1, query(watch, "com.phone.steps", 2, cert).getVersion());
		// A different digest gives a mismatch even though the versions are equal.
		assertFalse(query(watch, "com.phone.steps", 3, "another-signer").getIsCertMatched());
	}

	/**
	 * An install session as the system runs it: a commit starts the install and its outcome comes
	 * later, to the status receiver committed with (Robolectric's reports at once, with no status).
	 */
	@Implements(PackageInstaller.Session.class)
	public static class SystemSession extends ShadowPackageInstaller.ShadowSession {
		/**
		 * volatile because the thread that commits may not be the test thread that polls this
		 * field through JobGates.await.
		 */
		static volatile IntentSender committed;

		@Implementation
		@Override
		protected void commit(IntentSender statusReceiver) {
			// Records the receiver and reports nothing, unlike Robolectric's own session.
			committed = statusReceiver;
		}
	}

	/**
	 * Connects the watch. The phone-side installer is the one of this test's app, as the app's start
	 * makes it (the app manager is a singleton that outlives the app of an earlier test).
	 */
	private static WatchStandIn connect() throws Exception {
		WatchStandIn watch = WatchLink.connect();
		// Set after WatchLink.connect, because connect is what starts the app whose Application
		// this uses.
		ApplicationManagerCore.getInstance().mApplicationManagerExecutor = new ApplicationManagerExecutor(RuntimeEnvironment.getApplication());
		return watch;
	}

	/** The system reports success to the status receiver that the app gave it, as Android does. */
	private static void succeeded(IntentSender status) throws Exception {
		// Fills the receiver's intent with the success status, as the system's installer would
		// after a finished install.
		status.sendIntent(RuntimeEnvironment.getApplication(), 0,
				new Intent().putExtra(PackageInstaller.EXTRA_STATUS, PackageInstaller.STATUS_SUCCESS), null, null);
	}

	private static AppInstallResponse query(WatchStandIn watch, String pkg, int versionCode, String cert) throws Exception {
		watch.send(MsgCmdDefine.CMD_APP_INSTALL_REQ, new AppInstallRequest("appmgr-queryapp-req", "/sdcard/x.apk", pkg, versionCode, cert));
		return watch.awaitMessage(MsgCmdDefine.CMD_APP_INSTALL_RSP, WatchLink.TIMEOUT).read(new AppInstallResponse());
	}

	/** The packages the phone reports to the watch (3004, all apps, no icons). */
	private static List<String> phoneApps(WatchStandIn watch) throws Exception {
		watch.send(MsgCmdDefine.CMD_APP_FETCH_APP_REQ, new FetchAppInfoRequest("fetch-appinfo-req", 77, 0, new ArrayList<String>(), 0));
		FetchAppInfoResponse rsp = watch.awaitMessage(MsgCmdDefine.CMD_APP_FETCH_APP_RSP, WatchLink.TIMEOUT).read(new FetchAppInfoResponse());
		assertNotNull(rsp.getDeviceAppInfoList());
		List<String> pkgs = new ArrayList<String>();
		// Collects only the package names; every other field of each entry is ignored.
		for (AppItemInfo a : rsp.getDeviceAppInfoList()) {
			pkgs.add(a.getAppPackageName());
		}
		return pkgs;
	}

	/** An app as the system installs it: a user app signed by SIGNER. */
	private static PackageInfo packageInfo(String pkg, int versionCode) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		// The int versionCode field is what the install query compares against the number the
		// watch sends.
		info.versionCode = versionCode;
		info.signatures = new Signature[] { SIGNER };
		info.applicationInfo = new ApplicationInfo();
		// applicationInfo is filled in with its flags left at 0, so the package counts as a user
		// app rather than a system app.
		info.applicationInfo.packageName = pkg;
		return info;
	}
}
