/*
 * Routes everything the receiver reports back into the core. Each incoming buffer is classified by
 * the core's type parser: file-data and invalid buffers stop here, and every other type is handled
 * as a command. Progress is relayed to the sending peer, while completion and receive errors go to
 * the core's own handlers.
 */
package com.tencent.tws.filetransfermanager;

import com.tencent.tws.filetransfermanager.listener.DataReceivedListener;
import com.tencent.tws.filetransfermanager.model.Contant;

import qrom.component.log.QRomLog;

class FileTransferCore$4
  implements DataReceivedListener
{
  final FileTransferCore core;
  
  FileTransferCore$4(FileTransferCore core)
  {
    this.core = core;
  }
  
  public void onDataReceived(byte[] data)
  {
    int i = this.core.parseDataType(data);
    switch (i)
    {
    case Contant.TWM_FT_TYPE_FILEDATA: 
      return;
    case Contant.TWM_FT_TYPE_INVALID_TYPE: 
      QRomLog.e("FileTransferCore", "invalid data type.");
      return;
    }
    this.core.handleIncommingCommand(data);
  }
  
  public void onProgressUpdate(long requestId, String fileName, long progress)
  {
    this.core.mCommandManager.sendProgressToSender(fileName, requestId, progress);
  }
  
  public void onTransferCompleted(long requestId, String fileName)
  {
    this.core.onFileTransferCompleted(requestId, fileName);
  }
  
  public void onRecvErr(long requestId, int err)
  {
    this.core.handleRecvError(err);
  }
}
