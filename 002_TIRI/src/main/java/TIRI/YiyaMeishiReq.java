/*
 * Carries a request made of two byte arrays and a string, and converts it to and from the JCE
 * tagged binary format under tags 0 to 2. writeTo writes each field only when it is non-null.
 * readFrom reads them back as optional tags, guided by two static one-byte prototype arrays that
 * it creates lazily on first use and that every instance shares. display and displaySimple print
 * the three fields in tag order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaMeishiReq extends JceStruct implements Cloneable
{
  /**
   * One-element prototypes that tell the reader to decode tags 0 and 2 as byte arrays; readFrom
   * creates each one lazily.
   */
  static byte[] cache_vLBSKeyData;
  static byte[] cache_vLBSKeyDataPoi;
  public byte[] vLBSKeyData = null;
  public String sOriginStr = "";
  public byte[] vLBSKeyDataPoi = null;

  public final String className()
  {
    return "TIRI.YiyaMeishiReq";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaMeishiReq";
  }

  public YiyaMeishiReq()
  {
  }

  public YiyaMeishiReq(byte[] vLBSKeyData, String sOriginStr, byte[] vLBSKeyDataPoi)
  {
    this.vLBSKeyData = vLBSKeyData;
    this.sOriginStr = sOriginStr;
    this.vLBSKeyDataPoi = vLBSKeyDataPoi;
  }

  public final byte[] getVLBSKeyData()
  {
    return this.vLBSKeyData;
  }

  public final void setVLBSKeyData(byte[] vLBSKeyData)
  {
    this.vLBSKeyData = vLBSKeyData;
  }

  public final String getSOriginStr()
  {
    return this.sOriginStr;
  }

  public final void setSOriginStr(String sOriginStr)
  {
    this.sOriginStr = sOriginStr;
  }

  public final byte[] getVLBSKeyDataPoi()
  {
    return this.vLBSKeyDataPoi;
  }

  public final void setVLBSKeyDataPoi(byte[] vLBSKeyDataPoi)
  {
    this.vLBSKeyDataPoi = vLBSKeyDataPoi;
  }

  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaMeishiReq req = (YiyaMeishiReq)other;
    // All three fields must match, compared through JceUtil in tag order.
    return (JceUtil.equals(this.vLBSKeyData, req.vLBSKeyData)) && (JceUtil.equals(this.sOriginStr, req.sOriginStr)) && (JceUtil.equals(this.vLBSKeyDataPoi, req.vLBSKeyDataPoi));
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
   * Every field is a reference, so each one is skipped when null; a default-built request writes
   * only tag 1, because sOriginStr starts as an empty string while both arrays start as null.
   */
  public final void writeTo(JceOutputStream outputStream)
  {
    if (this.vLBSKeyData != null)
      outputStream.write(this.vLBSKeyData, 0);
    if (this.sOriginStr != null)
      outputStream.write(this.sOriginStr, 1);
    if (this.vLBSKeyDataPoi != null)
      outputStream.write(this.vLBSKeyDataPoi, 2);
  }

  public final void readFrom(JceInputStream inputStream)
  {
    // Only the array type of this prototype guides decoding; its single zero byte is just a
    // placeholder element.
    if (cache_vLBSKeyData == null)
    {
      cache_vLBSKeyData = new byte[1];
      cache_vLBSKeyData[0] = 0;
    }
    this.vLBSKeyData = inputStream.read(cache_vLBSKeyData, 0, false);
    // The string sits between the two arrays on the wire, so tags 0, 1 and 2 are read in ascending
    // order.
    this.sOriginStr = inputStream.readString(1, false);
    if (cache_vLBSKeyDataPoi == null)
    {
      cache_vLBSKeyDataPoi = new byte[1];
      cache_vLBSKeyDataPoi[0] = 0;
    }
    // Uses its own prototype rather than the tag 0 one, but both have the same single-byte shape.
    this.vLBSKeyDataPoi = inputStream.read(cache_vLBSKeyDataPoi, 2, false);
  }

  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vLBSKeyData, "vLBSKeyData");
    displayer.display(this.sOriginStr, "sOriginStr");
    displayer.display(this.vLBSKeyDataPoi, "vLBSKeyDataPoi");
  }

  /**
   * Every field but the last passes true; only the final field passes false.
   */
  public final void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.vLBSKeyData, true);
    displayer.displaySimple(this.sOriginStr, true);
    displayer.displaySimple(this.vLBSKeyDataPoi, false);
  }
}
