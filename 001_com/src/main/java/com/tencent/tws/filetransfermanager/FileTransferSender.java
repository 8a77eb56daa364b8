/*
 * Streams a file to the connected Bluetooth peer one chunk at a time as an Android service,
 * waiting for an acknowledgement after each chunk. sendFile stores the request and starts a
 * DataSender, which is given the PipeHelperWriter built in init. Each write wraps the chunk with
 * the current request's metadata, frames it, sends it through PipeHelperFactory and arms a
 * 5-second SenderTimer. onProgressReceived removes the timer and asks the DataSender for the next
 * chunk, while a timeout, a failed send result or a lost connection reports an error through the
 * onSenderErrListener. The current request and DataSender are used by both callers and the handler
 * thread, with syncFlag as the lock.
 */
package com.tencent.tws.filetransfermanager;

import android.app.Service;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Binder;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.util.Log;

import com.tencent.tws.filetransfermanager.listener.FileTransferSenderAction;
import com.tencent.tws.filetransfermanager.listener.PipeHelperWriter;
import com.tencent.tws.filetransfermanager.listener.onSenderErrListener;
import com.tencent.tws.filetransfermanager.model.Contant;
import com.tencent.tws.filetransfermanager.model.FTSetupRequest;
import com.tencent.tws.filetransfermanager.model.FTStatus;
import com.tencent.tws.filetransfermanager.model.FileDataPackage;
import com.tencent.tws.pipe.SendResultStatus;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.util.BytesUtil;

import qrom.component.log.QRomLog;

public class FileTransferSender extends Service implements FileTransferSenderAction{

	private static final String TAG = "FileTransferSender";
	
	/**
	 * Milliseconds to wait for a chunk acknowledgement before SenderTimer fires; passed to
	 * postDelayed after every chunk is sent.
	 */
	private final long TIMEOUT = 5000;

	/**
	 * Request being sent: set by initDataSender, recycled and cleared by releaseDataSender. While
	 * it is null, write and both packing methods return without sending.
	 */
	FTSetupRequest mCurRequest;

	private DataSender mSender;

	private PipeHelperWriter mPipeHelperWriter;

	SenderEventHandler mEventHandler;

	private CommandManager mCommandManager;

	/**
	 * Zero-length array used only as a lock object around setting, reading and clearing
	 * mCurRequest and starting or cleaning up the DataSender.
	 */
	private final byte[] syncFlag = new byte[0];

	SenderTimer mSenderTimer;

	/**
	 * Peer fetched in init and fetched again by the writer for as long as it is still null.
	 */
	BluetoothDevice mConnectedDevice = null;
	
	private onSenderErrListener callBack;
	
	@Override
	public void onCreate() {
		super.onCreate();
		init();
	}
	
	public void setSenderErrListener(onSenderErrListener listener){
		callBack = listener;
	}

	/**
	 * Send statuses 0, 4 and 5 end the transfer: the sender and current request are released
	 * before the listener gets ERROR_CHANNEL_IO. Every other status is ignored here.
	 */
	protected void handleSendResult(SendResultStatus resultObj) {
		int status = resultObj.getStatus();
		switch (status) {
		case 0:
		case 4:
		case 5:
			QRomLog.e(FileTransferSender.TAG,
					"bluetooth unavailable, cancle transfer");
			releaseDataSender();
			if(callBack != null){
				callBack.onError(Contant.ERROR_CHANNEL_IO);
			}
			break;
		default:
			break;
		}
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		// Quitting the looper ends the HandlerThread started in init, so later send results and
		// pending timeouts are no longer handled.
		mEventHandler.getLooper().quit();
		mCommandManager.cleanUp();
	}

	/**
	 * Runs on the service's HandlerThread and receives pipe events: the result of each send and
	 * connection-loss notices.
	 */
	final class SenderEventHandler extends Handler {

		public SenderEventHandler(Looper looper) {
			super(looper);
		}

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case MessageConstant.MESSAGE_SEND: {
				SendResultStatus resultObj = (SendResultStatus) msg.obj;
				FileTransferSender.this.handleSendResult(resultObj);
			}
				break;
			// The listener is told first, then cancelSendingFile removes the timer and releases
			// the transfer.
			case MessageConstant.MESSAGE_CONNECT_LOST: {
				QRomLog.d(FileTransferSender.TAG, "connect lost.");
				if(callBack != null){
					callBack.onError(Contant.ERROR_CHANNEL_IO);
				}
				cancelSendingFile();
			}
				break;
			default:
				QRomLog.e(FileTransferSender.TAG, "unkown message type : "
						+ msg.what);
			}
		}
	}

	private final FileTransferSenderBinder mBinder = new FileTransferSenderBinder();

	public class FileTransferSenderBinder extends Binder {
		/**
		 * Package-private, so only code in this package can reach the service instance through the
		 * binder.
		 */
		FileTransferSender getService() {
			return FileTransferSender.this;
		}
	}

	@Override
	public IBinder onBind(Intent intent) {
		return mBinder;
	}

	private void init() {

		// Dedicated thread on which pipe results and the acknowledgement timer are handled.
		HandlerThread thrd = new HandlerThread("FileTransferSender");
		thrd.start();
		if (thrd.getLooper() != null) {
			mEventHandler = new SenderEventHandler(thrd.getLooper());
		}
		mCommandManager = new CommandManager(mEventHandler);
		mConnectedDevice = PipeHelperFactory.getInstance().getConnectedDevice();

		// Writer the DataSender sends through. It returns true only when a chunk was packaged for
		// the current request and handed to the pipe, and false when no request is set or it was
		// released meanwhile.
		mPipeHelperWriter = new PipeHelperWriter() {

			@Override
			public boolean write(byte[] data, int len) {
				if (mConnectedDevice == null) {
					mConnectedDevice = PipeHelperFactory.getInstance()
							.getConnectedDevice();
				}
				if (mCurRequest != null) {
					FileDataPackage pack = constructFileDataPackage(
							mCurRequest.getRequestId(), data, len);
					if (pack != null) {
						// Frames the serialized package with the chunk-data type header; the send
						// result is reported to mEventHandler together with the request id.
						PipeHelperFactory.getInstance().sendData(
								packData(
										Contant.TWM_FT_TYPE_FILE_CHUCK_DATA,
										pack.toByteArray()), mEventHandler,
								mCurRequest.getRequestId());
						// Arms the acknowledgement timeout. onProgressReceived or
						// cancelSendingFile removes it; otherwise handleRecvResponseTimeout runs
						// after 5 s.
						mEventHandler.postDelayed(mSenderTimer, TIMEOUT);
						return true;
					}
				}
				return false;
			}
		};

		mSenderTimer = new SenderTimer();
	}

	/**
	 * Prepends an 8-byte header: 4 bytes of type, then 4 bytes of payload length, both from
	 * BytesUtil.getBytes. For example, a 100-byte payload yields 108 bytes, with 100 encoded at
	 * offsets 4 to 7.
	 */
	protected byte[] packData(int packageType, byte[] data) {
		byte[] totalData = new byte[data.length + 8];
		int packageLen = data.length;
		byte[] total = totalData;
		System.arraycopy(BytesUtil.getBytes(packageType), 0, total, 0, 4);
		System.arraycopy(BytesUtil.getBytes(packageLen), 0, total, 4, 4);
		System.arraycopy(data, 0, total, 8, packageLen);
		return total;
	}

	protected void initDataSender(FTSetupRequest request, int offSet) {
		synchronized (syncFlag) {
			// The request is stored before sending starts so the writer can read it for the first
			// chunk. Holding syncFlag for the whole setup keeps releaseDataSender from running in
			// between.
			mCurRequest = request;
			// One DataSender is reused across transfers and reinitialised with the handler and
			// writer each time.
			if (mSender == null)
				mSender = new DataSender();

			mSender.init(mEventHandler, mPipeHelperWriter);
			// If prepareToSend fails, nothing is sent and the listener gets ERROR_FILE_IO, while
			// mCurRequest stays set.
			if (mSender.prepareToSend(request, offSet)) {
				mSender.startSending();
			} else {
				if(callBack != null){
					callBack.onError(Contant.ERROR_FILE_IO);
				}
			}
		}
	}

	protected void releaseDataSender() {
		synchronized (syncFlag) {
			if (mSender != null)
				mSender.cleanup();

			// Recycling and dropping the request makes later writes and packing calls see null and
			// stop.
			if (mCurRequest != null) {
				mCurRequest.recyle();
				mCurRequest = null;
			}
		}
	}

	protected FileDataPackage constructFileDataPackage(long requestId,
			byte[] data, int len) {
		String fileName = null;
		long fileTotalLenth;
		int transactionId;
		FileDataPackage tmp = null;
		// Request fields are read together under the lock, so they belong to one request even if a
		// cancel clears mCurRequest right afterwards.
		synchronized (syncFlag) {
			if (mCurRequest == null) {
				QRomLog.e(FileTransferSender.TAG,
						"current request has been cancled. abort packing file data package.");
				return null;
			}
			fileName = mCurRequest.getFileName();
			fileTotalLenth = mCurRequest.getFileSize();
			transactionId = mCurRequest.getTransactionId();
		}

		// Offset stays 0 when no DataSender exists yet; otherwise the sender's current offset goes
		// into the chunk status.
		int offSet = 0;
		if (mSender != null) {
			offSet = mSender.getOffset();
		}
		FTStatus status = new FTStatus(transactionId, fileName,
				fileTotalLenth, offSet, len);
		tmp = new FileDataPackage("file-chunk-data",
				requestId, status, BytesUtil.readBytes(data, 0, len));
		return tmp;
	}

	public byte[] getToSendBuffer(byte[] tempData, int len) {
		String fileName;
		long fileLen;
		int transactionId;
		synchronized (syncFlag) {
			if (mCurRequest == null) {
				QRomLog.e(FileTransferSender.TAG,
						"current request is null, abort packing.");
				return null;
			}
			fileName = mCurRequest.getFileName();
			fileLen = mCurRequest.getFileSize();
			transactionId = mCurRequest.getTransactionId();
		}

		int offSet = 0;
		if (mSender != null) {
			offSet = mSender.getOffset();
		}

		FTStatus status = new FTStatus(transactionId, fileName, fileLen,
				offSet, len);
		byte[] statusBuffer = status.toByteArray();
		// Layout: int 1, then totalLen, then the status length, then the status bytes, then the
		// data. totalLen counts everything after the first 8 bytes; for example, a 20-byte status
		// and 100 data bytes give a 132-byte array with totalLen 124.
		int totalLen = 4 + statusBuffer.length + len;
		byte[] start = new byte[12 + statusBuffer.length + len];
		byte[] totalLenBuffer = BytesUtil.getBytes(totalLen);
		System.arraycopy(BytesUtil.getBytes(1), 0, start, 0, 4);

		System.arraycopy(totalLenBuffer, 0, start, 4, 4);

		System.arraycopy(BytesUtil.getBytes(statusBuffer.length), 0, start, 8,
				4);
		System.arraycopy(status.toByteArray(), 0, start, 12, statusBuffer.length);
		System.arraycopy(tempData, 0, start, 12 + statusBuffer.length, len);
		return start;
	}

	/**
	 * Called when the peer acknowledges a chunk. The request id is only logged, not compared with
	 * the current one, and the timeout is removed before the next chunk is requested.
	 */
	@Override
	public void onProgressReceived(long requestId) {
		if (mCurRequest != null) {
			Log.d(TAG, "request = " + requestId + " curReqId =  "
					+ mCurRequest.getRequestId());
		}
		if (mSender != null) {
			mEventHandler.removeCallbacks(mSenderTimer);
			mSender.sendNextChuck();
		}
	}

	@Override
	public void cancelSendingFile() {
		// The timer is removed first so a pending timeout cannot report an error for a transfer
		// that is being released.
		mEventHandler.removeCallbacks(mSenderTimer);
		releaseDataSender();
	}

	public void sendFile(FTSetupRequest request, int offSet) {
		if (request != null) {
			initDataSender(request, offSet);
		}
	}

	public void cleanUp() {
		mEventHandler.removeCallbacks(mSenderTimer);
		releaseDataSender();
	}

	/**
	 * Only reports the error; the sender and request stay in place until cancelSendingFile or
	 * cleanUp releases them.
	 */
	public void handleRecvResponseTimeout() {
		QRomLog.e(TAG, "handleRecvResponseTimeout()");
		if(callBack != null){
			callBack.onError(Contant.ERROR_CHANNEL_IO);
		}
	}

	/**
	 * Posted after each chunk is sent; runs handleRecvResponseTimeout unless an acknowledgement or
	 * cancel removes it first.
	 */
	public class SenderTimer implements Runnable {

		@Override
		public void run() {
			handleRecvResponseTimeout();
		}

	}
}
