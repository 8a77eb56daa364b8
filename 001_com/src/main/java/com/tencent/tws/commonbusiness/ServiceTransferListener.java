/*
 * Relays FileTransferManager callbacks to the remote IFileTransferListener that is stored for each
 * sequence in the service's listenerBySeq map. Progress and error callbacks leave the mapping in
 * place, so one transfer can report many times. Completion removes both the listener and the
 * file-name entry, so a later send of that name gets a new sequence, while cancel removes only the
 * listener. A RemoteException from the client is logged and does not stop the cleanup.
 */
package com.tencent.tws.commonbusiness;

import android.os.RemoteException;
import android.util.Log;

import com.tencent.tws.api.IFileTransferListener;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.util.FileUtils;

import qrom.component.log.QRomLog;

final class ServiceTransferListener implements FileTransferListener {

    private FileTransferService service;

    ServiceTransferListener(FileTransferService service) {
        this.service = service;
    }

    @Override
    public final void onTransferProgress(long seq, String destPath, long progress) {

        QRomLog.v("FileTransferService", "onTransferProgress : " + seq + " ," + destPath + " ," + progress);

        // A sequence with no recorded listener is ignored apart from the log line.
        IFileTransferListener listener = service.listenerBySeq.get(seq);

        if (listener != null) {
            try {
                listener.onTransferProgress(seq, destPath, progress);
            } catch (RemoteException e) {
                e.printStackTrace();

                Log.e("FileTransferService", e.toString());
            }
        }

    }

    @Override
    public final void onTransferError(long seq, String destPath, int errorId) {

        QRomLog.v("FileTransferService", "onTransferError : " + seq + " ," + destPath + " ," + errorId);

        IFileTransferListener listener = service.listenerBySeq.get(seq);

        if (listener != null) {
            try {
                listener.onTransferError(seq, destPath, errorId);
            } catch (RemoteException e) {
                Log.e("FileTransferService", e.toString());

                e.printStackTrace();
            }
        }
    }

    @Override
    public final void onTransferComplete(long seq, String filePath) {

        QRomLog.v("FileTransferService", "onTransferComplete : " + seq + " ," + filePath);

        IFileTransferListener listener = service.listenerBySeq.get(seq);

        if (listener != null) {

            try {
                listener.onTransferComplete(seq, filePath);
            } catch (RemoteException e) {
                e.printStackTrace();

                Log.e("FileTransferService", e.toString());
            }

            // Cleanup runs only when a listener was found. The file name is worked out again from
            // the completed path, so the seqByFileName entry is removed only if it gives the same
            // name that sendFile used.
            service.listenerBySeq.remove(seq);
            service.seqByFileName.remove(FileUtils.getFileName(filePath));
        }


    }

    @Override
    public final void onTransferCancel(long seq, int cancelReason) {

        QRomLog.v("FileTransferService", "onTransferCancel : " + seq + " ," + cancelReason);

        IFileTransferListener listener = service.listenerBySeq.get(seq);

        if (listener != null) {
            try {
                listener.onTransferCancel(seq, cancelReason);
            } catch (RemoteException e) {
                e.printStackTrace();

                Log.e("FileTransferService", e.toString());
            }

            // seqByFileName keeps its entry here, so a resend of the same file name after a cancel
            // reuses the old sequence with the new listener.
            service.listenerBySeq.remove(seq);
        }
    }

}
