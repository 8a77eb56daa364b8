/*
 * Wraps a single byte array and maps it to and from the JCE tagged binary format at tag 0, serving
 * as the stLBS part of UserCommInfo; display prints it with its label.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 用户位置信息
 */

public final class UserLBSInfo extends JceStruct
	implements Cloneable
{
	/**
	 * One-byte template passed to the stream so readFrom decodes tag 0 as a byte array; it is
	 * created on first use and reused by every instance.
	 */
	static byte[] cacheVData;

	public byte[] vData = null;

	public byte[] getVData()
	{
		return this.vData; }
	public void setVData(byte[] vData) { this.vData = vData; }

	public UserLBSInfo()
	{
		setVData(this.vData);
	}
	/**
	 * Keeps the caller's array itself, not a copy.
	 */
	public UserLBSInfo(byte[] vData) { setVData(vData); }

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		UserLBSInfo _o = (UserLBSInfo)o;
		return JceUtil.equals(this.vData, _o.vData);
	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}return 0;
	}

	@Override
	public Object clone()
	{
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	/**
	 * A null vData writes nothing, so the encoded struct is empty.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.vData != null)
			_os.write(this.vData, 0);
	}

	@Override
	public void readFrom(JceInputStream _is)
	{
		if (cacheVData == null) {
			cacheVData = new byte[1];
			cacheVData[0] = 0;
		}
		this.vData = _is.read(cacheVData, 0, false);
	}

	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.vData, "vData");
	}

	public String className()
	{
		return "TIRI.UserLBSInfo";
	}

	public String fullClassName()
	{
		return "TIRI.UserLBSInfo";
	}
}
