/*
 * Appends timestamped lines to DemoLog.txt in external storage. getInstance must run before
 * writeLog, because it sets the path, opens the writer and creates the date format, and writeLog
 * returns silently while the writer is null. Each line is the formatted time, the message and a
 * newline.
 */
package com.tencent.tws.phoneside.lookup;

import android.os.Environment;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileWriter;
import java.io.IOException;
import java.io.Writer;
import java.text.SimpleDateFormat;
import java.util.Date;

public final class FileLogger
{
  private static String logPath = null;
  private static FileLogger logger;
  private static SimpleDateFormat sdf = null;
  private static Writer writer;
  
  private FileLogger(String path)
  {
    logPath = path;
    writer = null;
  }
  
  /**
   * The first call creates the singleton. Every call opens a new writer that appends to logPath
   * and builds a new date format.
   */
  public static FileLogger getInstance()
  {
    File logFile = new File(Environment.getExternalStorageDirectory() + File.separator + "DemoLog.txt");
    try
    {
      if (logger == null) {
        logger = new FileLogger(logFile.getAbsolutePath());
      }
      new File(logPath);
      // Append mode keeps the earlier log lines. If opening fails, the writer keeps its previous
      // value, which is null on the first call.
      writer = new BufferedWriter(new FileWriter(logPath, true), 2048);
      sdf = new SimpleDateFormat("[yy-MM-dd HH:mm:ss]: ");
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
    return logger;
  }
  
  public static void writeLog(String msg)
  {
    if (writer == null) {
      return;
    }
    try
    {
      writer.write(sdf.format(new Date()));
      writer.write(msg);
      writer.write("\n");
      // Flushing after every line puts it in the file at once rather than when the 2048-char
      // buffer fills.
      writer.flush();
    }
    catch (IOException e)
    {
      e.printStackTrace();
    }
  }
}
