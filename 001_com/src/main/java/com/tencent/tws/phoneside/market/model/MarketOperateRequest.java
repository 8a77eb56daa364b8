/*
 * Parses a market operation request from JSON. It carries an operation code (download, update,
 * cancel or install), the target package, and whether the item belongs to the watch-face or the
 * app market. It also carries the file's URL, name, size and MD5, a resource type, a display name,
 * and minimum DM and ROM versions. readFromJSON fills every field in one pass and uses opt
 * getters, so absent keys become 0 or empty strings. The two version strings are turned into
 * floats through MarketMinVersionConvertUtil.
 */
package com.tencent.tws.phoneside.market.model;

import org.json.JSONObject;

import qrom.component.log.QRomLog;

public class MarketOperateRequest extends WatchRequest {
    private static final String TAG = "MarketOperateRequest";
    private static final String KEY_OPERATION_TYPE = "operationType";
    private static final String KEY_PKG_NAME = "pkgName";
    private static final String KEY_MARKET_TYPE = "marketType";
    private static final String KEY_SOURCE_FILE_URL = "sourceFileUrl";
    private static final String KEY_SOURCE_FILE_SIZE = "sourceFileSize";
    private static final String KEY_SOURCE_FILE_MD5 = "sourceFileMd5";
    private static final String KEY_RES_TYPE = "resType";
    private static final String KEY_NAME = "name";
    private static final String KEY_MIN_DM_VER = "minDmVer";
    private static final String KEY_MIN_ROM_VER = "minRomVer";
    private static final String KEY_SOURCE_FILE_NAME = "sourceFileName";

    // 商店分类
    // 1：表盘、2：应用
    public static final int MARKET_TYPE_WATCHFACE = 1;
    public static final int MARKET_TYPE_APP = 2;

    /**
     * 操作类型： 1:下载 2:更新 3:取消 4:安装
     */
    public static final int OP_TYPE_DOWNLOAD = 1;
    public static final int OP_TYPE_UPDATE = 2;
    public static final int OP_TYPE_CANCEL = 3;
    public static final int OP_TYPE_INSTALL = 4;

    /**
     * Stays 0 until readFromJSON runs, which sets it back to 0 when resType is absent.
     */
    private int mResType = 0;

    // 操作类型 1:下载 2:更新 3:取消 4:安装
    private int mOperationType;
    // app的包名
    private String pkgName;
    // 商店分类 1：表盘、2：应用
    private int mMarketType;
    // 下载链接
    private String srcFileUrl;
    private String srcFileName;
    // 安装包大小
    private int mSrcFileSize;
    // 安装包校验
    private String mSrcFileMd5;
    // 支持的手表dm version参数
    private float mMinDmVer;
    // 支持的手表rom version参数
    private float mMinRomVer;
    // 名称
    private String mName;
    // callback的id
    public long mCallbackHandleMarketOperationId;

    @Override
    public void readFromJSON(JSONObject json) {
        // The callback id is read as a long into this class's own field; readFromJSON leaves the
        // inherited int callbackId unchanged.
        mCallbackHandleMarketOperationId = json.optLong("callbackId");
        mOperationType = json.optInt(KEY_OPERATION_TYPE);
        pkgName = json.optString(KEY_PKG_NAME);
        mMarketType = json.optInt(KEY_MARKET_TYPE);
        srcFileName = json.optString(KEY_SOURCE_FILE_NAME);
        srcFileUrl = json.optString(KEY_SOURCE_FILE_URL);
        // A missing size becomes 0.
        mSrcFileSize = json.optInt(KEY_SOURCE_FILE_SIZE);
        mSrcFileMd5 = json.optString(KEY_SOURCE_FILE_MD5);
        mResType = json.optInt(KEY_RES_TYPE);
        mName = json.optString(KEY_NAME);
        String minDm = json.optString(KEY_MIN_DM_VER);
        // A missing key gives "" from optString, which fails to parse, so the value falls back to
        // 1f for DM and to 0.1f for ROM.
        mMinDmVer = MarketMinVersionConvertUtil.convertMinDmVerString(minDm);
        String minRom = json.optString(KEY_MIN_ROM_VER);
        mMinRomVer = MarketMinVersionConvertUtil.convertMinRomVerString(minRom);
         QRomLog.i(TAG, "mMinDmVer = " + mMinDmVer + ", mMinRomVer = " + mMinRomVer);
    }

    public long getCallbackHandleMarketOperationId() {
        return mCallbackHandleMarketOperationId;
    }

    public int getOperationType() {
        return mOperationType;
    }

    public String getPkgName() {
        return pkgName;
    }

    public String getSrcFileName() {
        return srcFileName;
    }

    public String getSrcFileUrl() {
        return srcFileUrl;
    }

    public int getSrcFileSize() {
        return mSrcFileSize;
    }

    public String getSrcFileMd5() {
        return mSrcFileMd5;
    }

    public int getResType() {
        return mResType;
    }

    public int getMarketType() {
        return mMarketType;
    }

    public String getName() {
        return mName;
    }

    public float getMinDmVer() {
        return mMinDmVer;
    }

    public float getMinRomVer() {
        return mMinRomVer;
    }

    @Override
    public String toString() {
        // The package name, URL and file name are not included in this log string.
        final StringBuilder sbLog = new StringBuilder();
        sbLog.append("mOperationType = ").append(mOperationType).append(", mCallbackHandleMarketOperationId = ")
                .append(mCallbackHandleMarketOperationId).append(", mResType = ").append(mResType)
                .append(", mMarketType = ").append(mMarketType)
                .append(", mSrcFileMd5 = ").append(mSrcFileMd5).append(", mSrcFileSize = ").append(mSrcFileSize)
                .append(", mName = ").append(mName).append(", minDmVer = ").append(mMinDmVer).append(", minRomVer = ")
                .append(mMinRomVer);
        return sbLog.toString();
    }
}
