/*
 * Carries a reply made of an int result code and an optional DeviceInfo, encoded by the Jce stream
 * classes under tags 0 and 1. writeTo and readFrom must agree on those tags. display and
 * displaySimple print the same two fields, and the getters and setters wrap the public fields.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetDeviceInfoRsp extends JceStruct implements Cloneable
{

	public GetDeviceInfoRsp()
	{
	}

	public GetDeviceInfoRsp(int iRet, DeviceInfo stDeviceInfo)
	{
		this.iRet = iRet;
		this.stDeviceInfo = stDeviceInfo;
	}

	public String className()
	{
		return "TRom.GetDeviceInfoRsp";
	}

	public String fullClassName()
	{
		return "TRom.GetDeviceInfoRsp";
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		GetDeviceInfoRsp t = (GetDeviceInfoRsp) o;
		return (JceUtil.equals(this.iRet, t.iRet) && JceUtil
				.equals(this.stDeviceInfo, t.stDeviceInfo));
	}

	@Override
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

	@Override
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

	@Override
	public void writeTo(JceOutputStream _os)
	{
		// The int is written even when it is 0, but stDeviceInfo is written only when non-null, so
		// a null object leaves tag 1 out of the stream.
		_os.write(iRet, 0);
		if (null != stDeviceInfo)
		{
			_os.write(stDeviceInfo, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Passing the current iRet as the default keeps its value if tag 0 is absent, and false
		// marks the field as not required.
		this.iRet = _is.read(iRet, 0, false);
		// One static DeviceInfo is made on the first read by any instance and is then reused as
		// the template for tag 1.
		if (null == cache_stDeviceInfo)
		{
			cache_stDeviceInfo = new DeviceInfo();
		}
		this.stDeviceInfo = (DeviceInfo) _is.read(cache_stDeviceInfo, 1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(stDeviceInfo, "stDeviceInfo");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// true asks for a separator after this field; the last field passes false.
		_ds.displaySimple(iRet, true);
		_ds.displaySimple(stDeviceInfo, false);
	}

	public int getIRet()
	{
		return iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public DeviceInfo getStDeviceInfo()
	{
		return stDeviceInfo;
	}

	public void setStDeviceInfo(DeviceInfo stDeviceInfo)
	{
		this.stDeviceInfo = stDeviceInfo;
	}

	public int iRet = 0;

	public DeviceInfo stDeviceInfo = null;

	static DeviceInfo cache_stDeviceInfo;
}
