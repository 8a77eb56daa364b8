/*
 * Writes a byte array with an explicit length and returns a boolean result.
 */
package com.tencent.tws.filetransfermanager.listener;

public interface PipeHelperWriter {
	boolean write(byte[] data, int length);
}
