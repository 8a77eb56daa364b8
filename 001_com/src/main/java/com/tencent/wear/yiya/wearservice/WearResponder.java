/*
 * Packs a command string into a remote-invoke item and hands it to the message sender for
 * whichever device is connected at that moment; with no connected device nothing is sent.
 */
package com.tencent.wear.yiya.wearservice;

import com.google.gson.JsonObject;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.proto.InvokeItem;

import qrom.component.log.QRomLog;

/**
 * The phone side's messages to the watch's assistant. A command travels as a remote call of
 * handleYiyaPhoneData (cmd 7051) with {"cmd": command}; the assistant's packets themselves are
 * built in the plugin (YiyaConsole).
 */
public class WearResponder {

    private static final String TAG = "WearResponder";

    /**
     * Returns 0 once the command is handed to the link, -1 when no watch is connected.
     */
    public static int sendCommand(String cmd) {
        // The device is looked up on every call, so a watch that connects later is used without
        // any setup.
        Device device = DevMgr.getInstance().connectedDev();
        if (device == null) {
            QRomLog.e(TAG, "send command " + cmd + ", driver is disconnected");
            return -1;
        }
        InvokeItem item = new InvokeItem();
        item.method = "handleYiyaPhoneData";
        JsonObject json = new JsonObject();
        json.addProperty("cmd", cmd);
        // Gson escapes quotes in the value, so a command such as a"b still yields valid JSON.
        item.json = json.toString();
        // The method returns right after the hand-off, so 0 reports only that the message was
        // queued; any reply from the watch is not awaited here.
        MsgSender.getInstance().sendCmd(device, MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item, null);
        return 0;
    }
}
