/*
 * Keeps the phone and its paired device reconnected over Bluetooth through one lazily created
 * shared instance. Creating that instance registers a broadcast receiver for four broadcasts:
 * screen on, user present, adapter state and bond state. Init, the screen-on and user-present
 * paths and the adapter-on path can each end in connectRemoteDeviceIfDisconnect. That method takes
 * DevMgr's last connected device and checks the adapter, the bonding and, on the master side,
 * account expiry, then hands the device to DevMgr.asyncConnectDev. Bond changes of that last
 * device are passed on to registered listeners, and a fixed set of command ids can be tested for
 * high priority.
 */
package com.tencent.tws.framework.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.util.AccountUtil;

import java.util.ArrayList;
import java.util.HashSet;
import java.util.List;
import java.util.Set;

import qrom.component.log.QRomLog;

/**
 * 设备连接管理类
 */
public class ConnectionStrategy {

    private static final String TAG = "ConnectionStrategy";

    /**
     * Single shared instance, built on the first getInstance call; building it also registers the
     * broadcast receiver.
     */
    private static ConnectionStrategy instance;

    private static final Object lockObject = new Object();

    private PhoneStateReceiver phoneStateReceiver;

    /**
     * Command ids treated as high priority; stays null until the first isHighPriorityCmd call
     * fills it through createCmdSet.
     */
    private HashSet<Integer> cmdSet = null;

    private BluetoothAdapter mBluetoothAdapter;

    /**
     * Listeners told about bond changes of the last connected device; the list object itself is
     * the lock for add, remove and notify.
     */
    private List<ILastConnectedDevBondStateChangedListener> mBondStateChangedListeners;

    /**
     * Registers the receiver through GlobalObj.g_appContext, so that context must be set before
     * the first getInstance call or construction throws a NullPointerException.
     */
    private ConnectionStrategy() {
        registerPhoneStateReceiver();
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mBondStateChangedListeners = new ArrayList<ConnectionStrategy.ILastConnectedDevBondStateChangedListener>();
    }

    public interface ILastConnectedDevBondStateChangedListener {
        void onLastConnectedDevBonding();

        void onLastConnectedDevBondedNone();

        void onLastConnectedDevBonded();
    }

    /**
     * Duplicates are not filtered, so a listener added twice gets every callback twice; each
     * remove call takes out one copy.
     */
    public void addBondStateChangedObserver(
            ILastConnectedDevBondStateChangedListener iBondStateChangedListener) {
        synchronized (mBondStateChangedListeners) {
            mBondStateChangedListeners.add(iBondStateChangedListener);
        }
    }

    public void removeBondStateChangedObserver(
            ILastConnectedDevBondStateChangedListener iBondStateChangedListener) {
        synchronized (mBondStateChangedListeners) {
            mBondStateChangedListeners.remove(iBondStateChangedListener);
        }
    }

    /**
     * Both the synchronized method and lockObject guard creation, so concurrent first calls still
     * build only one instance.
     */
    public static synchronized ConnectionStrategy getInstance() {
        if (instance == null) {
            synchronized (lockObject) {
                if (instance == null) {
                    instance = new ConnectionStrategy();
                }
            }
        }

        return instance;
    }

    /**
     * With Bluetooth off this only logs; reconnection then waits for the STATE_ON broadcast
     * handled in handleBTStateChanged.
     */
    public void init() {
        if (!mBluetoothAdapter.isEnabled()) {
            QRomLog.d(TAG, "mBluetoothAdapter is not enabled");
        } else {
            connectRemoteDeviceIfDisconnect();
        }
    }

    private void registerPhoneStateReceiver() {
        phoneStateReceiver = new PhoneStateReceiver();
        // One receiver covers all four actions; PhoneStateReceiver.onReceive dispatches on the
        // action string.
        IntentFilter filter = new IntentFilter();
        filter.addAction(Intent.ACTION_SCREEN_ON);
        filter.addAction(Intent.ACTION_USER_PRESENT);
        // 蓝牙状态变化
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // 设备绑定状态变化
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);
        GlobalObj.g_appContext.registerReceiver(phoneStateReceiver, filter);
    }

    private void handleScreentOn() {

        // On the master side a showing keyguard postpones the attempt, and the user-present
        // broadcast after unlock triggers it through handlePhoneUserPresent. On the slave side, or
        // with no keyguard, it connects at once.
        if (GlobalObj.CODE_SIDE.equals("master") && KeyguardUtil.isKeyguard()) {
            QRomLog.d(
                    TAG,
                    "handleScreentOn, this side = "
                            + GlobalObj.CODE_SIDE
                            + ", and inKeyguardRestrictedInputMode, wait for Intent.ACTION_USER_PRESENT broadcast");

        } else {
            QRomLog.d(TAG, "handleScreentOn, this side = " + GlobalObj.CODE_SIDE
                    + ", and is not inKeyguardRestrictedInputMode, to connect");
            connectRemoteDeviceIfDisconnect();
        }

    }

    // 返回 2：已连接；7：账号过期；8：蓝牙未开启；
    // 无上次连接设备或设备未绑定时返回 4；否则返回 asyncConnectDev 的结果
    public int connectRemoteDeviceIfDisconnect() {
        // Result 4 is kept when there is no last connected device or it is missing from the bonded
        // list. Example: not connected, last device known, adapter on, bonded, side slave: the
        // account check is skipped and asyncConnectDev's result is returned.
        int connErrorCode = 4;
        QRomLog.i(TAG, "this side is = " + GlobalObj.CODE_SIDE);
        if (isConnected()) {
            connErrorCode = 2;
            QRomLog.d(TAG, "my watch is connected, ignore");
        } else {
            Device oDev = DevMgr.getInstance().lastConnectedDev();
            if (null == oDev) {
                QRomLog.e(TAG, "lastConnectedDev is null");
            } else {
                String deviceName = getDevAddress(oDev);
                QRomLog.d(TAG, "lastConnectedDev address = " + deviceName);

                if (!mBluetoothAdapter.isEnabled()) {
                    connErrorCode = 8;
                    QRomLog.d(TAG, "bt is disabled");
                } else {
                    BluetoothDevice btDevice = convertDeviceToBTDevice(oDev);

                    // Checks the adapter's bonded set with a case-sensitive address match, unlike
                    // getBtDevWithAddr, which ignores case.
                    boolean isBonded = isInBondedDevices(btDevice.getAddress());
                    if (!isBonded) {
                        QRomLog.e(TAG,
                                "connectRemoteDeviceIfDisconnect, last connected device is not bonded");
                    } else {
                        // Account expiry blocks connecting only on the master side.
                        if (GlobalObj.CODE_SIDE.equals("master")
                                && AccountUtil.isLoginAccountExpire()) {
                            connErrorCode = 7;
                            QRomLog.d(TAG, "AccountExpireInfo.isAccountExpire is true, do not connect");
                        } else {
                            connErrorCode = DevMgr.getInstance().asyncConnectDev(oDev);
                        }
                    }
                }
            }
        }
        return connErrorCode;
    }

    /**
     * Linear scan over getBondedDevices; false when nothing is bonded or the adapter is null.
     */
    private boolean isInBondedDevices(String deviceName) {
        boolean isBonded = false;
        ArrayList<BluetoothDevice> arratList = getBondedDevices();
        for (BluetoothDevice bluetoothDevice : arratList) {
            if (deviceName.equals(bluetoothDevice.getAddress())) {
                isBonded = true;
                break;
            }
        }
        return isBonded;
    }

    /**
     * Copies the adapter's bonded set into a new list; the list is empty, never null, when the
     * adapter is missing or nothing is paired.
     */
    public ArrayList<BluetoothDevice> getBondedDevices() {
        final ArrayList<BluetoothDevice> arrayList = new ArrayList<BluetoothDevice>();

        if (mBluetoothAdapter != null) {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            // 遍历已配对的蓝牙设备
            if (pairedDevices != null && pairedDevices.size() > 0) {
                for (BluetoothDevice bluetoothDevice : pairedDevices) {
                    arrayList.add(bluetoothDevice);
                }
            }
        }

        return arrayList;
    }

    /**
     * Reached after unlock; every side except slave attempts a reconnect, which completes the
     * master-side screen-on attempt deferred by the keyguard.
     */
    private void handlePhoneUserPresent() {
        if (GlobalObj.CODE_SIDE.equals("slave")) {
            QRomLog.d(TAG,
                    "handlePhoneUserPresent, this side = " + GlobalObj.CODE_SIDE + ", ignore");
        } else {
            QRomLog.d(TAG, "handlePhoneUserPresent, this side = " + GlobalObj.CODE_SIDE
                    + ", to connect");
            connectRemoteDeviceIfDisconnect();
        }
    }

    private boolean isLastConnectedDeviceBonded(Device oDev) {
        boolean isBonded = false;
        if (oDev == null) {
            QRomLog.e(TAG, "isLastConnectedDeviceBonded, oDev is null");
            return isBonded;
        }

        BluetoothDevice btDevice = convertDeviceToBTDevice(oDev);
        int bondState = btDevice.getBondState();
        QRomLog.d(TAG, "bondState = " + bondState);
        if (bondState == BluetoothDevice.BOND_NONE) {
            isBonded = false;
        } else if (bondState == BluetoothDevice.BOND_BONDED) {
            isBonded = true;
        } else if (bondState == BluetoothDevice.BOND_BONDING) {
            isBonded = false;
        }
        return isBonded;
    }

    /**
     * Acts only when the broadcast's device has the same address as the last connected device.
     */
    private void handleBTDeviceBondStateChanged(Intent intent) {
        BluetoothDevice bondStateChangedDev = intent.getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
        if (bondStateChangedDev == null) {
            QRomLog.i(TAG, "handleBTDeviceStateChanged device is null");
        } else {

            Device oDev = DevMgr.getInstance().lastConnectedDev();
            if (oDev == null) {
                QRomLog.d(TAG, "handleBTDeviceBondStateChanged, lastConnectedDev is null, ignore");
            } else {
                // The cast requires the last connected Device to be a BluetoothDeviceWraper.
                BluetoothDeviceWraper oBtDev = (BluetoothDeviceWraper) oDev;
                BluetoothDevice btLastConnectedBluetoothDevice = (BluetoothDevice) oBtDev.deviceObj();
                if (!btLastConnectedBluetoothDevice.getAddress().equals(
                        bondStateChangedDev.getAddress())) {
                    QRomLog.d(TAG, "bond state changed dev is not last connected dev, ignore");
                } else {
                    // A missing extra yields 0, which equals none of the three bond constants, so
                    // no listener is called. On BOND_NONE the last connected device is cleared
                    // before listeners get onLastConnectedDevBondedNone.
                    int bondState = intent.getIntExtra(BluetoothDevice.EXTRA_BOND_STATE, 0);
                    if (bondState == BluetoothDevice.BOND_NONE) {
                        QRomLog.d(TAG,
                                "bluetooth device bond none, device name = "
                                        + bondStateChangedDev.getName() + ", address = "
                                        + bondStateChangedDev.getAddress()
                                );
                        DevMgr.getInstance().clearLastConnectedDev();
                    }
                    notifyObserverBondState(bondState);
                }
            }
        }
    }

    /**
     * Maps each of the three bond constants to its callback and calls every listener in
     * registration order while holding the list lock; any other value notifies nobody.
     */
    private void notifyObserverBondState(int bondState) {
        if (bondState == BluetoothDevice.BOND_NONE) {
            synchronized (mBondStateChangedListeners) {
                for (ILastConnectedDevBondStateChangedListener iBondStateChangedListener : mBondStateChangedListeners) {
                    iBondStateChangedListener.onLastConnectedDevBondedNone();
                }
            }
        } else if (bondState == BluetoothDevice.BOND_BONDING) {
            synchronized (mBondStateChangedListeners) {
                for (ILastConnectedDevBondStateChangedListener iBondStateChangedListener : mBondStateChangedListeners) {
                    iBondStateChangedListener.onLastConnectedDevBonding();
                }
            }
        } else if (bondState == BluetoothDevice.BOND_BONDED) {
            synchronized (mBondStateChangedListeners) {
                for (ILastConnectedDevBondStateChangedListener iBondStateChangedListener : mBondStateChangedListeners) {
                    iBondStateChangedListener.onLastConnectedDevBonded();
                }
            }
        }
    }

    private void handleBTStateChanged(Intent intent) {
        // Only STATE_ON triggers a reconnect; off and transitional states, and a missing extra
        // read as 0, are ignored.
        int state = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
        if (state == BluetoothAdapter.STATE_ON) {
            QRomLog.i(TAG, "bluetooth is on, to connect remote device --> tryToConnect");
            connectRemoteDeviceIfDisconnect();
        }
    }

    public boolean isConnected() {
        boolean isConnected = false;
        // Connected means getConnectedDevNoTryConnect returns a non-null device.
        Device oDev = DevMgr.getInstance().getConnectedDevNoTryConnect();
        if (null != oDev) {
            isConnected = true;
        }
        return isConnected;
    }

    /**
     * Searches PipeHelperFactory's bonded list, not the adapter's, matching the address
     * case-insensitively, so "aa:bb" matches a device reporting "AA:BB". Returns null when that
     * list is null or no entry matches.
     */
    public BluetoothDevice getBtDevWithAddr(String strAddr) {
        QRomLog.d(TAG, "getBtDevWithAddr = " + strAddr);
        ArrayList<BluetoothDevice> oArr = PipeHelperFactory.getInstance().getBondedDevices();
        if (oArr != null) {
            int nDevCnt = oArr.size();
            QRomLog.d(TAG, "bonded device size : " + nDevCnt + ", oArr : " + oArr);

            for (int nIndex = 0; nIndex < nDevCnt; nIndex++) {
                BluetoothDevice oBTDev = oArr.get(nIndex);
                if (strAddr.equalsIgnoreCase(oBTDev.getAddress())) {
                    return oBTDev;
                }
            }
        } else {
            QRomLog.e(TAG, "bonded oArr is null");
        }

        return null;
    }

    /**
     * A null device gives null; otherwise the Device must be a BluetoothDeviceWraper, and its
     * deviceObj is taken as the BluetoothDevice.
     */
    private BluetoothDevice convertDeviceToBTDevice(Device oDev) {
        BluetoothDevice btDev = null;

        if (null == oDev) {
            QRomLog.e(TAG, "convertDeviceToBTDevice, oDev is null");
            return btDev;
        } else {
            BluetoothDeviceWraper oBtDev = (BluetoothDeviceWraper) oDev;
            btDev = (BluetoothDevice) oBtDev.deviceObj();
        }

        return btDev;
    }

    /**
     * Same unwrap as convertDeviceToBTDevice, returning only the address, or the initial value for
     * a null device.
     */
    private String getDevAddress(Device oDev) {
        String devAddress = "";

        if (null == oDev) {
            QRomLog.e(TAG, "oDev = null");
            return devAddress;
        } else {
            BluetoothDeviceWraper oBtDev = (BluetoothDeviceWraper) oDev;
            BluetoothDevice btDev = (BluetoothDevice) oBtDev.deviceObj();
            devAddress = btDev.getAddress();
        }

        return devAddress;
    }

    private class PhoneStateReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // SCREEN_ON is tested apart from the else-if chain below; that chain then matches
            // nothing for it, so a screen-on broadcast runs one handler.
            if (action.equals(Intent.ACTION_SCREEN_ON)) {
                QRomLog.i(TAG, "screen on, prepare to connect last device");
                handleScreentOn();
            }

            if (action.equals(Intent.ACTION_USER_PRESENT)) {
                QRomLog.d(TAG, "Intent.ACTION_USER_PRESENT");
                handlePhoneUserPresent();
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                handleBTStateChanged(intent);
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                handleBTDeviceBondStateChanged(intent);
            }
        }
    }

    /**
     * cmdSet is built on the first call and reused. Example: cmd 101 is in the set, so the result
     * is true and a log line is written; cmd 3 is not, so the result is false.
     */
    public boolean isHighPriorityCmd(int cmd) {
        boolean isHighPriority = false;

        if (cmdSet == null) {
            createCmdSet();
        }

        if (cmdSet.contains(cmd)) {
            isHighPriority = true;
            QRomLog.d(TAG, "cmd : " + cmd + ", is high priority");
        }

        return isHighPriority;
    }

    /**
     * The ids are fixed; an id added here makes isHighPriorityCmd return true for it, and the set
     * is built once per instance.
     */
    private void createCmdSet() {
        cmdSet = new HashSet<Integer>();

        cmdSet.add(4);
        cmdSet.add(5);
        cmdSet.add(6);
        cmdSet.add(7);
        cmdSet.add(8);
        cmdSet.add(9);

        cmdSet.add(16);
        cmdSet.add(17);
        cmdSet.add(18);
        cmdSet.add(19);
        cmdSet.add(20);
        cmdSet.add(21);
        cmdSet.add(22);
        cmdSet.add(25);
        cmdSet.add(26);
        cmdSet.add(27);

        cmdSet.add(100);
        cmdSet.add(101);
        cmdSet.add(102);
        cmdSet.add(103);
        cmdSet.add(104);
        cmdSet.add(105);
        cmdSet.add(106);
        cmdSet.add(107);
        cmdSet.add(108);
        cmdSet.add(109);
        cmdSet.add(110);
        cmdSet.add(111);
        cmdSet.add(112);

        cmdSet.add(10);
        cmdSet.add(15);
        cmdSet.add(44);
        cmdSet.add(45);
    }

}
