/*
 * A JCE-serialized OTA request holding two OTARomBaseInfo structs, watchInfo at tag 0 and dmInfo
 * at tag 1, plus a pushCmd string at tag 2 and an md5 string at tag 3. writeTo skips any null
 * field and readFrom reads all four tags as optional. Decoding the nested structs depends on the
 * two static prototype instances, which all requests share. Both info fields start as null, so a
 * request built with the no-argument constructor sends only pushCmd and md5 until the info setters
 * are called.
 */
package com.tencent.tws.ota.modules;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.io.Serializable;

public class WatchOTARequest extends JceStruct implements Cloneable,
		Serializable {

	/**
	 * Fixed version ID for Java serialization; changing it makes previously serialized requests
	 * unreadable.
	 */
	private static final long serialVersionUID = -911488396724795735L;

	/**
	 * Static prototypes passed to the stream so it knows which struct type to decode at tags 0 and
	 * 1. They are shared by every instance, so they must stay non-null.
	 */
	static OTARomBaseInfo sCachedWatchInfo = new OTARomBaseInfo();
	static OTARomBaseInfo sCachedDmInfo = new OTARomBaseInfo();

	public WatchOTARequest() {
	}

	/**
	 * Note the argument order is watchInfo then dmInfo, matching tags 0 and 1; the body assigns
	 * them in the other order, which has no effect.
	 */
	public WatchOTARequest(OTARomBaseInfo watchInfo, OTARomBaseInfo dmInfo,
			String pushCmd, String md5) {
		super();
		this.dmInfo = dmInfo;
		this.watchInfo = watchInfo;
		this.pushCmd = pushCmd;
		this.md5 = md5;
	}

	public String className() {
		return WatchOTARequest.class.getSimpleName();
	}

	public String fullClassName() {
		return WatchOTARequest.class.getName();
	}

	public OTARomBaseInfo getWatchInfo() {
		return watchInfo;
	}

	public void setWatchInfo(OTARomBaseInfo watchInfo) {
		this.watchInfo = watchInfo;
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

	/**
	 * No initializer, so these are null until set, and writeTo then omits tags 0 and 1 entirely.
	 */
	private OTARomBaseInfo watchInfo;
	private OTARomBaseInfo dmInfo;
	private String pushCmd = "";
	private String md5 = "";

	@Override
	public void readFrom(JceInputStream stream) {
		// The returned object is cast to OTARomBaseInfo, so the value at tag 0 must decode as that
		// struct type.
		this.watchInfo = (OTARomBaseInfo) stream.read(sCachedWatchInfo, 0,
				false);
		this.dmInfo = (OTARomBaseInfo) stream.read(sCachedDmInfo, 1, false);
		this.pushCmd = stream.readString(2, false);
		this.md5 = stream.readString(3, false);

	}

	/**
	 * Nested structs are written through the stream's struct overload, which serializes their own
	 * fields inside tags 0 and 1.
	 */
	@Override
	public void writeTo(JceOutputStream stream) {
		if (null != this.watchInfo) {
			stream.write(watchInfo, 0);
		}
		if (null != this.dmInfo) {
			stream.write(dmInfo, 1);
		}
		if (null != this.pushCmd) {
			stream.write(pushCmd, 2);
		}
		if (null != this.md5) {
			stream.write(md5, 3);
		}

	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.watchInfo, "watchInfo");
		_ds.display(this.dmInfo, "dmInfo");
		_ds.display(this.pushCmd, "pushCmd");
		_ds.display(this.md5, "md5");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.watchInfo, false);
		_ds.displaySimple(this.dmInfo, true);
		_ds.displaySimple(this.pushCmd, true);
		_ds.displaySimple(this.md5, false);
	}

	/**
	 * The comparison reaches into the nested OTARomBaseInfo values through JceUtil.equals, so two
	 * requests are equal only if both info structs compare equal too.
	 */
	public boolean equals(Object o) {

		if (o == null)
			return false;
		WatchOTARequest t = (WatchOTARequest) o;
		return (JceUtil.equals(this.pushCmd, t.pushCmd))
				&& (JceUtil.equals(this.md5, t.md5))
				&& (JceUtil.equals(this.dmInfo, t.dmInfo))
				&& (JceUtil.equals(this.watchInfo, t.watchInfo));
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

}
