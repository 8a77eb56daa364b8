/*
 * Holds one item record: a string key, an integer action type and an opaque byte payload. It
 * serializes the record in the JCE tagged format under tags 1, 2 and 3. writeTo and readFrom must
 * use the same tag per field. display and displaySimple render the same three fields as text, and
 * clone gives a shallow copy.
 */
package TRom;

public final class EntityItem extends com.qq.taf.jce.JceStruct implements java.lang.Cloneable
{
	public String className()
	{
		return "TRom.EntityItem";
	}

	public String fullClassName()
	{
		return "TRom.EntityItem";
	}

	public EntityItem()
	{
	}

	public EntityItem(String sItemKey, int eActionType, byte[] vDetail)
	{
		this.sItemKey = sItemKey;
		this.eActionType = eActionType;
		this.vDetail = vDetail;
	}

	public String getSItemKey()
	{
		return sItemKey;
	}

	public void setSItemKey(String sItemKey)
	{
		this.sItemKey = sItemKey;
	}

	public int getEActionType()
	{
		return eActionType;
	}

	public void setEActionType(int eActionType)
	{
		this.eActionType = eActionType;
	}

	public byte[] getVDetail()
	{
		return vDetail;
	}

	public void setVDetail(byte[] vDetail)
	{
		this.vDetail = vDetail;
	}

	/**
	 * Compares all three fields through JceUtil.equals, including the byte payload.
	 */
	public boolean equals(Object o)
	{
		if (null != o)
		{
			EntityItem t = (EntityItem) o;
			return (com.qq.taf.jce.JceUtil.equals(this.sItemKey, t.sItemKey) && com.qq.taf.jce.JceUtil.equals(this.eActionType, t.eActionType) && com.qq.taf.jce.JceUtil.equals(this.vDetail, t.vDetail));
		}
		return false;
	}

	public int hashCode()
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
	 * Object.clone copies fields shallowly, so the copy shares the same vDetail array as this
	 * item.
	 */
	public java.lang.Object clone()
	{
		java.lang.Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false; // impossible
		}
		return o;
	}

	public void writeTo(com.qq.taf.jce.JceOutputStream _os)
	{
		// Reference fields are skipped when null. The int at tag 2 is always written, so a default
		// item sends an empty key and action type 0 but no payload.
		if (null != this.sItemKey)
		{
			_os.write(this.sItemKey, 1);
		}
		_os.write(this.eActionType, 2);
		if (null != this.vDetail)
		{
			_os.write(this.vDetail, 3);
		}
	}

	static int cacheEActionType;
	/**
	 * Prototype values tell the input stream which type to decode at each tag. The static array is
	 * shared by every instance.
	 */
	static byte[] cacheVDetail;
	static
	{
		cacheEActionType = 0;
	}

	public void readFrom(com.qq.taf.jce.JceInputStream _is)
	{
		this.sItemKey = _is.readString(1, false);
		// The current field value is passed as the fallback for optional tag 2.
		this.eActionType = _is.read(this.eActionType, 2, false);
		// The prototype array is created once, on the first read, and reused afterwards.
		if (null == cacheVDetail)
		{
			cacheVDetail = new byte[] { 0, };
		}
		this.vDetail = (byte[]) _is.read(cacheVDetail, 3, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		_ds.display(this.sItemKey, "sItemKey");
		_ds.display(this.eActionType, "eActionType");
		_ds.display(this.vDetail, "vDetail");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		com.qq.taf.jce.JceDisplayer _ds = new com.qq.taf.jce.JceDisplayer(_os, _level);
		// The flag is true for every field except the last, following the same field order as
		// display.
		_ds.displaySimple(this.sItemKey, true);
		_ds.displaySimple(this.eActionType, true);
		_ds.displaySimple(this.vDetail, false);
	}

	public String sItemKey = "";
	public int eActionType = 0;
	public byte vDetail[] = null;

}
