/*
 * Carries a match-result report as a JCE struct of three fields on tags 0 to 2: a hit count, a
 * name list string and a success value. writeTo and readFrom encode and decode those tags in
 * order, display and displaySimple print them for logs, and equals compares all three fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportMatchResultReq extends JceStruct implements Cloneable
{
   public final String className()
   {
      return "TIRI.ReportMatchResultReq";
   }

   public final String fullClassName()
   {
      return "TIRI.ReportMatchResultReq";
   }

   public ReportMatchResultReq()
   {
   }

   /**
    * Sets all three fields as given; a null name list is allowed and is then left out of the
    * encoding.
    */
   public ReportMatchResultReq(int iHitNum, String sNameList, int iSucc)
   {
      this.iHitNum = iHitNum;
      this.sNameList = sNameList;
      this.iSucc = iSucc;
   }

   public final int getIHitNum()
   {
      return this.iHitNum;
   }

   public final void setIHitNum(int iHitNum)
   {
      this.iHitNum = iHitNum;
   }

   public final String getSNameList()
   {
      return this.sNameList;
   }

   public final void setSNameList(String sNameList)
   {
      this.sNameList = sNameList;
   }

   public final int getISucc()
   {
      return this.iSucc;
   }

   public final void setISucc(int iSucc)
   {
      this.iSucc = iSucc;
   }

   /**
    * True when the argument is non-null and all three fields match through JceUtil.equals.
    */
   @Override
   public final boolean equals(Object o)
   {
      boolean same = false;
      if(o != null)
      {
         ReportMatchResultReq other = (ReportMatchResultReq)o;
         same = JceUtil.equals(this.iHitNum, other.iHitNum) && JceUtil.equals(this.sNameList, other.sNameList) && JceUtil.equals(this.iSucc, other.iSucc);
      }

      return same;
   }

   /**
    * Returns 0 for every instance after printing a stack trace, so equal structs share a hash
    * code.
    */
   @Override
   public final int hashCode()
   {
      try
      {
         throw new Exception("Need define key first!");
      }
      catch(Exception e)
      {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Shallow copy through Object.clone; the fields are primitives and an immutable String, so the
    * copy shares nothing mutable.
    */
   @Override
   public final Object clone()
   {
      Object copy = null;

      try
      {
         copy = super.clone();
         return copy;
      }
      catch(CloneNotSupportedException e)
      {
         assert false;
         return copy;
      }
   }

   /**
    * Tag numbers must stay in step with readFrom; iHitNum and iSucc are always written, and
    * sNameList only when it is non-null.
    */
   public final void writeTo(JceOutputStream stream)
   {
      stream.write(this.iHitNum, 0);
      if(this.sNameList != null)
      {
         stream.write(this.sNameList, 1);
      }

      stream.write(this.iSucc, 2);
   }

   /**
    * All three tags are optional; a missing int tag leaves its field at the current value, because
    * that value is passed as the default.
    */
   @Override
   public final void readFrom(JceInputStream stream)
   {
      this.iHitNum = stream.read(this.iHitNum, 0, false);
      this.sNameList = stream.readString(1, false);
      this.iSucc = stream.read(this.iSucc, 2, false);
   }

   public final void display(StringBuilder builder, int level)
   {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iHitNum, "iHitNum");
      displayer.display(this.sNameList, "sNameList");
      displayer.display(this.iSucc, "iSucc");
   }

   /**
    * Prints the three values with separators between them; iSucc passes false, so no separator
    * follows the last value.
    */
   public final void displaySimple(StringBuilder builder, int level)
   {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.iHitNum, true);
      displayer.displaySimple(this.sNameList, true);
      displayer.displaySimple(this.iSucc, false);
   }

   public int iHitNum = 0;
   public String sNameList = "";
   public int iSucc = 0;
}
