/*
 * Runnable that, once run, logs and then enables QQ messaging through the QQMsgManager singleton
 * with the flags true and false.
 */
package com.tencent.tws.phoneside.qq;

import android.util.Log;

final class QQNotifyDelayTask implements Runnable {

    private QQMsgService service;

    QQNotifyDelayTask(QQMsgService service) {
        this.service = service;
    }

    @Override
    public final void run() {
        Log.d("QQ.PHONE_DM.QQMsgService.onStartCommand() ACTION_QQ_ACCOUNT_LOGIN", "delay notifyQQApi");
        QQMsgManager.getInstance(service).setQQEnabled(true, false);
    }
}
