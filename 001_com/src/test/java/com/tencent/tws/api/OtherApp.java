/*
 * Makes a second installed app visible to the code under test. install registers a PackageInfo
 * with package, uid and one certificate in the package manager shadow, so uid and signature
 * lookups find it. calls then sets the calling uid, which holds until something sets another. bind
 * waits for a service's binder.
 */
package com.tencent.tws.api;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.ServiceConnection;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.Signature;
import android.os.IBinder;

import com.tencent.tws.phoneside.JobGates;
import com.tencent.tws.util.SignatureUtil;

import java.util.concurrent.atomic.AtomicReference;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowBinder;

/**
 * Test plumbing: another app on the phone, a client of this app's APIs. It is installed as Android
 * installs it (its package, uid and signing certificate in the package manager); its context is the
 * one the client classes (PassThroughManager, LbsManager, TwsApiConnector...) are given, and it
 * and its application context report the app's package name. {@link #calls()} makes binder calls
 * come from its uid, as Binder.getCallingUid tells the called service. {@link #bind} binds a
 * service as a client does.
 */
public final class OtherApp {
	public final String pkg;
	public final int uid;
	public final Signature signature;
	public final Context context;

	private OtherApp(String pkg, int uid, Signature signature) {
		this.pkg = pkg;
		this.uid = uid;
		this.signature = signature;
		// Wraps the test application, so all but the two overridden methods act as the real
		// context. getApplicationContext returns the wrapper itself, so code that first takes the
		// application context still sees pkg.
		this.context = new ContextWrapper(RuntimeEnvironment.getApplication()) {
			@Override
			public String getPackageName() {
				return OtherApp.this.pkg;
			}

			@Override
			public Context getApplicationContext() {
				return this;
			}
		};
	}

	/** Installs pkg under uid, signed with the given certificate bytes. */
	public static OtherApp install(String pkg, int uid, byte[] certificate) {
		PackageInfo info = new PackageInfo();
		info.packageName = pkg;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = pkg;
		info.applicationInfo.uid = uid;
		// Exactly one signature, so signatureMd5 and the package manager report the same
		// certificate.
		info.signatures = new Signature[] { new Signature(certificate) };
		shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).installPackage(info);
		return new OtherApp(pkg, uid, info.signatures[0]);
	}

	/** Binder calls from here on come from this app's uid. */
	public OtherApp calls() {
		ShadowBinder.setCallingUid(uid);
		return this;
	}

	/** The MD5 of its certificate, as the app and the watch name a signature. */
	public String signatureMd5() {
		return SignatureUtil.getSignMd5(signature);
	}

	/** Binds the service that the intent names from the context, as bindService does, and waits for its binder. */
	public static IBinder bind(Context context, Intent intent) throws Exception {
		// The connection callback stores the binder here and the waiting code reads it, whichever
		// thread delivers the callback.
		final AtomicReference<IBinder> bound = new AtomicReference<IBinder>();
		if (!context.bindService(intent, new ServiceConnection() {
			@Override
			public void onServiceConnected(ComponentName name, IBinder binder) {
				bound.set(binder);
			}

			@Override
			public void onServiceDisconnected(ComponentName name) {
			}
		}, Context.BIND_AUTO_CREATE)) {
			// bindService returning false means no service matched the intent, so the test fails
			// at once instead of waiting.
			throw new AssertionError("no service for " + intent);
		}
		// A false await means the binder never arrived, so the test fails with the intent named.
		if (!JobGates.await(() -> bound.get() != null)) {
			throw new AssertionError("not bound: " + intent);
		}
		return bound.get();
	}
}
