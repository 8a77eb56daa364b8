/*
 * Callback contract for receiving: per-request progress, completion and error reports, plus raw
 * data delivery.
 */
package com.tencent.tws.filetransfermanager.listener;

public interface DataReceivedListener {
    void onProgressUpdate(long requestId, String fileName, long length);
    void onTransferCompleted(long requestId, String fileName);
    void onRecvErr(long requestId, int err);
    void onDataReceived(byte[] data);
}
