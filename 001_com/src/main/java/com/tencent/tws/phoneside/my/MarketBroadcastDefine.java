/*
 * Holds the action name and the storage keys for the market detail URL broadcast and its timeout.
 */
package com.tencent.tws.phoneside.my;

/**
 * Market广播定义 包括收到广播后 数据要存储的名字编号注释
 */
public class MarketBroadcastDefine {
    public static final String ACTION_DETAIL_URL = "market_detail_url";
    public static final String ACTION_KEY_DETAIL_URL = "key_detail_url";
    public static final String ACTION_KEY_DETAIL_URL_TIME_OUT = "key_detail_url_timeout";
}
