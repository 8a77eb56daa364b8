// Stand-in for the native image pre-processing library of the QR scanner. The library is
// unavailable: every call does nothing and reports -1.
package com.tencent.imageboost;

public class ImgProcessScan {

	public static int TransBytes(int[] pixels, byte[] gray, int width, int height) {
		return -1;
	}

	public static int gray_rotate_sub(byte[] target, int[] dst, byte[] src, int width, int height, int angle,
			int subSample) {
		return -1;
	}

	public static int gray_rotate_crop_sub(byte[] target, int[] dst, byte[] src, int width, int height,
			int cropX, int cropY, int cropWidth, int cropHeight, int angle, int subSample) {
		return -1;
	}

	public static int Release() {
		return -1;
	}
}
