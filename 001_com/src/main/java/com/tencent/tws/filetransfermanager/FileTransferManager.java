/*
 * Entry point that forwards send and cancel requests to a single FileTransferCore and relays that
 * core's callbacks to weakly held listeners. The core reports to mTransferListener, which walks
 * the listener queue and skips any entry whose referent has been collected. Listeners are added
 * and removed through setFileTransferListener and unRegisterTransferListener. Removing the last
 * listener clears the shared instance, so the next getInstance call builds a new manager and core.
 */
package com.tencent.tws.filetransfermanager;

import com.tencent.tws.filetransfermanager.listener.FileTransferListener;

import java.lang.ref.WeakReference;
import java.util.Queue;
import java.util.concurrent.LinkedBlockingQueue;

import qrom.component.log.QRomLog;

/**
 * A facade that manages file transfer.
 */
public class FileTransferManager {
    private static final String TAG = "FileTransferManager";
    private static FileTransferManager INSTANCE = null;
    private static Object INSTANCE_LOCK = new Object();
    /**
     * The iterators of LinkedBlockingQueue are weakly consistent, so the callbacks can walk the
     * queue while another thread adds or removes entries. Entries hold only weak references, so
     * callers must keep their own strong reference to a listener, and cleared entries are never
     * pruned.
     */
    Queue<WeakReference<FileTransferListener>> listeners = new LinkedBlockingQueue<>();
    FileTransferCore fileTransferCore;

    FileTransferListener mTransferListener = new FileTransferListener() {
        @Override
        public void onTransferError(long requestId, String fileName, int errCode) {
            QRomLog.v(TAG, "onTransferError : listener " + listeners.size() + ", fileName = " + fileName + ", progress");
            for (WeakReference<FileTransferListener> listener_ref : listeners) {
                FileTransferListener callback = listener_ref.get();
                if (callback != null) {
                    callback.onTransferError(requestId, fileName, errCode);
                }
            }
        }

        @Override
        public void onTransferComplete(long requestId, String filePath) {
            QRomLog.v(TAG, "onTransferComplete : listener " + listeners.size() + ", filePath = " + filePath);
            for (WeakReference<FileTransferListener> listener_ref : listeners) {
                FileTransferListener callback = listener_ref.get();
                QRomLog.i(TAG, "onTransferComplete requestId = " + requestId + ", filePath = " + filePath + ", callback = " + callback);
                if (callback != null) {
                    callback.onTransferComplete(requestId, filePath);
                }
            }
        }

        @Override
        public void onTransferCancel(long requestId, int reason) {
            QRomLog.v(TAG, "onTransferCancel : listener " + listeners.size());
        }

        @Override
        public void onTransferProgress(long requestId, String fileName, long progress) {
            QRomLog.v(TAG, "onTransferProgress : listener " + listeners.size() + ", fileName = " + fileName + ", progress");
            for (WeakReference<FileTransferListener> listener_ref : listeners) {

                FileTransferListener callback = listener_ref.get();
                if (callback != null)
                    callback.onTransferProgress(requestId, fileName, progress);
            }
        }
    };

    /**
     * The constructor is public, so an instance created directly gets its own core, separate from
     * the one getInstance returns.
     */
    public FileTransferManager() {
        fileTransferCore = new FileTransferCore();
        fileTransferCore.setFileTransferListener(mTransferListener);
    }

    public static FileTransferManager getInstance() {
        if (INSTANCE == null) {
            synchronized (INSTANCE_LOCK) {
                // The second check inside the lock stops two threads that both saw null from each
                // creating a manager.
                if (INSTANCE == null) {
                    INSTANCE = new FileTransferManager();
                }
            }
        }

        return INSTANCE;
    }

    public void setFileTransferListener(FileTransferListener callback) {
        // Registration is checked by reference identity, so adding the same callback twice keeps a
        // single entry.
        for (WeakReference<FileTransferListener> listener : listeners) {
            if (listener.get() == callback) {
                return;
            }
        }
        WeakReference<FileTransferListener> callback_ref = new WeakReference<>(callback);
        listeners.add(callback_ref);
    }

    public void unRegisterTransferListener(FileTransferListener callback) {
        for (WeakReference<FileTransferListener> callback_ref : listeners) {
            if (callback_ref.get() == callback) {
                listeners.remove(callback_ref);
                break;
            }
        }
        // Only the static reference is cleared; code still holding the old manager keeps using it
        // and its core.
        if (listeners.size() == 0)
            INSTANCE = null;
    }

    public int sendFile(String filePath) {
        QRomLog.d(TAG, "Going to send file:" + filePath);
        return sendFile(filePath, null);
    }

    public int sendFile(String filePath, String dstPath) {
        // Calls without an explicit id use request id 0, and the one-argument form also passes a
        // null destination.
        long requestId = 0;
        return sendFile(requestId, filePath, dstPath);
    }

    public int sendFile(long requestId, String filePath, String dstPath) {
        return fileTransferCore.sendFile(requestId, filePath, dstPath);
    }

    public void cancelFile() {
        fileTransferCore.cancelCurrentFileSending();
    }

    public void cancelFileByRequestId() {
    }

    public void cancelFileByFileName() {
    }
}
