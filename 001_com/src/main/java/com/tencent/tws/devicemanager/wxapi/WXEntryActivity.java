/*
 * Activity that receives WeChat SDK callbacks by handing each incoming intent to the IWXAPI held
 * by WeChatOAuthHelper, and forwards authorization responses back to that helper. onCreate
 * processes the launch intent and finishes at once, while onNewIntent handles later intents
 * delivered to the same instance. Requests from WeChat are ignored.
 */
package com.tencent.tws.devicemanager.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mm.sdk.modelbase.BaseReq;
import com.tencent.mm.sdk.modelbase.BaseResp;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.IWXAPIEventHandler;
import com.tencent.tws.phoneside.business.WeChatOAuthHelper;

import qrom.component.log.QRomLog;

public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    /**
     * True when assertions are off for this class; with assertions on, a null API in onCreate
     * throws AssertionError.
     */
    private static boolean assertionsDisabled = !WXEntryActivity.class.desiredAssertionStatus();

    public WXEntryActivity() {
    }

    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        IWXAPI oApi = WeChatOAuthHelper.getInstance().getWxApi();
        QRomLog.d("WXEntryActivity", "WXEntryActivity onCreate()");
        if (assertionsDisabled || oApi != null) {
            if (oApi != null) {
                QRomLog.d("WXEntryActivity", "WXEntryActivity oApi != null");
                oApi.handleIntent(getIntent(), this);
            }
            // Finishes whether or not the API was present.
            finish();
        } else {
            throw new AssertionError();
        }
    }

    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replaces the stored intent so later getIntent calls return this one.
        setIntent(intent);
        IWXAPI oApi = WeChatOAuthHelper.getInstance().getWxApi();
        if (oApi != null) {
            oApi.handleIntent(intent, this);
        }
    }

    public void onReq(BaseReq baseReq) {
    }

    public void onResp(BaseResp baseResp) {
        QRomLog.d("WXEntryActivity", "WXEntryActivity onResp");
        // Only authorization responses are forwarded; other response types are just logged.
        if (baseResp instanceof com.tencent.mm.sdk.modelmsg.SendAuth.Resp) {
            QRomLog.d("WXEntryActivity", "WXEntryActivity onResp is SendAuth.Resp");
            com.tencent.mm.sdk.modelmsg.SendAuth.Resp resp = (com.tencent.mm.sdk.modelmsg.SendAuth.Resp) baseResp;
            WeChatOAuthHelper.getInstance().onSendAuthResp(resp);
        }
    }
}
