/*
 * Decodes statistics messages sent from another device and hands their raw payloads to the local
 * reporting component. A lazily created singleton exposes one method per message kind. Each method
 * reads a JCE structure from the message body and forwards its byte field unchanged.
 */
package com.tencent.tws.phoneside.stat;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.stat.CrashData;
import com.tencent.tws.stat.StatData;

import qrom.component.statistic.QStatExecutor;

public class StatRecvController {
    private final String TAG = this.getClass().getName();
    /**
     * Double-checked locking: volatile makes the constructed instance visible to other threads
     * once assigned, and the zero-length array below serves only as the lock.
     */
    private static volatile StatRecvController g_Instance;
    private static final byte[] sync_music = new byte[0];


    public static StatRecvController getInstance() {
        if (null == g_Instance) {
            synchronized (sync_music) {
                if (null == g_Instance) {
                    g_Instance = new StatRecvController();
                }
            }
        }
        return g_Instance;
    }

    // 处理平台上报的上报内容
    public void dealCommStatData(TwsMsg oMsg, Device oDeviceFrom) {
        // Decoding begins at the content offset, so the message header bytes are skipped.
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        StatData mStatData = new StatData();
        mStatData.readFrom(oIn);
        byte[] mCommStatDataBytes = mStatData.mCommStatData;
        // 以下为调用手表的上报组件
        QStatExecutor.translateOtherDeviceStatData(mCommStatDataBytes);
    }

    // 处理平台上报的Crash上报内容
    public void dealCrashStatData(TwsMsg oMsg, Device oDeviceFrom) {
        // Same decoding as the general case, but the structure read is CrashData and only its
        // crash byte field is forwarded.
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        CrashData mCrashData = new CrashData();
        mCrashData.readFrom(oIn);
        byte[] mCrashStatDataBytes = mCrashData.mCrashStatData;
        // 以下为调用手表的crash上报组件
        QStatExecutor.translateOtherDeviceCrashData(mCrashStatDataBytes);
    }
}
