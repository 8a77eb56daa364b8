/*
 * Request holding one RomBaseInfo at tag 0, written by writeTo and read back by readFrom through
 * the Jce streams. Its static template is built when the class loads rather than on first read, so
 * readFrom uses it without a null check.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 第三方查询是否有二维码
 *
 * 
 */
public final class GetDeviceQCodeReq extends JceStruct implements Cloneable
{
	public GetDeviceQCodeReq()
	{
	}

	public GetDeviceQCodeReq(RomBaseInfo stRomBaseInfo)
	{
		this.stRomBaseInfo = stRomBaseInfo;
	}

	public String className()
	{
		return "TRom.GetDeviceQCodeReq";
	}

	public String fullClassName()
	{
		return "TRom.GetDeviceQCodeReq";
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		GetDeviceQCodeReq t = (GetDeviceQCodeReq) o;
		return (JceUtil.equals(this.stRomBaseInfo, t.stRomBaseInfo));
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
		// A null stRomBaseInfo writes nothing, which leaves the encoded struct empty.
		if (null != stRomBaseInfo)
		{
			_os.write(stRomBaseInfo, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The shared static template gives the stream the field's type, and false marks tag 0 as
		// optional.
		this.stRomBaseInfo = (RomBaseInfo) _is.read(
				cache_stRomBaseInfo, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stRomBaseInfo, "stRomBaseInfo");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// false because this is the only field, and so also the last one.
		_ds.displaySimple(stRomBaseInfo, false);
	}

	public RomBaseInfo getStRomBaseInfo()
	{
		return stRomBaseInfo;
	}

	public void setStRomBaseInfo(RomBaseInfo stRomBaseInfo)
	{
		this.stRomBaseInfo = stRomBaseInfo;
	}

	/**
	 * Null until set or read, so callers of the getter should expect null.
	 */
	public RomBaseInfo stRomBaseInfo = null;

	static RomBaseInfo cache_stRomBaseInfo = new RomBaseInfo();
}
