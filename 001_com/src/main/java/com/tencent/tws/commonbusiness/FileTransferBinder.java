package com.tencent.tws.commonbusiness;

import com.tencent.tws.api.IFileTransferListener;
import com.tencent.tws.api.IFileTransferService;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import qrom.component.log.QRomLog;

/**
 * Binder stub that serves remote sendFile calls using the maps and request ID held by the owning
 * FileTransferService.
 */
final class FileTransferBinder extends IFileTransferService.Stub {

    private FileTransferService service;

    FileTransferBinder(FileTransferService service) {
        this.service = service;
    }

    /**
     * Requests are keyed by file name only, so two source paths ending in the same name share one
     * request ID, and each repeat call puts the newest listener under that ID.
     */
    @Override
    public final void sendFile(String srcPath, String destPath, IFileTransferListener listener) {

        String fileName = FileUtils.getFileName(srcPath);

        if (!service.fileNameMap.containsKey(fileName)) {
            // The new sequence number is kept in service.mRequestId, which the log and send steps
            // below read.
            service.mRequestId = SeqGenerator.getInstance().genSeq();
            service.fileNameMap.put(fileName, service.mRequestId);
            service.requestListeners.put(service.mRequestId, listener);
        } else {
            service.mRequestId = service.fileNameMap.get(fileName);
            service.requestListeners.put(service.mRequestId, listener);
        }

        QRomLog.v("FileTransferService", "SendFile : " + service.mRequestId + " ," + srcPath + " ," + destPath + " ," + listener + "," + fileName);

        // This ID is the same key the listener was stored under in requestListeners.
        FileTransferManager.getInstance().sendFile(service.mRequestId, srcPath, destPath);

    }

}
