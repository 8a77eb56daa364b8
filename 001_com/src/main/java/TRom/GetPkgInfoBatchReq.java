/*
 * Batch request combining a DeviceBaseInfo, a UserAuthInfo, an int eReqType and a list of
 * PkgVerInfo, encoded under tags 0 to 3 in that order. writeTo always writes eReqType but writes
 * each of the three references only when it is non-null. readFrom reads the same tags, building
 * static templates on first use that every instance then shares. For example, with stAuthInfo and
 * vPkgList left null, writeTo emits only tags 0 and 2, and readFrom still asks for tags 0 through
 * 3, each as optional. display and displaySimple print the four fields in tag order.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 查询是否需要升级，升级查询请求包
 *
 * 
 */
public final class GetPkgInfoBatchReq extends JceStruct implements Cloneable
{
	public GetPkgInfoBatchReq()
	{
	}

	public GetPkgInfoBatchReq(DeviceBaseInfo stBaseInfo,
			UserAuthInfo stAuthInfo, int eReqType, ArrayList<PkgVerInfo> vPkgList)
	{
		this.stBaseInfo = stBaseInfo;
		this.stAuthInfo = stAuthInfo;
		this.eReqType = eReqType;
		this.vPkgList = vPkgList;
	}

	public String className()
	{
		return "TRom.GetPkgInfoBatchReq";
	}

	public String fullClassName()
	{
		return "TRom.GetPkgInfoBatchReq";
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		GetPkgInfoBatchReq t = (GetPkgInfoBatchReq) o;
		// Compares the four fields one by one with JceUtil.equals, stopping at the first mismatch.
		return (JceUtil.equals(this.stBaseInfo, t.stBaseInfo)
				&& JceUtil.equals(this.stAuthInfo, t.stAuthInfo)
				&& JceUtil.equals(this.eReqType, t.eReqType) && JceUtil
					.equals(this.vPkgList, t.vPkgList));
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
		if (null != stAuthInfo)
		{
			_os.write(stAuthInfo, 1);
		}
		// As a primitive, eReqType has no null state and is always written, even when it is 0.
		_os.write(eReqType, 2);
		if (null != vPkgList)
		{
			_os.write(vPkgList, 3);
		}
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		// Each template is created once and kept in a static field, so only the first readFrom on
		// any instance pays for the allocation.
		if (null == cache_stBaseInfo)
		{
			cache_stBaseInfo = new DeviceBaseInfo();
		}
		this.stBaseInfo = (DeviceBaseInfo) _is.read(cache_stBaseInfo, 0, false);
		if (null == cache_stAuthInfo)
		{
			cache_stAuthInfo = new UserAuthInfo();
		}
		this.stAuthInfo = (UserAuthInfo) _is
				.read(cache_stAuthInfo, 1, false);
		// Passing the current eReqType as the default keeps it when tag 2 is missing.
		this.eReqType = _is.read(eReqType, 2, false);
		if (null == cache_vPkgList)
		{
			// sample element tells the reader the list's element type
			cache_vPkgList = new ArrayList<PkgVerInfo>();
			PkgVerInfo samplePkg = new PkgVerInfo();
			cache_vPkgList.add(samplePkg);
		}
		// Tag 3 is read last, matching writeTo's order, and false lets the list be absent.
		this.vPkgList = (ArrayList<PkgVerInfo>) _is.read(cache_vPkgList, 3,
				false);
	}

	@Override
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stBaseInfo, "stBaseInfo");
		_ds.display(stAuthInfo, "stAuthInfo");
		_ds.display(eReqType, "eReqType");
		_ds.display(vPkgList, "vPkgList");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(stBaseInfo, true);
		_ds.displaySimple(stAuthInfo, true);
		_ds.displaySimple(eReqType, true);
		// Only vPkgList, the last field, passes false, so no separator trails the output.
		_ds.displaySimple(vPkgList, false);
	}

	public DeviceBaseInfo getStBaseInfo()
	{
		return stBaseInfo;
	}

	public void setStBaseInfo(DeviceBaseInfo stBaseInfo)
	{
		this.stBaseInfo = stBaseInfo;
	}

	public UserAuthInfo getStAuthInfo()
	{
		return stAuthInfo;
	}

	public void setStAuthInfo(UserAuthInfo stAuthInfo)
	{
		this.stAuthInfo = stAuthInfo;
	}

	public int getEReqType()
	{
		return eReqType;
	}

	public void setEReqType(int eReqType)
	{
		this.eReqType = eReqType;
	}

	public ArrayList<PkgVerInfo> getVPkgList()
	{
		return vPkgList;
	}

	public void setVPkgList(ArrayList<PkgVerInfo> vPkgList)
	{
		this.vPkgList = vPkgList;
	}

	/**
	 * Null by default, so writeTo leaves tag 0 out until a caller sets it.
	 */
	public DeviceBaseInfo stBaseInfo = null;

	public UserAuthInfo stAuthInfo = null;

	public int eReqType = 0;

	/**
	 * Null until set, so writeTo leaves tag 3 out of a new request.
	 */
	public ArrayList<PkgVerInfo> vPkgList = null;

	static int cache_eReqType;

	static DeviceBaseInfo cache_stBaseInfo;

	static UserAuthInfo cache_stAuthInfo;

	static ArrayList<PkgVerInfo> cache_vPkgList;
}
