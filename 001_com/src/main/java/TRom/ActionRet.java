/*
 * Enum-style class mapping two action results, OK and FAILED, to the integer codes 0 and 1 and
 * back. Each constant registers itself in a static table that both convert methods scan linearly.
 */
package TRom;

import java.io.Serializable;

public final  class ActionRet implements Serializable
{
  /**
   * This must be declared before the constants, because static fields initialize in textual order
   * and each constructor stores itself into this array.
   */
  private static ActionRet[] values = new ActionRet[2];
  private String name = new String();
  private int value;
  private ActionRet(int index, int value, String name)
  {
    this.name = name;
    this.value = value;
    this.values[index] = this;
  }

  public static final int _AR_OK = 0;
  public static final ActionRet AR_OK = new ActionRet(0, 0, "AR_OK");
  public static final int _AR_FAILED = 1;
  public static final ActionRet AR_FAILED = new ActionRet(1, 1, "AR_FAILED");

  /**
   * For example, convert(1) checks index 0, then matches AR_FAILED at index 1. An unknown code
   * returns null unless assertions are enabled.
   */
  public static ActionRet convert(int value)
  {
    for(int i = 0; i < values.length; i++)
        if (values[i].value() == value)
            return values[i];

    assert(false);
    return null;
  }

  public static ActionRet convert(String name)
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
