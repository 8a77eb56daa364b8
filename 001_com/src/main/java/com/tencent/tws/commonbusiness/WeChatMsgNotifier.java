/*
 * Handles two command types from the connected device: incoming chat message notices and a
 * switcher sync request. For a notice it decodes the message list and converts each protocol
 * message into a parcelable WeChatMsgReceived, writing voice payloads to files under external
 * storage. It then acknowledges the device and broadcasts the converted list once to each package
 * that the notice names. For a sync request it stores the received enable flag in a system setting
 * and replies with a success result keyed by the request's message id. One shared instance serves
 * both paths.
 */
package com.tencent.tws.commonbusiness;

import android.content.Intent;
import android.os.Environment;
import android.provider.Settings;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.WeChatMsgReceived;
import com.tencent.tws.api.WeChatPcmVoiceData;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.InternalRespondHead;
import com.tencent.tws.proto.NotifyMsgResult;
import com.tencent.tws.proto.NotifyMsgResultErrCode;
import com.tencent.tws.proto.PcmVoiceData;
import com.tencent.tws.proto.WeChatMsgInfo;
import com.tencent.tws.proto.WeChatMsgRecvNotify;
import com.tencent.tws.proto.WechatSwitcherData;
import com.tencent.tws.util.FileUtils;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.IOException;
import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class WeChatMsgNotifier implements ICommandHandler {

    private static WeChatMsgNotifier g_instance = null;
    private static Object g_instancelock = new Object();
    private static final String TAG = WeChatMsgNotifier.class.getName();

    /**
     * The method is synchronized on the class, so concurrent first callers cannot both create an
     * instance.
     */
    public static synchronized WeChatMsgNotifier getInstance() {
        if (g_instance == null) {
            synchronized (g_instancelock) {
                g_instance = new WeChatMsgNotifier();
            }
        }

        return g_instance;
    }

    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        switch (oMsg.cmd()) {
            case MsgCmdDefine.CMD_WECHATAPI_MSGRECV_NOTIFY:
                notifyRecvMsg(oMsg, oDeviceFrom);
                break;
            case MsgCmdDefine.CMD_WECHAT_SWITCHER_SYNC_REQ:
                notifySyncMsg(oMsg,oDeviceFrom);
                break;
            default:
                break;
        }

        // Returns false for every command, including the two it handles.
        return false;
    }

    private void notifySyncMsg(TwsMsg oMsg, Device oDeviceFrom) {
        WechatSwitcherData switcherData = new WechatSwitcherData();
        JceInputStream is = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        switcherData.readFrom(is);

        // The request's own message id is echoed back in the response head, so the device can
        // match the reply to its request.
        long reqId = oMsg.msgId();
        int wechatEnable = switcherData.getWechatSdkEnable();
        QRomLog.d(TAG, "notifySyncMsg, reqId : " + reqId + ", wechatEnable :" + wechatEnable);

        QRomLog.i(TAG, "begin put wechat_enable data into setting...");
        // The setting is written before the success reply is built and sent.
        Settings.System.putInt(GlobalObj.g_appContext.getContentResolver(), "Wechat_Enable", wechatEnable);
        QRomLog.i(TAG, "end put wechat_enable data into setting...");

        InternalRespondHead oInternalRespHead = new InternalRespondHead(reqId);
        NotifyMsgResult notifyMsgResult = new NotifyMsgResult(oInternalRespHead, NotifyMsgResultErrCode._SUC);

        // With a null callback, the outcome of sending this reply is not tracked.
        MsgSender.getInstance().sendCmd(oDeviceFrom, MsgCmdDefine.CMD_WECHAT_SWITCHER_SYNC_RSP, notifyMsgResult, null);
    }

    private void notifyRecvMsg(TwsMsg oMsg, Device devCaller) {
        WeChatMsgRecvNotify oNotify = new WeChatMsgRecvNotify();
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        oNotify.readFrom(oIn);

        long reqId =  oMsg.msgId();
        QRomLog.d(TAG,"notifyRecvMsg, reqId : " + reqId);

        ArrayList<String> oArrPkgName = oNotify.getVecPkgNameToNotify();
        // Converting the list also writes the voice files, so they exist before any broadcast; the
        // result is null when the notice holds no messages.
        ArrayList<WeChatMsgReceived> oArrMsgReceived = createArrOfMsgReceived(oNotify.getVecWeChatMsgRecved());

        printWeChatMsgReceived(oArrMsgReceived);

        QRomLog.i(TAG,"notify phone that watch recv msg");
        notifySendMsgResult(devCaller, reqId, 0);		//通知phone，watch已收到msg,但语音可能不可用

        // Each package gets its own setPackage-scoped intent, and all of them carry the same list;
        // an empty package list sends no broadcast.
        int nCntOfPkg = oArrPkgName.size();
        for (int nIndex = 0; nIndex < nCntOfPkg; nIndex++) {
            Intent oIntent = new Intent();
            oIntent.setAction("Action.Tws.WeChatMsgReceived");
            oIntent.setPackage(oArrPkgName.get(nIndex));

            oIntent.putParcelableArrayListExtra("MsgReceivedArr", oArrMsgReceived);
            GlobalObj.g_appContext.sendBroadcast(oIntent);
        }
    }

    private void printWeChatMsgReceived(ArrayList<WeChatMsgReceived> oArr) {
        // Covers both the null and the empty results that createArrOfMsgReceived can produce, and
        // logs which one occurred.
        if (oArr == null || 0 == oArr.size()) {
            QRomLog.w(TAG, " WeChatMsgReceived,but null content , cause " +
                    (oArr == null ? "is null " : "is empty"));
            return;
        }

        int nCnt = oArr.size();
        for (int nIndex = 0; nIndex < nCnt; nIndex++) {
            WeChatMsgReceived oMsg = oArr.get(nIndex);
            QRomLog.d(TAG, "WeChatMsgReceived: \n" + oMsg.msgDescription());
        }
    }

    /**
     * Sends the given code with the request id back to the device; with a null callback, a failed
     * send is not reported anywhere here.
     */
    private void notifySendMsgResult(Device devCaller, long reqId, int nErrCode){
        InternalRespondHead oInternalRespHead = new InternalRespondHead(reqId);
        NotifyMsgResult nofityMsgResult = new NotifyMsgResult(oInternalRespHead, nErrCode);

        MsgSender.getInstance().sendCmd(devCaller, MsgCmdDefine.CMD_WECHATAPI_NOTIFY_MSG_RESULT, nofityMsgResult, null);
    }

    private ArrayList<WeChatMsgReceived> createArrOfMsgReceived(ArrayList<WeChatMsgInfo> oArrMsgInfo) {
        // The assert fires only when assertions are enabled; the explicit null check below handles
        // that case either way.
        assert (oArrMsgInfo != null);

        if (oArrMsgInfo == null) {
            Log.e(TAG, "CreateArrOfMsgReceived, param oArrMsgInfo is null, err ");
            return null;
        }

        ArrayList<WeChatMsgReceived> oArrMsgReceived = null;
        int nCnt = oArrMsgInfo.size();
        // An empty input returns null rather than an empty list, so callers see null both for a
        // null input and for no messages.
        if (nCnt <= 0) {
            Log.e(TAG, "CreateArrOfMsgReceived, param oArrMsgInfo size is 0, err");
            return null;
        }

        oArrMsgReceived = new ArrayList<WeChatMsgReceived>();
        for (int nIndex = 0; nIndex < nCnt; nIndex++) {
            WeChatMsgInfo oMsgFromProto = oArrMsgInfo.get(nIndex);

            WeChatMsgReceived oMsgRecved = new WeChatMsgReceived(
                    oMsgFromProto.getStrMsgId(),
                    oMsgFromProto.getStrFromUserId(),
                    oMsgFromProto.getStrFromUserNickName(),
                    oMsgFromProto.getNMsgType(),
                    oMsgFromProto.getNContentType(),
                    oMsgFromProto.getStrContent(),
                    oMsgFromProto.getNReadState(),
                    oMsgFromProto.getLCreateTime(),
                    oMsgFromProto.getStrSelfOpenId(),
                    oMsgFromProto.getNAlarmType(),
                    oMsgFromProto.getNMsgFromType(),
                    oMsgFromProto.getNPrivacyStatus(),
                    oMsgFromProto.getNMsgSenderType());

            int contentType = oMsgFromProto.getNContentType();
            if (contentType == 2) {        //语音数据写入文件，内容改为文件路径

                String voiceDirName = Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator + "voiceFile";
                // The message id from the protocol becomes the file name, so two messages with the
                // same id write to the same file; for example, id "abc" with PCM voice gives
                // voiceFile/abc.pcm under external storage.
                String voiceFileName =  voiceDirName + File.separator + oMsgRecved.msgId();
                int voiceType = oMsgFromProto.getNVoiceType();
                oMsgRecved.setVoiceType(voiceType);

                // Any voice type other than 1 is treated as PCM, and its sample rate, channel and
                // format are read from the PCM block of the protocol message.
                if (voiceType == 1) {          //arm语音不做修改
                    voiceFileName = voiceFileName + ".arm";
                } else {
                    voiceFileName = voiceFileName + ".pcm";                   //pcm语音另外记录采样率、声道和格式
                    PcmVoiceData pcmVoiceData = oMsgFromProto.getOPcmVoiceData();
                    WeChatPcmVoiceData weChatPcmVoiceData = new WeChatPcmVoiceData(pcmVoiceData.getSampleRateInHz(), pcmVoiceData.getChannelConfig(), pcmVoiceData.getAudioFormat());
                    oMsgRecved.setmWeChatPcmVoiceData(weChatPcmVoiceData);
                }

                File oFile = new File(voiceFileName);
                // The message id comes from the device, so an id with path segments such as "../x"
                // could resolve outside the voice directory; such a file is not written.
                if (isInsideDir(new File(voiceDirName), oFile)) {
                    FileUtils.writeFile(oFile, new ByteArrayInputStream(oMsgFromProto.getVecContentBytes()));
                    // Content switches to the file path only after the write, and a rejected path
                    // leaves the original content string in place.
                    oMsgRecved.setM_strContent(voiceFileName);
                } else {
                    Log.e(TAG, "CreateArrOfMsgReceived, voice file path outside voice dir, msgId " + oMsgRecved.msgId());
                }
            }

            oArrMsgReceived.add(oMsgRecved);
        }

        return oArrMsgReceived;
    }

    /**
     * Adding the separator stops a sibling such as "voiceFile2" from matching the prefix: a dir of
     * /sdcard/voiceFile becomes "/sdcard/voiceFile/", so "/sdcard/voiceFile2/a" fails while
     * "/sdcard/voiceFile/a.pcm" passes. If a canonical path cannot be resolved, the file counts as
     * outside.
     */
    private static boolean isInsideDir(File oDir, File oFile) {
        try {
            String strDir = oDir.getCanonicalPath() + File.separator;
            return oFile.getCanonicalPath().startsWith(strDir);
        } catch (IOException e) {
            return false;
        }
    }
}
