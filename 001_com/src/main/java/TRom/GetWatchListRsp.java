/*
 * Carries a page of the watch list back to the caller: a result code, iTotal, a response type and
 * the list itself as an opaque byte payload, on Jce tags 0 to 3. readFrom decodes the same tags
 * writeTo writes, and the shared static byte array is only a decoding template for tag 3.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWatchListRsp extends JceStruct implements Cloneable
{

	public GetWatchListRsp()
	{
	}

	public GetWatchListRsp(int ret, int total, int rspType, byte data[])
	{
		iRet = ret;
		iTotal = total;
		eRspType = rspType;
		vData = data;
	}

	public String className()
	{
		return "TRom.GetWatchListRsp";
	}

	/**
	 * Shallow copy; the clone keeps a reference to the same vData array.
	 */
	public Object clone()
	{
		Object obj = null;
		try
		{
			obj = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return obj;
	}

	public void display(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.display(iRet, "iRet");
		displayer.display(iTotal, "iTotal");
		displayer.display(eRspType, "eRspType");
		displayer.display(vData, "vData");
	}

	public void displaySimple(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.displaySimple(iRet, true);
		displayer.displaySimple(iTotal, true);
		displayer.displaySimple(eRspType, true);
		displayer.displaySimple(vData, false);
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} else
		{
			GetWatchListRsp getwatchlistrsp = (GetWatchListRsp) obj;
			return JceUtil.equals(iRet, getwatchlistrsp.iRet) && JceUtil.equals(iTotal, getwatchlistrsp.iTotal)
					&& JceUtil.equals(eRspType, getwatchlistrsp.eRspType)
					&& JceUtil.equals(vData, getwatchlistrsp.vData);
		}
	}

	public String fullClassName()
	{
		return "TRom.GetWatchListRsp";
	}

	public int getERspType()
	{
		return eRspType;
	}

	public int getIRet()
	{
		return iRet;
	}

	public int getITotal()
	{
		return iTotal;
	}

	public byte[] getVData()
	{
		return vData;
	}

	public int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception exception)
		{
			exception.printStackTrace();
		}
		return 0;
	}

	public void readFrom(JceInputStream jceinputstream)
	{
		// Only iRet is required; iTotal and eRspType fall back to their current values when their
		// tags are missing.
		iRet = jceinputstream.read(iRet, 0, true);
		iTotal = jceinputstream.read(iTotal, 1, false);
		eRspType = jceinputstream.read(eRspType, 2, false);
		// Built once for all instances; it only serves to mark tag 3 as a byte array for the
		// stream.
		if (cache_vData == null)
		{
			cache_vData = (new byte[]
			{ 0 });
		}
		vData = (byte[]) jceinputstream.read(cache_vData, 3, false);
	}

	public void setERspType(int rspType)
	{
		eRspType = rspType;
	}

	public void setIRet(int ret)
	{
		iRet = ret;
	}

	public void setITotal(int total)
	{
		iTotal = total;
	}

	public void setVData(byte data[])
	{
		vData = data;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(iRet, 0);
		// iTotal and eRspType are written even when zero, so a reader always finds tags 1 and 2
		// from this writer.
		jceoutputstream.write(iTotal, 1);
		jceoutputstream.write(eRspType, 2);
		// A null payload is omitted, so a reader sees tag 3 as absent.
		if (vData != null)
		{
			jceoutputstream.write(vData, 3);
		}
	}

	static int cache_eRspType;
	static byte cache_vData[];
	public int eRspType;
	public int iRet;
	public int iTotal;
	public byte vData[];
}
