/*
 * When file cleanup finishes, resumes setup of the core's current request if one is still set.
 */
package com.tencent.tws.filetransfermanager;

class FileTransferCore$5
  implements FileTransferCore.onFileCleanListener
{
  final FileTransferCore core;
  
  FileTransferCore$5(FileTransferCore core)
  {
    this.core = core;
  }
  
  public void onFileCleanFinish()
  {
    if (this.core.curRequest != null) {
      this.core.parseSetupRequest(this.core.curRequest);
    }
  }
}
