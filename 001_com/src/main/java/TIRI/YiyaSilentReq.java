/*
 * Holds one request as a JCE struct and moves it to and from the JCE wire format: writeTo emits
 * each field under a fixed numeric tag (0 through 9), readFrom reads the same tags back, and
 * display/displaySimple render the fields as text. Both directions must use the same tag number
 * for each field, because the tag ties a value to its slot. A nested YiyaTerminalReq travels under
 * tag 4. The static cache_ fields are shared by all instances and serve only as type templates
 * while decoding.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaSilentReq extends JceStruct implements Cloneable {
   /**
    * Filled lazily by readFrom with a one-byte array whose type tells the stream to decode tag 0
    * as a byte array; one copy is shared by every instance.
    */
   static byte[] cache_vcGUID;
   public byte[] vcGUID = null;
   public int iVersion = 0;
   public int iSessionStatus = 0;
   static byte[] cache_vcParam;
   public byte[] vcParam = null;
   static YiyaTerminalReq cache_stTermReq;
   public YiyaTerminalReq stTermReq = null;
   public String sQUA = "";
   public String sIMEI = "";
   public String sPkgName = "";
   static byte[] cache_vcOtherGUID;
   public byte[] vcOtherGUID = null;
   public long iBid = 0L;

   public String className() {
      return "TIRI.YiyaSilentReq";
   }

   public String fullClassName() {
      return "TIRI.YiyaSilentReq";
   }

   public YiyaSilentReq() {
   }

   /**
    * Stores each argument as given, arrays and the nested request included, so later changes the
    * caller makes to those objects show through this instance.
    */
   public YiyaSilentReq(byte[] vcGUID, int iVersion, int iSessionStatus, byte[] vcParam, YiyaTerminalReq stTermReq, String sQUA, String sIMEI, String sPkgName, byte[] vcOtherGUID, long iBid) {
      this.vcGUID = vcGUID;
      this.iVersion = iVersion;
      this.iSessionStatus = iSessionStatus;
      this.vcParam = vcParam;
      this.stTermReq = stTermReq;
      this.sQUA = sQUA;
      this.sIMEI = sIMEI;
      this.sPkgName = sPkgName;
      this.vcOtherGUID = vcOtherGUID;
      this.iBid = iBid;
   }

   public byte[] getVcGUID() {
      return this.vcGUID;
   }

   public void setVcGUID(byte[] vcGUID) {
      this.vcGUID = vcGUID;
   }

   public int getIVersion() {
      return this.iVersion;
   }

   public void setIVersion(int iVersion) {
      this.iVersion = iVersion;
   }

   public int getISessionStatus() {
      return this.iSessionStatus;
   }

   public void setISessionStatus(int iSessionStatus) {
      this.iSessionStatus = iSessionStatus;
   }

   public byte[] getVcParam() {
      return this.vcParam;
   }

   public void setVcParam(byte[] vcParam) {
      this.vcParam = vcParam;
   }

   public YiyaTerminalReq getStTermReq() {
      return this.stTermReq;
   }

   public void setStTermReq(YiyaTerminalReq stTermReq) {
      this.stTermReq = stTermReq;
   }

   public String getSQUA() {
      return this.sQUA;
   }

   public void setSQUA(String sQUA) {
      this.sQUA = sQUA;
   }

   public String getSIMEI() {
      return this.sIMEI;
   }

   public void setSIMEI(String sIMEI) {
      this.sIMEI = sIMEI;
   }

   public String getSPkgName() {
      return this.sPkgName;
   }

   public void setSPkgName(String sPkgName) {
      this.sPkgName = sPkgName;
   }

   public byte[] getVcOtherGUID() {
      return this.vcOtherGUID;
   }

   public void setVcOtherGUID(byte[] vcOtherGUID) {
      this.vcOtherGUID = vcOtherGUID;
   }

   public long getIBid() {
      return this.iBid;
   }

   public void setIBid(long iBid) {
      this.iBid = iBid;
   }

   /**
    * Compares all ten fields in tag order through JceUtil.equals, stopping at the first mismatch.
    */
   public boolean equals(Object other) {
      if(other == null) {
         return false;
      } else {
         boolean result;
         YiyaSilentReq req = (YiyaSilentReq)other;
         result = JceUtil.equals(this.vcGUID, req.vcGUID) && JceUtil.equals(this.iVersion, req.iVersion) && JceUtil.equals(this.iSessionStatus, req.iSessionStatus) && JceUtil.equals(this.vcParam, req.vcParam) && JceUtil.equals(this.stTermReq, req.stTermReq) && JceUtil.equals(this.sQUA, req.sQUA) && JceUtil.equals(this.sIMEI, req.sIMEI) && JceUtil.equals(this.sPkgName, req.sPkgName) && JceUtil.equals(this.vcOtherGUID, req.vcOtherGUID) && JceUtil.equals(this.iBid, req.iBid);
         return result;
      }
   }

   /**
    * Every call prints a stack trace and returns 0, so all instances share one hash code; this
    * agrees with equals but puts every instance in the same hash bucket.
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
    * Object.clone makes a shallow copy, so the byte arrays and stTermReq are shared with the
    * original; copy them yourself before changing them on only one side. If cloning is refused,
    * the assertion fires when assertions are enabled, and otherwise null is returned.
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
    * Null references are left out of the stream, while iVersion, iSessionStatus and iBid are
    * always written. For example, with only sQUA null, tags 0 to 4 and 6 to 9 are written and tag
    * 5 is absent.
    */
   public void writeTo(JceOutputStream stream) {
      if(null != this.vcGUID) {
         stream.write(this.vcGUID, 0);
      }

      stream.write(this.iVersion, 1);
      stream.write(this.iSessionStatus, 2);
      if(null != this.vcParam) {
         stream.write(this.vcParam, 3);
      }

      if(null != this.stTermReq) {
         stream.write(this.stTermReq, 4);
      }

      if(null != this.sQUA) {
         stream.write(this.sQUA, 5);
      }

      if(null != this.sIMEI) {
         stream.write(this.sIMEI, 6);
      }

      if(null != this.sPkgName) {
         stream.write(this.sPkgName, 7);
      }

      if(null != this.vcOtherGUID) {
         stream.write(this.vcOtherGUID, 8);
      }

      stream.write(this.iBid, 9);
   }

   /**
    * Every tag is read as optional (the false argument), so a missing tag raises no error. For the
    * primitive reads, the current field value is passed as the default and is kept when its tag is
    * absent. Each cache_ template is created on first use, before the read that needs it.
    */
   public void readFrom(JceInputStream stream) {
      if(cache_vcGUID == null) {
         cache_vcGUID = new byte[1];
         YiyaSilentReq.cache_vcGUID[0] = 0;
      }

      // The cached array only fixes the expected type; the decoded array becomes the field's
      // value.
      this.vcGUID = (byte[])stream.read(cache_vcGUID, 0, false);
      this.iVersion = stream.read(this.iVersion, 1, false);
      this.iSessionStatus = stream.read(this.iSessionStatus, 2, false);
      if(cache_vcParam == null) {
         cache_vcParam = new byte[1];
         YiyaSilentReq.cache_vcParam[0] = 0;
      }

      this.vcParam = (byte[])stream.read(cache_vcParam, 3, false);
      if(cache_stTermReq == null) {
         cache_stTermReq = new YiyaTerminalReq();
      }

      // A single shared YiyaTerminalReq template tells the stream to decode tag 4 as a nested
      // struct.
      this.stTermReq = (YiyaTerminalReq)stream.read(cache_stTermReq, 4, false);
      this.sQUA = stream.readString(5, false);
      this.sIMEI = stream.readString(6, false);
      this.sPkgName = stream.readString(7, false);
      if(cache_vcOtherGUID == null) {
         cache_vcOtherGUID = new byte[1];
         YiyaSilentReq.cache_vcOtherGUID[0] = 0;
      }

      this.vcOtherGUID = (byte[])stream.read(cache_vcOtherGUID, 8, false);
      this.iBid = stream.read(this.iBid, 9, false);
   }

   /**
    * Appends each field with its name, in tag order, at the given indent level.
    */
   public void display(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.display(this.vcGUID, "vcGUID");
      displayer.display(this.iVersion, "iVersion");
      displayer.display(this.iSessionStatus, "iSessionStatus");
      displayer.display(this.vcParam, "vcParam");
      displayer.display(this.stTermReq, "stTermReq");
      displayer.display(this.sQUA, "sQUA");
      displayer.display(this.sIMEI, "sIMEI");
      displayer.display(this.sPkgName, "sPkgName");
      displayer.display(this.vcOtherGUID, "vcOtherGUID");
      displayer.display(this.iBid, "iBid");
   }

   /**
    * Appends the same fields without names. The boolean is true for every field except the last
    * one, iBid. If a field is added after iBid, the new field must pass false and iBid must switch
    * to true.
    */
   public void displaySimple(StringBuilder builder, int level) {
      JceDisplayer displayer = new JceDisplayer(builder, level);
      displayer.displaySimple(this.vcGUID, true);
      displayer.displaySimple(this.iVersion, true);
      displayer.displaySimple(this.iSessionStatus, true);
      displayer.displaySimple(this.vcParam, true);
      displayer.displaySimple(this.stTermReq, true);
      displayer.displaySimple(this.sQUA, true);
      displayer.displaySimple(this.sIMEI, true);
      displayer.displaySimple(this.sPkgName, true);
      displayer.displaySimple(this.vcOtherGUID, true);
      displayer.displaySimple(this.iBid, false);
   }
}
