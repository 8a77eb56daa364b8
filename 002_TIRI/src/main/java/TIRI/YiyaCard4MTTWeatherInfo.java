/*
 * Holds six string fields describing a weather card and maps them one-to-one onto Jce tags 0 to 5.
 * readFrom reads every tag as an optional string, and writeTo writes back each field that is not
 * null, so a null field is simply absent from the stream. The class needs no static prototypes
 * because every field is a plain string. The other card classes embed it and pass their own cached
 * instance of it to the reader.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaCard4MTTWeatherInfo extends JceStruct
  implements Cloneable
{
  /**
   * All fields start as empty strings, so a fresh instance writes all six tags.
   */
  public String sDWeaIndex = "";
  public String sDweather = "";
  public String sName = "";
  public String sAQIDes = "";
  public String sNewCurT = "";
  public String sJumpUrl = "";

  public YiyaCard4MTTWeatherInfo()
  {
  }

  public YiyaCard4MTTWeatherInfo(String sDWeaIndex, String sDweather, String sName, String sAQIDes, String sNewCurT, String sJumpUrl)
  {
    this.sDWeaIndex = sDWeaIndex;
    this.sDweather = sDweather;
    this.sName = sName;
    this.sAQIDes = sAQIDes;
    this.sNewCurT = sNewCurT;
    this.sJumpUrl = sJumpUrl;
  }

  public final String className()
  {
    return "TIRI.YiyaCard4MTTWeatherInfo";
  }

  /**
   * A shallow copy is enough here because String values are immutable.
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
   * The field order matches the tag order, 0 to 5.
   */
  public final void display(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.display(this.sDWeaIndex, "sDWeaIndex");
    displayer.display(this.sDweather, "sDweather");
    displayer.display(this.sName, "sName");
    displayer.display(this.sAQIDes, "sAQIDes");
    displayer.display(this.sNewCurT, "sNewCurT");
    displayer.display(this.sJumpUrl, "sJumpUrl");
  }

  /**
   * sJumpUrl, the last field, passes false, so no separator follows it.
   */
  public final void displaySimple(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.displaySimple(this.sDWeaIndex, true);
    displayer.displaySimple(this.sDweather, true);
    displayer.displaySimple(this.sName, true);
    displayer.displaySimple(this.sAQIDes, true);
    displayer.displaySimple(this.sNewCurT, true);
    displayer.displaySimple(this.sJumpUrl, false);
  }

  /**
   * Compares the six strings through JceUtil.equals. A null argument gives false, and a different
   * type throws ClassCastException.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaCard4MTTWeatherInfo info = (YiyaCard4MTTWeatherInfo)other;
    return (JceUtil.equals(this.sDWeaIndex, info.sDWeaIndex)) && (JceUtil.equals(this.sDweather, info.sDweather)) && (JceUtil.equals(this.sName, info.sName)) && (JceUtil.equals(this.sAQIDes, info.sAQIDes)) && (JceUtil.equals(this.sNewCurT, info.sNewCurT)) && (JceUtil.equals(this.sJumpUrl, info.sJumpUrl));
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaCard4MTTWeatherInfo";
  }

  public final String getSAQIDes()
  {
    return this.sAQIDes;
  }

  public final String getSDWeaIndex()
  {
    return this.sDWeaIndex;
  }

  public final String getSDweather()
  {
    return this.sDweather;
  }

  public final String getSJumpUrl()
  {
    return this.sJumpUrl;
  }

  public final String getSNewCurT()
  {
    return this.sNewCurT;
  }

  public final String getSName()
  {
    return this.sName;
  }

  /**
   * Always returns 0, after printing the stack trace of an exception that is thrown and caught
   * here.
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
   * Tags 0 to 5 are read in ascending order, the same order writeTo writes them. Each tag is
   * optional, so a stream lacking one does not abort the read.
   */
  @Override
  public final void readFrom(JceInputStream stream)
  {
    this.sDWeaIndex = stream.readString(0, false);
    this.sDweather = stream.readString(1, false);
    this.sName = stream.readString(2, false);
    this.sAQIDes = stream.readString(3, false);
    this.sNewCurT = stream.readString(4, false);
    this.sJumpUrl = stream.readString(5, false);
  }

  public final void setSAQIDes(String sAQIDes)
  {
    this.sAQIDes = sAQIDes;
  }

  public final void setSDWeaIndex(String sDWeaIndex)
  {
    this.sDWeaIndex = sDWeaIndex;
  }

  public final void setSDweather(String sDweather)
  {
    this.sDweather = sDweather;
  }

  public final void setSJumpUrl(String sJumpUrl)
  {
    this.sJumpUrl = sJumpUrl;
  }

  public final void setSNewCurT(String sNewCurT)
  {
    this.sNewCurT = sNewCurT;
  }

  public final void setSName(String sName)
  {
    this.sName = sName;
  }

  /**
   * Each null string is skipped. For example, with sAQIDes null, the output carries tags 0, 1, 2,
   * 4 and 5.
   */
  public final void writeTo(JceOutputStream stream)
  {
    if (this.sDWeaIndex != null)
      stream.write(this.sDWeaIndex, 0);
    if (this.sDweather != null)
      stream.write(this.sDweather, 1);
    if (this.sName != null)
      stream.write(this.sName, 2);
    if (this.sAQIDes != null)
      stream.write(this.sAQIDes, 3);
    if (this.sNewCurT != null)
      stream.write(this.sNewCurT, 4);
    if (this.sJumpUrl != null)
      stream.write(this.sJumpUrl, 5);
  }
}
