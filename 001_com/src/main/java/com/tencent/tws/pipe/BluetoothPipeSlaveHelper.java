/*
 * Runs the wearable side of a Bluetooth link to a phone, as a lazily created singleton holding two
 * listening SlavePipe channels (command and big data) and a short-connect pipe used to ask the
 * phone to reconnect. initPipe starts both pipes accepting and moves the shared status from 0 to
 * 1. mConnectionManager raises it to 2 only after both pipes report a connection, and the send
 * methods refuse to write below that. closeConnection sets status 3 and closes both pipes.
 * onConnectLost waits for loss reports from both pipes, resets status to 0 and tells the
 * registered handlers why, sometimes starting a new listen. Reads and writes of the status inside
 * these paths are guarded by syncStatus.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Handler;
import android.os.Message;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.factory.IPipeHelperInterface;
import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.EnumCoseType;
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

public class BluetoothPipeSlaveHelper implements IPipeHelperInterface {

    private static final String TAG = BluetoothPipeSlaveHelper.class.getName();

    //加锁
    private static byte[] g_SyncCode = new byte[0];
    /**
     * Lazily created by getInstance under g_SyncCode; every caller shares this one instance and
     * its pipes.
     */
    private static BluetoothPipeSlaveHelper g_BluetoothManager = null;
    // 搜索到的新设备集合
    public static ArrayList<BluetoothDevice> g_ArrayListNewDevices = new ArrayList<BluetoothDevice>();

    //同步锁
    private final byte[] syncStatus = new byte[0];

    //android bluetooth通信基本接口
    private BluetoothAdapter mBluetoothAdapter = null;
    //指令pipe
    private SlavePipe mSlaveCommand;
    //大数据pipe
    private SlavePipe mSlaveData;
    //短连接pipe
    private SlaveShortConnectPipe mSlaveShortConnectPipe;

    //是否主动关闭标识位
    private boolean m_IsActivieClose = false;

    //true should be disconnect and false:connect
    private boolean mIsActive = false;

    /**
     * Handlers that get MESSAGE_DEVICE_CONNECTED, MESSAGE_CONNECT_LOST and
     * MESSAGE_CONNECT_FAILURE; being a set, registering the same handler twice leaves one entry.
     */
    private Set<Handler> mConnectHandlerSet = new HashSet<Handler>();

    /**
     * Per-pipe flags written by mConnectionManager; a state change needs both pipes' flags, and
     * initStateFlag clears all four for each new session.
     */
    private boolean mIsCommandConnected = false;
    private boolean mIsDataConnected = false;
    private boolean mIsCommandConnectLost = false;
    private boolean mIsDataConnectLost = false;
    /**
     * 0 means not listening, 1 listening, 2 both pipes connected, 3 closing through
     * closeConnection; initPipe, closeConnection and connectDevice only act from particular
     * values.
     */
    private int mPipeHelperStatus = 0;
    //当前连接的设备,当连接成功后，才为非空.
    private BluetoothDevice mBluetoothDevice;

    /**
     * One worker thread, so the close and re-init tasks queued by onConnectLost run one at a time,
     * in order, off the callback thread that holds syncStatus.
     */
    private ExecutorService mExecutorService = null;

    private BluetoothPipeSlaveHelper() {
        mBluetoothAdapter = BluetoothAdapter.getDefaultAdapter();

        //初始slave
        mSlaveCommand = new SlavePipe();
        mSlaveData = new SlavePipe();
        // This flag is what separates the two otherwise identical SlavePipe instances.
        mSlaveCommand.setCommandPipe(true);
        mSlaveData.setCommandPipe(false);

        //初始化short short pipe
        mSlaveShortConnectPipe = new SlaveShortConnectPipe();
        // mBackCallback and mConnectionManager are field initializers, which Java runs before the
        // constructor body, so both are already non-null here.
        mSlaveShortConnectPipe.setFeedBackCallback(mBackCallback);

        //设置通信连接
        mSlaveCommand.setConnectionHandler(mConnectionManager);
        mSlaveData.setConnectionHandler(mConnectionManager);

        //注册广播接收者
        registerBluetoothBroadcast();

        //初始化slave的uuid
        init();

        //创建单线程池
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    /**
     * 初始化slave的pip uuid
     */
    private void init() {
        // UUIDs and names must be set before initPipe calls start on the pipes.
        mSlaveCommand.setUUID(BluetoothConstantUtils.UUID_COMMAND_MASTER);
        mSlaveCommand.setPipeName("CommandPipePhoneToWear");

        mSlaveData.setUUID(BluetoothConstantUtils.UUID_BIGDATA_MASTER);
        mSlaveData.setPipeName("BIGDataPipePhoneToWear");

        mSlaveShortConnectPipe.setUUID(BluetoothConstantUtils.UUID_SHORT_CONNECT_WEAR);
    }

    /**
     * Private action that onConnectLost broadcasts after a reconnect timeout so the receiver below
     * calls initPipe again.
     */
    private final String BROADCAST_OVERTIME_INIT = "com.tencent.tws.overtime.init";

    private void registerBluetoothBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(BluetoothAdapter.ACTION_STATE_CHANGED);
        intentFilter.addAction(BROADCAST_OVERTIME_INIT);
        GlobalObj.g_appContext.registerReceiver(mReceiver, intentFilter);
    }

    BroadcastReceiver mReceiver = new BroadcastReceiver() {
        @Override
        public void onReceive(Context context, Intent intent) {
            String action = intent.getAction();
            // Both the timeout action and the adapter turning on lead to initPipe, which does
            // nothing unless status is 0; an intent lacking EXTRA_STATE reads as 0, which is not
            // STATE_ON, so it is ignored.
            if (action.equals(BROADCAST_OVERTIME_INIT)) {
                initPipe();
            } else if (action.equals(BluetoothAdapter.ACTION_STATE_CHANGED)) {
                int blueState = intent.getIntExtra(BluetoothAdapter.EXTRA_STATE, 0);
                switch (blueState) {
                    case BluetoothAdapter.STATE_ON:

                        initPipe();
                        break;
                }
            }
        }
    };

    public boolean registerShortConnectionObserver(Handler handle) {
        assert mSlaveShortConnectPipe != null;
        // Passes the handler to the short-connect pipe and returns whatever that pipe reports.
        return mSlaveShortConnectPipe.addConnectionHandler(handle);
    }

    //注册外部observer，接收连接情况的广播
    @Override
    public boolean registerConnectionObserver(Handler handler) {
        // Always returns true, even when the handler was already present.
        mConnectHandlerSet.add(handler);
        return true;
    }

    @Override
    public boolean unregisterConnectionObserver(Handler handler) {
        mConnectHandlerSet.remove(handler);
        return true;
    }

    @Override
    public boolean registerMsgCommandObserver(Handler handler) {
        assert (null != mSlaveCommand);
        mSlaveCommand.addMsgReceiverHandler(handler);
        return true;
    }

    @Override
    public boolean unRegisterMsgCommandObserver(Handler handler) {
        assert (null != mSlaveCommand);
        mSlaveCommand.removeMsgReceiverHandler(handler);
        return true;
    }

    @Override
    public boolean registerMsgBigDataObserver(Handler handler) {
        assert (null != mSlaveData);
        mSlaveData.addMsgReceiverHandler(handler);
        return true;
    }

    @Override
    public boolean unRegisterMsgBigDataObserver(Handler handler) {
        assert (null != mSlaveData);
        mSlaveData.removeMsgReceiverHandler(handler);
        return true;
    }

    public boolean registerShortConnectRecvHandler(Handler handler) {
        assert mSlaveShortConnectPipe != null;
        return true;
    }

    @Override
    public BluetoothDevice getConnectedDevice() {
        assert (null != mSlaveCommand);
        // Taken from the command pipe rather than from mBluetoothDevice.
        return mSlaveCommand.getBluetoothDevice();
    }

    private synchronized void setPipeHelperStatus(int status) {
        mPipeHelperStatus = status;
    }

    private synchronized int getPipeHelperStatus() {
        return mPipeHelperStatus;
    }

    /**
     * Clears the per-pipe flags so a stale flag from an earlier session cannot complete the
     * both-pipes checks.
     */
    private void initStateFlag() {
        m_IsActivieClose = false;
        mIsCommandConnected = false;
        mIsDataConnected = false;
        mIsCommandConnectLost = false;
        mIsDataConnectLost = false;
    }


    @Override
    public int initPipe() {
        assert (mSlaveCommand != null);
        assert (mSlaveData != null);
        // Check and set happen together under syncStatus, so the receiver and the executor cannot
        // start the pipes twice; any other status is returned unchanged, for example 2 while
        // connected.
        synchronized (syncStatus) {
            if (mPipeHelperStatus != 0) {
                return mPipeHelperStatus;
            }
            mPipeHelperStatus = 1;
        }

        //reset var
        initStateFlag();
        // While this is null, sendDisconnectCallback sends nothing until the next full connection.
        mBluetoothDevice = null;

        //reset close type
        mSlaveCommand.setCloseType(EnumCoseType.INACTIVE);
        // Marks a later loss as passive unless closeConnection switches both pipes to ACTIVE.
        mSlaveData.setCloseType(EnumCoseType.INACTIVE);

        //開啟Accept listening
        mSlaveCommand.start();
        mSlaveData.start();

        // Normally returns 1, read outside the lock after the pipes have started.
        return mPipeHelperStatus;
    }

    public static BluetoothPipeSlaveHelper getInstance() {
        if (null == g_BluetoothManager) {
            synchronized (g_SyncCode) {
                if (null == g_BluetoothManager) {
                    g_BluetoothManager = new BluetoothPipeSlaveHelper();
                }
            }
        }
        return g_BluetoothManager;
    }

    @Override
    public boolean isBluetoothOpened() {
        if (null != mBluetoothAdapter && mBluetoothAdapter.isEnabled()) {
            return true;
        }
        return false;
    }

    /**
     * 发送指令
     *
     * @param sendData
     */
    @Override
    public void sendCommand(byte[] sendData, Handler handlerCallback, long reqId) {
        // Failures go to the caller's handler as MESSAGE_SEND with a SendResultStatus carrying
        // reqId: status 4 when the adapter is off, status 5 when the pipe helper status is not 2.
        if (!isBluetoothOpened()) {
            if (handlerCallback != null) {
                SendResultStatus rs = new SendResultStatus();
                rs.setId(reqId);
                rs.setStatus(4);
                Message msg = handlerCallback.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = rs;

                handlerCallback.sendMessage(msg);
            }
            return;
        }

        if (getPipeHelperStatus() != 2) {
            if (handlerCallback != null) {
                SendResultStatus rs = new SendResultStatus();
                rs.setId(reqId);
                rs.setStatus(5);

                Message msg = handlerCallback.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = rs;
                handlerCallback.sendMessage(msg);
            }
            return;
        }
        QRomLog.d(TAG, "slave sendCommand ==>");
        // A weak reference, so the pipe's hold on the caller's handler does not keep that handler
        // reachable.
        mSlaveCommand.writeBuffer(new WeakReference<Handler>(handlerCallback), sendData, reqId);
    }

    @Override
    public void sendData(byte[] sendData, Handler handlerCallback, long reqId) {
        if (!isBluetoothOpened()) {
            if (handlerCallback != null) {
                SendResultStatus rs = new SendResultStatus();
                rs.setId(reqId);
                rs.setStatus(4);

                Message msg = handlerCallback.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = rs;

                handlerCallback.sendMessage(msg);

            }
            return;
        }

        if (getPipeHelperStatus() != 2) {
            if (handlerCallback != null) {
                SendResultStatus rs = new SendResultStatus();
                rs.setId(reqId);
                rs.setStatus(5);

                Message msg = handlerCallback.obtainMessage(MessageConstant.MESSAGE_SEND);
                msg.obj = rs;
                handlerCallback.sendMessage(msg);
            }
            return;
        }
        // Same checks and result codes as sendCommand, but written to the big-data pipe.
        mSlaveData.writeBuffer(new WeakReference<Handler>(handlerCallback), sendData, reqId);

    }

    @Override
    public int getPipeState() {
        assert (null != mSlaveCommand);
        assert (null != mSlaveData);
        // Bitwise AND of the two pipe states, so a bit is set in the result only when both pipes
        // have it set.
        return mSlaveCommand.getState() & mSlaveData.getState();
    }

    @Override
    public ArrayList<BluetoothDevice> getBondedDevices() {
        // Always a new list, which is empty when there is no adapter or nothing is paired.
        ArrayList<BluetoothDevice> devicesTemp = new ArrayList<>();

        if (null != mBluetoothAdapter) {
            Set<BluetoothDevice> pairedDevices = mBluetoothAdapter.getBondedDevices();
            if (null != pairedDevices && pairedDevices.size() > 0) {
                for (BluetoothDevice device : pairedDevices) {
                    devicesTemp.add(device);
                }
            }
        }
        return devicesTemp;
    }

    @Override
    public void doDiscoverNewDevices() {
        //discovery new devices form the nearly distance
        if (mBluetoothAdapter != null) {
            // A running discovery is cancelled first so startDiscovery begins a fresh scan.
            if (mBluetoothAdapter.isDiscovering()) {
                mBluetoothAdapter.cancelDiscovery();
            }
            mBluetoothAdapter.startDiscovery();
        }
    }

    /**
     * discoverable permission
     */
    @Override
    public void ensureDiscoverable(Context context) {
        //all user can discoverable ability
        if (mBluetoothAdapter.getScanMode() !=
                BluetoothAdapter.SCAN_MODE_CONNECTABLE_DISCOVERABLE) {
            Intent discoverableIntent = new Intent(BluetoothAdapter.ACTION_REQUEST_DISCOVERABLE);
            // Asks the system to show the user a request for 300 seconds of discoverability;
            // nothing happens if the adapter is already connectable and discoverable.
            discoverableIntent.putExtra(BluetoothAdapter.EXTRA_DISCOVERABLE_DURATION, 300);
            context.startActivity(discoverableIntent);
        }
    }


    @Override
    public int closeConnection() {
        QRomLog.d(TAG, "start close the pipe");
        synchronized (syncStatus) {
            // Only status 1 or 2 can be closed; for example 0 or 3 is returned unchanged and
            // nothing is closed.
            if (mPipeHelperStatus != 2 && mPipeHelperStatus != 1) {
                return mPipeHelperStatus;
            }
            mPipeHelperStatus = 3;
        }

        // Makes onConnectLost report the loss to handlers as status 2 (active close).
        m_IsActivieClose = true;

        //set active close type
        mSlaveCommand.setCloseType(EnumCoseType.ACTIVE);
        mSlaveData.setCloseType(EnumCoseType.ACTIVE);

        //开始关闭指令以及大数据通道
        close();

        // Returns 3; the status goes back to 0 once both pipes report the loss.
        return mPipeHelperStatus;
    }

    @Override
    public void cancelDiscover() {
        if (mBluetoothAdapter != null) {
            mBluetoothAdapter.cancelDiscovery();
        }
    }

    @Override
    public int connectDevice(BluetoothDevice device) {
        //判断本地设备是否是active broken
        if (getActiveStatus()) {
            QRomLog.d(TAG, "phone side is active disconnection");
            return -1;
        }

        //判断device是否为空
        if (device == null) {
            QRomLog.d(TAG, "device is null");
            return -1;
        }

        assert mSlaveShortConnectPipe != null;
        synchronized (syncStatus) {
            // Connects only while listening (status 1) and returns 0 either way; the short-connect
            // pipe then calls mBackCallback, which sends the reconnect flag to the phone.
            if (mPipeHelperStatus != 1) {
                QRomLog.d(TAG, "current connect state is:" + mPipeHelperStatus);
                return 0;
            }

            QRomLog.d(TAG, "connectDevice address:" + device.getAddress());
            mSlaveShortConnectPipe.startConnect(device);
        }
        return 0;
    }

    private boolean isInBondedDevices(String strAddress) {
        boolean bReturn = false;
        ArrayList<BluetoothDevice> arratList = getBondedDevices();
        for (BluetoothDevice bdApt : arratList) {
            // A linear scan comparing address strings; a null strAddress would throw
            // NullPointerException from equals.
            if (strAddress.equals(bdApt.getAddress())) {
                bReturn = true;
                break;
            }
        }
        return bReturn;
    }

    public int connectRemoteDevice() {
        synchronized (syncStatus) {
            QRomLog.d(TAG, "start connect");
            // Only while listening: uses the last address saved by onDeviceConnected and connects
            // only if it is still bonded; connectDevice takes syncStatus again, which Java allows
            // because monitors are reentrant.
            if (mPipeHelperStatus == 1) {
                String strDevice = SharedPreferenceUtils.getDevicePreference(GlobalObj.g_appContext);
                if (isInBondedDevices(strDevice)) {
                    QRomLog.d(TAG, "in the Bound");
                    BluetoothDevice mRemoteDevice = mBluetoothAdapter.getRemoteDevice(strDevice);
                    connectDevice(mRemoteDevice);
                }
            }
            return mPipeHelperStatus;
        }
    }

    /**
     * close two connect
     */
    private void close() {
        // Closing both pipes leads each to report through onConnectLost.
        if (null != mSlaveCommand) {
            mSlaveCommand.closeConnect();
        }
        if (null != mSlaveData) {
            mSlaveData.closeConnect();
        }
    }

    /**
     * Guarded by this object's monitor, not syncStatus, so it can be called from inside syncStatus
     * blocks.
     */
    private synchronized void setActive(boolean bActive) {
        mIsActive = bActive;
    }

    private synchronized boolean getActiveStatus() {
        return mIsActive;
    }

    private void sendDisconnectCallback(int nType) {
        // Sent only after a full connection has recorded mBluetoothDevice, with the device address
        // and the loss type (2 active, 3 passive).
        if (mBluetoothDevice != null) {
            ConnectLostPack connectLostPack = new ConnectLostPack();
            connectLostPack.setDeviceAddress(mBluetoothDevice.getAddress());
            connectLostPack.setStatus(nType);
            Iterator<Handler> it = mConnectHandlerSet.iterator();
            while (it.hasNext()) {
                Handler handler = it.next();
                if (null != handler) {
                    Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_LOST);
                    msg.obj = connectLostPack;
                    handler.sendMessage(msg);
                }
            }
        }
    }

    private void sendConnectedCallback(BluetoothDevice device) {
        Iterator<Handler> it = mConnectHandlerSet.iterator();
        while (it.hasNext()) {
            Handler handler = it.next();
            if (null != handler) {
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_DEVICE_CONNECTED);
                msg.obj = device;
                handler.sendMessage(msg);
            }
        }
    }

    private void sendConnectFailCallback(int nType) {
        // Unlike the loss pack, no address is set, since a failure can come before any device is
        // recorded.
        ConnectLostPack connectLostPack = new ConnectLostPack();
        connectLostPack.setStatus(nType);
        Iterator<Handler> it = mConnectHandlerSet.iterator();
        while (it.hasNext()) {
            Handler handler = it.next();
            if (null != handler) {
                Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_FAILURE);
                msg.obj = connectLostPack;
                handler.sendMessage(msg);
            }
        }
    }

    /**
     * MAC address obtain
     *
     * @return
     */
    @Override
    public String getBluetoothMacAddress() {
        String mac = null;
        // Returns null when the device has no Bluetooth adapter.
        if (null == mBluetoothAdapter) {
            QRomLog.d(TAG, "BluetoothAdapter is null.");
            return mac;
        }
        mac = mBluetoothAdapter.getAddress();
        return mac;
    }

    /**
     * Callbacks from both SlavePipes; obj is compared by reference to tell which pipe is
     * reporting.
     */
    IConnectionManager mConnectionManager = new IConnectionManager() {

        @Override
        public void onDeviceConnected(BluetoothDevice device, Object obj) {
            boolean bConnectSucess = false;
            synchronized (syncStatus) {
                if (obj == mSlaveCommand) {
                    mIsCommandConnected = true;
                }
                if (obj == mSlaveData) {
                    mIsDataConnected = true;
                }
                // For example, command connects first: true & false gives false and only the flag
                // is kept; data then connects: true & true gives true, the device is recorded,
                // status becomes 2 and handlers are told once, because the != 2 check stops a
                // repeat.
                bConnectSucess = mIsCommandConnected & mIsDataConnected;
                if (bConnectSucess && mPipeHelperStatus != 2) {
                    //记录当前设备
                    mBluetoothDevice = device;
                    setActive(false);

                    //保存当前连接的手机
                    SharedPreferenceUtils.setDevicePreference(GlobalObj.g_appContext, device.getAddress());

                    mPipeHelperStatus = 2;

                    sendConnectedCallback(device);
                }
            }
        }

        @Override
        public void onConnectLost(Object obj, int nErrorcode) {
            QRomLog.d(TAG, "onConnectLost--------A.");

            boolean bConnectLost = false;
            synchronized (syncStatus) {

                if (obj == mSlaveCommand) {
                    mIsCommandConnectLost = true;
                }

                if (obj == mSlaveData) {
                    mIsDataConnectLost = true;
                }

                // After the first loss report only one flag is set: the method waits one second,
                // queues close() so the other pipe is torn down and reports too, and returns; the
                // second report continues below.
                bConnectLost = mIsCommandConnectLost & mIsDataConnectLost;

                if (bConnectLost == false) {
                    try {
                        TimeUnit.SECONDS.sleep(1);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                    mExecutorService.submit(new Runnable() {
                        @Override
                        public void run() {
                            close();
                        }
                    });
                    return;
                }

                // Back to 0 so initPipe can start listening again.
                mPipeHelperStatus = 0;

                if (m_IsActivieClose == true) {
                    QRomLog.d(TAG, "Active close the PipeHelper.....");
                    sendDisconnectCallback(2);
                } else if (m_IsActivieClose == false) {
                    QRomLog.d(TAG, "Inactive close the PipeHelper.....");
                    // Reconnect timeout: handlers get failure type 8, and if the adapter is on, a
                    // broadcast limited to this package lets the receiver call initPipe later.
                    if (nErrorcode == BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME) {
                        sendConnectFailCallback(8);
                        // 蓝牙开启时，通过广播重新初始化pipe
                        if (mBluetoothAdapter.isEnabled()) {
                            Intent intent = new Intent();
                            intent.setPackage(GlobalObj.g_appContext.getPackageName());
                            intent.setAction(BROADCAST_OVERTIME_INIT);
                            GlobalObj.g_appContext.sendBroadcast(intent);
                        }
                    } else if (nErrorcode == BluetoothConstantUtils.SOCKET_DISCONNECT) {
                        // A peer that sent its end message (recvEnd) is reported as type 2,
                        // otherwise type 3.
                        if (getActiveStatus()) {
                            QRomLog.d(TAG, "Active disconnect");
                            sendDisconnectCallback(2);
                        } else {
                            QRomLog.d(TAG, "inActive disconnect");
                            sendDisconnectCallback(3);
                        }

                        if (isBluetoothOpened()) {
                            // Queued on the executor because initPipe takes syncStatus, which is
                            // held here; it runs after this block releases the lock.
                            mExecutorService.submit(new Runnable() {
                                @Override
                                public void run() {
                                    initPipe();
                                }
                            });
                        }
                    } else if (nErrorcode == BluetoothConstantUtils.SOCKET_CREATE_FAIL) {
                        // Socket creation failure gives type 8 and no restart; any other error
                        // code sends no callback and leaves status at 0.
                        sendConnectFailCallback(8);
                    }
                }
            }
        }

        @Override
        public void recvEnd(Object obj) {
            QRomLog.d(TAG, "get active disconnect message");
            // This flag makes connectDevice refuse with -1 and makes a later SOCKET_DISCONNECT
            // report type 2; a full connection or a short-connect feedback clears it.
            setActive(true);
        }
    };

    /**
     * 反馈手机端回传的消息
     */
    IFeedBackCallback mBackCallback = new IFeedBackCallback() {
        @Override
        public void onShortConnected() {
            try {
                // Waits five seconds before sending; a non-bluetooth state at that point means
                // nothing is sent and the active flag stays set.
                TimeUnit.SECONDS.sleep(5);
            } catch (InterruptedException e) {
                e.printStackTrace();
            }
            QRomLog.d(TAG, "start send the start command===>");
            if (isBluetoothOpened()) {
                QRomLog.d(TAG, "bluetooth open and send");
                //手机端连接成功状态反馈
                mSlaveShortConnectPipe.sendData(new WeakReference<Handler>(mHandler),
                                                BluetoothConstantUtils.RECONNECT_FLAG, -1L);
                setActive(false);
            }
        }
    };

    /**
     * Handler(Callback) binds to the Looper of the thread that builds the singleton, so that
     * thread must have one; send results are only logged and false is returned.
     */
    Handler mHandler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            SendResultStatus rs = (SendResultStatus) msg.obj;
            rs.getStatus();
            QRomLog.d(TAG, "successful");
            return false;
        }
    });
}
