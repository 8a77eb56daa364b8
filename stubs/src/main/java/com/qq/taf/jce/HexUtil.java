// Stand-in for the outside JCE runtime: hex text of bytes (own code, written from the callers).
package com.qq.taf.jce;

public class HexUtil {

	private static final char[] DIGITS = "0123456789ABCDEF".toCharArray();

	public static String bytes2HexStr(byte[] bytes) {
		if (bytes == null) {
			return null;
		}
		char[] out = new char[bytes.length * 2];
		for (int i = 0; i < bytes.length; i++) {
			out[i * 2] = DIGITS[(bytes[i] >> 4) & 0xF];
			out[i * 2 + 1] = DIGITS[bytes[i] & 0xF];
		}
		return new String(out);
	}
}
