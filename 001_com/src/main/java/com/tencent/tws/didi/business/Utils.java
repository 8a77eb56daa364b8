/*
 * Small helpers. md5 returns the lowercase hex MD5 of a string's bytes in the platform default
 * charset, or an empty string if MD5 is unavailable. isPhoneNumber checks that a string is exactly
 * eleven digits.
 */
package com.tencent.tws.didi.business;

import com.qq.taf.jce.HexUtil;

import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.Locale;
import java.util.regex.Pattern;

public class Utils {
    public static final String md5(final String target) {
        MessageDigest digester = null;
        try {
            digester = MessageDigest.getInstance("MD5");
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            return "";
        }
        digester.update(target.getBytes());
        return HexUtil.bytes2HexStr(digester.digest()).toLowerCase(Locale.getDefault());
    }

    public static final boolean isPhoneNumber(final String phoneNumber){
        // matches() requires the whole string to be eleven ASCII digits, so a leading plus sign or
        // any space fails.
        final Pattern pattern = Pattern.compile("[0-9]{11}");
        return pattern.matcher(phoneNumber).matches();
    }
}
