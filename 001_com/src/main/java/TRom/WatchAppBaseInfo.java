/*
 * Holds one record of sixteen named values and converts it to and from the JCE tagged binary
 * format. writeTo emits each field under a fixed tag from 0 to 15, and readFrom reads the same
 * tags back, so the two methods must keep matching tag numbers and types. display and
 * displaySimple print the same fields in the same order. Defaults are 0 or the empty string, so a
 * default-built instance has no null strings and writeTo emits every tag.
 */
package TRom;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WatchAppBaseInfo extends JceStruct implements Cloneable
{
	/**
	 * Written at tag 0. It is the only field readFrom marks as required, so input without tag 0
	 * fails to decode.
	 */
	public int id = 0;

	public String sName = "";

	public String sIconUrl = "";

	public String sPicUrl = "";

	public int iPhoneVerCode = 0;

	public int iWatchVerCode = 0;

	public String sPhonePkgName = "";

	public String sWatchPkgName = "";

	public int iFlag = 0;

	/**
	 * This is the only long field, at tag 9. Its reader call passes a long default, so the value
	 * must keep this type in both writeTo and readFrom.
	 */
	public long iSize = 0L;

	public String sFileMD5 = "";

	public String sDownloadUrl = "";

	public String sUpdateDesc = "";

	public String sDetailUrl = "";

	public String sDmMinVer = "";

	public String sRomMinVer = "";

	public WatchAppBaseInfo()
	{
	}

	/**
	 * Assigns each argument as given, with no null check. A null string passed here is later
	 * skipped by writeTo, and that tag is then missing from the output.
	 */
	public WatchAppBaseInfo(int id, String sName, String sIconUrl, String sPicUrl, int iPhoneVerCode, int iWatchVerCode, String sPhonePkgName, String sWatchPkgName, int iFlag, long iSize, String sFileMD5, String sDownloadUrl, String sUpdateDesc, String sDetailUrl, String sDmMinVer, String sRomMinVer)
	{
		this.id = id;
		this.sName = sName;
		this.sIconUrl = sIconUrl;
		this.sPicUrl = sPicUrl;
		this.iPhoneVerCode = iPhoneVerCode;
		this.iWatchVerCode = iWatchVerCode;
		this.sPhonePkgName = sPhonePkgName;
		this.sWatchPkgName = sWatchPkgName;
		this.iFlag = iFlag;
		this.iSize = iSize;
		this.sFileMD5 = sFileMD5;
		this.sDownloadUrl = sDownloadUrl;
		this.sUpdateDesc = sUpdateDesc;
		this.sDetailUrl = sDetailUrl;
		this.sDmMinVer = sDmMinVer;
		this.sRomMinVer = sRomMinVer;
	}

	/**
	 * className and fullClassName return the same package-qualified literal, so renaming or moving
	 * the class means updating both strings.
	 */
	public final String className()
	{
		return "TRom.WatchAppBaseInfo";
	}

	public final String fullClassName()
	{
		return "TRom.WatchAppBaseInfo";
	}

	/**
	 * Accessors read and write the public fields directly and do no validation. A setter can store
	 * null in a string field, and that changes what writeTo emits.
	 */
	public final int getId()
	{
		return id;
	}

	public final void setId(int id)
	{
		this.id = id;
	}

	public final String getSName()
	{
		return sName;
	}

	public final void setSName(String sName)
	{
		this.sName = sName;
	}

	public final String getSIconUrl()
	{
		return sIconUrl;
	}

	public final void setSIconUrl(String sIconUrl)
	{
		this.sIconUrl = sIconUrl;
	}

	public final String getSPicUrl()
	{
		return sPicUrl;
	}

	public final void setSPicUrl(String sPicUrl)
	{
		this.sPicUrl = sPicUrl;
	}

	public final int getIPhoneVerCode()
	{
		return iPhoneVerCode;
	}

	public final void setIPhoneVerCode(int iPhoneVerCode)
	{
		this.iPhoneVerCode = iPhoneVerCode;
	}

	public final int getIWatchVerCode()
	{
		return iWatchVerCode;
	}

	public final void setIWatchVerCode(int iWatchVerCode)
	{
		this.iWatchVerCode = iWatchVerCode;
	}

	public final String getSPhonePkgName()
	{
		return sPhonePkgName;
	}

	public final void setSPhonePkgName(String sPhonePkgName)
	{
		this.sPhonePkgName = sPhonePkgName;
	}

	public final String getSWatchPkgName()
	{
		return sWatchPkgName;
	}

	public final void setSWatchPkgName(String sWatchPkgName)
	{
		this.sWatchPkgName = sWatchPkgName;
	}

	public final int getIFlag()
	{
		return iFlag;
	}

	public final void setIFlag(int iFlag)
	{
		this.iFlag = iFlag;
	}

	public final long getISize()
	{
		return iSize;
	}

	public final void setISize(long iSize)
	{
		this.iSize = iSize;
	}

	public final String getSFileMD5()
	{
		return sFileMD5;
	}

	public final void setSFileMD5(String sFileMD5)
	{
		this.sFileMD5 = sFileMD5;
	}

	public final String getSDownloadUrl()
	{
		return sDownloadUrl;
	}

	public final void setSDownloadUrl(String sDownloadUrl)
	{
		this.sDownloadUrl = sDownloadUrl;
	}

	public final String getSUpdateDesc()
	{
		return sUpdateDesc;
	}

	public final void setSUpdateDesc(String sUpdateDesc)
	{
		this.sUpdateDesc = sUpdateDesc;
	}

	public final String getSDetailUrl()
	{
		return sDetailUrl;
	}

	public final void setSDetailUrl(String sDetailUrl)
	{
		this.sDetailUrl = sDetailUrl;
	}

	public final String getSDmMinVer()
	{
		return sDmMinVer;
	}

	public final void setSDmMinVer(String sDmMinVer)
	{
		this.sDmMinVer = sDmMinVer;
	}

	public final String getSRomMinVer()
	{
		return sRomMinVer;
	}

	public final void setSRomMinVer(String sRomMinVer)
	{
		this.sRomMinVer = sRomMinVer;
	}

	/**
	 * Compares the sixteen fields pairwise with JceUtil.equals in declaration order, and the &&
	 * chain stops at the first mismatch. A null argument returns false before the cast.
	 */
	public final boolean equals(Object o)
	{
		if (o == null) {
			return false;
		}
		WatchAppBaseInfo t = (WatchAppBaseInfo)o;
		return (JceUtil.equals(this.id, t.id)) && 
			(JceUtil.equals(this.sName, t.sName)) && 
			(JceUtil.equals(this.sIconUrl, t.sIconUrl)) && 
			(JceUtil.equals(this.sPicUrl, t.sPicUrl)) && 
			(JceUtil.equals(this.iPhoneVerCode, t.iPhoneVerCode)) && 
			(JceUtil.equals(this.iWatchVerCode, t.iWatchVerCode)) && 
			(JceUtil.equals(this.sPhonePkgName, t.sPhonePkgName)) && 
			(JceUtil.equals(this.sWatchPkgName, t.sWatchPkgName)) && 
			(JceUtil.equals(this.iFlag, t.iFlag)) && 
			(JceUtil.equals(this.iSize, t.iSize)) && 
			(JceUtil.equals(this.sFileMD5, t.sFileMD5)) && 
			(JceUtil.equals(this.sDownloadUrl, t.sDownloadUrl)) && 
			(JceUtil.equals(this.sUpdateDesc, t.sUpdateDesc)) && 
			(JceUtil.equals(this.sDetailUrl, t.sDetailUrl)) && 
			(JceUtil.equals(this.sDmMinVer, t.sDmMinVer)) && 
			(JceUtil.equals(this.sRomMinVer, t.sRomMinVer));
	}

	public final int hashCode()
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

	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException ex)
		{
			assert (false);
		}
		return o;
	}

	/**
	 * Tag numbers here must match readFrom. The int and long fields are written every time. Each
	 * string is written only when it is non-null, so a null leaves its tag out of the stream
	 * entirely.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		_os.write(this.id, 0);
		if (this.sName != null) {
			_os.write(this.sName, 1);
		}
		if (this.sIconUrl != null) {
			_os.write(this.sIconUrl, 2);
		}
		if (this.sPicUrl != null) {
			_os.write(this.sPicUrl, 3);
		}
		_os.write(this.iPhoneVerCode, 4);
		_os.write(this.iWatchVerCode, 5);
		if (this.sPhonePkgName != null) {
			_os.write(this.sPhonePkgName, 6);
		}
		if (this.sWatchPkgName != null) {
			_os.write(this.sWatchPkgName, 7);
		}
		_os.write(this.iFlag, 8);
		_os.write(this.iSize, 9);
		if (this.sFileMD5 != null) {
			_os.write(this.sFileMD5, 10);
		}
		if (this.sDownloadUrl != null) {
			_os.write(this.sDownloadUrl, 11);
		}
		if (this.sUpdateDesc != null) {
			_os.write(this.sUpdateDesc, 12);
		}
		if (this.sDetailUrl != null) {
			_os.write(this.sDetailUrl, 13);
		}
		if (this.sDmMinVer != null) {
			_os.write(this.sDmMinVer, 14);
		}
		if (this.sRomMinVer != null) {
			_os.write(this.sRomMinVer, 15);
		}
	}

	/**
	 * Fields are read in ascending tag order, the same order writeTo uses. For the int and long
	 * fields, the current value is passed as the default, so an absent optional tag leaves that
	 * field unchanged. For example, a record read without tag 8 keeps whatever iFlag held before.
	 */
	public final void readFrom(JceInputStream _is)
	{
		this.id = _is.read(this.id, 0, true);
		// String tags are read as optional, so input without tag 1 still decodes. The string
		// fields are replaced by whatever readString returns for their tags.
		this.sName = _is.readString(1, false);
		this.sIconUrl = _is.readString(2, false);
		this.sPicUrl = _is.readString(3, false);
		this.iPhoneVerCode = _is.read(this.iPhoneVerCode, 4, false);
		this.iWatchVerCode = _is.read(this.iWatchVerCode, 5, false);
		this.sPhonePkgName = _is.readString(6, false);
		this.sWatchPkgName = _is.readString(7, false);
		this.iFlag = _is.read(this.iFlag, 8, false);
		this.iSize = _is.read(this.iSize, 9, false);
		this.sFileMD5 = _is.readString(10, false);
		this.sDownloadUrl = _is.readString(11, false);
		this.sUpdateDesc = _is.readString(12, false);
		this.sDetailUrl = _is.readString(13, false);
		this.sDmMinVer = _is.readString(14, false);
		this.sRomMinVer = _is.readString(15, false);
	}

	/**
	 * Prints each field with its name through a JceDisplayer built at the given indentation level.
	 * The order follows the tag order so the output lines up with the wire layout.
	 */
	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.id, "id");
		_ds.display(this.sName, "sName");
		_ds.display(this.sIconUrl, "sIconUrl");
		_ds.display(this.sPicUrl, "sPicUrl");
		_ds.display(this.iPhoneVerCode, "iPhoneVerCode");
		_ds.display(this.iWatchVerCode, "iWatchVerCode");
		_ds.display(this.sPhonePkgName, "sPhonePkgName");
		_ds.display(this.sWatchPkgName, "sWatchPkgName");
		_ds.display(this.iFlag, "iFlag");
		_ds.display(this.iSize, "iSize");
		_ds.display(this.sFileMD5, "sFileMD5");
		_ds.display(this.sDownloadUrl, "sDownloadUrl");
		_ds.display(this.sUpdateDesc, "sUpdateDesc");
		_ds.display(this.sDetailUrl, "sDetailUrl");
		_ds.display(this.sDmMinVer, "sDmMinVer");
		_ds.display(this.sRomMinVer, "sRomMinVer");
	}

	/**
	 * Prints the values alone in tag order. The boolean is true for every field but the last, so a
	 * separator follows each value except sRomMinVer and the line ends without a trailing
	 * separator.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.id, true);
		_ds.displaySimple(this.sName, true);
		_ds.displaySimple(this.sIconUrl, true);
		_ds.displaySimple(this.sPicUrl, true);
		_ds.displaySimple(this.iPhoneVerCode, true);
		_ds.displaySimple(this.iWatchVerCode, true);
		_ds.displaySimple(this.sPhonePkgName, true);
		_ds.displaySimple(this.sWatchPkgName, true);
		_ds.displaySimple(this.iFlag, true);
		_ds.displaySimple(this.iSize, true);
		_ds.displaySimple(this.sFileMD5, true);
		_ds.displaySimple(this.sDownloadUrl, true);
		_ds.displaySimple(this.sUpdateDesc, true);
		_ds.displaySimple(this.sDetailUrl, true);
		_ds.displaySimple(this.sDmMinVer, true);
		// Passing false only here keeps the output free of a trailing separator; a new field added
		// after this one must take over the false and set this call to true.
		_ds.displaySimple(this.sRomMinVer, false);
	}
}
