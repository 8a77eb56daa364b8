/*
 * Holds the reply for a call: the number, contact name, contact and photo ids, attribution, a
 * message type and four spare string parameters, all sent as JCE tags 0 to 9. writeTo and readFrom
 * walk the fields in the same tag order, and every tag is read as required, so both ends must use
 * this exact layout. Equality compares only the phone number, and the display methods print each
 * field in tag order.
 */
package com.tencent.tws.bluephone;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;
import com.qq.taf.jce.JceUtil;

public class BluePhoneCallResp extends JceStruct implements Cloneable {
	/**
	 * All string fields start as empty strings rather than null, so every tag has a value to write
	 * even if it was never set.
	 */
	private String strPhoneCallNumber = "";
	private String name = "";
	private long contactId = 0;
	private long photoId = 0;
	private String attribution = "";
	private int msgType =0;
	/**
	 * param1 to param4 have no accessors here; they change only through readFrom, and the
	 * six-argument constructor leaves them empty.
	 */
	private String param1 = "";
	private String param2 ="";
	private String param3 ="";
	private String param4 ="";
    
	public BluePhoneCallResp() {

	}

	/**
	 * The ids are stored as long, while setContactId and setPhotoId accept an int and widen it.
	 */
	public BluePhoneCallResp(String callPhoneNumber, String name,
			long contactid, long photoid, String attribution,int msgType) {
		this.strPhoneCallNumber = callPhoneNumber;
		this.name = name;
		this.contactId = contactid;
		this.photoId = photoid;
		this.attribution = attribution;
		this.msgType = msgType;
	}

	public String className() {
		return "bluephone.BluePhoneCallResp";
	}

	public String fullClassName() {
		return "com.tencent.tws.bluephone.BluePhoneCallResp";
	}

	public String getStrPhoneCallNumber() {
		return strPhoneCallNumber;
	}

	public void setStrPhoneCallBackNumber(String callphonenumber) {
		this.strPhoneCallNumber = callphonenumber;
	}

	public int getMsgType() {
		return msgType;
	}

	public void setMsgType(int msgtype) {
		this.msgType = msgtype;
	}

	public String getName() {
		return name;
	}

	public void setName(String name) {
		this.name = name;
	}

	public long getContactId() {
		return contactId;
	}

	public void setContactId(int contactid) {
		this.contactId = contactid;
	}

	public long getPhotoId() {
		return photoId;
	}

	public void setPhotoId(int photoid) {
		this.photoId = photoid;
	}

	public String getAttribution() {
		return attribution;
	}

	public void setAttribution(String attribution) {
		this.attribution = attribution;
	}

	@Override
	public boolean equals(Object o) {
		if (o == null)
			return false;
		BluePhoneCallResp t = (BluePhoneCallResp) o;
		// Only the number decides equality, so two replies with different names but the same
		// number are equal; the argument is cast directly and must be a BluePhoneCallResp.
		return (JceUtil.equals(this.strPhoneCallNumber, t.strPhoneCallNumber));

	}

	@Override
	public int hashCode() {
		try {
			throw new Exception("Need define key first!");
		} catch (Exception ex) {
			ex.printStackTrace();
		}
		return 0;
	}

	@Override
	public Object clone() {
		Object o = null;
		try {
			o = super.clone();
		} catch (CloneNotSupportedException ex) {
			assert false;
		}
		return o;
	}

	@Override
	public void writeTo(JceOutputStream _os) {
		// Tags must stay unique and in step with readFrom; msgType sits at tag 9, after the four
		// params, not next to the fields the constructor sets with it.
		_os.write(strPhoneCallNumber, 0);
		_os.write(name, 1);
		_os.write(contactId, 2);
		_os.write(photoId, 3);
		_os.write(attribution, 4);
		_os.write(param1, 5);
		_os.write(param2, 6);
		_os.write(param3, 7);
		_os.write(param4, 8);
		_os.write(msgType, 9);
	}

	@Override
	public void readFrom(JceInputStream _is) {
		// Each read passes true for required; the current contactId, photoId and msgType are
		// passed as the default value and to pick the numeric overload.
		strPhoneCallNumber = _is.readString(0, true);
		name = _is.readString(1, true);
		contactId = _is.read(contactId, 2, true);
		photoId = _is.read(photoId, 3, true);
		attribution = _is.readString(4, true);
		param1 = _is.readString(5, true);
		param2 = _is.readString(6, true);
		param3 = _is.readString(7, true);
		param4 = _is.readString(8, true);
		msgType = _is.read(msgType, 9, true);
	}

	@Override
	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(this.strPhoneCallNumber, "strPhoneCallBackNumber");
		_ds.display(this.name, "name");
		_ds.display(this.contactId, "contactId");
		_ds.display(this.photoId, "photoId");
		_ds.display(this.attribution, "attribution");
		_ds.display(this.param1, "param1");
		_ds.display(this.param2, "param2");
		_ds.display(this.param3, "param3");
		_ds.display(this.param4, "param4");
		_ds.display(this.msgType, "msgType");
	}

	@Override
	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(this.strPhoneCallNumber, false);
		_ds.displaySimple(this.name, false);
		_ds.displaySimple(this.contactId, false);
		_ds.displaySimple(this.photoId, false);
		_ds.displaySimple(this.attribution, false);
		_ds.displaySimple(this.param1, false);
		_ds.displaySimple(this.param2, false);
		_ds.displaySimple(this.param3, false);
		_ds.displaySimple(this.param4, false);
		_ds.displaySimple(this.msgType, false);
	}

}
