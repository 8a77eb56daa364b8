/*
 * Forwards WeChatMsgRecvLogic login-token events to a WeChatOAuthHelper. A saved token is reported
 * as a login success together with its account info. A preparation failure resets the helper's
 * account-changing state.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.devicemanager.WeChatMsgRecvLogic;

final class WeChatOAuthListener implements WeChatMsgRecvLogic.LoginTokenListener {
    private WeChatOAuthHelper oAuthHelper;

    WeChatOAuthListener(WeChatOAuthHelper helper) {
        this.oAuthHelper = helper;
    }

    @Override // com.tencent.tws.devicemanager.WeChatMsgRecvLogic.LoginTokenListener
    public final void onSaveLoginTokenInfo(String accountInfo, WeChatAccessTokenInfo tokenInfo) {
        this.oAuthHelper.notifyLoginSuccess(accountInfo, tokenInfo);
    }

    @Override // com.tencent.tws.devicemanager.WeChatMsgRecvLogic.LoginTokenListener
    public final void onPrepareFailed() {
        this.oAuthHelper.resetAccountChanging();
    }
}
