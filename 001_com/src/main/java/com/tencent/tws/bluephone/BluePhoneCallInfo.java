/*
 * Holds the details of one caller in five string fields with plain getters and setters. It
 * implements Serializable so the whole object can be written out and read back as one unit. No
 * value is checked, so any field may be null until it is set.
 */
package com.tencent.tws.bluephone;

import java.io.Serializable;

public class BluePhoneCallInfo implements Serializable {

	/**
	 * This is fixed so that stored serialized copies stay readable after the class is recompiled,
	 * as long as the fields stay compatible.
	 */
	private static final long serialVersionUID = 3015786319504751845L;
	private String callerName;
    private String callerNumber;
    private String phoneBtAddress;
    private String callerAttribution;
    private String callerPhotoName;
	
	public BluePhoneCallInfo() {
		
	}
		
	public String getCallerName() {
		return callerName;
	}

	public void setCallerName(String callerName) {
		this.callerName = callerName;
	}

	public String getCallerNumber() {
		return callerNumber;
	}

	public void setCallerNumber(String callerNumber) {
		this.callerNumber = callerNumber;
	}

	public String getPhoneBtAddress() {
		return phoneBtAddress;
	}

	public void setPhoneBtAddress(String phoneBtAddress) {
		this.phoneBtAddress = phoneBtAddress;
	}

	public String getCallerAttribution() {
		return callerAttribution;
	}

	public void setCallerAttribution(String callerAttribution) {
		this.callerAttribution = callerAttribution;
	}

	public String getCallerPhotoName() {
		return callerPhotoName;
	}

	public void setCallerPhotoName(String callerPfileType) {
		this.callerPhotoName = callerPfileType;
	}
	
}
