// Stand-in for the app-store agent SDK's file helpers: delete a file, read an APK's package name.
package com.tencent.tmassistantagentsdk.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.text.TextUtils;

import java.io.File;

public class FileUtils {

	public static void deleteFileSafe(Context context, String path) {
		try {
			if (!TextUtils.isEmpty(path)) {
				new File(path).delete();
			}
		} catch (Exception e) {
			// kept: the file may be gone or locked
		}
	}

	/** The package name of the APK at path, or null when it is no readable APK. */
	public static String parseApkPackage(String path, Context context) {
		try {
			PackageInfo info = context.getPackageManager().getPackageArchiveInfo(path, 0);
			return info == null ? null : info.packageName;
		} catch (Exception e) {
			return null;
		}
	}
}
