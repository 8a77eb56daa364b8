/*
 * Holds shared constants: the app's package name, the folder and file-name prefix used for device
 * images, and the web addresses for the service agreement and the connection protection tips.
 */
package com.tencent.tws.devicemanager;

import com.tencent.tws.util.Const;

import java.io.File;

public class CommonDefine {
    public static final String PKG_NAME = "com.tencent.tws.devicemanager";
    public static final String DEVICE_IMG_FOLDER;
    public static final String DEVICE_ITEM_ICON_FOLDER = "itemIcon" + File.separator;
    
    public static final String DEVICE_IMG_NAME_HEADER = "deviceImg_";
    
    /**服务协议和隐私协议*/
    public static final String URL_PRIVACY = "http://store.watch.example/agreement.html";
    /**
     * Each address ends with an open query parameter, so the list or model value is appended
     * directly.
     */
    public static final String URL_CONNECTION_PROTECTION_LIST = "http://store.watch.example/resident-tip?list=";
    public static final String URL_CONNECTION_PROTECTION_DETAIL = "http://store.watch.example/resident-tip?model=";

    static {
        // Assigned in a static block because it is built from Const.TWS_FILE_DIR. The value ends
        // with a separator, so a file name can be appended to it directly.
        DEVICE_IMG_FOLDER = Const.TWS_FILE_DIR + "deviceImg" + File.separator + ".nomedia" + File.separator;
    }
}
