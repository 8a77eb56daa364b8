/*
 * Reads the signing certificates of an APK and computes MD5 hex digests of files and directory
 * trees. collectCertificates walks every non-directory entry outside META-INF/ and calls
 * loadCertificates on each one, which reads the entry fully so the JarFile can report its
 * certificates. Every entry must carry the same certificate set before that set is turned into
 * Android Signature objects. getFileMD5 streams one file through a MessageDigest, and getDirMD5
 * applies it to each file of a directory, optionally recursing. Failures are logged and returned
 * as null rather than thrown.
 */
package com.tencent.tws.plugin.master.tool;

import android.content.pm.Signature;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.cert.Certificate;
import java.util.Enumeration;
import java.util.HashMap;
import java.util.Map;
import java.util.jar.JarEntry;
import java.util.jar.JarFile;

public class ApkMD5Util {

    final static String TAG = "MD5Util";

    /**
     * Returns null when an entry is unsigned, when entries disagree, or when no certificate is
     * found; exceptions are caught and logged. On success it returns one Signature per certificate
     * of the first signed entry, in that entry's order.
     */
    public static Signature[] collectCertificates(String apkPath) {

        Certificate[] mCerts = null;
        Signature[] mSigs = null;

        try {
            JarFile jarFile = new JarFile(apkPath);
            Enumeration<JarEntry> figureEntries = jarFile.entries();

            // A single 8 KB buffer is reused for every entry; its contents are thrown away, since
            // it only drains each stream.
            byte readBuffer[] = new byte[8192];
            JarEntry je;
            while (figureEntries.hasMoreElements()) {
                je = figureEntries.nextElement();
                if (je.isDirectory())
                    continue;
                // Entries under META-INF/ hold the jar signature files, which are not themselves
                // signed, so they are left out of the comparison.
                if (je.getName().startsWith("META-INF/"))
                    continue;
                Certificate[] localCerts = loadCertificates(jarFile, je, readBuffer);
                Log.i(TAG, " entry " + je.getName() + ": certs=" + mCerts + " ("
                        + (mCerts != null ? mCerts.length : 0) + ")");

                if (localCerts == null) {
                    Log.e(TAG, "Package " + apkPath + " has no certificates at entry "
                            + je.getName() + "; ignoring!");

                    jarFile.close();

                    return null;
                } else if (mCerts == null) {
                    // The first signed entry fixes the reference set that every later entry is
                    // compared against.
                    mCerts = localCerts;
                } else {
                    // Ensure all certificates match.
                    for (int i = 0; i < mCerts.length; i++) {
                        boolean found = false;
                        for (int j = 0; j < localCerts.length; j++) {
                            if (mCerts[i] != null && mCerts[i].equals(localCerts[j])) {
                                found = true;
                                break;
                            }
                        }

                        if (!found || mCerts.length != localCerts.length) {
                            Log.e(TAG, "Package " + apkPath
                                    + " has mismatched certificates at entry " + je.getName()
                                    + "; ignoring!");

                            jarFile.close();

                            return null;
                        }
                    }
                }
            }

            jarFile.close();

            // A zero-length set from the first entry is reported the same way as having no
            // certificates.
            if (mCerts != null && mCerts.length > 0) {
                final int N = mCerts.length;
                mSigs = new Signature[mCerts.length];
                for (int i = 0; i < N; i++) {
                    mSigs[i] = new Signature(mCerts[i].getEncoded());
                }

                Log.d(TAG, "---> " + mSigs.toString());
            } else {
                Log.e(TAG, "Package " + apkPath + " has no certificates; ignoring!");
            }
        } catch (Exception ex) {
            Log.e(TAG, ex.toString());
            ex.printStackTrace();
        }

        return mSigs;
    }

    /**
     * Maps each file's path, as File.getPath gives it, to its MD5 hex string, and returns null if
     * the argument is not a listable directory. With listChild false, subdirectories go to
     * getFileMD5, which returns null for them, so they are left out. With listChild true, their
     * files are merged in recursively.
     */
    public static Map<String, String> getDirMD5(File file, boolean listChild) {
        if (!file.isDirectory()) {
            return null;
        }

        Map<String, String> map = new HashMap<String, String>();
        String md5 = "";
        File files[] = file.listFiles();
        File f;
        if (files == null) {
            return null;
        }
        for (int i = 0; i < files.length; i++) {
            f = files[i];
            if (f.isDirectory() && listChild) {
                map.putAll(getDirMD5(f, listChild));
            } else {
                md5 = getFileMD5(f);
                // Files that cannot be read yield null and are skipped without a log entry.
                if (md5 != null) {
                    map.put(f.getPath(), md5);
                }
            }
        }
        return map;
    }

    /**
     * Returns null for anything that is not a regular file, or when digesting fails; the finally
     * block closes the stream on every path.
     */
    public static String getFileMD5(File file) {
        if (!file.isFile()) {
            return null;
        }
        MessageDigest digest = null;
        FileInputStream in = null;
        byte buffer[] = new byte[1024];
        int len;
        try {
            digest = MessageDigest.getInstance("MD5");
            in = new FileInputStream(file);
            while ((len = in.read(buffer, 0, 1024)) != -1) {
                digest.update(buffer, 0, len);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        } finally {
            if (in != null) {
                try {
                    in.close();
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }

        // Signum 1 makes the 16 digest bytes a non-negative number, and %032x pads with leading
        // zeros. A digest whose first byte is 0x0f therefore starts with "0f", not "f", and the
        // result is always 32 hex digits long.
        BigInteger bigInt = new BigInteger(1, digest.digest());
        return String.format("%032x", bigInt);
    }

    /**
     * Returns the entry's certificates, or null when the entry is unsigned or when reading it
     * throws an IOException or RuntimeException, both of which are logged as warnings.
     */
    private static Certificate[] loadCertificates(JarFile jarFile, JarEntry je, byte[] readBuffer) {
        InputStream is = null;
        try {
            // We must read the stream for the JarEntry to retrieve
            // its certificates.
            is = new BufferedInputStream(jarFile.getInputStream(je));
            while (true) {
                int n = is.read(readBuffer, 0, readBuffer.length);
                if (n == -1) {
                    break;
                }
            }

            is.close();

            return je != null ? je.getCertificates() : null;
        } catch (IOException e) {
            Log.w(TAG,
                    "Exception reading " + je.getName() + " in "
                            + jarFile.getName(), e);
        } catch (RuntimeException e) {
            Log.w(TAG, "Exception reading " + je.getName() + " in "
                    + jarFile.getName(), e);
        } finally {
            // Runs on every path; after a normal read it closes a stream that is already closed,
            // which has no effect.
            if (is != null) {
                try {
                    is.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
        return null;
    }
}
