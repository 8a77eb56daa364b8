/*
 * Passes account events from AccountManager to the owning WupRequestManager's WupListener. Only
 * onNeedRefresh and onAccessTokenResult act, each calling onAccountUpdated when a listener is set;
 * every other callback does nothing.
 */
package com.tencent.tws.phoneside.market.wup;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.StringTriple;

final class AccountListenerAdapter implements AccountManager.AccountListener {

    private WupRequestManager manager;

    AccountListenerAdapter(WupRequestManager mgr) {
        manager = mgr;
    }

    @Override
    public void onFirstLogin(int loginType) {
    }

    @Override
    public void onAccountIdChanged(String openId) {
    }

    @Override
    public void onWeChatUserInfo(StringTriple userInfo) {
    }

    @Override
    public void onRelogin() {
    }

    @Override
    public void onNeedRefresh() {
        // The listener field is read at event time, so a listener set after construction is still
        // notified.
        if (manager.listener != null)
            manager.listener.onAccountUpdated();
    }

    @Override
    public void onMsgIdActualChanged(String msgIdActual) {
    }

    /**
     * The listener is notified whatever the uin or success values are; neither value is passed on.
     */
    @Override
    public void onAccessTokenResult(long uin, boolean success) {
        if (manager.listener != null)
            manager.listener.onAccountUpdated();
    }

    @Override
    public void onLogout() {
    }

    @Override
    public void onRtokenExpireOfMsg() {

    }
}
