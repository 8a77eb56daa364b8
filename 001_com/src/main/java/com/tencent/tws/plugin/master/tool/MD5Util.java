package com.tencent.tws.plugin.master.tool;

import com.tencent.tws.provider.CommonUtils;

/**
 * MD5 of a plugin's signing certificate, as PluginVerify compares it.
 */
public class MD5Util {

	/**
	 * 32 lower-case hex characters.
	 */
	public static String getMD5String(byte[] data) {
		return CommonUtils.md5HexLower(data);
	}
}
