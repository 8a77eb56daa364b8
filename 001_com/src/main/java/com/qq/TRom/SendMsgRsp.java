/*
 * Holds the single return code that answers a send request, serialized as JCE tag 0. It follows
 * the same read, write, compare and display pattern as the larger structs, with one field.
 */
package com.qq.TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SendMsgRsp extends JceStruct
  implements Cloneable
{
  static int cache_iRet;
  public int iRet;

  public SendMsgRsp()
  {
    this.iRet = 0;
  }

  public SendMsgRsp(int iRet)
  {
    this.iRet = iRet;
  }

  public String className()
  {
    return "TRom.SendMsgRsp";
  }

  public Object clone()
  {
    // Shallow copy; null comes back only if super.clone throws with assertions off.
    Object copy = null;
    try
    {
      copy = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert false;
    }
    return copy;
  }

  public void display(StringBuilder out, int level)
  {
    JceDisplayer displayer = new JceDisplayer(out, level);
    displayer.display(this.iRet, "iRet");
  }

  public void displaySimple(StringBuilder out, int level)
  {
    JceDisplayer displayer = new JceDisplayer(out, level);
    // As the only field it is also the last, so it passes false, as the last field of the larger
    // structs does.
    displayer.displaySimple(this.iRet, false);
  }

  public boolean equals(Object o)
  {
    // True only for a non-null argument whose iRet matches.
    boolean result = false;
    if (o != null)
    {
      SendMsgRsp other = (SendMsgRsp)o;
      result = JceUtil.equals(this.iRet, other.iRet);
    }
    return result;
  }

  public String fullClassName()
  {
    return "com.qq.TRom.SendMsgRsp";
  }

  public int getIRet()
  {
    return this.iRet;
  }

  public int hashCode()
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

  public void readFrom(JceInputStream in)
  {
    // Optional read: when tag 0 is absent, iRet keeps its current value.
    this.iRet = in.read(this.iRet, 0, false);
  }

  public void setIRet(int iRet)
  {
    this.iRet = iRet;
  }

  public void writeTo(JceOutputStream out)
  {
    out.write(this.iRet, 0);
  }
}
