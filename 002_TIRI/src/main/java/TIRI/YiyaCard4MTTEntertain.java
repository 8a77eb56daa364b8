/*
 * Holds one card payload made of three optional nested sections, a sub-command number and a page
 * URL, and converts it to and from the Jce tagged binary form. writeTo emits the fields under tags
 * 0 to 4 and skips any null object field. readFrom reads the same tags back as optional, so the
 * two methods must keep identical tag numbers for data to round-trip. readFrom also creates three
 * static prototype instances on first use and shares them across all instances, passing them to
 * the reader as type hints for the nested structs. display and displaySimple render the same five
 * fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaCard4MTTEntertain extends JceStruct implements Cloneable
{
  /**
   * Static prototypes built on the first readFrom and reused by every later read. They act as type
   * hints for the reader rather than holding this object's data.
   */
  static YiyaCard4MTTWeatherInfo cache_stYiyaCard4MTTWeatherInfo;
  static YiyaVideoSection4Card cache_stYiyaVideoSection;
  static YiyaWeixinHotpointSection4Card cache_stYiyaWeixinHotpointSection;
  /**
   * The nested sections default to null, so a new instance passed to writeTo emits only tags 3 and
   * 4 until they are set.
   */
  public YiyaCard4MTTWeatherInfo stYiyaCard4MTTWeatherInfo = null;
  public YiyaVideoSection4Card stYiyaVideoSection = null;
  public YiyaWeixinHotpointSection4Card stYiyaWeixinHotpointSection = null;
  public int iSubCmd = 0;
  public String sPageUrl = "";

  public YiyaCard4MTTEntertain()
  {
  }

  public YiyaCard4MTTEntertain(YiyaCard4MTTWeatherInfo stYiyaCard4MTTWeatherInfo, YiyaVideoSection4Card stYiyaVideoSection, YiyaWeixinHotpointSection4Card stYiyaWeixinHotpointSection, int iSubCmd, String sPageUrl)
  {
    this.stYiyaCard4MTTWeatherInfo = stYiyaCard4MTTWeatherInfo;
    this.stYiyaVideoSection = stYiyaVideoSection;
    this.stYiyaWeixinHotpointSection = stYiyaWeixinHotpointSection;
    this.iSubCmd = iSubCmd;
    this.sPageUrl = sPageUrl;
  }

  public final String className()
  {
    return "TIRI.YiyaCard4MTTEntertain";
  }

  /**
   * Object.clone makes a shallow copy, so the clone shares the three nested section objects with
   * this one. The catch cannot run because the class implements Cloneable.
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

  /**
   * Writes each field with its name label through JceDisplayer, in the same order as the tags.
   */
  public final void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.stYiyaCard4MTTWeatherInfo, "stYiyaCard4MTTWeatherInfo");
    displayer.display(this.stYiyaVideoSection, "stYiyaVideoSection");
    displayer.display(this.stYiyaWeixinHotpointSection, "stYiyaWeixinHotpointSection");
    displayer.display(this.iSubCmd, "iSubCmd");
    displayer.display(this.sPageUrl, "sPageUrl");
  }

  /**
   * The true flag on every field but the last puts a separator between values but not after the
   * final one.
   */
  public final void displaySimple(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.displaySimple(this.stYiyaCard4MTTWeatherInfo, true);
    displayer.displaySimple(this.stYiyaVideoSection, true);
    displayer.displaySimple(this.stYiyaWeixinHotpointSection, true);
    displayer.displaySimple(this.iSubCmd, true);
    displayer.displaySimple(this.sPageUrl, false);
  }

  /**
   * Compares all five fields through JceUtil.equals. A null argument gives false, but an argument
   * of another type fails the cast with ClassCastException.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaCard4MTTEntertain entertain = (YiyaCard4MTTEntertain)other;
    return (JceUtil.equals(this.stYiyaCard4MTTWeatherInfo, entertain.stYiyaCard4MTTWeatherInfo)) && (JceUtil.equals(this.stYiyaVideoSection, entertain.stYiyaVideoSection)) && (JceUtil.equals(this.stYiyaWeixinHotpointSection, entertain.stYiyaWeixinHotpointSection)) && (JceUtil.equals(this.iSubCmd, entertain.iSubCmd)) && (JceUtil.equals(this.sPageUrl, entertain.sPageUrl));
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaCard4MTTEntertain";
  }

  public final int getISubCmd()
  {
    return this.iSubCmd;
  }

  public final String getSPageUrl()
  {
    return this.sPageUrl;
  }

  public final YiyaCard4MTTWeatherInfo getStYiyaCard4MTTWeatherInfo()
  {
    return this.stYiyaCard4MTTWeatherInfo;
  }

  public final YiyaVideoSection4Card getStYiyaVideoSection()
  {
    return this.stYiyaVideoSection;
  }

  public final YiyaWeixinHotpointSection4Card getStYiyaWeixinHotpointSection()
  {
    return this.stYiyaWeixinHotpointSection;
  }

  /**
   * Always returns 0, after printing the stack trace of an exception it throws and catches itself.
   * Every instance therefore hashes alike, which agrees with equals but puts all instances in one
   * hash bucket.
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

  /**
   * Every field is read with the optional flag false, so a stream that lacks a tag does not fail
   * the read. The int read gets the current iSubCmd as its fallback value.
   */
  @Override
  public final void readFrom(JceInputStream stream)
  {
    // The prototype is created only once per class and is then reused by every instance.
    if (cache_stYiyaCard4MTTWeatherInfo == null)
      cache_stYiyaCard4MTTWeatherInfo = new YiyaCard4MTTWeatherInfo();
    this.stYiyaCard4MTTWeatherInfo = ((YiyaCard4MTTWeatherInfo)stream.read(cache_stYiyaCard4MTTWeatherInfo, 0, false));
    if (cache_stYiyaVideoSection == null)
      cache_stYiyaVideoSection = new YiyaVideoSection4Card();
    this.stYiyaVideoSection = ((YiyaVideoSection4Card)stream.read(cache_stYiyaVideoSection, 1, false));
    if (cache_stYiyaWeixinHotpointSection == null)
      cache_stYiyaWeixinHotpointSection = new YiyaWeixinHotpointSection4Card();
    this.stYiyaWeixinHotpointSection = ((YiyaWeixinHotpointSection4Card)stream.read(cache_stYiyaWeixinHotpointSection, 2, false));
    this.iSubCmd = stream.read(this.iSubCmd, 3, false);
    this.sPageUrl = stream.readString(4, false);
  }

  public final void setISubCmd(int iSubCmd)
  {
    this.iSubCmd = iSubCmd;
  }

  public final void setSPageUrl(String sPageUrl)
  {
    this.sPageUrl = sPageUrl;
  }

  public final void setStYiyaCard4MTTWeatherInfo(YiyaCard4MTTWeatherInfo stYiyaCard4MTTWeatherInfo)
  {
    this.stYiyaCard4MTTWeatherInfo = stYiyaCard4MTTWeatherInfo;
  }

  public final void setStYiyaVideoSection(YiyaVideoSection4Card stYiyaVideoSection)
  {
    this.stYiyaVideoSection = stYiyaVideoSection;
  }

  public final void setStYiyaWeixinHotpointSection(YiyaWeixinHotpointSection4Card stYiyaWeixinHotpointSection)
  {
    this.stYiyaWeixinHotpointSection = stYiyaWeixinHotpointSection;
  }

  /**
   * Null object fields are skipped, which matches the optional reads. iSubCmd is a primitive and
   * is always written under tag 3. For example, with the sections null and sPageUrl left at "",
   * the output holds only tags 3 and 4.
   */
  public final void writeTo(JceOutputStream stream)
  {
    if (this.stYiyaCard4MTTWeatherInfo != null)
      stream.write(this.stYiyaCard4MTTWeatherInfo, 0);
    if (this.stYiyaVideoSection != null)
      stream.write(this.stYiyaVideoSection, 1);
    if (this.stYiyaWeixinHotpointSection != null)
      stream.write(this.stYiyaWeixinHotpointSection, 2);
    stream.write(this.iSubCmd, 3);
    if (this.sPageUrl != null)
      stream.write(this.sPageUrl, 4);
  }
}
