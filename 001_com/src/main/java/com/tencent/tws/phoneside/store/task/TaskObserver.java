/*
 * Callback through which a task reports each change of its data.
 */
package com.tencent.tws.phoneside.store.task;

import com.tencent.tws.phoneside.store.StoreTaskData;

public interface TaskObserver {
	void onTaskStateChanged2(StoreTaskData storeData);
}
