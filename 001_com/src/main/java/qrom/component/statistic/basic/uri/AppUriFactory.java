/*
 * Builds content URIs and a UriMatcher for the statistics provider whose authority CommonUtils
 * derives from BuildConfig's app package, and builds URIs for the host package's provider. init
 * must run before the getters for its own URIs, which otherwise return null. initBeaconUris runs
 * init and then adds the beacon URI and more matcher codes. Host-side URIs are rebuilt on every
 * call from PackageUtil2.getHostPackage and are null when no provider URI can be formed.
 * queryTmsVersion uses that host provider to read a TMS version through a ContentResolver query.
 */
package qrom.component.statistic.basic.uri;

import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.net.Uri;
import android.text.TextUtils;

import com.tencent.tws.provider.CommonUtils;

import qrom.component.statistic.basic.c.BuildConfig;
import qrom.component.statistic.basic.device.PackageUtil2;

public final class AppUriFactory
{
  /**
   * Lazily created with no locking; every other member is static, so the instance carries no state
   * of its own.
   */
  private static AppUriFactory instance;
  private static Uri baseUri = null;
  private static UriMatcher uriMatcher = null;
  private static Uri initEngineUri = null;
  private static Uri addStatisticsUri = null;
  private static Uri destroyEngineUri = null;
  private static Uri cacheToDbUri = null;
  private static Uri initBeaconUri = null;

  private static Uri externalCrashUri = null;

  private static Uri translateOtherDeviceStatUri = null;
  private static Uri translateOtherDeviceCrashUri = null;

  private AppUriFactory() {
  }

  public static AppUriFactory getInstance() {
    if (instance == null) {
      instance = new AppUriFactory();
    }
    return instance;
  }

  public static void init() {
    String authority = CommonUtils.getProviderAuthority(BuildConfig.getAppPackage());
    if (TextUtils.isEmpty(authority)) {
      // Fails fast, before any URI or matcher is replaced, when no authority can be derived for
      // the app package.
      throw new IllegalStateException("AppUriFactory ->init() called on uninitialized appPackage authorty.");
    }
    baseUri = Uri.parse(new StringBuilder().append("content://").append(CommonUtils.getProviderAuthority(BuildConfig.getAppPackage())).toString());

    initEngineUri = Uri.withAppendedPath(baseUri, "initStatSdkDataEngine");
    addStatisticsUri = Uri.withAppendedPath(baseUri, "addStatisticsData");
    destroyEngineUri = Uri.withAppendedPath(baseUri, "destroyStatSdkDataEngine");
    cacheToDbUri = Uri.withAppendedPath(baseUri, "cacheToDbImmediately");

    externalCrashUri = Uri.withAppendedPath(baseUri, "externalCrashToDB");

    translateOtherDeviceStatUri = Uri.withAppendedPath(baseUri, "translateOtherDeviceStatData");

    translateOtherDeviceCrashUri = Uri.withAppendedPath(baseUri, "translateOtherDeviceCrashData");

    // -1 is UriMatcher.NO_MATCH, so match returns -1 for any URI not registered below.
    uriMatcher = new UriMatcher(-1);
    // Codes 0 to 5 and 12 to 14 are registered here; initBeaconUris adds 6 to 11 and 15.
    uriMatcher.addURI(authority, "initStatSdkDataEngine", 0);
    uriMatcher.addURI(authority, "addStatisticsData", 1);
    uriMatcher.addURI(authority, "destroyStatSdkDataEngine", 2);
    uriMatcher.addURI(authority, "cacheToDbImmediately", 3);
    // These two paths are matched here but have no URI built for them.
    uriMatcher.addURI(authority, "reportAllData", 4);
    uriMatcher.addURI(authority, "addSpeStatData", 5);

    uriMatcher.addURI(authority, "externalCrashToDB", 12);

    uriMatcher.addURI(authority, "translateOtherDeviceStatData", 13);

    uriMatcher.addURI(authority, "translateOtherDeviceCrashData", 14);
  }

  /** BuildConfig's name for init. */
  public static void initAppUris() {
    init();
  }

  public static void initBeaconUris(Context ctx)
  {
    // Calling init again replaces the matcher, so the codes from any earlier call are dropped and
    // then re-registered below.
    init();
    initBeaconUri = Uri.withAppendedPath(baseUri, "initBeacon");
    Uri.withAppendedPath(baseUri, "translateAppStatDatas");
    Uri.withAppendedPath(baseUri, "translateAppCrashDatas");
    Uri.withAppendedPath(baseUri, "closeRomStatModel");

    // The authority is derived again from BuildConfig and must match the one init used for the
    // same matcher.
    String authority = CommonUtils.getProviderAuthority(BuildConfig.getAppPackage());
    uriMatcher.addURI(authority, "deleteInvalidVerData", 7);
    uriMatcher.addURI(authority, "initBeacon", 6);
    uriMatcher.addURI(authority, "getQIMEI", 8);
    uriMatcher.addURI(authority, "translateAppStatDatas", 9);
    uriMatcher.addURI(authority, "translateAppCrashDatas", 10);
    uriMatcher.addURI(authority, "getTmsVersion", 11);
    uriMatcher.addURI(authority, "closeRomStatModel", 15);
  }

  /**
   * Null until init or initBeaconUris has run.
   */
  public static Uri getEngineUri() {
    return initEngineUri;
  }

  public static Uri getAddStatisticsUri() {
    return addStatisticsUri;
  }

  public static Uri getExternalCrashUri() {
    return externalCrashUri;
  }

  public static Uri getDestroyEngineUri() {
    return destroyEngineUri;
  }

  public static Uri getBeaconUri() {
    // Set only by initBeaconUris; init alone leaves it null.
    return initBeaconUri;
  }

  public static Uri getTranslateOtherDeviceStatUri() {
    return translateOtherDeviceStatUri;
  }

  public static Uri getTranslateOtherDeviceCrashUri() {
    return translateOtherDeviceCrashUri;
  }

  public static Uri getOtherDeviceStatUri(Context ctx) {
    // Targets the host package's provider rather than this app's own authority.
    Uri uri = CommonUtils.buildProviderUri(PackageUtil2.getHostPackage(ctx));
    if (uri == null)
      return null;

    return Uri.withAppendedPath(uri, "translateOtherDeviceStatData");
  }

  public static Uri getDeleteInvalidVerDataUri(Context ctx)
  {
    Uri uri = CommonUtils.buildProviderUri(PackageUtil2.getHostPackage(ctx));
    if (uri == null)
      return null;

    return Uri.withAppendedPath(uri, "deleteInvalidVerData");
  }

  public static Uri getCloseRomStatModelUri(Context ctx) {
    Uri uri = CommonUtils.buildProviderUri(PackageUtil2.getHostPackage(ctx));
    if (uri == null)
      return null;

    return Uri.withAppendedPath(uri, "closeRomStatModel");
  }

  public static Uri getTranslateAppStatDatasUri(Context ctx) {
    Uri uri = CommonUtils.buildProviderUri(PackageUtil2.getHostPackage(ctx));
    if (uri == null)
      return null;

    return Uri.withAppendedPath(uri, "translateAppStatDatas");
  }

  public static Uri getTranslateAppCrashDatasUri(Context ctx) {
    Uri uri = CommonUtils.buildProviderUri(PackageUtil2.getHostPackage(ctx));
    if (uri == null)
      return null;

    return Uri.withAppendedPath(uri, "translateAppCrashDatas");
  }

  public static Uri getCacheToDbUri() {
    return cacheToDbUri;
  }

  /**
   * Returns null for a null context, a host provider URI that cannot be built, an empty or null
   * cursor, or any exception, which is logged.
   */
  public static String queryTmsVersion(Context ctx) {
    Cursor cursor = null;
    String strVersion = null;
    try {
      if (ctx == null) {
        PackageUtil2.log("context is null get tms_version cancel");
        return null;
      }

      Uri uri = CommonUtils.buildProviderUri(PackageUtil2.getHostPackage(ctx));
      if (uri == null)
        return null;

      Uri tmsVersionUri = Uri.withAppendedPath(uri, "getTmsVersion");
      if (tmsVersionUri == null)
        return null;

      cursor = ctx.getContentResolver().query(tmsVersionUri, null, null, null, null);
      if ((cursor != null) && (cursor.moveToFirst())) {
        // If the TMS_VERSION column is absent the index is -1, getString then throws, and the
        // exception path returns null.
        int index = cursor.getColumnIndex("TMS_VERSION");
        strVersion = cursor.getString(index);
        return strVersion;
      }
      return null;
    } catch (Exception e) {
      PackageUtil2.log(e.getMessage());
    } finally {
      if (cursor != null) {
        // Closed in finally so the cursor is released on the success, empty and failure paths
        // alike.
        cursor.close();
      }
    }

    return null;
  }

  /**
   * Null until init has run; codes are those registered by init and, if called, initBeaconUris.
   */
  public static UriMatcher getUriMatcher() {
    return uriMatcher;
  }
}
