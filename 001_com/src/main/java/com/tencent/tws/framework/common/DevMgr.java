/*
 * Tracks one device connection and gates it behind a handshake. asyncConnectDev asks the pipe
 * layer to connect. The pipe posts connected, failure and lost messages to a worker Handler, and
 * handleMessage dispatches them. A connected message starts the handshake through
 * IShakeHandsLogic, which reports back through onShakeHandSuc or onShakeHandFail. Success stores
 * the device, saves its address in SharedPreferences and sends a broadcast; failure or loss resets
 * the status and broadcasts. init must run before messages can arrive, and setShakeHandsLogic must
 * run before the first connected message. m_nStatus is shared between callers of asyncConnectDev
 * and the worker thread.
 */
package com.tencent.tws.framework.common;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.ConnectLostPack;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.pipe.utils.MessageConstant;

import qrom.component.log.QRomLog;

/**
 * 为避免多处调用connectedDev()时本函数内部多次尝试连接问题，连接建立后connectedDev()仅返回建立后的连接设备
 */
public class DevMgr implements Handler.Callback, IShakeHandResultCallBack {

    private final String TAG = getClass().getSimpleName();

    /**
     * Lazily created shared instance; g_lock guards only its creation in getInstance.
     */
    private static DevMgr g_instance = null;
    private static Object g_lock = new Object();

    private HandlerThread m_oWorkerThread;
    private Handler m_oHandler; // worker handler

    /**
     * Set only after a successful handshake; cleared when the connection fails or drops with pack
     * status 2 or 3.
     */
    private Device m_oConnectedDev = null; // 当前已成功连接设备
    /**
     * Restored from preferences in init and replaced on each successful handshake, so it can
     * outlive m_oConnectedDev.
     */
    private Device m_oLastConnectedDev = null; // 最后一个成功连接的设备
    private Device m_oShakeHandDev = null;

    private final String WORKER_THREAD = "DevMgrWorkerThread";
    /**
     * Name of the preferences file, with ADDRESS as the key that holds the Bluetooth address.
     */
    private final String LAST_CON_DEV = "LastConDev";
    private final String ADDRESS = "Address";
    private final String ADDRESS_VALUE = "";
    
    /**
     * Transitions: UNCONNECTED to SHAKEHANDING on a connected message, then to CONNECTED or
     * SHAKEHANDFAIL by callback, and back to UNCONNECTED on connection failure or loss.
     */
    private final int STATUS_UNCONNECTED = 0;
    private final int STATUS_SHAKEHANDING = 1;
    private final int STATUS_CONNECTED = 2;
    private final int STATUS_SHAKEHANDFAIL = 3;
    
    /**
     * Read under synchronized(this) in asyncConnectDev but written by setStatus without that lock.
     */
    private int m_nStatus = STATUS_UNCONNECTED;

    private IShakeHandsLogic m_oShakeHandsLogic = null;

    public DevMgr() {

    }

    public static DevMgr getInstance() {
        if (g_instance == null) {
            synchronized (g_lock) {
                if (g_instance == null) {
                    g_instance = new DevMgr();
                }
            }
        }

        return g_instance;
    }

    /**
     * Never starts a connection; only returns the device whose handshake succeeded.
     */
    public Device connectedDev() {
        
    	return m_oConnectedDev;
    }
    
    
    /**
     * 
     * @return 需要UI层根据连接状态信息广播尝试连接设备
     */
    public Device getConnectedDevNoTryConnect() {
    	return m_oConnectedDev;
    }

    /**
     * 
     * @return 根据上次连接信息，并且有最新的连接状态，能得到上次连接的设备
     */
    public Device lastConnectedDev() {
    	return m_oLastConnectedDev;
    }

    /**
     * The thread is started first because its Looper must exist before the Handler is created. The
     * Handler is then registered so the pipe can post connection events to handleMessage.
     */
    public void init() {
        m_oWorkerThread = new HandlerThread(WORKER_THREAD);
        m_oWorkerThread.start();
        m_oHandler = new Handler(m_oWorkerThread.getLooper(), this);
        PipeHelperFactory.getInstance().registerConnectionObserver(m_oHandler);

        loadLastConnectedDev();

        setStatus(STATUS_UNCONNECTED);
    }

    public HandlerThread getConnectStatusHandlerThread() {
        // Fails only when assertions are enabled; otherwise this returns null if init was not
        // called.
        assert m_oWorkerThread != null;

        return m_oWorkerThread;
    }

    public void setShakeHandsLogic(IShakeHandsLogic oShakeHandsLogic) {
        m_oShakeHandsLogic = oShakeHandsLogic;

        // A null argument throws a NullPointerException here.
        m_oShakeHandsLogic.setShakeHandResultCallBack(this);
    }

    public void clearLastConnectedDev() {
    	removeLastConnectedDev();
    }
    
    // returns 2 (connected), 1 (connecting) or the converted pipe status
    public int asyncConnectDev(Device oDev) {
    	// Stays 2 when already connected, so no new pipe connection is made.
    	int nConnectStatus = 2;
        
    	synchronized (this) {
            if (m_nStatus == STATUS_CONNECTED) {
            	QRomLog.i(TAG, "asyncConnectDev, status is " + STATUS_CONNECTED + "belong to connected, no need to connect again");
            } else if (m_nStatus == STATUS_SHAKEHANDFAIL
                    || m_nStatus == STATUS_SHAKEHANDING) {
            	QRomLog.i(TAG, "asyncConnectDev, status is " + m_nStatus
                        + "belong to connecting, no eed to connect again");
                nConnectStatus = 1;
            } else {
                assert oDev instanceof BluetoothDeviceWraper;
                // Any Device that is not a BluetoothDeviceWraper makes this cast throw.
                BluetoothDeviceWraper oBtDev = (BluetoothDeviceWraper) oDev;
                
                int nPipeConnectStatus = PipeHelperFactory.getInstance().connectDevice((BluetoothDevice) oBtDev.deviceObj());
                // Example: while UNCONNECTED, a pipe result of 2 maps to 1, because the handshake
                // has not yet succeeded.
                nConnectStatus = convertPipeStatusToConnectStatus(nPipeConnectStatus);
            }
        }
    	return nConnectStatus;
    }

    public int asyncDisconnectDev() {
        synchronized (this) {
            // The pipe's result goes through the same mapping as connect, so a pipe value of 0
            // yields 5.
            int nPipeStatus = PipeHelperFactory.getInstance().closeConnection();
            return convertPipeStatusToConnectStatus(nPipeStatus);
        }
    }

    // worker thread
    @Override
    public boolean handleMessage(Message msg) {
    	// Every message is logged at error level, including unhandled ones.
    	QRomLog.e(TAG, "handleMessage ::::::::::: " + msg.what);
        boolean bHandled = true;
        ConnectLostPack oPack = null;
        switch (msg.what) {
        case MessageConstant.MESSAGE_DEVICE_CONNECTED: // connected
            shakeHands(msg);
            bHandled = true;
            break;

        case MessageConstant.MESSAGE_CONNECT_FAILURE: // connect fail
            // For failure and loss messages, msg.obj must be a ConnectLostPack or the cast throws.
            oPack =  (ConnectLostPack) msg.obj;
            handleConFail(oPack);
            bHandled = true;
            break;
            
        case MessageConstant.MESSAGE_CONNECT_LOST: // connection lost
            oPack =  (ConnectLostPack) msg.obj;
            handleConLost(oPack);
            bHandled = true;
            break;
            
        default:
            // Returning false lets the Handler fall back to its own handleMessage.
            bHandled = false;
            break;
        }

        return bHandled;
    }

    /**
     * Pipe 0 maps to 5, 1 to 1 and 3 to 3, while 2 depends on the handshake state; any other value
     * maps to 6.
     */
    private int convertPipeStatusToConnectStatus(int nPipeStatus) {
        int nConnectStatus;
        switch (nPipeStatus) {
        case 0:
            nConnectStatus = 5;
            break;
            
        case 1:
            nConnectStatus = 1;
            break;

        case 2:
            nConnectStatus = determineConnectStatusWhenPipeAtConnected();
            break;
            
        case 3:
            nConnectStatus = 3;
            break;

        default:
            nConnectStatus = 6;
            break;
        }
        
        return nConnectStatus;
    }

    // pipe connected only counts as connected once the handshake has succeeded
    private int determineConnectStatusWhenPipeAtConnected() {
        // Example: pipe 2 during SHAKEHANDING gives 1; after onShakeHandSuc set CONNECTED it gives
        // 2.
        return m_nStatus != STATUS_CONNECTED ? 1 : 2;
    }

    // work thread
    private boolean shakeHands(Message oMsg) {
        assert m_oShakeHandsLogic != null;

        boolean bShakeHand = true;

        QRomLog.i(TAG, "begin cantShakeHand determine");
        if (cantShakeHand()) {
            bShakeHand = false;
        } else {
            QRomLog.i(TAG, "begin shake hands");
            setStatus(STATUS_SHAKEHANDING);
            
            // For a connected message, msg.obj must be the BluetoothDevice that the pipe
            // connected.
            BluetoothDevice oDevice = (BluetoothDevice) oMsg.obj;
            // The result arrives later through onShakeHandSuc or onShakeHandFail on this object.
            m_oShakeHandsLogic.shakeHands(new BluetoothDeviceWraper(oDevice));
        }

        return bShakeHand;
    }

    private boolean cantShakeHand() {
        boolean bCant = false;
        
        /**
         * 在STATUS_SHAKEHAND_FAIL时，发送流程返回错误或者收到错误回复，进行重新握手
         */
        if ((m_nStatus != STATUS_UNCONNECTED) && (m_nStatus != STATUS_SHAKEHANDFAIL)) {
        	QRomLog.e(TAG, "err, m_nStatus is " + m_nStatus + " cant shakehands");
            bCant = true;
        }
        
        return bCant;
    }

    private void notifyCon(Device oDev) {
    	// Must be set before recordLastConnectedDev, which reads m_oConnectedDev.
    	m_oConnectedDev = oDev;
    	recordLastConnectedDev();
    	
        Intent oIntent = new Intent("Action.Tws.device_connected");
        putDevInfoIntoIntent(m_oConnectedDev, oIntent);
        // Requires GlobalObj.g_appContext to be set before any handshake succeeds.
        GlobalObj.g_appContext.sendBroadcast(oIntent);
        
        QRomLog.d(TAG, "send device connected broadcast, action is : " + "Action.Tws.device_connected");
    }

    private void putDevInfoIntoIntent(Device oDev, Intent oIntent) {
        // Non-Bluetooth devices are broadcast with no device extras.
        if (oDev instanceof BluetoothDeviceWraper) {
            BluetoothDevice oBtDev = (BluetoothDevice) oDev.deviceObj();
            oIntent.putExtra("DevType", "BT");
            oIntent.putExtra("DevAddress", oBtDev.getAddress());
        }
    }

    // work thread
    private void handleConLost(ConnectLostPack oPack) 
    {
    	QRomLog.i(TAG, "handleConLost, dev is " + oPack.getDeviceAddress());
    	
        // Status and handshake logic are reset for every loss, but only pack statuses 2 and 3
        // clear the device and broadcast.
        setStatus(STATUS_UNCONNECTED);
        m_oShakeHandsLogic.reset();
        
        switch (oPack.getStatus()) 
        {
	        case 2: // active disconnect
	            m_oConnectedDev = null;
                broadCastDisCon("Action.Tws.device_active_disconnected", oPack);
	            break;
	            
	        case 3: // passive disconnect
	            m_oConnectedDev = null;	        	
	            broadCastDisCon("Action.Tws.device_passive_disconnected", oPack);
	        	break;
	        	
	        default:
	        	break;
        }
    }
    
    private void handleConFail(ConnectLostPack oPack) 
    {
    	QRomLog.i(TAG, "handleConFail, dev is " + oPack.getDeviceAddress());
    	
        setStatus(STATUS_UNCONNECTED);
        m_oShakeHandsLogic.reset();

        // The broadcast takes its address from the pack, so clearing the device afterwards does
        // not affect it.
        broadCastDisCon("Action.Tws.device_connect_fail", oPack);
        
        m_oConnectedDev = null;
    }

    private void broadCastDisCon(String strDisConAction, ConnectLostPack oPack) 
    {
        Intent oIntent = new Intent(strDisConAction);
        oIntent.putExtra("DevType", "BT");
        oIntent.putExtra("DevAddress", oPack.getDeviceAddress());
        GlobalObj.g_appContext.sendBroadcast(oIntent);
    }

    /**
     * shared preference functions: persist the address of the last connected device
     */
    private void recordLastConnectedDev() 
    {
        if (m_oConnectedDev != null) 
        {
            // Only a Bluetooth address is persisted, but the in-memory last device is updated for
            // any device type.
            if (m_oConnectedDev.deviceType() == Device.enumDeviceType.DEVICE_BLUETOOTH) 
            {
                BluetoothDevice oDevice = (BluetoothDevice)m_oConnectedDev.deviceObj();
                oDevice.getName();
                
                SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(LAST_CON_DEV, Context.MODE_PRIVATE);
                SharedPreferences.Editor oEditor = oPreference.edit();
                oEditor.putString(ADDRESS, oDevice.getAddress());
                // commit writes synchronously on the calling thread.
                oEditor.commit();
            }
            
        	m_oLastConnectedDev = m_oConnectedDev;
        }
    }

    private void removeLastConnectedDev() 
    {
		QRomLog.v(TAG, "-----RemoveLastConnectedDev--------");
        SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(LAST_CON_DEV, Context.MODE_PRIVATE);
        SharedPreferences.Editor oEditor = oPreference.edit();
        // Clears both the stored address and the in-memory copy, so lastConnectedDev returns null
        // until the next success.
        oEditor.remove(ADDRESS);
        oEditor.commit();
        
        m_oLastConnectedDev = null;
    }
    
    private void loadLastConnectedDev() 
    {
		QRomLog.v(TAG, "----LoadLastConnectedDev-------");
		
        SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(LAST_CON_DEV, Context.MODE_PRIVATE);
        String strAddress = oPreference.getString(ADDRESS, ADDRESS_VALUE);
        
        // A missing or empty stored address leaves m_oLastConnectedDev unchanged.
        if (TextUtils.isEmpty(strAddress)) 
        {
        	QRomLog.e(TAG, "strAddress is empty");
            return;
        }
        
        BluetoothAdapter oBtAdapter = BluetoothAdapter.getDefaultAdapter();
        // Rebuilds the device from its saved address alone.
        BluetoothDevice oBluetoothDev = oBtAdapter.getRemoteDevice(strAddress);
        m_oLastConnectedDev  = new BluetoothDeviceWraper(oBluetoothDev);
    }

    private void setStatus(int nStatus) {
        m_nStatus = nStatus;
    }

    // cb
    @Override
    public void onShakeHandSuc(Device oDev) {
        assert m_oShakeHandDev == oDev;

        // The status is set before the broadcast, so receivers that call asyncConnectDev already
        // get 2.
        setStatus(STATUS_CONNECTED);
        notifyCon(oDev);
    }

    // cb
    @Override
    public void onShakeHandFail(boolean bNeedCloseConnection) {
        // SHAKEHANDFAIL lets cantShakeHand accept the next connected message, which retries the
        // handshake; the pipe is closed only when asked.
        setStatus(STATUS_SHAKEHANDFAIL);
        
        if (bNeedCloseConnection) {
            PipeHelperFactory.getInstance().closeConnection();
        }
    }
}
