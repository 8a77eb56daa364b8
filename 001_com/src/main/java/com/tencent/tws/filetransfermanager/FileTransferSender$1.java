package com.tencent.tws.filetransfermanager;

import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.filetransfermanager.listener.PipeHelperWriter;
import com.tencent.tws.filetransfermanager.model.FileDataPackage;

class FileTransferSender$1
  implements PipeHelperWriter
{
  final FileTransferSender sender;
  
  FileTransferSender$1(FileTransferSender paramFileTransferSender)
  {
    this.sender = paramFileTransferSender;
  }
  
  /**
   * Returns false when no request is active or packing returns null. In that case nothing is sent
   * and no timer is armed.
   */
  public boolean write(byte[] paramArrayOfByte, int paramInt)
  {
    // The connected device is looked up again if it was unknown when the service was created.
    if (this.sender.mConnectedDevice == null) {
      this.sender.mConnectedDevice = CommonUtils.getPipeBySide().getConnectedDevice();
    }
    if (this.sender.mCurRequest != null)
    {
      FileDataPackage localFileDataPackage = this.sender.constructFileDataPackage(this.sender.mCurRequest.getRequestId(), paramArrayOfByte, paramInt);
      if (localFileDataPackage != null)
      {
        // Chunks go out as message type 12 inside the 8-byte packData header.
        byte[] arrayOfByte = this.sender.packData(12, localFileDataPackage.toByteArray());
        CommonUtils.getPipeBySide().sendData(arrayOfByte, this.sender.mEventHandler, this.sender.mCurRequest.getRequestId());
        // Fires handleRecvResponseTimeout unless a progress reply arrives within 5 seconds.
        this.sender.mEventHandler.postDelayed(this.sender.mSenderTimer, 5000L);
        return true;
      }
    }
    return false;
  }
}
