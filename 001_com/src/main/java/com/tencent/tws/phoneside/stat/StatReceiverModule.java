/*
 * Routes incoming commands from a device to the statistics controller. General statistics and
 * crash statistics each go to their own decoder, and any other command is ignored.
 */
package com.tencent.tws.phoneside.stat;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;

public class StatReceiverModule implements ICommandHandler {

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        switch (oMsg.cmd()) {
            case MsgCmdDefine.CMD_COMM_STAT: // 通用统计数据
                StatRecvController.getInstance().dealCommStatData(oMsg, oDeviceFrom);
                break;
            case MsgCmdDefine.CMD_CRASH_STAT: // crash统计数据
                StatRecvController.getInstance().dealCrashStatData(oMsg, oDeviceFrom);
                break;
        }
        // Returns false for every command, including the two it handles.
        return false;
    }
}
