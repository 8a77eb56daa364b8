/*
 * Finds an installed package's first signing certificate and renders certificate bytes as a
 * lowercase hex MD5 digest. getSignMd5WithPkgName chains the lookup into getMD5 and returns null
 * when no package matches, while getMD5 itself returns null if MD5 is unavailable.
 */
package com.tencent.tws.util;

import android.content.Context;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.Signature;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.List;

public class SignatureUtil {
    static final char HEXCHAR[] = { '0', '1', '2', '3', '4', '5', '6', '7',
            '8', '9', 'a', 'b', 'c', 'd', 'e', 'f' };

    public static Signature getSignWithPkgName(String pkg_name, Context context) {
        return getSignWithPkgNameInternal(pkg_name, context);
    }

    public static String getSignMd5WithPkgName(String pkg_name, Context context) {
        Signature ret = getSignWithPkgNameInternal(pkg_name, context);

        return (ret == null) ? null : getMD5(ret.toByteArray());
    }

    public static String getSignMd5(Signature sign) {
        return getMD5(sign.toByteArray());
    }

    private static Signature getSignWithPkgNameInternal(String pkg_name,
            Context context) {
        // Scans all installed packages with signature data requested; the last entry whose name
        // matches wins, and only its first certificate is kept.
        List<PackageInfo> pack_info_list = context.getPackageManager()
                .getInstalledPackages(PackageManager.GET_SIGNATURES);
        Signature ret = null;

        for (PackageInfo pak_info : pack_info_list) {
            if (pak_info.packageName.equals(pkg_name)) {
                ret = pak_info.signatures[0];
            }
        }

        return ret;
    }

    public static String getMD5(byte[] bytes) {
        String str = null;
        MessageDigest messagedigest;
        try {
            messagedigest = MessageDigest.getInstance("MD5");
            messagedigest.update(bytes);
            str = toHexString(messagedigest.digest());
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        }

        return str;
    }

    private static String toHexString(byte[] bytes) {
        StringBuilder hexStr = new StringBuilder(bytes.length << 1);

        for (int i = 0; i < bytes.length; i++) {
            // Masking before the unsigned shift discards sign extension: byte 0xA3 gives 0xA0 >>>
            // 4 = 10, i.e. 'a', then the low nibble gives '3'; 16 digest bytes make 32 characters.
            hexStr.append(HEXCHAR[(bytes[i] & 0xf0) >>> 4]);
            hexStr.append(HEXCHAR[bytes[i] & 0xf]);
        }

        return String.valueOf(hexStr);
    }
}
