/*
 * Pairs an integer key with a list of integers as a JCE struct under tags 0 and 1. Both fields are
 * read as required, so a stream missing either tag fails to decode instead of falling back to
 * defaults. writeTo emits both tags, with no null check on the list.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaStatInfo extends JceStruct
  implements Cloneable
{
  /**
   * Template list for decoding tag 1; its single Integer element tells in.read which element type
   * to build, and it is shared by all instances after the first readFrom.
   */
  static ArrayList cache_vcDate;
  public int ekey = 0;

  public ArrayList vcDate = null;

  public final String className() {
    return "TIRI.YiyaStatInfo";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaStatInfo";
  }

  public YiyaStatInfo()
  {
    setEkey(this.ekey);
    setVcDate(this.vcDate);
  }
  public YiyaStatInfo(int key, ArrayList dates) {
    setEkey(key);
    setVcDate(dates);
  }

  public final int getEkey() {
    return this.ekey;
  }
  public final void setEkey(int key) {
    this.ekey = key;
  }
  public final ArrayList getVcDate() {
    return this.vcDate;
  }
  public final void setVcDate(ArrayList dates) {
    this.vcDate = dates;
  }

  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    YiyaStatInfo info = (YiyaStatInfo)other;
    return (JceUtil.equals(this.ekey, info.ekey)) && (JceUtil.equals(this.vcDate, info.vcDate));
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
    out.write(this.ekey, 0);
    out.write(this.vcDate, 1);
  }

  public final void readFrom(JceInputStream in)
  {
    this.ekey = in.read(this.ekey, 0, true);
    if (cache_vcDate == null) {
      cache_vcDate = new ArrayList();
      Integer element = Integer.valueOf(0);
      cache_vcDate.add(element);
    }
    // Goes through the setter rather than assigning directly; the decoded list replaces any list
    // set before.
    setVcDate((ArrayList)in.read(cache_vcDate, 1, true));
  }

  public final void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.ekey, "ekey");
    displayer.display(this.vcDate, "vcDate");
  }
}
