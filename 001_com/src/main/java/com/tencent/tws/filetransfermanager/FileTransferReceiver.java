/*
 * Bound Android service that receives file data and transfer events from the pipe layer. onCreate
 * starts a HandlerThread running EventHandler and registers that handler with PipeHelperFactory as
 * the observer for large data. EventHandler turns message codes into DataReceivedListener
 * callbacks. prepareToReceive creates one DataReceiver on first use and reuses it afterwards; that
 * receiver handles incoming chunks under the syncFlag lock and reports through the same handler.
 * onDestroy quits the handler's looper and then cleans up the receiver.
 */
package com.tencent.tws.filetransfermanager;

import android.app.Service;
import android.content.Intent;
import android.os.Binder;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;

import com.tencent.tws.filetransfermanager.listener.DataReceivedListener;
import com.tencent.tws.filetransfermanager.model.FTSetupRequest;
import com.tencent.tws.pipe.ReceiverPack;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.pipe.utils.MessageConstant;

import java.io.File;

import qrom.component.log.QRomLog;

public class FileTransferReceiver extends Service {
    private final String TAG = "FileTransferReceiver";
    /**
     * A zero-length array used only as a lock, so that preparing, feeding chunks and cleanup never
     * touch mDataReceiver at the same time.
     */
    private final byte[] syncFlag = new byte[0];
    private DataReceiver mDataReceiver;
    private DataReceivedListener cmdListener;

    private final FileTransferReceiverBinder mBinder = new FileTransferReceiverBinder();

    /**
     * Lets in-process clients that bind to the service get the service instance; getService is
     * visible only within this package.
     */
    public class FileTransferReceiverBinder extends Binder {
        FileTransferReceiver getService() {
            return FileTransferReceiver.this;
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();
        init();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        
        if (mEventHandler != null) {
            if (mEventHandler.getLooper() != null)
                mEventHandler.getLooper().quit();
        }

        cleanUp();
    }

    @Override
    public IBinder onBind(Intent intent) {
        return mBinder;
    }

    public void setOnCmdBufferReceivedListener(DataReceivedListener listener) {
        cmdListener = listener;
    }

    private void init() {
        QRomLog.d(TAG, "==================> FileTransferReceiver init() =================>");

        HandlerThread handlerThread = new HandlerThread("FileTransferReceiver");
        handlerThread.start();
        // If no looper is available, mEventHandler stays null, and null is what gets registered
        // and later passed to the DataReceiver.
        if (handlerThread.getLooper() != null)
            mEventHandler = new EventHandler(handlerThread.getLooper());

        PipeHelperFactory.getInstance().registerMsgBigDataObserver(mEventHandler);

    }

    public void cleanUp() {
        synchronized (syncFlag) {
            if (mDataReceiver != null)
                mDataReceiver.cleanup();
        }
    }

    public void prepareToReceive(FTSetupRequest fRequest, File fileToReceive) {
        synchronized (syncFlag) {
            // The receiver is reused for every transfer, and init reloads it with the new request
            // each time.
            if (mDataReceiver == null) {
                mDataReceiver = new DataReceiver();
            }
            mDataReceiver.init(mEventHandler, fRequest);
            mDataReceiver.prepareToReceive(fileToReceive);
        }
    }

    public void onFileDataReceived(byte[] buffer) {
        synchronized (syncFlag) {
            // Null or empty buffers are dropped, as are chunks that arrive before the first
            // prepareToReceive.
            if (mDataReceiver != null && buffer != null && buffer.length > 0) {
                mDataReceiver.handleChunk(buffer);
            }
        }
    }

    EventHandler mEventHandler;

    class EventHandler extends Handler {
        public EventHandler(Looper looper) {
            super(looper);
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            Bundle bundle = msg.getData();
            // Read for every message code; a missing key yields 0.
            long requestId = bundle.getLong("request_id");
            switch (msg.what) {
                // data received
                case MessageConstant.MESSAGE_RECEIVER:

                    ReceiverPack dataPack = (ReceiverPack) msg.obj;
                    if (dataPack != null) {
                        byte[] data = dataPack.getArray();
                        // Until setOnCmdBufferReceivedListener has been called, received data and
                        // every event below are dropped.
                        if (data.length > 0 && cmdListener != null)
                            cmdListener.onDataReceived(data);
                    } else {
                        QRomLog.e(TAG, "receive nothing");
                    }
                    break;

                // transfer completed
                case 15:
                    if (cmdListener != null) {
                        // A missing path arrives as an empty string rather than null.
                        String dstPath = msg.getData().getString("file_path", "");
                        if (cmdListener != null)
                            cmdListener.onTransferCompleted(requestId, dstPath);
                    }

                    break;
                // progress update
                case 16:
                    if (cmdListener != null) {
                        long progress = bundle.getLong("progress");
                        String fileName = bundle.getString("file_name");
                        if (cmdListener != null)
                            cmdListener.onProgressUpdate(requestId, fileName, progress);
                    }
                    break;

                // transfer error
                case 17:
                    // The error type comes in arg1, not in the bundle.
                    int errType = msg.arg1;
                    if (cmdListener != null)
                        cmdListener.onRecvErr(requestId,errType);
                    break;
            }
        }
    }
}
