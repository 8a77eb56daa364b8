package com.tencent.tws.phoneside.utils;

import com.tencent.tws.provider.CommonUtils;

public class SDCardUtils {

    /**
     * The external storage directory, ending with a separator.
     */
    public static String getSDCardPath() {
        return CommonUtils.getExternalStorageDirWithSep();
    }
}
