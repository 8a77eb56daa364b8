/*
 * Static helpers for the outside world around the app. install puts a package into the shadow
 * package manager. awaitStarted, awaitDialog and awaitLog poll through JobGates.await for up to 10
 * s for a started activity, a shown dialog or a log line. offline and online swap the JVM-wide
 * default ProxySelector, so a test that calls offline must restore it with online afterwards.
 */
package com.tencent.tws.phoneside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;

import java.io.IOException;
import java.net.InetSocketAddress;
import java.net.Proxy;
import java.net.ProxySelector;
import java.net.SocketAddress;
import java.net.URI;
import java.util.Collections;
import java.util.List;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

/**
 * Shared plumbing of the sign-in and pairing tests: the outside apps on the phone, what the app
 * started, showed or logged, and a phone cut off from the internet.
 */
public final class OutsideApps {
	public static final String QQ = "com.tencent.mobileqq";

	/**
	 * Captured when the class loads, before any test has replaced it, so online() always restores
	 * the original selector.
	 */
	private static final ProxySelector SYSTEM_PROXIES = ProxySelector.getDefault();

	private OutsideApps() {
	}

	/** The phone has the app installed. */
	public static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// Registers the package with Robolectric's package manager, so the app's package lookups
		// find it.
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** The next activity of that class that the activity started, waiting up to 10 s; null if none. */
	public static Intent awaitStarted(Activity from, Class<? extends Activity> cls) throws Exception {
		Intent[] found = new Intent[1];
		JobGates.await(() -> {
			// Drains the started activities in order. Intents of other classes are consumed along
			// the way, so a later call will not see them.
			for (Intent i; found[0] == null && (i = shadowOf(from).getNextStartedActivity()) != null;) {
				if (i.getComponent() != null && cls.getName().equals(i.getComponent().getClassName())) {
					found[0] = i;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** The shown dialog that shows the text, waiting up to 10 s; null if none. */
	public static Dialog awaitDialog(String text) throws Exception {
		Dialog[] found = new Dialog[1];
		JobGates.await(() -> {
			for (Dialog d : ShadowDialog.getShownDialogs()) {
				// Dialogs that were shown but have since closed are skipped; if several match, the
				// last one in the list wins.
				if (d.isShowing() && JobGates.shows(d.getWindow().getDecorView(), text)) {
					found[0] = d;
				}
			}
			return found[0] != null;
		});
		return found[0];
	}

	/** Whether a line with that text was logged under the tag, waiting up to 10 s. */
	public static boolean awaitLog(String tag, String text) throws Exception {
		return JobGates.await(() -> {
			// Every line logged so far under the tag is scanned, so a line written before this
			// call also counts.
			for (ShadowLog.LogItem item : ShadowLog.getLogsForTag(tag)) {
				if (item.msg.contains(text)) {
					return true;
				}
			}
			return false;
		});
	}

	/**
	 * Until {@link #online()}, HTTP to any host but this machine goes to a closed local port: the
	 * app's calls to internet hosts fail here and never leave the machine.
	 */
	public static void offline() {
		ProxySelector.setDefault(new ProxySelector() {
			@Override
			public List<Proxy> select(URI uri) {
				String host = uri.getHost();
				if ("127.0.0.1".equals(host) || "localhost".equals(host)) {
					return Collections.singletonList(Proxy.NO_PROXY);
				}
				return Collections.singletonList(new Proxy(Proxy.Type.HTTP, new InetSocketAddress("127.0.0.1", 1)));
			}

			@Override
			public void connectFailed(URI uri, SocketAddress sa, IOException ioe) {
			}
		});
	}

	public static void online() {
		ProxySelector.setDefault(SYSTEM_PROXIES);
	}
}
