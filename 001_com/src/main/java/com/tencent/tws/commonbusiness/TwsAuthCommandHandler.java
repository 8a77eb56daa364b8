/*
 * Handles two commands from the watch: token errors and the result of an app's auth registration.
 * Each message body is decoded from msg.msgByte(), starting at msg.startPosOfContent(), into its
 * JCE struct. Token errors are only logged. A registration result has its protocol error code
 * mapped to a TwsAuthRegAppResultInfo code, and is broadcast only to the package named in the
 * response head.
 */
package com.tencent.tws.commonbusiness;

import android.content.Intent;
import android.util.Log;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.api.TwsAuthRegAppResultInfo;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.TokenErr;
import com.tencent.tws.proto.TokenErrCode;
import com.tencent.tws.proto.TwsAuthRegAppResult;
import com.tencent.tws.proto.TwsAuthRegAppResult_ErrCode;
import com.tencent.tws.proto.TwsAuthReqAppRespond;

public class TwsAuthCommandHandler implements ICommandHandler
{
    //Tag name for log print
    private final String tag =
            com.tencent.tws.commonbusiness.TwsAuthCommandHandler.class
            .getName();

    /**
     * process token errors and register AuthReqApp results
     * 
     * @arg msg cmd from watches
     * @arg device The watches connected now
     * @return always true
     */
    @Override
    public boolean doCommand(TwsMsg msg, Device device)
    {
        switch (msg.cmd())
        {
        case MsgCmdDefine.CMD_TOKEN_ERR:
            if (true)
            {
                TokenErr err = new TokenErr();
                err.readFrom(new JceInputStream(msg.msgByte(), msg
                        .startPosOfContent()));
    
                // Only an invalid token is logged; any other token error code passes through
                // silently.
                switch (err.getErrCode())
                {
                case TokenErrCode._TOKEN_INVALID:
                    Log.e(tag,
                            "Toke Err, Token Invalid, unneed respond to caller pkg");
                }
                // Returning here keeps this case from running on into the registration-result case
                // below.
                return true;
            }
    
        case MsgCmdDefine.CMD_TWSAUTH_REGAPP_RESULT:
            if (true)
            {
                TwsAuthReqAppRespond resp = new TwsAuthReqAppRespond();
                resp.readFrom(new JceInputStream(msg.msgByte(), msg
                        .startPosOfContent()));
                TwsAuthRegAppResult result = resp.getOResult();
                String pkgName = resp.getORespHead()
                        .getStrPkgNameRespondTo();
                // The package name and request id both come from the response head, identifying
                // which app's request this answers.
                long reqId = resp.getORespHead().getCmdIdRespondTo();
    
                Intent i = new Intent();
                i.setAction("Action.Tws.AuthRegAppResult");
                // setPackage restricts the broadcast to the app the response names, so only that
                // app receives its registration result.
                i.setPackage(pkgName);
                int err = 0;
                // Translates the protocol error code into the public API code; for example,
                // _REG_FAIL_WITH_NETWORK becomes FAIL_WITH_NETWORK.
                switch (result.getOErrCode())
                {
                case TwsAuthRegAppResult_ErrCode._REG_SUC:
                    err = TwsAuthRegAppResultInfo.SUC;
                    break;
                case TwsAuthRegAppResult_ErrCode._REG_FAIL_WITH_PERMISSION_DENIED:
                    err = TwsAuthRegAppResultInfo.FAIL_WITH_PERMISSION_DENIED;
                    break;
                case TwsAuthRegAppResult_ErrCode._REG_FAIL_WITH_NETWORK:
                    err = TwsAuthRegAppResultInfo.FAIL_WITH_NETWORK;
                    break;
                default:
                    // Any code not listed above is reported to the app as an unknown failure.
                    err = TwsAuthRegAppResultInfo.FAIL_WITH_UNKNOW_REASON;
                    break;
                }
                long apiPerms = result.getLApiPerms();
                // The result carries the granted API permission bits together with the request id,
                // so the app can match it to the call it made.
                i.putExtra("Result",
                        new TwsAuthRegAppResultInfo(err, apiPerms, reqId,
                                pkgName));
                GlobalObj.g_appContext.sendBroadcast(i);
            }
        }
        return true;
    }
}
