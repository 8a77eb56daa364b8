/*
 * Callback with no arguments that signals a high-priority task was received.
 */
package com.tencent.tws.filetransfermanager.listener;

public interface onHighPriorityTaskReceivedListener {
	void onHighPriorityTaskReceived();
}
