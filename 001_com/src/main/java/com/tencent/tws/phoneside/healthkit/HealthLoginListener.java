/*
 * Account listener registered by HealthSendManager that retries the upload of unsent health data.
 * It calls HealthDataSendUtil.sendData when the account manager signals onNeedRefresh or a
 * successful access-token result; a failed token result and all other callbacks do nothing.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.StringTriple;

import qrom.component.log.QRomLog;

final class HealthLoginListener implements AccountManager.AccountListener {
    private HealthSendManager owner;

    HealthLoginListener(HealthSendManager healthSendManager) {
        this.owner = healthSendManager;
    }

    @Override
    public final void onFirstLogin(int i) {
    }

    @Override
    public final void onWeChatUserInfo(StringTriple stringTriple) {
    }

    @Override
    public final void onNeedRefresh() {
        QRomLog.d(this.owner.tag, "healthsend2weixin: onQQRefreshToken---->commitAllNotSendHealthData");
        HealthDataSendUtil.getInstance().sendData();
    }

    @Override
    public final void onRelogin() {
    }

    @Override
    public final void onAccountIdChanged(String accountId) {
    }

    @Override
    public final void onLogout() {
    }

    @Override
    public final void onMsgIdActualChanged(String newId) {
    }

    /**
     * The value argument is not used; only the success flag decides whether a send is started.
     */
    @Override
    public final void onAccessTokenResult(long value, boolean success) {
        if (success) {
            QRomLog.d(this.owner.tag, "healthsend2weixin: onWXGetAccessTokenResult---->commitAllNotSendHealthData");
            HealthDataSendUtil.getInstance().sendData();
        }
    }

    @Override
    public final void onRtokenExpireOfMsg() {
    }
}
