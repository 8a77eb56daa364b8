/*
 * Carries a JCE-encoded request made of one ROM base-info struct and two strings, pushCmd and md5.
 * writeTo puts the fields on the wire under tags 0, 1 and 2, and readFrom reads them back by the
 * same tags, so the numbers in both methods must stay in step. display and displaySimple print the
 * same three fields in tag order. The static sCachedDmInfo is shared by every instance and only
 * tells the reader which struct type to decode.
 */
package com.tencent.tws.ota.modules;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class GetWatchInfoRequest extends JceStruct implements Cloneable,Serializable{
	/**
	 * Prototype handed to JceInputStream.read so tag 0 is decoded as an OTARomBaseInfo; the
	 * instance's own field is then set from the result.
	 */
	static OTARomBaseInfo sCachedDmInfo = new OTARomBaseInfo();
	private OTARomBaseInfo dmInfo;
	private String pushCmd;
	private String md5;

	/**
	 * The strings start empty rather than null, so writeTo still emits tags 1 and 2; dmInfo stays
	 * null, so a default-built request writes no tag 0.
	 */
	public GetWatchInfoRequest(){
		this.pushCmd = "";
		this.md5 = "";
	}

	public GetWatchInfoRequest(OTARomBaseInfo dmInfo, String pushCmd, String md5){
		this.dmInfo = dmInfo;
		this.pushCmd = pushCmd;
		this.md5 = md5;
	}

	public String className() {
		return GetWatchInfoRequest.class.getSimpleName();
	}

	public String fullClassName() {
		return GetWatchInfoRequest.class.getName();
	}

	public OTARomBaseInfo getDmInfo() {
		return dmInfo;
	}

	public void setDmInfo(OTARomBaseInfo dmInfo) {
		this.dmInfo = dmInfo;
	}

	public String getPushCmd() {
		return pushCmd;
	}

	public void setPushCmd(String pushCmd) {
		this.pushCmd = pushCmd;
	}

	public String getMd5() {
		return md5;
	}

	public void setMd5(String md5) {
		this.md5 = md5;
	}

	public void readFrom(JceInputStream _is) {
		// Every tag is read with required=false, so a peer that leaves one out does not make the
		// decode throw.
		this.dmInfo = (OTARomBaseInfo)_is.read(sCachedDmInfo, 0, false);
		this.pushCmd = _is.readString(1, false);
		this.md5 = _is.readString(2, false);
	}

	public void writeTo(JceOutputStream _os) {
		// Null fields are skipped entirely, so the peer sees that tag as absent rather than empty.
		if (this.dmInfo != null)
			_os.write(this.dmInfo, 0);
		
		if (this.pushCmd != null) 
			_os.write(this.pushCmd, 1);
		
		if (this.md5 != null) 
			_os.write(this.md5, 2);
		
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.dmInfo, "dmInfo");
		_ds.display(this.pushCmd, "pushCmd");
		_ds.display(this.md5, "md5");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.dmInfo, true);
		_ds.displaySimple(this.pushCmd, true);
		_ds.displaySimple(this.md5, false);
	}

	/**
	 * Fields are compared through JceUtil.equals, so dmInfo is matched by its contents via
	 * OTARomBaseInfo.equals and not by reference.
	 */
	public boolean equals(Object o) {
		if (o == null) return false;
		
		GetWatchInfoRequest t = (GetWatchInfoRequest)o;
		return (JceUtil.equals(this.pushCmd, t.pushCmd )) 
				&& (JceUtil.equals(this.md5, t.md5))
				&& (JceUtil.equals(this.dmInfo, t.dmInfo));
	}

	public int hashCode() {
		try{
			throw new Exception("Need define key first!");
		}catch (Exception ce) {
			ce.printStackTrace();
		}
		return 0;
	}
}
