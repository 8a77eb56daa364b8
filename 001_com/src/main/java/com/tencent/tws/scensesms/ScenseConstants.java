/*
 * Holds scene-number prefix strings; the security-code prefixes are built by appending a suffix to
 * the bank or travel prefix.
 */
package com.tencent.tws.scensesms;

/**
 * 
 * 智能短信Scense前缀常量
 *
 */
public class ScenseConstants {
	
	/**
	 * 智能短信Scense默认前缀   
	 */
	public static final String SCENSE_PREFIX_DEFAULT = "000"; 
	
	/**
	 * 智能短信Scense银行前缀
	 */
	public static final String SCENSE_PREFIX_BANK = "01";
	/**
	 * "01" + "025" gives "01025", which SCENSE_PREFIX_SECURITY_CODE reuses.
	 */
	public static final String SCENSE_PREFIX_BANK_SECURITY_CODE = SCENSE_PREFIX_BANK + "025";
	
    /**
     * 智能短信Scense旅游前缀
     */
    public static final String SCENSE_PREFIX_TRAVEL = "05";
    public static final String SCENSE_PREFIX_TRAVEL_SECURITY_CODE = SCENSE_PREFIX_TRAVEL + "035";
    public static final String SCENSE_PREFIX_HOTEL = "05015004";
    /**
     * Same value as SCENSE_PREFIX_TRAVEL_SECURITY_CODE: "05" + "035" = "05035".
     */
    public static final String SCENSE_PREFIX_HOTEL_SECURITY_CODE = SCENSE_PREFIX_TRAVEL + "035";
	
	
	public static final String SCENSE_PREFIX_SECURITY_CODE = SCENSE_PREFIX_BANK_SECURITY_CODE; //验证码(即银行的验证码)
	
}
