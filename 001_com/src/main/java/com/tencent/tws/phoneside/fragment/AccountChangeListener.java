/*
 * Listens for account events on behalf of MyWatchFragment and keeps its nickname display current.
 * Only an account-id change and WeChat user info act: each stores a nickname in the fragment's
 * accountName and redraws it beside watchModelName, and every other callback is empty.
 */
package com.tencent.tws.phoneside.fragment;

import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.StringTriple;

import qrom.component.log.QRomLog;

final class AccountChangeListener implements AccountManager.AccountListener {
	private MyWatchFragment fragment;

	AccountChangeListener(MyWatchFragment fragment) {
		this.fragment = fragment;
	}
	@Override
	public void onFirstLogin(int resultCode) {
	}

	@Override
	public void onRelogin() {
	}

	@Override
	public void onRtokenExpireOfMsg() {
	}

	@Override
	public void onAccessTokenResult(
			long result, boolean isRfresh) {
	}

	@Override
	public void onNeedRefresh() {
	}

	@Override 
	public void onAccountIdChanged(String accountId) {
		// Only account type 0 refreshes the nickname here; any other type leaves accountName
		// unchanged.
		if (AccountManager.getInstance().getAccountType() == 0) {
			fragment.accountName =
					AccountManager.getInstance().getNickName();
			QRomLog.d("MyWatchFragment",
					"onNewAccount, qq accountNickName = "
							+ fragment.accountName);
			fragment.showAccountNick(fragment.accountName,
					fragment.watchModelName);
		}
	}

	@Override
	public void onLogout() {
	}

	@Override
	public void onMsgIdActualChanged(String newId) {
	}

	@Override
	public void onWeChatUserInfo(StringTriple info) {
		// info.first is taken as the nickname; info must be non-null because it is dereferenced.
		fragment.accountName = info.first;
		QRomLog.d(
				"MyWatchFragment",
				"onWXGetUserInfoSuc, accountNickName = "
						+ fragment.accountName);
		fragment.showAccountNick(fragment.accountName,
				fragment.watchModelName);
	}
}
