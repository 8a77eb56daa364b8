// Working replacement of the codec library's DES helper: DES/ECB/PKCS5Padding through javax.crypto.
package com.tencent.codec.des;

import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class DES {

	/**
	 * mode 1 encrypts and any other mode decrypts, with the first 8 bytes of key (zero-padded when
	 * shorter). A failure, such as bad padding on decrypt, gives an empty array.
	 */
	public static byte[] DesEncrypt(byte[] key, byte[] data, int mode) {
		try {
			Cipher cipher = Cipher.getInstance("DES/ECB/PKCS5Padding");
			cipher.init(mode == 1 ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
					new SecretKeySpec(Arrays.copyOf(key, 8), "DES"));
			return cipher.doFinal(data);
		} catch (Exception e) {
			return new byte[0];
		}
	}
}
