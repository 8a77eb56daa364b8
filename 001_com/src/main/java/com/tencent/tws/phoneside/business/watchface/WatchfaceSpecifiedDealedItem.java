/*
 * Holds one watchface package's error code, package name, version code and MD5 signature, all set
 * by the constructor.
 */
package com.tencent.tws.phoneside.business.watchface;

public class WatchfaceSpecifiedDealedItem {
    public int enumErrCode = 0;
    public String pkgName = "";
    public int verCode = 0;
    public String md5Signature = "";

    public WatchfaceSpecifiedDealedItem(int enumErrCode, String pkgName, int verCode, String md5Signature) {
        this.enumErrCode = enumErrCode;
        this.pkgName = pkgName;
        this.verCode = verCode;
        this.md5Signature = md5Signature;
    }
}
