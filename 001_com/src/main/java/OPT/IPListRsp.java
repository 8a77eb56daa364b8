/*
 * Carries the response to an IP list request as a JCE struct holding one list of JoinIPInfo
 * entries under tag 0. writeTo and readFrom use that same tag. readFrom relies on a shared
 * prototype list to decode each element as a JoinIPInfo.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IPListRsp extends JceStruct implements Cloneable
{
  public ArrayList<JoinIPInfo> vJoinIPInfo = null;

  public IPListRsp()
  {
  }

  public IPListRsp(ArrayList<JoinIPInfo> vJoinIPInfo)
  {
    setVJoinIPInfo(vJoinIPInfo);
  }

  public String className()
  {
    return "OPT.IPListRsp";
  }

  public String fullClassName()
  {
    return "OPT.IPListRsp";
  }

  public ArrayList<JoinIPInfo> getVJoinIPInfo()
  {
    return this.vJoinIPInfo;
  }

  public void setVJoinIPInfo(ArrayList<JoinIPInfo> vJoinIPInfo)
  {
    this.vJoinIPInfo = vJoinIPInfo;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    IPListRsp rsp = (IPListRsp)o;
    return JceUtil.equals(this.vJoinIPInfo, rsp.vJoinIPInfo);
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
    // A null list writes nothing, so the reader finds tag 0 absent.
    if (this.vJoinIPInfo != null)
      stream.write(this.vJoinIPInfo, 0);
  }

  static ArrayList<JoinIPInfo> cache_vJoinIPInfo;

  public void readFrom(JceInputStream stream)
  {
    // Created once and kept for all instances, a list with one empty JoinIPInfo tells the reader
    // which struct type to build for every element under tag 0.
    if (cache_vJoinIPInfo == null)
    {
      cache_vJoinIPInfo = new ArrayList();
      JoinIPInfo info = new JoinIPInfo();
      cache_vJoinIPInfo.add(info);
    }
    setVJoinIPInfo((ArrayList)stream.read(cache_vJoinIPInfo, 0, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vJoinIPInfo, "vJoinIPInfo");
  }
}
