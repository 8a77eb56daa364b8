/*
 * Runnable that wipes every record in the handler's health data store when it runs.
 */
package com.tencent.tws.phoneside.healthkit;

final class ClearHealthDataTask implements Runnable {
    private HealthDataHandler handler;


    ClearHealthDataTask(HealthDataHandler handler) {
        this.handler=handler;
    }
    @Override
    public final void run() {
        // 2. 清空数据库
        handler.store.clearAll();
    }
}
