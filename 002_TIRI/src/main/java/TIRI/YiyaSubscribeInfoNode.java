/*
 * Describes one card with its id, name, type code, can-unsubscribe code, subscribe status and
 * string attribute list, carried on JCE tags 0 to 5 in that order. writeTo and readFrom must agree
 * on those tag numbers; every tag is optional on read, and the two reference fields are written
 * only when non-null. Compared with YiyaSubscribeConfigNode it adds the name and the two codes but
 * has no command id.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaSubscribeInfoNode extends JceStruct
  implements Cloneable
{
  static int cache_enmCanUnsubscribe;
  static int cache_enmCardType;
  /**
   * Prototype list for tag 5 holding one empty String, created lazily in readFrom and then reused
   * by every instance.
   */
  static ArrayList cache_vecAttrib;
  public int iCardId = 0;

  /**
   * Starts as an empty string rather than null, so a default instance does write tag 1.
   */
  public String sCardName = "";

  /**
   * Treated as a plain int on the wire; no range is checked here, so any int value is written and
   * accepted.
   */
  public int enmCardType = 0;

  public int enmCanUnsubscribe = 0;

  public int iSubscribeStatus = 0;

  public ArrayList vecAttrib = null;

  public final String className() {
    return "TIRI.YiyaSubscribeInfoNode";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaSubscribeInfoNode";
  }

  public YiyaSubscribeInfoNode() {
  }

  /**
   * Keeps the given references, including a null name or list, which writeTo then leaves out.
   */
  public YiyaSubscribeInfoNode(int cardId, String cardName, int cardType, int canUnsubscribe, int subscribeStatus, ArrayList attribs) {
    this.iCardId = cardId;
    this.sCardName = cardName;
    this.enmCardType = cardType;
    this.enmCanUnsubscribe = canUnsubscribe;
    this.iSubscribeStatus = subscribeStatus;
    this.vecAttrib = attribs;
  }

  public final int getICardId() {
    return this.iCardId;
  }
  public final void setICardId(int cardId) {
    this.iCardId = cardId;
  }
  public final String getSCardName() {
    return this.sCardName;
  }
  public final void setSCardName(String cardName) {
    this.sCardName = cardName;
  }
  public final int getEnmCardType() {
    return this.enmCardType;
  }
  public final void setEnmCardType(int cardType) {
    this.enmCardType = cardType;
  }
  public final int getEnmCanUnsubscribe() {
    return this.enmCanUnsubscribe;
  }
  public final void setEnmCanUnsubscribe(int canUnsubscribe) {
    this.enmCanUnsubscribe = canUnsubscribe;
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
    YiyaSubscribeInfoNode node = (YiyaSubscribeInfoNode)other;
    return (JceUtil.equals(this.iCardId, node.iCardId)) && (JceUtil.equals(this.sCardName, node.sCardName)) && (JceUtil.equals(this.enmCardType, node.enmCardType)) && (JceUtil.equals(this.enmCanUnsubscribe, node.enmCanUnsubscribe)) && (JceUtil.equals(this.iSubscribeStatus, node.iSubscribeStatus)) && (JceUtil.equals(this.vecAttrib, node.vecAttrib));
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
    // A null name omits tag 1 altogether; the int fields that follow are written in every case.
    if (this.sCardName != null)
      out.write(this.sCardName, 1);
    out.write(this.enmCardType, 2);
    out.write(this.enmCanUnsubscribe, 3);
    out.write(this.iSubscribeStatus, 4);
    if (this.vecAttrib != null)
      out.write(this.vecAttrib, 5);
  }

  public final void readFrom(JceInputStream in)
  {
    this.iCardId = in.read(this.iCardId, 0, false);
    // Unlike the int reads, no current value is passed for the string, so the field takes whatever
    // readString returns for tag 1.
    this.sCardName = in.readString(1, false);
    // Same pattern as tag 0: an absent optional tag leaves the current value in place.
    this.enmCardType = in.read(this.enmCardType, 2, false);
    this.enmCanUnsubscribe = in.read(this.enmCanUnsubscribe, 3, false);
    this.iSubscribeStatus = in.read(this.iSubscribeStatus, 4, false);
    if (cache_vecAttrib == null) {
      cache_vecAttrib = new ArrayList();
      String element = "";
      cache_vecAttrib.add(element);
    }
    // The template list tells the reader the elements are strings; the decoded list replaces the
    // field.
    this.vecAttrib = ((ArrayList)in.read(cache_vecAttrib, 5, false));
  }

  public final void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iCardId, "iCardId");
    displayer.display(this.sCardName, "sCardName");
    displayer.display(this.enmCardType, "enmCardType");
    displayer.display(this.enmCanUnsubscribe, "enmCanUnsubscribe");
    displayer.display(this.iSubscribeStatus, "iSubscribeStatus");
    displayer.display(this.vecAttrib, "vecAttrib");
  }

  public final void displaySimple(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.iCardId, true);
    displayer.displaySimple(this.sCardName, true);
    displayer.displaySimple(this.enmCardType, true);
    displayer.displaySimple(this.enmCanUnsubscribe, true);
    displayer.displaySimple(this.iSubscribeStatus, true);
    // Attributes come last, so only they pass false.
    displayer.displaySimple(this.vecAttrib, false);
  }
}
