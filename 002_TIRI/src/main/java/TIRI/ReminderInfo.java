/*
 * Holds one reminder record as a JCE struct with ten fields, each bound to a fixed tag from 0 to
 * 9. writeTo encodes the fields in tag order, readFrom decodes them back from the same tags, and
 * display and displaySimple render them as text for logs. The three String fields are left out of
 * the encoding when null. Every field is read as optional, so a decoded struct keeps its earlier
 * value for any tag the stream lacks. Instances are plain mutable holders, and nothing here checks
 * the range of any field.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class ReminderInfo extends JceStruct implements Cloneable
{
   public final String className()
   {
      return "TIRI.ReminderInfo";
   }

   public final String fullClassName()
   {
      return "TIRI.ReminderInfo";
   }

   public ReminderInfo()
   {
   }

   /**
    * Assigns all ten fields as given; null strings are accepted and are then simply not written by
    * writeTo.
    */
   public ReminderInfo(int iSubCmd, String sTips, int tTime, short ucRepeateBit, int enmCycleType, String sRemindInfo, int tModifiedTime, String sModifiedRemindInfo, int iNow, int iCalcFlag)
   {
      this.iSubCmd = iSubCmd;
      this.sTips = sTips;
      this.tTime = tTime;
      this.ucRepeateBit = ucRepeateBit;
      this.enmCycleType = enmCycleType;
      this.sRemindInfo = sRemindInfo;
      this.tModifiedTime = tModifiedTime;
      this.sModifiedRemindInfo = sModifiedRemindInfo;
      this.iNow = iNow;
      this.iCalcFlag = iCalcFlag;
   }

   public final int getISubCmd()
   {
      return this.iSubCmd;
   }

   public final void setISubCmd(int iSubCmd)
   {
      this.iSubCmd = iSubCmd;
   }

   public final String getSTips()
   {
      return this.sTips;
   }

   public final void setSTips(String sTips)
   {
      this.sTips = sTips;
   }

   public final int getTTime()
   {
      return this.tTime;
   }

   public final void setTTime(int tTime)
   {
      this.tTime = tTime;
   }

   public final short getUcRepeateBit()
   {
      return this.ucRepeateBit;
   }

   public final void setUcRepeateBit(short ucRepeateBit)
   {
      this.ucRepeateBit = ucRepeateBit;
   }

   public final int getEnmCycleType()
   {
      return this.enmCycleType;
   }

   public final void setEnmCycleType(int enmCycleType)
   {
      this.enmCycleType = enmCycleType;
   }

   public final String getSRemindInfo()
   {
      return this.sRemindInfo;
   }

   public final void setSRemindInfo(String sRemindInfo)
   {
      this.sRemindInfo = sRemindInfo;
   }

   public final int getTModifiedTime()
   {
      return this.tModifiedTime;
   }

   public final void setTModifiedTime(int tModifiedTime)
   {
      this.tModifiedTime = tModifiedTime;
   }

   public final String getSModifiedRemindInfo()
   {
      return this.sModifiedRemindInfo;
   }

   public final void setSModifiedRemindInfo(String sModifiedRemindInfo)
   {
      this.sModifiedRemindInfo = sModifiedRemindInfo;
   }

   public final int getINow()
   {
      return this.iNow;
   }

   public final void setINow(int iNow)
   {
      this.iNow = iNow;
   }

   public final int getICalcFlag()
   {
      return this.iCalcFlag;
   }

   public final void setICalcFlag(int iCalcFlag)
   {
      this.iCalcFlag = iCalcFlag;
   }

   /**
    * True only when the argument is non-null and every one of the ten fields matches through
    * JceUtil.equals; a null argument gives false.
    */
   @Override
   public final boolean equals(Object o)
   {
      boolean same = false;
      if(o != null)
      {
         ReminderInfo other = (ReminderInfo)o;
         same = JceUtil.equals(this.iSubCmd, other.iSubCmd) && JceUtil.equals(this.sTips, other.sTips) && JceUtil.equals(this.tTime, other.tTime) && JceUtil.equals(this.ucRepeateBit, other.ucRepeateBit) && JceUtil.equals(this.enmCycleType, other.enmCycleType) && JceUtil.equals(this.sRemindInfo, other.sRemindInfo) && JceUtil.equals(this.tModifiedTime, other.tModifiedTime) && JceUtil.equals(this.sModifiedRemindInfo, other.sModifiedRemindInfo) && JceUtil.equals(this.iNow, other.iNow) && JceUtil.equals(this.iCalcFlag, other.iCalcFlag);
      }

      return same;
   }

   /**
    * Returns 0 for every instance after printing a stack trace, so two equal structs always share
    * a hash code.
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
    * Object.clone makes a field-by-field copy; since all fields are primitives or immutable
    * Strings, the copy shares nothing mutable with the original.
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
    * These tag numbers must match readFrom and any peer that decodes this struct; renumbering a
    * field changes the wire format. Primitive fields are always written, even when they are 0.
    */
   public final void writeTo(JceOutputStream stream)
   {
      stream.write(this.iSubCmd, 0);
      // A null tip is skipped rather than written, so the reader sees tag 1 as absent.
      if(this.sTips != null)
      {
         stream.write(this.sTips, 1);
      }

      stream.write(this.tTime, 2);
      stream.write(this.ucRepeateBit, 3);
      stream.write(this.enmCycleType, 4);
      if(this.sRemindInfo != null)
      {
         stream.write(this.sRemindInfo, 5);
      }

      stream.write(this.tModifiedTime, 6);
      if(this.sModifiedRemindInfo != null)
      {
         stream.write(this.sModifiedRemindInfo, 7);
      }

      stream.write(this.iNow, 8);
      stream.write(this.iCalcFlag, 9);
   }

   /**
    * Each primitive read passes the current field value as the default, so a missing tag leaves
    * the field unchanged, for example still 0 on a freshly built instance. The strings come from
    * readString with required set to false.
    */
   @Override
   public final void readFrom(JceInputStream stream)
   {
      this.iSubCmd = stream.read(this.iSubCmd, 0, false);
      this.sTips = stream.readString(1, false);
      this.tTime = stream.read(this.tTime, 2, false);
      this.ucRepeateBit = stream.read(this.ucRepeateBit, 3, false);
      this.enmCycleType = stream.read(this.enmCycleType, 4, false);
      this.sRemindInfo = stream.readString(5, false);
      this.tModifiedTime = stream.read(this.tModifiedTime, 6, false);
      this.sModifiedRemindInfo = stream.readString(7, false);
      this.iNow = stream.read(this.iNow, 8, false);
      this.iCalcFlag = stream.read(this.iCalcFlag, 9, false);
   }

   /**
    * Writes each field with its name at the given indentation level, in tag order.
    */
   public final void display(StringBuilder builder, int level)
   {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iSubCmd, "iSubCmd");
      displayer.display(this.sTips, "sTips");
      displayer.display(this.tTime, "tTime");
      displayer.display(this.ucRepeateBit, "ucRepeateBit");
      displayer.display(this.enmCycleType, "enmCycleType");
      displayer.display(this.sRemindInfo, "sRemindInfo");
      displayer.display(this.tModifiedTime, "tModifiedTime");
      displayer.display(this.sModifiedRemindInfo, "sModifiedRemindInfo");
      displayer.display(this.iNow, "iNow");
      displayer.display(this.iCalcFlag, "iCalcFlag");
   }

   /**
    * Writes values only; the true flag asks for a separator after each value, and the last field
    * passes false so none trails.
    */
   public final void displaySimple(StringBuilder builder, int level)
   {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.iSubCmd, true);
      displayer.displaySimple(this.sTips, true);
      displayer.displaySimple(this.tTime, true);
      displayer.displaySimple(this.ucRepeateBit, true);
      displayer.displaySimple(this.enmCycleType, true);
      displayer.displaySimple(this.sRemindInfo, true);
      displayer.displaySimple(this.tModifiedTime, true);
      displayer.displaySimple(this.sModifiedRemindInfo, true);
      displayer.displaySimple(this.iNow, true);
      displayer.displaySimple(this.iCalcFlag, false);
   }

   static int cache_enmCycleType;
   /**
    * Defaults are zero for numbers and empty strings for text, so a default-built instance writes
    * every tag, including the three string tags.
    */
   public int iSubCmd = 0;
   public String sTips = "";
   public int tTime = 0;
   public short ucRepeateBit = 0;
   public int enmCycleType = 0;
   public String sRemindInfo = "";
   public int tModifiedTime = 0;
   public String sModifiedRemindInfo = "";
   public int iNow = 0;
   public int iCalcFlag = 0;
}
