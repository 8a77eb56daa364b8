/*
 * Holds a section made of one URL string and a list of card entries, and converts it to and from
 * the Jce tagged binary format under tags 0 and 1. writeTo skips null fields, and readFrom reads
 * both tags as optional. For the list, readFrom relies on a static template list, shared by every
 * instance, whose single YiyaWeixinHotpointBriefInfo4Card tells the decoder how to read each
 * element. display and displaySimple render both fields as text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class YiyaWeixinHotpointSection4Card extends JceStruct implements Cloneable
{

	public String sMoreWeixinHotpointUrl;
	/**
	 * Untyped list; readFrom decodes its elements as YiyaWeixinHotpointBriefInfo4Card, so other
	 * element types would not match what a reader expects.
	 */
	public ArrayList vecWeixinHotpoint;

	public YiyaWeixinHotpointSection4Card()
	{
		sMoreWeixinHotpointUrl = "";
		vecWeixinHotpoint = null;
	}

	/**
	 * Defaults are set first and then replaced, so a null list argument stays null and writeTo
	 * omits tag 1.
	 */
	public YiyaWeixinHotpointSection4Card(String sMoreWeixinHotpointUrl, ArrayList vecWeixinHotpoint)
	{
		this.sMoreWeixinHotpointUrl = "";
		this.vecWeixinHotpoint = null;
		this.sMoreWeixinHotpointUrl = sMoreWeixinHotpointUrl;
		this.vecWeixinHotpoint = vecWeixinHotpoint;
	}

	public final String className()
	{
		return "TIRI.YiyaWeixinHotpointSection4Card";
	}

	public final String fullClassName()
	{
		return "TIRI.YiyaWeixinHotpointSection4Card";
	}

	public final String getSMoreWeixinHotpointUrl()
	{
		return sMoreWeixinHotpointUrl;
	}

	public final void setSMoreWeixinHotpointUrl(String sMoreWeixinHotpointUrl)
	{
		this.sMoreWeixinHotpointUrl = sMoreWeixinHotpointUrl;
	}

	public final ArrayList getVecWeixinHotpoint()
	{
		return vecWeixinHotpoint;
	}

	public final void setVecWeixinHotpoint(ArrayList vecWeixinHotpoint)
	{
		this.vecWeixinHotpoint = vecWeixinHotpoint;
	}

	/**
	 * True only when both the URL and the list compare equal through JceUtil.equals.
	 */
	public final boolean equals(Object other)
	{
		boolean result = false;
		if(other != null)
		{
			YiyaWeixinHotpointSection4Card section = (YiyaWeixinHotpointSection4Card)other;
			if(JceUtil.equals(sMoreWeixinHotpointUrl, section.sMoreWeixinHotpointUrl) && JceUtil.equals(vecWeixinHotpoint, section.vecWeixinHotpoint))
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
	 * Each field is written only when non-null; an empty URL string is still written under tag 0.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if(sMoreWeixinHotpointUrl != null)
			_os.write(sMoreWeixinHotpointUrl, 0);
		if(vecWeixinHotpoint != null)
			_os.write(vecWeixinHotpoint, 1);
	}

	/**
	 * Shared by all instances and created on the first readFrom, then reused for every later
	 * decode.
	 */
	static ArrayList cache_vecWeixinHotpoint;

	public final void readFrom(JceInputStream _is)
	{
		sMoreWeixinHotpointUrl = _is.readString(0, false);
		// The template list has exactly one default element because the decoder reads the element
		// type from the list's first entry.
		if(cache_vecWeixinHotpoint == null)
		{
			cache_vecWeixinHotpoint = new ArrayList();
			YiyaWeixinHotpointBriefInfo4Card tmp = new YiyaWeixinHotpointBriefInfo4Card();
			cache_vecWeixinHotpoint.add(tmp);
		}
		vecWeixinHotpoint = (ArrayList)_is.read(cache_vecWeixinHotpoint, 1, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(sMoreWeixinHotpointUrl, "sMoreWeixinHotpointUrl");
		_ds.display(vecWeixinHotpoint, "vecWeixinHotpoint");
	}

	/**
	 * Writes the URL with a trailing separator (true) and the list last without one (false).
	 */
	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(sMoreWeixinHotpointUrl, true);
		_ds.displaySimple(vecWeixinHotpoint, false);
	}
}
