package qrom.component.statistic.basic.tms;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;
import qrom.component.statistic.basic.c.BuildConfig;

public final class TmsConfigParser
{
  private static String mainVer = null;
  private static String subVer = null;
  private static String publishDate = null;
  private static String buildNo = null;

  public static String getTmsVersion(Context context)
  {
    if (BuildConfig.isRomHostMode(context)) {
      return "0.0.0.0";
    }
    // tms_config.ini is only read while a version part is still missing
    boolean loaded = true;
    if ((isEmpty(mainVer)) || (isEmpty(subVer)) || (isEmpty(publishDate)) || (isEmpty(buildNo))) {
      // If the file loads but a key is absent, loaded is still true and that part appears as
      // "null" in the string, and the file is read again on the next call.
      loaded = loadConfig(context);
    }
    if (loaded) {
      return new StringBuffer().append(mainVer).append(".").append(subVer).append(".").append(publishDate).append(".").append(buildNo).toString();
    }
    return null;
  }

  private static boolean loadConfig(Context context) {
    InputStream in = openAsset(context, "tms_config.ini");
    // A missing or unopenable asset yields null from getTmsVersion rather than an exception.
    if (in == null) {
      QRomLog.i("QRomTMSConfigFileParser", "tms ver etc inputStream is null");
      return false;
    }
    try {
      Properties props = new Properties();
      props.load(in);

      mainVer = props.getProperty("TMS_MAIN_VER");
      subVer = props.getProperty("TMS_SUB_VER");
      publishDate = props.getProperty("TMS_PUBLISH_DATE");
      buildNo = props.getProperty("TMS_BUILD_NO");
      return true;
    } catch (Exception e) {
      // All four parts are cleared together so a partially read file cannot leave a mix of old and
      // new values.
      mainVer = null;
      subVer = null;
      publishDate = null;
      buildNo = null;
      QRomLog.w("QRomTMSConfigFileParser", new StringBuilder().append("loadConfigTmsInfo() fail:").append(e.getMessage()).toString());
    } finally {
      if (in != null) {
        try {
          in.close();
        } catch (Exception closeError) {
          closeError.printStackTrace();
        }
      }
    }
    return false;
  }

  private static InputStream openAsset(Context context, String assetName)
  {
    InputStream in = null;
    try {
      in = context.getAssets().open(assetName, 2);
    } catch (IOException e) {
      QRomLog.w("QRomTMSConfigFileParser", new StringBuilder().append("can not open assets tcm_config.xml").append(e.getMessage()).toString());
    }

    return in;
  }

  // Returns -1, 0 or 1 by comparison, or 2 when either version is empty
  public static int compareVersion(String replicaVersion, String localVersion) {
    if ((isEmpty(replicaVersion)) || (isEmpty(localVersion)))
      return 2;
    // The separator is a regular expression, so "\\." splits on a literal dot.
    double diff = CommonUtils.compareVersions(replicaVersion, localVersion, "\\.");

    // Only the sign of the difference matters.
    return diff < 0.0 ? -1 : diff == 0.0 ? 0 : 1;
  }

  private static boolean isEmpty(String s) {
    if ((s == null) || ("".equals(s)))
      return true;
    return false;
  }
}
