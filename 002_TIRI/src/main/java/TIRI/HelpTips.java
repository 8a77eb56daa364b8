/*
 * Carries one help entry (an int id, content text and an icon address) and serializes it with JCE
 * tags 0 to 2; HelpOfScene decodes lists of these. The int is always written, each string tag is
 * written only when non-null, and every tag is read as optional.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HelpTips extends JceStruct
	implements Cloneable
{

	public HelpTips()
	{
		iID = 0;
		sContent = "";
		sIconUrl = "";
	}

	/**
	 * The defaults set first are overwritten right away by the arguments, so null strings stay
	 * null.
	 */
	public HelpTips(int iID, String sContent, String sIconUrl)
	{
		this.iID = 0;
		this.sContent = "";
		this.sIconUrl = "";
		this.iID = iID;
		this.sContent = sContent;
		this.sIconUrl = sIconUrl;
	}

	public final String className()
	{
		return "TIRI.HelpTips";
	}

	public final String fullClassName()
	{
		return "TIRI.HelpTips";
	}

	public final int getIID()
	{
		return iID;
	}

	public final void setIID(int iID)
	{
		this.iID = iID;
	}

	public final String getSContent()
	{
		return sContent;
	}

	public final void setSContent(String sContent)
	{
		this.sContent = sContent;
	}

	public final String getSIconUrl()
	{
		return sIconUrl;
	}

	public final void setSIconUrl(String sIconUrl)
	{
		this.sIconUrl = sIconUrl;
	}

	/**
	 * Compares id, content and icon address through JceUtil.equals; a null argument gives false.
	 */
	public final boolean equals(Object obj)
	{
		if(null == obj)
		{
			return false;
		}
		else
		{
			HelpTips other = (HelpTips)obj;
			return JceUtil.equals(iID, other.iID) && JceUtil.equals(sContent, other.sContent) && JceUtil.equals(sIconUrl, other.sIconUrl);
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
	 * Example: new HelpTips(3, null, "a") writes tag 0 as 3 and tag 2 as "a", leaving tag 1 out.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		_os.write(iID, 0);
		if(sContent != null)
		{
			_os.write(sContent, 1);
		}
		if(sIconUrl != null)
		{
			_os.write(sIconUrl, 2);
		}
	}

	/**
	 * The current iID is passed as the default for tag 0, so if that tag is missing iID stays
	 * unchanged, which is 0 on a fresh instance.
	 */
	public final void readFrom(JceInputStream _is)
	{
		iID = _is.read(iID, 0, false);
		sContent = _is.readString(1, false);
		sIconUrl = _is.readString(2, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(iID, "iID");
		_ds.display(sContent, "sContent");
		_ds.display(sIconUrl, "sIconUrl");
	}

	/**
	 * The separator flag is false only for the final field, sIconUrl.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(iID, true);
		_ds.displaySimple(sContent, true);
		_ds.displaySimple(sIconUrl, false);
	}

	public int iID;
	public String sContent;
	public String sIconUrl;
}
