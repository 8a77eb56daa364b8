/*
 * Carries a response made of a subcommand, a list of shop records, an origin string, a data-source
 * type, a "more" URL and a style type, and converts it to and from the JCE tagged binary format
 * under tags 0 to 5. writeTo always writes the three ints and writes the list and the two strings
 * only when they are non-null. readFrom reads every tag as optional. It decodes the list against a
 * static one-element prototype list that is built on the first read and shared by every instance.
 * display and displaySimple print the six fields in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaMeishiRsp extends JceStruct
  implements Cloneable
{
  /**
   * Prototype list holding one empty shop record; the reader uses that element as the template for
   * each entry it decodes at tag 1.
   */
  static ArrayList<YiyaMeishiShopInfo> cache_vecShopInfo;
  public int iSubCmd = 0;
  public ArrayList<YiyaMeishiShopInfo> vecShopInfo = null;
  public String sOriginStr = "";
  public int iDataFromType = 0;
  public String sMoreUrl = "";
  /**
   * Defaults to 2 rather than 0, so a fresh instance read from a stream without tag 5 keeps style
   * 2.
   */
  public int iStyleType = 2;

  public final String className()
  {
    return "TIRI.YiyaMeishiRsp";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaMeishiRsp";
  }

  public YiyaMeishiRsp()
  {
  }

  public YiyaMeishiRsp(int iSubCmd, ArrayList<YiyaMeishiShopInfo> vecShopInfo, String sOriginStr, int iDataFromType, String sMoreUrl, int iStyleType)
  {
    this.iSubCmd = iSubCmd;
    this.vecShopInfo = vecShopInfo;
    this.sOriginStr = sOriginStr;
    this.iDataFromType = iDataFromType;
    this.sMoreUrl = sMoreUrl;
    this.iStyleType = iStyleType;
  }

  public final int getISubCmd()
  {
    return this.iSubCmd;
  }

  public final void setISubCmd(int iSubCmd)
  {
    this.iSubCmd = iSubCmd;
  }

  public final ArrayList<YiyaMeishiShopInfo> getVecShopInfo()
  {
    return this.vecShopInfo;
  }

  public final void setVecShopInfo(ArrayList<YiyaMeishiShopInfo> vecShopInfo)
  {
    this.vecShopInfo = vecShopInfo;
  }

  public final String getSOriginStr()
  {
    return this.sOriginStr;
  }

  public final void setSOriginStr(String sOriginStr)
  {
    this.sOriginStr = sOriginStr;
  }

  public final int getIDataFromType()
  {
    return this.iDataFromType;
  }

  public final void setIDataFromType(int iDataFromType)
  {
    this.iDataFromType = iDataFromType;
  }

  public final String getSMoreUrl()
  {
    return this.sMoreUrl;
  }

  public final void setSMoreUrl(String sMoreUrl)
  {
    this.sMoreUrl = sMoreUrl;
  }

  public final int getIStyleType()
  {
    return this.iStyleType;
  }

  public final void setIStyleType(int iStyleType)
  {
    this.iStyleType = iStyleType;
  }

  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaMeishiRsp rsp = (YiyaMeishiRsp)other;
    // All six fields must match, compared through JceUtil in tag order.
    return (JceUtil.equals(this.iSubCmd, rsp.iSubCmd)) && (JceUtil.equals(this.vecShopInfo, rsp.vecShopInfo)) && (JceUtil.equals(this.sOriginStr, rsp.sOriginStr)) && (JceUtil.equals(this.iDataFromType, rsp.iDataFromType)) && (JceUtil.equals(this.sMoreUrl, rsp.sMoreUrl)) && (JceUtil.equals(this.iStyleType, rsp.iStyleType));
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
   * For example, a default instance writes tags 0, 2, 3, 4 and 5 but not 1, because vecShopInfo
   * starts as null while both strings start as empty and not null.
   */
  public final void writeTo(JceOutputStream outputStream)
  {
    outputStream.write(this.iSubCmd, 0);
    if (this.vecShopInfo != null)
      outputStream.write(this.vecShopInfo, 1);
    if (this.sOriginStr != null)
      outputStream.write(this.sOriginStr, 2);
    outputStream.write(this.iDataFromType, 3);
    if (this.sMoreUrl != null)
      outputStream.write(this.sMoreUrl, 4);
    outputStream.write(this.iStyleType, 5);
  }

  public final void readFrom(JceInputStream inputStream)
  {
    this.iSubCmd = inputStream.read(this.iSubCmd, 0, false);
    // Built only on the first decode; its single element fixes the element type for tag 1.
    if (cache_vecShopInfo == null)
    {
      cache_vecShopInfo = new ArrayList();
      YiyaMeishiShopInfo shopInfo = new YiyaMeishiShopInfo();
      cache_vecShopInfo.add(shopInfo);
    }
    // The raw cast is unchecked; the elements come back as shop records because the prototype
    // element is one.
    this.vecShopInfo = ((ArrayList)inputStream.read(cache_vecShopInfo, 1, false));
    this.sOriginStr = inputStream.readString(2, false);
    // Ints pass their current value as the fallback, so an absent tag 3 or 5 leaves the field as
    // it was.
    this.iDataFromType = inputStream.read(this.iDataFromType, 3, false);
    this.sMoreUrl = inputStream.readString(4, false);
    this.iStyleType = inputStream.read(this.iStyleType, 5, false);
  }

  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iSubCmd, "iSubCmd");
    displayer.display(this.vecShopInfo, "vecShopInfo");
    displayer.display(this.sOriginStr, "sOriginStr");
    displayer.display(this.iDataFromType, "iDataFromType");
    displayer.display(this.sMoreUrl, "sMoreUrl");
    displayer.display(this.iStyleType, "iStyleType");
  }

  public final void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    // Every field but the last passes true; only iStyleType passes false.
    displayer.displaySimple(this.iSubCmd, true);
    displayer.displaySimple(this.vecShopInfo, true);
    displayer.displaySimple(this.sOriginStr, true);
    displayer.displaySimple(this.iDataFromType, true);
    displayer.displaySimple(this.sMoreUrl, true);
    displayer.displaySimple(this.iStyleType, false);
  }
}
