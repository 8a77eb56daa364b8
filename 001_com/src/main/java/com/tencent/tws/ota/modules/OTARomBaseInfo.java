/*
 * Holds a ROM's identifying fields (vGUID bytes, sQUA, sIMEI, sQIMEI, sLC, iRomId, sPackName) as a
 * JCE struct under tags 0 to 6, and is nested inside the watch-info request and response. writeTo
 * skips null references but always writes iRomId. readFrom requires tags 0 and 1 and treats the
 * rest as optional, so a sender must set vGUID and sQUA before writing if the result is to decode.
 * readFromRomBase builds an instance from a TRom.RomBaseInfo. The fields are public and also have
 * getters and setters, so both routes change the same state.
 */
package com.tencent.tws.ota.modules;

import TRom.RomBaseInfo;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public final class OTARomBaseInfo extends JceStruct implements Cloneable,Serializable {
	  /**
	   * Lazily built one-byte prototype, shared by every instance, that tells the reader to decode
	   * tag 0 as a byte array; its contents are never used as data.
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
	   * Fixes the Java serialization identity of the class, so stored or transmitted instances
	   * stay readable as long as this value does not change.
	   */
	  private static final long serialVersionUID = -6923619684341203227L;

	  
	  public String className() {
		  return OTARomBaseInfo.class.getSimpleName();
	  }
	  
	  public String fullClassName()  {
		  return OTARomBaseInfo.class.getName();
	  }

	  /**
	   * Keeps the field defaults: vGUID stays null, the strings stay empty and iRomId stays 0.
	   */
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
	  
	  public boolean equals(Object o)  {
	    if (o == null) {
	      return false;
	    }
	    OTARomBaseInfo t = (OTARomBaseInfo)o;
	    return (JceUtil.equals(this.vGUID, t.vGUID)) && 
	      (JceUtil.equals(this.sQUA, t.sQUA)) && 
	      (JceUtil.equals(this.sIMEI, t.sIMEI)) && 
	      (JceUtil.equals(this.sQIMEI, t.sQIMEI)) && 
	      (JceUtil.equals(this.sLC, t.sLC)) && 
	      (JceUtil.equals(this.iRomId, t.iRomId)) &&
	      (JceUtil.equals(this.sPackName, t.sPackName));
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
	   * Object.clone makes a shallow copy, so the copy and the original share the same vGUID array
	   * and a change to its bytes shows in both; the catch cannot be reached because the class
	   * implements Cloneable.
	   */
	  public Object clone()  {
		  Object o = null;
		  try {
			  o = super.clone();
		  }catch (CloneNotSupportedException e) {
			  assert (false);
		  }
		  return o;
	  }

	  public void writeTo(JceOutputStream _os) {
		  if (this.vGUID != null) {
			  _os.write(this.vGUID, 0);
		  }
		  if (this.sQUA != null) {
			  _os.write(this.sQUA, 1);
		  }
		  if (this.sIMEI != null) {
			  _os.write(this.sIMEI, 2);
		  }
		  if (this.sQIMEI != null) {
			  _os.write(this.sQIMEI, 3);
		  }
		  if (this.sLC != null) {
			  _os.write(this.sLC, 4);
		  }
		  // iRomId is a primitive and is always written, even when it is 0.
		  _os.write(this.iRomId, 5);
		  if (this.sPackName != null) {
			  _os.write(this.sPackName, 6);
		  }
	  }

	  public void readFrom(JceInputStream _is)  {
	    // The prototype is created on first use and then reused by every later readFrom call.
	    if (cache_vGUID == null)  {
	      cache_vGUID = new byte[1];
	      cache_vGUID[0] = 0;
	    }
	    // Tags 0 and 1 are read as required, so JCE throws a decode exception when either is
	    // missing, and the remaining fields are never read.
	    this.vGUID = _is.read(cache_vGUID, 0, true);
	    this.sQUA = _is.readString(1, true);
	    this.sIMEI = _is.readString(2, false);
	    this.sQIMEI = _is.readString(3, false);
	    this.sLC = _is.readString(4, false);
	    // The current iRomId is the default, so a missing tag 5 leaves the value unchanged (0 on a
	    // fresh instance).
	    this.iRomId = _is.read(this.iRomId, 5, false);
	    this.sPackName = _is.readString(6, false);
	  }

	  public void display(StringBuilder _os, int _level)  {
	    JceDisplayer _ds = new JceDisplayer(_os, _level);
	    _ds.display(this.vGUID, "vGUID");
	    _ds.display(this.sQUA, "sQUA");
	    _ds.display(this.sIMEI, "sIMEI");
	    _ds.display(this.sQIMEI, "sQIMEI");
	    _ds.display(this.sLC, "sLC");
	    _ds.display(this.iRomId, "iRomId");
	    _ds.display(this.sPackName, "sPackName");
	  }

	  public void displaySimple(StringBuilder _os, int _level)  {
	    JceDisplayer _ds = new JceDisplayer(_os, _level);
	    _ds.displaySimple(this.vGUID, true);
	    _ds.displaySimple(this.sQUA, true);
	    _ds.displaySimple(this.sIMEI, true);
	    _ds.displaySimple(this.sQIMEI, true);
	    _ds.displaySimple(this.sLC, true);
	    _ds.displaySimple(this.iRomId, true);
	    _ds.displaySimple(this.sPackName, false);
	  }
	  
	  /**
	   * Returns null for null input. Otherwise it copies six fields through the setters; sQIMEI is
	   * not copied, so it keeps its default empty string. The vGUID array reference is passed on
	   * as is, so the new object and the source share it.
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
