package com.tencent.tws.ota.modules;

import TRom.RomBaseInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

/**
 * JCE form of TRom.RomBaseInfo. The tags are vGUID 0, sQUA 1, sIMEI 2, sQIMEI 3, sLC 4, iRomId 5
 * and sPackName 6, and readFrom and writeTo must keep this order.
 */
public final class OTARomBaseInfo extends JceStruct implements Cloneable,Serializable {
	  /**
	   * One-byte prototype, created on first read and shared by every instance. It tells the
	   * stream to decode tag 0 as a byte array.
	   */
	  static byte[] cache_vGUID;	  
	  public byte[] vGUID = null;
	  public String sQUA = "";
	  public String sIMEI = "";
	  public String sQIMEI = "";
	  public String sLC = "";
	  public long iRomId = 0L;
	  public String sPackName = "";
	  /**
	   * A fixed serialVersionUID keeps Java-serialized data readable as long as the fields stay
	   * the same.
	   */
	  private static final long serialVersionUID = -6923619684341203227L;

	  
	  public String className() {
		  return OTARomBaseInfo.class.getSimpleName();
	  }
	  
	  public String fullClassName()  {
		  return OTARomBaseInfo.class.getName();
	  }

	  public OTARomBaseInfo() {}

	  public OTARomBaseInfo(byte[] vGUID, String sQUA, String sIMEI, String sQIMEI, String sLC, long iRomId,String sPackName) {
	    this.vGUID = vGUID;
	    this.sQUA = sQUA;
	    this.sIMEI = sIMEI;
	    this.sQIMEI = sQIMEI;
	    this.sLC = sLC;
	    this.iRomId = iRomId;
	    this.sPackName = sPackName;
	  }
	  
	  
	  
	  public byte[] getVGUID() {
		return vGUID;
	}

	  public void setVGUID(byte[] vGUID) {
		this.vGUID = vGUID;
	  }

	  public String getSQUA() {
		return sQUA;
	  }

	  public void setSQUA(String sQUA) {
			this.sQUA = sQUA;
	  }

	  public String getSIMEI() {
		return sIMEI;
	  }

	  public void setSIMEI(String sIMEI) {
		this.sIMEI = sIMEI;
	  }

	  public String getSQIMEI() {
		return sQIMEI;
	  }

	  public void setSQIMEI(String sQIMEI) {
		this.sQIMEI = sQIMEI;
	  }

	  public String getSLC() {
		return sLC;
	  }

	  public void setSLC(String sLC) {
		this.sLC = sLC;
	  }

	  public long getIRomId() {
		return iRomId;
	  }

	  public void setIRomId(long iRomId) {
		this.iRomId = iRomId;
	  }

	  public String getSPackName() {
		  return sPackName;
	  }

	  public void setSPackName(String sPackName) {
		  this.sPackName = sPackName;
	  }
	  
	  public boolean equals(Object paramObject)  {
	    if (paramObject == null) {
	      return false;
	    }
	    OTARomBaseInfo localRomBaseInfo = (OTARomBaseInfo)paramObject;
	    return (JceUtil.equals(this.vGUID, localRomBaseInfo.vGUID)) && 
	      (JceUtil.equals(this.sQUA, localRomBaseInfo.sQUA)) && 
	      (JceUtil.equals(this.sIMEI, localRomBaseInfo.sIMEI)) && 
	      (JceUtil.equals(this.sQIMEI, localRomBaseInfo.sQIMEI)) && 
	      (JceUtil.equals(this.sLC, localRomBaseInfo.sLC)) && 
	      (JceUtil.equals(this.iRomId, localRomBaseInfo.iRomId)) &&
	      (JceUtil.equals(this.sPackName, localRomBaseInfo.sPackName));
	  }

	  public int hashCode()  {
		  try{
			  throw new Exception("Need define key first!");
		  }catch (Exception ex) {
			  ex.printStackTrace();
		  }
		  return 0;
	  }

	  /**
	   * The copy is shallow, so the clone and the original share the same vGUID array.
	   * CloneNotSupportedException cannot be thrown here because the class implements Cloneable.
	   */
	  public Object clone()  {
		  Object localObject = null;
		  try {
			  localObject = super.clone();
		  }catch (CloneNotSupportedException localCloneNotSupportedException) {
			  assert (false);
		  }
		  return localObject;
	  }

	  /**
	   * readFrom requires tags 0 and 1. The output is readable again only when vGUID and sQUA are
	   * non-null. iRomId is always written.
	   */
	  public void writeTo(JceOutputStream paramJceOutputStream) {
		  if (this.vGUID != null) {
			  paramJceOutputStream.write(this.vGUID, 0);
		  }
		  if (this.sQUA != null) {
			  paramJceOutputStream.write(this.sQUA, 1);
		  }
		  if (this.sIMEI != null) {
			  paramJceOutputStream.write(this.sIMEI, 2);
		  }
		  if (this.sQIMEI != null) {
			  paramJceOutputStream.write(this.sQIMEI, 3);
		  }
		  if (this.sLC != null) {
			  paramJceOutputStream.write(this.sLC, 4);
		  }
		  paramJceOutputStream.write(this.iRomId, 5);
		  if (this.sPackName != null) {
			  paramJceOutputStream.write(this.sPackName, 6);
		  }
	  }

	  public void readFrom(JceInputStream paramJceInputStream)  {
	    if (cache_vGUID == null)  {
	      cache_vGUID = new byte[1];
	      cache_vGUID[0] = 0;
	    }
	    // vGUID and sQUA are required, and decoding fails if either is missing. The other tags are
	    // optional.
	    this.vGUID = paramJceInputStream.read(cache_vGUID, 0, true);
	    this.sQUA = paramJceInputStream.readString(1, true);
	    this.sIMEI = paramJceInputStream.readString(2, false);
	    this.sQIMEI = paramJceInputStream.readString(3, false);
	    this.sLC = paramJceInputStream.readString(4, false);
	    this.iRomId = paramJceInputStream.read(this.iRomId, 5, false);
	    this.sPackName = paramJceInputStream.readString(6, false);
	  }

	  public void display(StringBuilder paramStringBuilder, int paramInt)  {
	    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
	    localJceDisplayer.display(this.vGUID, "vGUID");
	    localJceDisplayer.display(this.sQUA, "sQUA");
	    localJceDisplayer.display(this.sIMEI, "sIMEI");
	    localJceDisplayer.display(this.sQIMEI, "sQIMEI");
	    localJceDisplayer.display(this.sLC, "sLC");
	    localJceDisplayer.display(this.iRomId, "iRomId");
	    localJceDisplayer.display(this.sPackName, "sPackName");
	  }

	  public void displaySimple(StringBuilder paramStringBuilder, int paramInt)  {
	    JceDisplayer localJceDisplayer = new JceDisplayer(paramStringBuilder, paramInt);
	    localJceDisplayer.displaySimple(this.vGUID, true);
	    localJceDisplayer.displaySimple(this.sQUA, true);
	    localJceDisplayer.displaySimple(this.sIMEI, true);
	    localJceDisplayer.displaySimple(this.sQIMEI, true);
	    localJceDisplayer.displaySimple(this.sLC, true);
	    localJceDisplayer.displaySimple(this.iRomId, true);
	    localJceDisplayer.displaySimple(this.sPackName, false);
	  }
	  
	  /**
	   * Copies the fields of a TRom RomBaseInfo into a new instance. A null argument returns null.
	   */
	  public static OTARomBaseInfo readFromRomBase(RomBaseInfo info){
			OTARomBaseInfo rom = null;
			if(info != null){
				rom = new OTARomBaseInfo();
				rom.setVGUID(info.getVGUID());
				rom.setIRomId(info.getIRomId());
				rom.setSQUA(info.getSQUA());
				rom.setSIMEI(info.getSIMEI());
				rom.setSLC(info.getSLC());
				rom.setSPackName(info.getSPackName());
			}
			return rom;
		} 

}
