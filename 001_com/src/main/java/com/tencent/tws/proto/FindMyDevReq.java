/*
 * Asks for a device to be located, carrying the device name and an alert type as a two-field Jce
 * struct. writeTo puts the name at tag 0 and the type at tag 1, and readFrom reads both back as
 * required. The tags in the two methods must stay in step.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 查找我的设备
 */
 
public final class FindMyDevReq extends JceStruct implements Cloneable
{
	/**
	 * 设备名称
	 */
	public String strDevName = "";

	/**
	 * 提醒类型
	 */
	public int intAlarmType = 0;

	public String className()
	{
		return "proto.FindMyDevReq";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.FindMyDevReq";
	}

	public FindMyDevReq()
	{
	}

	public FindMyDevReq(String strDevName, int intAlarmType)
	{
		this.strDevName = strDevName;
		this.intAlarmType = intAlarmType;
	}

	public String getStrDevName()
	{
		return strDevName;
	}

	public void setStrDevName(String strDevName)
	{
		this.strDevName = strDevName;
	}

	public int getIntAlarmType()
	{
		return intAlarmType;
	}

	public void setIntAlarmType(int intAlarmType)
	{
		this.intAlarmType = intAlarmType;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		FindMyDevReq t = (FindMyDevReq) o;
		return (JceUtil.equals(strDevName, t.strDevName) && JceUtil.equals(intAlarmType, t.intAlarmType));
	}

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
	 * Both fields are a String and an int, so the field-by-field copy from Object.clone shares
	 * nothing mutable with the original.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(strDevName, 0);
		_os.write(intAlarmType, 1);
	}

	/**
	 * readString needs no template value, while the int read is given the current intAlarmType.
	 * Both reads use true, so the sending side has to supply both fields.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.strDevName = _is.readString(0, true);
		this.intAlarmType = _is.read(intAlarmType, 1, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(strDevName, "strDevName");
		_ds.display(intAlarmType, "intAlarmType");
	}

	/**
	 * Writes the two values without labels, in the same order as display.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(strDevName, true);
		_ds.displaySimple(intAlarmType, false);
	}

}
