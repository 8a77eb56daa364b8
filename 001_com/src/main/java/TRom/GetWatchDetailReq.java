/*
 * Holds a request for one watch's details, identified by id, together with device and user auth
 * info, and converts it to and from the Jce tagged binary format. writeTo emits each field under
 * tags 0 to 3 and readFrom reads the same tags back, so the two must keep matching tag numbers.
 * The static cache fields are shared by every instance and serve only as decoding templates for
 * the nested structs.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWatchDetailReq extends JceStruct implements Cloneable
{

	public GetWatchDetailReq()
	{
	}

	public GetWatchDetailReq(DeviceBaseInfo deviceBaseInfo, UserAuthInfo userAuthInfo, int reqType, int watchId)
	{
		stBaseInfo = deviceBaseInfo;
		stAuthInfo = userAuthInfo;
		eReqType = reqType;
		id = watchId;
	}

	public String className()
	{
		return "TRom.GetWatchDetailReq";
	}

	/**
	 * Object.clone makes a shallow copy, so a clone shares the same stBaseInfo and stAuthInfo
	 * objects with the original.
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
		displayer.display(stAuthInfo, "stAuthInfo");
		displayer.display(eReqType, "eReqType");
		displayer.display(id, "id");
	}

	public void displaySimple(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		// The boolean asks for a separator after the value; only the last field, id, passes false.
		displayer.displaySimple(stBaseInfo, true);
		displayer.displaySimple(stAuthInfo, true);
		displayer.displaySimple(eReqType, true);
		displayer.displaySimple(id, false);
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} else
		{
			GetWatchDetailReq getwatchdetailreq = (GetWatchDetailReq) obj;
			return JceUtil.equals(stBaseInfo, getwatchdetailreq.stBaseInfo)
					&& JceUtil.equals(stAuthInfo, getwatchdetailreq.stAuthInfo)
					&& JceUtil.equals(eReqType, getwatchdetailreq.eReqType)
					&& JceUtil.equals(id, getwatchdetailreq.id);
		}
	}

	public String fullClassName()
	{
		return "TRom.GetWatchDetailReq";
	}

	public int getEReqType()
	{
		return eReqType;
	}

	public int getId()
	{
		return id;
	}

	public DeviceBaseInfo getStBaseInfo()
	{
		return stBaseInfo;
	}

	public UserAuthInfo getStAuthInfo()
	{
		return stAuthInfo;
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
		// The template is created once and reused by all instances; the stream uses it to learn
		// which struct type to decode at tag 0.
		if (cache_stBaseInfo == null)
		{
			cache_stBaseInfo = new DeviceBaseInfo();
		}
		stBaseInfo = (DeviceBaseInfo) jceinputstream.read(cache_stBaseInfo, 0, false);
		if (cache_stAuthInfo == null)
		{
			cache_stAuthInfo = new UserAuthInfo();
		}
		stAuthInfo = (UserAuthInfo) jceinputstream.read(cache_stAuthInfo, 1, false);
		// The current field value is passed in as the fallback that stays in place when optional
		// tag 2 is absent.
		eReqType = jceinputstream.read(eReqType, 2, false);
		// Tag 3 is required, so a stream without it makes the read fail rather than leave id
		// unset.
		id = jceinputstream.read(id, 3, true);
	}

	public void setEReqType(int reqType)
	{
		eReqType = reqType;
	}

	public void setId(int watchId)
	{
		id = watchId;
	}

	public void setStBaseInfo(DeviceBaseInfo deviceBaseInfo)
	{
		stBaseInfo = deviceBaseInfo;
	}

	public void setStAuthInfo(UserAuthInfo userAuthInfo)
	{
		stAuthInfo = userAuthInfo;
	}

	public void writeTo(JceOutputStream jceoutputstream)
	{
		// A null struct is not written at all, leaving its tag absent on the wire; the two ints
		// are always written.
		if (stBaseInfo != null)
		{
			jceoutputstream.write(stBaseInfo, 0);
		}
		if (stAuthInfo != null)
		{
			jceoutputstream.write(stAuthInfo, 1);
		}
		jceoutputstream.write(eReqType, 2);
		jceoutputstream.write(id, 3);
	}

	static int cache_eReqType;
	static UserAuthInfo cache_stAuthInfo;
	static DeviceBaseInfo cache_stBaseInfo;
	public int eReqType;
	public int id;
	public DeviceBaseInfo stBaseInfo;
	public UserAuthInfo stAuthInfo;
}
