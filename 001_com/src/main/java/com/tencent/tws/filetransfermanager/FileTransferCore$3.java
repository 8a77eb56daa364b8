/*
 * Tracks the bound receiver service for the core. On connect it stores the receiver taken from the
 * binder and, only when that receiver is non-null, registers the core's data listener so that
 * incoming command buffers reach the core. On disconnect the reference is cleared.
 */
package com.tencent.tws.filetransfermanager;

import android.content.ComponentName;
import android.content.ServiceConnection;
import android.os.IBinder;

import qrom.component.log.QRomLog;

class FileTransferCore$3
  implements ServiceConnection
{
  final FileTransferCore core;
  
  FileTransferCore$3(FileTransferCore core)
  {
    this.core = core;
  }
  
  public void onServiceDisconnected(ComponentName name)
  {
    this.core.mFileTransferReceiver = null;
  }
  
  public void onServiceConnected(ComponentName name, IBinder service)
  {
    FileTransferReceiver.FileTransferReceiverBinder binder = (FileTransferReceiver.FileTransferReceiverBinder)service;
    this.core.mFileTransferReceiver = binder.getService();
    if (this.core.mFileTransferReceiver == null) {
      QRomLog.e("FileTransferCore", "onServiceConnected() --> mFileTransferReceiver == null");
    } else {
      this.core.mFileTransferReceiver.setOnCmdBufferReceivedListener(this.core.mDataReceivedListener);
    }
  }
}
