/*
 * Holds a list of WatchBannerInfo entries plus an iTotal count, and encodes them as JCE tags 0 and
 * 1. The list is written only when it is non-null, while iTotal is always written. readFrom reads
 * both tags as optional, and the display methods print them in tag order.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WatchBannerListInfo extends JceStruct
  implements Cloneable
{
  /**
   * Unlike the static templates in the sibling structs, this one is an instance field, so each
   * object builds its own sample list on its first readFrom.
   */
  private ArrayList<WatchBannerInfo> cache_vBannerList;
  public ArrayList<WatchBannerInfo> vBannerList = null;

  /**
   * Stored separately from the list; nothing here ties it to vBannerList.size().
   */
  public int iTotal = 0;

  public String className() {
    return "TRom.WatchBannerListInfo";
  }
  public String fullClassName() {
    return "TRom.WatchBannerListInfo";
  } 
  public WatchBannerListInfo() {  } 
  public WatchBannerListInfo(ArrayList<WatchBannerInfo> vBannerList, int iTotal) {
    this.vBannerList = vBannerList; this.iTotal = iTotal;
  } 
  public ArrayList<WatchBannerInfo> getVBannerList() { return this.vBannerList; } 
  public void setVBannerList(ArrayList<WatchBannerInfo> vBannerList) { this.vBannerList = vBannerList; } 
  public int getITotal() { return this.iTotal; } 
  public void setITotal(int iTotal) { this.iTotal = iTotal; } 
  public boolean equals(Object o) {
    if (o == null) return false;
    WatchBannerListInfo t = (WatchBannerListInfo)o;
    return (
      JceUtil.equals(this.vBannerList, t.vBannerList)) && 
      (JceUtil.equals(this.iTotal, t.iTotal)); 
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
      // Shallow copy: the clone shares vBannerList with the original.
      o = super.clone(); } catch (CloneNotSupportedException ex) {
      assert (false);
    }
    return o;
  }

  /**
   * For example, with vBannerList null and iTotal 5, only tag 1 carrying 5 is written.
   */
  public void writeTo(JceOutputStream _os) {
    if (null != this.vBannerList) {
      _os.write(this.vBannerList, 0);
    }

    _os.write(this.iTotal, 1); }

  public void readFrom(JceInputStream _is)
  {
    // the sample element tells the reader the list's element type
    if (cache_vBannerList == null) {
      cache_vBannerList = new ArrayList<>();
      WatchBannerInfo sampleBanner = new WatchBannerInfo();
      cache_vBannerList.add(sampleBanner);
    }

    this.vBannerList = ((ArrayList)_is.read(cache_vBannerList, 0, false));

    // Because the current iTotal is passed as the fallback, a missing tag 1 leaves the value that
    // was there before the read.
    this.iTotal = _is.read(this.iTotal, 1, false); } 
  public void display(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.display(this.vBannerList, "vBannerList");
    _ds.display(this.iTotal, "iTotal"); } 
  public void displaySimple(StringBuilder _os, int _level) {
    JceDisplayer _ds = new JceDisplayer(_os, _level);
    _ds.displaySimple(this.vBannerList, true);
    // The last field passes false, so no separator is appended after it.
    _ds.displaySimple(this.iTotal, false); 
  }
}
