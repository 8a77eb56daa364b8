/*
 * Provides the static helpers shared by the app-level tests, plus one test that launches the app
 * and prints its screen. The order is install, then RuntimeEnvironment.getApplication, which
 * creates the Application and fires the PRE_ON_CREATE callback that install registered, then
 * runStartedServices. open takes an activity through its lifecycle and then runs newly started
 * services again. The one static field keeps the current callback, so a later install replaces it
 * instead of adding a second one.
 */
package com.tencent.tws.start;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Checkable;
import android.widget.TextView;

import androidx.test.runner.lifecycle.ApplicationLifecycleCallback;
import androidx.test.runner.lifecycle.ApplicationLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.ApplicationStage;

import com.tencent.tws.standin.StandInServer;

import java.util.function.Consumer;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLooper;

/**
 * The start: runs the app as Android starts it. Robolectric makes the Application that the manifest names
 * and runs its onCreate (the WUP servers answered by their stand-in); the services that it starts run,
 * its own services bind for real; then the manifest's launcher activity opens and what its screen shows
 * is printed. Its static methods are the shared plumbing of the tests that start where the app starts
 * (test classes marked {@code @LazyApplication(LazyLoad.ON)}, so that the app starts in them).
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class Start {
	/**
	 * Kept in a static field so that each install can remove the previous callback before adding
	 * its own; at most one stays registered.
	 */
	private static ApplicationLifecycleCallback installer;

	@Test
	public void start() throws Exception {
		StandInServer server = StandInServer.start();
		try {
			System.out.println(screenText(launch()));
		} finally {
			// Stopped in finally so the server also ends when launching or printing throws.
			server.stop();
		}
	}

	/** {@link #install(Consumer)} with no stored state. */
	public static void install() {
		install(null);
	}

	/**
	 * Has the app installed as Android installs it for its target sdk, when Robolectric makes it: every
	 * permission that its manifest asks for is granted, its package is signed, and a bindService to one
	 * of its own services creates and binds that service. Then, still before the Application's onCreate,
	 * stored (if any) writes what an earlier run of the app left in its storage.
	 */
	public static void install(final Consumer<Application> stored) {
		// Set before the Application exists, so that binds made during its onCreate already create
		// real services.
		System.setProperty("robolectric.bindRealServices", "true");
		// Removing the earlier callback keeps an earlier test's stored state from also being
		// written into this app.
		if (installer != null) {
			ApplicationLifecycleMonitorRegistry.getInstance().removeLifecycleCallback(installer);
		}
		// the monitor holds its callbacks weakly
		installer = new ApplicationLifecycleCallback() {
			@Override
			public void onApplicationLifecycleChanged(Application app, ApplicationStage stage) {
				// Only the stage just before onCreate is handled, so permissions and stored state
				// are in place before any app code runs.
				if (stage != ApplicationStage.PRE_ON_CREATE) {
					return;
				}
				PackageInfo info = shadowOf(app.getPackageManager()).getInternalMutablePackageInfo(app.getPackageName());
				// The signature is set on the mutable package info before that info is read back
				// below.
				info.signatures = new Signature[] {new Signature(app.getPackageName().getBytes())};
				try {
					// Read again with GET_PERMISSIONS because requestedPermissions is filled only
					// when that flag is passed.
					info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS);
				} catch (PackageManager.NameNotFoundException e) {
					throw new IllegalStateException(e);
				}
				shadowOf(app).grantPermissions(info.requestedPermissions);
				// Stored state is written after permissions are granted, so it can use any
				// permission that the manifest asks for.
				if (stored != null) {
					stored.accept(app);
				}
			}
		};
		ApplicationLifecycleMonitorRegistry.getInstance().addLifecycleCallback(installer);
	}

	/** {@link #startApp(Consumer)} with no stored state. */
	public static Application startApp() throws Exception {
		return startApp(null);
	}

	/** Starts the app's process: installs it, runs its Application's onCreate, then the services that it started. */
	public static Application startApp(Consumer<Application> stored) throws Exception {
		install(stored);
		// Under lazy loading, this call creates the Application, which runs the installer callback
		// and then onCreate.
		Application app = RuntimeEnvironment.getApplication();
		runStartedServices(app);
		return app;
	}

	/** Creates and starts each of the app's own services that was started, as Android would. */
	public static void runStartedServices(Application app) throws Exception {
		// Idling first lets work posted during onCreate run, so the services it starts are queued
		// before the loop reads them.
		ShadowLooper.idleMainLooper();
		// The main looper is idled after each service, so services started by other services are
		// picked up as well; the loop ends when nothing more is queued.
		for (Intent intent; (intent = shadowOf(app).getNextStartedService()) != null; ShadowLooper.idleMainLooper()) {
			ResolveInfo info = app.getPackageManager().resolveService(intent, 0);
			// Intents that resolve to nothing or to another package are taken off the queue and
			// never run.
			if (info != null && app.getPackageName().equals(info.serviceInfo.packageName)) {
				Class<? extends Service> cls = Class.forName(info.serviceInfo.name).asSubclass(Service.class);
				// Each service gets flags 0 and start id 1, as for a first start.
				Robolectric.buildService(cls, intent).create().startCommand(0, 1);
			}
		}
	}

	/** The intent with which a home screen opens the app: the manifest's launcher activity. */
	public static Intent launcherIntent(Application app) {
		// PackageManager returns null here when the manifest has no launcher activity.
		return app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
	}

	/** Starts the app and opens its launcher activity. */
	public static Activity launch() throws Exception {
		return open(launcherIntent(startApp()));
	}

	/** Opens the activity that the intent names, then runs what the main thread was given and the started services. */
	public static Activity open(Intent intent) throws Exception {
		// The intent must name an explicit component, because its class is loaded by name.
		Class<? extends Activity> cls = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		ActivityController<? extends Activity> activity = Robolectric.buildActivity(cls, intent).create();
		if (activity.get().isFinishing()) {
			// Android destroys an activity that finished in its onCreate; here destroy makes sure
			// it never resumes.
			activity.destroy(); // as Android does with an activity that finished in its onCreate
		} else {
			activity.start().postCreate(null).resume().visible().windowFocusChanged(true);
		}
		// Services started by the activity's lifecycle calls run before the activity is returned.
		runStartedServices(RuntimeEnvironment.getApplication());
		return activity.get();
	}

	/** The visible views of an activity, one a line, indented by depth, with their ids and texts. */
	public static String screenText(Activity activity) {
		StringBuilder sb = new StringBuilder(activity.getClass().getName()).append('\n');
		print(activity.getWindow().getDecorView(), 1, sb);
		return sb.toString();
	}

	private static void print(View view, int depth, StringBuilder sb) {
		// An invisible or gone view is skipped together with its whole subtree.
		if (view.getVisibility() != View.VISIBLE) {
			return;
		}
		// Each level of depth adds two spaces, so a child of the decor view at depth 2 is indented
		// by four.
		sb.append("  ".repeat(depth)).append(view.getClass().getSimpleName());
		// In Android resource ids the top byte 0x7f marks the app's own resources. A view with no
		// id, -1, shifts to 0xff, and framework ids start with 0x01, so only app ids get a name.
		if ((view.getId() >>> 24) == 0x7f) {
			sb.append(" #").append(view.getResources().getResourceEntryName(view.getId()));
		}
		// Empty text is left out, so only text a user can see appears.
		if (view instanceof TextView && ((TextView) view).getText().length() > 0) {
			sb.append(" \"").append(((TextView) view).getText()).append('"');
		}
		if (view instanceof Checkable) {
			sb.append(((Checkable) view).isChecked() ? " [x]" : " [ ]");
		}
		sb.append('\n');
		if (view instanceof ViewGroup) {
			for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
				print(((ViewGroup) view).getChildAt(i), depth + 1, sb);
			}
		}
	}
}
