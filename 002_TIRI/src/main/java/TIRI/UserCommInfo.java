/*
 * Holds a caller's common request data (a byte-array id, a string and a nested UserLBSInfo) and
 * maps it to and from the JCE tagged binary format. writeTo puts the fields at tags 0, 1 and 2,
 * and readFrom reads those same tags back, so both methods must keep the same numbering. display
 * renders the fields as labelled text.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 用户通用信息
 */

public final class UserCommInfo extends JceStruct implements Cloneable
{
	/**
	 * Empty one-byte template handed to the stream in readFrom so it knows to decode tag 0 as a
	 * byte array; it is built on the first read and then shared by all instances.
	 */
	static byte[] cacheVGuid;
	public byte[] getVGuid()
	{
		return this.vGuid;
	}
	public void setVGuid(byte[] vGuid)
	{
		this.vGuid = vGuid;
	}
	public byte[] vGuid = null;

	static UserLBSInfo cacheStLBS;
	public UserLBSInfo getStLBS()
	{
		return this.stLBS;
	}
	public void setStLBS(UserLBSInfo stLBS)
	{
		this.stLBS = stLBS;
	}
	public UserLBSInfo stLBS = null;

	public String getSQua()
	{
		return this.sQua;
	}
	public void setSQua(String sQua)
	{
		this.sQua = sQua;
	}
	public String sQua = "";

	public UserCommInfo()
	{
		setVGuid(this.vGuid);
		setSQua(this.sQua);
		setStLBS(this.stLBS);
	}

	/**
	 * Stores the given references as they are; the array and the nested struct are not copied.
	 */
	public UserCommInfo(byte[] vGuid, String sQua, UserLBSInfo stLBS)
	{
		setVGuid(vGuid);
		setSQua(sQua);
		setStLBS(stLBS);
	}

	@Override
	public boolean equals(Object o)
	{
		if (o == null)
			return false;
		UserCommInfo _o = (UserCommInfo)o;
		return (JceUtil.equals(this.vGuid, _o.vGuid)) && (
				JceUtil.equals(this.sQua, _o.sQua)) && (
				JceUtil.equals(this.stLBS, _o.stLBS));
	}

	@Override
	public int hashCode()
	{
		try {
			throw new Exception("Need define key first!");
		}
		catch (Exception ex) {
			ex.printStackTrace();
		}return 0;
	}

	/**
	 * super.clone copies fields one by one, so the clone shares the same vGuid array and stLBS
	 * object with the original.
	 */
	@Override
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		// Null fields are left out of the stream rather than written, so a reader finds those tags
		// absent.
		if (this.vGuid != null)
			_os.write(this.vGuid, 0);
		if (this.sQua != null) {
			_os.write(this.sQua, 1);
		}
		if (this.stLBS != null)
			_os.write(this.stLBS, 2);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cacheVGuid == null) {
			cacheVGuid = new byte[1];
			cacheVGuid[0] = 0;
		}
		this.vGuid = _is.read(cacheVGuid, 0, false);

		this.sQua = _is.readString(1, false);

		if (cacheStLBS == null) {
			cacheStLBS = new UserLBSInfo();
		}
		this.stLBS = ((UserLBSInfo)_is.read(cacheStLBS, 2, false));
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vGuid, "vGuid");
		_ds.display(this.sQua, "sQua");
		_ds.display(this.stLBS, "stLBS");
	}

	public String className()
	{
		return "TIRI.UserCommInfo";
	}

	public String fullClassName()
	{
		return "TIRI.UserCommInfo";
	}
}
