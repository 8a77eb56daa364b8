/*
 * A Runnable that deletes the file at its constructor path through FileUtils.deleteFile.
 */
package com.tencent.tws.phoneside.lookup;

import com.tencent.tws.util.FileUtils;

final class FileDeleter
  implements Runnable
{
  private String path;
  
  FileDeleter(String path)
  {
    this.path = path;
  }
  
  public final void run()
  {
    FileUtils.deleteFile(this.path);
  }
}
