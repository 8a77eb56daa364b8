/*
 * Carries an install request as a JCE struct: message id, file path, package name, version code
 * and signature string. writeTo and readFrom must pair the same tag numbers, 0 to 4, with the same
 * fields, and readFrom marks every tag required, so a stream missing any of them fails to decode.
 * display and displaySimple render the same five fields in the same order for logging.
 */
package com.tencent.tws.packagemanager.module;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppInstallRequest extends JceStruct implements Cloneable{

	private static final long serialVersionUID = -6638239365270010668L;

	/**
	 * Default id, used as is by the no-argument constructor.
	 */
	public String msgId = "filetransfer-installapp-req";

	public String filePath = "";

	public String packageName = "";

	public int versionCode = 0;

	public String certification = "";

	/**
	 * A fixed name string, not derived from the Java class, so renaming or moving the class leaves
	 * it unchanged.
	 */
	public String className()
	{
		return "model.AppInstallRequest";
	}

	public String fullClassName()
	{
		return "model.model.AppInstallRequest";
	}

	public AppInstallRequest ()
	{
	}

	public AppInstallRequest (String msgId, String filePath, String packageName, int versionCode, String certification)
	{
		this.msgId = msgId;
		this.filePath = filePath;
		this.packageName = packageName;
		this.versionCode = versionCode;
		this.certification = certification;
	}

	public String getMsgId()
	{
		return this.msgId;
	}

	public void  setMsgId(String msgId)
	{
		this.msgId = msgId;
	}

	public String getFilePath()
	{
		return this.filePath;
	}

	public void  setFilePath(String filePath)
	{
		this.filePath = filePath;
	}

	public String getPackageName()
	{
		return this.packageName;
	}

	public void  setPackageName(String packageName)
	{
		this.packageName = packageName;
	}

	public int getVersionCode()
	{
		return this.versionCode;
	}

	public void  setVersionCode(int versionCode)
	{
		this.versionCode = versionCode;
	}

	public String getCertification()
	{
		return this.certification;
	}

	public void  setCertification(String certification)
	{
		this.certification = certification;
	}

	/**
	 * Compares all five fields; the argument must be an AppInstallRequest, since any other type
	 * makes the cast throw ClassCastException.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		AppInstallRequest t = (AppInstallRequest) o;
		return (JceUtil.equals(this.msgId, t.msgId))
				&& (JceUtil.equals(this.filePath, t.filePath))
				&& (JceUtil.equals(this.packageName, t.packageName))
				&& (JceUtil.equals(this.versionCode, t.versionCode))
				&& (JceUtil.equals(this.certification, t.certification))
				;
	}

	/**
	 * Prints a stack trace and returns 0 on every call, so all instances share one hash value.
	 */
	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Shallow copy through Object.clone; the catch branch cannot run because the class implements
	 * Cloneable.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}

	/**
	 * This tag numbering is the wire format shared with readFrom; changing a number stops data
	 * written with the old numbering from decoding.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.msgId, 0);
		_os.write(this.filePath, 1);
		_os.write(this.packageName, 2);
		_os.write(this.versionCode, 3);
		_os.write(this.certification, 4);
	}

	public void readFrom(JceInputStream _is)
	{
		this.msgId = _is.readString(0, true);
		this.filePath = _is.readString(1, true);
		this.packageName = _is.readString(2, true);
		// The current value is passed in to select the int overload of read.
		this.versionCode = _is.read(this.versionCode, 3, true);
		this.certification = _is.readString(4, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.msgId, "msgId");
		_ds.display(this.filePath, "filePath");
		_ds.display(this.packageName, "packageName");
		_ds.display(this.versionCode, "versionCode");
		_ds.display(this.certification, "certification");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.msgId, true);
		_ds.displaySimple(this.filePath, true);
		_ds.displaySimple(this.packageName, true);
		_ds.displaySimple(this.versionCode, true);
		_ds.displaySimple(this.certification, false);
	}

}
