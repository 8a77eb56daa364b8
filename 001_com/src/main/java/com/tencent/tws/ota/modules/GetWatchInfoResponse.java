/*
 * Carries the JCE-encoded reply to a watch-info request: a result code, a ROM base-info struct,
 * the pushCmd and md5 strings, and watch type and id strings, under tags 0 to 5. writeTo always
 * writes iRet but writes the other fields only when they are non-null. readFrom reads all six tags
 * as optional, so both methods must keep the same tag numbers. The RET_ and STATE_ constants are
 * public codes that this class does not read itself. display and displaySimple print the fields in
 * tag order.
 */
package com.tencent.tws.ota.modules;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class GetWatchInfoResponse extends JceStruct implements Cloneable, Serializable{
	/**
	 * Shared prototype that tells JceInputStream.read to decode tag 1 as an OTARomBaseInfo.
	 */
	static OTARomBaseInfo sCachedInfo = new OTARomBaseInfo();
	private int iRet;
	private OTARomBaseInfo watchInfo;
	private String pushCmd;
	private String md5;
	private String watchType;
	private String watchId;
	/**
	 * RET_OK and RET_FAILED reuse the numbers 100 and 101 that STATE_CAN_INSTALL and
	 * STATE_BATERRY_LOWER_THAN_60_PERS also use, so a bare int does not say which set it comes
	 * from; the caller has to know from context which field it is reading.
	 */
	public static final int RET_OK = 100;
	public static final int RET_FAILED = 101;
	
	public static final int STATE_CAN_INSTALL = 100;//可以安装
	public static final int STATE_BATERRY_LOWER_THAN_60_PERS = 101;//电量小于60
	public static final int STATE_NO_ENOUGH_SPACE = 102;//空间不足
	
	
	/**
	 * iRet starts at 0, which matches neither RET_OK nor RET_FAILED, so a response that was never
	 * filled in can be told apart from either outcome.
	 */
	public GetWatchInfoResponse(){
		this.iRet = 0;
		this.pushCmd = "";
		this.md5 = "";
		this.watchType = "";
		this.watchId = "";
	}
	
	 /**
	  * The arguments are stored as given, so null strings here become tags that writeTo leaves
	  * out.
	  */
	 public GetWatchInfoResponse(int iRet, OTARomBaseInfo watchInfo, String pushCmd, String md5, String watchType, String watchId){
		 this.watchInfo = watchInfo;
		 this.iRet = iRet;
		 this.pushCmd = pushCmd;
		 this.md5 = md5;
		 this.watchType = watchType;
		 this.watchId = watchId;
	 }

	 public String className()
	 {
	   return GetWatchInfoResponse.class.getSimpleName();
	 }


	public String fullClassName()
	 {
	   return GetWatchInfoResponse.class.getName();
	 }

	 public OTARomBaseInfo getWatchInfo() {
		return watchInfo;
	}

	 public void setWatchInfo(OTARomBaseInfo watchInfo) {
			this.watchInfo = watchInfo;
	}

	 public int getiRet() {
		return iRet;
	}

	 public void setiRet(int iRet) {
		this.iRet = iRet;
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

	public String getWatchType() {
		return watchType;
	}

	public void setWatchType(String watchType) {
		this.watchType = watchType;
	}
	
	public String getWatchId() {
		return watchId;
	}

	public void setWatchId(String watchId) {
		this.watchId = watchId;
	}

	public void readFrom(JceInputStream _is) {
		 // The current iRet is passed as the default, and JCE returns that default when tag 0 is
		 // missing, so a missing code keeps whatever value the object already held.
		 this.iRet = _is.read(this.iRet, 0, false);
		 this.watchInfo = 
		   ((OTARomBaseInfo)_is.read(sCachedInfo, 1, false));
		 this.pushCmd = _is.readString(2, false);
		 this.md5 = _is.readString(3, false);
		 this.watchType = _is.readString(4, false);
		 this.watchId = _is.readString(5, false);
	}

	public void writeTo(JceOutputStream _os) {
		// iRet is a primitive and is always written, even when it is 0; only the reference fields
		// can be absent on the wire.
		_os.write(this.iRet, 0);
		if (this.watchInfo != null) {
			_os.write(this.watchInfo, 1);
		}
		if (this.pushCmd != null) {
		   _os.write(this.pushCmd, 2);
		}
		if (this.md5 != null) {
			_os.write(this.md5, 3);
		}
		 if (this.md5 != null) {
		    _os.write(this.md5, 3);
		 }
		 if (this.watchType != null) {
		    _os.write(this.watchType, 4);
		 }
		 if (this.watchId != null) {
		    _os.write(this.watchId, 5);
		 }
	}

	public void display(StringBuilder _os, int _level){
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iRet, "iRet");
		_ds.display(this.watchInfo, "watchInfo");
		_ds.display(this.pushCmd, "pushCmd");
		_ds.display(this.md5, "md5");
		_ds.display(this.watchType, "watchType");
		_ds.display(this.watchId, "watchId");
	}

	/**
	 * The flag is true for every field except the last, so a separator follows each value except
	 * watchId.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iRet, true);
		_ds.displaySimple(this.watchInfo, true);
		_ds.displaySimple(this.pushCmd, true);
		_ds.displaySimple(this.md5, true);
		_ds.displaySimple(this.watchType, true);
		_ds.displaySimple(this.watchId, false);
	}

	/**
	 * All six fields must match; watchInfo is compared by its contents through
	 * OTARomBaseInfo.equals.
	 */
	public boolean equals(Object o) {
		if (o == null) return false;
		
		GetWatchInfoResponse t = (GetWatchInfoResponse)o;
		return (JceUtil.equals(this.iRet, t.iRet)) 
				&& (JceUtil.equals(this.pushCmd, t.pushCmd)) 
				&& (JceUtil.equals(this.md5, t.md5)) 
				&& (JceUtil.equals(this.watchInfo, t.watchInfo)) 
				&& (JceUtil.equals(this.watchId, t.watchId)
				&& (JceUtil.equals(this.watchType, t.watchType )));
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
