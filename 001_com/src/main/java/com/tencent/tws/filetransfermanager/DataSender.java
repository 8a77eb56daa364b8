/*
 * Reads a source file from a chosen byte offset in pieces of up to PACKET_LENGTH bytes and hands
 * each piece to a PipeHelperWriter. prepareToSend must run first: it stores the request, starts a
 * HandlerThread and opens and seeks the file. startSending then sends the first chunk on the
 * caller's thread, and each sendNextChuck posts one more chunk to the handler thread.
 * mTotalReadBytes is compared with the request's file size to detect completion, which closes the
 * file. cleanup, or a chunk call after completion or cancel, quits the handler's looper.
 */
package com.tencent.tws.filetransfermanager;

import android.content.Context;
import android.net.Uri;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.Log;

import com.tencent.tws.filetransfermanager.listener.PipeHelperWriter;
import com.tencent.tws.filetransfermanager.model.FTSetupRequest;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;

import qrom.component.log.QRomLog;

public class DataSender {
    private static final String TAG = "DataSender";

    private static final int CHUNK_LENGTH = 0x00018000;
    /**
     * 0x00018000 is 98304 bytes, the size of mSendBuffer and the most bytes a single chunk reads
     * and writes.
     */
    private static final int PACKET_LENGTH = 0x00018000;


    private RandomAccessFile raf;
    private byte[] mSendBuffer;
    private FTSetupRequest mFileRequest;
    private int mTotalReadBytes;
    private FileTransferSender.SenderEventHandler mEventHandler;
    /**
     * Both counters are static, so they are shared by every DataSender: count grows on each posted
     * chunk run and is reset when a sender is constructed or initialised, and fileCount goes up
     * when a file is opened and down when it is closed.
     */
    private static int count = 0;
    private static int fileCount = 0;
    HandlerThread handlerThread;
    private Handler mDataHandler;
    private PipeHelperWriter mDataWriter;
    
    private Runnable mSendChunkTask;

    private boolean mCancelTransfer;
    private boolean mIsComplete;

    /**
     * Leaves the buffer, task, writer and event handler null, so init must supply them before a
     * chunk is sent.
     */
    public DataSender() {

    }

    public DataSender(Context context, FileTransferSender.SenderEventHandler eventHandler,
                      PipeHelperWriter channelWriter) {
        Log.e(TAG, "PACKET_LENGTH = " + PACKET_LENGTH);
        mSendBuffer = new byte[PACKET_LENGTH];
        count = 0;
        // Posted by sendNextChuck and run on the handler thread, so chunks after the first are
        // read and written off the caller's thread.
        mSendChunkTask = new Runnable() {
            @Override
            public void run() {
                count++;
                sendChunk();
            }
        };
        mCancelTransfer = false;
        mIsComplete = false;
        mEventHandler = eventHandler;
        mDataWriter = channelWriter;
    }

    public void init(FileTransferSender.SenderEventHandler eventHandler,
                     PipeHelperWriter channelWriter) {
        Log.e(TAG, "PACKET_LENGTH = " + PACKET_LENGTH);
        mSendBuffer = new byte[PACKET_LENGTH];
        count = 0;
        mSendChunkTask = new Runnable() {
            @Override
            public void run() {
                count++;
                sendChunk();
            }
        };

        mCancelTransfer = false;
        mIsComplete = false;
        mEventHandler = eventHandler;
        mDataWriter = channelWriter;
    }

    private void closeRaf() {
        try {
            if (raf != null) {
                raf.close();
                fileCount--;
            }
        } catch (IOException e) {
            // A close failure is reported to the sender's event handler as message code 2. The
            // finally block still nulls raf, so a later close does not touch the failed file
            // again.
            Message message = mEventHandler.obtainMessage(2);
            mEventHandler.sendMessage(message);
        } finally {
            raf = null;
        }
        Log.d(TAG, "closeOutStream() Done ");
    }

    protected boolean prepareStream(String imagePath, int offset) {
        // Open the source file
        Uri sourceUri = Uri.parse(mFileRequest.getSrcFilePath());
        // A bare path with no scheme is wrapped as a file: URI so that it takes the same branch as
        // an explicit file URI.
        if (sourceUri.getScheme() == null) {
            sourceUri = Uri.fromFile(new File(sourceUri.toString()));
        }

        // For any other scheme no file is opened, yet the method still returns true.
        if ("content".equalsIgnoreCase(sourceUri.getScheme())
                || "file".equalsIgnoreCase(sourceUri.getScheme())) {
            try {
                raf = new RandomAccessFile(sourceUri.getPath(), "r");
                // Reading starts at offset. mTotalReadBytes counts from offset.
                raf.seek(offset);
                mTotalReadBytes = offset;
                fileCount++;
            } catch (FileNotFoundException e) {
                e.printStackTrace();
                QRomLog.e(TAG, "FileNotFoundException:" + e);
                return false;
            } catch (IOException e) {
                e.printStackTrace();
                QRomLog.e(TAG, "IOException:" + e);
                return false;
            }
        }

        return true;
    }

    private void sendChunk() {
        if (raf == null && mFileRequest == null) {
            QRomLog.e(TAG, "input stream or mFileRequest is null, invalid params");
            return;
        }

        long fileSize = mFileRequest.getFileSize();

        // After completion or cancel, the next chunk call sends nothing and quits the looper,
        // which ends this sender's handler thread.
        if (mIsComplete || mCancelTransfer) {
            QRomLog.d(TAG, "already completed sending or canceld");
            mDataHandler.removeCallbacksAndMessages(mSendChunkTask);
            mDataHandler.getLooper().quit();
            return;
        }

        // readed stays 0 if no file is open or the read throws, so the writer is then called with
        // a length of 0.
        int readed = 0;
        try {
            if (raf != null)
                readed = raf.read(mSendBuffer, 0, PACKET_LENGTH);
        } catch (IOException e) {
            e.printStackTrace();
            QRomLog.e(TAG, "IOException happened when read from InputStream: " + e);
        } catch (IndexOutOfBoundsException e) {
            e.printStackTrace();
            QRomLog.e(TAG, "IndexOutOfBoundsException happened: " + e);
        }
        // -1 means the file ended before fileSize bytes were counted; this is only logged, so
        // nothing is written and completion is never flagged.
        if (readed == -1) {
            QRomLog.e(TAG, "read error");
        } else {
            mTotalReadBytes += readed;
            // For example, with fileSize 200000 and offset 0 the totals go 98304, 196608, then
            // 200000, and the third chunk completes the transfer. A file that has grown past its
            // declared size makes the total exceed fileSize, and that chunk is dropped unsent.
            if (mTotalReadBytes > fileSize) {
                QRomLog.e(TAG, "got wrong file data");
                return;
            }

            if (!mCancelTransfer) {
                // Completion is flagged only after the last bytes are written successfully. A
                // failed write is only logged, and the total has already advanced, so those bytes
                // are not read again.
                if (mDataWriter.write(mSendBuffer, readed) == true) {
                    if (mTotalReadBytes == fileSize) {
                        mIsComplete = true;

                        if (mDataHandler != null)
                            mDataHandler.removeCallbacksAndMessages(mSendChunkTask);
                        closeRaf();
                    }
                }
                else {
                    Log.e(TAG, "send Failed. Aborting File Transfer");
                }
            }
        }
        QRomLog.d(TAG, "finish send chunk.");
    }

    /**
     * Counts bytes read since prepareToSend. The seek offset is included.
     */
    public int getOffset() {
        return mTotalReadBytes;
    }

    public void cleanup() {
        if (mDataHandler != null) {
            mDataHandler.removeCallbacksAndMessages(mSendChunkTask);
            mDataHandler.getLooper().quit();

            handlerThread.quitSafely();
        }
        mCancelTransfer = true;
        closeRaf();
    }

    /**
     * Creates a new HandlerThread on every call and resets the byte total to the offset.
     */
    boolean prepareToSend(FTSetupRequest fileRequest, int offset) {
        mFileRequest = fileRequest;
        String imagePath = fileRequest.getSrcFilePath();
        handlerThread = new HandlerThread("DataSender");
        handlerThread.start();
        // If no looper is available, mDataHandler keeps whatever handler it held before.
        if (handlerThread.getLooper() != null)
            mDataHandler = new Handler(handlerThread.getLooper());

        // prepareStream sets the total to the offset only when it opens the file; otherwise the
        // total stays 0.
        mTotalReadBytes = 0;

        return prepareStream(imagePath, offset);
    }

    void startSending() {
        sendChunk();
    }

    public void sendNextChuck() {
        mDataHandler.post(mSendChunkTask);
    }
}
