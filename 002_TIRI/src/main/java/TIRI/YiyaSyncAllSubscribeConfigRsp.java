/*
 * Answers a subscription sync with an integer result and an error text, on JCE tags 0 and 1. Both
 * tags are optional when read, and the text is written only when it is not null, so a bare result
 * code is a valid message. No static prototypes are needed because the fields are an int and a
 * string.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaSyncAllSubscribeConfigRsp extends JceStruct
  implements Cloneable
{
  public int iResult = 0;

  /**
   * Defaults to an empty string, so a default instance still writes tag 1.
   */
  public String sErrInfo = "";

  public final String className() {
    return "TIRI.YiyaSyncAllSubscribeConfigRsp";
  }

  public final String fullClassName()
  {
    return "TIRI.YiyaSyncAllSubscribeConfigRsp";
  }

  public YiyaSyncAllSubscribeConfigRsp() {
  }

  /**
   * Accepts a null errInfo, which writeTo then skips.
   */
  public YiyaSyncAllSubscribeConfigRsp(int result, String errInfo) {
    this.iResult = result;
    this.sErrInfo = errInfo;
  }

  public final int getIResult() {
    return this.iResult;
  }
  public final void setIResult(int result) {
    this.iResult = result;
  }
  public final String getSErrInfo() {
    return this.sErrInfo;
  }
  public final void setSErrInfo(String errInfo) {
    this.sErrInfo = errInfo;
  }

  public final boolean equals(Object other) {
    if (other == null) {
      return false;
    }
    YiyaSyncAllSubscribeConfigRsp rsp = (YiyaSyncAllSubscribeConfigRsp)other;
    return (JceUtil.equals(this.iResult, rsp.iResult)) && (JceUtil.equals(this.sErrInfo, rsp.sErrInfo));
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
    out.write(this.iResult, 0);
    if (this.sErrInfo != null)
      out.write(this.sErrInfo, 1);
  }

  public final void readFrom(JceInputStream in)
  {
    // Passing iResult as the default means a missing tag 0 keeps the current result, zero for a
    // new object.
    this.iResult = in.read(this.iResult, 0, false);
    // The text is taken from readString directly, so it replaces any earlier value.
    this.sErrInfo = in.readString(1, false);
  }

  public final void display(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.iResult, "iResult");
    displayer.display(this.sErrInfo, "sErrInfo");
  }

  public final void displaySimple(StringBuilder builder, int level) {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.iResult, true);
    displayer.displaySimple(this.sErrInfo, false);
  }
}
