/*
 * Carries a query string and an integer engine type as a two-field JCE struct, with writeTo and
 * readFrom pairing them by tags 0 and 1; display and displaySimple render the same two fields as
 * debugging text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class WebSearchReq extends JceStruct implements Cloneable
{
	public WebSearchReq(String sQueryParam, int iSearchEngineType)
	{
		this.sQueryParam = sQueryParam;
		this.iSearchEngineType = iSearchEngineType;
	}

	public final String className()
	{
		return "TIRI.WebSearchReq";
	}

	public final String fullClassName()
	{
		return "TIRI.WebSearchReq";
	}

	public final String getSQueryParam()
	{
		return this.sQueryParam;
	}

	public final void setSQueryParam(String sQueryParam)
	{
		this.sQueryParam = sQueryParam;
	}
	public final int getISearchEngineType()
	{
		return this.iSearchEngineType;
	}

	public final void setISearchEngineType(int iSearchEngineType)
	{
		this.iSearchEngineType = iSearchEngineType;
	}
	/**
	 * Null gives false; otherwise the query string and the engine type must both match under
	 * JceUtil.equals.
	 */
	@Override
	public final boolean equals(Object o)
	{
		if (o == null)
			return false;

		WebSearchReq t = (WebSearchReq) o;
		return (JceUtil.equals(this.sQueryParam, t.sQueryParam)) && (JceUtil.equals(this.iSearchEngineType, t.iSearchEngineType));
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
	 * sQueryParam is skipped when null, but the int under tag 1 is always written, since a
	 * primitive has no null state; a default request writes an empty string under tag 0 and 0
	 * under tag 1.
	 */
	public final void writeTo(JceOutputStream _os)
	{
		if (null != this.sQueryParam)
		{
			_os.write(this.sQueryParam, 0);
		}
		_os.write(this.iSearchEngineType, 1);
	}

	/**
	 * Both tags are read as optional; the current iSearchEngineType is passed as the fallback, so
	 * a stream without tag 1 leaves that field at the value it already held.
	 */
	@Override
	public final void readFrom(JceInputStream _is)
	{
		this.sQueryParam = _is.readString(0, false);

		this.iSearchEngineType = _is.read(this.iSearchEngineType, 1, false);
	}

	public final void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.sQueryParam, "sQueryParam");
		_ds.display(this.iSearchEngineType, "iSearchEngineType");
	}

	public final void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.sQueryParam, true);
		_ds.displaySimple(this.iSearchEngineType, false);
	}

	public String sQueryParam;
	public int iSearchEngineType;

	public WebSearchReq()
	{
		this.sQueryParam = "";
		this.iSearchEngineType = 0;
	}
}
