/*
 * Callback contract reporting a transfer's byte progress, error code, completion or cancellation,
 * each keyed by request id.
 */
package com.tencent.tws.filetransfermanager.listener;

public interface FileTransferListener {
    void onTransferProgress(long requestId, String fileName, long transferredBytes) ;
    void onTransferError(long requestId, String fileName, int errCode);
    void onTransferComplete(long requestId, String filename);
    void onTransferCancel(long requestId, int iFromPeer);
}
