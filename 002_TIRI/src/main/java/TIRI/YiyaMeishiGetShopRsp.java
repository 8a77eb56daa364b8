/*
 * Holds a reply made of an integer result, a tip string and one shop record, and converts it to
 * and from the JCE tagged binary format. writeTo emits the fields under tags 0 to 2, and readFrom
 * reads the same tags back as optional fields. The static shop prototype is created lazily on the
 * first read and is shared by every instance. display and displaySimple print the same three
 * fields in the same order, one with labels and one compact.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaMeishiGetShopRsp extends JceStruct implements Cloneable
{
  // Prototype instance that tells the JCE reader which type to decode tag 2 into
  static YiyaMeishiShopInfo cache_stShopInfo;
  /**
   * Written on every call to writeTo under tag 0; readFrom passes the current value as the
   * fallback, so a stream without tag 0 leaves it unchanged.
   */
  public int iResult = 0;
  public String sTips = "";
  /**
   * Starts as null, and writeTo omits tag 2 entirely while it stays null.
   */
  public YiyaMeishiShopInfo stShopInfo = null;

  public final String className()
  {
    return "TIRI.YiyaMeishiGetShopRsp";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaMeishiGetShopRsp";
  }

  public YiyaMeishiGetShopRsp()
  {
  }

  public YiyaMeishiGetShopRsp(int iResult, String sTips, YiyaMeishiShopInfo stShopInfo)
  {
    this.iResult = iResult;
    this.sTips = sTips;
    this.stShopInfo = stShopInfo;
  }

  public final int getIResult()
  {
    return this.iResult;
  }

  public final void setIResult(int iResult)
  {
    this.iResult = iResult;
  }

  public final String getSTips()
  {
    return this.sTips;
  }

  public final void setSTips(String sTips)
  {
    this.sTips = sTips;
  }

  public final YiyaMeishiShopInfo getStShopInfo()
  {
    return this.stShopInfo;
  }

  public final void setStShopInfo(YiyaMeishiShopInfo stShopInfo)
  {
    this.stShopInfo = stShopInfo;
  }

  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaMeishiGetShopRsp rsp = (YiyaMeishiGetShopRsp)other;
    // All three fields must match, compared through JceUtil in tag order.
    return (JceUtil.equals(this.iResult, rsp.iResult)) && (JceUtil.equals(this.sTips, rsp.sTips)) && (JceUtil.equals(this.stShopInfo, rsp.stShopInfo));
  }

  public final int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    }
    catch (Exception e)
    {
      e.printStackTrace();
    }
    return 0;
  }

  public final Object clone()
  {
    try
    {
      return super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return null;
  }

  /**
   * The tag numbers must stay in step with readFrom; the int is always written, while the string
   * and the shop record are written only when they are non-null.
   */
  public final void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.iResult, 0);
    if (this.sTips != null)
      outputStream.write(this.sTips, 1);
    if (this.stShopInfo != null)
      outputStream.write(this.stShopInfo, 2);
  }

  public final void readFrom(JceInputStream inputStream)
  {
    this.iResult = inputStream.read(this.iResult, 0, false);
    this.sTips = inputStream.readString(1, false);
    // Built once, on the first decode; later calls reuse the same prototype object.
    if (cache_stShopInfo == null)
      cache_stShopInfo = new YiyaMeishiShopInfo();
    this.stShopInfo = ((YiyaMeishiShopInfo)inputStream.read(cache_stShopInfo, 2, false));
  }

  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iResult, "iResult");
    displayer.display(this.sTips, "sTips");
    displayer.display(this.stShopInfo, "stShopInfo");
  }

  public final void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    // Every field but the last passes true; only the final field passes false.
    displayer.displaySimple(this.iResult, true);
    displayer.displaySimple(this.sTips, true);
    displayer.displaySimple(this.stShopInfo, false);
  }
}
