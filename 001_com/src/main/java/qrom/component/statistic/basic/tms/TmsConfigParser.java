package qrom.component.statistic.basic.tms;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.c.BuildConfig;

/**
 * Holds the four TMS version parts read from the tms_config.ini asset. They are kept in static
 * fields, so one successful read serves every later call in the process.
 */
public final class TmsConfigParser
{
  private static String mainVer = null;
  private static String subVer = null;
  private static String publishDate = null;
  private static String buildNo = null;

  public static String getTmsVersion(Context paramContext)
  {
    if (BuildConfig.isRomHostMode(paramContext)) {
      return "0.0.0.0";
    }
    // tms_config.ini is only read while a version part is still missing
    boolean loaded = true;
    if ((isEmpty(mainVer)) || (isEmpty(subVer)) || (isEmpty(publishDate)) || (isEmpty(buildNo))) {
      loaded = loadConfig(paramContext);
    }
    // A key missing from the file gives the text "null" in its slot, for example "1.2.null.3".
    // That part stays missing, so the file is read again on the next call.
    if (loaded) {
      return new StringBuffer().append(mainVer).append(".").append(subVer).append(".").append(publishDate).append(".").append(buildNo).toString();
    }
    return null;
  }

  /**
   * Returns true as soon as the file parses, even if keys are absent. On a failure while parsing,
   * all four parts are cleared so no half-read version survives.
   */
  private static boolean loadConfig(Context context) {
    InputStream localInputStream = openAsset(context, "tms_config.ini");
    if (localInputStream == null) {
      QRomLog.i("QRomTMSConfigFileParser", "tms ver etc inputStream is null");
      return false;
    }
    try {
      Properties localProperties = new Properties();
      localProperties.load(localInputStream);

      mainVer = localProperties.getProperty("TMS_MAIN_VER");
      subVer = localProperties.getProperty("TMS_SUB_VER");
      publishDate = localProperties.getProperty("TMS_PUBLISH_DATE");
      buildNo = localProperties.getProperty("TMS_BUILD_NO");
      return true;
    } catch (Exception localException) {
      mainVer = null;
      subVer = null;
      publishDate = null;
      buildNo = null;
      QRomLog.w("QRomTMSConfigFileParser", new StringBuilder().append("loadConfigTmsInfo() fail:").append(localException.getMessage()).toString());
    } finally {
      if (localInputStream != null) {
        try {
          localInputStream.close();
        } catch (Exception localException1) {
          localException1.printStackTrace();
        }
      }
    }
    return false;
  }

  private static InputStream openAsset(Context context, String assetName)
  {
    InputStream localInputStream = null;
    try {
      // Mode 2 is AssetManager.ACCESS_STREAMING.
      localInputStream = context.getAssets().open(assetName, 2);
    } catch (IOException localIOException) {
      QRomLog.w("QRomTMSConfigFileParser", new StringBuilder().append("can not open assets tcm_config.xml").append(localIOException.getMessage()).toString());
    }

    return localInputStream;
  }

  // Returns -1, 0 or 1 by comparison, or 2 when either version is empty
  public static int compareVersion(String replicaVersion, String localVersion) {
    if ((isEmpty(replicaVersion)) || (isEmpty(localVersion)))
      return 2;
    double diff = CommonUtils.compareVersions(replicaVersion, localVersion, "\\.");

    // Only the sign of the difference is used.
    return diff < 0.0 ? -1 : diff == 0.0 ? 0 : 1;
  }

  private static boolean isEmpty(String s) {
    if ((s == null) || ("".equals(s)))
      return true;
    return false;
  }
}
