/*
 * Handles errors reported by the sender service. The core's listener is told which current request
 * failed, and the core returns to idle. For cancellation, missing-file and file I/O errors, the
 * request is also removed from the queue, and the next one is started if any remain.
 */
package com.tencent.tws.filetransfermanager;

import com.tencent.tws.filetransfermanager.listener.onSenderErrListener;
import com.tencent.tws.filetransfermanager.model.Contant;

import qrom.component.log.QRomLog;

class FileTransferCore$6
  implements onSenderErrListener
{
  final FileTransferCore core;
  
  FileTransferCore$6(FileTransferCore core)
  {
    this.core = core;
  }
  
  public void onError(int err)
  {
    if ((this.core.listener != null) && (this.core.curRequest != null)) {
      this.core.listener.onTransferError(this.core.curRequest.getRequestId(), this.core.curRequest.getFileName(), err);
    }
    this.core.setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
    // Channel errors are only logged. The other listed codes and any unknown code leave the queue
    // unchanged, so the failed request is not removed.
    switch (err)
    {
    case 0: 
      break;
    case Contant.ERROR_USER_CANCELLED: 
    case Contant.ERROR_FILE_NOT_FOUND: 
    case Contant.ERROR_FILE_IO: 
      if ((err == Contant.ERROR_USER_CANCELLED) || (err == Contant.ERROR_FILE_NOT_FOUND) || (err == Contant.ERROR_FILE_IO))
      {
        this.core.setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
        if ((this.core.requestQueueManager != null) && (this.core.curRequest != null))
        {
          this.core.requestQueueManager.remove(this.core.curRequest);
          // Advances only when something is still queued after the removal.
          if (this.core.requestQueueManager.size() > 0) {
            this.core.tryToSendNext();
          }
        }
      }
      break;
    case Contant.ERROR_CHANNEL_IO: 
      QRomLog.e("FileTransferCore", "channel io error, bluetooth pipe helper broken.");
      this.core.setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
      break;
    case Contant.ERROR_CMD_DROPPED: 
    case Contant.ERROR_ACTION_TIMEOUT: 
    case Contant.ERROR_SERVICE_CONN_FAILED: 
    case Contant.ERROR_PROVIDER_BUSY: 
    case Contant.ERROR_PEER_AGENT_BUSY: 
    default: 
      return;
    }
  }
}
