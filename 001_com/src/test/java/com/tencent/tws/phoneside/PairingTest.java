package com.tencent.tws.phoneside;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothClass;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.Result;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.WatchLink;
import com.tencent.tws.proto.SetHandTypeReq;
import com.tencent.tws.standin.WatchStandIn;
import com.tencent.tws.start.Start;

import java.util.Collections;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.annotation.experimental.LazyApplication.LazyLoad;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.util.ReflectionHelpers;
import org.robolectric.util.ReflectionHelpers.ClassParameter;

/**
 * After the login, the watch is paired from its QR code or from the Bluetooth scan
 * list; the app bonds with it, connects, and goes home, or first to the wrist choice.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyLoad.ON)
public class PairingTest {

	@Test
	public void qrCodeOfTheWatchBondsConnectsAndGoesHome() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		Activity login = loggedInWithoutWatch(watch);
		Activity capture = openCapture(login);

		((CaptureActivity) capture).handleDecode(new Result("http://watch.example/pair?n=Watch&a=00:11:22:aa:bb:cc",
				null, null, BarcodeFormat.QR_CODE), null);
		// handleDecode must already have finished the capture screen with its result; returnResult
		// asserts that.
		returnResult(login, capture);
		bondedByBluetooth();

		assertNotNull("no connect", WatchLink.awaitBroadcast("Action.Tws.device_connected", WatchLink.TIMEOUT));
		// The connected device is the one named by the QR code, even though its address was given
		// in lower case.
		assertEquals(WatchLink.ADDRESS, ((BluetoothDevice) DevMgr.getInstance().lastConnectedDev().deviceObj()).getAddress());
		assertNotNull("home did not open", OutsideApps.awaitStarted(login, HomeActivity.class));
	}

	@Test
	public void scanListPutsWatchesFirstAndPairsThePickedOne() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		watch.vendor = "Ingenic"; // a watch that is worn on either wrist
		Activity login = loggedInWithoutWatch(watch);
		Activity capture = openCapture(login);
		ShadowChoreographer.setPaused(true); // frames only as the clock moves: the scan's spinner never stops
		// The manual pairing button also finishes the capture screen, so its result can be handed
		// back to the login screen.
		capture.findViewById(R.id.manual_pairing).performClick();
		returnResult(login, capture);

		// The phone is found first and the watch second, so the order the list shows comes from
		// the device class, not from discovery.
		found(login, "00:11:22:33:44:55", "Phone", BluetoothClass.Device.PHONE_SMART);
		found(login, WatchLink.ADDRESS, "Watch", BluetoothClass.Device.WEARABLE_WRIST_WATCH);
		ViewGroup list = login.findViewById(R.id.bottom_paired_list_view);
		// The phone is listed too, not filtered out; it only comes after the watch.
		assertEquals(2, list.getChildCount());
		TextView first = list.getChildAt(0).findViewById(R.id.device_name);
		assertEquals("Watch", first.getText().toString());
		first.performClick();
		bondedByBluetooth();

		assertNotNull("no connect", WatchLink.awaitBroadcast("Action.Tws.device_connected", WatchLink.TIMEOUT));
		assertNotNull("the wrist choice did not open", OutsideApps.awaitStarted(login, LRHActivity.class));
	}

	@Test
	public void watchOfAnotherAccountIsNotPaired() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		// The watch reports an account other than the phone's login, which must stop the pairing.
		watch.accountId = "someone-else";
		Activity login = loggedInWithoutWatch(watch);
		// Already bonded, so no bond request is needed and the flow goes straight to the account
		// check.
		bonded(); // paired in the phone's settings before
		Activity capture = openCapture(login);

		((CaptureActivity) capture).handleDecode(new Result("{\"a\":\"001122AABBCC\",\"n\":\"Watch\"}",
				null, null, BarcodeFormat.QR_CODE), null);
		returnResult(login, capture);

		assertNotNull(WatchLink.awaitBroadcast("Action.tws.PhoneAccNotEqualToWatchAcc", WatchLink.TIMEOUT));
		assertNotNull("no mismatch dialog", OutsideApps.awaitDialog(login.getString(R.string.account_not_matched)));
	}

	@Test
	public void wristChoiceGoesToTheWatchThenHome() throws Exception {
		WatchStandIn watch = new WatchStandIn();
		watch.vendor = "Ingenic";
		// Connects directly, without any login screen, since only the wrist choice screen is under
		// test.
		WatchLink.connect(watch);
		Activity wrist = Start.open(new Intent(RuntimeEnvironment.getApplication(), LRHActivity.class));

		wrist.findViewById(R.id.btn_right_hand).performClick();

		WatchStandIn.Msg sent = watch.awaitMessage(MsgCmdDefine.CMD_SET_LEFT_OR_RIGHT_HAND, WatchLink.TIMEOUT);
		assertNotNull("the wrist was not sent", sent);
		// The right-hand button sends request type 1.
		assertEquals(1, sent.read(new SetHandTypeReq()).getReqType());
		assertNotNull("home did not open", OutsideApps.awaitStarted(wrist, HomeActivity.class));
	}

	/**
	 * A phone logged in (the watch's account), Bluetooth on, that never paired a watch (the system
	 * bonds it when the app asks); its login screen.
	 */
	private static Activity loggedInWithoutWatch(WatchStandIn watch) throws Exception {
		Application app = Start.startApp();
		DevMgr.getInstance().clearLastConnectedDev(); // what an earlier test left
		WatchLink.pair(watch);
		// Clears the bonds on every adapter that WatchLink reports, so the app sees a phone with
		// no paired watch.
		for (BluetoothAdapter adapter : WatchLink.adapters()) {
			shadowOf(adapter).setBondedDevices(Collections.<BluetoothDevice>emptySet());
		}
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchLink.ADDRESS);
		shadowOf(device).setBondState(BluetoothDevice.BOND_NONE);
		// createBond() will report success. bondedByBluetooth later asserts BOND_BONDED, which
		// holds only after the app has asked to bond.
		shadowOf(device).setCreatedBond(true);
		return Start.open(Start.launcherIntent(app));
	}

	/** The system holds the watch as bonded. */
	private static void bonded() {
		for (BluetoothAdapter adapter : WatchLink.adapters()) {
			// Each adapter gets its own device object for the same address.
			shadowOf(adapter).setBondedDevices(Collections.singleton(adapter.getRemoteDevice(WatchLink.ADDRESS)));
		}
	}

	/** The capture screen that the login screen opened for its result. */
	private static Activity openCapture(Activity login) throws Exception {
		// Peek, not take: the request stays pending, so returnResult can later consume it and
		// answer it.
		ShadowActivity.IntentForResult started = shadowOf(login).peekNextStartedActivityForResult();
		assertEquals(CaptureActivity.class.getName(), started.intent.getComponent().getClassName());
		return Start.open(started.intent);
	}

	/** The capture screen's result goes back to the login screen. */
	private static void returnResult(Activity login, Activity capture) {
		assertTrue(capture.isFinishing());
		ShadowActivity.IntentForResult started = shadowOf(login).getNextStartedActivityForResult();
		// Hands the capture screen's result code and intent to the login screen as the answer to
		// its pending request.
		shadowOf(login).receiveResult(started.intent, shadowOf(capture).getResultCode(), shadowOf(capture).getResultIntent());
	}

	/** Bluetooth discovery finds a device, as the system broadcasts it. */
	private static void found(Activity login, String address, String name, int deviceClass) throws Exception {
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(address);
		shadowOf(device).setName(name);
		// BluetoothClass has no public constructor, so it is built by reflection from the device
		// class code.
		shadowOf(device).setBluetoothClass(ReflectionHelpers.callConstructor(BluetoothClass.class, ClassParameter.from(int.class, deviceClass)));
		login.sendBroadcast(new Intent(BluetoothDevice.ACTION_FOUND).putExtra(BluetoothDevice.EXTRA_DEVICE, device));
		// Lets the receiver's work run before the next device is found.
		WatchLink.idle(100);
	}

	/** The bond that the app asked for is made (the user confirmed it), and the system says so. */
	private static void bondedByBluetooth() {
		BluetoothDevice device = BluetoothAdapter.getDefaultAdapter().getRemoteDevice(WatchLink.ADDRESS);
		// The asserted state shows that the app asked for the bond, as loggedInWithoutWatch
		// prepared.
		assertEquals("the app did not ask to bond", BluetoothDevice.BOND_BONDED, device.getBondState());
		bonded();
		// The state change is broadcast as the system would send it, so the app's bond receiver
		// moves on to connecting.
		RuntimeEnvironment.getApplication().sendBroadcast(new Intent(BluetoothDevice.ACTION_BOND_STATE_CHANGED)
				.putExtra(BluetoothDevice.EXTRA_DEVICE, device).putExtra(BluetoothDevice.EXTRA_BOND_STATE, BluetoothDevice.BOND_BONDED));
	}
}
