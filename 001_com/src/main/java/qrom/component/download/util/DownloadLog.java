/*
 * Static wrappers forward a tagged message, at one of four levels, to the logger that
 * DownloadLogger.getLogger returns.
 */
package qrom.component.download.util;

import qrom.component.download.DownloadLogger;

public final class DownloadLog {
  private static boolean debugEnabled;

  static {
    DownloadLog.debugEnabled = false;
  }

  public DownloadLog() {
    super();
  }

  public static void logVerbose(String tag, String info) {
    // A null tag, a null message or an absent logger drops the message silently; getLogger is
    // called again for the actual call.
    if(tag != null && info != null && DownloadLogger.getLogger() != null) {
      DownloadLogger.getLogger().verbose(tag, info);
    }
  }

  public static void logInfo(String tag, String info) {
    if(tag != null && info != null && DownloadLogger.getLogger() != null) {
      DownloadLogger.getLogger().info(tag, info);
    }
  }

  public static void logWarn(String tag, String info) {
    if(tag != null && info != null && DownloadLogger.getLogger() != null) {
      DownloadLogger.getLogger().warn(tag, info);
    }
  }

  public static void logError(String tag, String info) {
    if(tag != null && info != null && DownloadLogger.getLogger() != null) {
      DownloadLogger.getLogger().error(tag, info);
    }
  }
}
