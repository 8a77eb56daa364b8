/*
 * Runs the listening side of an RFCOMM Bluetooth link that carries framed messages. start()
 * launches an accept thread that opens a server socket for the configured pipe name and UUID and
 * takes one incoming connection. It then hands that socket to a read thread and a write thread.
 * Outgoing data passes through a blocking deque as packs of a one-byte type, a four-byte length
 * and the payload, and each send result is posted to the handler stored under the pack's id. The
 * three thread fields, mState and teardown share the syncStatus lock, and
 * IConnectionManager.onConnectLost fires only after the accept, read and write threads have all
 * cleared their fields.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.net.LocalSocket;
import android.os.Build;
import android.os.Handler;
import android.os.Message;

import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.ByteUtils;
import com.tencent.tws.pipe.utils.EnumCoseType;
import com.tencent.tws.pipe.utils.IConnectionManager;
import com.tencent.tws.pipe.utils.MessageConstant;

import java.io.FileDescriptor;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.LinkedBlockingDeque;
import java.util.concurrent.TimeUnit;

import org.apache.http.util.ByteArrayBuffer;

import qrom.component.log.QRomLog;

/**
 * mState moves between four values set in this class: 0 when idle, 1 after start(), 2 once the
 * handshake answer has been written, and 3 while closing. setCommandPipe, setUUID and setPipeName
 * must be called before start(), because the accept thread and the logging read those fields.
 */
public class SlavePipe {
    private String TAG = null;
    private BluetoothAdapter mAdapter = null;
    /**
     * The read thread checks this value when its loop ends, and it tears the link down itself only
     * when the value is INACTIVE.
     */
    private EnumCoseType isActivieColse = EnumCoseType.INACTIVE;

    private Set<Handler> mReceiverHandlerSet = new HashSet<Handler>(); //接收数据的handler

    /**
     * Maps a send id to the handler that wants its result; an entry is removed as soon as one
     * result has been reported for that id.
     */
    private ConcurrentHashMap<Long, WeakReference<Handler>> mWeakSendHandler = null;   //发送数据的handler

    /**
     * Normal packs are appended at the tail, while the over flag is pushed to the head so that it
     * overtakes pending data.
     */
    private BlockingDeque<SendPipePack> mBlockingDeque = null;    //阻塞的FIFO队列

    private ReadThread mRecvThread = null;
    private WriteThread mWriteThread = null;

    private AcceptThread mAcceptThread;

    private IConnectionManager mConnectionManager;
    private String mPipeName = null;
    private UUID mUuid;
    private BluetoothDevice mBluetoothDevice;
    private BluetoothSocket mBluetoothSocket = null;
    private boolean mIsCommandPipe = false;

    /**
     * Scratch list, touched only by the write thread, that receives the packs still queued when
     * the over flag arrives.
     */
    private ArrayList<SendPipePack> mSendPipePackArrayList = new ArrayList<SendPipePack>();

    /**
     * volatile so that getState() can read the value without taking a lock; multi-step transitions
     * take syncStatus instead.
     */
    private volatile int mState = 0;
    /**
     * Shared lock for state transitions, the thread fields, the write-exit flag and closing
     * mBluetoothSocket.
     */
    private final byte[] syncStatus = new byte[0];

    public SlavePipe() {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mWeakSendHandler = new ConcurrentHashMap<Long, WeakReference<Handler>>();
        mBlockingDeque = new LinkedBlockingDeque<SendPipePack>();
        mExecutorService = Executors.newSingleThreadExecutor();
    }

    public synchronized void setCloseType(EnumCoseType type) {
        isActivieColse = type;
    }

    public synchronized EnumCoseType getCloseType() {
        return isActivieColse;
    }

    /*
*设置命令还是数据
*/
    public void setCommandPipe(boolean flag) {
        // TAG stays null until this is called, so call it before any logging path runs.
        mIsCommandPipe = flag;
        if (mIsCommandPipe) {
            TAG = this.getClass().getName() + "_command";
        } else {
            TAG = this.getClass().getName() + "_Data";
        }
    }


    /*
    *  注册一个连接和连接丢失
    */
    synchronized public void setConnectionHandler(IConnectionManager listener) {
        this.mConnectionManager = listener;
    }


    public synchronized BluetoothDevice getBluetoothDevice() {
        return mBluetoothDevice;
    }


    private synchronized void setBluetoothDevice(BluetoothDevice device) {
        this.mBluetoothDevice = device;
    }

    /*
    *添加接收数据的Handler
    */
    synchronized public void addMsgReceiverHandler(Handler handler) {
        mReceiverHandlerSet.add(handler);
    }


    /*
    *移除接收数据的Handler
    */
    synchronized public void removeMsgReceiverHandler(Handler handler) {
        mReceiverHandlerSet.remove(handler);
    }

    /*
    *设置UUID对
    */
    synchronized public void setUUID(UUID uuid) {
        mUuid = uuid;
    }

    private synchronized UUID getUuid() {
        return mUuid;
    }


    /*
    *设置管道的名字
    */
    synchronized public void setPipeName(String pipe) {
        mPipeName = pipe;
    }


    synchronized public void setState(int state) {
        this.mState = state;
    }

    /*
    *连接的状态
    */
    public int getState() {
        return mState;
    }

    /*
    *通知发送结果
    */
    private void sendDataDetectCallback(final long id, int status) {
        // The entry is removed even when the handler has been garbage-collected, so each id is
        // reported at most once and the map does not keep dead entries.
        if (mWeakSendHandler.containsKey(id)) {
            SendResultStatus sendResultStatus = new SendResultStatus();
            sendResultStatus.setId(id);
            sendResultStatus.setStatus(status);
            WeakReference<Handler> handlerWeakReference = mWeakSendHandler.get(id);
            if (handlerWeakReference != null) {
                Handler handler = handlerWeakReference.get();
                if (handler != null) {
                    Message msgSend = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                    msgSend.obj = sendResultStatus;
                    handler.sendMessage(msgSend);
                }
            }
            mWeakSendHandler.remove(id);
        }
    }

    /**
     * A payload of length MAX_BUFFER_SIZE or more is never queued; status 7 is reported to the
     * id's handler instead. data must not be null because its length is read first.
     */
    private void composeData(byte[] type, byte[] data, long id) {
        int dataLength = data.length;
        if (dataLength >= BluetoothConstantUtils.MAX_BUFFER_SIZE) {
            sendDataDetectCallback(id, 7);
        } else {
            SendPipePack sendPakcet = new SendPipePack();
            sendPakcet.setType(type);
            sendPakcet.setId(id);
            sendPakcet.setLength(dataLength);
            sendPakcet.setData(data);

            // putFirst makes the write thread take the over flag before any pending data. The
            // write thread then drains those packs and reports them with status 6 instead of
            // sending them.
            if (Arrays.equals(data, BluetoothConstantUtils.OVER_FLAG)) {
                try {
                    mBlockingDeque.putFirst(sendPakcet);
                    QRomLog.d(TAG, "mBlockingDeque put the data: " + mBlockingDeque.size());
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            } else {
                try {
                    mBlockingDeque.put(sendPakcet);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    /*
    *写数据操作
    */

    public void writeBuffer(WeakReference<Handler> weakHandler, byte[] data, long id) {
        // The handler is registered before queuing so that the write thread finds it when
        // reporting. Reusing an id that is still pending replaces the earlier handler.
        mWeakSendHandler.put(id, weakHandler);
        composeData(BluetoothConstantUtils.NORMALDATA_TYPE, data, id);
    }

    private void writeExtenderBuffer(WeakReference<Handler> weakHandler, byte[] type, byte[] data, long id) {
        mWeakSendHandler.put(id, weakHandler);
        composeData(type, data, id);
    }


    /**
     * Uses reflection to read the private mSocket field and the integer inside its FileDescriptor.
     * Any failure, including a missing field, yields -1, and the result is only logged.
     */
    private int getSocketId(BluetoothSocket socket) {
        int id = -1;
        try {
            Field socketField = socket.getClass().getDeclaredField("mSocket");
            socketField.setAccessible(true);
            if (null != socketField) {
                LocalSocket socket1 = (LocalSocket) socketField.get(socket);
                if (null != socket1) {
                    FileDescriptor fileDescriptor = socket1.getFileDescriptor();
                    Field descriptorField = fileDescriptor.getClass().getDeclaredField("descriptor");
                    descriptorField.setAccessible(true);
                    id = ((Integer) descriptorField.get(fileDescriptor)).intValue();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return id;
    }

    /*
    *写数据过程中抛出异常退出
    */
    private void writeDataExceptionToExit() {
        // The flag makes sure the over flag is queued at most once per connection, even though
        // both a read-side loss and a write failure call this. WriteThread's constructor resets
        // the flag for the next connection.
        synchronized (syncStatus) {
            QRomLog.d(TAG, "start close the Write pipe A...");
            if (mIsWriteThreadExit == false) {
                mIsWriteThreadExit = true;
                QRomLog.d(TAG, "start close the Write pipe B...");
                sendOverDataToQueue();
            }
        }
    }

    private boolean mIsWriteThreadExit = false;

    private void NotifyMessage() {
        //在两条链接都关闭的情况下再通知
        QRomLog.e(TAG, "start the Notify...");
        // Each thread clears its own field under syncStatus and then calls this method, so only
        // the last thread to exit reports the loss. The callback is run on the single-thread
        // executor, which keeps it off the exiting thread and keeps reports in submission order.
        if (mWriteThread == null && mRecvThread == null && mAcceptThread == null) {
            QRomLog.e(TAG, "Actually send back message to the high level");
            mState = 0;
            mExecutorService.submit(new Runnable() {
                @Override
                public void run() {
                    notifyStatusChange();
                }
            });

        }
    }

    private void notifyStatusChange() {
        if (mConnectionManager != null) {
            mConnectionManager.onConnectLost(this, BluetoothConstantUtils.SOCKET_DISCONNECT);
        }
    }


    /**
     * The over flag carries id -1 and has no map entry of its own. It ends the write thread rather
     * than being written to the socket.
     */
    private void sendOverDataToQueue() {
        composeData(BluetoothConstantUtils.PRIVATECOMMAND_TYPE, BluetoothConstantUtils.OVER_FLAG, -1);
    }


    /**
     * Closing the server socket makes a blocked accept() throw, and the accept thread then finds a
     * null server socket and exits through NotifyMessage. The write thread is stopped by the over
     * flag, and the read thread by closing the stream and socket under its blocked read.
     */
    private void stopConnect() {
        QRomLog.d(TAG, "stopConnect");
        if (mAcceptThread != null) {
            try {
                mAcceptThread.closeServerSocket();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }

        if (mWriteThread != null) {
            sendOverDataToQueue();
        }
        if (mRecvThread != null) {
            mRecvThread.closeInputStreamAndSocket();
        }
    }


    /**
     * Starts the AcceptThread to listen for an incoming connection.
     */
    public void start() {
        QRomLog.d(TAG, "start to create the connect.");
        // Only an idle pipe (state 0) starts; calling start() again while listening, connected or
        // closing returns without doing anything.
        synchronized (syncStatus) {
            if (this.mState != 0) {
                return;
            } else {
                mState = 1;
            }
        }
        // Start the thread to listen on a BluetoothServerSocket
        if (mAcceptThread == null) {
            // An accept thread whose field is still set is left running and no second one is
            // created.
            mAcceptThread = new AcceptThread();
            mAcceptThread.start();
        }
    }

    /*
    *关闭连接
    */
    public void closeConnect() {
        // Closing an idle pipe or one that is already closing does nothing; otherwise the state
        // becomes 3 before teardown so that a repeated call returns early.
        synchronized (syncStatus) {
            if (this.mState == 3
                    || this.mState == 0) {
                return;
            } else {
                int preStatus = this.mState;
                this.mState = 3;
                stopConnect();
            }
        }
    }


    private ExecutorService mExecutorService = null;

    private class AcceptThread extends Thread {
        private BluetoothServerSocket mmServerSocket;
        /**
         * Counts failed accept() calls over the whole life of this thread and is never reset.
         */
        private int count = 0;

        @Override
        public void run() {
            QRomLog.d(TAG, "closeSocket create start..............");
            setName("set the pipe slaveRecv");
            try {
                if (mmServerSocket == null) {
                    // Any failure here, including an unset name or UUID, is reported as
                    // SOCKET_CREATE_FAIL and the pipe goes back to state 0.
                    mmServerSocket = mAdapter.listenUsingRfcommWithServiceRecord(mPipeName, mUuid);
                }
                QRomLog.d(TAG, "create the listenUsingRfcommWithServiceRecord Socket success");
            } catch (Exception e) {
                QRomLog.e(TAG, "create listenUsingRfcommWithServiceRecord Socket Failure:" + e.getMessage());
                createSocketFail();
                return;
            }

            while (true) {
                // When the state is already 2, accept is skipped and the current mBluetoothSocket
                // is handed straight to createReadWrite.
                if (mState != 2) {
                    try {
                        QRomLog.d(TAG, "start create the accept socket");
                        mBluetoothSocket = mmServerSocket.accept();
                        if (Build.VERSION.SDK_INT > Build.VERSION_CODES.JELLY_BEAN_MR2) {
                            QRomLog.d(TAG, "open the current id:" + getSocketId(mBluetoothSocket));
                        }
                    } catch (Exception e) {

                        QRomLog.e(TAG, "build accept Socket failed:" + e.getMessage());
                        // A non-null server socket means accept() failed by itself. After each of
                        // the first four failures the thread sleeps one second and retries. The
                        // fifth failure closes the socket, resets the state to 0 and reports
                        // SOCKET_RECONNECT_OVERTIME, so the thread gives up after about four
                        // seconds of waiting.
                        if (mmServerSocket != null) {
                            count++;
                            if (count == 5) {
                                try {
                                    mmServerSocket.close();
                                } catch (IOException e1) {
                                    e1.printStackTrace();
                                }
                                mmServerSocket = null;
                                mAcceptThread = null;
                                setState(0);
                                if (mConnectionManager != null) {
                                    mConnectionManager.onConnectLost(SlavePipe.this, BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME);
                                }
                                break;
                            } else {
                                try {
                                    TimeUnit.SECONDS.sleep(1);
                                } catch (InterruptedException e1) {
                                    e1.printStackTrace();
                                }
                                continue;
                            }
                        } else {
                            // A null server socket means stopConnect closed it, so this path
                            // resets the state and reports through NotifyMessage.
                            synchronized (syncStatus) {
                                mState = 0;
                                mAcceptThread = null;
                                NotifyMessage();
                            }
                            break;
                        }
                    }

                    if (mBluetoothSocket == null) {
                        continue;
                    }
                    try {
                        // The server socket is closed after the first connection, so each start()
                        // serves one peer. If that close fails, the thread resets the state and
                        // exits without starting the read and write threads or reporting.
                        if (mmServerSocket != null) {
                            mmServerSocket.close();
                            mmServerSocket = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeServerSocket();
                        mAcceptThread = null;
                        setState(0);
                        break;
                    }
                }
                // The field is cleared only after the reader and writer exist, so NotifyMessage
                // cannot see all three fields null in between.
                createReadWrite(mBluetoothSocket);
                mAcceptThread = null;
                break;
            }
        }

        private void createSocketFail() {
            if (mConnectionManager != null) {
                mConnectionManager.onConnectLost(SlavePipe.this, BluetoothConstantUtils.SOCKET_CREATE_FAIL);
            }
            setState(0);
            mAcceptThread = null;
        }


        private void closeServerSocket() {
            if (mmServerSocket != null) {
                try {
                    mmServerSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mmServerSocket = null;
            }
        }


        /**
         * Only threads whose fields are null are created. The writer is started first so that its
         * constructor resets mIsWriteThreadExit before the reader can fail and call
         * writeDataExceptionToExit.
         */
        private void createReadWrite(BluetoothSocket socket) {
            QRomLog.d(TAG, "the thread has connected........");
            if (mWriteThread == null) {
                mWriteThread = new WriteThread(socket);
                mWriteThread.start();
            }

            if (mRecvThread == null) {
                mRecvThread = new ReadThread(socket, socket.getRemoteDevice());
                mRecvThread.start();
            }
        }
    }


    /**
     * This thread runs during a connection with a remote device. It handles all
     * incoming data.
     */
    public class ReadThread extends Thread {
        private BluetoothDevice mBluetoothDevice;
        private InputStream mInputStream = null;

        public ReadThread(BluetoothSocket socket, BluetoothDevice BluetoothDevice) {
            mBluetoothDevice = BluetoothDevice;
            try {
                // The stream comes from the shared mBluetoothSocket field, which createReadWrite
                // passes in as the same socket. If getting it fails, the stream stays null and
                // run() ends at once.
                mInputStream = mBluetoothSocket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /*
        *读取描述头
        */
        private void readType(byte[] typeBuffer) throws IOException {

            // A read that returns 0 bytes is retried, and end of stream (-1) throws, which ends
            // the read loop.
            while (true) {
                int typeSize = mInputStream.read(typeBuffer, 0, 1);
                if (typeSize >= 1) {
                    break;
                } else if (typeSize < 0) {
                    throw new IOException("readType, end of stream");
                } else {
                    QRomLog.e(TAG, "ReadThread, typeSize is < 0, continue");
                }
            }
        }

        /*
        *读取长度
        */
        private void readDataLength(byte[] lengthBuffer) throws IOException {
            // Keeps reading until exactly four bytes have arrived; for example, a read of 3 bytes
            // followed by one of 1 byte fills the header.
            int nOffset = 0;
            do {
                int mReceivedSize = mInputStream.read(lengthBuffer, nOffset, 4 - nOffset);
                nOffset += mReceivedSize;
                QRomLog.d(TAG, "readDataLength, nOffset = " + nOffset);
            } while (nOffset != 4);
        }

        /*
        *读取数据
        */
        private ByteArrayBuffer readLoop(InputStream inputStream, int offset, int length) throws Exception {
            // Reads straight into the backing array, whose capacity equals length, so buffer()
            // returns exactly length bytes. A length of 0 skips the loop and yields an empty
            // array.
            ByteArrayBuffer oArrayBuffer = new ByteArrayBuffer(length);
            int mReceivedSize = 0;
            while (offset < length) {
                mReceivedSize = inputStream.read(oArrayBuffer.buffer(), offset, length - offset);
                offset = offset + mReceivedSize;
            }
            return oArrayBuffer;
        }

        public void run() {
            //Read the other device message to cache and send to the application
            byte[] length = new byte[4];
            byte[] typeLength = new byte[1];
            while (true) {
                try {
                    if (mInputStream == null) {
                        QRomLog.d(TAG, "the mInputStream  is over........");
                        break;
                    }

                    //读取数据头
                    try {
                        readType(typeLength);
                        readDataLength(length);
                        // Each frame is one type byte, a four-byte length decoded by
                        // ByteUtils.getInt, and then that many payload bytes. A length above
                        // MAX_BUFFER_SIZE ends the connection, because the unread payload would
                        // otherwise be parsed as the next header.
                        int dataLength = ByteUtils.getInt(length);
                        if (dataLength > BluetoothConstantUtils.MAX_BUFFER_SIZE) {
                            QRomLog.e(TAG, "busy data");
                            break;
                        }
                        ByteArrayBuffer oArrayBuffer = null;
                        try {
                            oArrayBuffer = readLoop(mInputStream, 0, dataLength);
                        } catch (Exception e) {
                            QRomLog.e(TAG, "read data exception:" + e.getMessage());
                            break;
                        }
                        if (oArrayBuffer == null) {
                            continue;
                        }

                        // Private command frames are handled here and are not passed on. An
                        // active-close flag calls recvEnd. A handshake request queues the answer
                        // with id -1 and mHandlerReceiver, so a successful write of that answer
                        // marks the pipe connected. Any other private payload is dropped.
                        if (Arrays.equals(BluetoothConstantUtils.PRIVATECOMMAND_TYPE, typeLength)) {
                            if (Arrays.equals(BluetoothConstantUtils.ACTIVE_CLOSE_FLAG, oArrayBuffer.buffer())) {
                                if (mConnectionManager != null) {
                                    mConnectionManager.recvEnd(SlavePipe.this);
                                }
                            } else if (Arrays.equals(BluetoothConstantUtils.MASTER_SendReqTo_SLAVE, oArrayBuffer.buffer())) {
                                WeakReference<Handler> weakHandler = new WeakReference<Handler>(mHandlerReceiver);
                                writeExtenderBuffer(weakHandler, BluetoothConstantUtils.PRIVATECOMMAND_TYPE, BluetoothConstantUtils.SLAVE_SendAnsTo_MASTER, -1);
                            }
                        } else {
                            sendCallBack(oArrayBuffer);
                        }
                    } catch (Exception e) {
                        QRomLog.e(TAG, "IOException message 11111:" + e.getMessage());
                        break;
                    }
                } catch (Exception e) {
                    QRomLog.e(TAG, "IOException from the socket:" + e.getMessage());
                    break;
                }
            }

            // connectionLost runs before mRecvThread is cleared, so the writer is already told to
            // stop before NotifyMessage checks the thread fields.
            connectionLost();
            synchronized (syncStatus) {
                QRomLog.d(TAG, "call back from the Read Thread");
                mRecvThread = null;
                NotifyMessage();
            }
        }

        /**
         * Called both by the reader itself and by stopConnect on another thread. The socket is
         * closed under syncStatus because the write thread closes and nulls the same field under
         * that lock.
         */
        private void closeInputStreamAndSocket() {
            if (mInputStream != null) {
                try {
                    mInputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                mInputStream = null;
            }

            synchronized (syncStatus) {
                if (mBluetoothSocket != null) {
                    try {
                        mBluetoothSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        mBluetoothSocket = null;
                    }
                }
            }
        }

        /**
         * Each handler gets its own ReceiverPack, but all packs share the same byte array. Nothing
         * is sent when the device is null.
         */
        private void sendCallBack(ByteArrayBuffer oArrayBuffer) {
            if (mBluetoothDevice != null) {
                Handler handler = null;
                Iterator<Handler> it = mReceiverHandlerSet.iterator();
                while (it.hasNext()) {
                    handler = it.next();
                    if (handler != null) {
                        ReceiverPack mPack = new ReceiverPack();
                        mPack.setArray(oArrayBuffer.buffer());
                        mPack.setDevice(mBluetoothDevice);
                        Message msgsend = handler.obtainMessage(MessageConstant.MESSAGE_RECEIVER, -1, -1, mPack);
                        msgsend.sendToTarget();
                    }
                }
            }
        }

        /**
         * Handles a connection loss that was not initiated locally.
         */
        private void connectionLost() {
            // Only an INACTIVE close type counts as an unexpected loss here; for any other type
            // this method does nothing.
            if (getCloseType() == EnumCoseType.INACTIVE) {
                //异常断开
                QRomLog.d(TAG, "the start to inactive Disconnect");
                mState = 3;
                closeInputStreamAndSocket();
                writeDataExceptionToExit();
            }
        }
    }


    /**
     * This thread runs during a connection with a remote device. It handles all
     * outgoing data.
     */
    public class WriteThread extends Thread {
        private OutputStream mOutputStream = null;

        public WriteThread(BluetoothSocket socket) {
            synchronized (syncStatus) {
                // Resetting the flag under the lock allows writeDataExceptionToExit to queue the
                // over flag once again for this connection.
                mIsWriteThreadExit = false;
            }
            try {
                mOutputStream = mBluetoothSocket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Same reporting rule as sendDataDetectCallback: the result is delivered once, and the
         * entry is removed even when the handler is gone.
         */
        private void sendResultStatus(long id, int status) {
            if (mWeakSendHandler.containsKey(id)) {
                SendResultStatus sendResultStatus = new SendResultStatus();
                sendResultStatus.setId(id);
                sendResultStatus.setStatus(status);
                WeakReference<Handler> handlerWeakReference = mWeakSendHandler.get(id);
                if (handlerWeakReference != null) {
                    Handler handler = handlerWeakReference.get();
                    if (handler != null) {
                        Message msgSend = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                        msgSend.obj = sendResultStatus;
                        handler.sendMessage(msgSend);
                    }
                }
                mWeakSendHandler.remove(id);
            }
        }

        public void run() {
            // Packs queued before the connection existed, including a leftover over flag, are
            // discarded here without any result being reported.
            if (!mBlockingDeque.isEmpty()) {
                mBlockingDeque.clear();
            }

            while (true) {
                SendPipePack sendData = null;
                try {
                    // An interrupt leaves sendData null, and the loop simply waits again.
                    sendData = mBlockingDeque.take();
                } catch (InterruptedException e1) {
                    e1.printStackTrace();
                }

                if (sendData != null) {
                    byte[] type = sendData.getType();
                    byte[] array = sendData.getData();
                    long serialID = sendData.getId();
                    int length = sendData.getLength();

                    // The over flag ends the thread. Packs still queued are drained and each is
                    // reported with status 6, then the stream and socket are closed and the field
                    // is cleared under the lock before the loss is reported.
                    if (Arrays.equals(type, BluetoothConstantUtils.PRIVATECOMMAND_TYPE) && Arrays.equals(array, BluetoothConstantUtils.OVER_FLAG)) {
                        QRomLog.d(TAG, "over the flag");
                        //先遍历剩余的所有的数据并返回消息
                        if (!mBlockingDeque.isEmpty()) {
                            QRomLog.d(TAG, "ok");
                            if (!mSendPipePackArrayList.isEmpty()) {
                                mSendPipePackArrayList.clear();
                            }
                            mBlockingDeque.drainTo(mSendPipePackArrayList);
                            mBlockingDeque.clear();
                            for (SendPipePack pack : mSendPipePackArrayList) {
                                sendResultStatus(pack.getId(), 6);
                            }
                        }
                        QRomLog.d(TAG, "ok22222");
                        closeSocketAndOutputStream();
                        synchronized (syncStatus) {
                            QRomLog.d(TAG, "call back from the Write Thread");
                            mWriteThread = null;
                            NotifyMessage();
                        }
                        break;
                    }

                    try {
                        // For example, a 10-byte payload goes out as 1 + 4 + 10 = 15 bytes. Status
                        // 1 is reported after the flush and status 0 on any exception. An
                        // exception also pushes the over flag to the head, so the next take() ends
                        // the thread.
                        mOutputStream.write(type);
                        mOutputStream.write(ByteUtils.getBytes(length));
                        mOutputStream.write(array);
                        mOutputStream.flush();
                        sendResultStatus(serialID, 1);
                    } catch (Exception e) {
                        QRomLog.e(TAG, "send data fail:" + e.getMessage());
                        sendResultStatus(serialID, 0);
                        writeDataExceptionToExit();
                    }

                }
            }
        }

        /**
         * The output stream is closed first, and then the shared socket is closed under syncStatus
         * so that it is not closed twice alongside the reader.
         */
        private void closeSocketAndOutputStream() {
            if (mOutputStream != null) {
                try {
                    mOutputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                } finally {
                    mOutputStream = null;
                }
            }

            synchronized (syncStatus) {
                if (mBluetoothSocket != null) {
                    try {
                        mBluetoothSocket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                    mBluetoothSocket = null;
                }
            }
        }
    }



    /**
     * Built during field initialisation, so it is bound to the Looper of the thread that
     * constructs SlavePipe, and that thread must have one. It only receives results for the
     * handshake answer: status 1 sets the state to 2 and reports the remote device through
     * onDeviceConnected, and any other status is ignored.
     */
    private Handler mHandlerReceiver = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            SendResultStatus resultStatus = (SendResultStatus) msg.obj;
            if (resultStatus.getStatus() == 1) {
                mState = 2;  //需要设置为已连接的状态
                if (mConnectionManager != null && mBluetoothSocket != null) {
                    mConnectionManager.onDeviceConnected(mBluetoothSocket.getRemoteDevice(), SlavePipe.this);
                }
            }
            return false;
        }
    });
}
