/*
 * Remembers one ringer mode in a static field so it can be put back later. saveRingerMode records
 * the current mode. restoreRingerMode applies it once and then resets the marker, so a second
 * restore does nothing.
 */
package com.tencent.tws.phoneside.bluetooth;

import android.content.Context;
import android.media.AudioManager;

/**
 * Help save and restore ringer mode
 */
public final class RingerModeHelper {
	/**
	 * -1 means nothing is saved. A later save overwrites an earlier one that was never restored.
	 */
	private static int savedRingerMode = -1;

	public static void saveRingerMode(Context c) {
		if (null == c) {
			return;
		}
		AudioManager audioService = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
		if (null != audioService) {
			savedRingerMode = audioService.getRingerMode();
		}
	}

	public static void restoreRingerMode(Context c) {
		if (-1 == savedRingerMode) {
			return;
		}
		
		if (null == c) {
			return;
		}
		AudioManager audioService = (AudioManager) c.getSystemService(Context.AUDIO_SERVICE);
		if (null != audioService) {
			audioService.setRingerMode(savedRingerMode);
			savedRingerMode = -1;
		}
	}

}
