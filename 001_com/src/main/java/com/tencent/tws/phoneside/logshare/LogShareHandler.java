/*
 * Singleton command handler for log messages from the connected device. It decodes CMD_LOG_CAT
 * into a list of remote LogItems and CMD_LOG_SHARE into one LogInfo, and passes each to every
 * registered LogListener in registration order. The holder class creates the instance on the first
 * getInstance call.
 */
package com.tencent.tws.phoneside.logshare;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;

import java.util.ArrayList;
import java.util.List;

import qrom.component.log.QRomLog;

public class LogShareHandler implements ICommandHandler {
    static final class SingletonHolder  {
        private static final LogShareHandler instance = new LogShareHandler();
    }

    private ArrayList<LogListener> mListeners = new ArrayList<>();

    private LogShareHandler() {
    }

    public static LogShareHandler getInstance() {
        return SingletonHolder.instance;
    }

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDevice) {
        QRomLog.i("LogApiModule", "oMsg.msgId()=" + oMsg.msgId() + ",oMsg.msgByte()=" + oMsg.msgByte().toString());
        switch (oMsg.cmd()) {
            case MsgCmdDefine.CMD_LOG_CAT:
                handleLogList(oMsg);
                break;
            case MsgCmdDefine.CMD_LOG_SHARE:
                handleShare(oMsg);
                break;
            default:
                break;
        }
        // Returns false for every command, including the two handled here.
        return false;
    }

    private void handleShare(TwsMsg oMsg) {
        QRomLog.i("LogApiModule","share");
        LogShareReq resp = new LogShareReq();
        resp.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        for (LogListener listener : mListeners) {
            listener.onLogShared(resp.mLogInfo);
        }
    }


    private void handleLogList(TwsMsg oMsg) {
        LogCatReq resp = new LogCatReq();
        resp.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        ArrayList<LogItem> logItems = new ArrayList<>();
        for (LogInfo info : resp.mLogInfoList) {
            // Type 1 marks each entry as remote, which makes LogItem.delete send a device command
            // and makes ShareLogTask request the file from the device instead of zipping its path.
            info.type = 1;
            LogItem item = new LogItem(info);
            logItems.add(item);
        }
        for (LogListener listener : mListeners) {
            listener.onLogListLoaded(logItems);
        }
    }

    /**
     * Callbacks run on whichever thread calls doCommand, so listeners that touch views must post
     * to the UI thread.
     */
    public interface LogListener {
        void onLogListLoaded(List<LogItem> logInfoList);
        void onLogShared(LogInfo logInfo);
    }

    public final void addListener(LogListener listener) {
        mListeners.add(listener);
    }

    public final void removeListener(LogListener listener) {
        mListeners.remove(listener);
    }
}
