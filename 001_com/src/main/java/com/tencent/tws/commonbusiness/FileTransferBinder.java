/*
 * Binder side of the file transfer service: sendFile keys each request by the source file's name,
 * picks a sequence number, records the listener for it in the service's maps and passes the
 * sequence to FileTransferManager. The manager's callbacks are then routed back to that listener
 * by sequence. The chosen value is also left in the service's shared currentSeq field.
 */
package com.tencent.tws.commonbusiness;

import com.tencent.tws.api.IFileTransferListener;
import com.tencent.tws.api.IFileTransferService;
import com.tencent.tws.filetransfermanager.FileTransferManager;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SeqGenerator;

import qrom.component.log.QRomLog;

final class FileTransferBinder extends IFileTransferService.Stub {

    private FileTransferService service;

    FileTransferBinder(FileTransferService service) {
        this.service = service;
    }

    @Override
    public final void sendFile(String srcPath, String destPath, IFileTransferListener listener) {

        String fileName = FileUtils.getFileName(srcPath);

        // Files are matched by name only, so a resend of the same name, or another path ending in
        // that name, reuses the earlier sequence and replaces its listener.
        if (!service.seqByFileName.containsKey(fileName)) {
            service.currentSeq = SeqGenerator.getInstance().genSeq();
            service.seqByFileName.put(fileName, service.currentSeq);
            service.listenerBySeq.put(service.currentSeq, listener);
        } else {
            service.currentSeq = service.seqByFileName.get(fileName);
            service.listenerBySeq.put(service.currentSeq, listener);
        }

        QRomLog.v("FileTransferService", "SendFile : " + service.currentSeq + " ," + srcPath + " ," + destPath + " ," + listener + "," + fileName);

        FileTransferManager.getInstance().sendFile(service.currentSeq, srcPath, destPath);

    }

}
