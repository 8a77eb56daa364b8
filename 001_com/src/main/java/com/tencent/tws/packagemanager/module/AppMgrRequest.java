/*
 * Carries a two-field JCE message, a message id and a file name, both written and read as required
 * strings under tags 0 and 1.
 */
package com.tencent.tws.packagemanager.module;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class AppMgrRequest extends JceStruct implements Cloneable{

	private static final long serialVersionUID = 6357699784363873640L;

	public String msgId = "";

	public String fileName = "";

	/**
	 * Taken from the Java class by reflection, so renaming the class changes the name reported
	 * here, unlike the fixed strings in the install structs.
	 */
	public String className()
	{
		return AppMgrRequest.class.getSimpleName();
	}

	public String fullClassName()
	{
		return AppMgrRequest.class.getName();
	}

	public AppMgrRequest ()
	{
	}

	public AppMgrRequest (String msgId, String fileName)
	{
		this.msgId = msgId;
		this.fileName = fileName;
	}

	public String getMsgId()
	{
		return this.msgId;
	}

	public void  setMsgId(String msgId)
	{
		this.msgId = msgId;
	}

	public String getFileName()
	{
		return this.fileName;
	}

	public void  setFileName(String fileName)
	{
		this.fileName = fileName;
	}

	/**
	 * Compares both fields; the argument must be an AppMgrRequest or the cast throws
	 * ClassCastException.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		AppMgrRequest t = (AppMgrRequest) o;
		return (JceUtil.equals(this.msgId, t.msgId))
				&& (JceUtil.equals(this.fileName, t.fileName))
				;
	}

	/**
	 * Returns 0 after printing a stack trace, so all instances hash alike.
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
	 * Shallow copy; the catch cannot run because the class implements Cloneable.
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
		_os.write(this.fileName, 1);
	}

	/**
	 * Both tags are required, so a stream missing either fails to decode.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.msgId = _is.readString(0, true);
		this.fileName = _is.readString(1, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.msgId, "msgId");
		_ds.display(this.fileName, "fileName");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.msgId, true);
		_ds.displaySimple(this.fileName, false);
	}

}
