/*
 * Sender-side hooks that report a sent byte count or cancel sending.
 */
package com.tencent.tws.filetransfermanager.listener;

public interface FileTransferSenderAction {
	void onProgressReceived(long sentLength);
	void cancelSendingFile();
}
