/*
 * Carries an upload response as a JCE struct with an int command, an argument string and a byte
 * array under tags 0, 1 and 2. readFrom and writeTo walk these tags in the same order, and a
 * static one-byte prototype array, made on first read and shared by all instances, marks tag 2 as
 * a byte array. display and displaySimple print the same three fields.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaUploadLBSRsp extends JceStruct implements Cloneable
{

	public YiyaUploadLBSRsp()
	{
		iCmd = 0;
		sArgs = "";
		vData = null;
	}

	/**
	 * Defaults are set first and then replaced by the arguments as given, so a null vData stays
	 * null and writeTo omits tag 2.
	 */
	public YiyaUploadLBSRsp(int iCmd, String sArgs, byte vData[])
	{
		this.iCmd = 0;
		this.sArgs = "";
		this.vData = null;
		this.iCmd = iCmd;
		this.sArgs = sArgs;
		this.vData = vData;
	}

	public final String className()
	{
		return "TIRI.YiyaUploadLBSRsp";
	}

	@Override
	public final Object clone()
	{
		Object obj;
		try
		{
			// The shallow copy leaves the clone and the original sharing one vData array.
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
		YiyaUploadLBSRsp rsp = (YiyaUploadLBSRsp)obj;
		return JceUtil.equals(iCmd, rsp.iCmd) && JceUtil.equals(sArgs, rsp.sArgs) && JceUtil.equals(vData, rsp.vData);
	}

	public final String fullClassName()
	{
		return "TIRI.YiyaUploadLBSRsp";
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
		// Because the current iCmd is passed as the default, an absent tag 0 keeps the existing
		// value.
		iCmd = jceinputstream.read(iCmd, 0, false);
		sArgs = jceinputstream.readString(1, false);
		if(cache_vData == null)
		{
			cache_vData = new byte[1];
			cache_vData[0] = 0;
		}
		vData = jceinputstream.read(cache_vData, 2, false);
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

	public final void writeTo(JceOutputStream jceoutputstream)
	{
		// iCmd is always written under tag 0. With the constructor defaults, tags 0 and 1 are
		// written, and tag 2 is skipped because vData is null.
		jceoutputstream.write(iCmd, 0);
		if(sArgs != null)
			jceoutputstream.write(sArgs, 1);
		if(vData != null)
			jceoutputstream.write(vData, 2);
	}

	public final void display(StringBuilder stringbuilder, int level)
	{
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		jcedisplayer.display(iCmd, "iCmd");
		jcedisplayer.display(sArgs, "sArgs");
		jcedisplayer.display(vData, "vData");
	}

	public final void displaySimple(StringBuilder stringbuilder, int level)
	{
		JceDisplayer jcedisplayer = new JceDisplayer(stringbuilder, level);
		jcedisplayer.displaySimple(iCmd, true);
		jcedisplayer.displaySimple(sArgs, true);
		// The false flag on the last field stops a separator from being added after vData.
		jcedisplayer.displaySimple(vData, false);
	}

	public int iCmd;
	public String sArgs;
	public byte vData[];
	static byte cache_vData[];
}
