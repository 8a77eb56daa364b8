/*
 * Fans out transfer events from the core to every listener registered in the manager's list of
 * weak references. Each error, completion and progress event walks the whole list and calls the
 * listener behind each reference that is still alive. References whose listener has been collected
 * are skipped but not removed. Cancellation is only logged and reaches no listener.
 */
package com.tencent.tws.filetransfermanager;

import com.tencent.tws.filetransfermanager.listener.FileTransferListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import qrom.component.log.QRomLog;

class FileTransferManager$1
  implements FileTransferListener
{
  final FileTransferManager manager;
  
  FileTransferManager$1(FileTransferManager manager)
  {
    this.manager = manager;
  }
  
  public void onTransferError(long requestId, String fileName, int errCode)
  {
    // The logged size counts every reference, including ones whose listener is gone, so it can
    // exceed the number of callbacks actually made.
    QRomLog.v("FileTransferManager", "onTransferError : listener " + this.manager.listeners.size() + ", fileName = " + fileName + ", progress");
    Iterator iterator = this.manager.listeners.iterator();
    while (iterator.hasNext())
    {
      // get() returns null once the listener has been garbage-collected, and the null check below
      // skips such entries instead of throwing a NullPointerException. Their slots stay in the
      // list.
      FileTransferListener callback = (FileTransferListener)((WeakReference)iterator.next()).get();
      if (callback != null) {
        callback.onTransferError(requestId, fileName, errCode);
      }
    }
  }
  
  public void onTransferComplete(long requestId, String filePath)
  {
    QRomLog.v("FileTransferManager", "onTransferComplete : listener " + this.manager.listeners.size() + ", filePath = " + filePath);
    Iterator iterator = this.manager.listeners.iterator();
    while (iterator.hasNext())
    {
      FileTransferListener callback = (FileTransferListener)((WeakReference)iterator.next()).get();
      QRomLog.i("FileTransferManager", "onTransferComplete requestId = " + requestId + ", filePath = " + filePath + ", callback = " + callback);
      if (callback != null) {
        callback.onTransferComplete(requestId, filePath);
      }
    }
  }
  
  public void onTransferCancel(long requestId, int fromPeer)
  {
    QRomLog.v("FileTransferManager", "onTransferCancel : listener " + this.manager.listeners.size());
  }
  
  public void onTransferProgress(long requestId, String fileName, long progress)
  {
    QRomLog.v("FileTransferManager", "onTransferProgress : listener " + this.manager.listeners.size() + ", fileName = " + fileName + ", progress");
    Iterator iterator = this.manager.listeners.iterator();
    while (iterator.hasNext())
    {
      FileTransferListener callback = (FileTransferListener)((WeakReference)iterator.next()).get();
      if (callback != null) {
        callback.onTransferProgress(requestId, fileName, progress);
      }
    }
  }
}
