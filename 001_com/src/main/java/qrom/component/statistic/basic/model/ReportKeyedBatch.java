package qrom.component.statistic.basic.model;

import java.util.List;

/**
 * Plain holder pairing a key with an untyped list; setters store the reference given, unchecked.
 */
public final class ReportKeyedBatch
{
  private String key;
  private List items;

  public final String getKey()
  {
    return this.key;
  }

  public final void setKey(String paramString)
  {
    this.key = paramString;
  }

  public final List getItems()
  {
    return this.items;
  }

  public final void setItems(List paramList)
  {
    this.items = paramList;
  }
}
