/*
 * Holds a string and a list of packages; the alias methods expose them as a device id and apps.
 */
package qrom.component.statistic.basic.model;

import java.util.List;

public final class ReportPackageBatch
{
  /**
   * setDeviceId and getDeviceId write and read this same field, so it holds a device id when set
   * under that name.
   */
  private String appPackage;
  private List packages;

  public final String getAppPackage()
  {
    return this.appPackage;
  }

  public final void setAppPackage(String appPackage)
  {
    this.appPackage = appPackage;
  }

  public final List getPackages()
  {
    return this.packages;
  }

  public final void setPackages(List packages)
  {
    this.packages = packages;
  }

  // StatisticDataDbProcessor's and DataProcesserBase's names for the members above.
  public final String getDeviceId()
  {
    return getAppPackage();
  }

  public final void setDeviceId(String deviceId)
  {
    setAppPackage(deviceId);
  }

  public final void setApps(List apps)
  {
    setPackages(apps);
  }
}
