/*
 * Runs the phone side of the Bluetooth framework as one lazily created instance: two PipeChannels
 * (command and big data), a PipeConnector, the registered service handlers and a single-thread
 * executor. start() moves state from idle to connecting and opens both pipes.
 * PipeConnectionCallback raises state to connected once both pipes report, and close() or a lost
 * pipe tears both down through disconnectPipes. state (0 idle, 1 connecting, 2 connected, 3
 * closing) is written under stateLock, and the send methods forward data only while it is 2.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.bluetooth.PipeInterface;
import com.tencent.tws.pipe.utils.EnumCoseType;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.pipe.utils.PipeCallback;
import com.tencent.tws.pipe.utils.PipeConstants;
import com.tencent.tws.pipe.utils.PipeReadyListener;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashSet;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qrom.component.log.QRomLog;

/**
 * 手机和手表协商成功后，手机端的调度器类。
 */
public class PipeHelper implements PipeInterface {
    static final String TAG = PipeHelper.class.getName();

    /**
     * Guards only the creation of the singleton in getInstance.
     */
    private static byte[] INSTANCE_LOCK = new byte[0];
    private static PipeHelper instance = null;
    /**
     * Monitor held by start(), close(), connectDevice and PipeConnectionCallback while they read
     * or write state; the callback also holds it while it sets the ready and lost flags.
     */
    final byte[] stateLock = new byte[0];
    // 记录蓝牙连接是否关闭
    boolean closeRequested = false;

    // 记录蓝牙开关是否主动断开
    private boolean activeDisconnect = false;

    // 蓝牙handlers,主要给服务层用于通知
    Set<Handler> handlers = new HashSet<Handler>();

    // 创建后未保存的列表
    static {
        new ArrayList<BluetoothDevice>();
    }


    /**
     * Per-pipe flags set by PipeConnectionCallback. Both ready flags must be true before state
     * goes to 2, and both lost flags before it goes back to 0. start() resets all four.
     */
    boolean commandReady = false;
    boolean bigDataReady = false;
    boolean commandLost = false;
    boolean bigDataLost = false;

    // 0 空闲，1 连接中，2 已连接，3 关闭中
    int state = 0;
    /**
     * Set only once both pipes are ready, and used to address lost-connection events. start()
     * resets it to null.
     */
    BluetoothDevice connectedDevice;
    BluetoothAdapter adapter = null;
    /**
     * Single thread, so PipeDisconnectTask and RestartTask queued by the callback run one at a
     * time, in the order they were submitted.
     */
    ExecutorService executor = null;

    // 广播接收器，监听蓝牙状态变化
    private BroadcastReceiver stateReceiver = new BluetoothStateReceiver(this);

    /**
     * 蓝牙协议
     **/
    PipeChannel commandPipe;
    PipeChannel bigDataPipe;

    PipeConnector connector;

    /**
     * Registered as the connector's ready listener; on ready it sends the start command after a
     * delay.
     */
    private PipeReadyListener connectCallback = new StartCommandTask(this);

    // 默认蓝牙回调处理线程
    Handler handler = new Handler(new ResultCallback(this));

    /**
     * Shared by both pipes, which is why its callbacks compare the pipe argument with commandPipe
     * and bigDataPipe.
     */
    private PipeCallback listener = new PipeConnectionCallback(this);

    /**
     * GlobalObj.g_appContext must already be set, because the receiver is registered with it.
     * adapter is null on hardware without Bluetooth, and isBluetoothEnabled allows for that.
     */
    private PipeHelper() {
        adapter = BluetoothAdapter.getDefaultAdapter();
        commandPipe = new PipeChannel();
        bigDataPipe = new PipeChannel();

        commandPipe.initLogTag(true);
        bigDataPipe.initLogTag(false);

        connector = new PipeConnector();
        connector.setReadyListener(connectCallback);

        commandPipe.setListener(listener);
        bigDataPipe.setListener(listener);

        IntentFilter filter = new IntentFilter();
        filter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        // The same action string that PipeConnectionCallback broadcasts on reconnect overtime.
        filter.addAction("com.tencent.tws.overtime.init");
        GlobalObj.g_appContext.registerReceiver(stateReceiver, filter);

        commandPipe.setUuid(PipeConstants.commandPipeUuid);
        commandPipe.setServiceName("CommandPipePhoneToWear");

        bigDataPipe.setUuid(PipeConstants.bigDataPipeUuid);
        bigDataPipe.setServiceName("BIGDataPipePhoneToWear");

        connector.setUuid(PipeConstants.connectorUuid);

        executor = Executors.newSingleThreadExecutor();
    }

    @Override
    public final boolean addHandler(Handler handler) {
        // Adding the same handler twice has no effect because the handlers are kept in a set. The
        // method always returns true.
        handlers.add(handler);
        return true;
    }

    @Override
    public final boolean addCommandHandler(Handler handler) {
        assert commandPipe != null;
        commandPipe.addHandler(handler);
        return true;
    }

    @Override
    public final boolean addBigDataHandler(Handler handler) {
        assert bigDataPipe != null;
        bigDataPipe.addHandler(handler);
        return true;
    }

    @Override
    public final BluetoothDevice getCurrentDevice() {
        assert commandPipe != null;
        // The device comes from the command pipe only.
        return commandPipe.getDevice();
    }

    private synchronized int getConnectState() {
        return state;
    }

    /**
     * Acts only from idle: any other state is returned unchanged, so a call while connected
     * returns 2 and opens nothing. From 0 it claims state 1 under the lock, then clears the close
     * request, all four flags and the device. It marks both pipes INACTIVE and connects them, then
     * returns the current state, normally 1.
     */
    public final int start() {
        assert commandPipe != null;
        assert bigDataPipe != null;
        synchronized (stateLock) {
            if(state != 0) {
                return state;
            }
            state = 1;
        }
        closeRequested = false;
        commandReady = false;
        bigDataReady = false;

        commandLost = false;
        bigDataLost = false;

        connectedDevice = null;
        commandPipe.setState(EnumCoseType.INACTIVE);
        bigDataPipe.setState(EnumCoseType.INACTIVE);
        commandPipe.connect();
        bigDataPipe.connect();
        return state;
    }

    /**
     * Lazily builds the single instance; the first call runs the constructor, which needs the app
     * context.
     */
    public static PipeHelper getInstance() {
        if (instance == null) {
            synchronized (INSTANCE_LOCK) {
                if (instance == null) {
                    instance = new PipeHelper();
                }
            }
        }
        return instance;
    }

    public final boolean isBluetoothEnabled() {
        // False when there is no adapter or Bluetooth is off.
        return adapter != null && adapter.isEnabled();
    }

    @Override
    public final void sendCommand(byte[] data, Handler handler, long msgId) {
        if (!isBluetoothEnabled()) {
            if (handler != null) {
                SendResult result = new SendResult();
                result.setMsgId(msgId);
                result.setResultCode(4);
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = result;
                handler.sendMessage(msg);
            }
        } else if (getConnectState() != 2) {
            if (handler != null) {
                SendResult result = new SendResult();
                result.setMsgId(msgId);
                result.setResultCode(5);
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = result;
                handler.sendMessage(msg);
            }
        } else {
            QRomLog.d(TAG, "slave sendCommand ==>");
            commandPipe.sendCommand(new WeakReference<Handler>(handler), data, msgId);
        }
    }


    @Override
    public final void sendBigData(byte[] data, Handler handler, long msgId) {
        if (!isBluetoothEnabled()) {
            if (handler != null) {
                SendResult result = new SendResult();
                result.setMsgId(msgId);
                result.setResultCode(4);
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = result;
                handler.sendMessage(msg);
            }
        } else if (getConnectState() != 2) {
            if (handler != null) {
                SendResult result = new SendResult();
                result.setMsgId(msgId);
                result.setResultCode(5);
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = result;
                handler.sendMessage(msg);
            }
        } else {
            bigDataPipe.sendCommand(new WeakReference<Handler>(handler), data,
                    msgId);
        }
    }

    @Override
    public final ArrayList<BluetoothDevice> getBondedDevices() {
        ArrayList<BluetoothDevice> devices = new ArrayList<BluetoothDevice>();
        if (adapter != null) {
            Set<BluetoothDevice> bondedDevices = adapter.getBondedDevices();
            if (bondedDevices != null && bondedDevices.size() > 0) {
                for (BluetoothDevice device : bondedDevices) {
                    devices
                            .add(device);
                }
            }
        }
        return devices;
    }


    @Override
    public final int close() {
        QRomLog.d(TAG, "start close the pipe");
        synchronized (stateLock) {
            if (state != 2 && state != 1) {
                return state;
            }
            state = 3;
        }
        // 标记整个框架将关闭
        closeRequested = true;
        // 同时关闭互为主从的蓝牙通道
        commandPipe.setState(EnumCoseType.ACTIVE);
        bigDataPipe.setState(EnumCoseType.ACTIVE);
        disconnectPipes();
        return state;
    }

    @Override
    public final int connectDevice(BluetoothDevice device) {
        int state = -1;
        if (isActiveDisconnect()) {
            QRomLog.d(TAG, "phone side is active disconnection");
        } else if (device == null) {
            QRomLog.d(TAG, "device is null");
        } else {
            assert connector != null;
            synchronized (stateLock) {
                if (this.state == 1) {
                    QRomLog.d(TAG, "connectDevice address:" + device.getAddress());
                    connector.connect(device);
                    return 0;
                }
            }
            QRomLog.d(TAG, "current connect state is:" + this.state);
            state = 0;
        }
        return state;
    }

    /**
     * Disconnects the command pipe, then the big-data pipe. Called by close() and, through
     * PipeDisconnectTask, when only one pipe has been lost.
     */
    final void disconnectPipes() {
        if (commandPipe != null) {
            commandPipe.disconnect();
        }
        if (bigDataPipe != null) {
            bigDataPipe.disconnect();
        }
    }

    /**
     * Set true by PipeConnectionCallback.onDisconnected. Set false when both pipes connect or when
     * the start command is sent.
     */
    synchronized void setActiveDisconnect(
            boolean activeDisconnect) {
        this.activeDisconnect = activeDisconnect;
    }

    final synchronized boolean isActiveDisconnect() {
        return activeDisconnect;
    }


}
