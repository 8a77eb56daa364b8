/*
 * Bound service that lets other apps ask to register with the framework over Binder. asyncRegApp
 * builds a caller token from the given package name and the Binder caller's uid, then sends a
 * TwsAuthRegAppReq to the local device. It returns right away with the send's message id and does
 * not wait for a reply.
 */
package com.tencent.tws.phoneside.business;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.tws.api.ITwsAuthService;
import com.tencent.tws.api.TwsAuthApiResult;
import com.tencent.tws.framework.common.LocalDevice;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TokenHelper;
import com.tencent.tws.proto.TwsAuthRegAppReq;
import com.tencent.tws.proto.TwsCallerToken;

public class TwsAuthService extends Service{
    private static final String TAG = TwsAuthService.class.getName();

    private final ITwsAuthService.Stub m_oBinder = new ITwsAuthService.Stub() {

        @Override
        public TwsAuthApiResult asyncRegApp(String packageName) throws RemoteException {
            // The uid comes from the incoming Binder call, so the token pairs the claimed package
            // name with the calling process's uid.
            TwsCallerToken oToken = TokenHelper.getToken(packageName, getCallingUid());
            // With no token the call returns code 1 and id -1. Otherwise it returns code 0 and
            // whatever id sendCmd gave, which is not checked here.
            if (oToken == null) {
                Log.e(TAG, "regApp, cant get caller info, fail");
                return new TwsAuthApiResult(1, -1L);
            }

            TwsAuthRegAppReq oReq = new TwsAuthRegAppReq(oToken);
            // 2100: command id of the app registration request
            long lMsgId = MsgSender.getInstance().sendCmd(LocalDevice.getInstance(),
                    2100, oReq, null);
            return new TwsAuthApiResult(0, lMsgId);
        }
    };


    @Override
    public IBinder onBind(Intent intent) {
        return m_oBinder;
    }

}
