/*
 * Reads an APK file's package name, version code and an MD5 fingerprint of its first signing
 * certificate. getApkInfo first tries the public archive lookup in getPackageInfo. Only when that
 * yields nothing does it call the hidden framework PackageParser by reflection, choosing
 * constructor and method signatures by SDK level. Certificates are always gathered reflectively: a
 * new PackageParser.Package is built for the package name and its mSignatures field is read after
 * collectCertificates. md5Hex turns the first signature's bytes into lowercase hex.
 */
package com.tencent.tws.packagemanager.apk;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import qrom.component.log.QRomLog;

public final class ApkInfoParser {

	private static final String TAG = "PackageParserUtils";

	/**
	 * True only on API 18 and 19, where PackageParser is constructed with the archive path and
	 * parsePackageLite takes a String path.
	 */
	private static final boolean isSdk18Or19 = (Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 18) ? true : false;
	
	/**
	 * From API 21 on, PackageParser is built with its no-argument constructor and its methods take
	 * a File instead of a String.
	 */
	private static final boolean isSdk21OrLater = Build.VERSION.SDK_INT >= 21 ? true : false;
	
	/**
	 * Result holder whose fields are package-private and written only by getApkInfo, so callers
	 * can read the values but not change them.
	 */
	public static final class ApkLiteInfo {
		
		String packageName;
		
		int versionCode;
		
		String certification;
		
		public final String getPackageName() {
			return this.packageName;
		}
		
		public final int getVersionCode() {
			return this.versionCode;
		}
		
		public final String getCertification() {
			return this.certification;
		}

		@Override
		public final String toString() {
			return "packageName = " + packageName + " ,versionCode = " + versionCode + " ,certification = " + certification;
		}		
	}
	
	/**
	 * Reads the package name, version code and the MD5 of the signing certificate of an APK file.
	 * Returns null if the package cannot be parsed.
	 * @param context context used for the package manager, may be null
	 * @param apkFilePath path of the APK file
	 */
	public static final ApkLiteInfo getApkInfo(final Context context, final String apkFilePath) {
		
		// A null or empty path fails fast with an exception instead of returning null.
		if (TextUtils.isEmpty(apkFilePath)) {
			throw new NullPointerException("getPackageInfoLite() apkFilePath is NULL");
		}
		
		/**
		 * 1 - Normal implementation: {@link PackageManager#getPackageArchiveInfo(String, int)}
		 */
		PackageInfo mPackageInfo = null;		
		// Without a context the archive lookup is skipped, so the reflective parse below supplies
		// the name and version.
		if (context != null) {
			mPackageInfo = getPackageInfo(context, apkFilePath);
		}

		QRomLog.v(TAG, "SDK_INT = " + Build.VERSION.SDK_INT 
				+ ", apkFilePath = " + apkFilePath 
				+ ", fileSize = " + Formatter.formatFileSize(context, FileUtils.getFileSize(apkFilePath))
				+ ", mPackageInfo = " + mPackageInfo);

		/**
		 * 2 - Reflection implementation
		 */
		ApkLiteInfo apkLiteLiteInfo = new ApkLiteInfo();
		
		long systemCurrentTimeMillis = 0L;
		final Class<?> packageParserClass = CommonUtils.loadClassByName("android.content.pm.PackageParser");
		
		Object mPackageParserInstance = null;
		if (isSdk18Or19) {
			// The parser instance is created once here and reused for both parsePackageLite and
			// collectCertificates. On SDK levels outside 18, 19 and 21+ it stays null.
			mPackageParserInstance = CommonUtils.newInstanceOf(CommonUtils.getConstructorOf(packageParserClass, new Class<?>[]{String.class}), new Object[]{apkFilePath});
		} else if (isSdk21OrLater) {
			mPackageParserInstance = CommonUtils.newInstanceOf(CommonUtils.getConstructorOf(packageParserClass, new Class<?>[]{}), new Object[]{});
		}
		
		if (mPackageInfo == null) {
			// Start time, used only to log how long the reflective parse took.
			systemCurrentTimeMillis = System.currentTimeMillis();			
			
			Object mPackageParserInvokedInstance = null;
			final Class<?> mPackageParserClass = CommonUtils.loadClassByName("android.content.pm.PackageParser");
			if (isSdk18Or19) {
				Method mDeclaredMethod = CommonUtils.getDeclaredMethodOf(mPackageParserClass, "parsePackageLite", String.class, int.class);
				mPackageParserInvokedInstance = CommonUtils.invokeMethod(mDeclaredMethod, mPackageParserInstance, apkFilePath, PackageManager.GET_SIGNATURES);
			} else if (isSdk21OrLater) {
				Method parsePackageLiteMethod = CommonUtils.getDeclaredMethodOf(mPackageParserClass, "parsePackageLite", File.class, int.class);
				mPackageParserInvokedInstance = CommonUtils.invokeMethod(parsePackageLiteMethod, mPackageParserInstance, new File(apkFilePath), PackageManager.GET_SIGNATURES);
			}
			
			QRomLog.v(TAG, "mPackageParserInvokedInstance = " + mPackageParserInvokedInstance);
			
			// No lite package means the APK could not be parsed, so null is returned as
			// documented.
			if (mPackageParserInvokedInstance == null) {
				return null;
			}

			apkLiteLiteInfo.packageName = (String) CommonUtils.getFieldValue2(mPackageParserInvokedInstance, "packageName");
			apkLiteLiteInfo.versionCode = (Integer) CommonUtils.getFieldValue2(mPackageParserInvokedInstance, "versionCode");
			QRomLog.w(TAG, "REFLECTION :  packageName = " + apkLiteLiteInfo.packageName 
					+ ", versionCode = " + apkLiteLiteInfo.versionCode 
					+ ", time = " + (System.currentTimeMillis() - systemCurrentTimeMillis));
		} else {
			// When the archive lookup succeeded, its name and version are used and
			// parsePackageLite is never invoked.
			apkLiteLiteInfo.packageName = mPackageInfo.packageName;
			apkLiteLiteInfo.versionCode = mPackageInfo.versionCode;
		}


		final String packageName = apkLiteLiteInfo.packageName;
		final Class<?> mPackageParserClass = CommonUtils.loadClassByName("android.content.pm.PackageParser");		
		final Class<?> mPackageParserPackageClass = CommonUtils.loadClassByName("android.content.pm.PackageParser$Package");
		
		systemCurrentTimeMillis = System.currentTimeMillis();
		
		String certification = "";
		
		// The Package is constructed from the package name found above. collectCertificates fills
		// its mSignatures field in place, which is then read back by reflection.
		final Constructor<?> mPackageParserPackageConstructor = CommonUtils.getConstructorOf(mPackageParserPackageClass, new Class<?>[]{String.class});
		final Object mNewPackageInstance = CommonUtils.newInstanceOf(mPackageParserPackageConstructor, new Object[]{packageName});
		
		Signature[] mSignatures = null;
		if (isSdk18Or19) {
			Method mCollectCertificatesMethod = CommonUtils.getDeclaredMethodOf(mPackageParserClass, "collectCertificates", mPackageParserPackageClass, int.class);
			
			Object mmPackageInvokedInstance = CommonUtils.invokeMethod(mCollectCertificatesMethod, mPackageParserInstance, mNewPackageInstance, PackageManager.GET_SIGNATURES);
			
			QRomLog.v(TAG, "mmPackageInvokedInstance = " + mmPackageInvokedInstance);
			
			// Skip the signatures only when collectCertificates reported failure
			if (!(mmPackageInvokedInstance instanceof Boolean) || (Boolean) mmPackageInvokedInstance) {
				mSignatures = (Signature[]) CommonUtils.getFieldValue2(mNewPackageInstance, "mSignatures");
			}
		} else if (isSdk21OrLater) {
			Method mCollectCertificatesMethod = CommonUtils.getDeclaredMethodOf(mPackageParserClass, "collectCertificates", mPackageParserPackageClass, File.class, int.class);

			Object mmPackageInvokedInstance = CommonUtils.invokeMethod(mCollectCertificatesMethod, mPackageParserInstance, mNewPackageInstance, new File(apkFilePath), PackageManager.GET_SIGNATURES);
			QRomLog.v(TAG, "mmPackageInvokedInstance = " + mmPackageInvokedInstance);
			
			// On 21+ the invoke result is only logged, and mSignatures is read whether or not
			// collection succeeded.
			mSignatures = (Signature[]) CommonUtils.getFieldValue2(mNewPackageInstance, "mSignatures");
		} else {
			// On other SDK levels no certificate collection runs, so the field is read straight
			// from the freshly built Package.
			mSignatures = (Signature[]) CommonUtils.getFieldValue2(mNewPackageInstance, "mSignatures");
		}
		
		if (mSignatures != null && mSignatures.length > 0) {
			// Only the first signature is hashed. For an APK with several signers, the fingerprint
			// reflects just the first one.
			certification = md5Hex(mSignatures[0].toByteArray());
			QRomLog.d(TAG, "certification = " + certification 
					+ ", time = " + (System.currentTimeMillis() - systemCurrentTimeMillis));
		} else {
			// A fixed placeholder is used when no signature was found, so certification is never
			// left as the empty string set above.
			certification = "Alex&Robin";
		}
		
		apkLiteLiteInfo.certification = certification;
		
		return apkLiteLiteInfo;
	}	

	/**
	 * Normal implementation
	 */
	@SuppressWarnings("deprecation")
	private static final PackageInfo getPackageInfo(final Context context, final String apkFilePath) {
		if (context == null) {
			return null;
		}

		long systemCurrentTimeMillis = System.currentTimeMillis();
		
		// Only GET_ACTIVITIES is requested, so this PackageInfo carries no signatures. The
		// certificate therefore always comes from the reflective step in getApkInfo.
		final PackageInfo mPackageInfo = context.getPackageManager().getPackageArchiveInfo(apkFilePath, PackageManager.GET_ACTIVITIES);
		if (mPackageInfo != null) {
			QRomLog.i(TAG, "NORMAL :  packageName = " + mPackageInfo.packageName 
					+ ", versionCode = " + mPackageInfo.versionCode 
					+ ", time = " + (System.currentTimeMillis() - systemCurrentTimeMillis));
		}
		
		return mPackageInfo;
	}	

	private static final char[] HEX_DIGITS =
			new char[]{'0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'};

	/**
	 * Returns the lowercase hex MD5 of the given bytes, or null if MD5 is unavailable.
	 */
	private static String md5Hex(byte[] bytes) {
		try {
			MessageDigest messageDigest = MessageDigest.getInstance("MD5");
			messageDigest.update(bytes);
			byte[] digest = messageDigest.digest();
			// Two hex characters per byte: a 16-byte MD5 digest gives a 32-character string, so
			// the builder never grows.
			StringBuilder stringBuilder = new StringBuilder(digest.length << 1);
			for (int i = 0; i < digest.length; i++) {
				// High nibble first, then low. For example, byte 0xA3 gives (0xA3 & 0xF0) >>> 4 =
				// 10, which is 'a', then 0x03, which is '3', producing "a3". The mask also stops
				// sign extension of negative bytes.
				stringBuilder.append(HEX_DIGITS[(digest[i] & 0xF0) >>> 4]);
				stringBuilder.append(HEX_DIGITS[digest[i] & 0x0F]);
			}
			return stringBuilder.toString();
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		// Reached only when the MD5 algorithm is unavailable. The null then becomes the
		// certification value of a parsed package.
		return null;
	}
	
}
