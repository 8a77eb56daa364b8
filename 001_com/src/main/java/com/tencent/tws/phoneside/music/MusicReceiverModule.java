/*
 * Routes incoming watch messages by command code to the shared MusicRecvController: music receive
 * commands go to getRecvCommand, and watch info feedback goes to getWatchInfo. Any other command
 * is ignored.
 */
package com.tencent.tws.phoneside.music;

import android.util.Log;

import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;

public class MusicReceiverModule implements ICommandHandler {

        private final String TAG = getClass().getName();

        @Override
        public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
                if (oMsg.cmd() == MsgCmdDefine.CMD_MUSIC_RECV) {
                        Log.d(TAG, "CMD_MUSIC_RECV  ==>");
                        MusicRecvController.getInstance().getRecvCommand(oMsg, oDeviceFrom);                    
                }else if(oMsg.cmd() == MsgCmdDefine.CDM_WATCH_INFO_FEEDBACK)
                {
                        Log.d(TAG, "CDM_WATCH_INFO_FEEDBACK");
                        MusicRecvController.getInstance().getWatchInfo(oMsg, oDeviceFrom);
                }
                // Returns false for every command, including the two it handled, so the result
                // never tells the caller that a message was handled.
                return false;
        }

}
