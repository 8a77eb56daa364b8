package com.tencent.tws.filetransfermanager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import qrom.component.log.QRomLog;

class FileTransferCore$2
  implements ServiceConnection
{
  final FileTransferCore core;
  
  FileTransferCore$2(FileTransferCore paramFileTransferCore)
  {
    this.core = paramFileTransferCore;
  }
  
  public void onServiceDisconnected(ComponentName paramComponentName)
  {
    // Clearing the reference on disconnect makes later null checks see the sender service as
    // unavailable.
    this.core.mFileTransferSender = null;
  }
  
  public void onServiceConnected(ComponentName paramComponentName, IBinder paramIBinder)
  {
    // The cast assumes the bound service is FileTransferSender, whose onBind returns a
    // FileTransferSenderBinder.
    FileTransferSender.FileTransferSenderBinder localBinder = (FileTransferSender.FileTransferSenderBinder)paramIBinder;
    this.core.mFileTransferSender = localBinder.getService();
    this.core.mFileTransferSender.setSenderErrListener(this.core.mSenderErrListener);
    if (this.core.mFileTransferSender == null) {
      QRomLog.e("FileTransferCore", "onServiceConnected() --> mFileTransferSender == null");
    }
  }
}
