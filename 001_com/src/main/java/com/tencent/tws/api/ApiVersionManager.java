/*
 * Asks a content provider, through ContentResolver.call, for the version number it reports for a
 * named API, and returns -1 when the call throws or gives back no bundle.
 */
package com.tencent.tws.api;

import android.content.Context;
import android.net.Uri;
import android.os.Bundle;
import android.util.Log;

public class ApiVersionManager {
    
    /**
    * <P>
    * 功能调用方查询，被调用方接口的最高版本号
    * </P>
    * 被调用方请求接口名
    * @see String
    * @return 返回被调用方接口api名所对应的接口版本号,默认返回-1
    */
    public static long getApiVersion(String strApiName, Context ctx)
    {
        Bundle versionNumber = null;
        try {
            versionNumber = ctx.getContentResolver()
                    .call(Uri.parse("content://com.tencent.tws.api"),
                            "METHOD_GET_API_VERSION", strApiName, null);
        } catch (Exception exp) {
            exp.printStackTrace();
            Log.e("getApiVersion", exp.getMessage());
        }
        if (versionNumber != null) {
            // A reply bundle that lacks the version key yields 0, not -1, so callers can tell a
            // missing key from a failed call.
            return versionNumber.getLong("EXTRA_API_VERSION_NUMBER", 0);
        } else {
            return -1;
        }
    }
}
