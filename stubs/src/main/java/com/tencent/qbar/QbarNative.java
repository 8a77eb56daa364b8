// Stand-in for the native QR decoder. The library is unavailable: it does not initialise (0),
// decodes nothing (-1) and has no result.
package com.tencent.qbar;

public class QbarNative {

	public static int Init(int mode, int a, int b, String charset1, String charset2) {
		return 0;
	}

	public static int SetReaders(int[] readers, int count) {
		return 0;
	}

	public static int ScanImage(byte[] image, int width, int height, int mode) {
		return -1;
	}

	public static int GetOneResult(StringBuilder type, StringBuilder data) {
		return -1;
	}

	public static int Release() {
		return -1;
	}
}
