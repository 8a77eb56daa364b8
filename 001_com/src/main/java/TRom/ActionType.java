/*
 * Enum-style class mapping the two action kinds, modify and delete, to the codes 0 and 1. It uses
 * the same self-registering table and linear convert lookups as ActionRet.
 */
package TRom;

import java.io.Serializable;

public final  class ActionType implements Serializable
{
  private static ActionType[] values = new ActionType[2];
  private String name = new String();
  private int value;
  /**
   * The index chooses the array slot and must stay below the array length of 2. Here it happens to
   * equal the value.
   */
  private ActionType(int index, int value, String name)
  {
    this.name = name;
    this.value = value;
    this.values[index] = this;
  }

  public static final int _AT_MODIFY = 0;
  public static final ActionType AT_MODIFY = new ActionType(0, 0, "AT_MODIFY");
  public static final int _AT_DELETE = 1;
  public static final ActionType AT_DELETE = new ActionType(1, 1, "AT_DELETE");

  public static ActionType convert(int value)
  {
    for(int i = 0; i < values.length; i++)
        if (values[i].value() == value)
            return values[i];

    assert(false);
    return null;
  }

  /**
   * Matches on the exact name string, for example "AT_DELETE". Any other string, including a
   * different letter case, yields null when assertions are off.
   */
  public static ActionType convert(String name)
  {
    for(int i = 0; i < values.length; i++)
        if (values[i].toString().equals(name))
            return values[i];

    assert(false);
    return null;
  }

  public int value()
  {
    return value;
  }

  public String toString()
  {
    return name;
  }
}
