// Stand-in for the cell-positioning SDK's native encoder. The native library is unavailable:
// lbsEnabled stays false and encode gives null.
package com.tencent.lbsapi.core;

public class QLBSJNI {
	public static boolean lbsEnabled = false;

	public void init() {
	}

	public byte[] encode(byte[] data, String authName, String authKey) {
		return null;
	}
}
