/*
 * Carries an app name, two URL strings, a count and a list of app-info entries, encoded with JCE
 * under tags 0 to 4. writeTo and readFrom walk the fields in the same tag order. A shared static
 * template list tells readFrom which element type the list holds. clone makes a shallow copy, so a
 * clone shares the list with its original.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class DownLoadAppRsp extends JceStruct implements Cloneable
{

	/**
	 * The strings start empty but the list starts null, so writeTo leaves out tag 3 until a list
	 * is set.
	 */
	public DownLoadAppRsp()
	{
		sAppName = "";

		sHainaUrl = "";

		iTotal = 0;

		vcAppInfo = null;

		sQbUrl = "";

	}
	public DownLoadAppRsp(String sAppName, String sHainaUrl, int iTotal, ArrayList vcAppInfo, String sQbUrl)
	{
		this.sAppName = sAppName;
		this.sHainaUrl = sHainaUrl;
		this.iTotal = iTotal;
		this.vcAppInfo = vcAppInfo;
		this.sQbUrl = sQbUrl;
	}
	public final String className()
	{
		return "TIRI.DownLoadAppRsp";
	}
	public final String fullClassName()
	{
		return "TIRI.DownLoadAppRsp";
	}
	public final String getSAppName()
	{
		return this.sAppName;
	}
	public final void setSAppName(String sAppName)
	{
		this.sAppName = sAppName;
	}
	public final String getSHainaUrl()
	{
		return this.sHainaUrl;
	}
	public final void setSHainaUrl(String sHainaUrl)
	{
		this.sHainaUrl = sHainaUrl;
	}
	public final int getITotal()
	{
		return this.iTotal;
	}
	public final void setITotal(int iTotal)
	{
		this.iTotal = iTotal;
	}
	public final ArrayList getVcAppInfo()
	{
		return this.vcAppInfo;
	}
	public final void setVcAppInfo(ArrayList vcAppInfo)
	{
		this.vcAppInfo = vcAppInfo;
	}
	public final String getSQbUrl()
	{
		return this.sQbUrl;
	}
	public final void setSQbUrl(String sQbUrl)
	{
		this.sQbUrl = sQbUrl;
	}
	public final boolean equals(Object o)
	{
		if (o == null)	
			return false;
		DownLoadAppRsp t = (DownLoadAppRsp) o;
		return (
			JceUtil.equals(this.sAppName, t.sAppName)
			&& JceUtil.equals(this.sHainaUrl, t.sHainaUrl)
			&& JceUtil.equals(this.iTotal, t.iTotal)
			&& JceUtil.equals(this.vcAppInfo, t.vcAppInfo)
			&& JceUtil.equals(this.sQbUrl, t.sQbUrl)
		);
	}
	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
		return 0;
	}
	/**
	 * Object.clone copies field references only, so the clone and the original share vcAppInfo and
	 * its elements.
	 */
	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert(false);
		}
		return o;
	}
	/**
	 * Null references are skipped rather than written, so a reader sees their tags as missing. The
	 * int count is always written.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if (null != this.sAppName)
		{
			_os.write(this.sAppName, 0);
		}
		if (null != this.sHainaUrl)
		{
			_os.write(this.sHainaUrl, 1);
		}
		_os.write(this.iTotal, 2);
		if (null != this.vcAppInfo)
		{
			_os.write(this.vcAppInfo, 3);
		}
		if (null != this.sQbUrl)
		{
			_os.write(this.sQbUrl, 4);
		}
	}

	/**
	 * Built once, lazily, and shared by every instance. It holds one sample HainaAppInfo so the
	 * stream can decode the list elements as that type.
	 */
	static ArrayList cache_vcAppInfo;
	public final void readFrom(JceInputStream _is)
	{
		this.sAppName = _is.readString(0, false);
		this.sHainaUrl = _is.readString(1, false);
		// The current count is passed as the default that is kept when tag 2 is absent.
		this.iTotal = _is.read(this.iTotal, 2, false);

		if (cache_vcAppInfo == null)
		{
			cache_vcAppInfo = new ArrayList();
			HainaAppInfo temp_vcAppInfo = new HainaAppInfo();
			cache_vcAppInfo.add(temp_vcAppInfo);
		}
		this.vcAppInfo = (ArrayList) _is.read(cache_vcAppInfo, 3, false);
		this.sQbUrl = _is.readString(4, false);
	}
	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sAppName, "sAppName");
		_ds.display(this.sHainaUrl, "sHainaUrl");
		_ds.display(this.iTotal, "iTotal");
		_ds.display(this.vcAppInfo, "vcAppInfo");
		_ds.display(this.sQbUrl, "sQbUrl");
	}
	/**
	 * The boolean flag is true on every field except the last.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sAppName, true);
		_ds.displaySimple(this.sHainaUrl, true);
		_ds.displaySimple(this.iTotal, true);
		_ds.displaySimple(this.vcAppInfo, true);
		_ds.displaySimple(this.sQbUrl, false);
	}

	public String sAppName;
	public String sHainaUrl;
	public int iTotal;
	public ArrayList vcAppInfo;
	public String sQbUrl;
}
