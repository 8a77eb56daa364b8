/*
 * Holds a white-list request whose only content is the device base info, encoded on Jce tag 0.
 * readFrom and writeTo both treat that field as optional, so an instance with a null stBaseInfo
 * serializes to no fields at all.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWhiteListReq extends JceStruct implements Cloneable
{

	public GetWhiteListReq()
	{
	}

	/**
	 * Keeps the reference as given; nothing is copied or checked for null.
	 */
	public GetWhiteListReq(DeviceBaseInfo deviceBaseInfo)
	{
		stBaseInfo = deviceBaseInfo;
	}

	public String className()
	{
		return "TRom.GetWhiteListReq";
	}

	/**
	 * Shallow copy: the clone and the original share one DeviceBaseInfo.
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
		displayer.display(stBaseInfo, "stBaseInfo");
	}

	public void displaySimple(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		// Passing false means no separator follows, since this is the only field.
		displayer.displaySimple(stBaseInfo, false);
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} else
		{
			GetWhiteListReq getwhitelistreq = (GetWhiteListReq) obj;
			return JceUtil.equals(stBaseInfo, getwhitelistreq.stBaseInfo);
		}
	}

	public String fullClassName()
	{
		return "TRom.GetWhiteListReq";
	}

	public DeviceBaseInfo getStBaseInfo()
	{
		return stBaseInfo;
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
		// The static template is shared by all instances and only tells the stream which struct
		// type tag 0 holds.
		if (cache_stBaseInfo == null)
		{
			cache_stBaseInfo = new DeviceBaseInfo();
		}
		stBaseInfo = (DeviceBaseInfo) jceinputstream.read(cache_stBaseInfo, 0, false);
	}

	public void setStBaseInfo(DeviceBaseInfo deviceBaseInfo)
	{
		stBaseInfo = deviceBaseInfo;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		if (stBaseInfo != null)
		{
			jceoutputstream.write(stBaseInfo, 0);
		}
	}

	static DeviceBaseInfo cache_stBaseInfo;
	public DeviceBaseInfo stBaseInfo;
}
