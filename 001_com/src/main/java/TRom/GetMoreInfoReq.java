/*
 * Request wrapping one DeviceBaseInfo under tag 0 for the Jce streams. writeTo omits the field
 * when it is null. readFrom builds a static DeviceBaseInfo template on its first call and reuses
 * it on every later read by any instance.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 更多内容查询请求包
 *
 * 
 */
public final class GetMoreInfoReq extends JceStruct implements Cloneable
{
	public GetMoreInfoReq()
	{
	}

	public GetMoreInfoReq(DeviceBaseInfo stBaseInfo)
	{
		this.stBaseInfo = stBaseInfo;
	}

	public String className()
	{
		return "TRom.GetMoreInfoReq";
	}

	public String fullClassName()
	{
		return "TRom.GetMoreInfoReq";
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		GetMoreInfoReq t = (GetMoreInfoReq) o;
		return (JceUtil.equals(this.stBaseInfo, t.stBaseInfo));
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
		if (null != stBaseInfo)
		{
			_os.write(stBaseInfo, 0);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The check makes the template a one-time allocation. Because it is static, it is shared
		// by all instances rather than held per object.
		if (null == cache_stBaseInfo)
		{
			cache_stBaseInfo = new DeviceBaseInfo();
		}
		// false marks tag 0 as optional, matching writeTo's skip of a null value.
		this.stBaseInfo = (DeviceBaseInfo) _is.read(cache_stBaseInfo, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stBaseInfo, "stBaseInfo");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stBaseInfo, false);
	}

	public DeviceBaseInfo getStBaseInfo()
	{
		return stBaseInfo;
	}

	public void setStBaseInfo(DeviceBaseInfo stBaseInfo)
	{
		this.stBaseInfo = stBaseInfo;
	}

	/**
	 * Null by default, so a freshly built request encodes to an empty struct.
	 */
	public DeviceBaseInfo stBaseInfo = null;

	static DeviceBaseInfo cache_stBaseInfo;
}
