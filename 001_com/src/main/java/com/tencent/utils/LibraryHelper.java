/*
 * Copies native .so files bundled under assets/libs/armeabi into the app's files/libs directory
 * and loads them with System.load. loadLibrary looks for the file there, creates a helper to
 * extract it from assets when it is absent, then loads it; the named load methods record success
 * in static flags so later calls skip libraries already loaded. checkUpdate compares the
 * LibraryVersion from the assets manifest.ini with the version saved in SharedPreferences and,
 * when the bundled version is higher, deletes the extracted files so the next loadLibrary copies
 * fresh ones; it therefore has to run before the libraries are loaded. A separate
 * pinyin-initialised flag is read and written under sPinyinOperationLock.
 */
package com.tencent.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import com.tencent.tws.framework.global.GlobalObj;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import qrom.component.log.QRomLog;

/**
 * 加载程序使用的动态库
 */
public class LibraryHelper {

    /**
     * 动态库在assets目录下的相对路径,其绝对路径为[assets://libs/cpu-architecture/*.so]
     */
    private static final String LIBRARY_ASSET_PATH = "libs";
    /**
     * getCPUArchitecture returns CPU_ARMEABI, so assets are read from libs/armeabi whatever the
     * device's ABI.
     */
    private static final String CPU_ARMEABI = "armeabi";
    private static final String CPU_MIPS = "mips";
    private static final String CPU_ARMEABI_V7A = "armeabi-v7a";
    private static final int VERSION = 24;

    /**
     * 存储动态库版本号的Preferences文件名
     */
    private static final String SHARED_PREFERENCES = "LIBRARY_VERSION";
    /**
     * Key of the last applied library version; getVersion falls back to 0 when it was never
     * written.
     */
    private static final String KEY = "VERSION";

    /**
     * 应用上下文对象，用于获取assets和files目录
     */
    private final Context mContext;

    /**
     * 应用files目录,加载的动态库存放在[files://libs/]目录下
     */
    private final File mRootPath;

    /**
     * 数据复制缓存
     */
    private final byte[] mBuffer = new byte[1024];

    /**
     * Each flag turns true once loadLibrary returns for its library; loadLibrary either returns
     * true or throws, so a flag stays false only after a thrown call.
     */
    public static boolean sPinyinSoLoaded = false;
    private static boolean sBspatchLoaded = false; //自升级的SO
    private static boolean mVadLoaded = false;
    private static boolean mSpeexLoaded = false;
    private static boolean mAisoundLoaded = false;
    private static boolean sPinyinInited = false;
    /**
     * Public so that other code can synchronise on the same object; here it guards only
     * sPinyinInited.
     */
    public static final Object sPinyinOperationLock = new Object();
    /**
     * mRootPath must be the same files/libs path that loadLibrary builds, so extract writes
     * exactly where loadLibrary then looks.
     */
    private LibraryHelper(Context context) {
        this.mContext = context;
        this.mRootPath = new File(context.getFilesDir(), LIBRARY_ASSET_PATH);
    }

    /**
     * 通过调用System.load方法,加载保存在files://libs/*.so的动态库. 注:如果加载之前,该动态库不存在,会从assets/libs/${cpu-architecture}/*.so进行复制.
     * @param context 应用上下文
     * @param libraryFileName 库文件名称
     * @return 总是返回true；加载出错时只记录日志，文件不存在时抛出IllegalStateException。
     */
    public static boolean loadLibrary(Context context, String libraryFileName) {
        // bRet is never reassigned, so the result is true on every return: a missing file is
        // reported by the exception below and a link failure only by the log. An empty or null
        // name throws IllegalArgumentException before any file access.
        boolean bRet = true;
        if (TextUtils.isEmpty(libraryFileName)) {
            throw new IllegalArgumentException("\u52a0\u8f7d\u5e93\u540d\u79f0\u4e3a\u7a7a");
        }
        LibraryHelper helper = null;
        File rootPath = new File(context.getFilesDir(), LIBRARY_ASSET_PATH);
        File library = new File(rootPath, libraryFileName);

        // An existing file is reused without comparing versions; stale copies are removed only by
        // checkUpdate deleting the directory.
        if (!library.exists()) {
            if (null == helper) {
                helper = new LibraryHelper(context);
            }
            helper.extract(libraryFileName);
        }

        // Checked again after extraction because extract logs and swallows IO errors; if the asset
        // cannot be opened no file is created, and this branch throws IllegalStateException.
        if (library.exists()) {
            try {
                QRomLog.d("LibraryHelper", "LOAD LIB = " + library.getAbsolutePath());
                // System.load needs the absolute path; an UnsatisfiedLinkError is logged and
                // swallowed, so the caller still receives true.
                System.load(library.getAbsolutePath());
            } catch (UnsatisfiedLinkError e) {
                QRomLog.d("LibraryHelper", "ERROR: " + e);
                e.printStackTrace();
            }
        } else {
            throw new IllegalStateException("\u52a0\u8f7d" + libraryFileName + "\u5931\u8d25, \u6587\u4ef6\u4e0d\u5b58\u5728");
        }
        return bRet;
    }

    /**
     * Defaults to 0, so on first run any positive manifest version makes checkUpdate clear the
     * directory and store that version.
     */
    private static int getVersion(Context context) {
        return context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE).getInt(KEY, 0);
    }

    private static void setVersion(Context context, int version) {
        // commit writes synchronously, so the new version is on disk before checkUpdate returns.
        context.getSharedPreferences(SHARED_PREFERENCES, Context.MODE_PRIVATE).edit().putInt(KEY, version).commit();
    }

    /**
     * Depends on GlobalObj.g_appContext being set, since loadLibrary calls getFilesDir on it.
     */
    public static void loadPinYinLibrary() {
        if (!sPinyinSoLoaded) {
            sPinyinSoLoaded = loadLibrary(GlobalObj.g_appContext, "libmatch.so");
        }
    }

    public static void loadBspatchLibrary() {
        if (!sBspatchLoaded) {
            sBspatchLoaded = loadLibrary(GlobalObj.g_appContext, "libbspatch.so");
        }
    }

    /**
     * Loads pinyin first, then the other three in a fixed order; if one throws, later ones are not
     * tried while earlier flags stay true, so a retry resumes at the library that failed.
     */
    public static void loadYiyaLibrary(){
        loadPinYinLibrary();
        if (!mAisoundLoaded) {
            mAisoundLoaded = loadLibrary(GlobalObj.g_appContext, "libAisound.so");
        }
        if (!mSpeexLoaded) {
            mSpeexLoaded = loadLibrary(GlobalObj.g_appContext, "libspeex.so");
        }
        if (!mVadLoaded) {
            mVadLoaded = loadLibrary(GlobalObj.g_appContext, "libvadLib.so");
        }

    }

    /**
     * Setter and getter both synchronise on the shared lock, so a value written on one thread is
     * visible to readers on another.
     */
    public static void setPinyinInited(boolean value) {
        synchronized (sPinyinOperationLock) {
            sPinyinInited = value;
        }
    }

    public static boolean isPinyinInited() {
        synchronized (sPinyinOperationLock) {
            return sPinyinInited;
        }
    }
    /**
     * 将assets/libs/${cpu-architecture}/目录下的动态库文件复制到files://libs目录下.
     * <p>
     * 复制后调用verifyMD5进行校验,校验失败则删除并重新复制.
     * </p>
     */
    public void extract() {
        // Copies every .so under the architecture directory, trying each file up to two times;
        // copy errors are printed and a failure to list the assets ends the method silently.
        // verifyMD5 returns true, so the first attempt always ends the loop for a file.
        AssetManager assetManager = mContext.getAssets();
        final String rootPath = LIBRARY_ASSET_PATH + File.separator + getCPUArchitecture();
        InputStream in = null;
        OutputStream out = null;
        FileOutputStream fos = null;
        if (!mRootPath.exists()) {
            mRootPath.mkdirs();
        }
        // editor is null when manifest.ini is missing or unreadable; here it is only passed on to
        // verifyMD5.
        QubeIniEditor editor = loadIniParams(assetManager, rootPath + File.separator + "manifest.ini");
        try {
            final String[] libraryFiles = assetManager.list(rootPath);
            if (libraryFiles != null && libraryFiles.length > 0) {
                for (String libraryFile : libraryFiles) {
                    if (libraryFile != null && libraryFile.endsWith(".so")) {
                        File fileToBeCopyed = new File(mRootPath, libraryFile);
                        for (int i = 0; i < 2; i++) {
                            try {
                                in = assetManager.open(rootPath + File.separator + libraryFile);
                                fos = new FileOutputStream(fileToBeCopyed);
                                out = fos;
                                // copyStream already closes both streams; the finally block closes
                                // them again so they are released even when the copy throws
                                // midway.
                                copyStream(in, out);
                            } catch (IOException e) {
                                e.printStackTrace();
                            } finally {
                                if (in != null) {
                                    try {
                                        in.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                                if (out != null) {
                                    try {
                                        out.close();
                                    } catch (IOException e) {
                                        e.printStackTrace();
                                    }
                                }
                            }
                            if (verifyMD5(fileToBeCopyed, editor)) {
                                break;
                            } else {
                                // MD5校验失败,重新复制
                                fileToBeCopyed.delete();
                            }
                        }
                    }
                }
            }
        } catch (IOException e) {
            // ignore
        }
    }

    /**
     * Reads LibraryVersion from manifest.ini; a missing manifest, a missing key (default "0") or a
     * non-numeric value all yield 0, while "LibraryVersion=3" yields 3.
     */
    public static int getLibraryVersion(Context context) {
        int libraryVersion = 0 ;
        AssetManager assetManager = context.getAssets();
        final String rootPath = LIBRARY_ASSET_PATH + File.separator + getCPUArchitecture();
        QubeIniEditor editor = loadIniParams(assetManager, rootPath + File.separator + "manifest.ini");
        if(editor != null) {
            try {
                libraryVersion = Integer.valueOf(editor.get("LibraryVersion","0"));
            } catch (Exception e){
                e.printStackTrace();
            }
        }
        return libraryVersion;
    }

    public static void checkUpdate(Context context) {
        // Example: saved version 2 and manifest version 3, so files/libs is emptied and removed
        // and 3 is saved; the next loadLibrary finds no file and extracts a fresh copy. If the
        // manifest version is not higher, nothing changes.
        int version = getLibraryVersion(context);
        if (getVersion(context) < version) {
            File rootPath = new File(context.getFilesDir(), LIBRARY_ASSET_PATH);
            if (null != rootPath) {
                // 目录非空时无法直接删除,先删除其中的文件
                File[] files = rootPath.listFiles();
                if (files != null) {
                    for (File file : files) {
                        file.delete();
                    }
                }
                rootPath.delete();
            }
            setVersion(context, version);
        }
    }

    /**
     * Same two-attempt copy as extract() but for one named file, logging through QRomLog; if the
     * asset does not exist, open throws before the output file is created, so no empty file is
     * left behind.
     */
    public void extract(String fileName) {
        AssetManager assetManager = mContext.getAssets();
        final String rootPath = LIBRARY_ASSET_PATH + File.separator + getCPUArchitecture();
        InputStream in = null;
        OutputStream out = null;
        FileOutputStream fos = null;
        QubeIniEditor editor = loadIniParams(assetManager, rootPath + File.separator + "manifest.ini");
        if (!mRootPath.exists()) {
            mRootPath.mkdirs();
        }
        File fileToBeCopyed = new File(mRootPath, fileName);

        for (int i = 0; i < 2; i++) {
            try {
                in = assetManager.open(rootPath + File.separator + fileName);
                fos = new FileOutputStream(fileToBeCopyed);
                out = fos;
                copyStream(in, out);
            } catch (IOException e) {
                QRomLog.w(LibraryHelper.class.getName(), e.getMessage());
            } finally {
                if (in != null) {
                    try {
                        in.close();
                    } catch (IOException e) {
                        QRomLog.w(LibraryHelper.class.getName(), e.getMessage());
                    }
                }
                if (fos != null) {
                    try {
                        fos.close();
                    } catch (IOException e) {
                        QRomLog.w(LibraryHelper.class.getName(), e.getMessage());
                    }
                }
            }
            if (verifyMD5(fileToBeCopyed, editor)) {
                break;
            } else {
                // MD5校验失败,重新复制
                fileToBeCopyed.delete();
            }
        }
    }
    /**
     * 清除files://libs/目录
     */
    public void clean() {
        // Deletes the files but keeps the directory itself, unlike checkUpdate, which also removes
        // the directory.
        if (mRootPath.exists()) {
            File[] files = mRootPath.listFiles();
            if (files != null && files.length > 0) {
                for (File file : files) {
                    file.delete();
                }
            }
        }
    }
    
    private static String getCPUArchitecture() {
        return CPU_ARMEABI;
    }

    /**
     * 将输入流复制到输出流
     * 
     * @param in
     * @param out
     * @throws IOException
     */
    private void copyStream(InputStream in, OutputStream out) throws IOException {
        // Copies in 1024-byte chunks through the shared mBuffer, so one helper instance must not
        // run two copies at once; both streams are closed here, leaving the callers' later close
        // calls to act on already-closed streams.
        int cnt = 0;
        while ((cnt = in.read(mBuffer)) != -1) {
            out.write(mBuffer, 0, cnt);
        }
        in.close();
        out.flush();
        out.close();
    }

    /**
     * 校验动态库文件,目前不做实际比对,总是返回true
     * 
     * @param fileToBeCopyed 待校验的动态库文件
     * @param editor manifest文件基于ini格式进行解析
     * @return 
     */
    private boolean verifyMD5(File fileToBeCopyed, QubeIniEditor editor) {
        boolean returnVal = true;
        return returnVal;
    }

    /**
     * 读取并解析manifest.ini格式文件
     */
    private static QubeIniEditor loadIniParams(AssetManager assetManager, String manifest) {
        // Returns null when opening or loading the manifest throws IOException; getLibraryVersion
        // checks for null and extract passes it only to verifyMD5, which does not read it.
        InputStream is = null;
        QubeIniEditor editor = null;
        try {
            is = assetManager.open(manifest);
            editor = new QubeIniEditor();
            editor.load(is);
        } catch (IOException ex) {
            editor = null;
            QRomLog.w(LibraryHelper.class.getName(), ex.getMessage());
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    QRomLog.w(LibraryHelper.class.getName(), e.getMessage());
                }
            }
        }
        return editor;
    }
}
