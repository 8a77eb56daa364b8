package com.tencent.tws.phoneside;

import com.tencent.tws.phoneside.business.WeChatOAuthHelper;

/**
 * 登录微信授权监听器
 */
final class WeChatAuthListener implements WeChatOAuthHelper.AuthNeededListener {
    private LoginOrPairActivity activity;

    WeChatAuthListener(LoginOrPairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onAuthNeeded() {
        // Only posts what-code 4 to the activity's main handler. The work runs on that handler's
        // thread, not in this callback.
        activity.mainHandler.sendEmptyMessage(4);
    }
}
