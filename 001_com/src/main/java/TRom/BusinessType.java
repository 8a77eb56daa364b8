/*
 * Enum-style class for three business categories whose codes are 1, 2 and 3. Each constant
 * self-registers in a static table that the convert methods scan linearly.
 */
package TRom;

import java.io.Serializable;

public final  class BusinessType implements Serializable
{
  private static BusinessType[] values = new BusinessType[3];
  private String name = new String();
  private int value;
  /**
   * The index is the array slot and runs from 0 to 2, while the value is the code starting at 1.
   * BT_FILE_MAG, for instance, sits at index 1 with value 2.
   */
  private BusinessType(int index, int value, String name)
  {
    this.name = name;
    this.value = value;
    this.values[index] = this;
  }

  public static final int _BT_CSP_ORG_TEL = 1;
  public static final BusinessType BT_CSP_ORG_TEL = new BusinessType(0, 1, "BT_CSP_ORG_TEL");
  public static final int _BT_FILE_MAG = 2;
  public static final BusinessType BT_FILE_MAG = new BusinessType(1, 2, "BT_FILE_MAG");
  public static final int _BT_TWS_APP_PERM = 3;
  public static final BusinessType BT_TWS_APP_PERM = new BusinessType(2, 3, "BT_TWS_APP_PERM");

  /**
   * convert(3) checks indexes 0 and 1, then returns BT_TWS_APP_PERM at index 2. convert(0) matches
   * nothing and returns null when assertions are off.
   */
  public static BusinessType convert(int value)
  {
    for(int i = 0; i < values.length; i++)
        if (values[i].value() == value)
            return values[i];

    assert(false);
    return null;
  }

  public static BusinessType convert(String name)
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
