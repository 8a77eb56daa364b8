/*
 * Runnable that retries the daemon connection for a DaemonReceiver and stores the outcome in its
 * connected flag.
 */
package com.tencent.tws.devicemanager.daemon;

final class ReceiverRetryTask implements Runnable {

    private DaemonManager.DaemonReceiver receiver;

    ReceiverRetryTask(DaemonManager.DaemonReceiver daemonReceiver) {
        this.receiver = daemonReceiver;
    }

    @Override
    public final void run() {
        receiver.connected = receiver.manager().connectDaemon(receiver.manager().context);
        if (receiver.connected) {
            // Only on success, posts MSG_ID_SETUP_TIMEOUT to the manager's handler.
            receiver.manager().handler.obtainMessage(DaemonManager.MSG_ID_SETUP_TIMEOUT).sendToTarget();
        }
    }
}
