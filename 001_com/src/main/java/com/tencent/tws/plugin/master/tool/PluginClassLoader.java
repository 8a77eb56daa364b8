package com.tencent.tws.plugin.master.tool;

import com.tencent.tws.plugin.master.model.PluginDexModel;
import com.tencent.tws.util.FileUtils;

import dalvik.system.DexClassLoader;

import java.io.File;
import java.io.IOException;
import java.lang.reflect.Constructor;
import java.net.URL;
import java.net.URLClassLoader;
import java.util.ArrayList;
import java.util.List;
import java.util.zip.ZipEntry;
import java.util.zip.ZipFile;

import qrom.component.log.QRomLog;

/**
 * Loads a class of a plugin by name through the plugin's class loader and makes an instance with
 * its no-argument constructor. createApkClassLoader makes that class loader.
 */
public class PluginClassLoader {

	private static final String TAG = "Plugin_Master." + PluginClassLoader.class.getSimpleName();

	/**
	 * On a JVM (no dex), the plugin's classes come from this jar inside the apk, or from class
	 * files stored in the apk itself.
	 */
	public static final String JVM_CLASSES_JAR = "classes.jar";

	private final String mClassName;
	private final ClassLoader mClassLoader;

	public PluginClassLoader(String className, ClassLoader classLoader) {
		mClassName = className;
		mClassLoader = classLoader;
	}

	/**
	 * Null when there is no class loader, or the class can't be loaded or instantiated. The
	 * no-argument constructor may be private.
	 */
	public PluginDexModel load() {
		if (mClassLoader == null || mClassName == null) {
			QRomLog.e(TAG + ".load()", "no class loader or class name for " + mClassName);
			return null;
		}
		try {
			Class<?> pluginClass = mClassLoader.loadClass(mClassName);
			// a plugin's singleton keeps its constructor private
			Constructor<?> constructor = pluginClass.getDeclaredConstructor();
			constructor.setAccessible(true);
			return new PluginDexModel(constructor.newInstance(), pluginClass);
		} catch (Throwable e) {
			QRomLog.e(TAG + ".load()", "load " + mClassName + " failed: " + e);
			return null;
		}
	}

	/**
	 * The class loader of the plugin apk. Both kinds ask the host's loader (parent) first.
	 * On a device it is a DexClassLoader with optimizedDir and libraryPath. On a JVM, where dex
	 * can't be loaded, it reads the apk's classes.jar (copied into optimizedDir) and the class
	 * files stored in the apk. Null when the apk can't be read.
	 */
	public static ClassLoader createApkClassLoader(String apkPath, String optimizedDir, String libraryPath,
			ClassLoader parent) {
		if (isDalvik()) {
			return new DexClassLoader(apkPath, optimizedDir, libraryPath, parent);
		}
		try {
			List<URL> urls = new ArrayList<URL>();
			ZipFile apk = new ZipFile(apkPath);
			try {
				ZipEntry jarEntry = apk.getEntry(JVM_CLASSES_JAR);
				if (jarEntry != null) {
					File jar = new File(optimizedDir, JVM_CLASSES_JAR);
					if (!FileUtils.writeFile(jar, apk.getInputStream(jarEntry))) {
						throw new IOException("copy " + JVM_CLASSES_JAR + " failed");
					}
					urls.add(jar.toURI().toURL());
				}
			} finally {
				apk.close();
			}
			urls.add(new File(apkPath).toURI().toURL());
			return new URLClassLoader(urls.toArray(new URL[urls.size()]), parent);
		} catch (IOException e) {
			QRomLog.e(TAG + ".createApkClassLoader()", "read " + apkPath + " failed: " + e);
			return null;
		}
	}

	private static boolean isDalvik() {
		String vm = System.getProperty("java.vm.name");
		return vm != null && vm.toLowerCase().contains("dalvik");
	}
}
