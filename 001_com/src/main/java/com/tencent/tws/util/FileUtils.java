/*
 * Static file helpers over plain path strings: name parsing, existence and size checks with an
 * optional MD5, recursive delete, move, whole-file reads, and writes from bytes, strings, line
 * lists or streams. Writers create missing parent folders through makeParentDirs. Every stream
 * opened here is closed in a finally block by close, which ignores close errors. I/O failures are
 * logged under TAG and reported as false or null instead of thrown. The exception is
 * getMD5FromFile, which throws IOException; the checksum variant of isFileExist catches it.
 */
package com.tencent.tws.util;

import android.content.Context;

import com.tencent.tws.ota.modules.OTAUtils;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * File helpers. Paths are plain strings; failures are logged and reported as false, null or 0.
 */
public class FileUtils {

    private static final String TAG = "FileUtils";

    /**
     * The part after the last '/', e.g. "a.apk" for "/sdcard/x/a.apk". Null gives "".
     */
    public static String getFileName(String filePath) {
        if (filePath == null) {
            return "";
        }
        // Only File.separatorChar counts, which is '/' on Android, so a path split by backslashes
        // comes back whole.
        int pos = filePath.lastIndexOf(File.separatorChar);
        // A path ending in the separator gives "", as for "/sdcard/x/".
        return pos == -1 ? filePath : filePath.substring(pos + 1);
    }

    /**
     * The extension of the file name without the dot, or "" when it has none.
     */
    public static String getFileExtension(String filePath) {
        String name = getFileName(filePath);
        // The dot is searched for in the name only, so one in a folder name is ignored: "/a.b/c"
        // gives "". The last dot wins, so "x.tar.gz" gives "gz" and ".nomedia" gives "nomedia".
        int pos = name.lastIndexOf('.');
        return pos == -1 ? "" : name.substring(pos + 1);
    }

    public static String getFileNameWithoutExtension(String filePath) {
        String name = getFileName(filePath);
        int pos = name.lastIndexOf('.');
        // Cuts at the last dot: "x.tar.gz" becomes "x.tar" and ".nomedia" becomes "".
        return pos == -1 ? name : name.substring(0, pos);
    }

    public static boolean isFileExist(String filePath) {
        if (filePath == null || filePath.length() == 0) {
            return false;
        }
        File file = new File(filePath);
        // Folders give false here; isFolderExist checks those.
        return file.exists() && file.isFile();
    }

    /**
     * True when the file exists with this size and, unless checkSum is empty, this MD5.
     */
    public static boolean isFileExist(String filePath, long fileSize, String checkSum) {
        // The size is checked first because it is cheap; the file is read for its MD5 only when
        // the size matches.
        if (!isFileExist(filePath) || getFileSize(filePath) != fileSize) {
            return false;
        }
        // A null or empty checksum accepts the file on existence and size alone.
        if (checkSum == null || checkSum.length() == 0) {
            return true;
        }
        try {
            // The comparison ignores case, so an upper-case hex checksum also matches.
            return checkSum.equalsIgnoreCase(getMD5FromFile(filePath));
        } catch (IOException e) {
            QRomLog.e(TAG, "isFileExist, md5 fail: " + e.getMessage());
            return false;
        }
    }

    public static boolean isFolderExist(String dirPath) {
        if (dirPath == null || dirPath.length() == 0) {
            return false;
        }
        File dir = new File(dirPath);
        return dir.exists() && dir.isDirectory();
    }

    /**
     * Deletes a file, or a folder with everything in it. A missing path counts as deleted.
     */
    public static boolean deleteFile(String path) {
        if (path == null || path.length() == 0) {
            // Null or empty means there is nothing to delete, and returns true.
            return true;
        }
        return deleteRecursive(new File(path));
    }

    private static boolean deleteRecursive(File file) {
        if (!file.exists()) {
            return true;
        }
        if (file.isDirectory()) {
            // Children are deleted first because File.delete fails on a non-empty folder. Their
            // results are ignored, but a child that remains makes the folder's own delete return
            // false.
            File[] children = file.listFiles();
            // listFiles gives null when the folder can't be listed; then only the delete of the
            // folder itself is tried.
            if (children != null) {
                for (File child : children) {
                    deleteRecursive(child);
                }
            }
        }
        return file.delete();
    }

    /**
     * Moves srcPath to dstPath, creating the parent folders and replacing an existing file.
     */
    public static boolean fileRename(String srcPath, String dstPath) {
        File src = new File(srcPath);
        File dst = new File(dstPath);
        // A missing source fails before any folder is created or the destination is touched.
        if (!src.exists()) {
            return false;
        }
        makeParentDirs(dst);
        if (dst.exists()) {
            // The old destination is removed first so the rename lands on a free name. This
            // delete's result isn't checked; renameTo alone decides the return value.
            dst.delete();
        }
        // renameTo moves within one file system only; across volumes it returns false.
        return src.renameTo(dst);
    }

    public static long getFileSize(String filePath) {
        if (filePath == null) {
            return 0;
        }
        File file = new File(filePath);
        // Folders and missing paths give 0, the same as an empty file.
        return file.isFile() ? file.length() : 0;
    }

    /**
     * The whole file, or null when it can't be read.
     */
    public static byte[] getBytes(String filePath) {
        if (!isFileExist(filePath)) {
            return null;
        }
        InputStream in = null;
        try {
            in = new FileInputStream(filePath);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            // The file is read in 8 KB chunks, but the whole file ends up in memory.
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return out.toByteArray();
        } catch (IOException e) {
            QRomLog.e(TAG, "getBytes fail: " + e.getMessage());
            return null;
        } finally {
            close(in);
        }
    }

    /**
     * Writes bytes to dirPath + fileName (dirPath ends with a separator), creating the folder.
     */
    public static File getFile(byte[] bytes, String dirPath, String fileName) {
        // mkdirs' result isn't checked; if the folder can't be made, opening the stream fails and
        // null is returned.
        File dir = new File(dirPath);
        if (!dir.exists()) {
            dir.mkdirs();
        }
        // new File(dir, fileName) inserts the separator itself, so dirPath works with or without a
        // trailing one; DebugTools passes a path without it.
        File file = new File(dir, fileName);
        OutputStream out = null;
        try {
            // An existing file of that name is truncated and replaced.
            out = new FileOutputStream(file);
            out.write(bytes);
            out.flush();
            return file;
        } catch (IOException e) {
            QRomLog.e(TAG, "getFile fail: " + e.getMessage());
            return null;
        } finally {
            close(out);
        }
    }

    /**
     * Null when the file is missing or can't be opened. Otherwise the caller owns the stream and
     * must close it.
     */
    public static InputStream getInputStream(File file) {
        try {
            return new FileInputStream(file);
        } catch (FileNotFoundException e) {
            QRomLog.e(TAG, "getInputStream fail: " + e.getMessage());
            return null;
        }
    }

    /**
     * Lower-case hex MD5 of the file's bytes (OTAUtils.getMd5ByFile); a file that can't be read
     * throws.
     */
    public static String getMD5FromFile(String filePath) throws IOException {
        String md5 = OTAUtils.getMd5ByFile(new File(filePath));
        // A null from OTAUtils becomes an exception, so a caller can't mistake it for a hash.
        if (md5 == null) {
            throw new IOException("can't read " + filePath);
        }
        return md5;
    }

    /**
     * The text of an asset file, or null when it is missing.
     */
    public static String getConfigFromAsserts(Context context, String fileName) {
        InputStream in = null;
        try {
            in = context.getAssets().open(fileName);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            // The bytes are decoded only after the whole asset is read, so a multi-byte UTF-8
            // character split across chunks still decodes correctly.
            return out.toString("UTF-8");
        } catch (IOException e) {
            QRomLog.e(TAG, "getConfigFromAsserts fail: " + e.getMessage());
            return null;
        } finally {
            close(in);
        }
    }

    public static boolean writeFile(File file, InputStream in) {
        // Overwrites the file rather than appending.
        return writeFile(file, in, false);
    }

    public static boolean writeFile(String filePath, InputStream in, boolean append) {
        return writeFile(new File(filePath), in, append);
    }

    /**
     * Copies the stream in 8 KB chunks. The input stream is closed here on every path, so callers
     * can't reuse it.
     */
    private static boolean writeFile(File file, InputStream in, boolean append) {
        OutputStream out = null;
        try {
            makeParentDirs(file);
            // With append false an existing file is truncated first; with true the data goes after
            // its end.
            out = new FileOutputStream(file, append);
            byte[] buf = new byte[8192];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            out.flush();
            return true;
        } catch (IOException e) {
            QRomLog.e(TAG, "writeFile fail: " + e.getMessage());
            return false;
        } finally {
            // Output is closed before input, and both closes run because close swallows its own
            // errors.
            close(out);
            close(in);
        }
    }

    public static boolean writeFile(String filePath, String content, boolean append) {
        OutputStream out = null;
        try {
            File file = new File(filePath);
            makeParentDirs(file);
            out = new FileOutputStream(file, append);
            // Always encoded as UTF-8, whatever the platform default.
            out.write(content.getBytes("UTF-8"));
            out.flush();
            return true;
        } catch (IOException e) {
            QRomLog.e(TAG, "writeFile fail: " + e.getMessage());
            return false;
        } finally {
            close(out);
        }
    }

    public static boolean writeFile(String filePath, String content) {
        return writeFile(filePath, content, false);
    }

    /**
     * One line per entry, replacing the file.
     */
    public static boolean writeFile(String filePath, List<String> lines) {
        StringBuilder sb = new StringBuilder();
        for (String line : lines) {
            // Each entry gets "\n", so the file ends with a newline. An empty list writes an empty
            // file, and a null entry writes "null".
            sb.append(line).append("\n");
        }
        return writeFile(filePath, sb.toString(), false);
    }

    private static void makeParentDirs(File file) {
        File parent = file.getParentFile();
        // Only the parent chain is created. The mkdirs result is ignored, and a failure shows up
        // when the stream is opened.
        if (parent != null && !parent.exists()) {
            parent.mkdirs();
        }
    }

    /**
     * Accepts any Closeable so input and output streams share it; null is allowed for a stream
     * that never opened.
     */
    private static void close(java.io.Closeable c) {
        if (c != null) {
            try {
                c.close();
            } catch (IOException e) {
                // nothing more to do
            }
        }
    }
}
