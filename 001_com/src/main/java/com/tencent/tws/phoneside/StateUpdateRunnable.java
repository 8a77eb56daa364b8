/*
 * Posted task that drives the pair screen's state handler into state 7 when it runs.
 */
package com.tencent.tws.phoneside;

final class StateUpdateRunnable implements Runnable {
	private LoginOrPairActivity activity;

	StateUpdateRunnable(LoginOrPairActivity activity) {
		this.activity = activity;
	}

	@Override
	public final void run() {
		this.activity.handleState(7);
	}
}
