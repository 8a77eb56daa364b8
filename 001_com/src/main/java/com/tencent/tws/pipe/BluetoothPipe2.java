/*
 * Serves one Bluetooth RFCOMM connection and moves framed packets over it. connect() starts
 * AcceptThread, which listens under the set service name and UUID, accepts one client, closes the
 * listener and starts WriteThread and ReadThread on the shared socket. Outgoing packets enter
 * sendQueue through dispatchPacket. The writer frames each one as type, 4-byte length and payload,
 * then reports a result code to the handler registered for its packet id. The reader parses the
 * same frames, answers handshakes and forwards data to the added handlers. Shutdown runs through
 * an end-flag packet pushed to the queue's front, and whichever thread clears its field last,
 * under lock, resets the state and posts NotifyTask.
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
import com.tencent.tws.pipe.utils.EnumCoseType;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.pipe.utils.PipeCallback;
import com.tencent.tws.pipe.utils.PipeConstants;
import com.tencent.tws.provider.CommonUtils;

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

public class BluetoothPipe2 {
    /**
     * Cleared by the accept thread on every way its run() ends, and connect() starts a new one
     * only when this is null.
     */
    private AcceptThread acceptThread;
    private UUID uuid;
    private String logTag = null;
    /**
     * Guards the state changes in connect and disconnect, socket closing, writeClosed, and the
     * last-thread-out check that decides when NotifyTask is posted.
     */
    private final byte[] lock = new byte[0];
    private BluetoothAdapter adapter = null;
    /**
     * Read by ReadThread when its loop ends: only INACTIVE makes the reader close the socket and
     * stop the writer itself.
     */
    private EnumCoseType state = EnumCoseType.INACTIVE;
    /**
     * Every handler here receives each data frame as MESSAGE_RECEIVER; being a set, adding the
     * same handler twice still delivers once.
     */
    private Set<Handler> handlers = new HashSet();
    /**
     * Maps a packet id to the handler awaiting its SendResult, and an entry is removed once a
     * result is sent. Control packets use id -1, so the handshake response reports to the pipe's
     * own handler.
     */
    private ConcurrentHashMap<Long, WeakReference<Handler>> replyHandlers = null;
    /**
     * A deque so the end flag can be put at the front. Created without a capacity, so put() blocks
     * only if Integer.MAX_VALUE packets are waiting.
     */
    private BlockingDeque<SendPacket> sendQueue = null;
    private ReadThread readThread = null;
    private WriteThread writeThread = null;
    /**
     * Set once a reader teardown or a write failure has queued the end flag, so those paths send
     * it at most once per WriteThread; the WriteThread constructor resets it.
     */
    private boolean writeClosed = false;
    private String serviceName = null;
    private ExecutorService executor = null;
    /**
     * Scratch list the writer drains the queue into at shutdown, so each leftover packet can get
     * result code 6.
     */
    private ArrayList<SendPacket> pendingPackets = new ArrayList<>();
    PipeCallback listener;
    BluetoothSocket socket = null;
    /**
     * A Handler built without a Looper binds to the constructing thread's Looper, so the pipe must
     * be created on a thread that has one; MessageCallback receives the handshake response result.
     */
    private Handler handler = new Handler(new MessageCallback(this));
    /**
     * 0 lets connect() proceed and is restored when the pipe is fully down. connect() sets 1,
     * MessageCallback sets 2 after the handshake response is written, and disconnect() or the
     * reader's teardown sets 3. It is volatile because the accept loop reads it without the lock.
     */
    volatile int connectionState = 0;

    /**
     * The single-thread executor runs NotifyTask callbacks one at a time, off the worker threads.
     */
    public BluetoothPipe2() {
        this.adapter = BluetoothAdapter.getDefaultAdapter();
        this.replyHandlers = new ConcurrentHashMap<>();
        this.sendQueue = new LinkedBlockingDeque();
        this.executor = Executors.newSingleThreadExecutor();
    }

    public final synchronized void setState(EnumCoseType enumCoseType) {
        this.state = enumCoseType;
    }

    public final synchronized EnumCoseType getState() {
        return this.state;
    }

    /**
     * Sets the tag for every log line of this pipe; until it is called, logTag stays null.
     */
    public final void initLogTag(boolean isCommand) {
        if (isCommand) {
            this.logTag = getClass().getName() + "_command";
        } else {
            this.logTag = getClass().getName() + "_Data";
        }
    }

    public final synchronized void setListener(PipeCallback pipeCallback) {
        this.listener = pipeCallback;
    }

    public final synchronized BluetoothDevice getDevice() {
        return null;
    }

    public final synchronized void addHandler(Handler handler) {
        this.handlers.add(handler);
    }

    public final synchronized void setUuid(UUID uuid) {
        this.uuid = uuid;
    }

    public final synchronized void setServiceName(String str) {
        this.serviceName = str;
    }

    /**
     * Returns the pipe to state 0 so a later connect() will start again; the accept thread uses it
     * when listening fails.
     */
    public final synchronized void resetState(int i) {
        this.connectionState = 0;
    }

    /**
     * Queues one outgoing frame for WriteThread. A payload of MAX_BUFFER_SIZE bytes or more is
     * never queued: the registered handler, if any, gets result code 7 and its entry is dropped;
     * otherwise the packet is discarded. An interrupt while putting drops the packet with no
     * result.
     */
    private void dispatchPacket(byte[] type, byte[] payload, long packetId) {
        if (payload.length >= BluetoothConstantUtils.MAX_BUFFER_SIZE) {
            // Payload too large: report result code 7 to the waiting handler instead of queueing
            if (this.replyHandlers.containsKey(Long.valueOf(packetId))) {
                SendResult sendResult = new SendResult();
                sendResult.setMsgId(packetId);
                sendResult.setResultCode(7);
                WeakReference<Handler> weakReference = this.replyHandlers.get(Long.valueOf(packetId));
                if (weakReference != null) {
                    Handler handler = weakReference.get();
                    if (handler != null) {
                        Message message = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                        message.obj = sendResult;
                        handler.sendMessage(message);
                    }
                }
                this.replyHandlers.remove(Long.valueOf(packetId));
                return;
            }
            return;
        }
        SendPacket sendPacket = new SendPacket();
        sendPacket.type = type;
        sendPacket.packetId = packetId;
        // The writer sends payloadLength as the frame's length field, so it has to equal the
        // number of bytes in subType.
        sendPacket.payloadLength = payload.length;
        sendPacket.subType = payload;
        // The end flag jumps the queue so the writer shuts down promptly
        if (Arrays.equals(payload, PipeConstants.END_FLAG)) {
            try {
                this.sendQueue.putFirst(sendPacket);
                QRomLog.d(this.logTag, "mBlockingDeque put the data: " + this.sendQueue.size());
                return;
            } catch (InterruptedException e) {
                e.printStackTrace();
                return;
            }
        }
        try {
            this.sendQueue.put(sendPacket);
        } catch (InterruptedException e) {
            e.printStackTrace();
        }
    }

    /**
     * The reply handler is registered before queuing, so the writer finds it when it reports. A
     * later send that reuses the same packetId replaces the earlier handler.
     */
    public final void sendCommand(WeakReference<Handler> weakReference, byte[] data, long packetId) {
        this.replyHandlers.put(Long.valueOf(packetId), weakReference);
        dispatchPacket(PipeConstants.TYPE_DATA, data, packetId);
    }

    // Reads the native file descriptor behind the socket via reflection, -1 if unavailable
    private static int getSocketFd(BluetoothSocket bluetoothSocket) {
        try {
            // Looks up the mSocket field of BluetoothSocket and then the descriptor field of its
            // FileDescriptor. Any missing field or access error lands in the catch.
            Field socketField = bluetoothSocket.getClass().getDeclaredField("mSocket");
            socketField.setAccessible(true);
            if (socketField != null) {
                LocalSocket localSocket = (LocalSocket) socketField.get(bluetoothSocket);
                if (localSocket != null) {
                    FileDescriptor fileDescriptor = localSocket.getFileDescriptor();
                    Field descriptorField = fileDescriptor.getClass().getDeclaredField("descriptor");
                    descriptorField.setAccessible(true);
                    return ((Integer) descriptorField.get(fileDescriptor)).intValue();
                }
                return -1;
            }
            return -1;
        } catch (Exception e) {
            e.printStackTrace();
            return -1;
        }
    }

    /**
     * Because the end flag goes to the front of sendQueue, packets still queued behind it are
     * failed with code 6 instead of written.
     */
    private void sendEndFlag() {
        dispatchPacket(PipeConstants.TYPE_CONTROL, PipeConstants.END_FLAG, -1L);
    }

    /**
     * Only a call in state 0 proceeds. The check and the move to 1 happen under lock, so two
     * concurrent calls cannot both start listening. If acceptThread is still set, no new listener
     * is started.
     */
    public final void connect() {
        QRomLog.d(this.logTag, "start to create the connect.");
        synchronized (this.lock) {
            if (this.connectionState != 0) {
                return;
            }
            this.connectionState = 1;
        }
        if (this.acceptThread == null) {
            this.acceptThread = new AcceptThread();
            this.acceptThread.start();
        }
    }

    /**
     * Acts only in states 1 and 2, then marks 3 so repeat calls do nothing. Closing the server
     * socket makes a blocked accept() throw. The end flag makes the writer close the socket, and
     * closing the reader's streams makes its blocked read throw. Each thread then clears its own
     * field, and the last one posts NotifyTask.
     */
    public final void disconnect() {
        synchronized (this.lock) {
            if (this.connectionState != 3 && this.connectionState != 0) {
                int i = this.connectionState;
                this.connectionState = 3;
                QRomLog.d(this.logTag, "stopConnect");
                if (this.acceptThread != null) {
                    try {
                        this.acceptThread.closeServer();
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                if (this.writeThread != null) {
                    sendEndFlag();
                }
                if (this.readThread != null) {
                    this.readThread.closeStreams();
                }
            }
        }
    }

    /**
     * Listens for one incoming RFCOMM connection, retries failed accepts, and hands the socket to
     * new reader and writer threads.
     */
    final class AcceptThread extends Thread {
        /**
         * Accept failures since this thread started; the fifth one ends the thread.
         */
        private int failCount;
        private BluetoothServerSocket serverSocket;

        private AcceptThread() {
            this.failCount = 0;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public final void run() {
            QRomLog.d(BluetoothPipe2.this.logTag, "closeSocket create start..............");
            setName("set the pipe slaveRecv");
            try {
                if (this.serverSocket == null) {
                    this.serverSocket = BluetoothPipe2.this.adapter.listenUsingRfcommWithServiceRecord(BluetoothPipe2.this.serviceName, BluetoothPipe2.this.uuid);
                }
                QRomLog.d(BluetoothPipe2.this.logTag, "create the listenUsingRfcommWithServiceRecord Socket success");
            } catch (Exception e) {
                // A failure to create the listener reports SOCKET_CREATE_FAIL, returns to state 0
                // and clears acceptThread, so a later connect() can start over.
                QRomLog.e(BluetoothPipe2.this.logTag, "create listenUsingRfcommWithServiceRecord Socket Failure:" + e.getMessage());
                if (BluetoothPipe2.this.listener != null) {
                    BluetoothPipe2.this.listener.onErrorCode(BluetoothPipe2.this, BluetoothConstantUtils.SOCKET_CREATE_FAIL);
                }
                BluetoothPipe2.this.resetState(0);
                BluetoothPipe2.this.acceptThread = null;
                return;
            }
            while (true) {
                // While the state is not 2 the thread accepts a client. Reaching 2 here skips
                // accepting and goes straight to starting threads on the current socket.
                if (BluetoothPipe2.this.connectionState != 2) {
                    try {
                        QRomLog.d(BluetoothPipe2.this.logTag, "start create the accept socket");
                        BluetoothPipe2.this.socket = this.serverSocket.accept();
                        if (Build.VERSION.SDK_INT > 18) {
                            // The descriptor is only logged, and only above API 18.
                            QRomLog.d(BluetoothPipe2.this.logTag, "open the current id:" + BluetoothPipe2.getSocketFd(BluetoothPipe2.this.socket));
                        }
                    } catch (Exception e) {
                        QRomLog.e(BluetoothPipe2.this.logTag, "build accept Socket failed:" + e.getMessage());
                        if (this.serverSocket != null) {
                            // Retry once a second, give up after five failures
                            int i = this.failCount + 1;
                            this.failCount = i;
                            // Example: the first four failures each sleep one second and retry.
                            // The fifth closes the listener, returns to state 0 and reports
                            // SOCKET_RECONNECT_OVERTIME.
                            if (i == 5) {
                                try {
                                    this.serverSocket.close();
                                } catch (IOException closeError) {
                                    closeError.printStackTrace();
                                }
                                this.serverSocket = null;
                                BluetoothPipe2.this.acceptThread = null;
                                BluetoothPipe2.this.resetState(0);
                                if (BluetoothPipe2.this.listener != null) {
                                    BluetoothPipe2.this.listener.onErrorCode(BluetoothPipe2.this, BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME);
                                }
                                break;
                            } else {
                                try {
                                    TimeUnit.SECONDS.sleep(1L);
                                } catch (InterruptedException interrupted) {
                                    interrupted.printStackTrace();
                                }
                                continue;
                            }
                        } else {
                            // Server socket was closed by disconnect()
                            synchronized (BluetoothPipe2.this.lock) {
                                BluetoothPipe2.this.connectionState = 0;
                                BluetoothPipe2.this.acceptThread = null;
                                QRomLog.e(BluetoothPipe2.this.logTag, "start the Notify...");
                                // Only once the accept, read and write thread fields are all null
                                // is NotifyTask posted, so the listener hears SOCKET_DISCONNECT
                                // only after all of them are gone.
                                if (BluetoothPipe2.this.writeThread == null && BluetoothPipe2.this.readThread == null && BluetoothPipe2.this.acceptThread == null) {
                                    QRomLog.e(BluetoothPipe2.this.logTag, "Actually send back message to the high level");
                                    BluetoothPipe2.this.connectionState = 0;
                                    BluetoothPipe2.this.executor.submit(new NotifyTask(BluetoothPipe2.this));
                                }
                            }
                            break;
                        }
                    }
                    // A null socket from accept() counts as no client, and the loop listens again.
                    if (BluetoothPipe2.this.socket == null) {
                        continue;
                    }
                    try {
                        // The listener is closed after the first client, so this pipe serves one
                        // connection at a time. If closing fails, the thread ends and the state
                        // returns to 0 without starting the reader and writer.
                        if (this.serverSocket != null) {
                            this.serverSocket.close();
                            this.serverSocket = null;
                        }
                    } catch (IOException e) {
                        e.printStackTrace();
                        closeServer();
                        BluetoothPipe2.this.acceptThread = null;
                        BluetoothPipe2.this.resetState(0);
                        break;
                    }
                }
                BluetoothSocket socket = BluetoothPipe2.this.socket;
                QRomLog.d(BluetoothPipe2.this.logTag, "the thread has connected........");
                // Existing reader or writer threads are kept. New ones share the socket field: the
                // WriteThread constructor clears writeClosed, and ReadThread takes the remote
                // device that tags received data.
                if (BluetoothPipe2.this.writeThread == null) {
                    BluetoothPipe2.this.writeThread = BluetoothPipe2.this.new WriteThread();
                    BluetoothPipe2.this.writeThread.start();
                }
                if (BluetoothPipe2.this.readThread == null) {
                    BluetoothPipe2.this.readThread = BluetoothPipe2.this.new ReadThread(socket.getRemoteDevice());
                    BluetoothPipe2.this.readThread.start();
                }
                BluetoothPipe2.this.acceptThread = null;
                break;
            }
        }

        /**
         * Closing the listener makes a blocked accept() throw. Setting the field to null is what
         * tells that catch that disconnect() ended the accept, not a transient failure.
         */
        private void closeServer() {
            if (this.serverSocket != null) {
                try {
                    this.serverSocket.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.serverSocket = null;
            }
        }
    }

    /**
     * Reads frames from the socket until the stream fails or a frame is too long, then tears down
     * and clears its field.
     */
    public final class ReadThread extends Thread {
        private BluetoothDevice device;
        private InputStream inputStream = null;

        /**
         * If getInputStream fails, inputStream stays null and run() goes straight to teardown.
         */
        public ReadThread(BluetoothDevice bluetoothDevice) {
            this.device = bluetoothDevice;
            try {
                this.inputStream = BluetoothPipe2.this.socket.getInputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Reads until offset reaches length, filling the buffer's backing array in place. For
         * example, length 10 read as 6 and then 4 bytes ends at offset 10. The ByteArrayBuffer's
         * own length stays 0, so callers use buffer(), the backing array of exactly length bytes.
         */
        private static ByteArrayBuffer readFully(InputStream inputStream, int offset, int length) throws IOException {
            ByteArrayBuffer byteArrayBuffer = new ByteArrayBuffer(length);
            while (offset < length) {
                offset += inputStream.read(byteArrayBuffer.buffer(), offset, length - offset);
            }
            return byteArrayBuffer;
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public final void run() {
            // Each frame: one type byte, a 4-byte length, then the payload
            byte[] lengthBytes = new byte[4];
            byte[] typeBytes = new byte[1];
            while (true) {
                try {
                    if (this.inputStream == null) {
                        QRomLog.d(BluetoothPipe2.this.logTag, "the mInputStream  is over........");
                        break;
                    }
                    try {
                        // A read that returns 0 or less is logged and retried until a type byte
                        // arrives.
                        while (this.inputStream.read(typeBytes, 0, 1) <= 0) {
                            QRomLog.e(BluetoothPipe2.this.logTag, "ReadThread, typeSize is < 0, continue");
                        }
                        int offset = 0;
                        // A stream read may return fewer than the four length bytes asked for, so
                        // offset adds up each partial read until exactly four are in.
                        do {
                            offset += this.inputStream.read(lengthBytes, offset, 4 - offset);
                            QRomLog.d(BluetoothPipe2.this.logTag, "readDataLength, nOffset = " + offset);
                        } while (offset != 4);
                        int length = CommonUtils.bytesToInt(lengthBytes);
                        // A decoded length above MAX_BUFFER_SIZE ends the read loop, and with it
                        // the connection.
                        if (length > BluetoothConstantUtils.MAX_BUFFER_SIZE) {
                            QRomLog.e(BluetoothPipe2.this.logTag, "busy data");
                            break;
                        }
                        ByteArrayBuffer buffer;
                        try {
                            buffer = readFully(this.inputStream, 0, length);
                        } catch (Exception e) {
                            QRomLog.e(BluetoothPipe2.this.logTag, "read data exception:" + e.getMessage());
                            break;
                        }
                        if (buffer == null) {
                            continue;
                        }
                        // Control frames are matched by their whole payload. A disconnect request
                        // notifies the listener. A handshake request registers the pipe's own
                        // handler under id -1 and queues the handshake response, whose successful
                        // write lets MessageCallback mark the pipe connected. Other control
                        // payloads are ignored, and any other type goes to the data handlers.
                        if (Arrays.equals(PipeConstants.TYPE_CONTROL, typeBytes)) {
                            if (Arrays.equals(PipeConstants.DISCONNECT_REQUEST, buffer.buffer())) {
                                if (BluetoothPipe2.this.listener != null) {
                                    BluetoothPipe2.this.listener.onDisconnected();
                                }
                            } else if (Arrays.equals(PipeConstants.HANDSHAKE_REQUEST, buffer.buffer())) {
                                BluetoothPipe2.this.replyHandlers.put(-1L, new WeakReference<>(BluetoothPipe2.this.handler));
                                BluetoothPipe2.this.dispatchPacket(PipeConstants.TYPE_CONTROL, PipeConstants.HANDSHAKE_RESPONSE, -1L);
                            }
                        } else {
                            dispatchToHandlers(buffer);
                        }
                    } catch (Exception e) {
                        QRomLog.e(BluetoothPipe2.this.logTag, "IOException message 11111:" + e.getMessage());
                        break;
                    }
                } catch (Exception e) {
                    QRomLog.e(BluetoothPipe2.this.logTag, "IOException from the socket:" + e.getMessage());
                    break;
                }
            }
            // Only in the INACTIVE state does the reader set state 3, close the socket itself and
            // queue the end flag, once per writer via writeClosed, so the writer shuts down too.
            if (BluetoothPipe2.this.getState() == EnumCoseType.INACTIVE) {
                QRomLog.d(BluetoothPipe2.this.logTag, "the start to inactive Disconnect");
                BluetoothPipe2.this.connectionState = 3;
                closeStreams();
                synchronized (BluetoothPipe2.this.lock) {
                    QRomLog.d(BluetoothPipe2.this.logTag, "start close the Write pipe A...");
                    if (!BluetoothPipe2.this.writeClosed) {
                        BluetoothPipe2.this.writeClosed = true;
                        QRomLog.d(BluetoothPipe2.this.logTag, "start close the Write pipe B...");
                        BluetoothPipe2.this.sendEndFlag();
                    }
                }
            }
            // The reader always clears its own field here. If the writer and acceptor are already
            // gone, the pipe returns to state 0 and NotifyTask reports SOCKET_DISCONNECT.
            synchronized (BluetoothPipe2.this.lock) {
                QRomLog.d(BluetoothPipe2.this.logTag, "call back from the Read Thread");
                BluetoothPipe2 bluetoothPipe2 = BluetoothPipe2.this;
                bluetoothPipe2.readThread = null;
                QRomLog.e(bluetoothPipe2.logTag, "start the Notify...");
                if (BluetoothPipe2.this.writeThread == null && BluetoothPipe2.this.readThread == null && BluetoothPipe2.this.acceptThread == null) {
                    QRomLog.e(BluetoothPipe2.this.logTag, "Actually send back message to the high level");
                    BluetoothPipe2.this.connectionState = 0;
                    BluetoothPipe2.this.executor.submit(new NotifyTask(BluetoothPipe2.this));
                }
            }
        }

        /**
         * Called from disconnect() on another thread as well as from run(). Closing the socket
         * makes a blocked read in run() throw, which ends the loop. The socket is closed and
         * nulled under lock because the writer closes the same socket.
         */
        private void closeStreams() {
            if (this.inputStream != null) {
                try {
                    this.inputStream.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
                this.inputStream = null;
            }
            synchronized (BluetoothPipe2.this.lock) {
                if (BluetoothPipe2.this.socket != null) {
                    try {
                        BluetoothPipe2.this.socket.close();
                    } catch (IOException e) {
                        e.printStackTrace();
                    } finally {
                        BluetoothPipe2.this.socket = null;
                    }
                }
            }
        }

        /**
         * Nothing is delivered when the remote device is null. Each handler gets its own
         * ReceivedData, with what set to MESSAGE_RECEIVER and both args -1.
         */
        private void dispatchToHandlers(ByteArrayBuffer byteArrayBuffer) {
            if (this.device == null) {
                return;
            }
            Iterator it = BluetoothPipe2.this.handlers.iterator();
            while (it.hasNext()) {
                Handler handler = (Handler) it.next();
                if (handler != null) {
                    ReceivedData receivedData = new ReceivedData();
                    receivedData.setData(byteArrayBuffer.buffer());
                    receivedData.setDevice(this.device);
                    handler.obtainMessage(MessageConstant.MESSAGE_RECEIVER, -1, -1, receivedData).sendToTarget();
                }
            }
        }
    }

    /**
     * The only consumer of sendQueue. It writes each packet as a frame and reports the outcome,
     * until an end-flag control packet tells it to fail the rest, close the socket and clear its
     * field.
     */
    public final class WriteThread extends Thread {
        private OutputStream outputStream = null;

        public WriteThread() {
            synchronized (BluetoothPipe2.this.lock) {
                BluetoothPipe2.this.writeClosed = false;
            }
            try {
                this.outputStream = BluetoothPipe2.this.socket.getOutputStream();
            } catch (IOException e) {
                e.printStackTrace();
            }
        }

        /**
         * Delivers a SendResult as MESSAGE_SEND to the handler waiting on packetId, then removes
         * the entry, so each registration gets at most one result. Codes set in this class: 1
         * written, 0 write failed, 6 dropped at shutdown, 7 too large. An unregistered id or a
         * collected handler means nothing is sent.
         */
        private void notifyResult(long packetId, int resultCode) {
            if (BluetoothPipe2.this.replyHandlers.containsKey(Long.valueOf(packetId))) {
                SendResult sendResult = new SendResult();
                sendResult.setMsgId(packetId);
                sendResult.setResultCode(resultCode);
                WeakReference weakReference = (WeakReference) BluetoothPipe2.this.replyHandlers.get(Long.valueOf(packetId));
                if (weakReference != null) {
                    Handler handler = (Handler) weakReference.get();
                    if (handler != null) {
                        Message message = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
                        message.obj = sendResult;
                        handler.sendMessage(message);
                    }
                }
                BluetoothPipe2.this.replyHandlers.remove(Long.valueOf(packetId));
            }
        }

        @Override // java.lang.Thread, java.lang.Runnable
        public final void run() {
            // Packets queued before this writer started are discarded without any result message.
            if (!BluetoothPipe2.this.sendQueue.isEmpty()) {
                BluetoothPipe2.this.sendQueue.clear();
            }
            while (true) {
                SendPacket packet = null;
                try {
                    // take() blocks until a packet arrives. An interrupt leaves packet null, and
                    // the loop waits again.
                    packet = BluetoothPipe2.this.sendQueue.take();
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
                if (packet != null) {
                    byte[] type = packet.type;
                    byte[] payload = packet.subType;
                    long packetId = packet.packetId;
                    int length = packet.payloadLength;
                    // The end flag is recognised by both its control type and its payload, so a
                    // data packet with the same bytes is written normally.
                    if (Arrays.equals(type, PipeConstants.TYPE_CONTROL) && Arrays.equals(payload, PipeConstants.END_FLAG)) {
                        QRomLog.d(BluetoothPipe2.this.logTag, "over the flag");
                        // Fail every packet still queued behind the end flag with result code 6
                        if (!BluetoothPipe2.this.sendQueue.isEmpty()) {
                            QRomLog.d(BluetoothPipe2.this.logTag, "ok");
                            if (!BluetoothPipe2.this.pendingPackets.isEmpty()) {
                                BluetoothPipe2.this.pendingPackets.clear();
                            }
                            // drainTo moves everything queued at this moment into pendingPackets,
                            // and each of those then gets code 6.
                            BluetoothPipe2.this.sendQueue.drainTo(BluetoothPipe2.this.pendingPackets);
                            BluetoothPipe2.this.sendQueue.clear();
                            Iterator it = BluetoothPipe2.this.pendingPackets.iterator();
                            while (it.hasNext()) {
                                notifyResult(((SendPacket) it.next()).packetId, 6);
                            }
                        }
                        QRomLog.d(BluetoothPipe2.this.logTag, "ok22222");
                        // Closing the output stream and then the shared socket also makes the
                        // reader's blocked read throw, so the reader ends too.
                        if (this.outputStream != null) {
                            try {
                                this.outputStream.close();
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                this.outputStream = null;
                            }
                        }
                        synchronized (BluetoothPipe2.this.lock) {
                            if (BluetoothPipe2.this.socket != null) {
                                try {
                                    BluetoothPipe2.this.socket.close();
                                } catch (IOException e) {
                                    e.printStackTrace();
                                }
                                BluetoothPipe2.this.socket = null;
                            }
                        }
                        // After this the writer exits; a new WriteThread is created only by a
                        // later accept.
                        synchronized (BluetoothPipe2.this.lock) {
                            QRomLog.d(BluetoothPipe2.this.logTag, "call back from the Write Thread");
                            BluetoothPipe2 bluetoothPipe2 = BluetoothPipe2.this;
                            bluetoothPipe2.writeThread = null;
                            QRomLog.e(bluetoothPipe2.logTag, "start the Notify...");
                            if (BluetoothPipe2.this.writeThread == null && BluetoothPipe2.this.readThread == null && BluetoothPipe2.this.acceptThread == null) {
                                QRomLog.e(BluetoothPipe2.this.logTag, "Actually send back message to the high level");
                                BluetoothPipe2.this.connectionState = 0;
                                BluetoothPipe2.this.executor.submit(new NotifyTask(BluetoothPipe2.this));
                            }
                        }
                        return;
                    }
                    try {
                        // The reader expects a one-byte type, then the four length bytes from
                        // CommonUtils.intToBytes, then the payload. flush() runs before the
                        // success result. Example: a 10-byte data payload goes out as type, length
                        // 10 and ten payload bytes, then code 1 goes to its handler.
                        this.outputStream.write(type);
                        this.outputStream.write(CommonUtils.intToBytes(length));
                        this.outputStream.write(payload);
                        this.outputStream.flush();
                        notifyResult(packetId, 1);
                    } catch (Exception e) {
                        QRomLog.e(BluetoothPipe2.this.logTag, "send data fail:" + e.getMessage());
                        // A failed write reports 0 for that packet and queues the end flag once.
                        // The writer then fails the remaining packets with 6 and shuts down.
                        notifyResult(packetId, 0);
                        synchronized (BluetoothPipe2.this.lock) {
                            QRomLog.d(BluetoothPipe2.this.logTag, "start close the Write pipe A...");
                            if (!BluetoothPipe2.this.writeClosed) {
                                BluetoothPipe2.this.writeClosed = true;
                                QRomLog.d(BluetoothPipe2.this.logTag, "start close the Write pipe B...");
                                BluetoothPipe2.this.sendEndFlag();
                            }
                        }
                    }
                }
            }
        }
    }
}
