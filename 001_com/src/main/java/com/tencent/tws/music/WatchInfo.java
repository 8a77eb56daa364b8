/*
 * Carries three optional strings describing a watch (its brand, device model and OS version) and
 * moves them through the JCE tag-based stream format. writeTo puts each non-null field under tags
 * 0, 1 and 2, and readFrom reads those same tags back, so the two methods must keep the same tag
 * numbers. display and displaySimple render the fields into a StringBuilder, and the public fields
 * can also be reached through the getters and setters.
 */
package com.tencent.tws.music;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 手表信息
 * <pre>
 * JavaBean of WatchInfo
 * struct WatchInfo
 * {
 *     0 optional string  	watchBrand;    		//设备品牌
 *     1 optional string  	watchDevice; 		//设备型号
 *     2 optional string  	tosVersion;		//系统版本号
 *     
 * };
 * </pre>
 * 
 */
public final class WatchInfo extends JceStruct implements Cloneable
{
	private static final long	serialVersionUID	= 4869850917166415623L;
	
	/**
	 * The fields start as empty strings, so a default-constructed object writes all three tags;
	 * only an explicit null makes writeTo skip one.
	 */
	public String	watchBrand	= "";
	public String	watchDevice	= "";
	public String	tosVersion	= "";

	public WatchInfo()
	{
	}

	public WatchInfo(String watchBrand, String watchDevice, String tosVersion) {
		this.watchBrand = watchBrand;
		this.watchDevice = watchDevice;
		this.tosVersion = tosVersion;
	}

	public String className()
	{
		return ".WatchInfo";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.music.WatchInfo";
	}


	public String getWatchBrand() {
		return watchBrand;
	}

	public void setWatchBrand(String watchBrand) {
		this.watchBrand = watchBrand;
	}

	public String getWatchDevice() {
		return watchDevice;
	}

	public void setWatchDevice(String watchDevice) {
		this.watchDevice = watchDevice;
	}

	public String getTosVersion() {
		return tosVersion;
	}

	public void setTosVersion(String tosVersion) {
		this.tosVersion = tosVersion;
	}

	public boolean equals(Object obj)
	{
		if (null == obj) return false;
		WatchInfo t = (WatchInfo) obj;
		return (JceUtil.equals(watchBrand, t.watchBrand) &&
				JceUtil.equals(watchDevice, t.watchDevice) &&
				JceUtil.equals(tosVersion, t.tosVersion));

	}
	
	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	
	public Object clone() 
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException ex)
		{
			assert false;
		}
		return o;
	}



	/**
	 * A null field is left out of the stream rather than written, which is why readFrom treats
	 * every tag as optional.
	 */
	public void writeTo(JceOutputStream _os)
	{
		if (null != watchBrand) {
			_os.write(watchBrand, 0);
		}
		if (null != watchDevice) {
			_os.write(watchDevice, 1);
		}
		if (null != tosVersion) {
			_os.write(tosVersion, 2);
		}
	}

	
	public void readFrom(JceInputStream _is)
	{
		watchBrand = _is.readString(0, false);
		watchDevice = _is.readString(1, false);
		tosVersion = _is.readString(2, false);
	}



	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(watchBrand, "watchBrand");
		_ds.display(watchDevice, "watchDevice");
		_ds.display(tosVersion, "tosVersion");
	}

	
	/**
	 * The flag is true after the first two fields and false on the last, so the listing ends after
	 * tosVersion.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(watchBrand, true);
		_ds.displaySimple(watchDevice, true);
		_ds.displaySimple(tosVersion, false);
	}
}
