/*
 * Turns the watch's time and language sync replies into in-app broadcasts for SyncLogic. doCommand
 * picks the reply type by command id and decodes the JCE payload starting at startPosOfContent. It
 * then broadcasts the result under SyncLogic's action with the KEY_RESULT extra, limited to this
 * app's package.
 */
package com.tencent.tws.phoneside.business;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.SyncLanguageResult;
import com.tencent.tws.proto.SyncTimeResult;

public class SyncResultHandler implements ICommandHandler{
    private final String TAG = getClass().getSimpleName();


    /**
     * Returns true for every command, including ids it does not handle, which it ignores.
     */
    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        switch(oMsg.cmd()){
            case MsgCmdDefine.CMD_SYNC_TIME_RESULT: // time sync result
                handleSyncTimeResult(oMsg);
                break;
            case MsgCmdDefine.CMD_SYNC_LANGUAGE_RESULT: // language sync result
                handleSyncLanguageResult(oMsg);
                break;
            default:
                break;
        }
        return true;
    }

    private void handleSyncTimeResult(TwsMsg oMsg){
        SyncTimeResult syncTimeResult = new SyncTimeResult();
        // Decoding starts at the content offset, skipping the bytes before it in the raw message.
        syncTimeResult.readFrom(new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent()));

        Intent intent = new Intent();
        intent.setAction(SyncLogic.ACTION_SYNC_TIME_RESULT);
        // setPackage keeps the broadcast inside this app, where SyncLogic's SyncResultReceiver
        // picks it up.
        intent.setPackage(GlobalObj.g_appContext.getPackageName());
        intent.putExtra(SyncLogic.KEY_RESULT,syncTimeResult);
        GlobalObj.g_appContext.sendBroadcast(intent);
    }

    private void handleSyncLanguageResult(TwsMsg oMsg){
        SyncLanguageResult syncLanguageResult = new SyncLanguageResult();
        syncLanguageResult.readFrom(new JceInputStream(oMsg.msgByte(),oMsg.startPosOfContent()));

        Intent intent = new Intent();
        intent.setAction(SyncLogic.ACTION_SYNC_LANGUAGE_RESULT);
        intent.setPackage(GlobalObj.g_appContext.getPackageName());
        intent.putExtra(SyncLogic.KEY_RESULT,syncLanguageResult);

        GlobalObj.g_appContext.sendBroadcast(intent);
    }
}
