// Working replacement of the codec library's Codec: encodeTAF enciphers a buffer with a key (AES through javax.crypto).
package com.tencent.codec;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class Codec {

	/**
	 * AES/ECB/PKCS5Padding with the first 16 bytes of the key (zero-padded when shorter). Returns
	 * null when the cipher fails.
	 */
	public byte[] encodeTAF(byte[] data, byte[] key) {
		try {
			Cipher cipher = Cipher.getInstance("AES/ECB/PKCS5Padding");
			cipher.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(Arrays.copyOf(key, 16), "AES"));
			return cipher.doFinal(data);
		} catch (Exception e) {
			return null;
		}
	}
}
