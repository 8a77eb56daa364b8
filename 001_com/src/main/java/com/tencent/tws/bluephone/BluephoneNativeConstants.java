/*
 * Gathers only string and integer constants: intent actions for incoming calls, answer, hang up
 * and dial failure, actions for call back, hang up, answer and mute, extra keys for the number,
 * call info and reason, two command types and a dial failure code.
 */
package com.tencent.tws.bluephone;

public class BluephoneNativeConstants {
	
	public static final String ACTION_FROM_DMA_INCOMMING_CALL = "com.tencent.tws.action.ACTION_FROM_DMA_INCOMMING_CALL";
	public static final String ACTION_FROM_DMA_PHONE_CALL_ANSWER = "com.tencent.tws.action.ACTION_FROM_DMA_PHONE_CALL_ANSWER";
	public static final String ACTION_FROM_DMA_PHONE_CALL_HANG_UP = "com.tencent.tws.action.ACTION_FROM_DMA_PHONE_CALL_HANG_UP";
	public static final String ACTION_FROM_DMA_DIALOUT_FAILD = "com.tencent.tws.action.ACTION_FROM_DMA_DIALOUT_FAILD";
	
	/**
	 * These two actions use a short dotted form, unlike the package-style names around them, so
	 * receivers must match these exact strings.
	 */
	public static final String ACTION_ON_CLICK_CALLBACK = "Action.Tws.PhoneCallBack";
	public static final String ACTION_ON_CLICK_HANGUP = "Action.Tws.PhoneCallHangUp";
	public static final String BLUE_PHONE_CALL_BACK_ACTION = "com.tencent.tws.bluetoothphone.ACTION_CALL_BACK";
	public static final String BLUE_PHONE_CALL_HANG_UP_ACTION = "com.tencent.tws.bluetoothphone.ACTION_CALL_HANGUP";
	public static final String BLUE_PHONE_CALL_ANSWER_ACTION = "com.tencent.tws.bluetoothphone.ACTION_CALL_ANSWER";
	public static final String BLUE_PHONE_CALL_MUTE_ACTION = "com.tencent.tws.bluetoothphone.ACTION_CALL_MUTE";
	
	public static final String EXTRA_PHONECALL_NUMBER = "com.tencent.tws.EXTRA_PHONECALL_NUMBER";
	public static final String EXTRA_PHONECALL_INFO = "com.tencent.tws.EXTRA_PHONECALL_INFO";
	public static final String EXTRA_PHONECALL_REASON = "com.tencent.tws.EXTRA_PHONECALL_REASON";
	public static final int CMD_TYPE_CALL_BACK=1;
	public static final int CMD_TYPE_CALL_CONTACTS=2;
	
	/**
	 * 2457 is separate from the command types 1 and 2 and from
	 * BluephoneCommand.MSGTYPE_DIALOUT_FAILD, which is 1002.
	 */
	public static final int BLUEPHONE_DIAL_FAILED=2457;

}
