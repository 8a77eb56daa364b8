/*
 * Handles pass-through data broadcasts on the application side and plays phone alerts when the
 * payload is a find-phone command.
 */
package com.tencent.tws.phoneside;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.tencent.tws.framework.common.AlertPlayer;

import qrom.component.log.QRomLog;

final class FindPhoneReceiver extends BroadcastReceiver {
    private TheApplication application;
    
    FindPhoneReceiver(TheApplication app) {
        this.application = app;
    }
    
    @Override
    public final void onReceive(Context context, Intent intent){
        final String action = intent.getAction();
        if("Action.Tws.PassThroughData.Recv".equals(action)){
            byte[] recvData = intent.getByteArrayExtra("Data");
            // Payloads shorter than three bytes are logged and dropped, since the command reads
            // bytes 0 and 1 and the type from byte 2.
            if(recvData == null || recvData.length < 3){
                QRomLog.e(TheApplication.TAG, "findphone, recData err, return");
                return;
            }
            final byte cmdFirstDim = recvData[0];
            final byte cmdSecondDim = recvData[1];     
            if(cmdFirstDim == 0 && cmdSecondDim == 3){ //FIND_PHONE                
                byte type = recvData[2];
                // For data {0, 3, 0}, the application's find-phone start handler runs and alert 3
                // plays; {0, 3, 1} plays alert 5 only; other types are ignored.
                switch(type){
                case 0:
                    TheApplication.handleFindPhoneStart(application);
                    AlertPlayer.getInstance(application.appContext).playAlert(3);
                    break;
                case 1:
                    AlertPlayer.getInstance(application.appContext).playAlert(5);
                    break;
                default:
                    break;
                }
            }
        }
    }
}
