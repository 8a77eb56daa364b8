/*
 * Holds one card entry made of three strings and a comment count, and converts it to and from the
 * Jce tagged binary format under tags 0 to 3. writeTo and readFrom use the same tag numbers in the
 * same order. The class has no nested structs, so it needs no static template cache.
 * YiyaWeixinHotpointSection4Card uses a default instance of this class as the element template
 * when it decodes its list.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class YiyaWeixinHotpointBriefInfo4Card extends JceStruct implements Cloneable
{

	public String sTitle;
	public String sPicUrl;
	public String sJumpUrl;
	public int iCommentCount;

	public YiyaWeixinHotpointBriefInfo4Card()
	{
		sTitle = "";
		sPicUrl = "";
		sJumpUrl = "";
		iCommentCount = 0;
	}

	/**
	 * Defaults are set first and then overwritten by the arguments, so a null string passed here
	 * stays null and is skipped by writeTo.
	 */
	public YiyaWeixinHotpointBriefInfo4Card(String sTitle, String sPicUrl, String sJumpUrl, int iCommentCount)
	{
		this.sTitle = "";
		this.sPicUrl = "";
		this.sJumpUrl = "";
		this.iCommentCount = 0;
		this.sTitle = sTitle;
		this.sPicUrl = sPicUrl;
		this.sJumpUrl = sJumpUrl;
		this.iCommentCount = iCommentCount;
	}

	public final String className()
	{
		return "TIRI.YiyaWeixinHotpointBriefInfo4Card";
	}

	public final String fullClassName()
	{
		return "TIRI.YiyaWeixinHotpointBriefInfo4Card";
	}

	public final String getSTitle()
	{
		return sTitle;
	}

	public final void setSTitle(String sTitle)
	{
		this.sTitle = sTitle;
	}

	public final String getSPicUrl()
	{
		return sPicUrl;
	}

	public final void setSPicUrl(String sPicUrl)
	{
		this.sPicUrl = sPicUrl;
	}

	public final String getSJumpUrl()
	{
		return sJumpUrl;
	}

	public final void setSJumpUrl(String sJumpUrl)
	{
		this.sJumpUrl = sJumpUrl;
	}

	public final int getICommentCount()
	{
		return iCommentCount;
	}

	public final void setICommentCount(int iCommentCount)
	{
		this.iCommentCount = iCommentCount;
	}

	/**
	 * True only when all four fields match through JceUtil.equals, which covers the same fields
	 * that writeTo serializes.
	 */
	public final boolean equals(Object other)
	{
		boolean result = false;
		if(other != null)
		{
			YiyaWeixinHotpointBriefInfo4Card info = (YiyaWeixinHotpointBriefInfo4Card)other;
			if(JceUtil.equals(sTitle, info.sTitle) && JceUtil.equals(sPicUrl, info.sPicUrl) && JceUtil.equals(sJumpUrl, info.sJumpUrl) && JceUtil.equals(iCommentCount, info.iCommentCount))
				result = true;
		}
		return result;
	}

	public final int hashCode()
	{
		try
		{
			throw new Exception("Need define key first!");
		}
		catch(Exception e)
		{
			e.printStackTrace();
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
		catch(CloneNotSupportedException cnse)
		{
			assert false;
		}
		return o;
	}

	/**
	 * The three strings are written only when non-null, and an empty string is still written.
	 * iCommentCount under tag 3 is always written, even when it is 0.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if(sTitle != null)
			_os.write(sTitle, 0);
		if(sPicUrl != null)
			_os.write(sPicUrl, 1);
		if(sJumpUrl != null)
			_os.write(sJumpUrl, 2);
		_os.write(iCommentCount, 3);
	}

	/**
	 * All tags are optional. The count passes its current value as the fallback, so a stream
	 * without tag 3 leaves iCommentCount unchanged, for example 0 on a fresh object.
	 */
	public final void readFrom(JceInputStream _is)
	{
		sTitle = _is.readString(0, false);
		sPicUrl = _is.readString(1, false);
		sJumpUrl = _is.readString(2, false);
		iCommentCount = _is.read(iCommentCount, 3, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sTitle, "sTitle");
		_ds.display(sPicUrl, "sPicUrl");
		_ds.display(sJumpUrl, "sJumpUrl");
		_ds.display(iCommentCount, "iCommentCount");
	}

	/**
	 * Writes values without names; the first three calls pass true to add a separator after each
	 * value and the last passes false.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sTitle, true);
		_ds.displaySimple(sPicUrl, true);
		_ds.displaySimple(sJumpUrl, true);
		_ds.displaySimple(iCommentCount, false);
	}
}
