/*
 * Holds one contact's photo record (contact id, photo id, version and raw image bytes) and moves
 * it through a Jce stream by numeric tag. writeTo and readFrom must agree on tags 1 to 4. The
 * three numbers are required on both sides, while the image at tag 4 is optional on both sides.
 * display and displaySimple render the same four fields into a caller's StringBuilder for logging.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

/**
 * 用于同步联系人头像
 */
 
public final class ContactPhotoReq extends JceStruct implements Cloneable
{
	/**
	 * 联系人id
	 */
	public long lContactId = 0;

	/**
	 * 照片id
	 */
	public long lPhotoId = 0;

	/**
	 * 版本
	 */
	public int nVersion = 0;

	/**
	 * 头像数据
	 */
	public byte[] bmpPhoto = null;

	public String className()
	{
		return "proto.ContactPhotoReq";
	}

	public String fullClassName()
	{
		return "com.tencent.tws.proto.ContactPhotoReq";
	}

	public ContactPhotoReq()
	{
	}

	public ContactPhotoReq(long lContactId, long lPhotoId, int nVersion, byte[] bmpPhoto)
	{
		this.lContactId = lContactId;
		this.lPhotoId = lPhotoId;
		this.nVersion = nVersion;
		this.bmpPhoto = bmpPhoto;
	}

	public long getLContactId()
	{
		return lContactId;
	}

	public void setLContactId(long lContactId)
	{
		this.lContactId = lContactId;
	}

	public long getLPhotoId()
	{
		return lPhotoId;
	}

	public void setLPhotoId(long lPhotoId)
	{
		this.lPhotoId = lPhotoId;
	}

	public int getNVersion()
	{
		return nVersion;
	}

	public void setNVersion(int nVersion)
	{
		this.nVersion = nVersion;
	}

	public byte[] getBmpPhoto()
	{
		return bmpPhoto;
	}

	public void setBmpPhoto(byte[] bmpPhoto)
	{
		this.bmpPhoto = bmpPhoto;
	}

	public boolean equals(Object o)
	{
		if (o == null)
		{
			return false;
		}
		ContactPhotoReq t = (ContactPhotoReq) o;
		return (JceUtil.equals(lContactId, t.lContactId) && JceUtil.equals(lPhotoId, t.lPhotoId) && JceUtil.equals(nVersion, t.nVersion) && JceUtil.equals(bmpPhoto, t.bmpPhoto));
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
	 * Object.clone copies each field as it is, so the copy and the original share the same
	 * bmpPhoto array. The catch cannot normally run because the class implements Cloneable.
	 */
	public Object clone()
	{
		Object o = null;
		try
		{
			o = super.clone();
		}
		catch (CloneNotSupportedException e)
		{
			assert false;
		}
		return o;
	}

	public void writeTo(JceOutputStream _os)
	{
		_os.write(lContactId, 1);
		_os.write(lPhotoId, 2);
		_os.write(nVersion, 3);
		// Tag 4 is written only for a non-null array, so a contact without a photo leaves it out
		// of the stream; readFrom reads the same tag as optional.
		if (null != bmpPhoto)
		{
			_os.write(bmpPhoto, 4);
		}
	}

	/**
	 * Shared by every instance through the static field and created on the first readFrom. It is
	 * the one-byte array handed to the stream for tag 4.
	 */
	static byte[] bmpPhotoCache;

	public void readFrom(JceInputStream _is)
	{
		// Each read passes the current field value together with its tag, and true marks the field
		// as required.
		this.lContactId = _is.read(lContactId, 1, true);
		this.lPhotoId = _is.read(lPhotoId, 2, true);
		this.nVersion = _is.read(nVersion, 3, true);
		if (null == bmpPhotoCache)
		{
			bmpPhotoCache = new byte[1];
			bmpPhotoCache[0] = 0;
		}
		// Passing false reads tag 4 as optional, which matches writeTo omitting it when bmpPhoto
		// is null.
		this.bmpPhoto = _is.read(bmpPhotoCache, 4, false);
	}

	/**
	 * display labels each field by name, while displaySimple below writes only the values in the
	 * same order; both use the caller's indent level.
	 */
	public void display(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(lContactId, "lContactId");
		_ds.display(lPhotoId, "lPhotoId");
		_ds.display(nVersion, "nVersion");
		_ds.display(bmpPhoto, "bmpPhoto");
	}

	public void displaySimple(StringBuilder _os, int _level)
	{
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(lContactId, true);
		_ds.displaySimple(lPhotoId, true);
		_ds.displaySimple(nVersion, true);
		_ds.displaySimple(bmpPhoto, false);
	}

}
