/*
 * Hashing helper for the download code; the work is done by CommonUtils.
 */
package com.tencent.tws.phoneside.market.download;

import com.tencent.tws.provider.CommonUtils;

public class StringUtil {

    /**
     * MD5 of text as 32 uppercase hex characters; names downloaded files after their url.
     */
    public static String stringMD5(String text) {
        return CommonUtils.md5HexUpper(text);
    }
}
