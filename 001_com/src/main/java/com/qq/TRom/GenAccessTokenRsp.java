/*
 * Carries the reply to an access-token request: a return code, an access token with its expiry, a
 * refresh token, an open id and a scope, serialized through the JCE stream classes. writeTo and
 * readFrom give each field the same tag, from 0 to 5 in constructor-argument order. A field
 * written under tag 3 is therefore read back from tag 3, so a tag change on one side needs the
 * same change on the other. display and displaySimple render the same six fields in that order.
 */
package com.qq.TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GenAccessTokenRsp extends JceStruct
  implements Cloneable
{
  static int cache_iRet;
  public int iExpires;
  public int iRet;
  public String sAccessToken;
  public String sOpenId;
  public String sRefreshToken;
  public String sScope;

  /**
   * Defaults every string to empty rather than null, so writeTo emits all six tags for a blank
   * response.
   */
  public GenAccessTokenRsp()
  {
    this.iRet = 0;
    this.sAccessToken = "";
    this.iExpires = 0;
    this.sRefreshToken = "";
    this.sOpenId = "";
    this.sScope = "";
  }

  /**
   * Stores the arguments as given; a null string is allowed and makes writeTo leave that tag out
   * of the stream.
   */
  public GenAccessTokenRsp(int iRet, String sAccessToken, int iExpires, String sRefreshToken, String sOpenId, String sScope)
  {
    this.iRet = iRet;
    this.sAccessToken = sAccessToken;
    this.iExpires = iExpires;
    this.sRefreshToken = sRefreshToken;
    this.sOpenId = sOpenId;
    this.sScope = sScope;
  }

  public String className()
  {
    return "TRom.GenAccessTokenRsp";
  }

  public Object clone()
  {
    // Shallow copy: the clone shares the same String references, which is harmless because strings
    // cannot change. It is returned as null only if super.clone throws while assertions are
    // disabled.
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
    displayer.display(this.sAccessToken, "sAccessToken");
    displayer.display(this.iExpires, "iExpires");
    displayer.display(this.sRefreshToken, "sRefreshToken");
    displayer.display(this.sOpenId, "sOpenId");
    displayer.display(this.sScope, "sScope");
  }

  public void displaySimple(StringBuilder out, int level)
  {
    JceDisplayer displayer = new JceDisplayer(out, level);
    // Same field order as display but without the names; only the last field passes false.
    displayer.displaySimple(this.iRet, true);
    displayer.displaySimple(this.sAccessToken, true);
    displayer.displaySimple(this.iExpires, true);
    displayer.displaySimple(this.sRefreshToken, true);
    displayer.displaySimple(this.sOpenId, true);
    displayer.displaySimple(this.sScope, false);
  }

  public boolean equals(Object o)
  {
    // Compares fields in tag order and stops at the first that differs, so the result is true only
    // when all six match; a null argument gives false.
    boolean result = false;
    if (o != null)
    {
      GenAccessTokenRsp other = (GenAccessTokenRsp)o;
      boolean sameRet = JceUtil.equals(this.iRet, other.iRet);
      result = false;
      if (sameRet)
      {
        boolean sameAccessToken = JceUtil.equals(this.sAccessToken, other.sAccessToken);
        result = false;
        if (sameAccessToken)
        {
          boolean sameExpires = JceUtil.equals(this.iExpires, other.iExpires);
          result = false;
          if (sameExpires)
          {
            boolean sameRefreshToken = JceUtil.equals(this.sRefreshToken, other.sRefreshToken);
            result = false;
            if (sameRefreshToken)
            {
              boolean sameOpenId = JceUtil.equals(this.sOpenId, other.sOpenId);
              result = false;
              if (sameOpenId)
                result = JceUtil.equals(this.sScope, other.sScope);
            }
          }
        }
      }
    }
    return result;
  }

  public String fullClassName()
  {
    return "com.qq.TRom.GenAccessTokenRsp";
  }

  public int getIExpires()
  {
    return this.iExpires;
  }

  public int getIRet()
  {
    return this.iRet;
  }

  public String getSAccessToken()
  {
    return this.sAccessToken;
  }

  public String getSOpenId()
  {
    return this.sOpenId;
  }

  public String getSRefreshToken()
  {
    return this.sRefreshToken;
  }

  public String getSScope()
  {
    return this.sScope;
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
    // Every read passes false, marking the field optional. The int reads pass the current value as
    // the fallback for a missing tag, so a blank instance reads back zero when tag 0 or 2 is
    // absent.
    this.iRet = in.read(this.iRet, 0, false);
    this.sAccessToken = in.readString(1, false);
    this.iExpires = in.read(this.iExpires, 2, false);
    this.sRefreshToken = in.readString(3, false);
    this.sOpenId = in.readString(4, false);
    this.sScope = in.readString(5, false);
  }

  public void setIExpires(int iExpires)
  {
    this.iExpires = iExpires;
  }

  public void setIRet(int iRet)
  {
    this.iRet = iRet;
  }

  public void setSAccessToken(String sAccessToken)
  {
    this.sAccessToken = sAccessToken;
  }

  public void setSOpenId(String sOpenId)
  {
    this.sOpenId = sOpenId;
  }

  public void setSRefreshToken(String sRefreshToken)
  {
    this.sRefreshToken = sRefreshToken;
  }

  public void setSScope(String sScope)
  {
    this.sScope = sScope;
  }

  public void writeTo(JceOutputStream out)
  {
    // Integers are always written; a null string is skipped, so its tag is simply absent, which
    // readFrom accepts because it reads every tag as optional. Example: with sScope null, only
    // tags 0 to 4 are written.
    out.write(this.iRet, 0);
    if (this.sAccessToken != null)
      out.write(this.sAccessToken, 1);
    out.write(this.iExpires, 2);
    if (this.sRefreshToken != null)
      out.write(this.sRefreshToken, 3);
    if (this.sOpenId != null)
      out.write(this.sOpenId, 4);
    if (this.sScope != null)
      out.write(this.sScope, 5);
  }
}
