/*
 * Reply carrying two strings, sQRcode at tag 0 and sDeviceType at tag 1, read and written through
 * the Jce streams. Strings need no template object, so there are no static caches here. equals
 * compares both fields with JceUtil.equals.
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
public final class GetDeviceQCodeRsp extends JceStruct implements Cloneable
{
	public GetDeviceQCodeRsp()
	{
	}

	public GetDeviceQCodeRsp(String sQRcode, String sDeviceType)
	{
		this.sQRcode = sQRcode;
		this.sDeviceType = sDeviceType;
	}

	public String className()
	{
		return "TRom.GetDeviceQCodeRsp";
	}

	public String fullClassName()
	{
		return "TRom.GetDeviceQCodeRsp";
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		GetDeviceQCodeRsp t = (GetDeviceQCodeRsp) o;
		return (JceUtil.equals(this.sQRcode, t.sQRcode) && JceUtil.equals(
				this.sDeviceType, t.sDeviceType));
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
		// Each string is written only when non-null. The empty-string defaults are not null, so a
		// fresh instance still writes both tags.
		if (null != sQRcode)
		{
			_os.write(sQRcode, 0);
		}
		if (null != sDeviceType)
		{
			_os.write(sDeviceType, 1);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// The tags are read with the same numbers that writeTo uses, and false lets either of them
		// be absent.
		this.sQRcode = _is.readString(0, false);
		this.sDeviceType = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sQRcode, "sQRcode");
		_ds.display(sDeviceType, "sDeviceType");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// Only the first field passes true, so the separator falls between the two values and not
		// after the last one.
		_ds.displaySimple(sQRcode, true);
		_ds.displaySimple(sDeviceType, false);
	}

	public String getSQRcode()
	{
		return sQRcode;
	}

	public void setSQRcode(String sQRcode)
	{
		this.sQRcode = sQRcode;
	}

	public String getSDeviceType()
	{
		return sDeviceType;
	}

	public void setSDeviceType(String sDeviceType)
	{
		this.sDeviceType = sDeviceType;
	}

	/**
	 * Starts as an empty string rather than null, so writeTo emits it unless a caller sets null.
	 */
	public String sQRcode = "";

	public String sDeviceType = "";
}
