/*
 * Receives the shared StoreData after each status or error change of a task.
 */
package com.tencent.tws.phoneside.store.task;

import com.tencent.tws.phoneside.store.StoreData;

public interface StoreTaskListener {

    void onTaskStateChanged(StoreData storeData);
}
