/*
 * Carries a JCE reply with a message id, a file name and two int codes, result and reason. On the
 * wire result takes tag 2 and reason tag 3, which differs from the field declaration order but
 * matches the constructor's argument order, and readFrom requires all four tags. The class is not
 * final, unlike the other structs here.
 */
package com.tencent.tws.packagemanager.module;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public class AppMgrResponse extends JceStruct implements Cloneable{

	private static final long serialVersionUID = 8256291769370373889L;

	public String msgId = "";

	public String fileName = "";
	
	/**
	 * Declared before result, but serialized after it under tag 3.
	 */
	public int reason = 0;
	
	public int result = 0;
	

	/**
	 * Uses the class literal, so a subclass still reports AppMgrResponse's names, while a rename
	 * changes them.
	 */
	public String className()
	{
		return AppMgrResponse.class.getSimpleName();
	}

	public String fullClassName()
	{
		return AppMgrResponse.class.getName();
	}

	public AppMgrResponse ()
	{
	}


	/**
	 * Takes result before reason, the same order as their wire tags.
	 */
	public AppMgrResponse (String msgId, String fileName,
			int result,
			int reason)
	{
		this.msgId = msgId;
		this.fileName = fileName;
		this.result = result;
		this.reason = reason;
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

	public int getReason()
	{
		return this.reason;
	}

	public void  setReason(int reason)
	{
		this.reason = reason;
	}
	
	public int getResult()
	{
		return this.result;
	}

	public void  setResult(int result)
	{
		this.result = result;
	}

	/**
	 * Compares all four fields; the argument must be an AppMgrResponse or a subclass, or the cast
	 * throws ClassCastException.
	 */
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		AppMgrResponse t = (AppMgrResponse) o;
		return (JceUtil.equals(this.msgId, t.msgId))
				&& (JceUtil.equals(this.fileName, t.fileName))
				&& (JceUtil.equals(this.reason, t.reason))
				&& (JceUtil.equals(this.result, t.result))
				;
	}

	/**
	 * Prints a stack trace and returns 0 on each call, so all instances hash alike.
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

	static int cache_result;
	
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.msgId, 0);
		_os.write(this.fileName, 1);
		_os.write(this.result, 2);
		_os.write(this.reason, 3);
	
	}
	

	/**
	 * Reads in the same tag order writeTo writes; every tag is required.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.msgId = _is.readString(0, true);
		this.fileName = _is.readString(1, true);
		this.result = _is.read(this.result, 2, true);
		this.reason = _is.read(this.reason, 3, true);
		
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.msgId, "msgId");
		_ds.display(this.fileName, "fileName");
		_ds.display(this.result, "result");
		_ds.display(this.reason, "reason");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.msgId, true);
		_ds.displaySimple(this.fileName, true);
		_ds.displaySimple(this.result, false);
		_ds.displaySimple(this.reason, true);
	}

}
