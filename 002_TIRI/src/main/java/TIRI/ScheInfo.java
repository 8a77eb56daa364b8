/*
 * Record of four string fields that is written to and read from a JCE stream. writeTo emits each
 * non-null field under tags 0 to 3, and readFrom reads the same tags back as optional, so the two
 * methods must keep identical tag numbers for a round trip to work. equals compares the four
 * fields pairwise, clone makes a shallow copy through Object.clone, and the display methods render
 * the fields into a caller's StringBuilder.
 */
package TIRI;

public final class ScheInfo extends com.qq.taf.jce.JceStruct implements Cloneable
{
	public final String  className()
	{
		return "TIRI.ScheInfo";
	}

	public final String  fullClassName()
	{
		return "TIRI.ScheInfo";
	}

	/**
	 * 
	 * 行程类型
	 * 
	 */
	public String sType = "";

	/**
	 * 
	 * 行程日期
	 * 
	 */
	public String sTime = "";

	/**
	 * 
	 * 语言
	 * 
	 */
	public String sLanguage = "";

	/**
	 * 
	 * 行程价格
	 * 
	 */
	public String sPrice = "";

	public ScheInfo()
	{
	}

	public ScheInfo(
			String sType
			,String sTime
			,String sLanguage
			,String sPrice
			)
	{
		this.sType = sType;
		this.sTime = sTime;
		this.sLanguage = sLanguage;
		this.sPrice = sPrice;
	}

	/**
	 * 
	 * 行程类型
	 * 
	 */
	public final String getSType()
	{
		return sType;
	}

	/**
	 * 
	 * 行程类型
	 * 
	 */
	public final void setSType(String sType )
	{
		this.sType = sType;
	}

	/**
	 * 
	 * 行程日期
	 * 
	 */
	public final String getSTime()
	{
		return sTime;
	}

	/**
	 * 
	 * 行程日期
	 * 
	 */
	public final void setSTime(String sTime )
	{
		this.sTime = sTime;
	}

	/**
	 * 
	 * 语言
	 * 
	 */
	public final String getSLanguage()
	{
		return sLanguage;
	}

	/**
	 * 
	 * 语言
	 * 
	 */
	public final void setSLanguage(String sLanguage )
	{
		this.sLanguage = sLanguage;
	}

	/**
	 * 
	 * 行程价格
	 * 
	 */
	public final String getSPrice()
	{
		return sPrice;
	}

	/**
	 * 
	 * 行程价格
	 * 
	 */
	public final void setSPrice(String sPrice )
	{
		this.sPrice = sPrice;
	}

	@Override
	public final boolean equals(Object o)
	{
		if(o == null)
		{
			return false;
		}

		ScheInfo other = (ScheInfo) o;
		return ( 
				  com.qq.taf.jce.JceUtil.equals(sType, other.sType)
				&&  com.qq.taf.jce.JceUtil.equals(sTime, other.sTime)
				&&  com.qq.taf.jce.JceUtil.equals(sLanguage, other.sLanguage)
				&&  com.qq.taf.jce.JceUtil.equals(sPrice, other.sPrice)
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

	/**
	 * A null field is skipped rather than written, so its tag is absent from the output; because
	 * of the empty-string defaults, a freshly built instance writes all four tags.
	 */
	public final void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		if (null != sType) 
		{
			_os.write(sType, 0);
		}
		if (null != sTime) 
		{
			_os.write(sTime, 1);
		}
		if (null != sLanguage) 
		{
			_os.write(sLanguage, 2);
		}
		if (null != sPrice) 
		{
			_os.write(sPrice, 3);
		}
	}

	@Override
	public final void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		// The false argument marks each tag as optional; tags 0 to 3 follow the same order that
		// writeTo uses.
		sType = _is.readString(0, false);

		sTime = _is.readString(1, false);

		sLanguage = _is.readString(2, false);

		sPrice = _is.readString(3, false);
	}

	public final void display(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(sType, "sType");
		_ds.display(sTime, "sTime");
		_ds.display(sLanguage, "sLanguage");
		_ds.display(sPrice, "sPrice");
	}

	/**
	 * Unlabelled form of display: the boolean is true for the first three fields and false for the
	 * last, going from sType through sPrice in tag order.
	 */
	public final void displaySimple(java.lang.StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.displaySimple(sType, true);
		_ds.displaySimple(sTime, true);
		_ds.displaySimple(sLanguage, true);
		_ds.displaySimple(sPrice, false);
	}

}
