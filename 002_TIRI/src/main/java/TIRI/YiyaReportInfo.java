/*
 * Bundles a user-base struct, a list of YiyaStatInfo entries and a version number, and serialises
 * them under tags 0, 1 and 2. writeTo writes all three fields without null checks, and readFrom
 * reads each with the required flag set, so a stream lacking any of the tags fails to decode. Both
 * constructors route through the setters, and display prints the fields by name.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaReportInfo extends JceStruct implements Cloneable
{


	/**
	 * 用户信息
	 */
	public YiyaUserBase stUserBase = null;

	/**
	 * 上报数据
	 */
	public ArrayList vtStatInfo = null;

	/**
	 * 版本号
	 */
	public int iVersion = 0;

	public YiyaReportInfo()
	{
		// Each field's initial value is passed back to its own setter, so stUserBase and
		// vtStatInfo stay null and iVersion stays 0 until they are assigned.
		setStUserBase(stUserBase);
		setVtStatInfo(vtStatInfo);
		setIVersion(iVersion);
	}

	public YiyaReportInfo(YiyaUserBase stUserBase, ArrayList vtStatInfo, int iVersion)
	{
		setStUserBase(stUserBase);
		setVtStatInfo(vtStatInfo);
		setIVersion(iVersion);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null) return false;
		YiyaReportInfo t = (YiyaReportInfo) o;
		return (JceUtil.equals(this.stUserBase, t.stUserBase) && JceUtil.equals(this.vtStatInfo, t.vtStatInfo) && JceUtil.equals(this.iVersion, t.iVersion));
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
			assert false; // should not happen
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) 
	{
		// There is no null guard, so stUserBase and vtStatInfo need values before writeTo is
		// called.
		_os.write(stUserBase, 0);
		_os.write(vtStatInfo, 1);
		_os.write(iVersion, 2);
	}

	/**
	 * Templates shared by every instance and created lazily in readFrom; they tell the stream
	 * which types to build for tags 0 and 1.
	 */
	static YiyaUserBase cache_stUserBase;
	static ArrayList cache_vtStatInfo;

	@Override

	public void readFrom(JceInputStream _is) 
	{
		if (null == cache_stUserBase) 
		{
			cache_stUserBase = new YiyaUserBase();
		}
		// The true flag makes tag 0 mandatory, so decoding raises an error when it is missing.
		stUserBase = (YiyaUserBase)_is.read(cache_stUserBase, 0, true);
		if (null == cache_vtStatInfo) 
		{
			cache_vtStatInfo = new ArrayList();
			// A one-element template list tells the stream to decode each element of the raw list
			// as YiyaStatInfo.
			TIRI.YiyaStatInfo tmp_element = new TIRI.YiyaStatInfo();
			cache_vtStatInfo.add(tmp_element);
		}
		setVtStatInfo((ArrayList)_is.read(cache_vtStatInfo, 1, true));
		// iVersion is passed only to select the int overload; because the tag is required, the
		// value always comes from the stream.
		setIVersion( _is.read(iVersion, 2, true));
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(stUserBase, "stUserBase");
		_ds.display(vtStatInfo, "vtStatInfo");
		// This class has no displaySimple; display labels each field with its name.
		_ds.display(iVersion, "iVersion");
	}

	public String className() 
	{
		return "TIRI.YiyaReportInfo";
	}
	public String fullClassName() {
		return "TIRI.YiyaReportInfo";
	}

	public YiyaUserBase getStUserBase() 
	{
		return stUserBase;
	}
	public void setStUserBase(YiyaUserBase _stUserBase) 
	{
		stUserBase = _stUserBase;
	}

	public ArrayList getVtStatInfo() 
	{
		return vtStatInfo;
	}
	public void setVtStatInfo(ArrayList _vtStatInfo) 
	{
		vtStatInfo = _vtStatInfo;
	}

	public int getIVersion()
	{
		return iVersion;
	}
	public void setIVersion(int _iVersion)
	{
		iVersion = _iVersion;
	}
}
