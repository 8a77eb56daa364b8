/*
 * Describes one group of IP address strings as a JCE struct: an integer IP type at tag 0, the list
 * of address strings at tag 1, and an integer APN type at tag 2. IPListRsp carries a list of
 * these. writeTo and readFrom share this tag numbering, and readFrom decodes the list through a
 * static prototype shared by all instances.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class JoinIPInfo extends JceStruct implements Cloneable
{
  public int eIPType = 0;
  public ArrayList<String> vIPList = null;
  public int eApnType = 0;

  public JoinIPInfo()
  {
  }

  public JoinIPInfo(int eIPType, ArrayList<String> vIPList, int eApnType)
  {
    setEIPType(eIPType);
    setVIPList(vIPList);
    setEApnType(eApnType);
  }

  public String className()
  {
    return "OPT.JoinIPInfo";
  }

  public String fullClassName()
  {
    return "OPT.JoinIPInfo";
  }

  public int getEIPType()
  {
    return this.eIPType;
  }

  public void setEIPType(int eIPType)
  {
    this.eIPType = eIPType;
  }

  public ArrayList<String> getVIPList()
  {
    return this.vIPList;
  }

  public void setVIPList(ArrayList<String> vIPList)
  {
    this.vIPList = vIPList;
  }

  public int getEApnType()
  {
    return this.eApnType;
  }

  public void setEApnType(int eApnType)
  {
    this.eApnType = eApnType;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    JoinIPInfo info = (JoinIPInfo)o;
    return (JceUtil.equals(this.eIPType, info.eIPType)) && 
        (JceUtil.equals(this.vIPList, info.vIPList)) && 
        (JceUtil.equals(this.eApnType, info.eApnType));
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
    // Both integers are always written, and only the list is skipped when it is null.
    stream.write(this.eIPType, 0);
    if (this.vIPList != null)
      stream.write(this.vIPList, 1);
    stream.write(this.eApnType, 2);
  }

  static int cache_eIPType;
  static ArrayList<String> cache_vIPList;
  static int cache_eApnType;

  public void readFrom(JceInputStream stream)
  {
    // Not required, so when tag 0 is missing the current eIPType is passed back and kept.
    setEIPType(stream.read(this.eIPType, 0, false));
    // A list holding one empty string marks tag 1 as a list of strings for the reader. It is
    // created on the first read and reused after that.
    if (cache_vIPList == null)
    {
      cache_vIPList = new ArrayList();
      String str = "";
      cache_vIPList.add(str);
    }
    setVIPList((ArrayList)stream.read(cache_vIPList, 1, false));
    setEApnType(stream.read(this.eApnType, 2, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.eIPType, "eIPType");
    displayer.display(this.vIPList, "vIPList");
    displayer.display(this.eApnType, "eApnType");
  }
}
