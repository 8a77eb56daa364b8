/*
 * Shared string keys and distinct integer type codes, held as compile-time constants.
 */
package com.tencent.tws.api;

public class YiyaContants
{
    public static final String CMD = "cmd";

    public static final String TYPE = "type";

    /**
     * The three type codes take the values 1, 2 and 3.
     */
    public static final int JSON_WX_FLOW_DATA = 1;

    public static final int JSON_PURE_TEXT_REQUEST = 2;

    public static final int JSON_VOICE_CMD_TOGETHER = 3;
}
