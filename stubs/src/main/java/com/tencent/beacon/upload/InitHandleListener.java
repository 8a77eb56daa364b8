// Stand-in for the analytics SDK's start-up listener.
package com.tencent.beacon.upload;

public interface InitHandleListener {
	void onInitEnd();

	void onStrategyQuerySuccess();
}
