/*
 * Wraps a scene number, an operation command and a raw byte payload, and encodes them under Jce
 * tags 0, 1 and 2. Both ints are always written, while the byte array is written only when not
 * null, and readFrom reads all three as optional. A static one-byte array, made on the first read,
 * serves as the prototype that tells the reader to decode tag 2 as bytes.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaCardData extends JceStruct
  implements Cloneable
{
  /**
   * Shared by all instances, and only its type matters to the reader.
   */
  static byte[] cache_vcRes;
  public int iScene = 0;
  public int iOpCMD = 0;
  /**
   * Opaque payload that this class does not parse. The getter and setter hand over the same array
   * reference.
   */
  public byte[] vcRes = null;

  public YiyaCardData()
  {
  }

  public YiyaCardData(int iScene, int iOpCMD, byte[] vcRes)
  {
    this.iScene = iScene;
    this.iOpCMD = iOpCMD;
    this.vcRes = vcRes;
  }

  public final String className()
  {
    return "TIRI.YiyaCardData";
  }

  /**
   * This is a shallow copy, so the clone shares the vcRes array with this object.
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
    displayer.display(this.iScene, "iScene");
    displayer.display(this.iOpCMD, "iOpCMD");
    displayer.display(this.vcRes, "vcRes");
  }

  public final void displaySimple(StringBuilder builder, int indent)
  {
    JceDisplayer displayer = new JceDisplayer(builder, indent);
    displayer.displaySimple(this.iScene, true);
    displayer.displaySimple(this.iOpCMD, true);
    displayer.displaySimple(this.vcRes, false);
  }

  /**
   * Compares vcRes through JceUtil.equals along with the two ints. A null argument gives false,
   * and another type throws ClassCastException.
   */
  @Override
  public final boolean equals(Object other)
  {
    if (other == null)
      return false;
    YiyaCardData data = (YiyaCardData)other;
    return (JceUtil.equals(this.iScene, data.iScene)) && (JceUtil.equals(this.iOpCMD, data.iOpCMD)) && (JceUtil.equals(this.vcRes, data.vcRes));
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaCardData";
  }

  public final int getIOpCMD()
  {
    return this.iOpCMD;
  }

  public final int getIScene()
  {
    return this.iScene;
  }

  public final byte[] getVcRes()
  {
    return this.vcRes;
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
    // The current values serve as fallbacks when tag 0 or tag 1 is absent.
    this.iScene = stream.read(this.iScene, 0, false);
    this.iOpCMD = stream.read(this.iOpCMD, 1, false);
    if (cache_vcRes == null)
    {
      cache_vcRes = new byte[1];
      cache_vcRes[0] = 0;
    }
    this.vcRes = stream.read(cache_vcRes, 2, false);
  }

  public final void setIOpCMD(int iOpCMD)
  {
    this.iOpCMD = iOpCMD;
  }

  public final void setIScene(int iScene)
  {
    this.iScene = iScene;
  }

  public final void setVcRes(byte[] vcRes)
  {
    this.vcRes = vcRes;
  }

  /**
   * vcRes is skipped when null, so a fresh instance writes only tags 0 and 1.
   */
  public final void writeTo(JceOutputStream stream)
  {
    stream.write(this.iScene, 0);
    stream.write(this.iOpCMD, 1);
    if (this.vcRes != null)
      stream.write(this.vcRes, 2);
  }
}
