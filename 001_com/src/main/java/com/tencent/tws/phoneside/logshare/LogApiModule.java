/*
 * Receives log commands from a connected device and hands their decoded contents to registered
 * listeners. doCommand picks a handler by command id. Each handler decodes a Jce request from the
 * message bytes, starting at the content offset, then calls every listener in registration order.
 * A share command delivers one LogInfo, and a cat command delivers the listed logs wrapped as
 * LogObject. The single instance is created on the first getInstance call, through the holder
 * class.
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

public class LogApiModule implements ICommandHandler{

    /**
     * Plain list with no locking; a listener added twice is called twice, and unregistering
     * removes one occurrence.
     */
    private ArrayList<LogStatusUpdateListener> mLogStatusUpdateListeners = new ArrayList<LogStatusUpdateListener>();
    //单例
    private LogApiModule(){

    }

    private static class SingletonHolder {
        private static final LogApiModule INSTANCE = new LogApiModule();
    }
    public static LogApiModule getInstance(){
        return SingletonHolder.INSTANCE;
    }

    @Override
    public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
        QRomLog.i("LogApiModule", "oMsg.msgId()="+oMsg.msgId()+",oMsg.msgByte()="+oMsg.msgByte().toString());
        switch (oMsg.cmd()) {
            case MsgCmdDefine.CMD_LOG_CAT:
                catLog(oMsg);
                break;

            case MsgCmdDefine.CMD_LOG_SHARE:
                shareLog(oMsg);
                break;
            default:
                break;
        }
        // Returns false for every command, whether it was handled or not.
        return false;
    }

    private void shareLog(TwsMsg oMsg){
        QRomLog.i("LogApiModule","share");
        LogShareReq lsq = new LogShareReq();
        lsq.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        for(LogStatusUpdateListener l : mLogStatusUpdateListeners){
            //回调给listener
            l.onShareLog(lsq.mLogInfo);
        }
    }
    private void catLog(TwsMsg oMsg){
        LogCatReq lcq = new LogCatReq();
        lcq.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
        ArrayList<LogObject> arr = new ArrayList<>();
        // When the request carries no list, listeners are still called, with an empty list.
        if (lcq.mLogInfoList != null)
        for (LogInfo i: lcq.mLogInfoList){
            // Marks each entry as type 1 before wrapping it, overwriting the type sent by the
            // device.
            i.type = 1;
            arr.add(new LogObject(i));
        }
        for(LogStatusUpdateListener l : mLogStatusUpdateListeners){
            //回调给listener
            l.onCatLog(arr);
        }
    }

    public void registerLogStatusUpdateListener(LogStatusUpdateListener l){
        mLogStatusUpdateListeners.add(l);
    }
    public void unRegisterLogStatusUpdateListener(LogStatusUpdateListener l){
        mLogStatusUpdateListeners.remove(l);
    }
    public interface LogStatusUpdateListener{
        abstract void onShareLog(LogInfo log);
        abstract void onCatLog(List<LogObject> tempLog);
    }
}
