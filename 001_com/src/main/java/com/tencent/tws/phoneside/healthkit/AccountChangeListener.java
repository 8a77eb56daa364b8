/*
 * Keeps the stored login account in step with account events for DeviceInfoHandler and reacts to
 * just two of them; every other callback is empty. When the account id changes, it compares the
 * new id with the one stored under health_sp_last_login_account and stores the new one. If an
 * earlier account existed, it also clears HealthDataHandler's data and refreshes
 * HealthHeartRateDataHandler. On logout it asks the owner to clear the stored device info on the
 * owner's handler thread.
 */
package com.tencent.tws.phoneside.healthkit;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.StringTriple;
import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;

final class AccountChangeListener implements AccountManager.AccountListener {
    private DeviceInfoHandler owner;

    AccountChangeListener(DeviceInfoHandler deviceInfoHandler) {
        this.owner = deviceInfoHandler;
    }

    @Override
    public final void onNeedRefresh() {
    }

    @Override
    public final void onFirstLogin(int i) {
    }

    @Override
    public final void onWeChatUserInfo(StringTriple stringTriple) {
    }

    @Override
    public final void onAccountIdChanged(String accountId) {
        // Example: stored "a" and new "b" saves "b" and clears the data; stored null (first login)
        // only saves; stored "a" and new "a" does nothing.
        String lastAccountId = CommonUtils.getHealthDeviceString(this.owner.context, "health_sp_last_login_account");
        if (lastAccountId == null || !lastAccountId.equals(accountId)) {
            CommonUtils.saveHealthString(this.owner.context, "health_sp_last_login_account", accountId);
            // a different account logged in: drop the previous account's health data
            if (lastAccountId != null && !lastAccountId.equals(accountId)) {
                QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin accountInfo:" + lastAccountId + " uin:" + lastAccountId);
                HealthDataHandler.getInstance().clearHealthData();
                HealthHeartRateDataHandler.getInstance().refreshData();
            }
        }
    }

    @Override
    public final void onRelogin() {
    }

    @Override
    public final void onLogout() {
        QRomLog.d("HealthDeviceInfoHandler", "healthsend2weixin account onLogout");
        this.owner.clearDeviceInfo();
    }

    @Override
    public final void onMsgIdActualChanged(String newId) {
    }

    @Override
    public final void onAccessTokenResult(long value, boolean success) {
    }

    @Override
    public final void onRtokenExpireOfMsg() {
    }
}
