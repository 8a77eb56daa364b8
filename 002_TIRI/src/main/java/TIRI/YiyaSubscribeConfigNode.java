/*
 * Holds a card id, a command id, a subscribe status and a list of string attributes, serialized as
 * JCE tags 0 to 3 in declaration order. All four tags are optional on read, and writeTo skips the
 * attribute list when it is null, so an instance from the no-argument constructor writes three
 * zeros and no list. YiyaSyncAllSubscribeConfigReq carries lists of these nodes, and display and
 * displaySimple give labelled and compact text forms of the same four fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaSubscribeConfigNode extends JceStruct
  implements Cloneable
{
  /**
   * Template for decoding tag 3: after first use it holds one empty String, which marks the list
   * elements as strings; it is shared by every instance.
   */
  static ArrayList cache_vecAttrib;
  public int iCardId = 0;
  public int iCmdId = 0;

  public int iSubscribeStatus = 0;

  public ArrayList vecAttrib = null;

  public final String className() {
    return "TIRI.YiyaSubscribeConfigNode";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaSubscribeConfigNode";
  }

  public YiyaSubscribeConfigNode() {
  }

  /**
   * Stores the list reference as given rather than copying it, so later changes the caller makes
   * to that list show up in this node.
   */
  public YiyaSubscribeConfigNode(int cardId, int cmdId, int subscribeStatus, ArrayList attribs) {
    this.iCardId = cardId;
    this.iCmdId = cmdId;
    this.iSubscribeStatus = subscribeStatus;
    this.vecAttrib = attribs;
  }

  public final int getICardId() {
    return this.iCardId;
  }
  public final void setICardId(int cardId) {
    this.iCardId = cardId;
  }
  public final int getICmdId() {
    return this.iCmdId;
  }
  public final void setICmdId(int cmdId) {
    this.iCmdId = cmdId;
  }
  public final int getISubscribeStatus() {
    return this.iSubscribeStatus;
  }
  public final void setISubscribeStatus(int subscribeStatus) {
    this.iSubscribeStatus = subscribeStatus;
  }
  public final ArrayList getVecAttrib() {
    return this.vecAttrib;
  }
  public final void setVecAttrib(ArrayList attribs) {
    this.vecAttrib = attribs;
  }

  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    YiyaSubscribeConfigNode node = (YiyaSubscribeConfigNode)other;
    return (JceUtil.equals(this.iCardId, node.iCardId)) && (JceUtil.equals(this.iCmdId, node.iCmdId)) && (JceUtil.equals(this.iSubscribeStatus, node.iSubscribeStatus)) && (JceUtil.equals(this.vecAttrib, node.vecAttrib));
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
    out.write(this.iCardId, 0);
    out.write(this.iCmdId, 1);
    out.write(this.iSubscribeStatus, 2);
    // Skipping a null list keeps tag 3 absent; readFrom reads it as optional, so the gap decodes
    // without error.
    if (this.vecAttrib != null)
      out.write(this.vecAttrib, 3);
  }

  public final void readFrom(JceInputStream in)
  {
    // Each int read passes the field's current value, so a missing tag keeps what the object
    // already held, zero for a fresh instance.
    this.iCardId = in.read(this.iCardId, 0, false);
    this.iCmdId = in.read(this.iCmdId, 1, false);
    this.iSubscribeStatus = in.read(this.iSubscribeStatus, 2, false);
    if (cache_vecAttrib == null) {
      cache_vecAttrib = new ArrayList();
      String element = "";
      cache_vecAttrib.add(element);
    }
    this.vecAttrib = ((ArrayList)in.read(cache_vecAttrib, 3, false));
  }

  public final void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iCardId, "iCardId");
    displayer.display(this.iCmdId, "iCmdId");
    displayer.display(this.iSubscribeStatus, "iSubscribeStatus");
    displayer.display(this.vecAttrib, "vecAttrib");
  }

  public final void displaySimple(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.iCardId, true);
    displayer.displaySimple(this.iCmdId, true);
    displayer.displaySimple(this.iSubscribeStatus, true);
    // The flag is true for every field but the final one.
    displayer.displaySimple(this.vecAttrib, false);
  }
}
