/*
 * Runs the client side of a Bluetooth RFCOMM link on three HandlerThreads. One thread creates and
 * connects the socket and then runs the blocking write loop, one runs the blocking read loop, and
 * one fires a 15-second connect timeout. After a successful connect, the write side sends a
 * private handshake request, and the pipe reaches state 2 only when the read loop sees the slave's
 * answer. Outgoing payloads are framed as a type, a 4-byte length and the data, queued in a deque,
 * and reported per serial id to the sender's Handler; incoming non-command frames go to every
 * registered receiver Handler. Shutdown is driven by an over-flag pack at the head of the queue,
 * and one disconnect is reported to the IConnectionManager once both loops have exited.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.ByteUtils;
import com.tencent.tws.pipe.utils.EnumCoseType;
import com.tencent.tws.pipe.utils.IConnectionManager;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.util.SeqGenerator;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;
import java.util.concurrent.BlockingDeque;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.LinkedBlockingDeque;

import org.apache.http.util.ByteArrayBuffer;

import qrom.component.log.QRomLog;

public class MasterPipe {

	/**
	 * Log tag, left null until setCommandPipe chooses the command or data suffix.
	 */
	private String TAG = null;
    /**
     * Lock shared by the connect, read and write threads for state changes, the loop-exit flags
     * and disconnect reporting.
     */
    private final byte[] syncStatus = new byte[0];
    private IConnectionManager mConnectionManager;

    private BluetoothSocket mSocket;
    /**
     * Outcome of the current connect attempt (SOCKET_CON_INIT, SOCKET_CON_SUC or
     * SOCKET_CON_TIMEOUT), shared with the timeout runnable under mSocketConLockObject.
     */
    private volatile int socketConState;
    
    private BluetoothDevice mBluetoothDevice;
    private OutputStream mOutputStream;
    private InputStream mInputStream;
	private HandlerThread mConnectAndWriteHandlerThread;  
    private Handler mConnectAndWriteWorkHandler;
    private HandlerThread mReadHandlerThread;
    private Handler mReadHandler;
    private HandlerThread mTimeoutHandlerThread;
    private Handler mTimeoutHandler;
    private SocketTimeOutRunable timeOutRunable;
    
    /**
     * Per serial id, the sender's Handler that gets exactly one SendResultStatus; the entry is
     * removed once that result goes out.
     */
    private ConcurrentHashMap<Long, WeakReference<Handler>> mWeakSendHandler;
    private UUID mUuid;
    /**
     * State as the code moves it: 0 after construction or a reported loss, 1 from startConnect, 2
     * after the slave's handshake answer, 3 while closing.
     */
    private int mState;
    /**
     * Makes notifyDisconnect report SOCKET_DISCONNECT at most once per connection;
     * handleSocketCreate clears it.
     */
    private boolean bHadSendDisconnectMsg = false;
    private EnumCoseType isActivieColse = EnumCoseType.INACTIVE;
    /**
     * Outgoing packs consumed by the write loop; ordinary packs go to the tail and the over flag
     * to the head.
     */
    private BlockingDeque<SendPipePack> mBlockingDeque;
    
    private Set<Handler> mReceiverHandlerSet = new HashSet<Handler>();
    private boolean mIsCommandPipe = false;
    
    
    /**
     * Both loop flags start true, so if one loop never started, the exit of the other is enough
     * for notifyDisconnect.
     */
    private boolean mIsWriteLoopExit = true;
    private boolean mIsReadLoopExit = true;
    
    /**
     * Scratch list reused by handlePrivateCommandOverFlag to collect packs still queued at
     * shutdown.
     */
    private ArrayList<SendPipePack> mSendPipePackArrayList = new ArrayList<SendPipePack>();
    
    /**
     * Checked by prepareSocketConnect; startConnect sets it to true before each connect.
     */
    private boolean mIsBound = false;
    
    private final int SOCKET_CON_INIT = 0;
    private final int SOCKET_CON_SUC = 1;
    private final int SOCKET_CON_TIMEOUT = 2;
    private final int MSG_CON_START_CONNECT = 1;
    private final int MSG_WRITE_INIT = 2;
    private final int MSG_WRITE_MASTER_SEND_REQ_TO_SLAVE = 3;
    private final int MSG_READ_INIT = 4;
    
    
    
    /**
     * Milliseconds before SocketTimeOutRunable gives up on a blocking connect.
     */
    private final int TIME_OUT = 15000;
    private final String TAG_CONNECT_AND_WRITE_HANDLER = "MasterPipe_ConncetAndWrite_Handler";
    private final String TAG_READ_HANDLER = "MasterPipe_Read_Handler";
    private final String TAG_TIMEOUT_HANDLER = "MasterPipe_Timeout_handler";
    
    private Object mSocketConLockObject = new Object();
    /**
     * Non-timeout connect failures since the last startConnect; past 5 the pipe gives up.
     */
    private int reconnectCount = 0;
    
    /**
     * Steers teardown: with INACTIVE the read side ends the link itself when its loop stops, and
     * with ACTIVE a connected command pipe sends the active close flag from closeConnect.
     */
    public synchronized void setCloseType(EnumCoseType e){
    	isActivieColse = e;
    }
    
    public synchronized EnumCoseType getCloseType(){
    	return isActivieColse ;
    }
    
    /**
     * Only a command pipe can send the active close flag in closeConnect.
     */
    public void setCommandPipe(boolean isCommand) {
		mIsCommandPipe = isCommand;
		if(mIsCommandPipe) {
			TAG = this.getClass().getName() + "_command";
		} else {
			TAG = this.getClass().getName() + "_Data";
		}
	}

	public synchronized void setBoundStatus(boolean isBound) {
    	mIsBound = isBound;
    }
    
    public synchronized boolean getBoundStatus() {
    	return mIsBound;
    }
    
    /**
     * Read work gets its own thread because startReadLoop blocks on the input stream until the
     * link fails.
     */
    private void initReadHandler() {
    	mReadHandlerThread = new HandlerThread(TAG_READ_HANDLER);
        mReadHandlerThread.start();
        mReadHandler = new Handler(mReadHandlerThread.getLooper(), new ReadCallback());
    }
    
    /**
     * The timeout runs on a separate thread so it can fire while the connect thread is blocked in
     * mSocket.connect().
     */
    private void initTimeoutHandler() {
    	mTimeoutHandlerThread = new HandlerThread(TAG_TIMEOUT_HANDLER);
    	mTimeoutHandlerThread.start();
    	mTimeoutHandler = new Handler(mTimeoutHandlerThread.getLooper());
    	timeOutRunable = new SocketTimeOutRunable();
    }
    
    /**
     * Connect and write share one thread: connect, output stream setup, handshake and write loop
     * run there in order, and the write loop holds the thread until it takes the over flag, so
     * later messages wait behind it.
     */
    private void initConnectAndWriteHandler() {
    	mConnectAndWriteHandlerThread = new HandlerThread(TAG_CONNECT_AND_WRITE_HANDLER);
    	mConnectAndWriteHandlerThread.start();        
        mConnectAndWriteWorkHandler = new Handler(mConnectAndWriteHandlerThread.getLooper(), new ConnectAndWriteCallback());   
    }
    
    /**
     * Starts all three HandlerThreads here, so the pipe is ready for startConnect once built.
     */
    public MasterPipe() {
    	synchronized (syncStatus) {
        	mState = 0;
        }
    	
        mWeakSendHandler =  new ConcurrentHashMap<Long, WeakReference<Handler>>();
        mBlockingDeque = new LinkedBlockingDeque<SendPipePack>();
        
        initConnectAndWriteHandler();
        initReadHandler();
        initTimeoutHandler();
    }
    
    public synchronized void setConnectionHandler(IConnectionManager handler) {
    	mConnectionManager = handler;
    }

    public synchronized BluetoothDevice getBluetoothDevice() {
    	return mBluetoothDevice;
    }
    
    private synchronized void setBluetoothDevice(BluetoothDevice device) {
    	mBluetoothDevice = device;
    }
    
    public synchronized void addMsgReceiverHandler(Handler handler) {
    	mReceiverHandlerSet.add(handler);
    }
    
    public synchronized void removeMsgReceiverHandler(Handler handler) {
    	mReceiverHandlerSet.remove(handler);
    }
    
    public synchronized void setUUID(UUID uuid) {
    	mUuid = uuid;
    }
    
    private synchronized UUID getUuid() {
    	return mUuid;
    }
    
    private synchronized void setState(int state) {
        mState = state;
        QRomLog.d(TAG, "setState, state = " + state);
    }
    
    public synchronized int getState() {
        return mState;
    }
    
    /**
     * Sends one MESSAGE_SEND with the status to the Handler registered for id, then drops the
     * registration; an id with no entry, or whose Handler was collected, gets nothing.
     */
    private void sendDataDetectCallback(long id, int status) {
    	if (mWeakSendHandler.containsKey(id)) {
	    	SendResultStatus sendResultStatus = new SendResultStatus();
	    	sendResultStatus.setId(id);
	    	sendResultStatus.setStatus(status);
	    	WeakReference<Handler> handlerWeakReference = mWeakSendHandler.get(id);
	    	if (handlerWeakReference != null) {
	    		Handler handler = handlerWeakReference.get();
	    		if (handler != null) {
					Message msg = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
					msg.obj = sendResultStatus;
					handler.sendMessage(msg);
				}
	    	}
	    	
			mWeakSendHandler.remove(id);
    	}
    	
    }
    
    /**
     * A payload of MAX_BUFFER_SIZE bytes or more is never queued, and its sender gets status 7 at
     * once. The pack length is the payload length, later written as the frame's length field. The
     * deque has no set capacity, so put does not wait for room in practice, and the interrupt
     * branches only log.
     */
    private void composeData(byte[] type, byte[] out, long serialId) {
    	int length = out.length;
    	
    	if (length >= BluetoothConstantUtils.MAX_BUFFER_SIZE) {
    		sendDataDetectCallback(serialId, 7);
    	} else {
	    	SendPipePack pack = new SendPipePack();
	    	pack.setType(type);	    	
	    	pack.setId(serialId);
	    	pack.setLength(length);
	        pack.setData(out);
	        
	        // the over flag goes to the head of the queue so the write loop stops first
	        if (Arrays.equals(out, BluetoothConstantUtils.OVER_FLAG)) {
	        	try {
	        		mBlockingDeque.putFirst(pack);
	        		QRomLog.d(TAG, "mBlockingDeque put the data: " + mBlockingDeque.size());
		        } catch (InterruptedException e) {
		            e.printStackTrace();
		        }
	        } else {
		        try {
		        	mBlockingDeque.put(pack);
		        	QRomLog.d(TAG, "current blockingqueue size = " + mBlockingDeque.size());
		        } catch (InterruptedException e) {
		            e.printStackTrace();
		        }
	        }
    	}
    	
    }
    
    /**
     * Registers the handler before queuing so the result has a target even if the write loop sends
     * at once. Reusing an id that is still pending replaces the earlier Handler, and the first
     * result removes the entry, so that id gets one result only. A null reference makes
     * ConcurrentHashMap.put throw NullPointerException.
     */
    public void writeBuffer(WeakReference<Handler> handler, byte[] out, long serialId) {
    	mWeakSendHandler.put(serialId, handler); 
    	composeData(BluetoothConstantUtils.NORMALDATA_TYPE, out, serialId);
    }
    
    /**
     * Queues an internal pack of the given type without registering any result Handler.
     */
    private void writeExtenderBuffer(byte[] type, byte[] out, long serialId) {
    	composeData(type, out, serialId);
    }
    
    /**
     * Only MSG_READ_INIT is handled; returning false lets the Handler's own empty handleMessage
     * run too.
     */
    private class ReadCallback implements Handler.Callback {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what) {
	    	 	case MSG_READ_INIT:
	    	 		handleReadDataInit();
	    	 		break;
			}
			return false;
		}
    };
    
    /**
     * Dispatches the connect, write-setup and handshake steps posted to
     * mConnectAndWriteWorkHandler.
     */
    private class ConnectAndWriteCallback implements Handler.Callback {
		
		@Override
		public boolean handleMessage(Message msg) {
			switch(msg.what) {
				case MSG_CON_START_CONNECT:
					handleSocketCreate(msg);
					break;
				case MSG_WRITE_INIT:
					handleWriteDataInit();
					break;
				case MSG_WRITE_MASTER_SEND_REQ_TO_SLAVE:
					handleMasterSendReqToSlave();
					break;
			}
			return false;
		}
	};
    

    
    /**
     * Runs on the read thread after a successful connect; if getInputStream fails it returns
     * without starting the loop, leaving mIsReadLoopExit true.
     */
    private void handleReadDataInit() {
    	try {
			mInputStream = mSocket.getInputStream();
		} catch (IOException e) {
			QRomLog.e(TAG, "handleReadDataInit, mSocket.getInputStream() fail : " + e.getMessage());
			return;
		}
        	
    	// Header buffers are allocated once and reused for every frame.
    	byte[] dataLengthBytes = new byte[4];
        byte[] type = new byte[1];
        int nOffset = 0;
        
        startReadLoop(dataLengthBytes, type, nOffset);
    }
    
	/**
	 * Reads frames until an exception or an oversized length, then always ends in
	 * handleReadLoopStop. A private-command frame whose body equals SLAVE_SendAnsTo_MASTER
	 * completes the handshake, other private-command frames are skipped, and any other type goes
	 * to the receivers. Closing the socket from another thread makes the blocking read throw,
	 * which is how the write side ends this loop.
	 */
	private void startReadLoop(byte[] dataLengthBytes, byte[] type, int nOffset) {
		mIsReadLoopExit = false;
		while (true) {
			if (mInputStream == null) {
				QRomLog.e(TAG, "startReadLoop, mInputStream is null, break");
				break;
			}
			
			try {
				readType(type);
				readDataLength(dataLengthBytes);
				int dataLength = ByteUtils.getInt(dataLengthBytes);
				QRomLog.d(TAG, "dataLength : " + dataLength);
				if (dataLength <= BluetoothConstantUtils.MAX_BUFFER_SIZE) {
					// nOffset is an int passed by value, so it stays 0 and every body is read from
					// the start of a fresh buffer.
					ByteArrayBuffer byteBuffer =  readLoop(mInputStream, nOffset, dataLength);
					if (Arrays.equals(BluetoothConstantUtils.PRIVATECOMMAND_TYPE, type)) {
						// buffer() returns the whole backing array sized to dataLength, so the
						// body must match the constant in both length and content.
						if (!Arrays.equals(BluetoothConstantUtils.SLAVE_SendAnsTo_MASTER, byteBuffer.buffer())) {
							QRomLog.d(TAG, "this is private command type, but not SLAVE_SendAnsTo_MASTER, continue");
							continue;
						}
						
						notifyDeviceConnected();
					} else {
						sendCallBack(byteBuffer);
					}
				} else {
					QRomLog.e(TAG, "startReadLoop, dataLength > max size, break");
					break;
				}
			} catch (Exception e) {
				QRomLog.e(TAG, "startReadLoop, Exception : " + e.getMessage());
				break;
			}
			
		}
		
		QRomLog.d(TAG, "startReadLoop exit, set mIsReadLoopExit true");
		
		handleReadLoopStop();
	}
	
	/**
	 * With close type INACTIVE the read side ends the link itself: state 3, input stream and
	 * socket closed, and the write loop told to stop. Otherwise it only marks its own exit. In
	 * both cases notifyDisconnect reports only if the write loop has already exited.
	 */
	private void handleReadLoopStop() {
		synchronized (syncStatus) {
			if (getCloseType() == EnumCoseType.INACTIVE) {
				mState = 3;
				closeInputStreamAndSocket();
				sendFlagToExitWriteDataLoop();
			}
			
			QRomLog.d(TAG, "handleReadLoopStop, notifyDisconnect()");
			mIsReadLoopExit = true;
			notifyDisconnect();
		}
	}
	
	/**
	 * Both loops call this with syncStatus held. Example: the write loop exits first and sets its
	 * flag, so nothing is sent; the read loop then exits, both flags are true, SOCKET_DISCONNECT
	 * goes out, and bHadSendDisconnectMsg blocks any later call.
	 */
	private void notifyDisconnect() {
		QRomLog.d(TAG, "notifyDisconnect, mIsWriteLoopExit = " + mIsWriteLoopExit + ", mIsReadLoopExit = " + mIsReadLoopExit);
		if (bHadSendDisconnectMsg) {
    		QRomLog.d(TAG, "notifyDisconnect, had send disconnect msg, ignore");
    	} else if (mIsWriteLoopExit && mIsReadLoopExit) {
    		sendConnectLost(BluetoothConstantUtils.SOCKET_DISCONNECT);
    		bHadSendDisconnectMsg = true;
    	}
		
	}

	private void closeInputStreamAndSocket() {
		QRomLog.d(TAG, "closeInputStreamAndSocket, close the InputStream....");
		closeInputStream();
		QRomLog.d(TAG, "closeInputStreamAndSocket, close the mSocket....");
		closeSocket();
	}
	
	/**
	 * The field is cleared in finally, so a second call, or a call after a failed close, only
	 * logs.
	 */
	public void closeInputStream() {
		if (mInputStream == null) {
			QRomLog.d(TAG, "closeInputStream, mInputStream is null, ignore");
		} else {
	        try {
	        	mInputStream.close();
			} catch (IOException e) {
				e.printStackTrace();
			} finally {
				mInputStream = null;
			}
		}
	}
	
    /**
     * Reached only from the read loop on the slave's handshake answer; marks state 2 and hands the
     * remote device and this pipe to the manager.
     */
    private void notifyDeviceConnected() {
    	synchronized (syncStatus) {
    		mState = 2;
        	if (mConnectionManager != null) {
        	    mConnectionManager.onDeviceConnected(mSocket.getRemoteDevice(), this);
        	}
		}
	}
	
	/**
	 * Each receiver gets its own ReceiverPack, but all packs share the frame's byte array and the
	 * device saved by handleSocketCreate.
	 */
	private void  sendCallBack(ByteArrayBuffer byteBuffer) {
		QRomLog.d(TAG, "sendCallBack");
		Iterator<Handler> iterator = mReceiverHandlerSet.iterator();  
		while(iterator.hasNext()){  
			Handler handler = iterator.next();	
			if (handler != null) {
				ReceiverPack nPack = new ReceiverPack();
				nPack.setArray(byteBuffer.buffer());
				nPack.setDevice(mBluetoothDevice);
				handler.obtainMessage(MessageConstant.MESSAGE_RECEIVER, -1, -1, nPack).sendToTarget();
			}
		}  
	}
	
	/**
	 * Loops until exactly dataLength bytes are in, because one read may return fewer. Example:
	 * dataLength 10 with reads of 6 and then 4 ends with nOffset at 10. A dataLength of 0 skips
	 * the loop and returns an empty buffer.
	 */
	private ByteArrayBuffer readLoop(InputStream inputStream, int nOffset,int dataLength) throws Exception {
		ByteArrayBuffer oArrayBuffer = new ByteArrayBuffer(dataLength);
		int mReceivedSize = 0;			 
		while(nOffset < dataLength ){	
			mReceivedSize = inputStream.read(oArrayBuffer.buffer(), nOffset, dataLength - nOffset);

			nOffset += mReceivedSize;
		}
		
		return oArrayBuffer;	
	}
	
	/**
	 * Blocks until one type byte arrives; a zero-byte read is logged and retried, and end of
	 * stream becomes an IOException that ends the read loop.
	 */
	private void readType(byte[] type) throws IOException {
		int typeSize = 0;
		while (true){
        	typeSize = mInputStream.read(type, 0, 1);
    		if (typeSize >= 1) {
				break;
    		}
    		if (typeSize < 0) {
    			throw new IOException("readType, end of stream");
    		}
    		
			QRomLog.e(TAG, "ReadThread, typeSize is < 0, continue");
    	}
	}
	
	/**
	 * Fills all four length bytes, looping over short reads.
	 */
	private void readDataLength(byte[] dataLengthBytes) throws IOException{
		int nOffset = 0;
		do {
			int mReceivedSize = mInputStream.read(dataLengthBytes, nOffset, 4 - nOffset);
			nOffset += mReceivedSize;
			QRomLog.d(TAG, "readDataLength, nOffset = " + nOffset);
		} while (nOffset != 4);
	}
	
    /**
     * Runs on the connect/write thread after connect; if the output stream cannot be obtained, the
     * handshake and write loop never start. On success the handshake step is posted 200 ms later
     * on this same thread.
     */
    private void handleWriteDataInit() {
    	if (mSocket == null) {
    		QRomLog.e(TAG, "handleWriteDataInit, mSocket is null");
    		return;
    	}
    	
    	try {
			mOutputStream = mSocket.getOutputStream();
		} catch (IOException e) {			
			QRomLog.e(TAG, "handleWriteDataInit, mSocket.getOutputStream() exception : " + e.getMessage());
			return;
		}
    	
    	mConnectAndWriteWorkHandler.sendEmptyMessageDelayed(MSG_WRITE_MASTER_SEND_REQ_TO_SLAVE, 200);
    }
    
    /**
     * The request goes to the tail of the deque with id -1, so no send result is reported for it.
     * The call then occupies this thread with the write loop.
     */
    private void handleMasterSendReqToSlave() {
    	writeExtenderBuffer(BluetoothConstantUtils.PRIVATECOMMAND_TYPE, BluetoothConstantUtils.MASTER_SendReqTo_SLAVE, -1L);	
		startWriteLoop();
	}
    
    /**
     * Takes packs one at a time and writes them; a null from an interrupted take is skipped. The
     * loop ends only on a private-command over flag. It then fails the pending packs, closes the
     * output stream and socket, and marks its exit under syncStatus before calling
     * notifyDisconnect.
     */
    private void startWriteLoop() {
    	mIsWriteLoopExit = false;
    	while (true) {
    		SendPipePack sendData = getSendPipePack();
    		if (sendData != null) {
    			QRomLog.d(TAG, "startWriteLoop(), get the sendData");
    			byte[] type = sendData.getType();
    			byte[] data = sendData.getData();
    			long serialID = sendData.getId();
    			int length = sendData.getLength();
    			
    			if (Arrays.equals(type, BluetoothConstantUtils.PRIVATECOMMAND_TYPE) && Arrays.equals(data, BluetoothConstantUtils.OVER_FLAG)){
    				QRomLog.d(TAG, "startWriteLoop(), this is private command : over flag");
    				handlePrivateCommandOverFlag();
    				
    				synchronized (syncStatus) {
    					QRomLog.d(TAG, "startWriteLoop() exit, set mIsWriteLoopExit to ture, notifyDisconnect()");
    					mIsWriteLoopExit = true;
    					notifyDisconnect();
    				}
    				
    				break;
    			}
    			
    			QRomLog.d(TAG, "startWriteLoop(), sendDataToRemoteAndRspResult");
    			sendDataToRemoteAndRspResult(type, data, serialID, length);
    		}
    	}
    }
    
    /**
     * Writes one frame (type bytes, 4-byte length from ByteUtils.getBytes, payload) and reports
     * status 1 after flush. Any exception reports status 0 and queues the over flag at the head.
     * The write loop then stops on its next take and closes the socket, which in turn ends the
     * read loop.
     */
    public void sendDataToRemoteAndRspResult(byte[] type, byte[] data, long serialID, int length) {
    	try {
    		mOutputStream.write(type);
    		
    		mOutputStream.write(ByteUtils.getBytes(length));
    		mOutputStream.write(data);
    		
    		mOutputStream.flush();
			QRomLog.d(TAG, "sendDataToRemoteAndRspResult, send successfully");
			sendResultStatus(serialID, 1);
		} catch (Exception e) {
			QRomLog.e(TAG, "sendDataToRemoteAndRspResult, send data fail : " + e.getMessage());	
			sendResultStatus(serialID, 0);
			synchronized (syncStatus) {
				sendFlagToExitWriteDataLoop();
			}
		}
    }
    
    /**
     * Packs still queued behind the over flag are not written; each sender gets status 6, then the
     * output stream and socket are closed.
     */
    private void handlePrivateCommandOverFlag() {
    	if (!mBlockingDeque.isEmpty()) {
    		QRomLog.d(TAG, "handlePrivateCommandOverFlag(), mBlockingDeque is not empty");
    		if(!mSendPipePackArrayList.isEmpty()) {
				mSendPipePackArrayList.clear();
			}
    		
    		mBlockingDeque.drainTo(mSendPipePackArrayList);
    		mBlockingDeque.clear();
    		
    		for(SendPipePack pack : mSendPipePackArrayList) {
				sendResultStatus(pack.getId(), 6);
			}
    	}
    	
    	QRomLog.d(TAG, "handlePrivateCommandOverFlag(), to closeSocketAndOutputStream");
    	closeSocketAndOutputStream();
    }
	
	/**
	 * Holds syncStatus so this does not interleave with the read side closing the same socket in
	 * handleReadLoopStop.
	 */
	private void closeSocketAndOutputStream() {
		synchronized (syncStatus) {
			QRomLog.d(TAG, "closeSocketAndOutputStream(), close outputstream...");
			closeOutputStream();
			
			QRomLog.d(TAG, "closeSocketAndOutputStream(), close socket...");
			closeSocket();
		}
	}
	
	/**
	 * The field is cleared in finally, so repeated calls only log.
	 */
	public void closeOutputStream() {
		if (mOutputStream == null) {
			QRomLog.d(TAG, "closeOutputStream(), mOutputStream is null, ignore");
		} else {
	   		try {
	   			mOutputStream.close();
			} catch (IOException e) {
				QRomLog.d(TAG, "closeOutputStream(), IOException : " + e.getMessage());
			} finally {
				mOutputStream = null;
			}
		}
	}
    
    /**
     * Same delivery as sendDataDetectCallback: one MESSAGE_SEND per registered id, then the entry
     * is dropped. Internal packs use id -1 and report nothing unless a caller registered -1.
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
				Message msg = handler.obtainMessage(MessageConstant.MESSAGE_SEND);
				msg.obj = sendResultStatus;
				handler.sendMessage(msg);
			}
		}
    	
		mWeakSendHandler.remove(id);
    	}
    }
    
    /**
     * Blocks until a pack is available; returns null if the thread is interrupted.
     */
    private SendPipePack getSendPipePack() {
    	SendPipePack sendPipePack = null;
		try {
			sendPipePack = mBlockingDeque.take();
		} catch (InterruptedException e) {
			QRomLog.e(TAG, "getSendPipePack(), getSendPipePack fail : " + e.getMessage());
		}
        return  sendPipePack;
	}
    
    /**
     * Skips connecting when state is already 2; if the device is not marked bound, it abandons the
     * attempt through stopSocketConnecting.
     */
    private void prepareSocketConnect() {
    	if (mState == 2) {
    		QRomLog.d(TAG, "prepareSocketConnect(), state connected, ignore");
    		return;
		}
    	
		if (!getBoundStatus()) {
			QRomLog.d(TAG, "prepareSocketConnect(), device is not bonded, stop socket connect");
			stopSocketConnecting();
		} else {
			startSocketConnect();
		}
    }
    
    /**
     * Races the blocking connect against SocketTimeOutRunable; whichever first moves
     * socketConState off SOCKET_CON_INIT decides the outcome. Example: if connect returns after 4
     * s, the state becomes SUC and the timeout is removed. If 15 s pass first, the runnable sets
     * TIMEOUT and closes the socket, connect throws, and the failure is reported as a timeout.
     */
    private void startSocketConnect() {
		
    	synchronized (mSocketConLockObject) {
    		socketConState = SOCKET_CON_INIT;
    	}
		mTimeoutHandler.postDelayed(timeOutRunable, TIME_OUT);
		
		try {
			QRomLog.d(TAG, "startSocketConnect(), mSocket.connect()");
			mSocket.connect();
			
			synchronized (mSocketConLockObject) {
				if (socketConState == SOCKET_CON_INIT) {
	    			socketConState = SOCKET_CON_SUC;
	    			QRomLog.d(TAG, "startSocketConnect(), mSocket.connect() success!");
	    		}
			}
			
			mTimeoutHandler.removeCallbacks(timeOutRunable);
			// Connect returned, but the timeout had already claimed the attempt, so the read and
			// write sides are not started.
			if (socketConState != SOCKET_CON_SUC) {
				QRomLog.d(TAG, "startSocketConnect(), socketConState is not success");
				return;
			}
			
			
			
		} catch (IOException e) {
			QRomLog.e(TAG, "startSocketConnect(), connect failure : " + e.getMessage());
			mTimeoutHandler.removeCallbacks(timeOutRunable);
			// The state read here tells a failure caused by the timeout from an ordinary one.
			handleSocketConnectException(socketConState);
			return;
		}
		
		initReadAndWrite();
	}
    
    /**
     * Starts both sides on their own threads; the two messages run independently, so their
     * relative order is not fixed.
     */
    private void initReadAndWrite() {
    	mConnectAndWriteWorkHandler.sendEmptyMessage(MSG_WRITE_INIT);
		mReadHandler.sendEmptyMessage(MSG_READ_INIT);
    }

	/**
	 * A timeout is reported at once, with no retry. Other failures retry after 1000 ms: counts 1
	 * to 5 retry, and the sixth failure closes the socket and reports SOCKET_RECONNECT_OVERTIME,
	 * so one startConnect leads to at most six attempts.
	 */
	private void handleSocketConnectException(int socketConState) {
    	
    	if (socketConState == SOCKET_CON_TIMEOUT) {
    		QRomLog.d(TAG, "handleSocketConnectException(), socket connect timeout, dont to reconnect and sendConnectLost() reason is timeout");
    		synchronized (syncStatus) {
        		sendConnectLost(BluetoothConstantUtils.SOCKET_CONNECT_TIME_OUT);
			}
    	} else {
    		reconnectCount ++;
    		QRomLog.d(TAG, "handleSocketConnectException(), reconnectCount = " + reconnectCount);
    		if (reconnectCount > 5) {
        		QRomLog.d(TAG, "handleSocketConnectException(), reconnectCount exceed max count");
        		synchronized (syncStatus) {
        			closeSocket();
            		sendConnectLost(BluetoothConstantUtils.SOCKET_RECONNECT_OVERTIME);
				}
        	} else {
        		reconnect();
        	}
    	}
	}

	/**
	 * Posts the connect step again for the saved device; the socket was not closed on this path,
	 * so createSocket keeps the existing mSocket.
	 */
	private void reconnect() {
		Message msg = Message.obtain(mConnectAndWriteWorkHandler, MSG_CON_START_CONNECT, mBluetoothDevice);
        mConnectAndWriteWorkHandler.sendMessageDelayed(msg, 1000);
		
	}

	/**
	 * Closes the socket, returns to state 0, and tells the manager through recvEnd rather than
	 * onConnectLost.
	 */
	private void stopSocketConnecting() {
		synchronized (syncStatus) {
			closeSocket();
			mState = 0;
			
			if (mConnectionManager != null) {
				mConnectionManager.recvEnd(this);
			}
		}
	}

	/**
	 * Nulls mSocket in finally, so later calls do nothing and the next handleSocketCreate builds a
	 * new socket.
	 */
	private void closeSocket() {
		if (mSocket == null) {
			QRomLog.d(TAG, "closeSocket(), mSocket is null, ignore");
		} else {
			try {
				mSocket.close();
			} catch (IOException e) {
				QRomLog.e(TAG, "closeSocket(), mSocket.close() fail : " + e.getMessage());
			} finally {
				QRomLog.d(TAG, "closeSocket(), set mSocket to null");
				mSocket = null;
			}
		}
	}

	/**
	 * Runs on the connect/write thread for the first attempt and for each retry.
	 */
	private void handleSocketCreate(Message msg) {
		BluetoothDevice device = (BluetoothDevice)msg.obj;
		setBluetoothDevice(device);
		
		//reset the disconnect flag
		bHadSendDisconnectMsg = false;
		
		if (!createSocket(device)) {
			QRomLog.d(TAG, "handleSocketCreate(), createSocket fail");
			return;
		}
		
		prepareSocketConnect();
	}
    
    /**
     * Keeps an existing socket; otherwise creates an RFCOMM socket for the stored UUID. On failure
     * it reports SOCKET_CREATE_FAIL, which also resets state to 0, and returns false.
     */
    private boolean createSocket(BluetoothDevice device) {
    	boolean bCreateSuc = true;
    	if (mSocket != null) {
    		QRomLog.d(TAG, "createSocket(), mSocket != null");
    		return bCreateSuc;
		}
    	
    	try {
    		QRomLog.d(TAG, "createSocket(), mSocket is null, to createRfcommSocketToServiceRecord");
    		mSocket =  device.createRfcommSocketToServiceRecord(getUuid());
    	} catch (IOException e) {
    		QRomLog.e(TAG, "createSocket(), createRfcommSocketToServiceRecord fail : " + e.getMessage() + ", sendConnectLost reason is socket create fail");
    		synchronized (syncStatus) {
    			sendConnectLost(BluetoothConstantUtils.SOCKET_CREATE_FAIL);
    			bCreateSuc = false;
    		}
		}
		
		return bCreateSuc;
	}
    
    /**
     * Resets state to 0 so startConnect can run again, then informs the manager; every caller
     * holds syncStatus.
     */
    private void sendConnectLost(int reason) {
    	mState = 0;
    	if (mConnectionManager != null) {
    	    mConnectionManager.onConnectLost(this, reason);
    	}
    }
    
    /**
     * Queues the over flag only while the write loop is running; once the loop has exited, nothing
     * is queued.
     */
    private void sendFlagToExitWriteDataLoop() {

    	if (!mIsWriteLoopExit) {
    		QRomLog.d(TAG, "sendFlagToExitWriteDataLoop(), sendOverDataToQueue");
    		sendOverDataToQueue();
    	}
	}
    
    private void sendOverDataToQueue() {
    	QRomLog.d(TAG, "send the over flag..............");
    	composeData(BluetoothConstantUtils.PRIVATECOMMAND_TYPE, BluetoothConstantUtils.OVER_FLAG, -1);
	}
    
	private void stopConnect() {
    	QRomLog.d(TAG, "stopConnect(), sendFlagToExitWriteDataLoop()");
		sendFlagToExitWriteDataLoop();	
		
	}
    
    /**
     * Starts only from state 0; any other state returns at once. It marks the device bound, resets
     * the retry count and drops packs left from an earlier connection before posting the connect
     * step.
     */
    public void startConnect(BluetoothDevice device) {
    	QRomLog.d(TAG, "start to create the connect : " + mState);

        synchronized (syncStatus) {
        	QRomLog.d(TAG, "enter to modify the state");
        	if (mState != 0) {
        		QRomLog.d(TAG, "startConnect, mState is : " + mState + ", return it");
        		return;
        	} 
            mState = 1;	
		}
        
        setBoundStatus(true);
        reconnectCount = 0;
        mBlockingDeque.clear();
        
        Message msg = Message.obtain(mConnectAndWriteWorkHandler, MSG_CON_START_CONNECT, device);
        msg.sendToTarget();
    }
    
    public void closeConnect() {
        synchronized (syncStatus) {
        	
        	// Only a connecting or connected pipe is closed, and only the write loop is signalled.
        	// The read loop ends when the write side closes the socket. While connecting, the over
        	// flag is queued even before the write loop runs, so the loop takes it first and the
        	// connect ends as lost instead of connected.
        	if (mState == 3 || mState == 0) {
        		QRomLog.d(TAG, "closeConnect(), mState = " + mState + ", ignore");
        		return;
        	}
        	int nCurState = mState;
        	mState = 3;
        	// A connected command pipe with close type ACTIVE queues the active close flag before
        	// the write loop is told to stop.
        	if (nCurState == 2 && mIsCommandPipe) {
        		if (getCloseType() == EnumCoseType.ACTIVE) {
        			QRomLog.d(TAG, "closeConnect(), send the active close flag to remote device");
        			sendActiveCloseFlag();
        		}
        	}
        	
        	if (nCurState == 1) {
        		sendOverDataToQueue();
        	} else {
        		stopConnect();
        	}
        }
    }
    
    /**
     * Calls genSeq and discards its value, then queues the active close flag as a private command
     * with id -1.
     */
    private void sendActiveCloseFlag() {
		SeqGenerator.getInstance().genSeq();
		composeData(BluetoothConstantUtils.PRIVATECOMMAND_TYPE, BluetoothConstantUtils.ACTIVE_CLOSE_FLAG, -1L);
		
	}
    
    
    /**
     * Does nothing if the connect already finished. Otherwise it marks the attempt timed out and
     * closes the socket so the blocked connect throws.
     */
    private class SocketTimeOutRunable implements Runnable {

		@Override
		public void run() {
			synchronized (mSocketConLockObject) {
				if (socketConState != SOCKET_CON_INIT) {
					QRomLog.d(TAG + "_SocketTimeOutRunable", "socketConState is not init state, ignore");
					return;
				}
				
				socketConState = SOCKET_CON_TIMEOUT;
			}
			
			QRomLog.d(TAG + "_SocketTimeOutRunable", "socket connect timeout, close socket!");
			closeSocket();
		}
    	
    }
}
