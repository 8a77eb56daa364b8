/*
 * Writes one chunk of file data for the sender's current request onto the connection pipe. The
 * chunk is wrapped in a file-data package and a typed packet, and the response timer is then
 * armed.
 */
package com.tencent.tws.filetransfermanager;

import com.tencent.tws.filetransfermanager.model.Contant;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.filetransfermanager.listener.PipeHelperWriter;
import com.tencent.tws.filetransfermanager.model.FileDataPackage;

class FileTransferSender$1
  implements PipeHelperWriter
{
  final FileTransferSender sender;
  
  FileTransferSender$1(FileTransferSender sender)
  {
    this.sender = sender;
  }
  
  public boolean write(byte[] data, int length)
  {
    // Caches the connected device on first use so that later writes reuse it.
    if (this.sender.mConnectedDevice == null) {
      this.sender.mConnectedDevice = CommonUtils.getPipeBySide().getConnectedDevice();
    }
    if (this.sender.mCurRequest != null)
    {
      FileDataPackage dataPackage = this.sender.constructFileDataPackage(this.sender.mCurRequest.getRequestId(), data, length);
      if (dataPackage != null)
      {
        byte[] packet = this.sender.packData(Contant.TWM_FT_TYPE_FILE_CHUCK_DATA, dataPackage.toByteArray());
        CommonUtils.getPipeBySide().sendData(packet, this.sender.mEventHandler, this.sender.mCurRequest.getRequestId());
        // Fires handleRecvResponseTimeout unless a progress reply arrives within 5 seconds.
        this.sender.mEventHandler.postDelayed(this.sender.mSenderTimer, 5000L);
        return true;
      }
    }
    // Returns false when there is no current request or the package could not be built, telling
    // the caller the chunk was not sent.
    return false;
  }
}
