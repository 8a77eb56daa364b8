/*
 * Holds one app record (names, download and icon addresses, score, version, download count and two
 * size fields) and converts it to and from the JCE tagged binary format. writeTo emits fields in
 * ascending tag order 0 to 10, and readFrom reads the same tags back in that order. A tag number
 * changed in one of them must also change in the other, and in any peer that reads the stream.
 * Tags 0 to 2 are written without a null check and read as required; the rest are optional.
 * display and displaySimple render the same eleven fields in tag order for logs.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HainaAppInfo extends JceStruct implements Cloneable
{

	/**
	 * Starts every string field at the empty string and every number at zero, so a fresh instance
	 * writes all eleven tags, with no optional string tag skipped.
	 */
	public HainaAppInfo()
	{
		sAppName = "";
		sPackageName = "";
		sDownUrl = "";
		sSoftSize = "";
		sIconUrl = "";
		iScore = 0.0D;
		sAppVersion = "";
		iVersionCode = 0;
		sDownNum = "";
		sDetailUrl = "";
		lSoftSize = 0L;
	}

	/**
	 * Each argument replaces the default set just before it, so a null argument leaves that field
	 * null. For the optional string fields, writeTo then omits that field's tag.
	 */
	public HainaAppInfo(String sAppName, String sPackageName, String sDownUrl, String sSoftSize, String sIconUrl, double iScore, String sAppVersion, int iVersionCode, String sDownNum, 
			String sDetailUrl, long lSoftSize)
	{
		this.sAppName = "";
		this.sPackageName = "";
		this.sDownUrl = "";
		this.sSoftSize = "";
		this.sIconUrl = "";
		this.iScore = 0.0D;
		this.sAppVersion = "";
		this.iVersionCode = 0;
		this.sDownNum = "";
		this.sDetailUrl = "";
		this.lSoftSize = 0L;
		this.sAppName = sAppName;
		this.sPackageName = sPackageName;
		this.sDownUrl = sDownUrl;
		this.sSoftSize = sSoftSize;
		this.sIconUrl = sIconUrl;
		this.iScore = iScore;
		this.sAppVersion = sAppVersion;
		this.iVersionCode = iVersionCode;
		this.sDownNum = sDownNum;
		this.sDetailUrl = sDetailUrl;
		this.lSoftSize = lSoftSize;
	}

	/**
	 * Both name methods return the same package-qualified literal.
	 */
	public final String className()
	{
		return "TIRI.HainaAppInfo";
	}

	public final String fullClassName()
	{
		return "TIRI.HainaAppInfo";
	}

	public final String getSAppName()
	{
		return sAppName;
	}

	public final void setSAppName(String sAppName)
	{
		this.sAppName = sAppName;
	}

	public final String getSPackageName()
	{
		return sPackageName;
	}

	public final void setSPackageName(String sPackageName)
	{
		this.sPackageName = sPackageName;
	}

	public final String getSDownUrl()
	{
		return sDownUrl;
	}

	public final void setSDownUrl(String sDownUrl)
	{
		this.sDownUrl = sDownUrl;
	}

	public final String getSSoftSize()
	{
		return sSoftSize;
	}

	public final void setSSoftSize(String sSoftSize)
	{
		this.sSoftSize = sSoftSize;
	}

	public final String getSIconUrl()
	{
		return sIconUrl;
	}

	public final void setSIconUrl(String sIconUrl)
	{
		this.sIconUrl = sIconUrl;
	}

	public final double getIScore()
	{
		return iScore;
	}

	public final void setIScore(double iScore)
	{
		this.iScore = iScore;
	}

	public final String getSAppVersion()
	{
		return sAppVersion;
	}

	public final void setSAppVersion(String sAppVersion)
	{
		this.sAppVersion = sAppVersion;
	}

	public final int getIVersionCode()
	{
		return iVersionCode;
	}

	public final void setIVersionCode(int iVersionCode)
	{
		this.iVersionCode = iVersionCode;
	}

	public final String getSDownNum()
	{
		return sDownNum;
	}

	public final void setSDownNum(String sDownNum)
	{
		this.sDownNum = sDownNum;
	}

	public final String getSDetailUrl()
	{
		return sDetailUrl;
	}

	public final void setSDetailUrl(String sDetailUrl)
	{
		this.sDetailUrl = sDetailUrl;
	}

	public final long getLSoftSize()
	{
		return lSoftSize;
	}

	public final void setLSoftSize(long lSoftSize)
	{
		this.lSoftSize = lSoftSize;
	}

	/**
	 * Compares all eleven fields pairwise through JceUtil.equals, stopping at the first mismatch;
	 * a null argument yields false.
	 */
	public final boolean equals(Object obj)
	{
		if(null == obj)
		{
			return false;
		}
		else
		{
			HainaAppInfo other = (HainaAppInfo)obj;
			return JceUtil.equals(sAppName, other.sAppName) && JceUtil.equals(sPackageName, other.sPackageName) && JceUtil.equals(sDownUrl, other.sDownUrl) && JceUtil.equals(sSoftSize, other.sSoftSize) && JceUtil.equals(sIconUrl, other.sIconUrl) && JceUtil.equals(iScore, other.iScore) && JceUtil.equals(sAppVersion, other.sAppVersion) && JceUtil.equals(iVersionCode, other.iVersionCode) && JceUtil.equals(sDownNum, other.sDownNum) && JceUtil.equals(sDetailUrl, other.sDetailUrl) && JceUtil.equals(lSoftSize, other.lSoftSize);
		}
	}

	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception ex)
		{
			ex.printStackTrace();
		}
		return 0;
	}

	/**
	 * Delegates to super.clone(). With assertions disabled, a CloneNotSupportedException leaves o
	 * null, and null is returned.
	 */
	public final Object clone()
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
	 * Tags 0 to 2 and the numeric tags 5, 7 and 10 are written unconditionally, while the strings
	 * at tags 3, 4, 6, 8 and 9 are written only when non-null. Example: with sIconUrl null and
	 * every other field set, the stream carries tags 0 to 3 and 5 to 10.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		_os.write(sAppName, 0);
		_os.write(sPackageName, 1);
		_os.write(sDownUrl, 2);
		if(sSoftSize != null)
		{
			_os.write(sSoftSize, 3);
		}
		if(sIconUrl != null)
		{
			_os.write(sIconUrl, 4);
		}
		_os.write(iScore, 5);
		if(sAppVersion != null)
		{
			_os.write(sAppVersion, 6);
		}
		_os.write(iVersionCode, 7);
		if(sDownNum != null)
		{
			_os.write(sDownNum, 8);
		}
		if(sDetailUrl != null)
		{
			_os.write(sDetailUrl, 9);
		}
		_os.write(lSoftSize, 10);
	}

	/**
	 * Reads tags in the order writeTo wrote them, and the true flag marks tags 0 to 2 as required.
	 * For the numeric tags, the current field value is passed in as the default, so a missing tag
	 * 5 leaves iScore at 0.0 on a fresh instance.
	 */
	public final void readFrom(JceInputStream _is)
	{
		sAppName = _is.readString(0, true);
		sPackageName = _is.readString(1, true);
		sDownUrl = _is.readString(2, true);
		sSoftSize = _is.readString(3, false);
		sIconUrl = _is.readString(4, false);
		iScore = _is.read(iScore, 5, false);
		sAppVersion = _is.readString(6, false);
		iVersionCode = _is.read(iVersionCode, 7, false);
		sDownNum = _is.readString(8, false);
		sDetailUrl = _is.readString(9, false);
		lSoftSize = _is.read(lSoftSize, 10, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sAppName, "sAppName");
		_ds.display(sPackageName, "sPackageName");
		_ds.display(sDownUrl, "sDownUrl");
		_ds.display(sSoftSize, "sSoftSize");
		_ds.display(sIconUrl, "sIconUrl");
		_ds.display(iScore, "iScore");
		_ds.display(sAppVersion, "sAppVersion");
		_ds.display(iVersionCode, "iVersionCode");
		_ds.display(sDownNum, "sDownNum");
		_ds.display(sDetailUrl, "sDetailUrl");
		_ds.display(lSoftSize, "lSoftSize");
	}

	/**
	 * Prints the same fields as display but values only; the separator flag is true for every
	 * field except the last, lSoftSize.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sAppName, true);
		_ds.displaySimple(sPackageName, true);
		_ds.displaySimple(sDownUrl, true);
		_ds.displaySimple(sSoftSize, true);
		_ds.displaySimple(sIconUrl, true);
		_ds.displaySimple(iScore, true);
		_ds.displaySimple(sAppVersion, true);
		_ds.displaySimple(iVersionCode, true);
		_ds.displaySimple(sDownNum, true);
		_ds.displaySimple(sDetailUrl, true);
		_ds.displaySimple(lSoftSize, false);
	}

	public String sAppName;
	public String sPackageName;
	public String sDownUrl;
	/**
	 * sSoftSize (text, tag 3) and lSoftSize (number, tag 10) are stored and serialized
	 * independently; nothing here keeps them in step.
	 */
	public String sSoftSize;
	public String sIconUrl;
	public double iScore;
	public String sAppVersion;
	public int iVersionCode;
	public String sDownNum;
	public String sDetailUrl;
	public long lSoftSize;
}
