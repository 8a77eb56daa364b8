/*
 * Wraps PackageManager queries about apk files on storage and about installed packages. It decides
 * whether an archive needs installing, digests signing certificates, reads version codes and
 * package names, and builds AppItemInfo or LocalAppItemInfo records with optional icon bytes.
 * Listing installed apps drops watch faces, which it finds with a wallpaper-service intent query.
 * It also drops system apps and the caller's own package, then passes each remaining package
 * through generateAppItemInfo. Several lookups catch failures and return "", 0 or null, so callers
 * must read those as "unknown".
 */
package com.tencent.tws.util;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.content.pm.Signature;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.widget.Toast;

import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.packagemanager.module.LocalAppItemInfo;
import com.tencent.tws.widget.QToast;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.lang.reflect.Constructor;
import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.security.cert.CertificateException;
import java.security.cert.CertificateFactory;
import java.security.cert.X509Certificate;
import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class ApplicationUtil {
	private static final String TAG = "ApplicationUtil";

	public static final String CATEGORY_WATCH_FACE = "com.google.android.wearable.watchface.category.WATCH_FACE";
	public static final String SERVICE_INTERFACE = "android.service.wallpaper.WallpaperService";

	/**
	 * 判断本地的apk是否需要安装
	 * @param context
	 * @param apkPath
	 */
	public static boolean isApkNeedInstallOrUpdate(Context context, String apkPath) {
		// An empty or null path returns false at once and shows no toast.
		boolean needInstallOrUpdate = false;
		if (!TextUtils.isEmpty(apkPath)) {
			// Both flags start true, so an archive that cannot be parsed (pkgInfo null) is
			// reported as needing install.
			boolean isNotInstalled = true;
			boolean isVersionGreater = true;
			PackageManager mPm = context.getPackageManager();
			PackageInfo pkgInfo = mPm.getPackageArchiveInfo(apkPath, PackageManager.GET_ACTIVITIES);
			PackageInfo installPkgInfo = null;
			if (pkgInfo != null) {
				String packageName = pkgInfo.packageName;
				QRomLog.d(TAG, apkPath + " package name = " + packageName);
				try {
					// A package that is not installed throws here; installPkgInfo stays null and
					// isNotInstalled stays true.
					installPkgInfo = mPm.getPackageInfo(packageName, 0);
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace(); 
				}
				if (installPkgInfo != null) {
					isNotInstalled = false;
				}
			}

			if (!isNotInstalled && installPkgInfo != null) {
				QRomLog.d(TAG, "已安装，需比较版本");
				// The comparison is strict: archive version 6 against installed 5 gives true,
				// while 5 against 5 gives false.
				if (pkgInfo.versionCode > installPkgInfo.versionCode) {
					isVersionGreater = true;
				} else {
					isVersionGreater = false;
				}
			}
			
			if(isNotInstalled || isVersionGreater){
				// Every call with a non-empty path shows a toast with the decision as well as
				// returning it, so the context must be able to show toasts.
				QToast.makeText(context, apkPath + " need to install.", Toast.LENGTH_SHORT).show();
			}else{
				QToast.makeText(context, apkPath + " no need to install.", Toast.LENGTH_SHORT).show();
			}
			
			needInstallOrUpdate = isNotInstalled || isVersionGreater;
		}
		return needInstallOrUpdate;
	}

	
	/**
	 * 获取应用的签名信息
	 */
	public static String getCertificationInfoByPackageName(Context context, String packageName){
		// Returns "" when the package is missing or anything fails. Only the first signature is
		// digested, through SignatureUtil.getSignMd5.
		String signMd5 = "";
	    try
	    {
	      PackageInfo packageInfo = context.getPackageManager().getPackageInfo(packageName, PackageManager.GET_SIGNATURES);
	      Signature sign = packageInfo.signatures[0];
	      signMd5 = SignatureUtil.getSignMd5(sign);

	    }
	    catch (Exception e)
	    {
	      e.printStackTrace();
	    }
	    return signMd5;
	}
	
	/**
	 * Decodes the bytes as a single X.509 certificate and prints its algorithm, public key, serial
	 * number and subject to standard output. A malformed certificate prints a stack trace instead.
	 */
	public void parseSignature(byte[] signature) {
		try {
			CertificateFactory certFactory =
					CertificateFactory.getInstance("X.509");
			X509Certificate cert = (X509Certificate) certFactory
					.generateCertificate(new ByteArrayInputStream(signature));
			String pubKey = cert.getPublicKey().toString();
			String signNumber = cert.getSerialNumber().toString();
			System.out.println("signName:" + cert.getSigAlgName());
			System.out.println("pubKey:" + pubKey);
			System.out.println("signNumber:" + signNumber);
			System.out.println("subjectDN:" + cert.getSubjectDN().toString());
		} catch (CertificateException e) {
			e.printStackTrace();
		}
	}
	
	/**
	 * Reads an uninstalled archive's signature by reflection on the hidden PackageParser class. It
	 * builds the parser with the path, calls parsePackage(File, String, DisplayMetrics, int), then
	 * collectCertificates, and then reads the parsed package's mSignatures field. If the running
	 * platform lacks any of these, the exception is caught and "" is returned.
	 */
	public static String getAPKSignaturesByPath(String apkPath){
		String signMd5 = "";
		String PATH_PackageParser = "android.content.pm.PackageParser";

		Class<?> pkgParserCls;
		Constructor<?> pkgParserCt;
		Method pkgParser_parsePackageMtd;
		Method pkgParser_collectCertificatesMtd;
		try {
			pkgParserCls = Class.forName(PATH_PackageParser);
			Class<?>[] typeArgs = new Class<?>[1];
			typeArgs[0] = String.class;
			pkgParserCt =pkgParserCls.getConstructor(typeArgs);
			Object[] valueArgs = new Object[1];
			valueArgs[0] = apkPath;
			Object pkgParser = pkgParserCt.newInstance(valueArgs);
			QRomLog.d(TAG, "pkgParser:" + pkgParser.toString());
			// parsePackage takes display metrics, so a default-initialised instance is passed.
			DisplayMetrics metrics = new DisplayMetrics();
			metrics.setToDefaults();
			final File sourceFile = new File(apkPath);
			typeArgs = new Class<?>[4];
			typeArgs[0] = File.class;
			typeArgs[1] = String.class;
			typeArgs[2] = DisplayMetrics.class;
			typeArgs[3] = Integer.TYPE;
			pkgParser_parsePackageMtd =pkgParserCls.getDeclaredMethod("parsePackage",typeArgs);
			valueArgs = new Object[4];
			valueArgs[0] = sourceFile;
			valueArgs[1] = apkPath;
			valueArgs[2] = metrics;
			valueArgs[3] = PackageManager.GET_SIGNATURES;
			Object pkgParserPkg = pkgParser_parsePackageMtd.invoke(pkgParser, valueArgs);
			typeArgs = new Class<?>[2];
			// The parameter type is the runtime class of the parsed package object, because
			// getDeclaredMethod needs exact parameter types.
			typeArgs[0] = pkgParserPkg.getClass();
			typeArgs[1] = Integer.TYPE;
			pkgParser_collectCertificatesMtd =pkgParserCls.getDeclaredMethod("collectCertificates",typeArgs);
			valueArgs = new Object[2];
			valueArgs[0] = pkgParserPkg;
			valueArgs[1] = PackageManager.GET_SIGNATURES;
			// The call fills the signatures inside pkgParserPkg, and its return value is not used.
			// mSignatures is read only after this step.
			pkgParser_collectCertificatesMtd.invoke(pkgParser, valueArgs);
			// 应用程序信息包必须包含签名信息
			Field packageInfoFld =pkgParserPkg.getClass().getDeclaredField("mSignatures");
			Signature[] info = (Signature[]) packageInfoFld.get(pkgParserPkg);
			// Null signatures leave "". An empty array throws on info[0], is caught below, and
			// also gives "".
			if (info != null) {
				signMd5 = SignatureUtil.getSignMd5(info[0]);
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return signMd5;
	}
	
	/**
	 * 通过包名判断应用是否安装
	 * @param context
	 * @param packagename
	 * @return boolean
	 */
	public static boolean isPackageAlreadyInstalled(Context context, String packagename){
		// Checked before any PackageManager work, so a null or empty name simply gives false.
		if (TextUtils.isEmpty(packagename)) {
			return false;
		}

		boolean exist = false;
		PackageManager packageManager = context.getPackageManager();
		List<PackageInfo> pinfo = packageManager.getInstalledPackages(0);
		if (pinfo != null) {
			// A linear, case-sensitive scan over every installed package that stops at the first
			// exact match.
			for (int i = 0; i < pinfo.size(); i++) {
				String installPackageName = pinfo.get(i).packageName;
				if (packagename.equals(installPackageName)) {
					exist = true;
					break;
				}
			}
		}
		return exist;
	}
	
	/** 获取指定包名应用的版本号
	 * @param context
	 * @return 该应用的版本号，未安装时为0
	 */
	public static int getVersionCodeByPackageName(Context context, String packageName) {
		PackageInfo info = null;
		int versionCode = 0;
		PackageManager manager = context.getPackageManager();
		try {
			// A missing package throws and is logged, and versionCode stays 0. A result of 0
			// therefore means not installed, or a real version code of 0.
			info = manager.getPackageInfo(packageName, 0);
		} catch (PackageManager.NameNotFoundException e) {
			e.printStackTrace();
			QRomLog.e(TAG, "NameNotFoundException:" + e);
		}
		if (info != null) {
			versionCode = info.versionCode;
		}
		return versionCode;
	}
	
	/**
	 * 获取指定的.apk文件中的包名
	 * @param filePath apk路径
	 * @return packageName
	 */
	public static String getPackageNameFromApkFile(Context context, String filePath) {
		
        final PackageManager pm = context.getPackageManager();
        PackageInfo pkgInfo = pm.getPackageArchiveInfo(filePath, PackageManager.GET_ACTIVITIES);
        
        String packageName = null;
        if(pkgInfo != null){
	        ApplicationInfo appInfo = pkgInfo.applicationInfo;
	        // Pointing both source dirs at the archive lets this ApplicationInfo load resources
	        // from the file. Only the package name is read here, and the method returns null when
	        // the archive cannot be parsed.
	        appInfo.sourceDir = filePath;
	        appInfo.publicSourceDir = filePath;
	        packageName = appInfo.packageName;
	        String pkgInfoStr = String.format("PackageName:%s", packageName);
	        QRomLog.i(TAG, String.format("PkgInfo: %s", pkgInfoStr));
        }
        return packageName;
	}
	
	/**
	 * 根据一个指定的文件获取到该app的相关信息
	 * 
	 * @param context
	 *            需要搜索的Context
	 * @return Appinfo 信息列表
	 */
	public static ArrayList<LocalAppItemInfo> getAppInfoByFiles(Context context, File[] files) {
		String filePath;
		PackageInfo packageInfo = null;
		LocalAppItemInfo tmpInfo = null;
        ArrayList<LocalAppItemInfo> appList = new ArrayList<LocalAppItemInfo>();
		
        // files must not be null. Archives that cannot be parsed are logged and skipped, so the
        // list can be shorter than files.
        for (int i = 0; i < files.length; i++) {
        	filePath = files[i].getAbsolutePath();
            packageInfo = context.getPackageManager().getPackageArchiveInfo(filePath,
                    PackageManager.GET_ACTIVITIES);
            if (packageInfo == null) {
            	QRomLog.e(TAG, "can not get getPackageArchiveInfo.");
            } else {
                ApplicationInfo appInfo = packageInfo.applicationInfo;
                // Set before loadLabel and loadIcon below so that they read the archive's own
                // resources.
                appInfo.sourceDir = filePath;
                appInfo.publicSourceDir = filePath;
                
                tmpInfo = new LocalAppItemInfo();
                tmpInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
                tmpInfo.setFilePath(filePath);
                tmpInfo.setAppPackageName(appInfo.packageName);
                tmpInfo.setAppVersionName(packageInfo.versionName);
                tmpInfo.setAppVersionCode(packageInfo.versionCode);
                tmpInfo.setAppIcon(DrawableUtil.Drawable2Bytes(packageInfo.applicationInfo.loadIcon(context.getPackageManager())));
                appList.add(tmpInfo);
            }
        }

        return appList;
    }
	
	public static List<AppItemInfo> getInstallAppListInfo(Context context,int withIcon) {
        List<AppItemInfo> appList = new ArrayList<>();
        PackageInfo packageInfo;
        PackageManager manager = context.getPackageManager();
        // Flags of 0 are enough, because only packageName and applicationInfo.flags are checked
        // before generateAppItemInfo runs.
        List<PackageInfo> packages = manager.getInstalledPackages(0);
        for (int i = 0; i < packages.size(); i ++) {
            packageInfo = packages.get(i);
            if (packageInfo == null || TextUtils.isEmpty(packageInfo.packageName)) {
                continue;
            }

            // Runs one intent-service query for each installed package.
            if (isAndroidWearWatchface(context, packageInfo.packageName)) {
            	 QRomLog.d(TAG, "isAndroidWearWatchface packageInfo.packageName = " + packageInfo.packageName);
            	continue;
            }

            // 非系统应用
            if (((packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM) == 0) &&
                    !(packageInfo.packageName.equalsIgnoreCase(context.getPackageName()))) {
            	// Only packages without FLAG_SYSTEM, whose name differs from the caller's own
            	// package ignoring case, reach this point.
            	QRomLog.d(TAG, "----非系统应用");
            	appList.add(generateAppItemInfo(context, packageInfo,withIcon));
            }

        }

        return appList;
    }
	
	public static List<AppItemInfo> getAppInfoByPackageNames(Context context, List<String> pkgNames,int withIcon) {
		AppItemInfo info;
		List<AppItemInfo> appItemInfos = new ArrayList<AppItemInfo>();
		for (int i = 0; i < pkgNames.size(); i++) {
			try {
				// The loop index is passed as the flags argument of getPackageInfo.
				PackageInfo packageInfo = context.getPackageManager().getPackageInfo(pkgNames.get(i), i);
				if (appItemInfos != null) {
					info = generateAppItemInfo(context, packageInfo,withIcon);
					appItemInfos.add(info);
				}
			} catch (PackageManager.NameNotFoundException e) {
				// Unknown names are printed and skipped, so the result keeps input order but can
				// be shorter than pkgNames.
				e.printStackTrace();
			}
		}
		return appItemInfos;
	}

	public static boolean isAndroidWearWatchface(Context context, String packageName) {
		List<ResolveInfo> resolveInfos = queryAndroidWearWatchFaceFromSystem(context, packageName);
		// True when at least one service in the package handles the wallpaper-service action with
		// the watch-face category.
		if (resolveInfos != null && resolveInfos.size() > 0) {
			return true;
		}
		return false;
	}

	private static List<ResolveInfo> queryAndroidWearWatchFaceFromSystem(Context context, String packageName) {
		Intent intent = new Intent();
		intent.setAction(SERVICE_INTERFACE);
		intent.addCategory(CATEGORY_WATCH_FACE);
		// With a null name the intent is not scoped to any package, so the query matches watch
		// faces from every installed package.
		if (packageName != null) {
			intent.setPackage(packageName);
		}
		return context.getPackageManager().queryIntentServices(intent, PackageManager.GET_META_DATA);
	}

	/**
	 * 得到一个Appinfo 信息
	 * 
	 * @param withAppIcon
	 *            为1时包含应用图标
	 */
	public static AppItemInfo generateAppItemInfo(Context context, PackageInfo packageInfo,int withAppIcon) {
		// Holds 0 for a non-system app and the FLAG_SYSTEM bit value otherwise.
		int flag = packageInfo.applicationInfo.flags & ApplicationInfo.FLAG_SYSTEM;
		// flag = 0 表示该应用非系统应用
		AppItemInfo tmpInfo = new AppItemInfo();
		tmpInfo.setAppName(packageInfo.applicationInfo.loadLabel(context.getPackageManager()).toString());
		tmpInfo.setAppPackageName(packageInfo.packageName);
		tmpInfo.setAppVersionName(packageInfo.versionName);
		tmpInfo.setAppVersionCode(packageInfo.versionCode);
		tmpInfo.setFlag(flag);
		// Only the exact value 1 adds the icon; 0, 2 or any other value leaves it unset.
		if (withAppIcon == 1) {
			tmpInfo.setAppIcon(DrawableUtil.Drawable2Bytes(packageInfo.applicationInfo.loadIcon(context.getPackageManager())));
		}
		return tmpInfo;
	}
	
	public static PackageInfo getAppPkgInfo(Context context, String filePath) {
		// Returns null for a file that cannot be parsed. Activities and meta-data are included in
		// the result.
		PackageInfo pkgInfo = context.getPackageManager().getPackageArchiveInfo(filePath,
				PackageManager.GET_ACTIVITIES | PackageManager.GET_META_DATA);
		return pkgInfo;
	}
}
