/*
 * Packs a list of WebSearchResult entries with an engine type and three strings into a JCE struct
 * on tags 0 to 4. readFrom decodes the list against the static cache_vResult template, whose
 * single WebSearchResult element tells the stream the type of each list entry. writeTo emits the
 * same tags, skipping null references but always emitting the int engine type. The list is a raw
 * ArrayList, so nothing at compile time restricts its element type.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

import java.util.ArrayList;

public final class WebSearchRsp extends JceStruct implements Cloneable
{
	/**
	 * Keeps the caller's list object itself, not a copy, so later changes to that list show up in
	 * this response and in what writeTo sends.
	 */
	public WebSearchRsp(ArrayList vResult, int iSearchEngineType, String sMoreUrl, String sQueryParam, String sTag)
	{
		this.vResult = vResult;
		this.iSearchEngineType = iSearchEngineType;
		this.sMoreUrl = sMoreUrl;
		this.sQueryParam = sQueryParam;
		this.sTag = sTag;
	}

	public final String className()
	{
		return "TIRI.WebSearchRsp";
	}

	public final String fullClassName()
	{
		return "TIRI.WebSearchRsp";
	}

	/**
	 * Returns the stored list reference itself; a caller that adds or removes entries changes this
	 * response.
	 */
	public final ArrayList getVResult()
	{
		return this.vResult;
	}

	public final void setVResult(ArrayList vResult)
	{
		this.vResult = vResult;
	}
	public final int getISearchEngineType()
	{
		return this.iSearchEngineType;
	}

	public final void setISearchEngineType(int iSearchEngineType)
	{
		this.iSearchEngineType = iSearchEngineType;
	}
	public final String getSMoreUrl()
	{
		return this.sMoreUrl;
	}

	public final void setSMoreUrl(String sMoreUrl)
	{
		this.sMoreUrl = sMoreUrl;
	}
	public final String getSQueryParam()
	{
		return this.sQueryParam;
	}

	public final void setSQueryParam(String sQueryParam)
	{
		this.sQueryParam = sQueryParam;
	}
	public final String getSTag()
	{
		return this.sTag;
	}

	public final void setSTag(String sTag)
	{
		this.sTag = sTag;
	}
	@Override
	public final boolean equals(Object o)
	{
		if (o == null)
			return false;

		WebSearchRsp t = (WebSearchRsp) o;
		return (JceUtil.equals(this.vResult, t.vResult)) && (JceUtil.equals(this.iSearchEngineType, t.iSearchEngineType)) && (JceUtil.equals(this.sMoreUrl, t.sMoreUrl)) && (JceUtil.equals(this.sQueryParam, t.sQueryParam)) && (JceUtil.equals(this.sTag, t.sTag));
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
	 * A null vResult leaves tag 0 out entirely, unlike an empty list, which is non-null and so is
	 * still written under tag 0.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if (null != this.vResult)
		{
			_os.write(this.vResult, 0);
		}
		_os.write(this.iSearchEngineType, 1);
		if (null != this.sMoreUrl)
		{
			_os.write(this.sMoreUrl, 2);
		}
		if (null != this.sQueryParam)
		{
			_os.write(this.sQueryParam, 3);
		}
		if (null != this.sTag)
		{
			_os.write(this.sTag, 4);
		}
	}

	@Override
	public final void readFrom(JceInputStream _is)
	{
		// The template list is built once: a single WebSearchResult element is enough for the
		// stream to learn the element type, and the static field keeps it for every later read by
		// any instance.
		if (null == cache_vResult)
		{
			cache_vResult = new ArrayList();
			WebSearchResult tmp_stWebSearchResult = new WebSearchResult();
			cache_vResult.add(tmp_stWebSearchResult);
		}
		this.vResult = (ArrayList) _is.read(cache_vResult, 0, false);

		// The current engine type is passed as the fallback, so it stays unchanged when tag 1 is
		// absent.
		this.iSearchEngineType = _is.read(this.iSearchEngineType, 1, false);

		this.sMoreUrl = _is.readString(2, false);

		this.sQueryParam = _is.readString(3, false);

		this.sTag = _is.readString(4, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vResult, "vResult");
		_ds.display(this.iSearchEngineType, "iSearchEngineType");
		_ds.display(this.sMoreUrl, "sMoreUrl");
		_ds.display(this.sQueryParam, "sQueryParam");
		_ds.display(this.sTag, "sTag");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.vResult, true);
		_ds.displaySimple(this.iSearchEngineType, true);
		_ds.displaySimple(this.sMoreUrl, true);
		_ds.displaySimple(this.sQueryParam, true);
		_ds.displaySimple(this.sTag, false);
	}

	public ArrayList vResult;
	public int iSearchEngineType;
	public String sMoreUrl;
	public String sQueryParam;
	public String sTag;
	static ArrayList cache_vResult;

	/**
	 * vResult starts null, so a default response writes no tag 0, while the three strings start
	 * empty and are written under tags 2 to 4 along with the int under tag 1.
	 */
	public WebSearchRsp()
	{
		this.vResult = null;
		this.iSearchEngineType = 0;
		this.sMoreUrl = "";
		this.sQueryParam = "";
		this.sTag = "";
	}
}
