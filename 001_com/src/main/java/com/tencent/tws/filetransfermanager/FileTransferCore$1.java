/*
 * Reacts to a reported high-priority task by asking the owning core to pause the file it is
 * currently sending.
 */
package com.tencent.tws.filetransfermanager;

import com.tencent.tws.filetransfermanager.listener.onHighPriorityTaskReceivedListener;

class FileTransferCore$1
  implements onHighPriorityTaskReceivedListener
{
  final FileTransferCore core;
  
  FileTransferCore$1(FileTransferCore core)
  {
    this.core = core;
  }
  
  public void onHighPriorityTaskReceived()
  {
    this.core.pauseCurrentFileSending();
  }
}
