package com.tencent.tws.phoneside.utils;

import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.ota.modules.OTAUtils;

import java.io.File;

public class MD5Util {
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
        return OTAUtils.getMd5ByFile(file);
    }
}
