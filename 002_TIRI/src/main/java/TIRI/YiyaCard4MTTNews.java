/*
 * Carries a news card made of an optional weather section, a list of news items, a more-items URL,
 * a sub-command and a page URL, encoded to and from Jce tags 0 to 4. readFrom decodes each tag as
 * optional into the fields, and writeTo writes them back under the same tags, omitting null object
 * fields. Two static prototypes, a weather struct and a one-element list, are built on the first
 * read and shared by all instances to tell the reader what to decode. The list is a raw ArrayList,
 * so its element type is fixed only by that prototype.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaCard4MTTNews extends JceStruct
  implements Cloneable
{
  static YiyaCard4MTTWeatherInfo cache_stYiyaCard4MTTWeatherInfo;
  /**
   * Raw list used as a decoding prototype, in which its single element sets the item type.
   */
  static ArrayList cache_vecNewsInfo;
  public YiyaCard4MTTWeatherInfo stYiyaCard4MTTWeatherInfo = null;
  /**
   * This is a raw type, so callers must cast the elements themselves. After readFrom, the elements
   * are decoded according to the YiyaNewsBriefInfo4MTTCard prototype.
   */
  public ArrayList vecNewsInfo = null;
  public String sMoreUrl = "";
  public int iSubCmd = 0;
  public String sPageUrl = "";

  public YiyaCard4MTTNews()
  {
  }

  public YiyaCard4MTTNews(YiyaCard4MTTWeatherInfo stYiyaCard4MTTWeatherInfo, ArrayList vecNewsInfo, String sMoreUrl, int iSubCmd, String sPageUrl)
  {
    this.stYiyaCard4MTTWeatherInfo = stYiyaCard4MTTWeatherInfo;
    this.vecNewsInfo = vecNewsInfo;
    this.sMoreUrl = sMoreUrl;
    this.iSubCmd = iSubCmd;
    this.sPageUrl = sPageUrl;
  }

  public final String className()
  {
    return "TIRI.YiyaCard4MTTNews";
  }

  /**
   * This is a shallow copy, so the clone shares the same vecNewsInfo list and the nested weather
   * section. Adding to the list through one object changes the other.
   */
  @Override
  public final Object clone()
  {
    Object result = null;
    try
    {
      result = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return result;
  }

  public final void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.stYiyaCard4MTTWeatherInfo, "stYiyaCard4MTTWeatherInfo");
    displayer.display(this.vecNewsInfo, "vecNewsInfo");
    displayer.display(this.sMoreUrl, "sMoreUrl");
    displayer.display(this.iSubCmd, "iSubCmd");
    displayer.display(this.sPageUrl, "sPageUrl");
  }

  public final void displaySimple(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.displaySimple(this.stYiyaCard4MTTWeatherInfo, true);
    displayer.displaySimple(this.vecNewsInfo, true);
    displayer.displaySimple(this.sMoreUrl, true);
    displayer.displaySimple(this.iSubCmd, true);
    displayer.displaySimple(this.sPageUrl, false);
  }

  /**
   * The list is compared through JceUtil.equals like the other fields. A null argument gives
   * false, and another type throws ClassCastException.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaCard4MTTNews news = (YiyaCard4MTTNews)other;
    return (JceUtil.equals(this.stYiyaCard4MTTWeatherInfo, news.stYiyaCard4MTTWeatherInfo)) && (JceUtil.equals(this.vecNewsInfo, news.vecNewsInfo)) && (JceUtil.equals(this.sMoreUrl, news.sMoreUrl)) && (JceUtil.equals(this.iSubCmd, news.iSubCmd)) && (JceUtil.equals(this.sPageUrl, news.sPageUrl));
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaCard4MTTNews";
  }

  public final int getISubCmd()
  {
    return this.iSubCmd;
  }

  public final String getSMoreUrl()
  {
    return this.sMoreUrl;
  }

  public final String getSPageUrl()
  {
    return this.sPageUrl;
  }

  public final YiyaCard4MTTWeatherInfo getStYiyaCard4MTTWeatherInfo()
  {
    return this.stYiyaCard4MTTWeatherInfo;
  }

  public final ArrayList getVecNewsInfo()
  {
    return this.vecNewsInfo;
  }

  /**
   * Returns 0 for every instance, after printing the trace of an exception it throws itself.
   */
  @Override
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

  @Override
  public final void readFrom(JceInputStream stream)
  {
    if (cache_stYiyaCard4MTTWeatherInfo == null)
      cache_stYiyaCard4MTTWeatherInfo = new YiyaCard4MTTWeatherInfo();
    this.stYiyaCard4MTTWeatherInfo = ((YiyaCard4MTTWeatherInfo)stream.read(cache_stYiyaCard4MTTWeatherInfo, 0, false));
    if (cache_vecNewsInfo == null)
    {
      // the list prototype tells the reader which element type to decode
      cache_vecNewsInfo = new ArrayList();
      // A single sample element is enough to serve as the prototype.
      YiyaNewsBriefInfo4MTTCard card = new YiyaNewsBriefInfo4MTTCard();
      cache_vecNewsInfo.add(card);
    }
    // The result replaces the vecNewsInfo reference outright rather than adding to the existing
    // list.
    this.vecNewsInfo = ((ArrayList)stream.read(cache_vecNewsInfo, 1, false));
    this.sMoreUrl = stream.readString(2, false);
    // The current iSubCmd is passed as the fallback for an absent tag 3.
    this.iSubCmd = stream.read(this.iSubCmd, 3, false);
    this.sPageUrl = stream.readString(4, false);
  }

  public final void setISubCmd(int iSubCmd)
  {
    this.iSubCmd = iSubCmd;
  }

  public final void setSMoreUrl(String sMoreUrl)
  {
    this.sMoreUrl = sMoreUrl;
  }

  public final void setSPageUrl(String sPageUrl)
  {
    this.sPageUrl = sPageUrl;
  }

  public final void setStYiyaCard4MTTWeatherInfo(YiyaCard4MTTWeatherInfo stYiyaCard4MTTWeatherInfo)
  {
    this.stYiyaCard4MTTWeatherInfo = stYiyaCard4MTTWeatherInfo;
  }

  public final void setVecNewsInfo(ArrayList vecNewsInfo)
  {
    this.vecNewsInfo = vecNewsInfo;
  }

  /**
   * Only iSubCmd is written unconditionally. vecNewsInfo, sMoreUrl and sPageUrl are left out when
   * null; for example, after setSMoreUrl(null), tag 2 no longer appears in the output.
   */
  public final void writeTo(JceOutputStream stream)
  {
    if (this.stYiyaCard4MTTWeatherInfo != null)
      stream.write(this.stYiyaCard4MTTWeatherInfo, 0);
    if (this.vecNewsInfo != null)
      stream.write(this.vecNewsInfo, 1);
    if (this.sMoreUrl != null)
      stream.write(this.sMoreUrl, 2);
    stream.write(this.iSubCmd, 3);
    if (this.sPageUrl != null)
      stream.write(this.sPageUrl, 4);
  }
}
