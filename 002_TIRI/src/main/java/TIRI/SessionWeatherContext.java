/*
 * Single-field JCE struct carrying a province string as tag 0. writeTo omits the tag when
 * sProvince is null, and readFrom reads it back as optional. equals compares only that string,
 * display prints it with a label, and displaySimple prints it without one.
 */
package TIRI;

public final class SessionWeatherContext extends com.qq.taf.jce.JceStruct implements Cloneable
{
	public final String  className()
	{
		return "TIRI.SessionWeatherContext";
	}

	public final String  fullClassName()
	{
		return "TIRI.SessionWeatherContext";
	}

	public String sProvince = "";

	public SessionWeatherContext()
	{
	}

	public SessionWeatherContext(
			/**String*/
					String sProvince
						)
	{
		this.sProvince = sProvince;
	}

	public final String getSProvince()
	{
		return sProvince;
	}

	public final void setSProvince(String sProvince )
	{
		this.sProvince = sProvince;
	}

	@Override
	public final boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}

		SessionWeatherContext other = (SessionWeatherContext) o;
		return ( 
				  com.qq.taf.jce.JceUtil.equals(sProvince, other.sProvince)
				);
	}

	@Override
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

	@Override
	public final Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch(CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public final void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		// Because of the empty-string default, a new context still writes tag 0; only an explicit
		// null drops it from the output.
		if (null != sProvince) 
		{
			_os.write(sProvince, 0);
		}
	}

	@Override
	public final void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		sProvince = _is.readString(0, false);
	}

	public final void display(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(sProvince, "sProvince");
	}

	public final void displaySimple(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		// This is the only field, so it is also the last one and gets the false flag.
		_ds.displaySimple(sProvince, false);
	}

}
