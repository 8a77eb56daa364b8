/*
 * Packs assistant results and responses into YiyaDevicePacket objects and pushes them to the
 * connected watch. sendYiyaResult and sendYiyaResponse first drop any message whose id differs
 * from YiyaWupRequestManager's current message id. Every send ends in the two-argument send. That
 * method gzips the serialized packet, wraps it in an InvokeItem with JSON metadata taken from the
 * request manager, and posts it through PluginMsgSender as a remote-invoke message. The current
 * message id is read again at each step, so packets carry the id that is current when they are
 * built.
 */
package com.tencent.wear.yiya.wearservice;

import TIRI.YiyaRsp;

import android.text.TextUtils;

import com.google.gson.JsonObject;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.plugin.slave.PluginMsgSender;
import com.tencent.tws.proto.InvokeItem;
import com.tencent.wear.yiya.YiyaWearRemote.PacketCmd;
import com.tencent.wear.yiya.YiyaWearRemote.YiyaDevicePacket;
import com.tencent.yiya.wup.YiyaWupRequestManager;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.util.zip.GZIPOutputStream;

import qrom.component.log.QRomLog;

public class YiyaConsole {

    public static final String TAG = "YiyaConsole";

    /**
     * Returns 0 for a stale id, otherwise send's code: 0 once posted, -1 if compression failed, no
     * device is connected or posting threw.
     */
    public static int sendYiyaResult(String detail, int msgId) {
        if (msgId != YiyaWupRequestManager.getInstance().getCurrentMessageId()) {
            QRomLog.v("test flow id", "message id 不匹配，忽略:" + detail);
            return 0;
        }

        YiyaDevicePacket yiyaDevicePacket = new YiyaDevicePacket();
        yiyaDevicePacket.cmd = PacketCmd.YIYA_RESULT;
        yiyaDevicePacket.bringData.sDetail = detail;
        yiyaDevicePacket.strMessageId = String.valueOf(YiyaWupRequestManager.getInstance().getCurrentMessageId());
        return send(yiyaDevicePacket);
    }

    /**
     * Always returns 0, whatever send reports, and sends nothing when msgId is stale.
     */
    public static int sendYiyaResponse(YiyaRsp rsp, String detail, int msgId) {
        int messageId = YiyaWupRequestManager.getInstance().getCurrentMessageId();
        String rawQuery = new String(YiyaWupRequestManager.getInstance().getTargetUserSpeak());

        YiyaDevicePacket yiyaDevicePacket = new YiyaDevicePacket();
        if (msgId != messageId) {
            QRomLog.v("test flow id", "message id 不匹配，忽略:" + rsp.sOStr);
        } else {
            // An empty sOStr is replaced by the user's spoken query on the caller's own rsp
            // object. This must happen before toByteArray so the serialized bytes include it.
            if (TextUtils.isEmpty(rsp.sOStr)) {
                rsp.sOStr = rawQuery;
            }
            yiyaDevicePacket.cmd = PacketCmd.YIYA_RESPONSE;
            yiyaDevicePacket.rawData = rsp.toByteArray();
            yiyaDevicePacket.bringData.sDetail = detail;
            yiyaDevicePacket.strMessageId = String.valueOf(messageId);
            send(yiyaDevicePacket);
        }
        return 0;
    }

    /**
     * No message-id check is made, and the target is always handleYiyaSecondPhoneData; the caller
     * supplies cmd and verifyString, and the result is always 0.
     */
    public static int sendYiyaRawData(byte[] data, String cmd, String verification, String detail) {
        YiyaDevicePacket packet = new YiyaDevicePacket();
        packet.cmd = cmd;
        packet.verifyString = verification;
        packet.rawData = data;
        packet.bringData.sDetail = detail;
        packet.strMessageId = String.valueOf(YiyaWupRequestManager.getInstance().getCurrentMessageId());
        send(packet, "handleYiyaSecondPhoneData");

        return 0;
    }

    /**
     * Picks the remote method from the current message id: for example, -10002 goes to
     * handleYiyaSecondPhoneData and -10001 to handleYiyaPhoneData.
     */
    private static int send(YiyaDevicePacket packet) {
        int messageId = YiyaWupRequestManager.getInstance().getCurrentMessageId();
        if (messageId <= -10002) {
            return send(packet, "handleYiyaSecondPhoneData");
        } else {
            return send(packet, "handleYiyaPhoneData");
        }
    }

    private static int send(YiyaDevicePacket packet, String methodName) {
        byte[] zipedData = null;
        // toBytes runs outside the try block, so an exception it throws propagates to the caller.
        byte[] rawData = packet.toBytes();
        int retCode = -1;
        ByteArrayOutputStream bos = new ByteArrayOutputStream();
        try {
            GZIPOutputStream zipper = new GZIPOutputStream(bos);
            zipper.write(rawData);
            // finish writes the gzip trailer, which must be in bos before toByteArray copies it
            // out.
            zipper.finish();
            zipper.close();
            zipedData = bos.toByteArray();
            bos.close();
        } catch (IOException ex) {
            ex.printStackTrace();
        } catch (NullPointerException ex) {
            ex.printStackTrace();
        }

        // zipedData stays null only when compression threw; the uncompressed size is logged and -1
        // returned.
        if (zipedData == null) {
            QRomLog.w(TAG, "压缩前数据大小:" + rawData.length);
            return retCode;
        }

        try {
            // With no connected device the packet is discarded and -1 returned.
            if (DevMgr.getInstance().connectedDev() == null) {
                QRomLog.e(TAG, "send data to watch agent,driver is disconnected");
                return retCode;
            }

            QRomLog.v(TAG, "send data to watch agent");

            final InvokeItem item = new InvokeItem();
            item.method = methodName;
            JsonObject property = new JsonObject();
            property.addProperty("type", 2);
            // type is fixed at 2, cmd carries the user's spoken text and messageId the current id.
            property.addProperty("cmd", YiyaWupRequestManager.getInstance().getTargetUserSpeak());
            property.addProperty("messageId", YiyaWupRequestManager.getInstance().getCurrentMessageId());

            {
                //if it's query of didi
                if (YiyaWupRequestManager.getInstance().isDidiQuery()) {
                    // The destination is one-shot: the flag and destination are cleared once
                    // attached, so only this packet carries them; otherwise the literal string
                    // "null" is sent.
                    property.addProperty("didi_des", YiyaWupRequestManager.getInstance().getDidiDesti());
                    YiyaWupRequestManager.getInstance().setDidiQuery(false);
                    YiyaWupRequestManager.getInstance().setDidiDesti(null);
                } else {
                    property.addProperty("didi_des", "null");
                }
            }

            item.json = property.toString();
            item.data = zipedData;
            // retCode becomes 0 only after sendMsg returns; any exception from building the JSON
            // or posting is logged and -1 returned.
            PluginMsgSender.getInstance().sendMsg(MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, item);

            retCode = 0;
        } catch (Exception e) {
            QRomLog.e(TAG, "send data error!!!,e:" + e.getMessage());
        }

        return retCode;
    }
}
