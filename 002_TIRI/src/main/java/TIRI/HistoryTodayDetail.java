/*
 * Holds a detail title and a detail body and converts them to and from the JCE tagged format, as
 * optional tags 0 (title) and 1 (body). Both strings start empty, so a default instance writes
 * both tags, and setting either one to null drops that tag from the output. readFrom reads the
 * tags in write order, and the display methods render both fields for logging.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class HistoryTodayDetail extends JceStruct
	implements Cloneable
{

	public HistoryTodayDetail()
	{
		sDetailTitle = "";
		sDetail = "";
	}

	/**
	 * Arguments overwrite the empty defaults, null included.
	 */
	public HistoryTodayDetail(String sDetailTitle, String sDetail)
	{
		this.sDetailTitle = "";
		this.sDetail = "";
		this.sDetailTitle = sDetailTitle;
		this.sDetail = sDetail;
	}

	public final String className()
	{
		return "TIRI.HistoryTodayDetail";
	}

	public final String fullClassName()
	{
		return "TIRI.HistoryTodayDetail";
	}

	public final String getSDetailTitle()
	{
		return sDetailTitle;
	}

	public final void setSDetailTitle(String sDetailTitle)
	{
		this.sDetailTitle = sDetailTitle;
	}

	public final String getSDetail()
	{
		return sDetail;
	}

	public final void setSDetail(String sDetail)
	{
		this.sDetail = sDetail;
	}

	/**
	 * Equal when title and body both match under JceUtil.equals; a null argument gives false.
	 */
	public final boolean equals(Object obj)
	{
		if(null == obj)
		{
			return false;
		}
		else
		{
			HistoryTodayDetail other = (HistoryTodayDetail)obj;
			return JceUtil.equals(sDetailTitle, other.sDetailTitle) && JceUtil.equals(sDetail, other.sDetail);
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
	 * These tag numbers must match readFrom and any reader of the stream. If the two numbers were
	 * swapped here but not in readFrom, title and body would trade places on decode.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if(sDetailTitle != null)
		{
			_os.write(sDetailTitle, 0);
		}
		if(sDetail != null)
		{
			_os.write(sDetail, 1);
		}
	}

	/**
	 * Both reads are optional, so a stream lacking either tag still decodes.
	 */
	public final void readFrom(JceInputStream _is)
	{
		sDetailTitle = _is.readString(0, false);
		sDetail = _is.readString(1, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sDetailTitle, "sDetailTitle");
		_ds.display(sDetail, "sDetail");
	}

	/**
	 * The separator flag is true after the title and false after the body, the last field.
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sDetailTitle, true);
		_ds.displaySimple(sDetail, false);
	}

	public String sDetailTitle;
	public String sDetail;
}
