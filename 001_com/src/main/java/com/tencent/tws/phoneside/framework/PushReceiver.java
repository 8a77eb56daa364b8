/*
 * Receives messages from the push channel through TCMMsgReceiverBase and acts on two message
 * types. Type 3 payloads are decoded into a CmdMsg and dispatched on the command string: either a
 * refresh of authentication data, or heart-rate control commands forwarded to the currently
 * connected watch. Type 4 payloads are turned into a string with the platform default charset and
 * handed to DidiCommandHandler. Messages of any other type are ignored.
 */
package com.tencent.tws.phoneside.framework;

import TRom.CmdMsg;

import android.content.Context;
import android.util.Log;

import com.tencent.tws.didi.DidiCommandHandler;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.proto.HeartRateControl;

import qrom.component.log.QRomLog;
import qrom.component.push.TCMMsgReceiverBase;
import qrom.component.wup.QRomWupDataBuilder;

public class PushReceiver extends TCMMsgReceiverBase
{

	private final static String TAG = "PushReceiver";

	private static final int EMT_CMD_CUSTEOM_TYPE = 4;
	private static final int EMT_CMD_MSG_TYPE = 3;
	private static final String TWS_AUTHDATA_UPDATE_NOTIFY_CMD = "uptwsapp";
    private static final String TWS_UPDATE_HEARTRATE_CONTINUE_OPEN_CMD = "uphrcontinueopen";
    private static final String TWS_UPDATE_HEARTRATE_CONTINUE_CLOSE_CMD = "uphrcontinueclose";
    private static final String TWS_UPDATE_HEARTRATE_CONTINUE_BASENUM_CMD = "uphrcontinuebasenum";
    private static final String TWS_UPDATE_HEARTRATE_DAILY_OPEN_CMD = "uphrdailyopen";
    private static final String TWS_UPDATE_HEARTRATE_DAILY_CLOSE_CMD = "uphrdailyclose";

    /**
     * Smallest base number updateTwsStatus will forward; smaller values are dropped.
     */
    private static final int HEARTRATE_CONTINUE_BASENUM_10 = 10;
	
	
	/**
	 * 接收到推送消息的回调
	 * msgId 消息的ID
	 * msgType 表示接收到消息的类型
	 * msg 表示接收到的消息内容
	 */
	@Override
	public void onMessage(Context ctx, int msgId, int msgType,
			byte[] msg, boolean needCmdExecResult) {
		
		if (msgType == EMT_CMD_MSG_TYPE)
		{
		    updateTwsStatus(msg);
		}
		else if (msgType == EMT_CMD_CUSTEOM_TYPE)
		{
			QRomLog.i(TAG, "msgType = " + msgType);
			String orderInfo = new String(msg);
			Log.d(TAG, "orderInfo = " + orderInfo);
			DidiCommandHandler.getInstance().updatePusherInfo(orderInfo);
		}
		
	}
	
	private boolean isTwsAuthDataUpdateNotify(byte[] msg)
	{
		CmdMsg oCmdMsg = new CmdMsg();
		QRomWupDataBuilder.parseBytesToJceStruct(msg, oCmdMsg);
		// A null command is taken as a failed decode.
		String strCmd = oCmdMsg.getSCmd();
		
		boolean isAuthNotify = false;
		if (strCmd == null)
		{
			Log.e(TAG, "isTwsAuthDataUpdateNotify, parse msg fail");
		}
		else
		{
			Log.i(TAG, "isTwsAuthDataUpdateNotify, cmd is " + strCmd);
			
			// Returns true only when the decoded command is exactly
			// TWS_AUTHDATA_UPDATE_NOTIFY_CMD.
			if (strCmd.equals(TWS_AUTHDATA_UPDATE_NOTIFY_CMD))
			{
				isAuthNotify = true;
			}
		}
		 
		return isAuthNotify;
	}
	
	
	   private void updateTwsStatus(byte[] msg)
	    {
	        CmdMsg oCmdMsg = new CmdMsg();
	        QRomWupDataBuilder.parseBytesToJceStruct(msg, oCmdMsg);
	        String strCmd = oCmdMsg.getSCmd();

	        if (strCmd == null)
	        {
	            Log.e(TAG, "updateTwsStatus, parse msg fail");
	        }
	        else
	        {
	            Log.i(TAG, "updateTwsStatus, cmd is " + strCmd);

	            // The fixed commands are compared with equals before the base-number test, which
	            // matches anywhere in the string with contains.
	            if (strCmd.equals(TWS_AUTHDATA_UPDATE_NOTIFY_CMD))
	            {
	                Log.i(TAG, "updateTwsStatus, call updateAuthData");
	                AuthenticateCenter.getInstance().updateAuthData();
	                Log.i(TAG, "updateTwsStatus, complete call updateAuthData");
	            }
	            else if (strCmd.equals(TWS_UPDATE_HEARTRATE_CONTINUE_CLOSE_CMD))
	            {
	                sendHRControlCmd2Watch(1, 1);
	                Log.i(TAG, "updateTwsStatus, close heartarte continue data ");
	            }
	            else if (strCmd.equals(TWS_UPDATE_HEARTRATE_CONTINUE_OPEN_CMD))
	            {
	                sendHRControlCmd2Watch(1, 2);
	                Log.i(TAG, "updateTwsStatus, open heartarte continue data");
	            }
	            else if (strCmd.equals(TWS_UPDATE_HEARTRATE_DAILY_CLOSE_CMD))
	            {
	                sendHRControlCmd2Watch(2, 1);
	                Log.i(TAG, "updateTwsStatus, close heartarte daily data");
	            }
	            else if (strCmd.equals(TWS_UPDATE_HEARTRATE_DAILY_OPEN_CMD))
	            {
	                sendHRControlCmd2Watch(2, 2);
	                Log.i(TAG, "updateTwsStatus, open heartarte daily data");
	            }
	            else if (strCmd.contains(TWS_UPDATE_HEARTRATE_CONTINUE_BASENUM_CMD))
	            {
	                // Example: "uphrcontinuebasenum15" splits into "" and "15", so 15 is parsed
	                // and sent as sendHRControlCmd2Watch(1, 15). "uphrcontinuebasenum5" parses to
	                // 5, which is below 10, so nothing is sent. "uphrcontinuebasenum" on its own
	                // gives no second element, so nothing is sent.
	                String[] baseNums = strCmd.split(TWS_UPDATE_HEARTRATE_CONTINUE_BASENUM_CMD);
	                if (baseNums != null && baseNums.length>1)
	                {
	                    try
                        {
                            // Text that is not a number after the token throws
                            // NumberFormatException; it is caught here and nothing is sent.
                            int baseNum = Integer.parseInt(baseNums[1]);
                            if (baseNum>=HEARTRATE_CONTINUE_BASENUM_10)
                            {
                                sendHRControlCmd2Watch(1, baseNum);
                                Log.i(TAG, "updateTwsStatus, update heartarte continue data base number for " + baseNum);
                            }
                        }
                        catch (NumberFormatException e)
                        {
                            e.printStackTrace();
                        }
	                }
	            }
	        }
	    }
	   
	   private void sendHRControlCmd2Watch(int nHeartRateType, int nSwitchType)
	   {
	       // With no connected device the command is dropped without notice.
	       Device oConnectedDev = DevMgr.getInstance().connectedDev();
	       if (oConnectedDev != null)
	       {
	           // The call sites pass 1 with continuous-data commands and 2 with daily ones. The
	           // second value is 1 with close, 2 with open, or the parsed base number.
	           HeartRateControl oHeatRateControl = new HeartRateControl(nHeartRateType, nSwitchType);
	           MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_SEND_HEALTH_HEARTRATE_CONTROL, oHeatRateControl, null);
	       }
	   }

}
