/*
 * Two volatile statics read without locks: isWatchDebugOn returns the flag, and saveAudio writes
 * the stored voice bytes through FileUtils.getFile.
 */
package com.tencent.tws.yiya.phone.debug;

import android.os.Environment;

import com.tencent.tws.util.FileUtils;

import qrom.component.log.QRomLog;

/**
 * The assistant's debug state on the phone: whether the watch has confirmed its test state, and
 * the last voice that the watch sent on request. The host-side wear service that received both
 * ("debug_watch" and "debug_audio" packets, as DebugConsole) is left out of the build, so here they
 * keep their start values.
 */
public final class DebugTools {

	private static final String TAG = "YiyaConsole";

	/**
	 * Nothing here sets it, so it stays false.
	 */
	private static volatile boolean sWatchDebug = false;
	private static volatile byte[] sLatestAudio = null;

	public static boolean isWatchDebugOn() {
		return sWatchDebug;
	}

	/**
	 * Writes the last voice from the watch to a file of that name at the top of external storage;
	 * with none received, only logs.
	 */
	public static void saveAudio(String name) {
		// Copied into a local so the null check and the write see the same array.
		byte[] audio = sLatestAudio;
		if (audio == null) {
			QRomLog.w(TAG, "no audio from the watch to save as " + name);
			return;
		}
		// File(dir, name) in getFile supplies the separator. The returned File, null on failure,
		// is ignored.
		FileUtils.getFile(audio, Environment.getExternalStorageDirectory().getPath(), name);
	}
}
