/*
 * Closes a stream and turns an IOException into a false return instead of throwing it.
 */
package com.tencent.tws.util;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

public class StreamUtil {
	/**
	 * A null stream is not checked, so it raises NullPointerException rather than returning false.
	 */
	public static boolean closeInputStream(InputStream oIn) {
		boolean bClosed = false;
		try {
			oIn.close();
			bClosed = true;
		} catch (IOException oEx) {
			return bClosed;
		}
		return bClosed;
	}

	public static boolean closeOutputStream(OutputStream oOut) {
		boolean bClosed = false;
		try {
			oOut.close();
			bClosed = true;
		} catch (IOException oEx) {
			return bClosed;
		}
		return bClosed;
	}

}
