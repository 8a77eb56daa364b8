/*
 * Relays each task report to StoreTaskManager. An error also goes to its uiHandler as message 0,
 * every report goes to each registered observer, and status 33 then removes the data from the
 * manager's tasks.
 */
package com.tencent.tws.phoneside.store.task;

import com.tencent.tws.phoneside.store.StoreTaskData;

import qrom.component.log.QRomLog;

final class TaskObserverRelay implements TaskObserver {
    private StoreTaskManager manager;

    TaskObserverRelay(StoreTaskManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onTaskStateChanged2(StoreTaskData storeData) {
        if (storeData == null)
            QRomLog.e("StoreTaskManager", "onTaskStateChanged() storeData is NULL");
        else {
            QRomLog.v("StoreTaskManager", storeData.toString());
            if (storeData.isError())
                manager.uiHandler.obtainMessage(0, storeData).sendToTarget();

            // 转发给所有已注册的观察者
            for (TaskObserver observer : manager.observers)
                observer.onTaskStateChanged2(storeData);

            // Removal comes after the observers, so they still see the final report.
            if (storeData.getStatus() == 33)
                manager.tasks.remove(storeData);
        }
    }
}
