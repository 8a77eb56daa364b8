/*
 * Holds a string key with a list, which the alias methods also read and write as app package and
 * versions.
 */
package qrom.component.statistic.basic.model;

import java.util.List;

public final class ReportKeyedBatch
{
  private String key;
  /**
   * The same field backs getVersions and setVersions, so both names always see one list.
   */
  private List items;

  public final String getKey()
  {
    return this.key;
  }

  public final void setKey(String key)
  {
    this.key = key;
  }

  public final List getItems()
  {
    return this.items;
  }

  public final void setItems(List items)
  {
    this.items = items;
  }

  // StatisticDataDbProcessor's and DataProcesserBase's names for the members above.
  public final String getAppPackage()
  {
    return getKey();
  }

  public final void setAppPackage(String appPackage)
  {
    setKey(appPackage);
  }

  public final List getVersions()
  {
    return getItems();
  }

  public final void setVersions(List versions)
  {
    setItems(versions);
  }
}
