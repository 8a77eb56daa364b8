/*
 * Lets a client app request registration over binder: the caller is identified from the package
 * name plus the binder calling uid, a registration request is sent as a command to the local
 * device, and a result is returned holding either a failure code or the id returned by the send.
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import com.tencent.tws.api.ITwsAuthService;
import com.tencent.tws.api.TwsAuthApiResult;
import com.tencent.tws.framework.common.LocalDevice;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TokenHelper;
import com.tencent.tws.proto.TwsAuthRegAppReq;
import com.tencent.tws.proto.TwsCallerToken;

final class AuthServiceBinder extends ITwsAuthService.Stub {

    AuthServiceBinder(TwsAuthService service) {
    }

    @Override
    public final TwsAuthApiResult asyncRegApp(String packageName) {
        TwsAuthApiResult result = null;
        // The token pairs the package name with the uid of the current binder caller, and a null
        // token means the caller could not be identified.
        TwsCallerToken tkn = TokenHelper.getTokenViaPkgName(packageName, getCallingUid());
        if (tkn == null) {
            Log.e(TwsAuthService.TAG, "regApp, cant get caller info, fail");
            // Code 1 with id -1 marks failure, and nothing is sent.
            result = new TwsAuthApiResult(1, -1L);
        } else {
            TwsAuthRegAppReq regreq = new TwsAuthRegAppReq(tkn);
            long llResId = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(), MsgCmdDefine.CMD_TWSAUTH_REGAPP, regreq, null);
            // Code 0 carries the id returned by sendCmd.
            result = new TwsAuthApiResult(0, llResId);
        }
        return result;
    }

}
