/*
 * Wraps a UserInfo in a JCE struct that forms a login request, encoded and decoded under tag 0.
 * readFrom passes a static UserInfo prototype to the stream so the reader knows which struct to
 * build.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class LoginReq extends JceStruct implements Cloneable
{
  public UserInfo stUserInfo = null;

  public LoginReq()
  {
  }

  public LoginReq(UserInfo stUserInfo)
  {
    setStUserInfo(stUserInfo);
  }

  public String className()
  {
    return "OPT.LoginReq";
  }

  public String fullClassName()
  {
    return "OPT.LoginReq";
  }

  public UserInfo getStUserInfo()
  {
    return this.stUserInfo;
  }

  public void setStUserInfo(UserInfo stUserInfo)
  {
    this.stUserInfo = stUserInfo;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    LoginReq req = (LoginReq)o;
    return JceUtil.equals(this.stUserInfo, req.stUserInfo);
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

  public Object clone()
  {
    Object o = null;
    try
    {
      o = super.clone();
    }
    catch (CloneNotSupportedException e)
    {
      assert (false);
    }
    return o;
  }

  public void writeTo(JceOutputStream stream)
  {
    // With no UserInfo set nothing is written, which leaves the encoded message empty.
    if (this.stUserInfo != null)
      stream.write(this.stUserInfo, 0);
  }

  static UserInfo cache_stUserInfo;

  public void readFrom(JceInputStream stream)
  {
    // One UserInfo prototype is created lazily on the first read and shared by every LoginReq.
    if (cache_stUserInfo == null)
      cache_stUserInfo = new UserInfo();
    setStUserInfo((UserInfo)stream.read(cache_stUserInfo, 0, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.stUserInfo, "stUserInfo");
  }
}
