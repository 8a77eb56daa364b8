/*
 * Describes a message-send request: an access token, a recipient, a numeric message type and the
 * message text, encoded with the JCE stream classes under tags 0 to 3. readFrom and writeTo pair
 * up tag by tag, so changing a tag on one side requires the same change on the other. equals and
 * both display methods walk the fields in that same tag order.
 */
package com.qq.TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SendMsgReq extends JceStruct
  implements Cloneable
{
  static int cache_iMsgType;
  public int iMsgType;
  public String sAcessToken;
  public String sMsg;
  public String sToUsr;

  /**
   * Empty strings instead of nulls let a default instance write all four tags.
   */
  public SendMsgReq()
  {
    this.sAcessToken = "";
    this.sToUsr = "";
    this.iMsgType = 0;
    this.sMsg = "";
  }

  public SendMsgReq(String sAcessToken, String sToUsr, int iMsgType, String sMsg)
  {
    this.sAcessToken = sAcessToken;
    this.sToUsr = sToUsr;
    this.iMsgType = iMsgType;
    this.sMsg = sMsg;
  }

  public String className()
  {
    return "TRom.SendMsgReq";
  }

  public Object clone()
  {
    // Shallow copy through Object.clone; null is returned only when super.clone throws and
    // assertions are off.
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
    displayer.display(this.sAcessToken, "sAcessToken");
    displayer.display(this.sToUsr, "sToUsr");
    displayer.display(this.iMsgType, "iMsgType");
    displayer.display(this.sMsg, "sMsg");
  }

  public void displaySimple(StringBuilder out, int level)
  {
    JceDisplayer displayer = new JceDisplayer(out, level);
    // Unnamed output in tag order; only the final field passes false.
    displayer.displaySimple(this.sAcessToken, true);
    displayer.displaySimple(this.sToUsr, true);
    displayer.displaySimple(this.iMsgType, true);
    displayer.displaySimple(this.sMsg, false);
  }

  public boolean equals(Object o)
  {
    // Short-circuits in tag order: token, recipient, type, then text. Any mismatch, or a null
    // argument, leaves the result false.
    boolean result = false;
    if (o != null)
    {
      SendMsgReq other = (SendMsgReq)o;
      boolean sameAccessToken = JceUtil.equals(this.sAcessToken, other.sAcessToken);
      result = false;
      if (sameAccessToken)
      {
        boolean sameToUsr = JceUtil.equals(this.sToUsr, other.sToUsr);
        result = false;
        if (sameToUsr)
        {
          boolean sameMsgType = JceUtil.equals(this.iMsgType, other.iMsgType);
          result = false;
          if (sameMsgType)
            result = JceUtil.equals(this.sMsg, other.sMsg);
        }
      }
    }
    return result;
  }

  public String fullClassName()
  {
    return "com.qq.TRom.SendMsgReq";
  }

  public int getIMsgType()
  {
    return this.iMsgType;
  }

  public String getSAcessToken()
  {
    return this.sAcessToken;
  }

  public String getSMsg()
  {
    return this.sMsg;
  }

  public String getSToUsr()
  {
    return this.sToUsr;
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
    // All four reads are optional; iMsgType passes its current value as the fallback for a missing
    // tag 2, so a default instance keeps 0.
    this.sAcessToken = in.readString(0, false);
    this.sToUsr = in.readString(1, false);
    this.iMsgType = in.read(this.iMsgType, 2, false);
    this.sMsg = in.readString(3, false);
  }

  public void setIMsgType(int iMsgType)
  {
    this.iMsgType = iMsgType;
  }

  public void setSAcessToken(String sAcessToken)
  {
    this.sAcessToken = sAcessToken;
  }

  public void setSMsg(String sMsg)
  {
    this.sMsg = sMsg;
  }

  public void setSToUsr(String sToUsr)
  {
    this.sToUsr = sToUsr;
  }

  public void writeTo(JceOutputStream out)
  {
    // A null string field is omitted rather than written, while iMsgType at tag 2 is always
    // written.
    if (this.sAcessToken != null)
      out.write(this.sAcessToken, 0);
    if (this.sToUsr != null)
      out.write(this.sToUsr, 1);
    out.write(this.iMsgType, 2);
    if (this.sMsg != null)
      out.write(this.sMsg, 3);
  }
}
