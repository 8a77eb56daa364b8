/*
 * Holds a group's numeric id and name, converts them to and from a Jce stream under tags 0 and 1,
 * and prints both fields in that order.
 */
package TIRI;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class VideoGroupData extends JceStruct implements Cloneable {

	public String className() {
		return "TIRI.VideoGroupData";
	}

	public String fullClassName() {
		return "TIRI.VideoGroupData";
	}

	public VideoGroupData() {
	
	}

	/**
	 * Stores both arguments as given; a null name is kept and later makes writeTo omit tag 1.
	 */
	public VideoGroupData(int iGroupId, String sGroupName) {

		this.iGroupId = iGroupId;
		this.sGroupName = sGroupName;

	}

// '分组ID
	public int iGroupId = 0;
	public int getIGroupId() {
		return this.iGroupId;
	}
	public void setIGroupId(int iGroupId) {
		this.iGroupId = iGroupId;
	}

// '分组名称
	public String sGroupName = "";
	public String getSGroupName() {
		return this.sGroupName;
	}
	public void setSGroupName(String sGroupName) {
		this.sGroupName = sGroupName;
	}

	/**
	 * Equal only when both the id and the name match through JceUtil.equals.
	 */
	public boolean equals(Object o) {
		if (o == null) {
			return false;
		}
		VideoGroupData t = (VideoGroupData) o;
		return (JceUtil.equals(this.iGroupId, t.iGroupId)
				&& JceUtil.equals(this.sGroupName, t.sGroupName));
	}

	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception e) {
			e.printStackTrace();
		}
		return 0;
	}

	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException e) {
			assert false;
		}
		return o;
	}

	/**
	 * The id is always written at tag 0, and the name is written at tag 1 only when it is
	 * non-null.
	 */
	public void writeTo(JceOutputStream _os) {
		_os.write(this.iGroupId, 0);
		if (null != this.sGroupName) {
			_os.write(this.sGroupName, 1);
		}
	}

	/**
	 * Reads the tags back in writeTo's order; the id read gets the current id as its first
	 * argument.
	 */
	public void readFrom(JceInputStream _is) {
		this.iGroupId = _is.read(this.iGroupId, 0, false);
		this.sGroupName = _is.readString(1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.iGroupId, "iGroupId");
		_ds.display(this.sGroupName, "sGroupName");
	}

	/**
	 * Only the name, the last field, passes false.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.iGroupId, true);
		_ds.displaySimple(this.sGroupName, false);
	}
}
