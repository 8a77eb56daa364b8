/*
 * Sets up the shared sequence every linked test relies on. pair starts the app if needed, closes
 * any link an earlier test left, bonds the watch on both adapters, and points Robolectric's shared
 * Bluetooth socket at a fresh one served by the WatchStandIn. That socket is re-armed after each
 * socket the app opens. startConnect then asks DevConnectService to connect, and connect waits for
 * the connected broadcast. Static state links the calls: lastWatch lets the next pair tear down
 * the old link, and returned remembers which broadcasts were already handed out for the current
 * Application. All waiting polls through idle.
 */
package com.tencent.tws.framework.common;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.content.Intent;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.pipe.BluetoothPipeMasterHelper;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.TimeUnit;

import org.junit.runners.model.FrameworkMethod;
import org.junit.runners.model.InitializationError;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.internal.bytecode.InstrumentationConfiguration;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowBluetoothDevice;
import org.robolectric.shadows.ShadowBluetoothSocket;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * Test plumbing: the app (started by Robolectric) linked over its own Bluetooth pipe code to a
 * watch stand-in ({@link WatchStandIn}, stubs: it answers the pipe and 3100 handshakes, records
 * what the app sends, sends to the app). Mark the test class
 * {@code @RunWith(WatchLink.FreshApp.class) @LazyApplication(LazyLoad.ON)}: each test method then
 * starts the app afresh (its singletons would outlive a test otherwise, and the receivers they
 * registered would be gone), in {@link #pair} as {@link Start#startApp} starts it. Call from the
 * test thread.
 * <ul>
 * <li>{@link #connect()} / {@link #connect(WatchStandIn)}: {@link #pair}, then {@link #startConnect},
 * then waits for the app's "Action.Tws.device_connected" (pipes up, handshake 3100/3101/3102 done).</li>
 * <li>{@link #pair(WatchStandIn)} (returns the watch): the phone logged in (WeChat account {@link #PHONE_ACCOUNT}, the
 * stand-in's default), Bluetooth on and the watch ({@link #ADDRESS}) bonded, and every RFCOMM socket
 * the app opens to it served by the stand-in (reconnects too).</li>
 * <li>{@link #startConnect()}: the app's own connect, as pairing does (DevConnectService's
 * asyncStartConnectBtDev); returns its code.</li>
 * <li>{@link #awaitBroadcast(String, long)}: the next broadcast of that action the app sent (not
 * returned before); null on timeout.</li>
 * <li>{@link #idle(long)}: runs the main looper (the app's receivers, UI) and moves the clock of
 * every looper (delayed messages), for that long. Robolectric's clock moves only there, in
 * awaitBroadcast and in watch.awaitMessage.</li>
 * <li>{@link #disconnect()}: the app closes the link (as its disconnect does); the pipes are down.</li>
 * <li>{@link #adapter()}: the Bluetooth adapter that the app holds (to turn it off, unpair).</li>
 * </ul>
 * <pre>
 * WatchStandIn watch = WatchLink.connect();
 * WatchStandIn.Msg m = watch.awaitMessage(4002, 10000); // app to watch; null on timeout
 * MyReq req = m.read(new MyReq());
 * watch.send(1005, someJceStruct);                     // watch to app
 * watch.answer(4004, 4005, reply);                     // the watch answers each 4004 with 4005
 * </pre>
 */
public final class WatchLink {

	public static final String ADDRESS = "00:11:22:AA:BB:CC";
	public static final String PHONE_ACCOUNT = "standin-account";
	/**
	 * Milliseconds of wall-clock time, used by every wait here and in the tests.
	 */
	public static final long TIMEOUT = 20000;

	/**
	 * Set by pair and cleared by closeLeftLink; null means there is no earlier link to tear down.
	 */
	private static WatchStandIn lastWatch;
	/**
	 * The Application that returned refers to. A different Application, such as a fresh app under
	 * FreshApp, empties returned.
	 */
	private static Application broadcastsOf;
	/**
	 * An identity set: two broadcasts with equal content are still separate Intent objects, and
	 * each is returned once.
	 */
	private static final Set<Intent> returned = Collections.newSetFromMap(new IdentityHashMap<Intent, Boolean>());

	private WatchLink() {
	}

	/**
	 * Runs each test method in a sandbox of its own, so that it starts the app afresh: the app's
	 * singletons, threads and the receivers they register live as long as the sandbox.
	 */
	public static class FreshApp extends RobolectricTestRunner {
		public FreshApp(Class<?> testClass) throws InitializationError {
			super(testClass);
		}

		@Override
		protected InstrumentationConfiguration createClassLoaderConfig(FrameworkMethod method) {
			// The extra class name is different for every method, so no two methods share an
			// instrumentation configuration or the sandbox built for it.
			return new InstrumentationConfiguration.Builder(super.createClassLoaderConfig(method))
					.doNotAcquireClass(method.getDeclaringClass().getName() + "$" + method.getName()).build();
		}
	}

	public static WatchStandIn connect() throws Exception {
		return connect(new WatchStandIn());
	}

	public static WatchStandIn connect(WatchStandIn watch) throws Exception {
		pair(watch);
		int code = startConnect();
		// The connect code only appears in the failure message; a refused connect shows up as the
		// missing broadcast.
		if (awaitBroadcast("Action.Tws.device_connected", TIMEOUT) == null) {
			throw new AssertionError("the app did not connect to the watch (connect code " + code + ")");
		}
		return watch;
	}

	public static WatchStandIn pair(final WatchStandIn watch) throws Exception {
		// Starts the app only once per sandbox; later calls within the same test reuse it.
		if (RuntimeEnvironment.application == null) {
			Start.startApp();
		}
		// Closes an older link before this watch's socket is placed in the shared static field
		// below.
		closeLeftLink();
		final BluetoothDevice device = adapter().getRemoteDevice(ADDRESS);
		for (BluetoothAdapter adapter : adapters()) {
			shadowOf(adapter).setEnabled(true);
			shadowOf(adapter).setBondedDevices(new HashSet<BluetoothDevice>(Collections.singletonList(device)));
		}
		// Each time the app opens a socket, the next one is prepared, so a reconnect gets a socket
		// the WatchStandIn serves rather than the used one.
		watch.setOnSocketOpened(new Runnable() {
			@Override
			public void run() {
				nextSocket(watch, device);
			}
		});
		// The WatchStandIn runs this while it waits, so its own waits also run the main looper and
		// move the clock.
		watch.setIdler(new Runnable() {
			@Override
			public void run() {
				try {
					idle(20);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				}
			}
		});
		// Arms the first socket now; later sockets come from the callback above.
		nextSocket(watch, device);
		lastWatch = watch;
		// Logs the phone in. With an expired account the app refuses to reconnect, as
		// BluetoothLinkTest checks.
		AccountManager.getInstance().saveAccount(AccountManager.ACCOUNT_WX, PHONE_ACCOUNT, "standin-token");
		return watch;
	}

	/**
	 * The Bluetooth adapter that the app's link code holds. Its singletons outlive a test and keep
	 * the adapter of the test that made them, while BluetoothAdapter.getDefaultAdapter() is new in
	 * each test.
	 */
	public static BluetoothAdapter adapter() {
		// Read by reflection from the private field mBluetoothAdapter, so renaming that field
		// breaks every caller here.
		return ReflectionHelpers.getField(ConnectionStrategy.getInstance(), "mBluetoothAdapter");
	}

	/** The app's adapter and the system's: the watch's bond is set on both. */
	public static BluetoothAdapter[] adapters() {
		return new BluetoothAdapter[] { adapter(), BluetoothAdapter.getDefaultAdapter() };
	}

	public static int startConnect() throws Exception {
		// setupService creates the service and runs onCreate. asInterface on the service's own
		// binder yields the local object, so asyncStartConnectBtDev runs on the test thread.
		DevConnectService service = Robolectric.setupService(DevConnectService.class);
		IConnectService binder = IConnectService.Stub.asInterface(service.onBind(new Intent(DevConnectService.SERVICE_NAME)));
		return binder.asyncStartConnectBtDev(ADDRESS);
	}

	public static Intent awaitBroadcast(String action, long timeoutMs) throws InterruptedException {
		Application app = RuntimeEnvironment.getApplication();
		if (broadcastsOf != app) {
			broadcastsOf = app;
			returned.clear();
		}
		List<Intent> sent = shadowOf(app).getBroadcastIntents();
		long end = System.currentTimeMillis() + timeoutMs;
		// A do-while loop, so even a zero timeout scans once and idles once before giving up.
		do {
			List<Intent> copy;
			// Copied while holding the list's monitor, so the scan never iterates the list while
			// another thread appends to it.
			synchronized (sent) {
				copy = new ArrayList<Intent>(sent);
			}
			for (Intent intent : copy) {
				// Returns the earliest matching broadcast not yet returned; if the same action was
				// sent twice, two calls return the two broadcasts in order.
				if (action.equals(intent.getAction()) && !returned.contains(intent)) {
					returned.add(intent);
					return intent;
				}
			}
			idle(20);
		} while (System.currentTimeMillis() < end);
		return null;
	}

	public static void idle(long ms) throws InterruptedException {
		// A do-while loop, so idle(0) still runs one slice.
		long end = System.currentTimeMillis() + ms;
		do {
			long start = System.currentTimeMillis();
			// Runs main-looper work due within the next 10 ms of Robolectric's clock, then sleeps
			// out the rest of 10 ms of real time, keeping the two clocks at roughly the same pace.
			// A slice that takes longer than 10 ms sleeps 0.
			ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
			Thread.sleep(Math.max(0, 10 - (System.currentTimeMillis() - start)));
		} while (System.currentTimeMillis() < end);
	}

	/**
	 * The next socket the app creates (Robolectric hands out one shared socket, held in a static
	 * field) becomes a fresh one served by the watch.
	 */
	private static void nextSocket(WatchStandIn watch, BluetoothDevice device) {
		// Called by reflection to build a socket bound to the watch's device.
		BluetoothSocket socket = ReflectionHelpers.callStaticMethod(ShadowBluetoothSocket.class, "create",
				ClassParameter.from(BluetoothDevice.class, device));
		ShadowBluetoothSocket shadow = Shadow.extract(socket);
		// The WatchStandIn reads what the app writes from the sink and writes its replies into the
		// feeder.
		watch.serve(shadow.getOutputStreamSink(), shadow.getInputStreamFeeder());
		// Replacing the static field makes this socket the one the app gets on its next connect.
		ReflectionHelpers.setStaticField(ShadowBluetoothDevice.class, "bluetoothSocket", socket);
	}

	/**
	 * Closes the link from the app's side, as its disconnect does (DevMgr.asyncDisconnectDev), and
	 * waits until the pipes are down and DevMgr has taken it in.
	 */
	public static void disconnect() throws InterruptedException {
		DevMgr.getInstance().asyncDisconnectDev();
		long end = System.currentTimeMillis() + TIMEOUT;
		// Polls until both the pipe helper state and DevMgr's m_nStatus read 0, or until TIMEOUT
		// passes; on timeout it returns without an error.
		while ((BluetoothPipeMasterHelper.getInstance().getPipeHelperState() != 0
				|| (Integer) ReflectionHelpers.getField(DevMgr.getInstance(), "m_nStatus") != 0)
				&& System.currentTimeMillis() < end) {
			idle(50);
		}
	}

	/** Without FreshApp the app's singletons outlive a test: a link an earlier test left is closed. */
	private static void closeLeftLink() throws InterruptedException {
		if (lastWatch != null) {
			// Cleared first, so the old WatchStandIn stops re-arming sockets while the link goes
			// down.
			lastWatch.setOnSocketOpened(null);
			disconnect();
			// The app-side close happens first; only then is the watch's side dropped.
			lastWatch.drop();
			lastWatch = null;
		}
	}
}
