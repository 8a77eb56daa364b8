/*
 * Runs on the task's Handler when no install result cancelled it in time. It sets status 32
 * through setState, so the error flag stays false, and sets install status 0.
 */
package com.tencent.tws.phoneside.store.task;

import qrom.component.log.QRomLog;

final class InstallTimeoutRunnable implements Runnable {
    private BaseInstallTask task;

    InstallTimeoutRunnable(BaseInstallTask task) {
        this.task = task;
    }

    @Override
    public final void run() {
        QRomLog.w("StoreTask", "postInstallTimeout----" + task.taskData.toString());
        task.setState((byte) 32);
        task.updateInstallStatus(0);
    }
}
