/*
 * Single shared instance that manages a phone-side Bluetooth link made of two MasterPipe channels,
 * a command pipe and a data pipe, plus a short-connect manager that waits for a device. The
 * integer pipeStatus, changed under connectLock, is 0 when idle, 1 once a connect starts, 2 after
 * the data pipe reports while the command pipe's state is 2, and 3 while closing. getDeviceState
 * starts a connect on the command pipe, and PipeStateListener handles what the pipes report
 * afterwards. Failures come back through onConnectLost, notifyStatus and notifyConnectFail, which
 * post PipeEvent messages to every registered handler. Sends are answered with result code 4 or 5
 * unless Bluetooth is on and the status is 2.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.pipe.utils.EnumCoseType;
import com.tencent.tws.pipe.utils.PipeCallback;
import com.tencent.tws.pipe.utils.PipeConstants;
import com.tencent.tws.pipe.utils.PipeReadyListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.TimeUnit;

import qrom.component.log.QRomLog;

public class BluetoothPipe
        implements com.tencent.tws.pipe.bluetooth.BluetoothPipe {

    final static String TAG = BluetoothPipe.class.getName();
    /**
     * Receivers of connection events, read by notifyStatus, notifyConnectFail and
     * PipeStateListener; null entries are skipped when messages are posted.
     */
    Set<Handler> handlers = new HashSet<Handler>();


    private static final byte[] staticLock = new byte[0];
    //singleton instance
    private static BluetoothPipe instance = null;

    // connect lock
    final byte[] connectLock = new byte[0];

    /* bluetooth instance*/
    private BluetoothAdapter bluetoothAdapter = null;

    // command pipes
    MasterPipe commandPipe;
    // data pipe
    MasterPipe dataPipe;

    // short连接检查器
    private ShortConnectManager shortConnectManager = null;

    // 主动断开标识
    boolean activeDisconnect = false;

    // current connecting device
    private BluetoothDevice device = null;
    // command disconnected
    boolean commandLost = false;
    // data disconnected
    boolean dataLost = false;
    // short连接超时或者重连超时，发送连接失败消息后，主动断开.不需要再次重连
    boolean timeoutOrReconnectOverTime = false;

    // 连接状态
    int pipeStatus = 0;

    // 状态回调
    private PipeCallback pipeStateCallback;

    // short连接回调
    private PipeReadyListener shortConnectCallback;

    // bluetooth adapter state and bond state changes
    private BroadcastReceiver stateReceiver;

    /**
     * Background looper thread; PipeStateListener posts the delayed data-pipe connect onto this
     * handler.
     */
    private HandlerThread handlerThread;
    Handler handler;

    /**
     * Single-thread executor, so the close and reconnect tasks queued by PipeStateListener run one
     * at a time in submission order.
     */
    ExecutorService executor = null;

    /**
     * Wires the shared listeners into both pipes and the short-connect manager, registers for
     * adapter-state and bond-state broadcasts on the application context, and starts the
     * background thread.
     */
    private BluetoothPipe() {
        stateReceiver = new BluetoothStateReceiver(this);

        shortConnectCallback = new ShortConnectTrigger(this);

        /*Pipe Callback*/
        pipeStateCallback = new PipeStateListener(this);

        bluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        // Both pipes share one PipeStateListener, which tells them apart by comparing its owner
        // argument with these two fields.
        commandPipe = new MasterPipe();
        commandPipe.setCommandMode(true);
        dataPipe = new MasterPipe();
        dataPipe.setCommandMode(false);

        shortConnectManager = new ShortConnectManager();

        shortConnectManager.setReadyListener(shortConnectCallback);

        commandPipe.setStateListener(pipeStateCallback);
        dataPipe.setStateListener(pipeStateCallback);

        IntentFilter intentfilter = new IntentFilter();
        intentfilter.addAction("android.bluetooth.adapter.action.STATE_CHANGED");
        intentfilter.addAction("android.bluetooth.device.action.BOND_STATE_CHANGED");
        GlobalObj.g_appContext.registerReceiver(stateReceiver, intentfilter);

        // 线程池
        executor = Executors.newSingleThreadExecutor();
        // The thread is started first because getLooper returns null for a thread that is not
        // alive.
        handlerThread = new HandlerThread(TAG);
        handlerThread.start();
        handler = new Handler(handlerThread.getLooper());
    }


    // deliver message to the outer sides
    @Override
    public final boolean addHandler(Handler hand) {
        // The set ignores duplicates; the result is always true.
        handlers.add(hand);
        return true;
    }

    @Override
    public final boolean removeHandler(Handler callback) {
        assert commandPipe != null;

        commandPipe.addCallbackHandler(callback);
        return true;
    }

    @Override
    public final boolean containsHandler(Handler callback) {
        assert dataPipe != null;
        dataPipe.addCallbackHandler(callback);

        return true;
    }

    /**
     * Assigns the service UUIDs to both pipes and to the short-connect manager, then starts the
     * short-connect manager; always returns 0.
     */
    public final int initPipe() {
        commandPipe.setServiceUuid(PipeConstants.serviceUuid);
        dataPipe.setServiceUuid(PipeConstants.writeCharacteristicUuid);
        /*************short connect, uuid**************************/
        shortConnectManager.setServiceUuid(PipeConstants.notifyCharacteristicUuid);
        shortConnectManager.setServiceName("WEAR_short_connect_Phone");
        startShortConnect();

        return 0;
    }

    /**
     * Starts the short-connect manager and returns the current pipeStatus without changing it.
     */
    final int startShortConnect() {
        //init short connect
        shortConnectManager.start();
        return pipeStatus;
    }

    /**
     * Creates the instance lazily, checking again under staticLock. The first call also registers
     * the broadcast receiver and starts the background thread.
     */
    public static BluetoothPipe getInstance() {
        if (instance == null) {
            synchronized (staticLock) {
                if (instance == null) {
                    instance = new BluetoothPipe();
                }
            }
        }
        return instance;
    }

    /**
     * False when the device has no Bluetooth adapter as well as when the adapter is turned off.
     */
    final boolean isBluetoothEnabled() {
        return (bluetoothAdapter != null && bluetoothAdapter.isEnabled());
    }


    /**
     * Copies the adapter's bonded devices into a new list, which is empty when there is no adapter
     * or nothing is bonded.
     */
    @Override
    public final ArrayList<BluetoothDevice> getConnectedDevices() {
        ArrayList<BluetoothDevice> list = new ArrayList<BluetoothDevice>();
        if (bluetoothAdapter == null) {
            return list;
        }

        Set<BluetoothDevice> devices = bluetoothAdapter
                .getBondedDevices();
        if (devices != null && devices.size() > 0) {
            for (BluetoothDevice item : devices) {
                list.add(item);
            }
        }
        return list;
    }

    /**
     * Starts connecting to the given device. Under connectLock, any status other than 0 is
     * returned unchanged, so a call made while connecting, connected or closing does nothing;
     * otherwise the status becomes 1 and is returned. The address is persisted through
     * CommonUtils. Only the command pipe is connected here; PipeStateListener schedules the data
     * pipe after the command pipe reports.
     */
    @Override
    public final int getDeviceState(BluetoothDevice deviceTmp) {
        assert commandPipe != null;

        assert dataPipe != null;

        synchronized (connectLock) {
            if (pipeStatus != 0) {
                QRomLog.d(
                        TAG,
                        "connectDevice(), mPipeHelperStatus is : "
                                + pipeStatus + ", return it");
                return pipeStatus;
            }
            pipeStatus = 1;
        }
        /* set the connecting device */
        device = deviceTmp;
        QRomLog.d(TAG, "connect device address : " + device.getAddress());

        // Clears flags left by a previous session before the pipes report again. The close type is
        // reset to INACTIVE here and is set to ACTIVE only by getState.
        commandLost = false;
        dataLost = false;
        timeoutOrReconnectOverTime = false;
        activeDisconnect = false;
        commandPipe.setCoseType(EnumCoseType.INACTIVE);
        dataPipe.setCoseType(EnumCoseType.INACTIVE);

        CommonUtils.saveBluetoothAddress(GlobalObj.g_appContext, device.getAddress());
        // 启动连接
        commandPipe.connect(deviceTmp);

        return pipeStatus;
    }

    /**
     * Sends content over the command pipe. If Bluetooth is off, the callback receives a SendResult
     * with code 4; if the status is not 2, it receives code 5. Both results carry msgID under
     * MESSAGE_SEND, and with a null callback a refused send produces no message.
     */
    @Override
    public final void sendData(byte[] content, Handler callback, long msgID) {
        QRomLog.d(TAG, "enter sendCommand");
        if (!isBluetoothEnabled()) {
            /*蓝牙未打开或不支持蓝牙*/
            QRomLog.d(TAG, "!isBluetoothOpened()");
            if (callback != null) {
                SendResult result = new SendResult();
                result.setMsgId(msgID);
                result.setResultCode(4);
                Message msg = callback
                        .obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = result;
                callback.sendMessage(msg);
                QRomLog.d(TAG, "handlerCallback!=null");
            }
        } else {
            synchronized (connectLock) {
                if (pipeStatus != 2) {
                    if (callback != null) {
                        SendResult result = new SendResult();
                        result.setMsgId(msgID);
                        result.setResultCode(5);
                        Message msg = callback
                                .obtainMessage(MessageConstant.MESSAGE_SEND);
                        msg.obj = result;
                        callback.sendMessage(msg);
                    }
                    return;
                }
            }
            // The pipe holds the callback only through a WeakReference, so a handler that has been
            // garbage-collected receives no reply.
            commandPipe.sendWithReply(new WeakReference<Handler>(callback), content, msgID);
        }
    }

    /**
     * Same checks and result codes as sendData, but the content goes over the data pipe.
     */
    @Override
    public final void sendCommand(byte[] content, Handler callback, long msgID) {
        if (!isBluetoothEnabled()) {
            /*蓝牙未打开或不支持蓝牙*/
            if (callback != null) {
                SendResult result = new SendResult();
                result.setMsgId(msgID);
                result.setResultCode(4);
                Message msg = callback.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = result;
                callback.sendMessage(msg);
            }
        } else {
            synchronized (connectLock) {
                if (pipeStatus != 2) {
                    if (callback != null) {
                        SendResult result = new SendResult();
                        result.setMsgId(msgID);
                        result.setResultCode(5);
                        Message msg = callback
                                .obtainMessage(MessageConstant.MESSAGE_SEND);
                        msg.obj = result;
                        callback.sendMessage(msg);
                    }
                    return;
                }
            }
            QRomLog.d(TAG, "start send big Data");
            dataPipe.sendWithReply(new WeakReference<Handler>(callback), content, msgID);
        }
    }

    /**
     * get the bonded device and start to connect
     */
    final void connectBondedDevice() {

        // Reads the saved address from shared preferences and connects only when it equals the
        // address of one of the bonded devices; with no match, nothing changes.
        String address =
                GlobalObj.g_appContext.getSharedPreferences("bluetooth_device_address", Context.MODE_PRIVATE).getString("device_address", "");
        QRomLog.d(TAG, "get the device name.");

        ArrayList<BluetoothDevice> devices = getConnectedDevices();
        boolean isPair = false;
        for (BluetoothDevice deviceTmp : devices) {
            if (address.equals(deviceTmp.getAddress())) {
                isPair = true;
                break;
            }
        }

        if (isPair) {
            QRomLog.d(TAG, "start to connect the bonded device.");
            // Connecting goes through getDeviceState, which does nothing unless pipeStatus is 0.
            BluetoothDevice bluetoothDevice = bluetoothAdapter.getRemoteDevice(address);
            getDeviceState(bluetoothDevice);
        }
    }

    /**
     * Closes the link. The saved address is cleared first, even when nothing is open. Only status
     * 1 or 2 moves to 3 and goes on to mark both pipes ACTIVE and disconnect them; any other
     * status is returned as it is. With activeDisconnect set, later loss reports go to
     * notifyStatus(2) instead of the connect-failure or reconnect paths.
     */
    @Override
    public final int getState() {
        QRomLog.d(TAG, "close the connection....");
        CommonUtils.saveBluetoothAddress(GlobalObj.g_appContext, "");
        synchronized (connectLock) {
            QRomLog.d(TAG, "start to close the pipe:" + pipeStatus);
            if (pipeStatus != 2
                    && pipeStatus != 1) {
                return pipeStatus;
            }
            pipeStatus = 3;
        }

        activeDisconnect = true;
        QRomLog.d(TAG, "set the Active close flag_ACTIVE");
        // inner pipe close flag
        commandPipe.setCoseType(EnumCoseType.ACTIVE);
        dataPipe.setCoseType(EnumCoseType.ACTIVE);
        closeMasterPipes();
        QRomLog.d(TAG, "close the pipe AAAAA");
        return pipeStatus;
    }


    /**
     * Disconnects the command pipe, then the data pipe, skipping either one that is null.
     */
    final void closeMasterPipes() {
        if (commandPipe != null) {
            QRomLog.d(TAG, "close master command");
            commandPipe.disconnect();
        }
        if (dataPipe != null) {
            QRomLog.d(TAG, "close master data");
            dataPipe.disconnect();
        }
    }

    @Override
    public final BluetoothDevice getCurrentDevice() {
        assert commandPipe != null;

        return commandPipe.getDevice();
    }


    /**
     * 初始化short连接之前等待,控制短连接时间片
     */
    final void prepareShortConnect() {
        // Blocks the calling thread for 3 seconds before restarting the short-connect manager. An
        // interrupt only cuts the wait short; it is printed, and the restart still happens.
        try {
            TimeUnit.SECONDS.sleep(3);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
        QRomLog.d(TAG, "prepareToInitShortConnect(), init the shortConnect");
        startShortConnect();
    }


    /**
     * Posts a PipeEvent with the given type and the current device's address to every non-null
     * handler under MESSAGE_CONNECT_LOST. device must already be set by getDeviceState, or
     * device.getAddress() throws.
     */
    void notifyStatus(int eventType) {
        PipeEvent event = new PipeEvent();
        // get the specific device info
        event.setAddress(device.getAddress());
        event.setEventType(eventType);
        for (Handler handler : handlers) {
            if (handler != null) {
                Message msg = handler
                        .obtainMessage(MessageConstant.MESSAGE_CONNECT_LOST);
                msg.obj = event;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * notify all handlers that the connection failed
     */
    void notifyConnectFail(int reason) {
        // Works like notifyStatus but posts under MESSAGE_CONNECT_FAILURE, with event type 8.
        PipeEvent event = new PipeEvent();
        event.setAddress(device.getAddress());
        event.setEventType(8);
        for (Handler handler : handlers) {
            if (handler != null) {
                Message msg = handler
                        .obtainMessage(MessageConstant.MESSAGE_CONNECT_FAILURE);
                msg.obj = event;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * 命令通道断开通知错误处理
     *
     * @param reason 断开原因
     * @return 通知是否完成
     */
    boolean onConnectLost(int reason) {
        // Handles a command-pipe loss. Only a connect timeout or reconnect overtime is taken: the
        // status resets to 0, then either an active close is reported with notifyStatus(2), or,
        // after the 3-second short-connect wait, a connect failure is reported. It returns true
        // only for those two reasons, telling the caller the loss is fully handled. Its caller in
        // PipeStateListener holds connectLock, so the status write here happens under that lock.
        boolean ret = false;
        // reason is socket connect timeout or reconnect overtime
        if (reason == BluetoothConstantUtils.SOCKET_CONNECT_TIME_OUT
                || reason == BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME) {
            timeoutOrReconnectOverTime = true;
            QRomLog.d(TAG,
                    "onConnectLost, this is command pipe and reason is socket connect timeout or reconnect overtime, send connect fail callback, reason is : "
                            + reason + ", m_IsActiveDisConnect is : " + activeDisconnect);


            pipeStatus = 0;
            if (activeDisconnect) {
                // when active close, set the state
                notifyStatus(2);
            } else {
                // treat as connect fail
                prepareShortConnect();
                notifyConnectFail(8);
            }
            ret = true;
        }
        return ret;
    }

}
