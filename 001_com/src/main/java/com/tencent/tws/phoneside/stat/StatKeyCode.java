/*
 * Defines string constants that name statistic events, each with a Chinese note on the action or
 * event it counts. The class holds no logic, only these keys.
 */
package com.tencent.tws.phoneside.stat;

public class StatKeyCode {
    /**
     * Keys 1 to 6 come in success and failure pairs for the same setting, with odd numbers for
     * success and even numbers for failure.
     */
    public static final String TWS_DM_WIFI_COUNT_1 = "TWS_DM_WIFI_COUNT_1"; // 编辑A应用的推送设置成功
    public static final String TWS_DM_WIFI_COUNT_2 = "TWS_DM_WIFI_COUNT_2"; // 编辑A应用的推送设置失败
    public static final String TWS_DM_WIFI_COUNT_3 = "TWS_DM_WIFI_COUNT_3"; // 编辑A应用的token设置成功
    public static final String TWS_DM_WIFI_COUNT_4 = "TWS_DM_WIFI_COUNT_4"; // 编辑A应用的token设置失败
    public static final String TWS_DM_WIFI_COUNT_5 = "TWS_DM_WIFI_COUNT_5"; // 编辑A应用的显示设置成功
    public static final String TWS_DM_WIFI_COUNT_6 = "TWS_DM_WIFI_COUNT_6"; // 编辑A应用的显示设置失败
    public static final String TWS_DM_WIFI_COUNT_7 = "TWS_DM_WIFI_COUNT_7"; // 重启WTM(包含正常或崩溃启动) ，此开关为默认开
    public static final String TWS_DM_WIFI_COUNT_8 = "TWS_DM_WIFI_COUNT_8"; // 置kill flag重启服务，此开关为默认开
    public static final String TWS_DM_WIFI_COUNT_9 = "TWS_DM_WIFI_COUNT_9"; // 手表发下来的崩溃信息
    public static final String TWS_DM_WIFI_COUNT_10 = "TWS_DM_WIFI_COUNT_10"; // 获取手表厂商及型号等信息。此开关为默认开
    public static final String TWS_DM_WIFI_COUNT_11 = "TWS_DM_WIFI_COUNT_11"; // 收起/展开标题栏
    public static final String TWS_DM_WIFI_COUNT_12 = "TWS_DM_WIFI_COUNT_12"; // 添加A应用到推荐
    public static final String TWS_DM_WIFI_COUNT_13 = "TWS_DM_WIFI_COUNT_13"; // 删除A应用推荐
    public static final String TWS_DM_WIFI_COUNT_14 = "TWS_DM_WIFI_COUNT_14"; // 保存推送设置成功
    public static final String TWS_DM_WIFI_COUNT_15 = "TWS_DM_WIFI_COUNT_15"; // 登出
    public static final String TWS_DM_WIFI_COUNT_16 = "TWS_DM_WIFI_COUNT_16"; // 开启或关闭无线
    public static final String TWS_DM_WIFI_COUNT_17 = "TWS_DM_WIFI_COUNT_17"; // 允许或者禁止孤儿应用推送
    /**
     * Keys 22 and 23 are the success and failure counterparts for connecting a device.
     */
    public static final String TWS_DM_WIFI_COUNT_18 = "TWS_DM_WIFI_COUNT_18"; // 设置了敏感程度
    public static final String TWS_DM_WIFI_COUNT_19 = "TWS_DM_WIFI_COUNT_19"; // 设置了定位手机功能
    public static final String TWS_DM_WIFI_COUNT_20 = "TWS_DM_WIFI_COUNT_20"; // 快速回复界面
    public static final String TWS_DM_WIFI_COUNT_21 = "TWS_DM_WIFI_COUNT_21"; // pairing模式，咨询或者连接成功
    public static final String TWS_DM_WIFI_COUNT_22 = "TWS_DM_WIFI_COUNT_22"; //连接设备方式成功的次数
    public static final String TWS_DM_WIFI_COUNT_23 = "TWS_DM_WIFI_COUNT_23"; //连接设备方式失败的次数
    /**
     * From here to key 30 the constant names differ from their values: the string value is the
     * numbered COUNT_24 form, not the name.
     */
    public static final String TWS_DM_WIFI_SEND_QQ_MSG = "TWS_DM_WIFI_COUNT_24";// 点击快速回复发消息次数
    public static final String TWS_DM_WIFI_SEND_QQ_MSG_SUCCESS = "TWS_DM_WIFI_COUNT_25";// 点击快速回复成功发送消息次数
    public static final String TWS_DM_WIFI_SEND_QQ_MSG_FAILED = "TWS_DM_WIFI_COUNT_26"; // 点击快速回复发送消息失败次数
    public static final String TWS_DM_WIFI_COUNT_27 = "TWS_DM_WIFI_COUNT_27"; //更新提醒弹框显示次数
    public static final String TWS_DM_WIFI_COUNT_28 = "TWS_DM_WIFI_COUNT_28"; //更新提醒弹框，点击的确定次数
    /**
     * Unlike its neighbours, both the name and the value use CNT instead of COUNT, so the string
     * is TWS_DM_WIFI_CNT_29.
     */
    public static final String TWS_DM_WIFI_CNT_29 = "TWS_DM_WIFI_CNT_29"; // 更新提醒弹框，点击的稍后提醒次数
    public static final String TWS_DM_WIFI_COUNT_30 = "TWS_DM_WIFI_COUNT_30"; // 连接状态提醒弹框，点击的确定次数
    /**
     * Keys 31 to 34 record click or display times for the same dialogs whose counts are kept by
     * keys 27, 28, 29 and 30.
     */
    public static final String TWS_DM_WIFI_COUNT_31 = "TWS_DM_WIFI_COUNT_31"; //更新有更新弹框首次提示弹框时间
    public static final String TWS_DM_WIFI_COUNT_32 = "TWS_DM_WIFI_COUNT_32"; //更新有更新弹框确定点击时间
    public static final String TWS_DM_WIFI_COUNT_33 = "TWS_DM_WIFI_COUNT_33"; //更新有更新弹框稍后提醒点击时间
    public static final String TWS_DM_WIFI_COUNT_34 = "TWS_DM_WIFI_COUNT_34"; //连接状态提醒弹框确定点击时间

}
