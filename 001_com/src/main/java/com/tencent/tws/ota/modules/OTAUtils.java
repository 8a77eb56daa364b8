/*
 * Computes a file's MD5 digest as a lowercase hex string, and defines a broadcast action name.
 * getMd5ByFile streams the file through MessageDigest in 20480-byte chunks and passes the final
 * digest to toHexString. It returns null if anything fails.
 */
package com.tencent.tws.ota.modules;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class OTAUtils {
	public static final String ACTION_OTA_NEW_WATCH_VERSION = "com.tencent.twa.action.NEW_WATCH_VERSION";
	
	// 用来将字节转换成 16 进制表示的字符
	static final char HEXCHAR[] = { '0', '1', '2', '3', '4', '5', '6', '7',
			'8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };
	/***
	 * 把MD5的Byte类型转为可读的16进制格式的字符串
	 * 
	 * @param byt
	 *            byte类型的MD5值;
	 * @return 16 进制表示的字符串
	 */
	private static String toHexString(byte[] byt) {
		// Each byte becomes two characters. For 0x3C, (0x3C & 0xf0) >>> 4 = 3 gives '3' and 0x3C &
		// 0x0f = 12 gives 'c', so the result is "3c". Masking before the shift keeps a negative
		// byte's sign bits out of the index: -1 gives 15 and 15, so the result is "ff".
		StringBuilder hexSb = new StringBuilder(byt.length * 2);
		for (int i = 0; i < byt.length; i++) {
			hexSb.append(HEXCHAR[(byt[i] & 0xf0) >>> 4]);
			hexSb.append(HEXCHAR[byt[i] & 0x0f]);
		}
		return hexSb.toString();
	}

	public static String getMd5ByFile(File file) {
		String value = null;
		FileInputStream in = null;
		byte[] buffer = new byte[20480];
		int len;
		try {
			in = new FileInputStream(file);
			// 采用指定的算法生成安全散列的MessageDigest对象。
			MessageDigest digester = MessageDigest.getInstance("MD5");
			// read returns -1 at end of file; only len bytes are passed on, because the last chunk
			// is usually shorter than the buffer.
			while ((len = in.read(buffer)) != -1) {
				digester.update(buffer, 0, len);
			}
			byte bytes[] = digester.digest();
			value = toHexString(bytes);
		} catch (Exception e) {
			e.printStackTrace();
		}finally {
			// in is still null if the FileInputStream constructor threw, and a failure while
			// closing is ignored, so it cannot replace the computed value.
			if (in != null) {
				try {
					in.close();
				} catch (Exception e) {
				}
			}
		}
		return value;
	}
}
