/*
 * Describes an action with an integer id, a name, an optional byte-array bitmap and an integer
 * flag, encoded in the JCE tagged format under tags 0 to 3. writeTo omits tag 2 when the bitmap is
 * null, and readFrom treats tags 2 and 3 as optional while tags 0 and 1 are required, so a stream
 * that carries only the id and the name still decodes. A static one-byte array serves as the type
 * prototype for reading the bitmap.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class SAction extends JceStruct implements Cloneable {

	/**
	 * iActionId
	 */
	public int iActionId = 0;

	/**
	 * strActionName
	 */
	public String strActionName = "";

	/**
	 * byteBitmap
	 */
	public byte[] byteBitmap = null;

	/**
	 * isWearAction
	 */
	public int isWearAction = 0;

	public SAction() {
	}

	public SAction(int iActionId, String strActionName, byte[] byteBitmap,
			int isWearAction) {
		this.iActionId = iActionId;
		this.strActionName = strActionName;
		this.byteBitmap = byteBitmap;
		this.isWearAction = isWearAction;
	}

	public String className() {
		return "proto.SAction";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.SAction";
	}

	public int getIActionId() {
		return iActionId;
	}

	public void setIActionId(int iActionId) {
		this.iActionId = iActionId;
	}

	public String getStrActionName() {
		return strActionName;
	}

	public void setStrActionName(String strActionName) {
		this.strActionName = strActionName;
	}

	public byte[] getByteBitmap() {
		return byteBitmap;
	}

	public void setByteBitmap(byte[] byteBitmap) {
		this.byteBitmap = byteBitmap;
	}

	public int getIsWearAction() {
		return isWearAction;
	}

	public void setIsWearAction(int isWearAction) {
		this.isWearAction = isWearAction;
	}

	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}

		SAction t = (SAction) o;
		return (JceUtil.equals(this.iActionId, t.iActionId)

		&& JceUtil.equals(this.strActionName, t.strActionName)

		&& JceUtil.equals(this.byteBitmap, t.byteBitmap)

		&& JceUtil.equals(this.isWearAction, t.isWearAction)

		);
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert (false);
		}
		return o;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(iActionId, 0);

		_os.write(strActionName, 1);

		// A null bitmap is skipped rather than written, which the optional read of tag 2 permits.
		if (null != byteBitmap) {
			_os.write(byteBitmap, 2);
		}

		_os.write(isWearAction, 3);

	}

	/**
	 * It tells the stream to decode tag 2 as a byte array, and it is shared by every instance.
	 */
	static byte[] cachedByteBitmap;
	static {
		cachedByteBitmap = new byte[1];
		cachedByteBitmap[0] = (byte) 0;
	}

	public void readFrom(JceInputStream _is) {

		this.iActionId = _is.read(iActionId, 0, true);

		this.strActionName = _is.readString(1, true);

		this.byteBitmap = _is.read(cachedByteBitmap, 2, false);

		// Tag 3 is optional; the current isWearAction value is passed as the fallback used when
		// the tag is absent.
		this.isWearAction = _is.read(isWearAction, 3, false);

	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.display(iActionId, "iActionId");

		_ds.display(strActionName, "strActionName");

		_ds.display(byteBitmap, "byteBitmap");

		_ds.display(isWearAction, "isWearAction");

	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);

		_ds.displaySimple(iActionId, true);

		_ds.displaySimple(strActionName, true);

		// Three fields pass true here, leaving only the final isWearAction without a trailing
		// separator.
		_ds.displaySimple(byteBitmap, true);

		_ds.displaySimple(isWearAction, false);

	}
}
