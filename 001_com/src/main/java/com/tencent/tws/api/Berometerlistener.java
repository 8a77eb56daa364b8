package com.tencent.tws.api;

/**
 * BerometerManager routes tasks by these mode values. A task with UNDEFINE is queued in neither
 * collection.
 */
public interface Berometerlistener {
    /**
     * 
     * 单次测量
     * 
     */
    public static int ONESHOT = 1;

    /**
     * 连续测量
     * 
     */
    public static int SERIAL = 2;

    /**
     * 未定义
     * 
     */
    public static int UNDEFINE = 0;

    /**
     * 
     * @param data
     *                测量结果
     * @param accuracy
     *                0为成功，1为失败
     */
    void BerometerResultReceive(String data, int accuracy);
};
