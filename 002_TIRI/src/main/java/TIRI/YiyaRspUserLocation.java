/*
 * Wraps the reply to a user-location request as one optional list of NaviPoiList entries under tag
 * 0. writeTo omits the tag when the list is null. readFrom decodes the list against a static
 * one-element template, so its elements come back as NaviPoiList instances. display labels the
 * field, while displaySimple prints the value alone.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

/**
 * 用户位置信息回复
 */
public final class YiyaRspUserLocation extends JceStruct implements Cloneable
{


	/**
	 * 位置信息列表
	 */
	public ArrayList vecPoiList = null;

	public YiyaRspUserLocation()
	{
	}

	public YiyaRspUserLocation(ArrayList vecPoiList)
	{
		this.vecPoiList = vecPoiList;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null) return false;
		YiyaRspUserLocation t = (YiyaRspUserLocation) o;
		// Equality rests on the list alone, compared through JceUtil.equals.
		return (JceUtil.equals(this.vecPoiList, t.vecPoiList));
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
		if (null != vecPoiList) 
		{
			_os.write(vecPoiList, 0);
		}
	}

	/**
	 * A template shared by all instances, built lazily by the first readFrom from any instance and
	 * then reused.
	 */
	static ArrayList cache_vecPoiList;

	@Override

	public void readFrom(JceInputStream _is) 
	{
		if (null == cache_vecPoiList) 
		{
			cache_vecPoiList = new ArrayList();
			// The single element exists only to tell the stream which element type to construct.
			TIRI.NaviPoiList tmp_element = new TIRI.NaviPoiList();
			cache_vecPoiList.add(tmp_element);
		}
		// Tag 0 is optional, so a reply without a list still decodes.
		vecPoiList = (ArrayList)_is.read(cache_vecPoiList, 0, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vecPoiList, "vecPoiList");
	}

	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		// The list is the only field, so false is passed and no separator follows it.
		_ds.displaySimple(vecPoiList, false);
	}

	public String className() 
	{
		return "TIRI.YiyaRspUserLocation";
	}
	public String fullClassName() {
		return "TIRI.YiyaRspUserLocation";
	}

	public ArrayList getVecPoiList() 
	{
		return vecPoiList;
	}
	public void setVecPoiList(ArrayList _vecPoiList) 
	{
		vecPoiList = _vecPoiList;
	}
}
