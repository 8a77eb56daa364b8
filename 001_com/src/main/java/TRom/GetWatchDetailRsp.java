/*
 * Carries the reply to a watch-detail request: a result code, a response type and an opaque byte
 * payload, encoded to and decoded from Jce tags 0 to 2. readFrom mirrors writeTo tag for tag, and
 * the static byte-array cache only tells the stream what type tag 2 holds.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWatchDetailRsp extends JceStruct implements Cloneable
{

	public GetWatchDetailRsp()
	{
	}

	public GetWatchDetailRsp(int ret, int rspType, byte data[])
	{
		iRet = ret;
		eRspType = rspType;
		vData = data;
	}

	public String className()
	{
		return "TRom.GetWatchDetailRsp";
	}

	/**
	 * Shallow copy: the clone and the original share one vData array.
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
		displayer.display(eRspType, "eRspType");
		displayer.display(vData, "vData");
	}

	public void displaySimple(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.displaySimple(iRet, true);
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
			GetWatchDetailRsp getwatchdetailrsp = (GetWatchDetailRsp) obj;
			return JceUtil.equals(iRet, getwatchdetailrsp.iRet) && JceUtil.equals(eRspType, getwatchdetailrsp.eRspType)
					&& JceUtil.equals(vData, getwatchdetailrsp.vData);
		}
	}

	public String fullClassName()
	{
		return "TRom.GetWatchDetailRsp";
	}

	public int getERspType()
	{
		return eRspType;
	}

	public int getIRet()
	{
		return iRet;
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
		// iRet at tag 0 is required, so a stream lacking it fails here, while eRspType keeps its
		// current value when tag 1 is missing.
		iRet = jceinputstream.read(iRet, 0, true);
		eRspType = jceinputstream.read(eRspType, 1, false);
		// The one-element array is a type template shared by all instances, not a value meant to
		// end up in vData.
		if (cache_vData == null)
		{
			cache_vData = (new byte[]
			{ 0 });
		}
		vData = (byte[]) jceinputstream.read(cache_vData, 2, false);
	}

	public void setERspType(int rspType)
	{
		eRspType = rspType;
	}

	public void setIRet(int ret)
	{
		iRet = ret;
	}

	public void setVData(byte data[])
	{
		vData = data;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		jceoutputstream.write(iRet, 0);
		jceoutputstream.write(eRspType, 1);
		// A null payload is left out entirely rather than written as an empty array.
		if (vData != null)
		{
			jceoutputstream.write(vData, 2);
		}
	}

	static int cache_eRspType;
	static byte cache_vData[];
	public int eRspType;
	public int iRet;
	public byte vData[];
}
