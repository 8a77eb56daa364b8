/*
 * Integer result codes for LBS calls: zero means success, and each value from one to four names a
 * single failure cause, from an invalid token to offline networking.
 */
package com.tencent.tws.api;

public class LbsResultCode {

    /**
     * 成功
     */
    public static final int RESULT_SUCCESS = 0;

    /**
     * 失败 token无效
     */
    public static final int RESULT_FAIL_TOKEN_INVALID = 1;

    /**
     * 失败 设备未连接
     */
    public static final int RESULT_FAIL_DEVICE_NO_CONNECTED = 2;

    /**
     * 业务逻辑出错
     */
    public static final int RESULT_FAIL_ERROR_LOGIC = 3;

    /**
     * 网络离线
     */
    public static final int RESULT_FAIL_NETWORK_OFFLINE = 4;

}
