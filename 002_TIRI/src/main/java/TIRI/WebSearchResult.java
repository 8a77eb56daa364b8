/*
 * Holds five strings as a JCE struct serialized under tags 0 to 4. writeTo skips nulls and
 * readFrom reads each tag as optional, so both must keep the same tag numbers for values to land
 * in the right fields. WebSearchRsp decodes lists of these, using one instance as its element
 * template.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WebSearchResult extends JceStruct implements Cloneable
{
	/**
	 * Stores the arguments as given; nulls are allowed and are dropped by writeTo.
	 */
	public WebSearchResult(String sTitle, String sSite, String sUrl, String sContent, String sPubDate)
	{
		this.sTitle = sTitle;
		this.sSite = sSite;
		this.sUrl = sUrl;
		this.sContent = sContent;
		this.sPubDate = sPubDate;
	}

	public final String className()
	{
		return "TIRI.WebSearchResult";
	}

	public final String fullClassName()
	{
		return "TIRI.WebSearchResult";
	}

	public final String getSTitle()
	{
		return this.sTitle;
	}

	public final void setSTitle(String sTitle)
	{
		this.sTitle = sTitle;
	}
	public final String getSSite()
	{
		return this.sSite;
	}

	public final void setSSite(String sSite)
	{
		this.sSite = sSite;
	}
	public final String getSUrl()
	{
		return this.sUrl;
	}

	public final void setSUrl(String sUrl)
	{
		this.sUrl = sUrl;
	}
	public final String getSContent()
	{
		return this.sContent;
	}

	public final void setSContent(String sContent)
	{
		this.sContent = sContent;
	}
	public final String getSPubDate()
	{
		return this.sPubDate;
	}

	public final void setSPubDate(String sPubDate)
	{
		this.sPubDate = sPubDate;
	}
	/**
	 * Null gives false; otherwise all five strings must match under JceUtil.equals, checked from
	 * sTitle to sPubDate and stopping at the first mismatch.
	 */
	@Override
	public final boolean equals(Object o)
	{
		if (o == null)
			return false;

		WebSearchResult t = (WebSearchResult) o;
		return (JceUtil.equals(this.sTitle, t.sTitle)) && (JceUtil.equals(this.sSite, t.sSite)) && (JceUtil.equals(this.sUrl, t.sUrl)) && (JceUtil.equals(this.sContent, t.sContent)) && (JceUtil.equals(this.sPubDate, t.sPubDate));
	}

	@Override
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

	/**
	 * Shallow copy through Object.clone; since every field is an immutable String, reassigning a
	 * field on the copy never affects the original.
	 */
	@Override
	public final Object clone()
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

	/**
	 * Writes each field only when non-null, keeping tag numbers fixed by field rather than by
	 * count: a result with only sTitle and sUrl set and the rest null writes tags 0 and 2 and
	 * nothing else.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if (null != this.sTitle)
		{
			_os.write(this.sTitle, 0);
		}
		if (null != this.sSite)
		{
			_os.write(this.sSite, 1);
		}
		if (null != this.sUrl)
		{
			_os.write(this.sUrl, 2);
		}
		if (null != this.sContent)
		{
			_os.write(this.sContent, 3);
		}
		if (null != this.sPubDate)
		{
			_os.write(this.sPubDate, 4);
		}
	}

	/**
	 * All five tags are optional; each read overwrites its field with the stream's value for that
	 * tag, in the same order writeTo uses.
	 */
	@Override
	public final void readFrom(JceInputStream _is)
	{
		this.sTitle = _is.readString(0, false);

		this.sSite = _is.readString(1, false);

		this.sUrl = _is.readString(2, false);

		this.sContent = _is.readString(3, false);

		this.sPubDate = _is.readString(4, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sTitle, "sTitle");
		_ds.display(this.sSite, "sSite");
		_ds.display(this.sUrl, "sUrl");
		_ds.display(this.sContent, "sContent");
		_ds.display(this.sPubDate, "sPubDate");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sTitle, true);
		_ds.displaySimple(this.sSite, true);
		_ds.displaySimple(this.sUrl, true);
		_ds.displaySimple(this.sContent, true);
		_ds.displaySimple(this.sPubDate, false);
	}

	public String sTitle;
	public String sSite;
	public String sUrl;
	public String sContent;
	public String sPubDate;

	/**
	 * Every string defaults to empty, so a fresh result writes all five tags with empty values.
	 */
	public WebSearchResult()
	{
		this.sTitle = "";
		this.sSite = "";
		this.sUrl = "";
		this.sContent = "";
		this.sPubDate = "";
	}
}
