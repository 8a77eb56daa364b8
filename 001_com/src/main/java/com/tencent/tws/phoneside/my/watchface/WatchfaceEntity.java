/*
 * Stores one watch face record on top of the CommonEntity base: a name and two flags, in use and
 * asset default. The second set of accessors reads and writes the same three fields, so a value
 * set under either name is seen under both.
 */
package com.tencent.tws.phoneside.my.watchface;

import com.tencent.tws.phoneside.my.CommonEntity;

public class WatchfaceEntity extends CommonEntity {
    private String watchfaceName;
    private boolean isUse;
    private boolean isAssetDefault;

    /**
     * These int codes mirror the two boolean flags, and nothing in this class converts between
     * them.
     */
    public static final int IS_USE = 1;
    public static final int IS_NOT_USE = 0;

    public static final int IS_DEFAULT = 1;
    public static final int IS_NOT_DEFAULT = 0;

    public String getWatchfaceName() {
        return watchfaceName;
    }

    public void setWatchfaceName(String watchfaceName) {
        this.watchfaceName = watchfaceName;
    }

    public boolean isUse() {
        return isUse;
    }

    public void setUse(boolean isUse) {
        this.isUse = isUse;
    }

    public boolean isAssetDefault() {
        return isAssetDefault;
    }

    public void setAssetDefault(boolean assetDefault) {
        isAssetDefault = assetDefault;
    }

    /** The names that AppWatchfaceDao and the watch-face handlers use for the same fields. */
    public String getName() {
        return watchfaceName;
    }

    public boolean isUsing() {
        return isUse;
    }

    public void setUsing(boolean isUse) {
        this.isUse = isUse;
    }

    /**
     * Reports the asset-default flag, so setUpdatable and setAssetDefault write the same value.
     */
    public boolean isUpdatable() {
        return isAssetDefault;
    }

    public void setUpdatable(boolean assetDefault) {
        isAssetDefault = assetDefault;
    }

}
