/*
 * Holds an integer and a list, which the alias methods expose under device-type and device names.
 */
package qrom.component.statistic.basic.model;

import java.util.List;

public final class ReportCountBatch
{
  private int count;
  /**
   * Holds whatever list the caller sets; setDevices writes this same field.
   */
  private List items;

  public final int getCount()
  {
    return this.count;
  }

  public final void setCount(int count)
  {
    this.count = count;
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
  public final int getDeviceType()
  {
    return getCount();
  }

  public final void setDeviceType(int deviceType)
  {
    setCount(deviceType);
  }

  public final void setDevices(List devices)
  {
    setItems(devices);
  }
}
