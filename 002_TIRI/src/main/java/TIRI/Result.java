/*
 * Holds one parsed result as a JCE struct: a command code, a list of parameters, a confidence
 * level and a pattern string on tags 0 to 3. writeTo encodes the fields in tag order, and readFrom
 * decodes them using a shared static prototype list that tells the library the list's element
 * type. display and displaySimple print the fields for logs.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class Result extends JceStruct implements Cloneable
{
   public final String className()
   {
      return "TIRI.Result";
   }

   public final String fullClassName()
   {
      return "TIRI.Result";
   }

   public Result()
   {
   }

   /**
    * Stores the given list itself, not a copy, so later changes by the caller show through this
    * struct.
    */
   public Result(int tiriCmd, ArrayList paramVec, int confidenceLevel, String patternOrigin)
   {
      this.tiriCmd = tiriCmd;
      this.paramVec = paramVec;
      this.confidenceLevel = confidenceLevel;
      this.patternOrigin = patternOrigin;
   }

   public final int getTiriCmd()
   {
      return this.tiriCmd;
   }

   public final void setTiriCmd(int tiriCmd)
   {
      this.tiriCmd = tiriCmd;
   }

   /**
    * Returns the stored list directly; changing it changes this struct.
    */
   public final ArrayList getParamVec()
   {
      return this.paramVec;
   }

   public final void setParamVec(ArrayList paramVec)
   {
      this.paramVec = paramVec;
   }

   public final int getConfidenceLevel()
   {
      return this.confidenceLevel;
   }

   public final void setConfidenceLevel(int confidenceLevel)
   {
      this.confidenceLevel = confidenceLevel;
   }

   public final String getPatternOrigin()
   {
      return this.patternOrigin;
   }

   public final void setPatternOrigin(String patternOrigin)
   {
      this.patternOrigin = patternOrigin;
   }

   @Override
   public final boolean equals(Object o)
   {
      boolean same = false;
      if(o != null)
      {
         // Compares the list through JceUtil.equals together with the three other fields; a null
         // argument gives false.
         Result other = (Result)o;
         same = JceUtil.equals(this.tiriCmd, other.tiriCmd) && JceUtil.equals(this.paramVec, other.paramVec) && JceUtil.equals(this.confidenceLevel, other.confidenceLevel) && JceUtil.equals(this.patternOrigin, other.patternOrigin);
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

   /**
    * Object.clone is shallow, so the copy and the original share the same paramVec list.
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
    * paramVec starts as null, so a default-built instance writes no tag 1; patternOrigin is
    * skipped only when it has been set to null.
    */
   public final void writeTo(JceOutputStream stream)
   {
      stream.write(this.tiriCmd, 0);
      if(this.paramVec != null)
      {
         stream.write(this.paramVec, 1);
      }

      stream.write(this.confidenceLevel, 2);
      if(this.patternOrigin != null)
      {
         stream.write(this.patternOrigin, 3);
      }

   }

   @Override
   public final void readFrom(JceInputStream stream)
   {
      this.tiriCmd = stream.read(this.tiriCmd, 0, false);
      // The prototype is built once and then kept in the static field for every later call; its
      // single empty String tells the reader that tag 1 holds a list of strings.
      if(cache_paramVec == null)
      {
         cache_paramVec = new ArrayList();
         cache_paramVec.add("");
      }

      // The cast to ArrayList relies on the prototype passed in being an ArrayList.
      this.paramVec = (ArrayList)stream.read(cache_paramVec, 1, false);
      this.confidenceLevel = stream.read(this.confidenceLevel, 2, false);
      this.patternOrigin = stream.readString(3, false);
   }

   public final void display(StringBuilder builder, int level)
   {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.tiriCmd, "tiriCmd");
      displayer.display(this.paramVec, "paramVec");
      displayer.display(this.confidenceLevel, "confidenceLevel");
      displayer.display(this.patternOrigin, "patternOrigin");
   }

   public final void displaySimple(StringBuilder builder, int level)
   {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.tiriCmd, true);
      displayer.displaySimple(this.paramVec, true);
      displayer.displaySimple(this.confidenceLevel, true);
      displayer.displaySimple(this.patternOrigin, false);
   }

   public int tiriCmd = 0;
   public ArrayList paramVec = null;
   public int confidenceLevel = 0;
   public String patternOrigin = "";
   /**
    * Prototype list for decoding tag 1, created lazily by readFrom and shared by all instances.
    */
   static ArrayList cache_paramVec;
}
