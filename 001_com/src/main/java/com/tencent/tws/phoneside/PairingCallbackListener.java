/*
 * Forwards account manager events to the pair screen: first login results, access token results
 * with their sequence number, actual message id changes and logouts are passed on. Relogin, token
 * expiry, WeChat user info and refresh events are ignored, and account id changes are only logged.
 */
package com.tencent.tws.phoneside;

import qrom.component.log.QRomLog;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.StringTriple;

final class PairingCallbackListener implements AccountManager.AccountListener {
	private LoginOrPairActivity activity;

	PairingCallbackListener(LoginOrPairActivity activity) {
		this.activity = activity;
	}

	@Override
	public void onRelogin() {

	}

	@Override
	public void onFirstLogin(int errorCode) {
		this.activity.handleAfterFirstLogin(errorCode);
	}

	@Override
	public void onAccountIdChanged(String accountId) {
		QRomLog.i("LoginOrPairActivity", "onAccountUpdate, dont do anything");
	}

	@Override
	public void onAccessTokenResult(long seq, boolean isSuccess) {
		this.activity.handleAfterAuth(seq, isSuccess);
	}

	@Override
	public void onRtokenExpireOfMsg() {
	}

	@Override
	public void onMsgIdActualChanged(String msgId) {
		this.activity.notifyMSDKOfQQStatus(msgId);
	}

	@Override
	public void onWeChatUserInfo(StringTriple triple) {
	}

	@Override
	public void onNeedRefresh() {
	}

	@Override
	public void onLogout() {
		// A logout is not handled here; it is reported to the pair screen as connect error code 2.
		this.activity.setConnectErrorCode(2);
	}
}
