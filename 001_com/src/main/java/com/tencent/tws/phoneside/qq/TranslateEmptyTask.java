/*
 * Runnable that only calls the manager's translateEmpty, the same first step MediaSendTask
 * performs before sending.
 */
package com.tencent.tws.phoneside.qq;

final class TranslateEmptyTask implements Runnable {

    private QQMediaMsgManager manager = null;

    TranslateEmptyTask(QQMediaMsgManager manager) {
        this.manager = manager;
    }

    @Override
    public final void run() {
        manager.translateEmpty();
    }
}
