/*
 * Defines byte error codes for store download and install outcomes, and converts a raw code
 * reported at a given stage for a given store type into one of them. Any stage, type or code
 * without an explicit mapping falls back to ERROR_TRANSFER_ERROR, and every conversion is logged
 * as a warning.
 */
package com.tencent.tws.phoneside.store;

import qrom.component.log.QRomLog;

public class StoreError {
	private static final String TAG = "StoreError";
	
    /********************/
    /******* 错误码 ********/
    public static final byte SUC = 0;
    public static final byte ERROR_DOWNLOAD_FAILED = 1;
    public static final byte ERROR_BLUETOOTH_NOT_CONNECTED = 2;
    public static final byte ERROR_TRANSFER_ERROR = 3;
    public static final byte ERROR_APK_FILE_ILLEGAL = 4; // apk文件非法
    public static final byte ERROR_WATCH_NOT_ENOUGH_SPACE_FLASH_ROM = 5;
    public static final byte ERROR_APP_CERT_NOT_MATCHED = 6;
    public static final byte ERROR_FILE_PATH_ERROR = 7;
    public static final byte ERROR_BT_BREAK_WHEN_INSTALLING = 8;
    public static final byte ERROR_FAIL_WITH_WATCHFACE_VERSION_DOWNGRADE = 9; // 安装表盘失败，版本降级
    public static final byte ERROR_ROM_VERSION_LOW_THAN_WANT_INSTALL = 10; // 安装表盘，手表ROM版本低于最小需要的版本
    
    /**
     * stage 阶段映射为内部错误码
     * @param code public 定义的错误码 
     * @param type 商店类型
     * @param stage 阶段
     */
    public static int convertErrorCode(int stage, int type, int code) {
    	// Fallback for every unmapped case: a stage other than 2 or 3, a code not listed, or stage
    	// 3 with a store type other than 1. For example, stage 3, type 2, code 8 returns 3.
    	int result = ERROR_TRANSFER_ERROR;
    	switch (stage) {
    	// Stage 2 mapping applies to every store type; for example, code 11 becomes
    	// ERROR_WATCH_NOT_ENOUGH_SPACE_FLASH_ROM (5).
    	case 2:
    	{
			switch (code) {
			case 0:
			{
				result = SUC;
				break;
			}
			case 1:
			case 17:
			case 18:
			{
				result = ERROR_TRANSFER_ERROR;
				break;
			}
			case 11:
			{
				result = ERROR_WATCH_NOT_ENOUGH_SPACE_FLASH_ROM;
				break;
			}
			default:
				break;
			}
			break;
    	}
    	case 3:
    	{
    		// 只有商店类型 1（表盘）在此阶段做映射
    		if (type == 1) {
        		switch (code) {
    			case 0:
    			{
    				result = SUC;
    				break;
    			}
    			case 2:
    			case 4:
    			case 13:
    			{
    				result = ERROR_TRANSFER_ERROR;
    				break;
    			}
    			case 3:
    			case 5:
    			case 6:
    			case 7:
    			case 9:
    			{
    				result = ERROR_APK_FILE_ILLEGAL;
    				break;
    			}
    			case 8:
    			{
    				result = ERROR_FAIL_WITH_WATCHFACE_VERSION_DOWNGRADE;
    				break;
    			}
    			case 11:
    			{
    				result = ERROR_WATCH_NOT_ENOUGH_SPACE_FLASH_ROM;
    				break;
    			}
    			case 12:
    			{
    				result = ERROR_APP_CERT_NOT_MATCHED;
    				break;
    			}
    			default:
    				break;
    			}
        	}
    		break;
    	}
    	default:
    		break;
    	}
    	
    	// Logged at warning level even when the result is SUC.
    	QRomLog.w(TAG, "convertErrorCode stage = " + stage + ", storeType = " + type
    			+ ", errorCode = " + code + ", newErrorCode = " + result);
    	
    	return result;
    }
}
