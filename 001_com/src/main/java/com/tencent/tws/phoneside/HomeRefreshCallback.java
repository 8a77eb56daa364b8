/*
 * Listens for refresh-token expiry in the message receive logic and answers it by showing the home
 * screen's unbind reminder dialog.
 */
package com.tencent.tws.phoneside;

import com.tencent.tws.devicemanager.WeChatMsgRecvLogic;

final class HomeRefreshCallback implements WeChatMsgRecvLogic.TokenExpireListener {
    private HomeActivity activity;
    
    HomeRefreshCallback(HomeActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onRefreshTokenExpire() {
        activity.showUnbindRemindDialog();
    }
}
