/*
 * Account listener for the About screen that reacts only to user-info updates, copying the
 * nickname into the account row's summary and refreshing the list; every other callback is empty.
 */
package com.tencent.tws.phoneside;

import android.text.TextUtils;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.StringTriple;

final class AboutWatchUserInfoListener implements AccountManager.AccountListener {
    private AboutTencentOSWatchActivity activity;
    
    AboutWatchUserInfoListener(AboutTencentOSWatchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onAccountIdChanged(String newId) {}

    @Override
    public final void onMsgIdActualChanged(String newId) {}

    @Override
    public final void onFirstLogin(int errCode) {}

    @Override
    public final void onRelogin() {}

    @Override
    public final void onRtokenExpireOfMsg() {}

    @Override
    public final void onWeChatUserInfo(StringTriple userInfo) {
        // The nickname is the triple's first element; TextUtils.isEmpty treats null and "" alike,
        // so both leave an empty summary rather than a null one.
        String nickName = userInfo.first;
        if(TextUtils.isEmpty(nickName)){
            this.activity.accountItem.summary = "";
        } else {
            this.activity.accountItem.summary = nickName;
        }
        // The adapter must be notified after the summary changes, or the list keeps showing the
        // old text.
        this.activity.adapter.notifyDataSetChanged();
    }

    @Override
    public final void onNeedRefresh() {}

    @Override
    public final void onAccessTokenResult(long time, boolean isHotRefresh) {}

    @Override
    public final void onLogout() {}

}
