/*
 * Holds one statistic record: the host app's package, its TMS version and optional extra data.
 * fillContentValues writes those three values into a ContentValues row. The record time has no
 * column of its own and also serves as the row id through getId and setId.
 */
package qrom.component.statistic.basic.tms;

import android.content.ContentValues;

public final class TmsRecord
{
  /**
   * Also used as the record's id; setId overwrites it.
   */
  private long recordTime;
  private String appPackage;
  private String tmsVersion;
  private String extraData;

  public final long getRecordTime()
  {
    return this.recordTime; }

  public final void setRecordTime(long time) {
    this.recordTime = time; }

  public final String getAppPackage() {
    return this.appPackage; }

  public final void setAppPackage(String appPkg) {
    this.appPackage = appPkg; }

  public final String getTmsVersion() {
    return this.tmsVersion; }

  public final void setTmsVersion(String tmsVer) {
    this.tmsVersion = tmsVer; }

  public final void setExtraData(String extra) {
    this.extraData = extra; }

  /**
   * recordTime is not written, so the row id is not part of the inserted values.
   */
  public final void fillContentValues(ContentValues cv)
  {
    cv.put("app_package", this.appPackage);
    cv.put("tms_version", this.tmsVersion);
    cv.put("extra_data", this.extraData);
  }

  // StatisticDataDbProcessor's names for the record's row id.
  public final long getId() {
    return getRecordTime(); }

  public final void setId(long id) {
    setRecordTime(id); }
}
