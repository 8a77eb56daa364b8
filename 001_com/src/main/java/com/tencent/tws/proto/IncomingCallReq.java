/*
 * Carries two strings and four numbers describing an incoming call as a JCE struct. Its fields are
 * private, and the constructor and string setters turn null into an empty string, so the strings
 * stay non-null when set through them. writeTo writes tags 0 to 5 and readFrom reads all six back
 * as required, so both sides must agree on every tag. display and displaySimple render the fields
 * in tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public final class IncomingCallReq extends JceStruct implements Cloneable{

	private String strIncomingCallNumber = "";
	private String strIncomingCallContactName = "";
	private long intContactId = 0L;
	private long intPhotoId = 0L;
	private int intMsgType = 0;
	private int intAlarmType = 0;

	public String className() {
		return "proto.IncomingCallReq";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.IncomingCallReq";
	}

	public IncomingCallReq() {
	}

	/**
	 * Parameter order matches tag order: the strings take tags 0 and 1, the longs 2 and 3, and the
	 * ints 4 and 5. For example, new IncomingCallReq(number, name, 0L, 0L, 0, 0) fills tags 0 to 5
	 * in sequence.
	 */
	public IncomingCallReq(String strIncomingCallNumber, String strIncomingCallContactName, long intContactId, long intPhotoId, int intMsgType, int intAlarmType) {
		this.strIncomingCallNumber = strIncomingCallNumber==null?"":strIncomingCallNumber;
		this.strIncomingCallContactName = strIncomingCallContactName==null?"":strIncomingCallContactName;
		this.intContactId = intContactId;
		this.intPhotoId = intPhotoId;
		this.intMsgType = intMsgType;
		this.intAlarmType = intAlarmType;
	}

	public String getStrIncomingCallNumber() {
		return strIncomingCallNumber;
	}

	public void setStrIncomingCallNumber(String strIncomingCallNumber) {
		this.strIncomingCallNumber = strIncomingCallNumber==null?"":strIncomingCallNumber;
	}

	public String getStrIncomingCallContactName() {
		return strIncomingCallContactName;
	}

	public void setStrIncomingCallContactName(String strIncomingCallContactName) {
		this.strIncomingCallContactName = strIncomingCallContactName==null?"":strIncomingCallContactName;
	}

	public long getIntContactId() {
		return intContactId;
	}

	public void setIntContactId(long intContactId) {
		this.intContactId = intContactId;
	}

	public long getIntPhotoId() {
		return intPhotoId;
	}

	public void setIntPhotoId(long intPhotoId) {
		this.intPhotoId = intPhotoId;
	}

	public int getIntMsgType() {
		return intMsgType;
	}

	public void setIntMsgType(int intMsgType) {
		this.intMsgType = intMsgType;
	}

	public int getIntAlarmType() {
		return intAlarmType;
	}

	public void setIntAlarmType(int intAlarmType) {
		this.intAlarmType = intAlarmType;
	}

	/**
	 * All six fields take part, so two requests are equal only when both strings and all four
	 * numbers match.
	 */
	public boolean equals(Object o) {
		if(o==null)return false;
		IncomingCallReq t = (IncomingCallReq)o;
		return (JceUtil.equals(this.strIncomingCallNumber, t.strIncomingCallNumber))
				 && (JceUtil.equals(this.strIncomingCallContactName, t.strIncomingCallContactName))
				 && (JceUtil.equals(this.intContactId, t.intContactId))
				 && (JceUtil.equals(this.intPhotoId, t.intPhotoId))
				 && (JceUtil.equals(this.intMsgType, t.intMsgType))
				 && (JceUtil.equals(this.intAlarmType, t.intAlarmType))
		;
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
		} catch(CloneNotSupportedException e) {
			assert(false);
		}
		return o;
	}

	/**
	 * Each string is written under its tag only when it is non-null. The numeric fields are always
	 * written, the longs at tags 2 and 3 and the ints at tags 4 and 5.
	 */
	public void writeTo(JceOutputStream _os) {
		if (this.strIncomingCallNumber != null) {
			_os.write(this.strIncomingCallNumber, 0);
		}
		if (this.strIncomingCallContactName != null) {
			_os.write(this.strIncomingCallContactName, 1);
		}
		_os.write(this.intContactId, 2);
		_os.write(this.intPhotoId, 3);
		_os.write(this.intMsgType, 4);
		_os.write(this.intAlarmType, 5);
	}

	/**
	 * Reads all six tags as required, in the order writeTo wrote them. readString takes no
	 * default, so the strings come wholly from the input. The numeric reads pass the current value
	 * as type and default.
	 */
	public void readFrom(JceInputStream _is) {
		this.strIncomingCallNumber = _is.readString(0, true);
		this.strIncomingCallContactName = _is.readString(1, true);
		this.intContactId = _is.read(this.intContactId, 2, true);
		this.intPhotoId = _is.read(this.intPhotoId, 3, true);
		this.intMsgType = _is.read(this.intMsgType, 4, true);
		this.intAlarmType = _is.read(this.intAlarmType, 5, true);
	}

	/**
	 * Prints each field with its name, in the same order as the tags.
	 */
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strIncomingCallNumber,"strIncomingCallNumber");
		_ds.display(this.strIncomingCallContactName,"strIncomingCallContactName");
		_ds.display(this.intContactId,"intContactId");
		_ds.display(this.intPhotoId,"intPhotoId");
		_ds.display(this.intMsgType,"intMsgType");
		_ds.display(this.intAlarmType,"intAlarmType");
	}

	/**
	 * Only the last field, intAlarmType, gets false, so separators fall between the six values but
	 * not after them.
	 */
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strIncomingCallNumber, true);
		_ds.displaySimple(this.strIncomingCallContactName, true);
		_ds.displaySimple(this.intContactId, true);
		_ds.displaySimple(this.intPhotoId, true);
		_ds.displaySimple(this.intMsgType, true);
		_ds.displaySimple(this.intAlarmType, false);
	}

}
