/*
 * Bound service that passes file-send requests from binder clients to the FileTransferManager
 * singleton and sends that manager's progress, error, completion and cancel callbacks back to the
 * client listener stored for each request id. Requests are keyed by file name, so sending a file
 * whose name is already mapped reuses that request id and replaces its listener. The manager-side
 * listener is created and registered in onBind, so callbacks reach clients only after a first
 * bind. Both maps are shared between the binder method and the callbacks.
 */
package com.tencent.tws.commonbusiness;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.tws.api.IFileTransferListener;
import com.tencent.tws.api.IFileTransferService;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import java.util.HashMap;

import qrom.component.log.QRomLog;

public class FileTransferService extends Service{
    private static final String TAG = "FileTransferService";
    FileTransferListener mFileTransferListener = null;
    /**
     * File name, as returned by FileUtils.getFileName, mapped to the request id in use for it; an
     * entry is removed only when its transfer completes.
     */
    HashMap<String, Long> fileNameMap = new HashMap<String, Long>();
    /**
     * Client listener for each request id; an entry is removed on completion or cancel but kept on
     * error.
     */
    HashMap<Long, IFileTransferListener> requestListeners = new HashMap<Long, IFileTransferListener>();
    /**
     * Id of the most recent sendFile call, either newly generated or reused; every call overwrites
     * it.
     */
    long mRequestId = 0;

    @Override
    public IBinder onBind(Intent intent) {
        // Repeated binds do not register a second manager listener because the method checks for
        // an existing one.
        initFileTransferListener();
        return mBinder;
    }

    IFileTransferService.Stub mBinder = new IFileTransferService.Stub() {
        @Override
        public void sendFile(String filePath, String dstPath, IFileTransferListener listener) throws RemoteException {
            String fileName = FileUtils.getFileName(filePath);
            // Example: sending /a/x.txt and then /b/x.txt before the first completes gives both
            // the same id, and the second listener replaces the first.
            if(!fileNameMap.containsKey(fileName)){
                mRequestId = SeqGenerator.getInstance().genSeq();
                fileNameMap.put(fileName, mRequestId);
                requestListeners.put(mRequestId, listener);
            }else{
                mRequestId = fileNameMap.get(fileName);
                requestListeners.put(mRequestId, listener);
            }
            QRomLog.v(TAG, "SendFile : " + mRequestId + " ," + filePath + " ," + dstPath + " ," + listener + "," + fileName);
            // The request id lets the manager's callbacks be matched back to requestListeners.
            FileTransferManager.getInstance().sendFile(mRequestId, filePath, dstPath);
        }
    };

    private void initFileTransferListener() {
        if (mFileTransferListener == null) {
            mFileTransferListener = new FileTransferListener() {
                @Override
                public void onTransferProgress(long requestId, String strDest, long percent) {
                    QRomLog.v(TAG, "onTransferProgress : " + requestId + " ," + strDest + " ," + percent);
                    // A callback whose id has no stored listener is logged and then dropped.
                    IFileTransferListener listener = requestListeners.get(requestId);
                    if (listener != null) {
                        try {
                            listener.onTransferProgress(requestId, strDest, percent);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, e.toString());
                        }
                    }
                }

                @Override
                public void onTransferError(long requestId, String strDest, int error) {
                    QRomLog.v(TAG, "onTransferError : " + requestId + " ," + strDest + " ," + error);
                    IFileTransferListener listener = requestListeners.get(requestId);
                    if (listener != null) {
                        try {
                            listener.onTransferError(requestId, strDest, error);
                        } catch (RemoteException e) {
                            Log.e(TAG, e.toString());
                            e.printStackTrace();
                        }
                    }
                }

                @Override
                public void onTransferComplete(long requestId, String strFilePath) {
                    QRomLog.v(TAG, "onTransferComplete : " + requestId + " ," + strFilePath);
                    IFileTransferListener listener = requestListeners.get(requestId);
                    if (listener != null) {
                        try {
                            listener.onTransferComplete(requestId, strFilePath);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, e.toString());
                        }
                        // Cleanup runs only when a listener was found, and the file name to remove
                        // comes from the path the manager reports.
                        requestListeners.remove(requestId);
                        fileNameMap.remove(FileUtils.getFileName(strFilePath));
                    }
                }

                @Override
                public void onTransferCancel(long lRequestId, int reason) {
                    QRomLog.v(TAG, "onTransferCancel : " + lRequestId + " ," + reason);
                    IFileTransferListener listener = requestListeners.get(lRequestId);
                    if (listener != null) {
                        try {
                            listener.onTransferCancel(lRequestId, reason);
                        } catch (RemoteException e) {
                            e.printStackTrace();
                            Log.e(TAG, e.toString());
                        }
                        // The fileNameMap entry is kept here, so a later send of the same name
                        // reuses this id.
                        requestListeners.remove(lRequestId);
                    }
                }
            };

            // The manager holds this one listener for all requests and routes each callback by
            // request id.
            FileTransferManager.getInstance().setFileTransferListener(mFileTransferListener);
        }
    }
}
