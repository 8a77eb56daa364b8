/*
 * Carries a response that maps string keys to image data records, plus an integer flag, and
 * converts it to and from the JCE tagged binary format. The map goes under tag 0 and is written
 * only when non-null, while the flag is always written under tag 1. readFrom decodes the map
 * against a static one-entry prototype map, built lazily on the first read and shared by every
 * instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.HashMap;
import java.util.Map;

public final class YiyaMovieGetImageRsp extends JceStruct
  implements Cloneable
{
  /**
   * One-entry prototype map whose empty-string key and empty ImageDataInfo value tell the reader
   * the key and value types for tag 0.
   */
  static Map<String, ImageDataInfo> cache_mapImageDataInfo;
  public Map<String, ImageDataInfo> mapImageDataInfo = null;

  public int iFlag = 0;

  public final String className()
  {
    return "TIRI.YiyaMovieGetImageRsp";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaMovieGetImageRsp";
  }

  public YiyaMovieGetImageRsp()
  {
  }

  public YiyaMovieGetImageRsp(Map<String, ImageDataInfo> mapImageDataInfo, int iFlag)
  {
    this.mapImageDataInfo = mapImageDataInfo;
    this.iFlag = iFlag;
  }

  public final Map<String, ImageDataInfo> getMapImageDataInfo()
  {
    return this.mapImageDataInfo;
  }

  public final void setMapImageDataInfo(Map<String, ImageDataInfo> mapImageDataInfo)
  {
    this.mapImageDataInfo = mapImageDataInfo;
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
    YiyaMovieGetImageRsp rsp = (YiyaMovieGetImageRsp)other;
    // Both the map and the flag must match, compared through JceUtil.
    return (JceUtil.equals(this.mapImageDataInfo, rsp.mapImageDataInfo)) && (JceUtil.equals(this.iFlag, rsp.iFlag));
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
   * A default instance writes only tag 1, because mapImageDataInfo starts as null.
   */
  public final void writeTo(JceOutputStream outputStream)
  {
    if (this.mapImageDataInfo != null)
      outputStream.write(this.mapImageDataInfo, 0);
    outputStream.write(this.iFlag, 1);
  }

  public final void readFrom(JceInputStream inputStream)
  {
    // Created only on the first decode; the single entry serves as a type template and is not
    // copied into the result.
    if (cache_mapImageDataInfo == null)
    {
      cache_mapImageDataInfo = new HashMap();
      ImageDataInfo imageInfo = new ImageDataInfo();
      cache_mapImageDataInfo.put("", imageInfo);
    }
    // The raw cast is unchecked; entries come back typed as the prototype's key and value.
    this.mapImageDataInfo = ((Map)inputStream.read(cache_mapImageDataInfo, 0, false));
    // The flag keeps its current value when tag 1 is absent from the stream.
    this.iFlag = inputStream.read(this.iFlag, 1, false);
  }

  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.mapImageDataInfo, "mapImageDataInfo");
    displayer.display(this.iFlag, "iFlag");
  }

  public final void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    // The map passes true and the flag, as the last field, passes false.
    displayer.displaySimple(this.mapImageDataInfo, true);
    displayer.displaySimple(this.iFlag, false);
  }
}
