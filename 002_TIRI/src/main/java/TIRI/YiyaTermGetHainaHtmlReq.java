/*
 * Sends a single keyword string as a JCE struct with one optional field on tag 0. writeTo leaves
 * the tag out when the keyword is null, readFrom reads it back with readString, and display and
 * displaySimple print it labelled or bare.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaTermGetHainaHtmlReq extends JceStruct
  implements Cloneable
{
  /**
   * Begins as an empty string, so a default request still writes tag 0 with empty text rather than
   * omitting it.
   */
  public String sKeyWord = "";

  public final String className() {
    return "TIRI.YiyaTermGetHainaHtmlReq";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaTermGetHainaHtmlReq";
  }

  public YiyaTermGetHainaHtmlReq() {
  }

  public YiyaTermGetHainaHtmlReq(String keyWord) {
    this.sKeyWord = keyWord;
  }

  public final String getSKeyWord() {
    return this.sKeyWord;
  }
  public final void setSKeyWord(String keyWord) {
    this.sKeyWord = keyWord;
  }

  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    YiyaTermGetHainaHtmlReq req = (YiyaTermGetHainaHtmlReq)other;
    return JceUtil.equals(this.sKeyWord, req.sKeyWord);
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
    // Only a null keyword drops the tag; an empty one is still sent.
    if (this.sKeyWord != null)
      out.write(this.sKeyWord, 0);
  }

  public final void readFrom(JceInputStream in)
  {
    this.sKeyWord = in.readString(0, false);
  }

  public final void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sKeyWord, "sKeyWord");
  }

  public final void displaySimple(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    // As the only field it is also the last, so the flag is false.
    displayer.displaySimple(this.sKeyWord, false);
  }
}
