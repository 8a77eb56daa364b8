package com.tencent.tws.api;

/**
 * the version info of tws api
 */
public class TwsApiVersionConfig {
    /**
     * Name and code are kept separately. Changing one does not update the other.
     */
    public static final String VERSION_NAME = "0.00.002";
    public static final long VERSION_CODE = 2;
}
