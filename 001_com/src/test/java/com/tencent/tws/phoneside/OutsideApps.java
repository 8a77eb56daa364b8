package com.tencent.tws.phoneside;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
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

/**
 * Shared plumbing of the sign-in and pairing tests: the outside apps that the phone holds (WeChat,
 * mobile QQ), the intents that the app sent to them, and a phone cut off from the internet.
 */
public final class OutsideApps {
	public static final String WECHAT = "com.tencent.mm";
	public static final String QQ = "com.tencent.mobileqq";

	private static final ProxySelector SYSTEM_PROXIES = ProxySelector.getDefault();

	private OutsideApps() {
	}

	/** The phone has the app installed. */
	public static void install(String packageName) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
	}

	/** The next activity intent that the app sent to the package, waiting up to 10 s; null if none. */
	public static Intent awaitIntentTo(String packageName) throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent[] found = new Intent[1];
		JobGates.await(() -> {
			for (Intent i; found[0] == null && (i = shadowOf(app).getNextStartedActivity()) != null;) {
				if (packageName.equals(i.getPackage())) {
					found[0] = i;
				}
			}
			return found[0] != null;
		});
		return found[0];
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
