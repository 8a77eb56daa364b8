/*
 * Holds a location payload as raw bytes plus a place name, serialised as optional fields under
 * tags 0 (byte array) and 1 (string). writeTo skips null fields and readFrom treats both tags as
 * optional. A static one-byte array acts as the template that makes tag 0 decode as bytes. display
 * prints labelled fields, and displaySimple prints the same values without labels.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 请求用户位置信息
 */
public final class YiyaReqUserLocation extends JceStruct implements Cloneable
{


	/**
	 * 位置数据
	 */
	public byte[] vLbsData = null;

	/**
	 * 地点名称
	 */
	public String placeName = "";

	public YiyaReqUserLocation()
	{
	}

	public YiyaReqUserLocation(byte[] vLbsData, String placeName)
	{
		this.vLbsData = vLbsData;
		this.placeName = placeName;
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null) return false;
		YiyaReqUserLocation t = (YiyaReqUserLocation) o;
		// Both the byte payload and the place name take part in equality.
		return (JceUtil.equals(this.vLbsData, t.vLbsData) && JceUtil.equals(this.placeName, t.placeName));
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
		if (null != vLbsData) 
		{
			_os.write(vLbsData, 0);
		}
		if (null != placeName) 
		{
			_os.write(placeName, 1);
		}
	}

	/**
	 * Shared by all instances and created only on the first readFrom.
	 */
	static byte[] cache_vLbsData;

	@Override

	public void readFrom(JceInputStream _is) 
	{
		if (null == cache_vLbsData) 
		{
			// The stream reads tag 0 as a byte array because of this template's type.
			cache_vLbsData = new byte[1];
			cache_vLbsData[0] = 0;
		}
		// The array the stream returns replaces the field, and with the optional flag a missing
		// tag does not stop decoding.
		vLbsData = _is.read(cache_vLbsData, 0, false);
		placeName = _is.readString(1, false);
	}

	@Override
	public void display(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vLbsData, "vLbsData");
		_ds.display(placeName, "placeName");
	}

	public void displaySimple(StringBuilder _os, int _level) 
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vLbsData, true);
		// The place name comes last, so it passes false to suppress the trailing separator.
		_ds.displaySimple(placeName, false);
	}

	public String className() 
	{
		return "TIRI.YiyaReqUserLocation";
	}
	public String fullClassName() {
		return "TIRI.YiyaReqUserLocation";
	}

	public byte[] getVLbsData() 
	{
		return vLbsData;
	}
	public void setVLbsData(byte[] _vLbsData) 
	{
		vLbsData = _vLbsData;
	}

	public String getPlaceName()
	{
		return placeName;
	}
	public void setPlaceName(String _placeName)
	{
		placeName = _placeName;
	}
}
