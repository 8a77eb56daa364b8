/*
 * Wraps a LogInfo with display formatting and deletion: createTime becomes a date string and the
 * size a scaled string. Deleting removes a local log's file from disk, while a remote log gets a
 * CMD_LOG_DELETE request sent to the connected device.
 */
package com.tencent.tws.phoneside.logshare;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;

import java.io.File;
import java.text.SimpleDateFormat;
import java.util.Locale;

import qrom.component.log.QRomLog;

public class LogObject {
    /**
     * Values of logInfo.type; the activity and adapter compare against the same 0 and 1.
     */
    public static final int LOCAL_FILE = 0;
    public static final int REMOTE_FILE = 1;
    public final LogInfo logInfo;
    public LogObject(LogInfo logInfo) {
        this.logInfo = logInfo;
    }
    public String getFormatTime() {
        // A new formatter per call; the pattern ends with the day of the week, and the Long passed
        // to format is read as epoch milliseconds.
        SimpleDateFormat sdfTwo = new SimpleDateFormat(
                "yyyy-MM-dd HH:mm:ss E", Locale.getDefault());
        return sdfTwo.format(Long.valueOf(logInfo.getCreateTime()));
    }
    public String getSize(){
       // 1048576 is 1024 * 1024. Example: 1572864 gives "1.5 M", 2048 gives "2.0 K" and 500 gives
       // "500 Bit".
       if(logInfo.getSize()>=1048576){
            return logInfo.getSize()*1f/(1024 * 1024)+" M";
        }else if(logInfo.getSize()>=1024){
            return logInfo.getSize()*1f/1024+" K";
        }else {
            return logInfo.getSize()+" Bit";
        }
    }
    public String getName(){
        return logInfo.logName;
    }
    public void deleteSelfFile(){
        // Any type other than the two constants is left alone.
        switch (logInfo.getType()) {
        case LOCAL_FILE:
            deleteLocalFile();
            break;
        case REMOTE_FILE:
            deleteRemoteFile();
            break;
        default:
            break;
        }

    }
    private void deleteLocalFile() {
        if(logInfo.getType()!=REMOTE_FILE){
            File f = new File(logInfo.getPath());
            f.delete();
        }
    }
    private void deleteRemoteFile() {
        // With no device connected nothing is sent, and the send result is ignored, so the remote
        // file's deletion is never confirmed here.
        if(logInfo.getType()!=LOCAL_FILE){
            QRomLog.i("LogApiModule", "delete remote file="+logInfo.path);
           LogDeleteReq mLogDeleteReq = new LogDeleteReq();
           mLogDeleteReq.mLogInfo = logInfo;
           if (DevMgr.getInstance().connectedDev() != null) {
               MsgSender.getInstance()
                       .sendCmd(DevMgr.getInstance().connectedDev(), MsgCmdDefine.CMD_LOG_DELETE, mLogDeleteReq,
                               new MsgSender.MsgSendCallBack() {

                                   @Override
                                   public void onSendResult(boolean bSuc,
                                           long lSendReqId) {
                                       //here ,just do nothing
                                   }
                               });
           }
        }
    }
    public void sendSelfToRemote(){
        if(logInfo.getType()==REMOTE_FILE){
        }
    }
}
