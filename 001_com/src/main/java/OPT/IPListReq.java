/*
 * Carries a request for IP lists as a JCE struct with five fields: a byte array, a list of integer
 * types, an integer and a string for the APN, and a boolean. writeTo encodes the fields under tags
 * 0 to 4 in field order, and readFrom decodes the same tags. Both methods must change together to
 * stay compatible with the peer's layout. equals compares all five fields through JceUtil.
 */
package OPT;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class IPListReq extends JceStruct implements Cloneable
{
  public byte[] vGUID = null;
  public ArrayList<Integer> vIPType = null;
  public int eApnType = 0;
  public String sApn = "";
  public boolean bAll = false;

  public IPListReq()
  {
  }

  public IPListReq(byte[] vGUID, ArrayList<Integer> vIPType, int eApnType, String sApn, boolean bAll)
  {
    setVGUID(vGUID);
    setVIPType(vIPType);
    setEApnType(eApnType);
    setSApn(sApn);
    setBAll(bAll);
  }

  public String className()
  {
    return "OPT.IPListReq";
  }

  public String fullClassName()
  {
    return "OPT.IPListReq";
  }

  public byte[] getVGUID()
  {
    return this.vGUID;
  }

  public void setVGUID(byte[] vGUID)
  {
    this.vGUID = vGUID;
  }

  public ArrayList<Integer> getVIPType()
  {
    return this.vIPType;
  }

  public void setVIPType(ArrayList<Integer> vIPType)
  {
    this.vIPType = vIPType;
  }

  public int getEApnType()
  {
    return this.eApnType;
  }

  public void setEApnType(int eApnType)
  {
    this.eApnType = eApnType;
  }

  public String getSApn()
  {
    return this.sApn;
  }

  public void setSApn(String sApn)
  {
    this.sApn = sApn;
  }

  public boolean getBAll()
  {
    return this.bAll;
  }

  public void setBAll(boolean bAll)
  {
    this.bAll = bAll;
  }

  public boolean equals(Object o)
  {
    if (o == null)
      return false;
    IPListReq req = (IPListReq)o;
    return (JceUtil.equals(this.vGUID, req.vGUID)) && 
        (JceUtil.equals(this.vIPType, req.vIPType)) && 
        (JceUtil.equals(this.eApnType, req.eApnType)) && 
        (JceUtil.equals(this.sApn, req.sApn)) && 
        (JceUtil.equals(this.bAll, req.bAll));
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
    // Null references are left out of the stream, while the two primitives at tags 2 and 4 are
    // always written.
    if (this.vGUID != null)
      stream.write(this.vGUID, 0);
    if (this.vIPType != null)
      stream.write(this.vIPType, 1);
    stream.write(this.eApnType, 2);
    if (this.sApn != null)
      stream.write(this.sApn, 3);
    stream.write(this.bAll, 4);
  }

  /**
   * Static prototypes shared by every instance, which the reader uses to learn what type to decode
   * for tags 0 and 1.
   */
  static byte[] cache_vGUID;
  static ArrayList<Integer> cache_vIPType;
  static int cache_eApnType;

  public void readFrom(JceInputStream stream)
  {
    // Built once on the first read, the one-byte array tells the reader to decode tag 0 as a byte
    // array.
    if (cache_vGUID == null)
    {
      cache_vGUID = new byte[1];
      cache_vGUID[0] = 0;
    }
    setVGUID((byte[])stream.read(cache_vGUID, 0, false));
    // A list holding one Integer marks tag 1 as a list of integers for the reader.
    if (cache_vIPType == null)
    {
      cache_vIPType = new ArrayList();
      Integer integer = Integer.valueOf(0);
      cache_vIPType.add(integer);
    }
    setVIPType((ArrayList)stream.read(cache_vIPType, 1, false));
    // Reading is not required and the current value is passed as the fallback, so a missing tag
    // leaves a fresh instance at 0 or false.
    setEApnType(stream.read(this.eApnType, 2, false));
    setSApn(stream.readString(3, false));
    setBAll(stream.read(this.bAll, 4, false));
  }

  public void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vGUID, "vGUID");
    displayer.display(this.vIPType, "vIPType");
    displayer.display(this.eApnType, "eApnType");
    displayer.display(this.sApn, "sApn");
    displayer.display(this.bAll, "bAll");
  }
}
