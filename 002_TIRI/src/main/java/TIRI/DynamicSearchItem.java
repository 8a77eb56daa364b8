/*
 * Describes one search suggestion entry: display strings, a URL with a type code, a priority and
 * an opaque byte array, serialized with JCE under tags 0 to 6. writeTo and readFrom handle the
 * fields in the same tag order, and readFrom relies on a shared static byte-array template to
 * decode tag 5. It is also the element type that DynamicSearchRsp's list is decoded into.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class DynamicSearchItem extends JceStruct implements Cloneable
{

	/**
	 * All strings start empty and the byte array starts null, so a fresh item writes every tag
	 * except 5.
	 */
	public DynamicSearchItem()
	{
		this.sAssociationalWordName = "";
		this.sUrl = "";
		this.iUrlType = 0;
		this.iPriority = 0;
		this.sBtnShowText = "";
		this.vShowMoreInfos = null;
		this.sShowWord = "";
	}
	/**
	 * Arguments are stored as given, including null, and the array is kept by reference rather
	 * than copied.
	 */
	public DynamicSearchItem(String sAssociationalWordName, String sUrl, int iUrlType, int iPriority, String sBtnShowText, byte[] vShowMoreInfos, String sShowWord)
	{
		this.sAssociationalWordName = sAssociationalWordName;
		this.sUrl = sUrl;
		this.iUrlType = iUrlType;
		this.iPriority = iPriority;
		this.sBtnShowText = sBtnShowText;
		this.vShowMoreInfos = vShowMoreInfos;
		this.sShowWord = sShowWord;
	}
	public final String className()
	{
		return "TIRI.DynamicSearchItem";
	}
	public final String fullClassName()
	{
		return "TIRI.DynamicSearchItem";
	}
	public final String getSAssociationalWordName()
	{
		return this.sAssociationalWordName;
	}
	public final void setSAssociationalWordName(String sAssociationalWordName)
	{
		this.sAssociationalWordName = sAssociationalWordName;
	}
	public final String getSUrl()
	{
		return this.sUrl;
	}
	public final void setSUrl(String sUrl)
	{
		this.sUrl = sUrl;
	}
	public final int getIUrlType()
	{
		return this.iUrlType;
	}
	public final void setIUrlType(int iUrlType)
	{
		this.iUrlType = iUrlType;
	}
	public final int getIPriority()
	{
		return this.iPriority;
	}
	public final void setIPriority(int iPriority)
	{
		this.iPriority = iPriority;
	}
	public final String getSBtnShowText()
	{
		return this.sBtnShowText;
	}
	public final void setSBtnShowText(String sBtnShowText)
	{
		this.sBtnShowText = sBtnShowText;
	}
	public final byte[] getVShowMoreInfos()
	{
		return this.vShowMoreInfos;
	}
	public final void setVShowMoreInfos(byte[] vShowMoreInfos)
	{
		this.vShowMoreInfos = vShowMoreInfos;
	}
	public final String getSShowWord()
	{
		return this.sShowWord;
	}
	public final void setSShowWord(String sShowWord)
	{
		this.sShowWord = sShowWord;
	}
	/**
	 * All seven fields must match through JceUtil.equals, compared in tag order.
	 */
	public final boolean equals(Object o)
	{
		if (o == null)	
			return false;
		DynamicSearchItem t = (DynamicSearchItem) o;
		return (
			JceUtil.equals(this.sAssociationalWordName, t.sAssociationalWordName)
			&& JceUtil.equals(this.sUrl, t.sUrl)
			&& JceUtil.equals(this.iUrlType, t.iUrlType)
			&& JceUtil.equals(this.iPriority, t.iPriority)
			&& JceUtil.equals(this.sBtnShowText, t.sBtnShowText)
			&& JceUtil.equals(this.vShowMoreInfos, t.vShowMoreInfos)
			&& JceUtil.equals(this.sShowWord, t.sShowWord)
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
	 * Shallow copy: the clone shares the same vShowMoreInfos array, so writing into one array
	 * changes both.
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
	 * Tag numbers here must match readFrom. A null string or array is left out, while both ints
	 * are always written.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if (null != this.sAssociationalWordName)
		{
			_os.write(this.sAssociationalWordName, 0);
		}
		if (null != this.sUrl)
		{
			_os.write(this.sUrl, 1);
		}
		_os.write(this.iUrlType, 2);
		_os.write(this.iPriority, 3);
		if (null != this.sBtnShowText)
		{
			_os.write(this.sBtnShowText, 4);
		}
		if (null != this.vShowMoreInfos)
		{
			_os.write(this.vShowMoreInfos, 5);
		}
		if (null != this.sShowWord)
		{
			_os.write(this.sShowWord, 6);
		}
	}

	/**
	 * Lazily created one-element array shared by all instances. The stream uses it to know that
	 * tag 5 holds bytes.
	 */
	static byte[] cache_vShowMoreInfos;
	public final void readFrom(JceInputStream _is)
	{
		this.sAssociationalWordName = _is.readString(0, false);
		this.sUrl = _is.readString(1, false);
		// The current int values serve as defaults when tags 2 and 3 are missing.
		this.iUrlType = _is.read(this.iUrlType, 2, false);
		this.iPriority = _is.read(this.iPriority, 3, false);
		this.sBtnShowText = _is.readString(4, false);

		if (cache_vShowMoreInfos == null)
		{
			cache_vShowMoreInfos = new byte[1];
			cache_vShowMoreInfos[0] = 0;
		}
		this.vShowMoreInfos = _is.read(cache_vShowMoreInfos, 5, false);
		this.sShowWord = _is.readString(6, false);
	}
	/**
	 * Appends all seven fields, named and in tag order, to the builder at the given indent level.
	 */
	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sAssociationalWordName, "sAssociationalWordName");
		_ds.display(this.sUrl, "sUrl");
		_ds.display(this.iUrlType, "iUrlType");
		_ds.display(this.iPriority, "iPriority");
		_ds.display(this.sBtnShowText, "sBtnShowText");
		_ds.display(this.vShowMoreInfos, "vShowMoreInfos");
		_ds.display(this.sShowWord, "sShowWord");
	}

	public String sAssociationalWordName;
	public String sUrl;
	public int iUrlType;
	public int iPriority;
	public String sBtnShowText;
	public byte[] vShowMoreInfos;
	public String sShowWord;
}
