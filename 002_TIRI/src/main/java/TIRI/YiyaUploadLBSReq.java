/*
 * Carries an upload request as a JCE struct holding two byte arrays, an int command and a string
 * of arguments. readFrom decodes tags 0 to 3 in field order, and writeTo encodes the same tags,
 * skipping any null reference. Static one-byte prototype arrays, created on the first read and
 * shared by every instance, tell the stream that tags 0 and 3 hold byte arrays.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaUploadLBSReq extends JceStruct implements Cloneable
{

	public YiyaUploadLBSReq()
	{
		vLbsData = null;
		iCmd = 0;
		sArgs = "";
		vData = null;
	}

	/**
	 * Each array is stored by reference without a copy, so later changes the caller makes to the
	 * array show up in this struct.
	 */
	public YiyaUploadLBSReq(byte vLbsData[], int iCmd, String sArgs, byte vData[])
	{
		this.vLbsData = null;
		this.iCmd = 0;
		this.sArgs = "";
		this.vData = null;
		this.vLbsData = vLbsData;
		this.iCmd = iCmd;
		this.sArgs = sArgs;
		this.vData = vData;
	}

	public final String className()
	{
		return "TIRI.YiyaUploadLBSReq";
	}

	@Override
	public final Object clone()
	{
		Object obj;
		try
		{
			// The copy is shallow, so the clone shares both byte arrays with the original.
			obj = super.clone();
		}
		catch(CloneNotSupportedException clonenotsupportedexception)
		{
			assert false;
			return null;
		}
		return obj;
	}

	@Override
	public final boolean equals(Object obj)
	{
		if(obj == null)
			return false;
		YiyaUploadLBSReq req = (YiyaUploadLBSReq)obj;
		return JceUtil.equals(vLbsData, req.vLbsData) && JceUtil.equals(iCmd, req.iCmd) && JceUtil.equals(sArgs, req.sArgs) && JceUtil.equals(vData, req.vData);
	}

	public final String fullClassName()
	{
		return "TIRI.YiyaUploadLBSReq";
	}

	public final int getICmd()
	{
		return iCmd;
	}

	public final String getSArgs()
	{
		return sArgs;
	}

	public final byte[] getVData()
	{
		return vData;
	}

	/**
	 * This returns the stored array itself, so changing it changes this request.
	 */
	public final byte[] getVLbsData()
	{
		return vLbsData;
	}

	@Override
	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception exception)
		{
			exception.printStackTrace();
		}
		return 0;
	}

	@Override
	public final void readFrom(JceInputStream jceinputstream)
	{
		// A one-byte array serves as the type prototype for tag 0 and is built only once per
		// class.
		if(cache_vLbsData == null)
		{
			cache_vLbsData = new byte[1];
			cache_vLbsData[0] = 0;
		}
		vLbsData = jceinputstream.read(cache_vLbsData, 0, false);
		// Passing the current iCmd as the default means a missing tag 1 leaves iCmd unchanged.
		iCmd = jceinputstream.read(iCmd, 1, false);
		sArgs = jceinputstream.readString(2, false);
		if(cache_vData == null)
		{
			cache_vData = new byte[1];
			cache_vData[0] = 0;
		}
		vData = jceinputstream.read(cache_vData, 3, false);
	}

	public final void setICmd(int iCmd)
	{
		this.iCmd = iCmd;
	}

	public final void setSArgs(String sArgs)
	{
		this.sArgs = sArgs;
	}

	public final void setVData(byte data[])
	{
		vData = data;
	}

	public final void setVLbsData(byte lbsData[])
	{
		vLbsData = lbsData;
	}

	public final void writeTo(JceOutputStream jceoutputstream)
	{
		// Only iCmd is always written. A fresh instance writes tags 1 and 2, since sArgs starts as
		// "" while both arrays start as null.
		if(vLbsData != null)
			jceoutputstream.write(vLbsData, 0);
		jceoutputstream.write(iCmd, 1);
		if(sArgs != null)
			jceoutputstream.write(sArgs, 2);
		if(vData != null)
			jceoutputstream.write(vData, 3);
	}

	public final void display(StringBuilder stringbuilder, int level)
	{
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		jcedisplayer.display(vLbsData, "vLbsData");
		jcedisplayer.display(iCmd, "iCmd");
		jcedisplayer.display(sArgs, "sArgs");
		jcedisplayer.display(vData, "vData");
	}

	public final void displaySimple(StringBuilder stringbuilder, int level)
	{
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		// Only the last field passes false, so no separator follows vData.
		jcedisplayer.displaySimple(vLbsData, true);
		jcedisplayer.displaySimple(iCmd, true);
		jcedisplayer.displaySimple(sArgs, true);
		jcedisplayer.displaySimple(vData, false);
	}

	public byte vLbsData[];
	public int iCmd;
	public String sArgs;
	public byte vData[];
	static byte cache_vLbsData[];
	static byte cache_vData[];
}
