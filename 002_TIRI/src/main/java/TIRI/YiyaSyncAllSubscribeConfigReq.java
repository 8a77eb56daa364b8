/*
 * Wraps a list of YiyaSubscribeConfigNode entries as a single JCE field on tag 0, so a whole set
 * of subscription settings travels in one struct. readFrom decodes the list through a shared
 * prototype that holds one default node, and writeTo omits the field when the list is null.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaSyncAllSubscribeConfigReq extends JceStruct
  implements Cloneable
{
  /**
   * Template for tag 0 whose single default YiyaSubscribeConfigNode identifies the element type;
   * it is created on the first readFrom and kept for all instances.
   */
  static ArrayList cache_vecAllSubscribeInfo;
  public ArrayList vecAllSubscribeInfo = null;

  public final String className() {
    return "TIRI.YiyaSyncAllSubscribeConfigReq";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaSyncAllSubscribeConfigReq";
  }

  public YiyaSyncAllSubscribeConfigReq() {
  }

  /**
   * The list is stored by reference, and its element types are not checked here.
   */
  public YiyaSyncAllSubscribeConfigReq(ArrayList allSubscribeInfo) {
    this.vecAllSubscribeInfo = allSubscribeInfo;
  }

  public final ArrayList getVecAllSubscribeInfo() {
    return this.vecAllSubscribeInfo;
  }
  public final void setVecAllSubscribeInfo(ArrayList allSubscribeInfo) {
    this.vecAllSubscribeInfo = allSubscribeInfo;
  }

  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    YiyaSyncAllSubscribeConfigReq req = (YiyaSyncAllSubscribeConfigReq)other;
    // Equality rests solely on the list comparison done by JceUtil.equals.
    return JceUtil.equals(this.vecAllSubscribeInfo, req.vecAllSubscribeInfo);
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
    // With a null list nothing is written, and the optional read of tag 0 then accepts the empty
    // struct.
    if (this.vecAllSubscribeInfo != null)
      out.write(this.vecAllSubscribeInfo, 0);
  }

  public final void readFrom(JceInputStream in)
  {
    if (cache_vecAllSubscribeInfo == null) {
      cache_vecAllSubscribeInfo = new ArrayList();
      YiyaSubscribeConfigNode node = new YiyaSubscribeConfigNode();
      cache_vecAllSubscribeInfo.add(node);
    }
    this.vecAllSubscribeInfo = ((ArrayList)in.read(cache_vecAllSubscribeInfo, 0, false));
  }

  public final void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.vecAllSubscribeInfo, "vecAllSubscribeInfo");
  }

  public final void displaySimple(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.vecAllSubscribeInfo, false);
  }
}
