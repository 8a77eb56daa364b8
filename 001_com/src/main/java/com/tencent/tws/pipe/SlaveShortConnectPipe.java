/*
 * Opens one outgoing RFCOMM connection to a remote Bluetooth device on a background thread, holds
 * it open with blocking reads, and lets callers write byte packets over it. startConnect moves the
 * pipe from STATE_NONE to STATE_CONNECTING and starts ConnectThread. That thread creates the
 * socket for the UUID given to setUUID, connects, sets STATE_CONNECTED and notifies every handler
 * added through addConnectionHandler. sendData records a per-packet handler by id, and a
 * successful write posts MESSAGE_SEND to it. A read failure or stopConnect closes the socket,
 * resets the state to STATE_NONE and posts MESSAGE_CONNECT_LOST, while a failed connect posts
 * MESSAGE_CONNECT_FAILURE.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;
import android.util.Log;

import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.IFeedBackCallback;
import com.tencent.tws.pipe.utils.MessageConstant;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import qrom.component.log.QRomLog;

public class SlaveShortConnectPipe {

    private final String TAG = this.getClass().getName();

    /**
     * Zero-length array used only as a lock by closeThread; it is a different monitor from this,
     * which guards setState, getState and the checks in startConnect and writeData.
     */
    private final byte[] mSync = new byte[0];

    private BluetoothDevice mBluetoothDevice;

    private UUID mUuid;

    private ConnectThread mConnectThread;

    /**
     * Maps a packet id to the handler that gets that packet's send result; sendResultStatus
     * removes the entry once used, and the WeakReference does not keep the handler alive while an
     * entry waits.
     */
    private ConcurrentHashMap<Long, WeakReference<Handler>> mWeakSendHandler = null;

    /**
     * Handlers for MESSAGE_DEVICE_CONNECTED, MESSAGE_CONNECT_FAILURE and MESSAGE_CONNECT_LOST; as
     * a set it keeps one entry per handler, so a handler added twice still gets each message once.
     */
    private Set<Handler> mConnectHashSet = new HashSet<Handler>();

    /**
     * Optional listener; when it is null, connectSendData skips the onShortConnected call.
     */
    private IFeedBackCallback mIFeedBackCallback;

    /**
     * The state of the connection
     */
    private int mState = BluetoothConstantUtils.STATE_NONE;


    // the uuid
    public synchronized void setUUID(UUID uuid) {
        // Must be set before startConnect, because ConnectThread.run reads mUuid when it creates
        // the socket.
        mUuid = uuid;
    }

    /**
     * Set the current state of the sending data
     * @param state
     */
    private synchronized void setState(int state) {
        QRomLog.d(TAG, "set the state for:" + state);
        mState = state;
    }

    public void setFeedBackCallback(IFeedBackCallback listener){
        this.mIFeedBackCallback = listener;
    }


    /**
     * Return the current connection state.
     */
    public synchronized int getState() {
        return mState;
    }

    /**
     * Add a handler that receives the connection callbacks.
     * @param handler
     * @return always true
     */
    public boolean addConnectionHandler(Handler handler){
        mConnectHashSet.add(handler);
        return true;
    }


    /**
     * method of sending data
     * @param handler -- the handler
     * @param out -- the byte of data
     * @param id -- the id of the packet
     */
    public void sendData(WeakReference<Handler> handler, byte[] out,long id){
        // The handler is stored before the write so that sendResultStatus, called from write on
        // success, finds it under the same id; a later packet with the same id replaces the
        // earlier handler.
        mWeakSendHandler.put(id,handler);
        writeData(out, id);
    }


    public SlaveShortConnectPipe(){
        mWeakSendHandler = new ConcurrentHashMap<Long,WeakReference<Handler>>();

    }

    public void startConnect(BluetoothDevice device){
        QRomLog.d(TAG, "startConnect");
        // Check and transition share one lock, so two concurrent calls cannot both see STATE_NONE
        // and start two threads; any other state makes the call a no-op.
        synchronized (this) {
            if (mState != BluetoothConstantUtils.STATE_NONE) {
                QRomLog.d(TAG,"state = "+mState+", return");
                return;
            } else {
                setState(BluetoothConstantUtils.STATE_CONNECTING);
            }
        }
        QRomLog.d(TAG,"start connect...");
        // The constructor stores the device in mBluetoothDevice, which the callbacks later read
        // for its address.
        mConnectThread = new ConnectThread(device);
        mConnectThread.start();
    }

    /**
     * @param out The bytes to write
     * @see ConnectThread#write(byte[], long)
     */
    public void writeData(byte[] out,long id) {
        ConnectThread r;
        // Synchronize a copy of the ConnectedThread
        synchronized (this) {
            // Unless connected the packet is not written and no MESSAGE_SEND is posted for it.
            if (mState != BluetoothConstantUtils.STATE_CONNECTED) return;
            // The thread reference is taken under the same lock as the state check, and the write
            // itself runs outside the lock so a slow stream does not block state queries.
            r = mConnectThread;
        }
        // Perform the write unsynchronized
        r.write(out,id);
    }

    public void stopConnect() {
        // cancel runs on the caller's thread: closing the socket makes the blocked read in
        // connectSendData throw, and since cancel has already set STATE_NONE, the closeThread that
        // follows does nothing, so one MESSAGE_CONNECT_LOST (status 3) goes out.
        if (mConnectThread != null) {
            mConnectThread.cancel();
        }
    }

    private void closeThread() {

        QRomLog.d(TAG,"closeThread slave short connect.");

        synchronized (mSync) {
            // Marking the pipe DISCONNECTING before calling stopConnect means a repeated call
            // finds that state and skips the teardown; cancel then ends the state at STATE_NONE.
            if(mState != BluetoothConstantUtils.STATE_NONE && mState != BluetoothConstantUtils.STATE_DISCONNECTING) {
                mState = BluetoothConstantUtils.STATE_DISCONNECTING;
                stopConnect();
            }
        }
    }

    /**
     * This thread runs during a connection with a remote device.
     * It handles all incoming and outgoing transmissions.
     */
    private class ConnectThread extends Thread {
        private BluetoothSocket mmSocket;
        /**
         * Starts at 0 for each attempt, since startConnect builds a new ConnectThread every time.
         */
        private int reconnectCount = 0;
        private OutputStream mmOutStream = null;
        private InputStream mmInputStream = null;

        public ConnectThread(BluetoothDevice device){
            mBluetoothDevice = device;
        }

        public void run() {
            setName("ConnectThread send small data");

            try {
                // A creation failure resets the state to STATE_NONE but posts no message to any
                // handler.
                mmSocket = mBluetoothDevice.createRfcommSocketToServiceRecord(mUuid);
                QRomLog.e(TAG, "createRfcommSocketToServiceRecord success:");
            } catch (IOException e) {
                QRomLog.e(TAG, "createRfcommSocketToServiceRecord fail:" + e.getMessage());
                setState(BluetoothConstantUtils.STATE_NONE);
                mConnectThread = null;
                return;
            }

            while (true) {
                // On the first pass the state is CONNECTING, so connect() is tried.
                if (mState != BluetoothConstantUtils.STATE_CONNECTED) {
                    try {
                        mmSocket.connect();
                        QRomLog.d(TAG, "connect successfully for the socket .");
                    } catch (Exception e) {
                        QRomLog.e(TAG, "connecte failure:" + e.getMessage());
                        if (mmSocket != null) {
                            // The count is raised before the limit check, so the first failure
                            // already reaches the limit of 1 and the thread gives up without
                            // sleeping.
                            reconnectCount++;

                            // do the operation for the reconnect.
                            if (reconnectCount >= 1) {
                                // Status 0 marks a connect failure; closeSocketAndExit then resets
                                // the state so startConnect can run again.
                                sendConnectFailCallback(0);
                                closeSocketAndExit();
                                break;
                            }

                            try {
                                Thread.sleep(BluetoothConstantUtils.RECONNECT_TIME);

                            } catch (InterruptedException e1) {
                                closeSocketAndExit();
                                e1.printStackTrace();
                                break;
                            }
                            continue;
                        } else {
                            // Reached when cancel has cleared mmSocket from another thread; status
                            // 1 goes out as MESSAGE_CONNECT_LOST rather than a failure.
                            mConnectThread = null;
                            setState(BluetoothConstantUtils.STATE_NONE);
                            sendDisconnectCallback(1);
                            break;
                        }
                    }
                    // If cancel nulled the socket just after connect() returned, the next pass
                    // calls connect() on null, which throws and lands in the status-1 branch.
                    if (mmSocket == null) {
                        continue;
                    }
                }

                // connectSendData blocks until the link drops, so the loop breaks only after the
                // connection has ended.
                connectSendData(mmSocket);
                break;

            }
        }

        /**
         * Close the socket and reset the pipe state.
         */
        private void closeSocketAndExit() {
            try {
                mmSocket.close();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            mmSocket = null;
            mConnectThread = null;
            setState(BluetoothConstantUtils.STATE_NONE);
        }

        /**
         * run passes 0 here for a connect failure.
         */
        private void sendConnectFailCallback(int state) {
            ConnectLostPack connectLostPack = new ConnectLostPack();
            connectLostPack.setDeviceAddress(mBluetoothDevice.getAddress());
            connectLostPack.setStatus(state);

            Iterator<Handler> iterator = mConnectHashSet.iterator();
            while (iterator.hasNext()) {
                Handler handler = iterator.next();
                if (handler != null) {
                    // obtainMessage binds the message to this handler, so sendMessage delivers it
                    // on that handler's thread.
                    Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_FAILURE);
                    msg.obj = connectLostPack;
                    handler.sendMessage(msg);
                }
            }
        }

        private void sendConnectedCallback(BluetoothDevice device) {

            Iterator<Handler> iterator = mConnectHashSet.iterator();
            while (iterator.hasNext()) {
                Handler handler = iterator.next();
                if (handler != null) {
                    Message msg = handler.obtainMessage(MessageConstant.MESSAGE_DEVICE_CONNECTED);
                    msg.obj = device;
                    handler.sendMessage(msg);
                }
            }
        }

        /**
         * Status 1 comes from run and 3 from cancel; without a device no message is sent.
         */
        private void sendDisconnectCallback(int state) {
            if (mBluetoothDevice != null) {
                ConnectLostPack connectLostPack = new ConnectLostPack();
                connectLostPack.setDeviceAddress(mBluetoothDevice.getAddress());
                connectLostPack.setStatus(state);
                Iterator<Handler> iterator = mConnectHashSet.iterator();
                while (iterator.hasNext()) {
                    Handler handler = iterator.next();
                    if (handler != null) {
                        Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_LOST);
                        msg.obj = connectLostPack;
                        handler.sendMessage(msg);
                    }
                }
            }

        }

        /**
         * the actually method for the connect and send data.
         */
        private void connectSendData(BluetoothSocket socket) {
            // The 1024-byte buffer is reused by each read and its contents are not passed on, so
            // the loop serves to notice when the link breaks.
            byte[] buffer = new byte[BluetoothConstantUtils.FIX_BUFFER_SIZE];
            // Get the input and output streams
            try {
                mmOutStream = socket.getOutputStream();
                mmInputStream = socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
            // CONNECTED is set before the callbacks go out, and after the streams are fetched, so
            // a handler reacting to MESSAGE_DEVICE_CONNECTED can write at once.
            setState(BluetoothConstantUtils.STATE_CONNECTED);
            sendConnectedCallback(socket.getRemoteDevice());

            // Called on this connect thread after the handler messages are queued.
            if(mIFeedBackCallback!=null){
                mIFeedBackCallback.onShortConnected();
            }
            // Keep listening to the InputStream while connected
            while (true) {
                try {
                    QRomLog.d(TAG,"start to read the buffer...");
                    mmInputStream.read(buffer);
                } catch (IOException e) {
                    e.printStackTrace();
                    QRomLog.d(TAG,"connect the socket exception.");
                    // closeThread sets DISCONNECTING and calls cancel, which posts
                    // MESSAGE_CONNECT_LOST with status 3.
                    closeThread();
                    break;
                }
            }
        }


        /**
         * mmSocket is set to null in finally, so it is cleared even when close throws and the null
         * checks in run see it as gone.
         */
        private void cancel() {
            if (mmSocket != null) {
                try {
                    mmSocket.close();
                } catch (Exception e) {
                    QRomLog.e(TAG,"master Send disconnect:"+e.getMessage());
                }finally {
                    mmSocket = null;
                }

            }

            mConnectThread = null;
            setState(BluetoothConstantUtils.STATE_NONE);
            sendDisconnectCallback(3);
        }

        /**
         * Write to the connected OutStream.
         * @param buffer  The bytes to write
         */
        public void write(byte[] buffer,final long id) {
            try {
                // On IOException only a log line is written, no MESSAGE_SEND is posted, and the
                // id's entry stays in mWeakSendHandler.
                mmOutStream.write(buffer);
                // Status 1 means the bytes reached the output stream without an exception.
                sendResultStatus(id, 1);

            } catch (IOException e) {//发送数据失败
                Log.e(TAG, "Exception during write", e);
            }
        }

        /**
         * 发送数据是否成功的回掉
         * @param id
         * @param result
         */
        private void sendResultStatus(long id,int result){
            // An id written through writeData with no registered handler produces no message.
            if(mWeakSendHandler.containsKey(id)){
                SendResultStatus resul = new SendResultStatus();
                resul.setId(id);
                resul.setStatus(result);

                WeakReference<Handler> handlerWeakReference = mWeakSendHandler.get(id);
                if(handlerWeakReference !=null){
                    Handler handler = handlerWeakReference.get();
                    if(handler!=null){
                        Message msg = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                        msg.obj = resul;
                        handler.sendMessage(msg);
                    }
                }
                // Removing the entry makes each id report at most once.
                mWeakSendHandler.remove(id);
            }
        }

    }
}
