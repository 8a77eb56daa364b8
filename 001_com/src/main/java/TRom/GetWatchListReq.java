/*
 * Holds a paged request for a list of watches in one category, with device and user auth info, and
 * converts it to and from Jce tags 0 to 5. iStartPos and iPageSize select the page the caller
 * wants; the code itself passes them through without checking them. Every field is optional on
 * read, so a decoded request may carry defaults for any value the sender omitted. writeTo and
 * readFrom must keep the same tag numbers for peers to agree.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetWatchListReq extends JceStruct implements Cloneable
{

	public GetWatchListReq()
	{
	}

	/**
	 * Stores the given struct references directly, so later changes to those objects show through
	 * in this request.
	 */
	public GetWatchListReq(DeviceBaseInfo deviceBaseInfo, UserAuthInfo userAuthInfo, int reqType, int categoryId,
			int startPos, int pageSize)
	{
		stBaseInfo = deviceBaseInfo;
		stAuthInfo = userAuthInfo;
		eReqType = reqType;
		iCategoryId = categoryId;
		iStartPos = startPos;
		iPageSize = pageSize;
	}

	public String className()
	{
		return "TRom.GetWatchListReq";
	}

	/**
	 * Object.clone yields a shallow copy whose nested info structs are the same objects as the
	 * original's.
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
		displayer.display(iCategoryId, "iCategoryId");
		displayer.display(iStartPos, "iStartPos");
		displayer.display(iPageSize, "iPageSize");
	}

	/**
	 * Fields print in tag order; each passes true for a trailing separator except iPageSize, the
	 * last.
	 */
	public void displaySimple(StringBuilder sb, int level)
	{
		JceDisplayer displayer = new JceDisplayer(sb, level);
		displayer.displaySimple(stBaseInfo, true);
		displayer.displaySimple(stAuthInfo, true);
		displayer.displaySimple(eReqType, true);
		displayer.displaySimple(iCategoryId, true);
		displayer.displaySimple(iStartPos, true);
		displayer.displaySimple(iPageSize, false);
	}

	public boolean equals(Object obj)
	{
		if (obj == null)
		{
			return false;
		} else
		{
			GetWatchListReq getwatchlistreq = (GetWatchListReq) obj;
			return JceUtil.equals(stBaseInfo, getwatchlistreq.stBaseInfo)
					&& JceUtil.equals(stAuthInfo, getwatchlistreq.stAuthInfo)
					&& JceUtil.equals(eReqType, getwatchlistreq.eReqType)
					&& JceUtil.equals(iCategoryId, getwatchlistreq.iCategoryId)
					&& JceUtil.equals(iStartPos, getwatchlistreq.iStartPos)
					&& JceUtil.equals(iPageSize, getwatchlistreq.iPageSize);
		}
	}

	public String fullClassName()
	{
		return "TRom.GetWatchListReq";
	}

	public int getEReqType()
	{
		return eReqType;
	}

	public int getICategoryId()
	{
		return iCategoryId;
	}

	public int getIPageSize()
	{
		return iPageSize;
	}

	public int getIStartPos()
	{
		return iStartPos;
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
		// The shared static templates are built on first use and tell the stream which struct type
		// to decode at tags 0 and 1.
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
		// Each int read gets the current field value as its fallback, so a missing tag leaves that
		// field as it was before the call.
		eReqType = jceinputstream.read(eReqType, 2, false);
		iCategoryId = jceinputstream.read(iCategoryId, 3, false);
		iStartPos = jceinputstream.read(iStartPos, 4, false);
		iPageSize = jceinputstream.read(iPageSize, 5, false);
	}

	public void setEReqType(int reqType)
	{
		eReqType = reqType;
	}

	public void setICategoryId(int categoryId)
	{
		iCategoryId = categoryId;
	}

	public void setIPageSize(int pageSize)
	{
		iPageSize = pageSize;
	}

	public void setIStartPos(int startPos)
	{
		iStartPos = startPos;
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
		// Null structs are skipped, so their tags do not appear in the output; the four ints are
		// always written, even when zero.
		if (stBaseInfo != null)
		{
			jceoutputstream.write(stBaseInfo, 0);
		}
		if (stAuthInfo != null)
		{
			jceoutputstream.write(stAuthInfo, 1);
		}
		jceoutputstream.write(eReqType, 2);
		jceoutputstream.write(iCategoryId, 3);
		jceoutputstream.write(iStartPos, 4);
		jceoutputstream.write(iPageSize, 5);
	}

	static int cache_eReqType;
	static UserAuthInfo cache_stAuthInfo;
	static DeviceBaseInfo cache_stBaseInfo;
	public int eReqType;
	public int iCategoryId;
	public int iPageSize;
	public int iStartPos;
	public DeviceBaseInfo stBaseInfo;
	public UserAuthInfo stAuthInfo;
}
