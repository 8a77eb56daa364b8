/*
 * Batch reply holding an int iRet, an int eRspType and a byte array vData under tags 0, 1 and 2 of
 * the Jce encoding. writeTo always writes both ints and writes vData only when it is non-null.
 * readFrom reads the three tags in the same order, using a static one-byte array, made on first
 * use, as the template for tag 2.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 查询是否需要升级，升级查询返回包
 *
 * 
 */
public final class GetPkgInfoBatchRsp extends JceStruct implements Cloneable
{
	public GetPkgInfoBatchRsp()
	{
	}

	public GetPkgInfoBatchRsp(int iRet, int eRspType, byte[] vData)
	{
		this.iRet = iRet;
		this.eRspType = eRspType;
		this.vData = vData;
	}

	public String className()
	{
		return "TRom.GetPkgInfoBatchRsp";
	}

	public String fullClassName()
	{
		return "TRom.GetPkgInfoBatchRsp";
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		GetPkgInfoBatchRsp t = (GetPkgInfoBatchRsp) o;
		return (JceUtil.equals(this.iRet, t.iRet)
				&& JceUtil.equals(this.eRspType, t.eRspType) && JceUtil.equals(
				this.vData, t.vData));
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
		// Both ints are written unconditionally, so a default reply still encodes tags 0 and 1,
		// each with value 0.
		_os.write(iRet, 0);
		_os.write(eRspType, 1);
		if (null != vData)
		{
			_os.write(vData, 2);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each int read passes in its current value, which is kept when that tag is absent.
		this.iRet = _is.read(iRet, 0, false);
		this.eRspType = _is.read(eRspType, 1, false);
		// The template is static and is built only once, on the first readFrom by any instance.
		if (null == cache_vData)
		{
			// sample content tells the reader the field is a byte array
			cache_vData = new byte[(1)];
			byte sampleByte = 0;
			cache_vData[0] = sampleByte;
		}
		// false marks tag 2 as optional, matching writeTo's skip of a null array.
		this.vData = (byte[]) _is.read(cache_vData, 2, false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iRet, "iRet");
		_ds.display(eRspType, "eRspType");
		_ds.display(vData, "vData");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iRet, true);
		_ds.displaySimple(eRspType, true);
		// false on the last field, so no separator follows it.
		_ds.displaySimple(vData, false);
	}

	public int getIRet()
	{
		return iRet;
	}

	public void setIRet(int iRet)
	{
		this.iRet = iRet;
	}

	public int getERspType()
	{
		return eRspType;
	}

	public void setERspType(int eRspType)
	{
		this.eRspType = eRspType;
	}

	public byte[] getVData()
	{
		return vData;
	}

	public void setVData(byte[] vData)
	{
		this.vData = vData;
	}

	public int iRet = 0;

	public int eRspType = 0;

	/**
	 * Null by default, so a fresh reply encodes only tags 0 and 1.
	 */
	public byte[] vData = null;

	static int cache_eRspType;

	static byte[] cache_vData;
}
