/*
 * Receives the chunks of one file transfer and writes them to disk on a dedicated HandlerThread.
 * prepareToReceive opens the target file, resuming at its current length, and starts the worker.
 * handleChunk queues each chunk on a single WritingDataTask and posts it, and each run of that
 * task writes one queued chunk through writeData. writeData counts saved bytes against the setup
 * request's file size and sends the event handler message 16 for progress, 15 for completion after
 * renaming, or 17 for a size mismatch. raf and the speed log file are guarded by syncFlag and
 * closed by closeOutputStream.
 */
package com.tencent.tws.filetransfermanager;

import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;

import com.tencent.tws.filetransfermanager.model.Contant;
import com.tencent.tws.filetransfermanager.model.FTSetupRequest;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.StringUtils;

import java.io.File;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.LinkedList;

import qrom.component.log.QRomLog;

public class DataReceiver {

	private final String TAG ="DataReceiver";
	private Handler mEventHandler;
	/**
	 * Static, so it counts files opened minus files closed across all receivers; only a successful
	 * close decrements it.
	 */
	private static int fileCount = 0;
	private String mFilePath;
	private FTSetupRequest mRequest;
	/**
	 * Bytes in the target file, including any present before a resume; this is the value compared
	 * with the expected size, and it is -1 when the file could not be opened.
	 */
	private int mTotalSaved;
	/**
	 * Set by cleanup; once true, handleChunk closes the streams instead of queueing more data.
	 */
	private boolean mIsCancelTransfer;
    /**
     * Only the bytes written in this session, used for the speed figure in the log.
     */
    private long mTotalReceivedSize;
    private HandlerThread mReceiverWorker;
    private DataWritingHandler mWritingHandler;
    private WritingDataTask mWritingDataTask;
    private boolean mIsCompleted;
    
    // speed test
    private long startTime;
    private final String LOG_FILE_PATH = Contant.SAVE_PATH + "twsSpeedText.txt";
    private RandomAccessFile logFile;
    private final boolean LOG_FLAG = true;

    /**
     * Lock object shared by the worker thread's writes and by closeOutputStream, so a close cannot
     * interleave with a write.
     */
    private final byte[] syncFlag = new byte[0];

	private RandomAccessFile raf;

	protected boolean logNotExist = false;
	
	/**
	 * A receiver built this way needs init before use, because the event handler and request would
	 * otherwise be null.
	 */
	public DataReceiver(){
	}
	
	public DataReceiver(Handler handler, FTSetupRequest request) {
	    QRomLog.d(TAG, "------>DataReceiver constructor request file = " + request.getFileName());
		mEventHandler = handler;
        mRequest = request;
		mIsCancelTransfer = false;
		mTotalSaved = 0;
	}
	
	/**
	 * Sets the same state as the two-argument constructor, so a receiver built without arguments
	 * can be reused for a new request.
	 */
	public void init(Handler handler, FTSetupRequest request) {
        QRomLog.d(TAG, "------>DataReceiver constructor request file = " + request.getFileName());
        mEventHandler = handler;
        mRequest = request;
        mIsCancelTransfer = false;
        mTotalSaved = 0;
    }
	
	/**
	 * Must run before handleChunk, because it creates the writing handler that chunks are posted
	 * to. When the file already exists its length becomes the resume offset: with 4096 bytes
	 * present, raf seeks to 4096 and progress counts from 4096. The cast to int limits lengths to
	 * the int range.
	 */
	public void prepareToReceive(File file) {
	    QRomLog.d(TAG, String.format("prepareToReceive----> %s", file.getPath()));
	    mTotalSaved = 0;
	    mTotalReceivedSize = 0;
	    mReceiverWorker = new HandlerThread(TAG);
        mReceiverWorker.start();
        // HandlerThread.getLooper waits until the thread's looper is ready and returns null only
        // if the thread is not alive.
        if (mReceiverWorker.getLooper() != null) {
            mWritingHandler = new DataWritingHandler(mReceiverWorker.getLooper());
        }
	    if (!file.exists()) {
	        try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
                QRomLog.d(TAG, e.toString());
            }
	    } else {
	        mTotalSaved = (int) file.length();
	    }
	    initLogFile();
	    mTotalSaved = (int)file.length();
	    // -1 marks a failed open; writeData then refuses to write because raf stays null.
	    if (!openOutputRafStream(file.getPath(), mTotalSaved)) {
	        mTotalSaved = -1;
	    }
	}
	
	public void cleanup() {
	    // The flag is raised first, so a chunk that arrives during teardown is dropped rather than
	    // posted to a quitting looper.
	    mIsCancelTransfer = true;
	    if (mWritingHandler != null && mWritingDataTask != null) {
	        mWritingHandler.removeCallbacksAndMessages(mWritingDataTask);
	    } 
	    if (mReceiverWorker != null) {
	        // quit discards messages still pending on the worker looper, so queued chunks that
	        // have not run are lost.
	        mReceiverWorker.quit();
	    }
	    closeOutputStream();
	}
	
	public void handleChunk(byte[] buffer) {
	    // After completion or cancel, incoming chunks are not written; pending posts are removed
	    // and the file is closed.
	    if (mIsCompleted || mIsCancelTransfer) {
	        if (mEventHandler != null && mWritingDataTask != null) {
                mWritingHandler.removeCallbacksAndMessages(mWritingDataTask);
            }
            closeOutputStream();
	    } else {
	        // One task instance is reused, and every post pairs with exactly one added buffer. The
	        // single-threaded looper therefore writes chunks one per run in arrival order.
	        if (mWritingDataTask == null) {
	            mWritingDataTask = new WritingDataTask();
	        }
	        mWritingDataTask.setToWriteBuffer(buffer);
	        mWritingHandler.post(mWritingDataTask);
	    }
	}
	
	/**
	 * Opens the file in "rw" mode, which keeps existing content, and seeks to offset. When raf is
	 * already open it returns true and ignores the offset, so a second open never moves the write
	 * position.
	 */
	protected boolean openOutputRafStream(String filePath, int offset) {
	    mFilePath = filePath;
	    synchronized (syncFlag) {
	        if (raf == null) {
	            try {
	                raf = new RandomAccessFile(mFilePath, "rw");
	                raf.seek(offset);
	                fileCount++;
	                
	                return true;
	            } catch (FileNotFoundException e) {
	                e.printStackTrace();
	                QRomLog.e(TAG, "FileOutputStream FileNotFoundException" + e);
	            } catch (IOException e) {
	                e.printStackTrace();
	                QRomLog.e(TAG, "IOException: " + e);
	            } finally {
	                if (raf != null) {

	                }
	            }
	        } else {
	            return true;
	        }
	        // the file stays open when only the seek failed
	        return raf != null;
	    }
	}
	
	/**
	 * Percent is computed with long integer division. For example, 2500 of 10000 bytes gives 25,
	 * and an expected size of 0 leaves it at 0 instead of dividing by zero.
	 */
	protected void postProgressMsg(long progress) {
		long percentProgress = 0;
		
		if (mRequest.getFileSize() != 0) {
			percentProgress = progress * 100 / mRequest.getFileSize();
		}
		Bundle bundle = new Bundle();
		bundle.putLong("progress", percentProgress);
		bundle.putString("file_name",  mRequest.getFileName());
		bundle.putLong("request_id", mRequest.getRequestId());
	    Message message = mEventHandler.obtainMessage(16);
	    message.setData(bundle);
	    mEventHandler.sendMessage(message);
	}
	
	
	protected void finishFileTransfer(FTSetupRequest request) {
		
		// The completion message is posted even when the rename fails, and it carries the
		// destination name rather than the temporary path.
		if (!FileUtils.fileRename(mFilePath, request.getDstDirName())) {
		    QRomLog.e(TAG, "File rename failed.");
		}
		
		postCompleteMsg(request.getRequestId(), request.getDstDirName());
		
		// Clearing the task reference makes the next handleChunk create a fresh task with a new
		// start time.
		if (mWritingDataTask != null) {
			mWritingHandler.removeCallbacksAndMessages(mWritingDataTask);
			mWritingDataTask = null;
		}
	}
	
	protected void postCompleteMsg(long requestId, String path) {
	    
	    if (LOG_FLAG) {
            // The speed is bytes divided by milliseconds. For example, 2,000,000 bytes in 1000 ms
            // logs 2000. A zero elapsed time skips logging so no division by zero occurs.
            long costTime = System.currentTimeMillis() - startTime;
            if (costTime != 0) {
                QRomLog.e(TAG, String.format("finish %s transfer, file size = %d B, current Receivedsize = %d "
                        + "cost time: %d ms 速率：%d KB/s", mRequest.getFileName(), mRequest.getFileSize(),
                        mTotalReceivedSize, costTime, mTotalReceivedSize/costTime));
                String logString = String.format("%s\t%d\t%d\t%d\t%d\t%s\n", mRequest.getFileName(), mRequest.getFileSize(), mTotalReceivedSize, 
                        costTime, mTotalReceivedSize/costTime, StringUtils.getFormatDate());
                writeLog(logString);
            }
        } 
	    
        // Message 15 carries request_id and file_path in its bundle.
        Message msg = mEventHandler.obtainMessage(15);
        Bundle bundle = new Bundle();
        bundle.putLong("request_id", requestId);
        bundle.putString("file_path", path);
        msg.setData(bundle);
        mEventHandler.sendMessage(msg);
	}
	
	
	protected boolean writeData(byte[] data) {
		
		// Returns false only when no file is open, the chunk is empty, or the write throws; every
		// size outcome after a successful write returns true.
		if (raf == null) {
            QRomLog.e(TAG, "no outstream");
            return false;
        }
		int toWriteLen = data.length;
		if (toWriteLen <= 0) {
			QRomLog.e(TAG, "got nothings");
			return false;
		}
		try {
		    synchronized(syncFlag){
		        if(raf!=null)
		            raf.write(data);
		    }
        } catch (IOException e) {
            e.printStackTrace();
            QRomLog.e(TAG, "Write OutPutStream error:" + e);
            return false;
        }
		// Both counters advance only after the bytes are actually written.
		mTotalReceivedSize += toWriteLen;
		mTotalSaved += toWriteLen;
		// More bytes than the expected size sends message 17 with ERROR_FILE_SIZE_NOTMATCHED and
		// closes raf, so any later writeData returns false.
		if (mTotalSaved > mRequest.getFileSize()) {//abnormal ,stop
		    QRomLog.e(TAG, "receivedSize greater than normal size");
			Message msg = mEventHandler.obtainMessage(17);
			msg.arg1 = Contant.ERROR_FILE_SIZE_NOTMATCHED;
			Bundle bundle = new Bundle();
			bundle.putLong("request_id", mRequest.getRequestId());
			msg.setData(bundle);
			mEventHandler.sendMessage(msg);
			
			if (mWritingDataTask != null) {
				mWritingHandler.removeCallbacksAndMessages(mWritingDataTask);
				mWritingDataTask = null;
			}
			closeOutputStream();
			return true;
		} else if (mTotalSaved == mRequest.getFileSize()) {
			postProgressMsg(mTotalSaved);
			finishFileTransfer(mRequest);
			closeOutputStream();
			return true;
		} else {
			postProgressMsg(mTotalSaved);
			return true;
		}
	}
	
	
	protected void closeOutputStream() {
	    // Can be called repeatedly, since each field is nulled in finally even when close throws.
	    // It also closes the speed log that writeLog left open.
	    synchronized(syncFlag){
	        if (raf != null) {
	            try {
	                raf.close();
	                fileCount--;
	            } catch (IOException e) {
	                e.printStackTrace();
	                QRomLog.e(TAG, "close raf failed: " + e.toString());
	            } finally {
	                raf = null;
	            }
	        }

	        if (logFile != null) {
	            try {
	                logFile.close();
	            } catch (IOException e) {
	                e.printStackTrace();
	                QRomLog.e(TAG, "close logFile failed: " + e.toString());
	            } finally {
	                logFile = null;
	            }
	        }
	    }

	}
	
	/**
	 * The queue is locked because handleChunk adds to it on the caller's thread while run removes
	 * from it on the worker thread.
	 */
	public class WritingDataTask implements Runnable {
	    
	    private LinkedList<byte[]> queueBuffer;
	    
	    public WritingDataTask() {
	        queueBuffer = new LinkedList<byte[]>();
	        
	        if (LOG_FLAG) {
              startTime = System.currentTimeMillis();
            }
	    }
	    
	    public void setToWriteBuffer(byte[] buffer) {
	        synchronized(queueBuffer) {
	            queueBuffer.addLast(buffer);
	        }
	    }
	    
	    public byte[] getFirstToWriteBuffer() {
	        synchronized(queueBuffer) {
	            return (queueBuffer.size() > 0) ? queueBuffer.removeFirst() :
	                    null;
	        }
	    }

	    @Override
        public void run() {
            // Writes at most one chunk per run, matching the one post made for each added chunk.
            if (queueBuffer.size() > 0) {
                writeData(getFirstToWriteBuffer());
            }
        }
	    
	}
	
	/**
	 * A plain Handler bound to the worker looper; posted tasks run on that thread.
	 */
	private final static class DataWritingHandler extends Handler {

        public DataWritingHandler(Looper looper) {
            super(looper);
        }
	    
	}
	
	
	/************************************************************************************************************
	* Method Name: initLogFile
	* Function: it's used to test the file transfer performance.
	 *************************************************************************************************************/
	public void initLogFile() {
	    // logNotExist records that the log file had to be created, which makes writeLog add a
	    // header row.
	    File file = new File(LOG_FILE_PATH);
	    if(!file.exists()) {
	        logNotExist = true;
	        try {
                file.createNewFile();
            } catch (IOException e) {
                e.printStackTrace();
            }
	    }
	}
	
	/************************************************************************************************************
	* Method Name: writeLog
	* Function: it's used to test the file transfer performance.
	 *************************************************************************************************************/
	protected void writeLog(String record) {
	    
	    // Each call opens the log again and appends at its end; the handle is kept in logFile so
	    // that closeOutputStream closes it, which the completion path does right after logging.
	    // writeBytes keeps only the low byte of each char.
	    try {
	        logFile = new RandomAccessFile(LOG_FILE_PATH, "rw");
	        logFile.seek(logFile.length());
	        // a title is needed when meet the empty file
	        if (logFile != null) {
	            if(logNotExist) {
	                String tilte = String.format("%s\t%s\t%s\t%s\t%s\t%s\n", "FileName","FileSize","RecvSize","Time","Speed", "TimeStamp");
	                String string = new String(tilte.getBytes("8859_1"), "gbk");
	                logFile.writeBytes(string);
	            }
	            logFile.writeBytes(new String(record.getBytes("8859_1"), "gbk"));
            }
        } catch (IOException e) {
            e.printStackTrace();
            QRomLog.e(TAG, "writing log failed: " + e);
        }
	}

}
