/*
 * Reacts to bond-state changes of the last connected device for MyWatchFragment. Both bonding and
 * bonded ask the fragment to connect the watch if it is disconnected, while bonded-none only logs.
 */
package com.tencent.tws.phoneside.fragment;

import com.tencent.tws.framework.common.ConnectionStrategy;

import qrom.component.log.QRomLog;

final class ConnectionStateListener implements ConnectionStrategy.LastConnectedDevListener{
	private MyWatchFragment fragment;

	ConnectionStateListener(MyWatchFragment fragment) {
		this.fragment = fragment;
	}

	@Override
	public void onLastConnectedDevBonding() {
		QRomLog.d("MyWatchFragment",
				"onLastConnectedDevBonding");
		MyWatchFragment.connectWatchIfDisconnected(fragment);

	}

	@Override
	public void onLastConnectedDevBondedNone() {
		QRomLog
				.d("MyWatchFragment",
						"onLastConnectedDevBondedNone");
	}

	@Override
	public void onLastConnectedDevBonded() {
		QRomLog.d("MyWatchFragment",
				"onLastConnectedDevBonded");
		MyWatchFragment.connectWatchIfDisconnected(fragment);
	}
}
