/*
 * Carries a scene number, a command number and an optional parameter byte array as a JCE struct
 * under tags 0, 1 and 2; YiyaSilentReq embeds it under its own tag 4.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaTerminalReq extends JceStruct implements Cloneable {
   public int iScene = 0;
   public int iCmd = 0;
   /**
    * Shared, lazily created one-byte template that tells readFrom to decode tag 2 as a byte array.
    */
   static byte[] cache_vcParam;
   public byte[] vcParam = null;

   public String className() {
      return "TIRI.YiyaTerminalReq";
   }

   public String fullClassName() {
      return "TIRI.YiyaTerminalReq";
   }

   public YiyaTerminalReq() {
   }

   public YiyaTerminalReq(int iScene, int iCmd, byte[] vcParam) {
      this.iScene = iScene;
      this.iCmd = iCmd;
      this.vcParam = vcParam;
   }

   public int getIScene() {
      return this.iScene;
   }

   public void setIScene(int iScene) {
      this.iScene = iScene;
   }

   public int getICmd() {
      return this.iCmd;
   }

   public void setICmd(int iCmd) {
      this.iCmd = iCmd;
   }

   public byte[] getVcParam() {
      return this.vcParam;
   }

   public void setVcParam(byte[] vcParam) {
      this.vcParam = vcParam;
   }

   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else {
         boolean result;
         YiyaTerminalReq req = (YiyaTerminalReq)other;
         // Compares the three fields in tag order, stopping at the first mismatch.
         result = JceUtil.equals(this.iScene, req.iScene) && JceUtil.equals(this.iCmd, req.iCmd) && JceUtil.equals(this.vcParam, req.vcParam);
         return result;
      }
   }

   /**
    * Prints a stack trace and returns 0 on every call, so every instance gets the same hash code.
    */
   public int hashCode() {
      try {
         throw new Exception("Need define key first!");
      } catch (Exception e) {
         e.printStackTrace();
         return 0;
      }
   }

   /**
    * Makes a shallow copy, so the clone shares the vcParam array with the original.
    */
   public Object clone() {
      Object result = null;

      try {
         result = super.clone();
         return result;
      } catch (CloneNotSupportedException e) {
         assert false;
         return result;
      }
   }

   /**
    * iScene and iCmd are always written; vcParam is left out when null, so tag 2 is then absent
    * from the stream.
    */
   public void writeTo(JceOutputStream stream) {
      stream.write(this.iScene, 0);
      stream.write(this.iCmd, 1);
      if(null != this.vcParam) {
         stream.write(this.vcParam, 2);
      }

   }

   /**
    * All three tags are optional; when the iScene or iCmd tag is missing, the current field value
    * is kept.
    */
   public void readFrom(JceInputStream stream) {
      this.iScene = stream.read(this.iScene, 0, false);
      this.iCmd = stream.read(this.iCmd, 1, false);
      if(cache_vcParam == null) {
         cache_vcParam = new byte[1];
         YiyaTerminalReq.cache_vcParam[0] = 0;
      }

      this.vcParam = (byte[])stream.read(cache_vcParam, 2, false);
   }

   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.iScene, "iScene");
      displayer.display(this.iCmd, "iCmd");
      displayer.display(this.vcParam, "vcParam");
   }

   /**
    * Only vcParam, the last field, passes false as the boolean argument.
    */
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.iScene, true);
      displayer.displaySimple(this.iCmd, true);
      displayer.displaySimple(this.vcParam, false);
   }
}
