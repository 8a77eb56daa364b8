/*
 * Tracks the bound sender service for the core. On connect it takes the sender instance from the
 * binder, stores it in the core and attaches the core's sender-error listener. On disconnect it
 * clears that reference, so later code in the core sees no sender.
 */
package com.tencent.tws.filetransfermanager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import qrom.component.log.QRomLog;

class FileTransferCore$2
  implements ServiceConnection
{
  final FileTransferCore core;
  
  FileTransferCore$2(FileTransferCore core)
  {
    this.core = core;
  }
  
  public void onServiceDisconnected(ComponentName name)
  {
    this.core.mFileTransferSender = null;
  }
  
  public void onServiceConnected(ComponentName name, IBinder service)
  {
    FileTransferSender.FileTransferSenderBinder binder = (FileTransferSender.FileTransferSenderBinder)service;
    this.core.mFileTransferSender = binder.getService();
    this.core.mFileTransferSender.setSenderErrListener(this.core.mSenderErrListener);
    if (this.core.mFileTransferSender == null) {
      QRomLog.e("FileTransferCore", "onServiceConnected() --> mFileTransferSender == null");
    }
  }
}
