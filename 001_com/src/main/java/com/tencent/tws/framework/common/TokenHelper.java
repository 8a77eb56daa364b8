/*
 * Builds a caller token from a package's name and cached signature. It returns null when the name
 * is empty, the package is unknown, or the caller's uid differs from the package's uid.
 */
package com.tencent.tws.framework.common;

import android.text.TextUtils;

import com.tencent.tws.proto.TwsCallerToken;

import qrom.component.log.QRomLog;

public class TokenHelper {
    private static final String TAG = TokenHelper.class.getName();

    public static TwsCallerToken getToken(String strPkgName, int uid) {

        if(TextUtils.isEmpty(strPkgName)){
            QRomLog.e(TAG, "getTokenViaPkgName strPkgName is NULL uid is " + uid);
            return null;
        }

        // The uid check here keeps one app from obtaining a token under another package's name.
        SimplePkgInfo oPkgInfo = PkgInfoCacher.getInstance().getSimplePkgInfo(strPkgName, uid);
        if(null == oPkgInfo){
            QRomLog.e(TAG, "cant find simple pkginfo of pkgName " + strPkgName + "from pkginfocacher");
            return null;
        }
        return new TwsCallerToken(oPkgInfo.pkgName(), oPkgInfo.signature());
    }
}
