/*
 * Carries one classical poem: title, author, dynasty, the content as a list of lines and the
 * content as a single string. writeTo and readFrom move these fields through a JCE stream under
 * tags 0 to 4, and both must keep the same tag for each field. display and displaySimple render
 * the same fields into a StringBuilder for inspection.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class TangshiRsp extends JceStruct
  implements Cloneable
{
  public String sTitle = "";
  public String sAuthor = "";
  public String sDynasty = "";
  /**
   * Unlike the string fields, this starts as null, so writeTo leaves out tag 3 until a list is
   * set.
   */
  public ArrayList<String> vtContent = null;
  public String sContent = "";
  /**
   * Shared by all instances and created on the first readFrom. It is passed to stream.read as the
   * template for tag 3, and its single String element shows the element type to read.
   */
  static ArrayList<String> cache_vtContent;

  public final String getSTitle()
  {
    return this.sTitle;
  }
  public final void setSTitle(String sTitle) {
    this.sTitle = sTitle;
  }

  public final String getSAuthor()
  {
    return this.sAuthor;
  }
  public final void setSAuthor(String sAuthor) {
    this.sAuthor = sAuthor;
  }

  public final String getSDynasty()
  {
    return this.sDynasty;
  }
  public final void setSDynasty(String sDynasty) {
    this.sDynasty = sDynasty;
  }

  public final ArrayList<String> getVtContent()
  {
    return this.vtContent;
  }
  public final void setVtContent(ArrayList<String> vtContent) {
    this.vtContent = vtContent;
  }

  public final String getSContent()
  {
    return this.sContent;
  }
  public final void setSContent(String sContent) {
    this.sContent = sContent;
  }

  public final boolean equals(Object o)
  {
    if (o == null) {
      return false;
    }
    TangshiRsp other = (TangshiRsp)o;
    return (JceUtil.equals(this.sTitle, other.sTitle)) && (JceUtil.equals(this.sAuthor, other.sAuthor)) && (JceUtil.equals(this.sDynasty, other.sDynasty)) && (JceUtil.equals(this.vtContent, other.vtContent)) && (JceUtil.equals(this.sContent, other.sContent));
  }

  public final int hashCode()
  {
    try
    {
      throw new Exception("Need define key first!");
    } catch (Exception e) {
      e.printStackTrace();
    }return 0;
  }

  public final Object clone()
  {
    Object cloned = null;
    try
    {
      cloned = super.clone();
    } catch (CloneNotSupportedException e) {
      assert (false);
    }return cloned;
  }

  /**
   * Writes only non-null fields, so a field set to null is simply absent from the stream. Each tag
   * number must match the one readFrom uses for the same field.
   */
  public final void writeTo(JceOutputStream stream)
  {
    if (this.sTitle != null) {
      stream.write(this.sTitle, 0);
    }
    if (this.sAuthor != null) {
      stream.write(this.sAuthor, 1);
    }
    if (this.sDynasty != null) {
      stream.write(this.sDynasty, 2);
    }
    if (this.vtContent != null) {
      stream.write(this.vtContent, 3);
    }
    if (this.sContent != null)
      stream.write(this.sContent, 4);
  }

  /**
   * Reads the fields back in tag order 0 to 4, passing false for each tag, and assigns each result
   * directly to its field.
   */
  public final void readFrom(JceInputStream stream)
  {
    this.sTitle = stream.readString(0, false);
    this.sAuthor = stream.readString(1, false);
    this.sDynasty = stream.readString(2, false);
    // Built lazily and then kept, so later reads reuse the same template list instead of building
    // a new one.
    if (cache_vtContent == null) {
      cache_vtContent = new ArrayList();
      cache_vtContent.add("");
    }
    this.vtContent = ((ArrayList)stream.read(cache_vtContent, 3, false));

    this.sContent = stream.readString(4, false);
  }

  public final void display(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.display(this.sTitle, "sTitle");
    displayer.display(this.sAuthor, "sAuthor");
    displayer.display(this.sDynasty, "sDynasty");
    displayer.display(this.vtContent, "vtContent");
    displayer.display(this.sContent, "sContent");
  }

  /**
   * Passes true for every field except the last, sContent, which gets false.
   */
  public final void displaySimple(StringBuilder builder, int level)
  {
    JceDisplayer displayer = new JceDisplayer(builder, level);
    displayer.displaySimple(this.sTitle, true);
    displayer.displaySimple(this.sAuthor, true);
    displayer.displaySimple(this.sDynasty, true);
    displayer.displaySimple(this.vtContent, true);
    displayer.displaySimple(this.sContent, false);
  }

  public final String className()
  {
    return "TIRI.TangshiRsp";
  }
  public final String fullClassName() {
    return "TIRI.TangshiRsp";
  }

  public TangshiRsp()
  {
  }

  /**
   * Stores the given references as they are, so the caller's list becomes vtContent without being
   * copied.
   */
  public TangshiRsp(String sTitle, String sAuthor, String sDynasty, ArrayList<String> vtContent, String sContent)
  {
    this.sTitle = sTitle;
    this.sAuthor = sAuthor;
    this.sDynasty = sDynasty;
    this.vtContent = vtContent;
    this.sContent = sContent;
  }
}
