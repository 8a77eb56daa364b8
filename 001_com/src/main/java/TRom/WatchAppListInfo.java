/*
 * Wraps a list of WatchAppBaseInfo records for the JCE format, writing it under tag 0 and reading
 * it back from that same tag.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchAppListInfo extends JceStruct
  implements Cloneable
{
  /**
   * Shared template list whose single sample element lets readFrom decode tag 0 as
   * WatchAppBaseInfo items; it is built once, on first use.
   */
  static ArrayList<WatchAppBaseInfo> cache_vAppList;
  public ArrayList<WatchAppBaseInfo> vAppList = null;

  public String className() {
    return "TRom.WatchAppListInfo";
  }
  public String fullClassName() {
    return "TRom.WatchAppListInfo";
  }
  public WatchAppListInfo() {
  } 
  public WatchAppListInfo(ArrayList<WatchAppBaseInfo> vAppList) {
    this.vAppList = vAppList;
  } 
  public ArrayList<WatchAppBaseInfo> getVAppList() { return this.vAppList; }

  public void setVAppList(ArrayList<WatchAppBaseInfo> vAppList)
  {
    this.vAppList = vAppList; } 
  public boolean equals(Object o) {
    if (o == null) return false;
    WatchAppListInfo t = (WatchAppListInfo)o;
    return (
      JceUtil.equals(this.vAppList, t.vAppList)); 
  }
  public int hashCode() {
    try {
      throw new Exception("Need define key first!");
    } catch (Exception ex) {
      ex.printStackTrace();
    }return 0;
  }

  public Object clone()
  {
    Object o = null;
    try {
      // Shallow copy: the clone and the original share the same vAppList object.
      o = super.clone(); } catch (CloneNotSupportedException ex) {
      assert (false);
    }
    return o;
  }

  /**
   * A null list writes nothing, so the encoded struct is then empty.
   */
  public void writeTo(JceOutputStream _os) {
    if (null != this.vAppList) {
      _os.write(this.vAppList, 0); 
    }
  }

  public void readFrom(JceInputStream _is)
  {
    // the sample element tells the reader the list's element type
    if (cache_vAppList == null) {
      cache_vAppList = new ArrayList<>();
      WatchAppBaseInfo sampleApp = new WatchAppBaseInfo();
      cache_vAppList.add(sampleApp);
    }

    // Optional read: a stream without tag 0 raises no error.
    this.vAppList = ((ArrayList)_is.read(cache_vAppList, 0, false)); }

  public void display(StringBuilder _os, int _level)
  {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.vAppList, "vAppList"); } 
  public void displaySimple(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    // This is the only field, so it passes false and no separator is appended.
    _ds.displaySimple(this.vAppList, false);
  }
}
