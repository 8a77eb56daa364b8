/*
 * Decides whether a plugin may be used by running two checks in order. First, its declared
 * framework version must be no newer than the supported one. Second, the first signing certificate
 * of its apk must hash to one of two accepted digests. Any failure, or a null model, yields false.
 */
package com.tencent.tws.plugin.master.manager.verify;

import android.content.pm.Signature;

import com.tencent.tws.plugin.master.model.PluginModel;
import com.tencent.tws.plugin.master.tool.ApkMD5Util;
import com.tencent.tws.plugin.master.tool.MD5Util;

import qrom.component.log.QRomLog;

public class PluginVerify {

	private static final String TAG = "Plugin_Master." + PluginVerify.class.getSimpleName();

	private static final String PUBLISH_SIGNATURE_MD5 = "e63d0e11ef7837c5a1beb948742b0cb6";
	private static final String BEBUG_SIGNATURE_MD5 = "54be22c232e03c9ebe886667e6857c71";

	/**
	 * The supported version is fixed at 2. A target of 2, 1, 0 or a negative value passes, while 3
	 * fails.
	 */
	private static boolean checkPluginFrameworkVersion(int tagetVersion) {
		int currentVersion = 2;
		QRomLog.d(TAG + ".checkPluginFrameworkVersion()", "tagetVersion:" + tagetVersion + "|currentVersion:" + currentVersion);
		if (tagetVersion > currentVersion) {
			QRomLog.d(TAG + ".checkPluginFrameworkVersion()", "plugin framework version is lager than dm farmework version");
			return false;
		} else {
			return true;
		}
	}

	private static boolean checkSignature(String pluginApkPath) {
		long startTime = System.currentTimeMillis();
		// Only the first certificate is hashed. The digest must equal a constant exactly,
		// including letter case. An apk without certificates is refused.
		Signature[] signs = ApkMD5Util.collectCertificates(pluginApkPath);
		if (signs == null || signs.length == 0) {
			QRomLog.e(TAG + ".checkSignature()", "no certificates in " + pluginApkPath);
			return false;
		}
		Signature sign = signs[0];
		byte[] signBytes = sign.toByteArray();
		String moduleMD5 = MD5Util.getMD5String(signBytes);
		QRomLog.d(TAG + ".checkSignature()", "moduleMD5:" + moduleMD5);
		QRomLog.d(TAG + ".checkSignature()", "timeCost:" + (System.currentTimeMillis() - startTime));
		if (moduleMD5.equals(BEBUG_SIGNATURE_MD5) || moduleMD5.equals(PUBLISH_SIGNATURE_MD5)) {
			return true;
		}
		return false;
	}

	/**
	 * A null model skips both checks and returns false. The signature check, which reads
	 * certificates from the apk file, runs only after the version check has passed.
	 */
	public static boolean verify(PluginModel pm) {

		int pluginFrameworkVersionTarget = -1;
		boolean verifyResult = false;
		if (pm != null) {
			pluginFrameworkVersionTarget = pm.getPluginFrameworkVersion();
			verifyResult = checkPluginFrameworkVersion(pluginFrameworkVersionTarget);
		}
		if (verifyResult) {
			String pluginApkPath = pm.getPluginApkPath();
			verifyResult = checkSignature(pluginApkPath);
		}
		return verifyResult;
	}
}
