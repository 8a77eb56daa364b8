// Stand-in for the native in-car music link library. The library is unavailable: Start reports
// failure (-1) and every command goes nowhere.
package com.tencent.qplayauto.device;

import android.os.Handler;

public class QPlayAutoJNI {

	public static int Start(int type, int connectType, String name, String device) {
		return -1;
	}

	public static void Stop() {
	}

	public static void SetHandler(Handler handler) {
	}

	public static void SendDisconnect() {
	}

	public static void SendDeviceInfos(String name, String device, String os, String version, int bufferSize) {
	}

	public static void GetMobileDeviceInfos() {
	}

	public static void SendRegisterPlayState(int state) {
	}

	public static void GetSongList(String parentId, int count) {
	}

	public static void GetSongPicture(String songId) {
	}

	public static void SendPlayNext() {
	}

	public static void SendPlayPre() {
	}

	public static void SendPlayPause() {
	}

	public static void SendPlayPlay() {
	}

	public static void SendPlayStop() {
	}

	public static void SendInfo(int type, String tag, String info) {
	}
}
