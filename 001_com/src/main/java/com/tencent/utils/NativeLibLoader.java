/*
 * Loads a native library by absolute path from the app's private files/libs directory, first
 * copying it there from the assets folder libs/armeabi when it is not yet present. A version
 * number read from the asset manifest.ini is compared with one stored in shared preferences, and
 * clearStaleLibraries wipes the copied libraries when the assets carry a newer version.
 * loadLibrary copies only missing files, so clearStaleLibraries has to run before it for an
 * updated asset to replace an older copy.
 */
package com.tencent.utils;

import android.content.Context;
import android.content.res.AssetManager;
import android.text.TextUtils;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;

import qrom.component.log.QRomLog;

public class NativeLibLoader {

    private final Context context;
    /**
     * Shared copy buffer, so copyStream moves at most 1024 bytes per read.
     */
    private final byte[] readBuffer = new byte[1024];
    private final File libDir;

    static {
        new Object();
    }

    private NativeLibLoader(Context context) {
        this.context = context;
        // Same location that loadLibrary checks, so a copied file is found by the later exists
        // test.
        this.libDir = new File(this.context.getFilesDir(), "libs");
    }

    /**
     * Returns true or throws: IllegalArgumentException on an empty name, or IllegalStateException
     * when the file is still absent after the copy attempt; errors from System.load itself
     * propagate.
     */
    public static boolean loadLibrary(Context context, String libName) {
        if (TextUtils.isEmpty(libName)) {
            throw new IllegalArgumentException("加载库名称为空");
        } else {
            // 数据目录
            File libSubDir = new File(context.getFilesDir(), "libs");
            File libFile = new File(libSubDir, libName);

            // An existing file is reused as is, even if the asset has changed; only
            // clearStaleLibraries removes it.
            if (!libFile.exists()) {
                NativeLibLoader ll = new NativeLibLoader(context);
                AssetManager am = ll.context.getAssets();
                String srcDir = "libs" + File.separator + "armeabi";
                String srcMf = srcDir + File.separator + "manifest.ini";
                readManifest(am, srcMf);

                if (!ll.libDir.exists()) {
                    ll.libDir.mkdirs();
                }

                File dstlib = new File(ll.libDir, libName);

                FileOutputStream libfos = null;
                InputStream libis = null;
                try {
                    libis = am.open(srcDir + File.separator + libName);
                    libfos = new FileOutputStream(dstlib);
                    ll.copyStream(libis, libfos);
                } catch (IOException e) {
                    QRomLog.w(NativeLibLoader.class.getName(), e.getMessage());
                    // Removes a partial copy so the exists check below throws instead of loading a
                    // truncated library.
                    dstlib.delete();
                } finally {
                    if (libis != null) {
                        try {
                            libis.close();
                        } catch (IOException e) {
                            QRomLog.w(NativeLibLoader.class.getName(), e.getMessage());
                        }
                    }

                    if (libfos != null) {
                        try {
                            libfos.close();
                        } catch (IOException e) {
                            QRomLog.w(NativeLibLoader.class.getName(), e.getMessage());
                        }
                    }
                }
            }

            if (!libFile.exists()) {
                throw new IllegalStateException("加载" + libName + "失败, 文件不存在");
            } else {
                System.load(libFile.getAbsolutePath());
                return true;
            }
        }
    }

    /**
     * Returns 0 when the manifest is missing or its LibraryVersion value is not an integer,
     * because both cases fall back to the initial value.
     */
    private static int readLibraryVersion(Context context) {
        int version = 0;
        AssetManager am = context.getAssets();
        String srcDir = "libs" + File.separator + "armeabi";
        String srcMf = srcDir + File.separator + "manifest.ini";
        QubeIniEditor mfini = readManifest(am, srcMf);
        if (mfini != null) {
            try {
                String e = mfini.getString("LibraryVersion", "0");
                version = Integer.valueOf(e);
            } catch (Exception ex) {
                ex.printStackTrace();
            }
        }

        return version;
    }

    public static void clearStaleLibraries(Context context) {
        int version = readLibraryVersion(context);
        int cacheVersion = context.getSharedPreferences("LIBRARY_VERSION", Context.MODE_PRIVATE).getInt("VERSION", 0);
        // Example: stored 0 and manifest 3 wipes files/libs and stores 3; a later call sees 3 < 3
        // as false and keeps the copies.
        if (cacheVersion < version) {
            File libSubDir = new File(context.getFilesDir(), "libs");
            // A directory can only be deleted once it is empty
            File[] staleFiles = libSubDir.listFiles();
            if (staleFiles != null) {
                for (File staleFile : staleFiles) {
                    staleFile.delete();
                }
            }
            libSubDir.delete();
            // Stored only after the wipe, and commit writes synchronously, so the next launch does
            // not wipe again.
            context.getSharedPreferences("LIBRARY_VERSION", Context.MODE_PRIVATE).edit().putInt("VERSION", version).commit();
        }
    }

    /**
     * Copies until read returns -1, then flushes and closes both streams; on an IOException the
     * streams stay open for the caller's finally block.
     */
    private void copyStream(InputStream is, OutputStream os) throws IOException {
        while (true) {
            int readCnt = is.read(this.readBuffer);
            if (readCnt == -1) {
                is.close();
                os.flush();
                os.close();
                return;
            }

            os.write(this.readBuffer, 0, readCnt);
        }
    }

    /**
     * Returns the parsed manifest, or null if opening or loading throws IOException; the stream is
     * closed in either case.
     */
    private static QubeIniEditor readManifest(AssetManager am, String srcMf) {
        InputStream is = null;

        QubeIniEditor manifestini;
        try {
            is = am.open(srcMf);
            manifestini = new QubeIniEditor();
            manifestini.load(is);
        } catch (IOException e) {
            manifestini = null;
            QRomLog.w(NativeLibLoader.class.getName(), e.getMessage());
            return manifestini;
        } finally {
            if (is != null) {
                try {
                    is.close();
                } catch (IOException e) {
                    QRomLog.w(NativeLibLoader.class.getName(), e.getMessage());
                }
            }

        }

        return manifestini;
    }
}
