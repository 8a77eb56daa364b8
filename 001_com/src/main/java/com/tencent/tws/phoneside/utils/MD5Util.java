package com.tencent.tws.phoneside.utils;

import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.FileUtils;

import java.io.File;
import java.io.IOException;

import qrom.component.log.QRomLog;

public class MD5Util {
    private static final String TAG = "MD5Util";

    /**
     * 32 lowercase hex characters, or null when data is null.
     */
    public static String getMD5String(byte[] data) {
        return CommonUtils.md5HexLower(data);
    }

    /**
     * MD5 of the file's content, or null when the file cannot be read.
     */
    public static String getMd5ByFile(File file) {
        try {
            return FileUtils.getMD5FromFile(file.getPath());
        } catch (IOException e) {
            QRomLog.e(TAG, "getMd5ByFile err: " + e);
            return null;
        }
    }
}
