/*
 * Registers the app with WeChat off the main thread and, only when that succeeds, tells the owning
 * module's receive logic to get ready for messages, using the token info and request type given at
 * construction.
 */
package com.tencent.tws.phoneside.business;

import android.os.AsyncTask;
import android.util.Log;

final class RegisterWeChatTask extends AsyncTask<Object, Object, Object> {

    private WeChatApiModule owner;
    private WeChatAccessTokenInfo tokenInfo;
    private int requestType;

    RegisterWeChatTask(WeChatApiModule weChatApiModule, WeChatAccessTokenInfo accessTokenInfo, int request) {
        owner = weChatApiModule;
        tokenInfo = accessTokenInfo;
        requestType = request;
    }

    @Override
    protected final Object doInBackground(Object... params) {
        // registerApp runs in the background with the module's fixed app id; on failure the
        // receive logic is never prepared.
        boolean bOk = owner.api.registerApp(WeChatApiModule.APP_ID);
        if (!bOk) {
            Log.e(WeChatApiModule.TAG, "fail to regToWx");
        } else {
            Log.d(WeChatApiModule.TAG, "initToUseWeChat(), m_oMsgRecvLogic.prepareToRecvMsg()");
            owner.recvLogic.prepareToRecvMsg(tokenInfo, requestType);
        }
        // No result is produced, so the task does nothing after it finishes.
        return null;
    }

}
