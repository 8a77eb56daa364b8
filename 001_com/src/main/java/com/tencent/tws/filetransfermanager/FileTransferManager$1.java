package com.tencent.tws.filetransfermanager;

import com.tencent.tws.filetransfermanager.listener.FileTransferListener;

import java.lang.ref.WeakReference;
import java.util.Iterator;

import qrom.component.log.QRomLog;

/**
 * Relays core events to every registered listener whose reference is still alive.
 */
class FileTransferManager$1
  implements FileTransferListener
{
  final FileTransferManager manager;
  
  FileTransferManager$1(FileTransferManager paramFileTransferManager)
  {
    this.manager = paramFileTransferManager;
  }
  
  public void onTransferError(long paramLong, String paramString, int paramInt)
  {
    QRomLog.v("FileTransferManager", "onTransferError : listener " + this.manager.listeners.size() + ", fileName = " + paramString + ", progress");
    // Iteration over a LinkedBlockingQueue is weakly consistent. Registering or unregistering
    // during a callback therefore does not throw.
    Iterator localIterator = this.manager.listeners.iterator();
    while (localIterator.hasNext())
    {
      FileTransferListener localFileTransferListener = (FileTransferListener)((WeakReference)localIterator.next()).get();
      if (localFileTransferListener != null) {
        localFileTransferListener.onTransferError(paramLong, paramString, paramInt);
      }
    }
  }
  
  public void onTransferComplete(long paramLong, String paramString)
  {
    QRomLog.v("FileTransferManager", "onTransferComplete : listener " + this.manager.listeners.size() + ", filePath = " + paramString);
    Iterator localIterator = this.manager.listeners.iterator();
    while (localIterator.hasNext())
    {
      FileTransferListener localFileTransferListener = (FileTransferListener)((WeakReference)localIterator.next()).get();
      // This logs before the null check, so cleared references still appear as a null callback.
      QRomLog.i("FileTransferManager", "onTransferComplete requestId = " + paramLong + ", filePath = " + paramString + ", callback = " + localFileTransferListener);
      if (localFileTransferListener != null) {
        localFileTransferListener.onTransferComplete(paramLong, paramString);
      }
    }
  }
  
  /**
   * Cancel events are only logged and never reach registered listeners.
   */
  public void onTransferCancel(long paramLong, int paramInt)
  {
    QRomLog.v("FileTransferManager", "onTransferCancel : listener " + this.manager.listeners.size());
  }
  
  public void onTransferProgress(long paramLong1, String paramString, long paramLong2)
  {
    QRomLog.v("FileTransferManager", "onTransferProgress : listener " + this.manager.listeners.size() + ", fileName = " + paramString + ", progress");
    Iterator localIterator = this.manager.listeners.iterator();
    while (localIterator.hasNext())
    {
      FileTransferListener localFileTransferListener = (FileTransferListener)((WeakReference)localIterator.next()).get();
      if (localFileTransferListener != null) {
        localFileTransferListener.onTransferProgress(paramLong1, paramString, paramLong2);
      }
    }
  }
}
