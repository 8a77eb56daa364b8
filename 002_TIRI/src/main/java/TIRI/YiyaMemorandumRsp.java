/*
 * Carries a response made of a subcommand, a tip string and a content string, and converts it to
 * and from the JCE tagged binary format under tags 0 to 2. No nested or container fields exist
 * here, so readFrom needs no prototype objects and decodes each tag directly. display and
 * displaySimple print the same fields in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaMemorandumRsp extends JceStruct
  implements Cloneable
{
  /**
   * Written on every call to writeTo; readFrom keeps the current value when tag 0 is absent.
   */
  public int iSubCmd = 0;
  public String sTips = "";
  public String sContent = "";

  public final String className()
  {
    return "TIRI.YiyaMemorandumRsp";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaMemorandumRsp";
  }

  public YiyaMemorandumRsp()
  {
  }

  public YiyaMemorandumRsp(int iSubCmd, String sTips, String sContent)
  {
    this.iSubCmd = iSubCmd;
    this.sTips = sTips;
    this.sContent = sContent;
  }

  public final int getISubCmd()
  {
    return this.iSubCmd;
  }

  public final void setISubCmd(int iSubCmd)
  {
    this.iSubCmd = iSubCmd;
  }

  public final String getSTips()
  {
    return this.sTips;
  }

  public final void setSTips(String sTips)
  {
    this.sTips = sTips;
  }

  public final String getSContent()
  {
    return this.sContent;
  }

  public final void setSContent(String sContent)
  {
    this.sContent = sContent;
  }

  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaMemorandumRsp rsp = (YiyaMemorandumRsp)other;
    // All three fields must match, compared through JceUtil in tag order.
    return (JceUtil.equals(this.iSubCmd, rsp.iSubCmd)) && (JceUtil.equals(this.sTips, rsp.sTips)) && (JceUtil.equals(this.sContent, rsp.sContent));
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
   * The int is written every time, while either string is skipped when null; a default instance
   * writes all three tags, because both strings start empty and not null.
   */
  public final void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.iSubCmd, 0);
    if (this.sTips != null)
      outputStream.write(this.sTips, 1);
    if (this.sContent != null)
      outputStream.write(this.sContent, 2);
  }

  /**
   * Reads tags in the same order writeTo emits them, each as optional.
   */
  public final void readFrom(JceInputStream inputStream)
  {
    this.iSubCmd = inputStream.read(this.iSubCmd, 0, false);
    this.sTips = inputStream.readString(1, false);
    this.sContent = inputStream.readString(2, false);
  }

  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iSubCmd, "iSubCmd");
    displayer.display(this.sTips, "sTips");
    displayer.display(this.sContent, "sContent");
  }

  public final void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    // Every field but the last passes true; only sContent passes false.
    displayer.displaySimple(this.iSubCmd, true);
    displayer.displaySimple(this.sTips, true);
    displayer.displaySimple(this.sContent, false);
  }
}
