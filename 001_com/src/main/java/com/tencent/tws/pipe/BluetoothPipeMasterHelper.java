/*
 * Manages a phone-side Bluetooth link built from a command pipe, a big-data pipe and a
 * short-connect pipe, all reached through one lazily created singleton. connectDevice starts the
 * command pipe, and its connect report schedules the data pipe one second later on a worker
 * thread. Once the data pipe also reports while the command pipe is in state 2, observers get a
 * connected message. Loss reports from either pipe drive a 0–3 status held under syncStatus: one
 * lost pipe closes the other, and both lost sends a disconnect or failure message. Some of those
 * cases also restart the short connect pipe and retry the saved device. Send calls are refused
 * with status 4 or 5 unless Bluetooth is on and the status is 2.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.factory.IPipeHelperInterface;
import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.EnumCoseType;
import com.tencent.tws.pipe.utils.IConnectDeteckCallback;
import com.tencent.tws.pipe.utils.IConnectionManager;
import com.tencent.tws.pipe.utils.IFeedBackCallback;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.pipe.utils.SharedPreferenceUtils;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import qrom.component.log.QRomLog;

/**
 * Built only through getInstance, so every caller shares the same pipes, status, observer sets and
 * receiver.
 */
public class BluetoothPipeMasterHelper implements IPipeHelperInterface {


    private static final String TAG = BluetoothPipeMasterHelper.class.getName();
    /**
     * Lock object used only by getInstance while it creates the instance.
     */
    private static final byte[] g_SyncCode = new byte[0];
    private static BluetoothPipeMasterHelper g_BluetoothManager = null;

    public static ArrayList<BluetoothDevice> g_ArrayListNewDevices = new ArrayList<BluetoothDevice>();

    /**
     * Lock around reads and writes of mPipeHelperStatus in connectDevice, the send methods,
     * closeConnection and the pipe callbacks, so a check and its state change happen as one step.
     */
    private final byte[] syncStatus = new byte[0];

    private BluetoothAdapter mBluetoothAdapter = null;

    /**
     * mMasterCommand and mMasterData share mConnectionManager, which tells them apart by comparing
     * the reporting instance with these two fields.
     */
    private MasterPipe mMasterCommand;
    private MasterPipe mMasterData;
    private MasterShortConnectPipe mMasterShortConnectPipe = null;

    /**
     * Set by closeAllPipe and cleared by connectDevice; when both pipes are lost, it selects the
     * disconnect message with status 2 over the failure and retry handling.
     */
    private boolean m_IsActiveDisConnect = false;
    private Set<IConnectDeteckCallback> mDeteckCallbacksSet = new HashSet<IConnectDeteckCallback>();
    /**
     * Observers for connected, connect-failure and connect-lost messages; being a HashSet, a
     * handler registered twice is stored once.
     */
    private Set<Handler> mConnectHandlerSet = new HashSet<Handler>();

    /**
     * Device passed to the last connectDevice call; the disconnect and failure messages take their
     * address from it.
     */
    private BluetoothDevice mBluetoothDevice = null;
    //true meas disconnect, false means still not disconnect
    private boolean mIsCommandConnectLost = false;
    private boolean mIsDataConnectLost = false;

    // true when a pipe was lost by socket connect timeout or reconnect overtime
    private boolean mIsTimeoutOrReconnectOverTime = false;
    // 0: none, 1: connecting, 2: connected, 3: disconnecting
    private int mPipeHelperStatus = 0;
    /**
     * Single-thread executor, so submitted tasks run one at a time in submission order; a
     * reconnect queued after a wait-and-notify task starts only once that task ends.
     */
    private ExecutorService mExecutorService = null;

    /**
     * mHandlerThread and mWorkHandler are used only to post the delayed start of the data pipe.
     */
    private HandlerThread mHandlerThread;
    private Handler mWorkHandler;
    /**
     * Delay in milliseconds between the command pipe connecting and the data pipe starting.
     */
    private final int PIPE_CONNECT_INTERVAL = 1000;

    //when BT adapter is turned on, init the short connect
    //when a device is unbonded, reset the bound status and the saved device
    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();

            // Only STATE_ON is handled; turning Bluetooth off triggers nothing here.
            if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:
                        QRomLog.d(TAG, "BT open");
                        initShortConnect();
                        break;
                    default:
                        break;
                }
            } else if (action.equals(BluetoothDevice.ACTION_BOND_STATE_CHANGED)) {
                BluetoothDevice device = intent
                        .getParcelableExtra(BluetoothDevice.EXTRA_DEVICE);
                // Reacts to any device's bond change, not only the device passed to connectDevice.
                switch (device.getBondState()) {
                    case BluetoothDevice.BOND_NONE:
                        mMasterCommand.setBoundStatus(false);
                        mMasterData.setBoundStatus(false);
                        // Replaces the saved address, so a later reconnect does not target the
                        // device that lost its bond.
                        SharedPreferenceUtils.setDevicePreference(GlobalObj.g_appContext, "");
                        break;
                    default:
                        break;
                }
            }
        }
    };

    /**
     * When the short connect pipe reports a connection, prepareToReconnect blocks the reporting
     * thread for 3 s before restarting the short connect and retrying the saved device.
     */
    IFeedBackCallback mBackCallback = new IFeedBackCallback() {

        @Override
        public void onShortConnected() {
            prepareToReconnect();
        }
    };

    /**
     * Receives reports from both MasterPipe instances; each method holds syncStatus, so reports
     * from the two pipes are handled one after another.
     */
    private IConnectionManager mConnectionManager = new IConnectionManager() {
        @Override
        public void onDeviceConnected(BluetoothDevice device, Object instance) {
            synchronized (syncStatus) {
                // The command pipe connects first; the data pipe starts only after this report,
                // PIPE_CONNECT_INTERVAL later on the worker thread.
                if (instance == mMasterCommand) {
                    QRomLog.d(TAG, "command pipe connected, delay to connect data pipe");
                    delayToConnectMasterData(device);
                } else if (mMasterCommand.getState() == 2) {
                    QRomLog.d(TAG, "the pipe has connected...");
                    mPipeHelperStatus = 2;
                    sendConnectedCallback(device);
                } else {
                    // A data pipe that connects while the command pipe is not in state 2 is closed
                    // again, and the status stays as it was.
                    mMasterData.closeConnect();
                }
            }
        }

        @Override
        public void recvEnd(Object instance) {

            synchronized (syncStatus) {
                // Resets the status to 0 when a pipe reports recvEnd, so a later onConnectLost is
                // ignored and connectDevice is accepted again.
                if (mPipeHelperStatus != 0) {
                    QRomLog.d(TAG, "recvEnd, set mPipeHelperStatus to state none");
                    mPipeHelperStatus = 0;
                }
            }
        }

        @Override
        public void onConnectLost(Object instance, int reason) {
            synchronized (syncStatus) {
                // Status 0 means the loss was already handled, for example by isSendCallback, or
                // no connection was started; the per-pipe flags stay unchanged.
                if (mPipeHelperStatus == 0) {
                    QRomLog.d(TAG, "onConnectLost, mPipeHelperStatus is state none, ignore");
                } else {
                    if (instance == mMasterCommand) {
                        QRomLog.d(TAG, "Enter  onConnectLost Command");
                        mIsCommandConnectLost = true;
                        // A command pipe timeout or reconnect overtime is settled at once by
                        // isSendCallback, which sets status 0 so the data pipe's later loss report
                        // is ignored.
                        if (isSendCallback(reason)) {//if send callback, return.
                            return;
                        }
                    } else if (instance == mMasterData) {
                        QRomLog.d(TAG, "Enter  onConnectLost Data");
                        mIsDataConnectLost = true;
                        // 8 and 6: socket connect timeout or reconnect overtime
                        if (reason == BluetoothConstantUtils.SOCKET_CONNECT_TIME_OUT
                                || reason == BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME) {
                            QRomLog.d(TAG, "onConnectLost, this is data pipe and reason is socket connect timeout or reconnect overtime, set mIsTimeoutOrReconnectOverTime to true, reason is : " + reason);
                            mIsTimeoutOrReconnectOverTime = true;
                        }
                    }

                    // Each pipe's lost flag is set only by its own report; both true means the
                    // second of the two losses has arrived.
                    boolean isThreadnotAlive = mIsCommandConnectLost && mIsDataConnectLost;
                    if (!isThreadnotAlive) {
                        // Example: the command pipe drops first, so its flag is true and the data
                        // flag false; status becomes 3, and the close below makes the data pipe
                        // report its own loss, which takes the else branch.
                        mPipeHelperStatus = 3;

                        try {
                            // The 1 s sleep runs inside the syncStatus block, so other status
                            // checks wait until it ends.
                            TimeUnit.SECONDS.sleep(1);
                        } catch (InterruptedException e) {
                            e.printStackTrace();
                        }

                        // close runs on the executor rather than here, so the loss report the
                        // other pipe may send runs outside this synchronized call.
                        mExecutorService.submit(new Runnable() {
                            @Override
                            public void run() {
                                QRomLog.d(TAG, "onConnectLost mExecutorService start, close()");
                                close();
                            }
                        });
                    } else {
                        mPipeHelperStatus = 0;
                        // After closeConnection, the loss of both pipes is reported as status 2
                        // and no retry is made.
                        if (m_IsActiveDisConnect) {//if disconnect actively (close all pipe), notify the observers with dis_connect callback
                            QRomLog.e(TAG, "the pipe is ActiveClosed");
                            sendDisconnectCallback(2);
                        } else {//if disconnect the pipe throughout, do some handling.

                            QRomLog.e(TAG, "the pipe has InActiveClosed, mIsTimeoutOrReconnectOverTime is : " + mIsTimeoutOrReconnectOverTime + ", which is : " + reason);

                            // A loss not caused by closeConnection goes to the fail, retry or
                            // nothing-to-do cases chosen by reason and the timeout flag.
                            handleConnectFailAndDisconnect(reason);
                        }
                    }
                }
            }
        }
    };

    /**
     * Gives each pipe its role and shared callback, registers the Bluetooth receiver on the app
     * context, and starts the executor and the worker thread; UUIDs are set later by initPipe.
     */
    private BluetoothPipeMasterHelper() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();
        mMasterCommand = new MasterPipe();
        mMasterCommand.setCommandPipe(true);

        mMasterData = new MasterPipe();
        mMasterData.setCommandPipe(false);

        mMasterShortConnectPipe = new MasterShortConnectPipe();
        mMasterShortConnectPipe.setFeedBackCallback(mBackCallback);

        // Both pipes report to the same manager; the instance argument tells the callbacks which
        // pipe spoke.
        mMasterCommand.setConnectionHandler(mConnectionManager);
        mMasterData.setConnectionHandler(mConnectionManager);

        registerBluetoothBroadcast();

        mExecutorService = Executors.newSingleThreadExecutor();

        mHandlerThread = new HandlerThread(TAG);
        mHandlerThread.start();
        mWorkHandler = new Handler(mHandlerThread.getLooper());
    }

    public void setConnectDetectCallback(IConnectDeteckCallback deteckCallback) {
        mDeteckCallbacksSet.add(deteckCallback);
    }

    private void registerBluetoothBroadcast() {
        // Register for broadcasts on BluetoothAdapter state change
        // Register for broadcasts when a device bond state changes
        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        filter.addAction(BluetoothDevice.ACTION_BOND_STATE_CHANGED);

        GlobalObj.g_appContext.registerReceiver(mReceiver, filter);
    }

    @Override
    public boolean registerConnectionObserver(Handler handler) {
        // Always returns true, even when the handler was already present.
        mConnectHandlerSet.add(handler);
        return true;
    }

    /**
     * Short-connect observers are held by the short connect pipe itself, not by
     * mConnectHandlerSet.
     */
    public boolean registerShortConnectObserver(Handler handler) {
        assert mMasterShortConnectPipe != null;
        mMasterShortConnectPipe.addConnectedHandler(handler);
        return true;
    }

    @Override
    public boolean unregisterConnectionObserver(Handler handler) {
        mConnectHandlerSet.remove(handler);
        return true;
    }

    @Override
    public boolean registerMsgCommandObserver(Handler handler) {
        assert mMasterCommand != null;
        mMasterCommand.addMsgReceiverHandler(handler);
        return true;
    }

    @Override
    public boolean unRegisterMsgCommandObserver(Handler handler) {
        assert mMasterCommand != null;
        mMasterCommand.removeMsgReceiverHandler(handler);
        return true;
    }

    @Override
    public boolean registerMsgBigDataObserver(Handler handler) {
        assert mMasterData != null;
        mMasterData.addMsgReceiverHandler(handler);
        return true;
    }

    @Override
    public boolean unRegisterMsgBigDataObserver(Handler handler) {
        if (mMasterData == null) {
            return false;
        }

        mMasterData.removeMsgReceiverHandler(handler);
        return true;
    }

    @Override
    public int initPipe() {
        // Assigns all three UUIDs and the short pipe name, then starts the short connect pipe; the
        // return value is always 0.
        mMasterCommand.setUUID(BluetoothConstantUtils.UUID_COMMAND_MASTER);
        mMasterData.setUUID(BluetoothConstantUtils.UUID_BIGDATA_MASTER);
        mMasterShortConnectPipe.setUUID(BluetoothConstantUtils.UUID_SHORT_CONNECT_WEAR);
        mMasterShortConnectPipe.setPipeName("WEAR_short_connect_Phone");
        initShortConnect();
        return 0;
    }

    /**
     * Clears the per-connection loss flags so a new connect attempt is not judged by the last
     * attempt's losses.
     */
    private void initStateFlag() {
        mIsCommandConnectLost = false;
        mIsDataConnectLost = false;
        mIsTimeoutOrReconnectOverTime = false;
    }

    /**
     * init short connect
     */
    private int initShortConnect() {
        // Returns the current helper status, not a result of starting the short pipe.
        mMasterShortConnectPipe.start();
        return mPipeHelperStatus;
    }

    // 获取单例模式的实例信息
    public static BluetoothPipeMasterHelper getInstance() {
        // Checked again inside the lock so two first callers cannot both construct an instance.
        if (g_BluetoothManager == null) {
            synchronized (g_SyncCode) {
                if (g_BluetoothManager == null) {
                    g_BluetoothManager = new BluetoothPipeMasterHelper();
                }
            }
        }

        return g_BluetoothManager;
    }

    @Override
    public boolean isBluetoothOpened() {
        // False when the device has no adapter or Bluetooth is off.
        if ((mBluetoothAdapter == null)
                || (!mBluetoothAdapter.isEnabled()))
            return false;

        return true;
    }

    @Override
    public int getPipeState() {
        assert mMasterCommand != null;
        assert mMasterData != null;

        // Bitwise AND of the two pipe states, for example 2 & 2 gives 2 and 2 & 0 gives 0.
        return mMasterCommand.getState() & mMasterData.getState();
    }

    @Override
    public ArrayList<BluetoothDevice> getBondedDevices() {
        // Copies the bonded set into a new list; with no adapter, or no bonded devices, the list
        // is empty.
        ArrayList<BluetoothDevice> arrayListbondedDevices = new ArrayList<BluetoothDevice>();
        if ((mBluetoothAdapter == null)) {
            return arrayListbondedDevices;
        }

        Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
        if ((pairedDevices != null) && (pairedDevices.size() > 0)) {
            for (BluetoothDevice device : pairedDevices) {
                arrayListbondedDevices.add(device);
            }
        }

        return arrayListbondedDevices;
    }

    @Override
    public void doDiscoverNewDevices() {//搜索周边蓝牙设备
        // If we're already discovering, stop it
        if (mBluetoothAdapter != null) {
            // A running discovery is cancelled before a new one starts.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }

            //when discover new devices, do cancel discovery
            //and then start discovery
            mBluetoothAdapter.startDiscovery();
        }
    }

    @Override
    public void ensureDiscoverable(Context context) {
        // Asks the user, through a system activity, for 300 s of discoverability only when the
        // adapter is not already connectable and discoverable.
        if (mBluetoothAdapter.getScanMode() !=
                BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            //start intent to let user set SCAN_MODE_CONNECTABLE_DISCOVERABLE
            //duration is 300 seconds
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            context.startActivity(discoverableIntent);
        }
    }

    /**
     * Returns the 0–3 status described on mPipeHelperStatus.
     */
    public synchronized int getPipeHelperState() {
        return mPipeHelperStatus;
    }

    @Override
    public int connectDevice(BluetoothDevice device) {
        assert mMasterCommand != null;
        assert mMasterData != null;

        synchronized (syncStatus) {
            // Check and set in one lock: a second call while status is 1, 2 or 3 returns that
            // status and starts nothing, so only one attempt runs at a time.
            if (mPipeHelperStatus != 0) {
                QRomLog.d(TAG, "connectDevice(), mPipeHelperStatus is : " + mPipeHelperStatus + ", return it");
                return mPipeHelperStatus;
            }
            mPipeHelperStatus = 1;
        }

        // Attempt to connect to the device
        mBluetoothDevice = device;
        QRomLog.d(TAG, "connect device address : " + mBluetoothDevice.getAddress());

        // The loss flags, the active-close flag and both close types are reset before the command
        // pipe starts, so its reports are judged as a new passive connection.
        initStateFlag();

        m_IsActiveDisConnect = false;
        mMasterCommand.setCloseType(EnumCoseType.INACTIVE);
        mMasterData.setCloseType(EnumCoseType.INACTIVE);

        // Saves this address so reconnect can retry this device after a passive loss or a short
        // connect report.
        SharedPreferenceUtils.setDevicePreference(GlobalObj.g_appContext, device.getAddress());
        // Only the command pipe is started here; the data pipe follows from mConnectionManager.
        // The return value is 1 at this point unless a callback has changed it.
        mMasterCommand.startConnect(device);

        return mPipeHelperStatus;
    }

    /*
     * send msg to client
     * @param {sendData}
     */
    @Override
    public void sendCommand(byte[] sendData, Handler handlerCallback, long reqId) {
        QRomLog.d(TAG, "enter sendCommand");
        // With Bluetooth off the callback gets status 4 and nothing is written; a null handler
        // means no result message at all.
        if (!isBluetoothOpened()) {
            QRomLog.d(TAG, "!isBluetoothOpened()");
            if (handlerCallback != null) {
                SendResultStatus sendResultStatus = new SendResultStatus();
                sendResultStatus.setId(reqId);
                // 4: bluetooth closed
                sendResultStatus.setStatus(4);

                Message outMsg = handlerCallback.obtainMessage(MessageConstant.MESSAGE_SEND);
                outMsg.obj = sendResultStatus;
                handlerCallback.sendMessage(outMsg);
                QRomLog.d(TAG, "handlerCallback!=null");
            }

            return;
        }

        synchronized (syncStatus) {
            // Any status other than 2 (none, connecting, disconnecting) is answered with status 5
            // instead of writing.
            if (mPipeHelperStatus != 2) {
                if (handlerCallback != null) {
                    SendResultStatus sendResultStatus = new SendResultStatus();
                    sendResultStatus.setId(reqId);
                    // 5: pipe not connected
                    sendResultStatus.setStatus(5);

                    Message outMsg = handlerCallback.obtainMessage(MessageConstant.MESSAGE_SEND);
                    outMsg.obj = sendResultStatus;
                    handlerCallback.sendMessage(outMsg);
                }
                return;
            }
        }

        // The handler goes to the pipe inside a WeakReference, so queued writes do not keep the
        // caller's handler reachable.
        WeakReference<Handler> handler = new WeakReference<Handler>(handlerCallback);
        mMasterCommand.writeBuffer(handler, sendData, reqId);
        return;
    }


    /*
     * send msg to client
     * @param {sendData}
     */
    @Override
    public void sendData(byte[] sendData, Handler handlerCallback, long reqId) {
        // Same checks and result codes as sendCommand, but the bytes go to the big-data pipe.
        if (!isBluetoothOpened()) {
            if (handlerCallback != null) {
                SendResultStatus sendResultStatus = new SendResultStatus();
                sendResultStatus.setId(reqId);
                // 4: bluetooth closed
                sendResultStatus.setStatus(4);

                Message outMsg = handlerCallback.obtainMessage(MessageConstant.MESSAGE_SEND);
                outMsg.obj = sendResultStatus;
                handlerCallback.sendMessage(outMsg);
            }

            return;
        }

        synchronized (syncStatus) {
            if (mPipeHelperStatus != 2) {
                if (handlerCallback != null) {
                    SendResultStatus sendResultStatus = new SendResultStatus();
                    sendResultStatus.setId(reqId);
                    // 5: pipe not connected
                    sendResultStatus.setStatus(5);

                    Message outMsg = handlerCallback.obtainMessage(MessageConstant.MESSAGE_SEND);
                    outMsg.obj = sendResultStatus;
                    handlerCallback.sendMessage(outMsg);
                }
                return;
            }
        }

        QRomLog.d(TAG, "start send big Data");

        WeakReference<Handler> handler = new WeakReference<Handler>(handlerCallback);
        mMasterData.writeBuffer(handler, sendData, reqId);
        return;
    }

    /*
     * 取消蓝牙设备的搜索功能
     */
    @Override
    public void cancelDiscover() {
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    /**
     * 重新连接上次保存的设备（如果仍在已配对列表中）
     */
    private void reconnect() {
        // Reads the saved address and connects only if a bonded device has that address;
        // connectDevice still returns early unless the status is 0.
        String device_name = SharedPreferenceUtils.getDevicePreference(GlobalObj.g_appContext);
        QRomLog.d(TAG, "get the device name.");
        if (isInBondedDevices(device_name)) {
            QRomLog.d(TAG, "start to connect the bonded device.");
            connectDevice(mBluetoothAdapter.getRemoteDevice(device_name));
        }
    }

    /**
     * Compares the given string with each bonded device's address, stopping at the first match.
     */
    private boolean isInBondedDevices(String name) {
        boolean isBonded = false;
        ArrayList<BluetoothDevice> arratList = getBondedDevices();
        for (BluetoothDevice device : arratList) {
            if (name.equals(device.getAddress())) {
                isBonded = true;
                break;
            }
        }
        return isBonded;
    }

    @Override
    public int closeConnection() {
        QRomLog.d(TAG, "close the connection....");
        // The saved address is replaced even when the status check below returns without closing
        // anything.
        SharedPreferenceUtils.setDevicePreference(GlobalObj.g_appContext, "");
        synchronized (syncStatus) {
            QRomLog.d(TAG, "start to close the pipe:" + mPipeHelperStatus);
            // Only connecting (1) or connected (2) moves to disconnecting (3); status 0 or 3 is
            // returned unchanged.
            if (mPipeHelperStatus == 2 || mPipeHelperStatus == 1) {
                mPipeHelperStatus = 3;
            } else {
                return mPipeHelperStatus;
            }
        }

        closeAllPipe();
        return mPipeHelperStatus;
    }

    private void closeAllPipe() {
        // The flag and close types are set before close so the loss reports it causes take the
        // active disconnect path in onConnectLost.
        m_IsActiveDisConnect = true;//active close  all the pipe ACTIVE
        QRomLog.d(TAG, "set the Active close flag_ACTIVE");
        mMasterCommand.setCloseType(EnumCoseType.ACTIVE);
        mMasterData.setCloseType(EnumCoseType.ACTIVE);
        close();
        QRomLog.d(TAG, "close the pipe AAAAA");
    }

    /**
     * Closes both pipes without changing status or flags; the pipes' own loss reports update the
     * state afterwards.
     */
    private void close() {
        if (mMasterCommand != null) {
            QRomLog.d(TAG, "close master command");
            mMasterCommand.closeConnect();
        }

        if (mMasterData != null) {
            QRomLog.d(TAG, "close master data");
            mMasterData.closeConnect();
        }
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        // The device comes from the command pipe, not from mBluetoothDevice.
        assert mMasterCommand != null;
        return mMasterCommand.getBluetoothDevice();
    }

    /**
     * Stops the short connect pipe's thread.
     */
    private void closeShortConnect() {
        if (mMasterShortConnectPipe != null) {
            mMasterShortConnectPipe.closeThread();
        }
    }

    /**
     * delay 3s to init the short connect and connect device by the saved address
     */
    private void prepareToReconnect() {
        // With Bluetooth off nothing is done, not even the short connect restart.
        if (isBluetoothOpened()) {
            prepareToInitShortConnect();

            reconnect();
        }

        return;
    }

    /**
     * 等待3秒后重新启动蓝牙快连
     */
    public void prepareToInitShortConnect() {
        // This blocks the calling thread for 3 s. From onConnectLost and isSendCallback, it runs
        // on the executor, so syncStatus is not held while it waits.
        try {
            TimeUnit.SECONDS.sleep(3);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        QRomLog.d(TAG, "prepareToInitShortConnect(), init the shortConnect");
        initShortConnect();
    }

    /**
     * send dis_connect to the connection observers
     */
    private void sendDisconnectCallback(int status) {
        // Sends one MESSAGE_CONNECT_LOST carrying the last connected address and the given status
        // to each registered observer; closeAllPipe leads to status 2 and a passive disconnect to
        // status 3.
        ConnectLostPack connectLostPack = new ConnectLostPack();
        connectLostPack.setDeviceAddress(mBluetoothDevice.getAddress());
        connectLostPack.setStatus(status);

        Iterator<Handler> iterator = mConnectHandlerSet.iterator();
        while (iterator.hasNext()) {
            Handler handler = iterator.next();
            if (handler != null) {
                // 4: socket disconnected
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_LOST);
                msg.obj = connectLostPack;
                handler.sendMessage(msg);
            }
        }
        return;
    }

    /**
     * send connect fail to the connection observers
     */
    private void sendConnectFailCallback(int status) {
        // Same fan-out as sendDisconnectCallback, but with MESSAGE_CONNECT_FAILURE; callers pass 8
        // for timeouts and socket create failure.
        ConnectLostPack connectLostPack = new ConnectLostPack();
        connectLostPack.setDeviceAddress(mBluetoothDevice.getAddress());
        connectLostPack.setStatus(status);

        Iterator<Handler> iterator = mConnectHandlerSet.iterator();
        while (iterator.hasNext()) {
            Handler handler = iterator.next();
            if (handler != null) {
                // 3: socket connect failed
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_FAILURE);
                msg.obj = connectLostPack;
                handler.sendMessage(msg);
            }
        }
        return;
    }

    /**
     * send connected to the connection observers
     */
    private void sendConnectedCallback(BluetoothDevice device) {
        // Passes the device itself as the message object, not a ConnectLostPack.
        Iterator<Handler> iterator = mConnectHandlerSet.iterator();
        while (iterator.hasNext()) {
            Handler handler = iterator.next();
            if (handler != null) {
                // 2: socket connected
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_DEVICE_CONNECTED);
                msg.obj = device;
                handler.sendMessage(msg);
            }
        }
        return;
    }

    /**
     * 被动断开连接时的处理
     * 1.超时或重连超时，或 which 为 5：唤醒蓝牙快连，通知连接失败
     * 2.which 为 7：唤醒蓝牙快连，通知连接断开，蓝牙开启时通过之前的连接地址重试连接
     *
     * @param which reason of connect lost
     */
    private void handleConnectFailAndDisconnect(int which) {
        // Example: the data pipe lost with reason SOCKET_CONNECT_TIME_OUT sets the timeout flag,
        // so once the command pipe is also lost this branch waits 3 s, restarts the short connect
        // and sends failure 8.
        if (mIsTimeoutOrReconnectOverTime || which == BluetoothConstantUtils.SOCKET_CREATE_FAIL) {
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    prepareToInitShortConnect();
                    sendConnectFailCallback(8);
                }
            });
        } else if (which == BluetoothConstantUtils.SOCKET_DISCONNECT) {
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    prepareToInitShortConnect();
                    sendDisconnectCallback(3);
                }
            });


            // The reconnect task is queued behind the notify task on the single-thread executor,
            // so it runs after the 3 s wait and status 3 message.
            if (isBluetoothOpened()) {
                mExecutorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        QRomLog.d(TAG, "onConnectLost mExecutorService start, reconnect()");
                        reconnect();
                    }
                });
            }
        }
    }

    private void delayToConnectMasterData(final BluetoothDevice device) {
        // Runs on the worker thread after PIPE_CONNECT_INTERVAL, so the command pipe's callback
        // returns without waiting.
        mWorkHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                mMasterData.startConnect(device);
            }
        }, PIPE_CONNECT_INTERVAL);
    }

    @Override
    public String getBluetoothMacAddress() {
        // Null when there is no adapter; otherwise whatever the adapter reports.
        String bluetoothAddress = null;

        if (mBluetoothAdapter == null) {
            QRomLog.d(TAG, "BluetoothAdapter is null.");
            return bluetoothAddress;
        }

        bluetoothAddress = mBluetoothAdapter.getAddress();
        return bluetoothAddress;
    }

    /**
     * 根据reason 在connect pipe 断开时 发送callback，不需要等到 onConnectLost(Object instance, int reason) 中
     *
     * @return true if a callback was sent
     */
    private boolean isSendCallback(int reason) {
        //如果是超时,则发送超时信息，然后唤醒shortpipe，主动断开需要通知服务，发送断开callback
        if (reason == BluetoothConstantUtils.SOCKET_CONNECT_TIME_OUT
                || reason == BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME) {
            // Runs inside onConnectLost's syncStatus block; setting status 0 here makes the data
            // pipe's later loss report take the ignore branch.
            mIsTimeoutOrReconnectOverTime = true;
            QRomLog.d(TAG, "onConnectLost, this is command pipe and reason is socket connect timeout or reconnect overtime, send connect fail callback, reason is : " + reason + ", m_IsActiveDisConnect is : " + m_IsActiveDisConnect);
            mPipeHelperStatus = 0;

            // After closeConnection the disconnect message (status 2) is sent at once on the
            // calling thread, with no short connect restart.
            if (m_IsActiveDisConnect) {//如果可服务主动断开，发送:pipe has actived closed callback
                sendDisconnectCallback(2);
            } else {
                // A passive timeout waits 3 s on the executor, restarts the short connect and then
                // sends failure 8; no reconnect is queued.
                mExecutorService.submit(new Runnable() {
                    @Override
                    public void run() {
                        prepareToInitShortConnect();//否则主动发起短连接
                        sendConnectFailCallback(8);
                    }
                });
            }
            return true;
        }
        return false;
    }
}
