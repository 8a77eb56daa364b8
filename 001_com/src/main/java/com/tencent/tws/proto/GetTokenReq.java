/*
 * Token request struct that holds an app id, a package name and a signature digest string, encoded
 * as three required JCE strings under tags 0 to 2. writeTo and readFrom use the same tag order,
 * and display and displaySimple print the fields in that order for logging.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class GetTokenReq extends JceStruct implements Cloneable
{
	public String strAppid = "";
	public String strPkgName = "";
	public String strSignMd5 = "";
	

	
	public String className()
	{
		return "TokenAPI_Proto.GetTokenReq";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.TokenAPI_Proto.GetTokenReq";
	}
	
	
	public GetTokenReq()
	{
	}

	/**
	 * Keeps each argument as given; passing null replaces the empty-string defaults.
	 */
	public GetTokenReq(String strAppid, String strPkgName, String strSignMd5)
	{
		this.strAppid = strAppid;
		this.strPkgName = strPkgName;
		this.strSignMd5 = strSignMd5;
	}

	/**
	 * @return the strAppid
	 */
	public String getStrAppid()
	{
		return strAppid;
	}

	/**
	 * @param strAppid the strAppid to set
	 */
	public void setStrAppid(String strAppid)
	{
		this.strAppid = strAppid;
	}

	/**
	 * @return the strPkgName
	 */
	public String getStrPkgName()
	{
		return strPkgName;
	}

	/**
	 * @param strPkgName the strPkgName to set
	 */
	public void setStrPkgName(String strPkgName)
	{
		this.strPkgName = strPkgName;
	}

	/**
	 * @return the strSignMd5
	 */
	public String getStrSignMd5()
	{
		return strSignMd5;
	}

	/**
	 * @param strSignMd5 the strSignMd5 to set
	 */
	public void setStrSignMd5(String strSignMd5)
	{
		this.strSignMd5 = strSignMd5;
	}
	
	
	public boolean equals(Object o)
	{
		if (o == null) 
		{
			return false;
		}

		GetTokenReq t = (GetTokenReq) o;
		return 
		JceUtil.equals(this.strAppid, t.strAppid)
		&& JceUtil.equals(this.strPkgName, t.strPkgName)
		&& JceUtil.equals(this.strSignMd5, t.strSignMd5)
		;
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
	 * Returns the result of super.clone; if that ever threw CloneNotSupportedException, null would
	 * be returned when assertions are off.
	 */
	public Object clone()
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
	 * Tag numbers here must stay in step with readFrom, because the decoder looks fields up by
	 * tag.
	 */
	public void writeTo(JceOutputStream _os)
	{
		_os.write(this.strAppid, 0);
		_os.write(this.strPkgName, 1);
		_os.write(this.strSignMd5, 2);
		
	}

	/**
	 * All three tags are required, so a stream lacking any of them fails to decode rather than
	 * leaving the empty defaults.
	 */
	public void readFrom(JceInputStream _is)
	{
		this.strAppid = _is.readString(0, true);
		this.strPkgName = _is.readString(1, true);
		this.strSignMd5 = _is.readString(2, true);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strAppid, "strAppid");
		_ds.display(this.strPkgName, "strPkgName");
		_ds.display(this.strSignMd5, "strSignMd5");
		
	}
	
	/**
	 * Prints the values without names; false on the last call leaves no separator after the
	 * signature field.
	 */
	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strAppid, true);
		_ds.displaySimple(this.strPkgName, true);
		_ds.displaySimple(this.strSignMd5, false);
		
	}
	

}
