/*
 * Holder for one sample SMS: sender, message-center number, body and a scene id that only toString
 * exposes.
 */
package com.tencent.tws.phoneside.test.scense;

public final class SmsInfo 
{
	public SmsInfo() {
		
	}

	public String smsCenterNum;
	public String phone;
	public String content;
	private String scendId;
	
	/**
	 * The argument order differs from the field order: number fills phone and centerNum fills
	 * smsCenterNum.
	 */
	public SmsInfo(String number, String content, String centerNum, String scendId){
		this.phone = number;
		this.content = content;
		this.smsCenterNum = centerNum;
		this.scendId = scendId;
	}

	@Override
	public final String toString() {
		return "Msginfo [phone=" + this.phone + ", content=" + this.content + ", smsCenterNum="
				+ this.smsCenterNum + ", scendId=" + this.scendId+ "]";
	}
}
