// Stand-in for the app-store agent SDK's task storage, kept in memory for the process.
package com.tencent.tmassistantagentsdk.business.storage;

import com.tencent.tmassistantagentsdk.business.model.DownloadTaskInfo;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class TaskStorage {
	private static final TaskStorage instance = new TaskStorage();
	private final Map<String, DownloadTaskInfo> tasks = new ConcurrentHashMap<String, DownloadTaskInfo>();

	public static TaskStorage getInstance() {
		return instance;
	}

	public void save(DownloadTaskInfo info) {
		tasks.put(info.appId, info);
	}

	public void delete(String appId) {
		tasks.remove(appId);
	}

	/** A copy of all stored tasks keyed by app id. */
	public Map<String, DownloadTaskInfo> loadAll() {
		return new ConcurrentHashMap<String, DownloadTaskInfo>(tasks);
	}
}
