/*
 * Carries the reply to an install request as a JCE struct: message id, file path, package name,
 * whether the app was installed, whether its signature matched, and a version number. writeTo and
 * readFrom pair tags 0 to 5 with the fields in declaration order, and readFrom requires every tag,
 * so a stream missing any field fails to decode. The no-argument constructor keeps the field
 * defaults, including the preset message id.
 */
package com.tencent.tws.packagemanager.module;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppInstallResponse extends JceStruct implements Cloneable{

	private static final long serialVersionUID = -5055141488901025579L;

	/**
	 * Default message id used by the no-argument constructor.
	 */
	public String msgId = "filetransfer-installapp-rsp";

	public String filePath = "";

	public String packageName = "";

	public boolean isInstalled = false;

	/**
	 * Defaults to true, unlike isInstalled, so a response built without the full constructor
	 * reports a matching signature.
	 */
	public boolean isCertMatched = true;

	public int version = 0;

	public String className()
	{
		return "model.AppInstallResponse";
	}

	public String fullClassName()
	{
		return "model.model.AppInstallResponse";
	}

	public AppInstallResponse ()
	{
	}

	/**
	 * Argument order matches the tag order used by writeTo and readFrom.
	 */
	public AppInstallResponse (String msgId, String filePath, String packageName, boolean isInstalled, boolean isCertMatched, int version)
	{
		this.msgId = msgId;
		this.filePath = filePath;
		this.packageName = packageName;
		this.isInstalled = isInstalled;
		this.isCertMatched = isCertMatched;
		this.version = version;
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

	public boolean getIsInstalled()
	{
		return this.isInstalled;
	}

	public void  setIsInstalled(boolean isInstalled)
	{
		this.isInstalled = isInstalled;
	}

	public boolean getIsCertMatched()
	{
		return this.isCertMatched;
	}

	public void  setIsCertMatched(boolean isCertMatched)
	{
		this.isCertMatched = isCertMatched;
	}

	public int getVersion()
	{
		return this.version;
	}

	public void  setVersion(int version)
	{
		this.version = version;
	}

	/**
	 * Compares all six fields; any argument that is not an AppInstallResponse makes the cast throw
	 * ClassCastException.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		AppInstallResponse t = (AppInstallResponse) o;
		return (JceUtil.equals(this.msgId, t.msgId))
				&& (JceUtil.equals(this.filePath, t.filePath))
				&& (JceUtil.equals(this.packageName, t.packageName))
				&& (JceUtil.equals(this.isInstalled, t.isInstalled))
				&& (JceUtil.equals(this.isCertMatched, t.isCertMatched))
				&& (JceUtil.equals(this.version, t.version))
				;
	}

	/**
	 * Returns 0 on every call after printing a stack trace, so every instance hashes to the same
	 * bucket.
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
	 * Shallow copy via Object.clone; the catch cannot run because the class implements Cloneable.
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

	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.msgId, 0);
		_os.write(this.filePath, 1);
		_os.write(this.packageName, 2);
		_os.write(this.isInstalled, 3);
		_os.write(this.isCertMatched, 4);
		_os.write(this.version, 5);
	}

	/**
	 * Reads tags in the same order writeTo writes them; each primitive read passes the current
	 * value only to pick the overload.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.msgId = _is.readString(0, true);
		this.filePath = _is.readString(1, true);
		this.packageName = _is.readString(2, true);
		this.isInstalled = _is.read(this.isInstalled, 3, true);
		this.isCertMatched = _is.read(this.isCertMatched, 4, true);
		this.version = _is.read(this.version, 5, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.msgId, "msgId");
		_ds.display(this.filePath, "filePath");
		_ds.display(this.packageName, "packageName");
		_ds.display(this.isInstalled, "isInstalled");
		_ds.display(this.isCertMatched, "isCertMatched");
		_ds.display(this.version, "version");
	}

	/**
	 * The separator flag is true for each field but the final one.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.msgId, true);
		_ds.displaySimple(this.filePath, true);
		_ds.displaySimple(this.packageName, true);
		_ds.displaySimple(this.isInstalled, true);
		_ds.displaySimple(this.isCertMatched, true);
		_ds.displaySimple(this.version, false);
	}

}
