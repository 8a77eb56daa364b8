/*
 * Holds a report response as a JCE struct with two int fields, iOK on tag 0 and iVersion on tag 1,
 * encoded by writeTo and decoded by readFrom. iOK is the only tag in this file that is read as
 * required, while iVersion stays optional.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReportRsp extends JceStruct implements Cloneable
{
   public final String className()
   {
      return "TIRI.ReportRsp";
   }

   public final String fullClassName()
   {
      return "TIRI.ReportRsp";
   }

   /**
    * Passes each field's own initial value to its setter, so a default instance has both fields at
    * 0.
    */
   public ReportRsp()
   {
      this.setIOK(this.iOK);
      this.setIVersion(this.iVersion);
   }

   public ReportRsp(int iOK, int iVersion)
   {
      this.setIOK(iOK);
      this.setIVersion(iVersion);
   }

   public final int getIOK()
   {
      return this.iOK;
   }

   public final void setIOK(int iOK)
   {
      this.iOK = iOK;
   }

   public final int getIVersion()
   {
      return this.iVersion;
   }

   public final void setIVersion(int iVersion)
   {
      this.iVersion = iVersion;
   }

   @Override
   public final boolean equals(Object o)
   {
      boolean same = false;
      if(o != null)
      {
         // True when the argument is non-null and both ints match.
         ReportRsp other = (ReportRsp)o;
         same = JceUtil.equals(this.iOK, other.iOK) && JceUtil.equals(this.iVersion, other.iVersion);
      }

      return same;
   }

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
    * Both ints are always written, so a stream produced here always carries the required tag 0.
    */
   public final void writeTo(JceOutputStream stream)
   {
      stream.write(this.iOK, 0);
      stream.write(this.iVersion, 1);
   }

   /**
    * Tag 0 is read as required, so decoding a stream without it fails inside JceInputStream; a
    * missing tag 1 leaves iVersion at its current value.
    */
   @Override
   public final void readFrom(JceInputStream stream)
   {
      this.iOK = stream.read(this.iOK, 0, true);
      this.iVersion = stream.read(this.iVersion, 1, false);
   }

   /**
    * This struct has only the named form of display, with no displaySimple.
    */
   public final void display(StringBuilder builder, int level)
   {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iOK, "iOK");
      displayer.display(this.iVersion, "iVersion");
   }

   public int iOK = 0;
   public int iVersion = 0;
}
