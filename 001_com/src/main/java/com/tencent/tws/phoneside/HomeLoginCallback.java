/*
 * Account listener for the home screen that reacts to account id changes, message id changes,
 * relogin requests and expired refresh tokens; the remaining callbacks do nothing.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.StringTriple;

final class HomeLoginCallback implements AccountManager.AccountListener {

    private HomeActivity activity;

    HomeLoginCallback(HomeActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAccountIdChanged(String account) {
        // The pair reminder is dismissed only when it exists and is visible, so a change before
        // the dialog exists does nothing here.
        if ((activity.pairRemindDialog != null) && activity.pairRemindDialog.isShowing()) {
            activity.pairRemindDialog.dismiss();
        }

    }

    @Override
    public final void onMsgIdActualChanged(String msgId) {
        // Forwards the new message id, together with the activity, to HomeActivity's static
        // handler.
        HomeActivity.handleMsgIdActualChanged(this.activity, msgId);
    }

    @Override
    public final void onFirstLogin(int ret) {
    }

    @Override
    public final void onRelogin() {
        activity.showPairRemindDialog();
    }

    @Override
    public final void onRtokenExpireOfMsg() {
        activity.showTokenExpireDialog();
    }

    @Override
    public final void onWeChatUserInfo(StringTriple userInfo) {
    }

    @Override
    public final void onNeedRefresh() {
    }

    @Override
    public final void onAccessTokenResult(long account, boolean enableSwitch) {
    }

    @Override
    public final void onLogout() {
    }

}
