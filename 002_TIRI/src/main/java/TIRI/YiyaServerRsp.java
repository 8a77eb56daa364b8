/*
 * Carries a result code and an optional user session as a tagged JCE struct. writeTo puts iRet
 * under tag 0 and the session under tag 1, and readFrom reads those same tags back, so the two
 * methods must keep their tag numbers in step. The session is decoded through a static prototype
 * that every instance shares, and display renders both fields with labels.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaServerRsp extends JceStruct
  implements Cloneable
{
  /**
   * Prototype handed to in.read so it knows which struct type to decode for tag 1; it is built on
   * the first readFrom and then reused by every instance.
   */
  static UserSession cache_stUserSession;
  public int iRet = 0;

  public UserSession stUserSession = null;

  public final String className() {
    return "TIRI.YiyaServerRsp";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaServerRsp";
  }

  public YiyaServerRsp()
  {
    setIRet(this.iRet);
    setStUserSession(this.stUserSession);
  }
  public YiyaServerRsp(int ret, UserSession userSession) {
    setIRet(ret);
    setStUserSession(userSession);
  }

  public final int getIRet() {
    return this.iRet;
  }
  public final void setIRet(int ret) {
    this.iRet = ret;
  }
  public final UserSession getStUserSession() {
    return this.stUserSession;
  }
  public final void setStUserSession(UserSession userSession) {
    this.stUserSession = userSession;
  }

  public final boolean equals(Object other)
  {
    if (other == null) {
      return false;
    }
    YiyaServerRsp rsp = (YiyaServerRsp)other;
    return (JceUtil.equals(this.iRet, rsp.iRet)) && (JceUtil.equals(this.stUserSession, rsp.stUserSession));
  }

  public final int hashCode()
  {
    try {
      throw new Exception("Need define key first!"); } catch (Exception e) {
      e.printStackTrace();
    }
    return 0;
  }

  public final Object clone()
  {
    Object copy = null;
    try {
      copy = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }
    return copy;
  }

  public final void writeTo(JceOutputStream out) {
    out.write(this.iRet, 0);
    // A null session is not written at all, which readFrom accepts because tag 1 is read as
    // optional.
    if (this.stUserSession != null)
      out.write(this.stUserSession, 1);
  }

  public final void readFrom(JceInputStream in)
  {
    // Passing the current value as the default means an absent tag 0 leaves iRet as it was, zero
    // for a new object.
    this.iRet = in.read(this.iRet, 0, false);
    if (cache_stUserSession == null) {
      cache_stUserSession = new UserSession();
    }
    this.stUserSession = ((UserSession)in.read(cache_stUserSession, 1, false));
  }

  public final void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iRet, "iRet");
    displayer.display(this.stUserSession, "stUserSession");
  }
}
