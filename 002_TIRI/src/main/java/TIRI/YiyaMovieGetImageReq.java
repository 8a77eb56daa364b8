/*
 * Carries a request made of a list of picture URL strings and an integer flag, and converts it to
 * and from the JCE tagged binary format. The list goes under tag 0 and is written only when
 * non-null, while the flag is always written under tag 1. readFrom decodes the list against a
 * static one-element prototype list that it creates on the first read.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaMovieGetImageReq extends JceStruct
  implements Cloneable
{
  /**
   * One-element prototype holding an empty string, so the reader decodes tag 0 as a list of
   * strings.
   */
  static ArrayList<String> cache_vcPicUrl;
  public ArrayList<String> vcPicUrl = null;
  public int iFlag = 0;

  public final String className()
  {
    return "TIRI.YiyaMovieGetImageReq";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaMovieGetImageReq";
  }

  public YiyaMovieGetImageReq()
  {
  }

  public YiyaMovieGetImageReq(ArrayList<String> vcPicUrl, int iFlag)
  {
    this.vcPicUrl = vcPicUrl;
    this.iFlag = iFlag;
  }

  public final ArrayList<String> getVcPicUrl()
  {
    return this.vcPicUrl;
  }

  public final void setVcPicUrl(ArrayList<String> vcPicUrl)
  {
    this.vcPicUrl = vcPicUrl;
  }

  public final int getIFlag()
  {
    return this.iFlag;
  }

  public final void setIFlag(int iFlag)
  {
    this.iFlag = iFlag;
  }

  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaMovieGetImageReq req = (YiyaMovieGetImageReq)other;
    // Both the URL list and the flag must match, compared through JceUtil.
    return (JceUtil.equals(this.vcPicUrl, req.vcPicUrl)) && (JceUtil.equals(this.iFlag, req.iFlag));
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
   * A default instance writes only tag 1, since vcPicUrl starts as null.
   */
  public final void writeTo(JceOutputStream outputStream)
  {
    if (this.vcPicUrl != null)
      outputStream.write(this.vcPicUrl, 0);
    outputStream.write(this.iFlag, 1);
  }

  public final void readFrom(JceInputStream inputStream)
  {
    // Built once, on the first decode; the empty string only fixes the element type.
    if (cache_vcPicUrl == null)
    {
      cache_vcPicUrl = new ArrayList();
      cache_vcPicUrl.add("");
    }
    this.vcPicUrl = ((ArrayList)inputStream.read(cache_vcPicUrl, 0, false));
    // The flag keeps its current value when tag 1 is absent.
    this.iFlag = inputStream.read(this.iFlag, 1, false);
  }

  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vcPicUrl, "vcPicUrl");
    displayer.display(this.iFlag, "iFlag");
  }

  public final void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.vcPicUrl, true);
    displayer.displaySimple(this.iFlag, false);
  }
}
