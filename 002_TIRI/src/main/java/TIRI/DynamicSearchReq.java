/*
 * Builds a search request from a type code, a nested UserCommInfo, a keyword and a count, and
 * encodes them with JCE under tags 0 to 3. writeTo and readFrom share the tag order, and readFrom
 * decodes the nested struct through a shared static template instance.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DynamicSearchReq extends JceStruct implements Cloneable
{

	/**
	 * stUserCommInfo starts null, so a default request omits tag 1 when written. The keyword
	 * starts empty and is still written.
	 */
	public DynamicSearchReq()
	{
		this.iType = 0;
		this.stUserCommInfo = null;
		this.sKeyWord = "";
		this.iNum = 0;
	}
	public DynamicSearchReq(int iType, UserCommInfo stUserCommInfo, String sKeyWord, int iNum)
	{
		this.iType = iType;
		this.stUserCommInfo = stUserCommInfo;
		this.sKeyWord = sKeyWord;
		this.iNum = iNum;
	}
	public final String className()
	{
		return "TIRI.DynamicSearchReq";
	}
	public final String fullClassName()
	{
		return "TIRI.DynamicSearchReq";
	}
	public final int getIType()
	{
		return this.iType;
	}
	public final void setIType(int iType)
	{
		this.iType = iType;
	}
	public final UserCommInfo getStUserCommInfo()
	{
		return this.stUserCommInfo;
	}
	public final void setStUserCommInfo(UserCommInfo stUserCommInfo)
	{
		this.stUserCommInfo = stUserCommInfo;
	}
	public final String getSKeyWord()
	{
		return this.sKeyWord;
	}
	public final void setSKeyWord(String sKeyWord)
	{
		this.sKeyWord = sKeyWord;
	}
	public final int getINum()
	{
		return this.iNum;
	}
	public final void setINum(int iNum)
	{
		this.iNum = iNum;
	}
	public final boolean equals(Object o)
	{
		if (o == null)	
			return false;
		DynamicSearchReq t = (DynamicSearchReq) o;
		return (
			JceUtil.equals(this.iType, t.iType)
			&& JceUtil.equals(this.stUserCommInfo, t.stUserCommInfo)
			&& JceUtil.equals(this.sKeyWord, t.sKeyWord)
			&& JceUtil.equals(this.iNum, t.iNum)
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
	 * The clone shares the same UserCommInfo object with the original, since Object.clone is
	 * shallow.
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
	 * Both ints are always written, and the nested struct and keyword only when they are non-null.
	 * Reordering or renumbering tags breaks agreement with readFrom.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		_os.write(this.iType, 0);
		if (null != this.stUserCommInfo)
		{
			_os.write(this.stUserCommInfo, 1);
		}
		if (null != this.sKeyWord)
		{
			_os.write(this.sKeyWord, 2);
		}
		_os.write(this.iNum, 3);
	}

	/**
	 * Created on the first readFrom and shared by all instances. It is passed to the stream as the
	 * type to decode at tag 1.
	 */
	static UserCommInfo cache_stUserCommInfo;
	public final void readFrom(JceInputStream _is)
	{
		// The existing iType is the fallback if tag 0 is absent, and the same holds for iNum at
		// tag 3.
		this.iType = _is.read(this.iType, 0, false);

		if (cache_stUserCommInfo == null)
		{
			cache_stUserCommInfo = new UserCommInfo();
		}
		this.stUserCommInfo = (UserCommInfo) _is.read(cache_stUserCommInfo, 1, false);
		this.sKeyWord = _is.readString(2, false);
		this.iNum = _is.read(this.iNum, 3, false);
	}
	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iType, "iType");
		_ds.display(this.stUserCommInfo, "stUserCommInfo");
		_ds.display(this.sKeyWord, "sKeyWord");
		_ds.display(this.iNum, "iNum");
	}

	public int iType;
	public UserCommInfo stUserCommInfo;
	public String sKeyWord;
	public int iNum;
}
