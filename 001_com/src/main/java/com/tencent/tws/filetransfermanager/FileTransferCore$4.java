package com.tencent.tws.filetransfermanager;

import com.tencent.tws.filetransfermanager.listener.DataReceivedListener;

import qrom.component.log.QRomLog;

class FileTransferCore$4
  implements DataReceivedListener
{
  final FileTransferCore core;
  
  FileTransferCore$4(FileTransferCore paramFileTransferCore)
  {
    this.core = paramFileTransferCore;
  }
  
  public void onDataReceived(byte[] paramArrayOfByte)
  {
    int i = this.core.parseDataType(paramArrayOfByte);
    // Type 1 is dropped here and -1 is logged as invalid. Every other type, including unknown
    // ones, reaches handleIncommingCommand.
    switch (i)
    {
    case 1: 
      return;
    case -1: 
      QRomLog.e("FileTransferCore", "invalid data type.");
      return;
    }
    this.core.handleIncommingCommand(paramArrayOfByte);
  }
  
  /**
   * Progress is echoed back to the sending side. Note the argument order changes: the file name
   * comes first here.
   */
  public void onProgressUpdate(long paramLong1, String paramString, long paramLong2)
  {
    this.core.mCommandManager.sendProgressToSender(paramString, paramLong1, paramLong2);
  }
  
  public void onTransferCompleted(long paramLong, String paramString)
  {
    this.core.onFileTransferCompleted(paramLong, paramString);
  }
  
  public void onRecvErr(long paramLong, int paramInt)
  {
    this.core.handleRecvError(paramInt);
  }
}
