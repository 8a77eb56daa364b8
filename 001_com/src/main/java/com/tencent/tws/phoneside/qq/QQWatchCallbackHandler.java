/*
 * Command handler for messages from the watch: doCommand picks a method by command id, and each
 * method decodes the JCE payload from the content start into the matching proto request. It then
 * copies the request's fields into extras on an explicit intent for QQMsgService and starts that
 * service through the global application context. A decode exception is only logged; the intent is
 * still sent with whatever the request object holds after the failed read. Extra keys and action
 * names come from QQMsgService constants, except the "qq_msg" and "qq_msg_list" literals, which
 * must match the service's reads.
 */
package com.tencent.tws.phoneside.qq;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.GetQQFaceReq;
import com.tencent.tws.proto.QQBlockNotificationReq;
import com.tencent.tws.proto.QQBlockReq;
import com.tencent.tws.proto.QQMessageItem;
import com.tencent.tws.proto.QQOpenAioReq;
import com.tencent.tws.proto.SetQQMsgReaded;
import com.tencent.tws.qq.QQList;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class QQWatchCallbackHandler implements ICommandHandler {
    private static final String TAG = "QQ.PHONE_DM.QQWatchCallbackHandler";

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        // The command id selects the handler; ids without a case are only logged on entry and
        // cause no work.
        int type = oMsg.cmd();
        QRomLog.d(TAG + ".doCommand()", "into doCommand() cmd :" + type);

        switch (type) {
            case MsgCmdDefine.CMD_QQ_SEND_NEW_MSG_REQ: // send QQ message
                handleSendMsg(oMsg);
                break;
            case MsgCmdDefine.CMD_QQ_SEND_GET_FACE_REQ: // get QQ face
                handleGetFace(oMsg);
                break;
            case MsgCmdDefine.CMD_QQ_SET_MSG_READ: // set message read
                handleSetMsgReaded(oMsg);
                break;
            case MsgCmdDefine.CMD_QQ_OPEN_AIO: // open QQ AIO
                handleOpenQQAIO(oMsg);
                break;
            case MsgCmdDefine.CMD_QQ_BLOCK_UIN: // block uin
                handleBlockUin(oMsg);
                break;
            case MsgCmdDefine.CMD_QQ_BLOCK_QQ_NOTITICATION: // block QQ notification
                handleBlockQQNotification(oMsg);
                break;
        }
        // Returns false for every command, whether or not a case matched.
        return false;
    }

    /**
     * Wraps the decoded message list in a QQList so it travels as one Serializable extra, and
     * forwards the watch message id under KEY_REQ_ID so the service can pass it to
     * sendQQFaceToWatch.
     */
    void handleGetFace(TwsMsg oMsg) {

        GetQQFaceReq req = null;
        try {
            req = new GetQQFaceReq();
            // Decoding starts at startPosOfContent, so any bytes before the content in msgByte are
            // skipped.
            req.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        } catch (Exception e) {
            QRomLog.e(TAG + "doCommand()", e.getMessage());
        }

        if (req != null) {

            ArrayList<QQMessageItem> qqMsgs = req.messages;
            QQList list = new QQList(qqMsgs);

            Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
            intent.setAction(QQMsgService.ACTION_GET_FACE);
            intent.putExtra("qq_msg_list", list);
            intent.putExtra(QQMsgService.KEY_REQ_ID, oMsg.msgId());

            GlobalObj.g_appContext.startService(intent);

        } else {
            // Only reached if constructing the request throws, since the object exists before
            // readFrom is called.
            QRomLog.e(TAG + "doCommand()", "(msg is null");
        }
    }

    /**
     * Decodes a single QQMessageItem and hands it to the service under "qq_msg" with the watch
     * message id under KEY_REQ_ID.
     */
    void handleSendMsg(TwsMsg oMsg) {
        QRomLog.d(TAG + ".handleSendMsg()", "into handleSendMsg");

        QQMessageItem msg = null;
        try {

            msg = new QQMessageItem();
            msg.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));

        } catch (Exception e) {
            QRomLog.e(TAG + "doCommand()", e.getMessage());
        }

        // A null message is only logged; the intent below is still started.
        if (msg == null) {
            QRomLog.e(TAG + "doCommand()", "msg is null");
        }

        Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
        intent.setAction(QQMsgService.ACTION_SEND_NEW_MSG);
        intent.putExtra("qq_msg", msg);
        // 即msgId
        long qqMsgId = oMsg.msgId();
        intent.putExtra(QQMsgService.KEY_REQ_ID, qqMsgId);

        GlobalObj.g_appContext.startService(intent);
    }

    /**
     * Forwards uin, uinType and the String message id so the service can call setQQMsgReaded.
     */
    void handleSetMsgReaded(TwsMsg oMsg) {
        QRomLog.d(TAG + ".handleSetMsgReaded()", "into handleSetMsgReaded");

        SetQQMsgReaded req = new SetQQMsgReaded();

        try {
            req.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        } catch (Exception e) {
            QRomLog.e(TAG + "handleSetMsgReaded()", e.getMessage());
        }

        Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
        intent.setAction(QQMsgService.ACTION_SET_MSG_READ);
        intent.putExtra(QQMsgService.KEY_UIN, req.uin);
        intent.putExtra(QQMsgService.KEY_UIN_TYPE, req.uinType);
        intent.putExtra(QQMsgService.KEY_MSG_ID, req.msgId);

        GlobalObj.g_appContext.startService(intent);
    }

    /**
     * Forwards uin and uinType; the service passes them to openAIO.
     */
    void handleOpenQQAIO(TwsMsg oMsg) {
        QQOpenAioReq req = new QQOpenAioReq();

        try {
            req.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        } catch (Exception e) {
            QRomLog.e(TAG + "handleSetMsgReaded()", e.getMessage());
        }

        Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
        intent.setAction(QQMsgService.ACTION_OPEN_AIO);
        intent.putExtra(QQMsgService.KEY_UIN, req.uin);
        intent.putExtra(QQMsgService.KEY_UIN_TYPE, req.uinType);

        GlobalObj.g_appContext.startService(intent);
    }

    /**
     * Passes isBlock through unchanged; the service blocks on 1, unblocks on 0 and ignores other
     * values.
     */
    void handleBlockUin(TwsMsg oMsg) {
        QQBlockReq req = new QQBlockReq();

        try {
            req.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        } catch (Exception e) {
            QRomLog.e(TAG + "handleBlockUin()", e.getMessage());
        }

        Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
        intent.setAction(QQMsgService.ACTION_BLOCK_UIN);
        intent.putExtra(QQMsgService.KEY_UIN, req.uin);
        intent.putExtra(QQMsgService.KEY_IS_BLOCK, req.isBlock);

        GlobalObj.g_appContext.startService(intent);
    }

    /**
     * The decoded request's fields are not forwarded; the intent carries only the action.
     */
    void handleBlockQQNotification(TwsMsg oMsg) {
        QQBlockNotificationReq req = new QQBlockNotificationReq();

        try {
            req.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        } catch (Exception e) {
            QRomLog.e(TAG + "handleBlockQQNotification()", e.getMessage());
        }

        if (req != null) {
            QRomLog.d(TAG + "handleBlockQQNotification()", "req not null");
            Intent intent = new Intent(GlobalObj.g_appContext, QQMsgService.class);
            intent.setAction(QQMsgService.ACTION_BLOCK_QQ_NOTIFICATION);
            GlobalObj.g_appContext.startService(intent);
        }
    }

}
