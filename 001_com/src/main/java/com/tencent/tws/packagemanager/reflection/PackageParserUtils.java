/*
 * Reads the package name, version code and a signing-certificate digest from an APK file on disk.
 * When a Context is given, getPackageInfoLite first asks PackageManager.getPackageArchiveInfo.
 * Otherwise it falls back to calling the hidden android.content.pm.PackageParser through
 * ReflectionUtils. The certificate is always taken by reflection: a PackageParser$Package is
 * created for the package name, collectCertificates fills its mSignatures field, and the first
 * signature is hashed with MD5 into lowercase hex. The reflection calls have one parameter list
 * for API 18–19 and another for API 21 and above; on other levels the parser instance and the
 * parse result stay null.
 */
package com.tencent.tws.packagemanager.reflection;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;
import android.os.Build;
import android.text.TextUtils;
import android.text.format.Formatter;

import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Method;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

import qrom.component.log.QRomLog;

public class PackageParserUtils {

	private final static String TAG = "PackageParserUtils";

	// 4.3, 4.4
	private final static boolean JELLY_BEAN_MR2_OR_KITKAT = Build.VERSION.SDK_INT == 19 || Build.VERSION.SDK_INT == 18;
	private final static boolean LOLLIPOP_OR_BIGGER = Build.VERSION.SDK_INT >= 21;	// >= Build.VERSION_CODES.LOLLIPOP

	
	private final static String METHOD_PARSEPACKAGELITE = "parsePackageLite";

	private final static String CLASSNAME_PACKAGE_PARSER = "android.content.pm.PackageParser";
	
	private final static String FIELD_PACKAGENAME = "packageName";
	private final static String FIELD_VERSIONCODE = "versionCode";
	
	private final static String CLASSNAME_PACKAGEPARSER_PACKAGE = "android.content.pm.PackageParser$Package";
	private final static String FIELD_MSIGNATURES = "mSignatures";
	/**
	 * Returned as the certification when no signature could be collected.
	 */
	public final static String DEFAULT_CERTIFICATION = "Anna&Lukas";
	
	private static final String METHOD_COLLECTCERTIFICATES = "collectCertificates";
	
	/**
	 * Lowercase digits for toHexString; the entry at index n is the hex digit for the value n.
	 */
	private final static char HEXCHAR[]={'0','1','2','3','4','5','6','7','8','9','a','b','c','d','e','f'};

	public static PackageInfoLite getPackageInfoLite(Context context,
			String apkFilePath) {
		// TextUtils.isEmpty covers both null and empty paths, and both are reported as
		// NullPointerException.
		if (TextUtils.isEmpty(apkFilePath)) {
			throw new NullPointerException("getPackageInfoLite() apkFilePath is NULL");
		}
		
		PackageInfo mPackageInfo = null;
		if(context != null)
			mPackageInfo = normalGetPackageInfo(context, apkFilePath);	
		
		QRomLog.v(TAG, "SDK_INT = " + Build.VERSION.SDK_INT + ", apkFilePath = " + apkFilePath + ", fileSize = " + Formatter.formatFileSize(context, FileUtils.getFileSize(apkFilePath)) + ", mPackageInfo = " + mPackageInfo);
		
		// certification is filled in below on both the PackageManager path and the reflection
		// path.
		PackageInfoLite result = new PackageInfoLite();
		
		// Created even when PackageManager succeeded, because getCertification below still needs
		// the parser instance.
		Object mPackageParserInstance = getPackageParserInstance(apkFilePath);
		
		// reflection access
		if(mPackageInfo == null){
			long time = System.currentTimeMillis();
			Object mPackageParserInvokedInstance = invokeParsePackageLite(
					mPackageParserInstance, apkFilePath);
			QRomLog.v(TAG, "mPackageParserInvokedInstance = "
					+ mPackageParserInvokedInstance);
			// A null parse result ends the whole call with null, and this includes API levels
			// outside both reflection branches.
			if (mPackageParserInvokedInstance == null)
				return null;
			
			// get some base info
			result.packageName = getPackageName(mPackageParserInvokedInstance);
			result.versionCode = getVersionCode(mPackageParserInvokedInstance);
			QRomLog.w(TAG, "REFLECTION :  packageName = " + result.packageName
					+ ", versionCode = " + result.versionCode
					+ ", time = " + (System.currentTimeMillis() - time));
		}else{
			// Values from getPackageArchiveInfo are used directly, and the reflection parse is
			// skipped.
			result.packageName = mPackageInfo.packageName;
			result.versionCode = mPackageInfo.versionCode;
		}
		
		// get certification
		result.certification = getCertification(mPackageParserInstance, result.packageName, apkFilePath);
		
		return result;
	}

	/**
	 * get base packageInfo by normal way
	 */
	private static PackageInfo normalGetPackageInfo(Context context, String apkPath) {
		PackageInfo pkgInfo = null;
		if(context != null){
			long time = System.currentTimeMillis();
			
			// Only GET_ACTIVITIES is requested, so this PackageInfo carries no signatures; the
			// certificate comes from getCertification instead.
			pkgInfo = context.getPackageManager().getPackageArchiveInfo(
					apkPath, PackageManager.GET_ACTIVITIES);
			// getPackageArchiveInfo returns null when it cannot parse the archive, and the caller
			// then takes the reflection path.
			if (pkgInfo != null) {
				QRomLog.i(TAG, "NORMAL :  packageName = " + pkgInfo.packageName
						+ ", versionCode = " + pkgInfo.versionCode + ", time = "
						+ (System.currentTimeMillis() - time));
			}
		}
		return pkgInfo;
	}

	/**
	 * get PackageParser instance by reflection, in one of two ways depending on the SDK level
	 */
	private static Object getPackageParserInstance(String apkFilePath) {
		Object mPackageParserInstance = null;
		Class<?> mPackageParserClass = ReflectionUtils.getClass(CLASSNAME_PACKAGE_PARSER);
		// API 18–19 use the constructor that takes the APK path. API 21 and above use the
		// no-argument constructor and receive the path later as a File.
		if(JELLY_BEAN_MR2_OR_KITKAT){
			final Constructor<?> mPackageParserConstructor = ReflectionUtils.buildConstructor(mPackageParserClass, String.class);
			mPackageParserInstance = ReflectionUtils.newInstance(mPackageParserConstructor, apkFilePath);
		}else if(LOLLIPOP_OR_BIGGER){
			final Constructor<?> mPackageParserConstructor = ReflectionUtils.buildConstructor(mPackageParserClass);
			mPackageParserInstance = ReflectionUtils.newInstance(mPackageParserConstructor);
		}
		return mPackageParserInstance;
	}

	/**
	 * use PackageParser to get apk file's PackageLite info
	 */
	private static Object invokeParsePackageLite(
			Object mPackageParserInstance, String apkFilePath) {
		Object mPackageParserInvokedInstance = null;
		Class<?> mPackageParserClass = ReflectionUtils.getClass(CLASSNAME_PACKAGE_PARSER);
		// Both variants pass GET_SIGNATURES as the flags argument; the first takes the path as a
		// String, and the second wraps it in a File.
		if(JELLY_BEAN_MR2_OR_KITKAT){
			final Method mParsePackageLiteMethod = ReflectionUtils.declaredMethod(mPackageParserClass, METHOD_PARSEPACKAGELITE, String.class, Integer.TYPE);
			mPackageParserInvokedInstance = ReflectionUtils.invoke(mParsePackageLiteMethod, mPackageParserInstance, apkFilePath, PackageManager.GET_SIGNATURES);
		}else if(LOLLIPOP_OR_BIGGER){
			final Method mParsePackageLiteMethod = ReflectionUtils.declaredMethod(mPackageParserClass, METHOD_PARSEPACKAGELITE, File.class, Integer.TYPE);
			mPackageParserInvokedInstance = ReflectionUtils.invoke(mParsePackageLiteMethod, mPackageParserInstance, new File(apkFilePath), PackageManager.GET_SIGNATURES);
		}
		return mPackageParserInvokedInstance;
	}

	/**
	 * get packageName in mPackageParserInvokedInstance object
	 */
	private static String getPackageName(Object mPackageParserInvokedInstance) {
		return ReflectionUtils.getFieldValue(mPackageParserInvokedInstance, FIELD_PACKAGENAME);
	}

	/**
	 * get versionCode in mPackageParserInvokedInstance object
	 */
	private static int getVersionCode(Object mPackageParserInvokedInstance) {
		// The reflected field arrives as an Integer and is unboxed on return.
		Integer versionCodeInteger = ReflectionUtils.getFieldValue(mPackageParserInvokedInstance, FIELD_VERSIONCODE);
		return versionCodeInteger;
	}

	private static String getCertification(Object mPackageParserInstance, String packageName, String apkFilePath) {
		long time = System.currentTimeMillis();
		
		Signature[] info = getSignature(mPackageParserInstance, packageName, apkFilePath);
		String certification = null;
		// Only the first signature is hashed. A null or empty array, including a failed collection
		// on API 18–19, gives DEFAULT_CERTIFICATION.
		if(info != null && info.length > 0){
			certification = getMD5(info[0].toByteArray());
			QRomLog.d(TAG, "certification = " + certification + ", time = " + (System.currentTimeMillis() - time));
		}else{
			certification = DEFAULT_CERTIFICATION;
		}
		
		return certification;
	}

	private static Signature[] getSignature(Object mPackageParserInstance, String packageName, String apkFilePath) {
		
		Class<?> mPackageParserClass = ReflectionUtils.getClass(CLASSNAME_PACKAGE_PARSER);
		Class<?> mPackageClass = ReflectionUtils.getClass(CLASSNAME_PACKAGEPARSER_PACKAGE);
		// A fresh Package named after the APK's package is the object that collectCertificates
		// fills; its mSignatures field is read at the end.
		Constructor<?> mPackageConstructor = ReflectionUtils.buildConstructor(mPackageClass, String.class);
		Object mPackageInstance = ReflectionUtils.newInstance(mPackageConstructor, packageName);
		
		if(JELLY_BEAN_MR2_OR_KITKAT){
			Method mCollectCertificatesMethod = ReflectionUtils.declaredMethod(mPackageParserClass, METHOD_COLLECTCERTIFICATES, mPackageClass, Integer.TYPE);
			Object mmPackageInvokedInstance = ReflectionUtils.invoke(mCollectCertificatesMethod, mPackageParserInstance, mPackageInstance, PackageManager.GET_SIGNATURES);
			QRomLog.v(TAG, "mmPackageInvokedInstance = " + mmPackageInvokedInstance);
			// On API 18–19 collectCertificates reports success as a Boolean, and false returns
			// null. A result that is not a Boolean falls through to reading mSignatures.
			if(mmPackageInvokedInstance instanceof Boolean){
				boolean collectSuc = (Boolean) mmPackageInvokedInstance;
				if(!collectSuc)
					return null;
			}
		}else if(LOLLIPOP_OR_BIGGER){
			// On API 21 and above the File argument carries the APK path, and the return value is
			// only logged.
			Method mCollectCertificatesMethod = ReflectionUtils.declaredMethod(mPackageParserClass, METHOD_COLLECTCERTIFICATES, mPackageClass, File.class, Integer.TYPE);
			Object mmPackageInvokedInstance = ReflectionUtils.invoke(mCollectCertificatesMethod, mPackageParserInstance, mPackageInstance, new File(apkFilePath), PackageManager.GET_SIGNATURES);
			QRomLog.v(TAG, "mmPackageInvokedInstance = " + mmPackageInvokedInstance);
		}
		
		// On API levels outside both branches no collection runs, and the field is read from the
		// unfilled Package.
		return ReflectionUtils.getFieldValue(mPackageInstance, FIELD_MSIGNATURES);
	}

	private static String getMD5(byte[] plainText){
		String s = null;
		try {

			// Returns null when no MD5 provider exists; otherwise the 16-byte digest becomes 32
			// hex characters.
			MessageDigest md = MessageDigest.getInstance("MD5");
			md.update(plainText);
			byte tmp[] = md.digest();
			s = toHexString(tmp);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return s;
	}
	
	private static String toHexString(byte[] byt) {
		StringBuilder md5sb = new StringBuilder(byt.length*2);
		for (int i = 0; i < byt.length; i++) {
			// Masking before the shift keeps only the byte's own bits. For example, byte 0xA7
			// (-89) gives (0xA7 & 0xf0) >>> 4 = 10, which is 'a', and 0xA7 & 0x0f = 7, which is
			// '7', so "a7" is appended.
			md5sb.append(HEXCHAR[(byt[i] & 0xf0) >>> 4]);
			md5sb.append(HEXCHAR[byt[i] & 0x0f]);
		}
		return md5sb.toString();
	}

	/**
	 * Result holder for getPackageInfoLite. Its fields are package-private, so they are set only
	 * from within this package, as the enclosing class does.
	 */
	public static class PackageInfoLite {

		String packageName;
		int versionCode;
		String certification;
		
		public String getPackageName() {
			return packageName;
		}
		public int getVersionCode() {
			return versionCode;
		}
		public String getCertification() {
			return certification;
		}
		
		@Override
		public String toString() {
			return "packageName = " + packageName + " ,versionCode = " + versionCode + " ,certification = " + certification;
		}
		
	}

}
