/*
 * Path constants for stored device images and their icons.
 */
package com.tencent.tws.devicemanager;

import com.tencent.tws.util.Const;

import java.io.File;

public final class DeviceImagePaths {
    public static final String deviceImgDir = Const.TWS_FILE_DIR + "deviceImg" + File.separator + ".nomedia" + File.separator;
    /**
     * Relative; ends with a separator so names append directly.
     */
    public static final String itemIconDir = "itemIcon" + File.separator;
}
