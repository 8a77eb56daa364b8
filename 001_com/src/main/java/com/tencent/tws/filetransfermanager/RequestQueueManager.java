/*
 * Keeps pending file-transfer requests in two queues and serves the high-priority one first. At
 * construction, ftConfig.ini from assets decides whether zip files or all other files count as
 * high priority. add drops duplicates and notifies the listener when a high-priority request
 * arrives while no high-priority task is being served. get returns the head without removing it
 * and records which queue it came from, so requests stay queued until remove is called.
 */
package com.tencent.tws.filetransfermanager;

import android.util.Log;

import com.tencent.tws.filetransfermanager.listener.onHighPriorityTaskReceivedListener;
import com.tencent.tws.filetransfermanager.model.FTSetupRequest;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.StringUtils;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import qrom.component.log.QRomLog;

public class RequestQueueManager {

	private final String TAG = getClass().getSimpleName();
	private final String ASSET_FILE_NAME = "ftConfig.ini";
	boolean isZipHighPriority = false;// zip文件优先，初始化为Other文件优先
	onHighPriorityTaskReceivedListener listener;
	private final String HIGH_PRI_FILE_TYPE = "zip";
	private final String HIGH_PRI_FLAG = "high";
	private List<FTSetupRequest> normalPriorityQueue = null;
	private List<FTSetupRequest> highPriorityQueue = null;
	/**
	 * Set by get when it returns a high-queue request and cleared when it returns a normal one.
	 * While true, new high-priority adds do not call the listener.
	 */
	boolean isHighPriTaskRuning = false;

	/**
	 * 
	 * @param listener
	 *            收到高优先级任务时的回调
	 */
	public RequestQueueManager(onHighPriorityTaskReceivedListener listener) {
		this.listener = listener;
		initEnv();
		normalPriorityQueue = new CopyOnWriteArrayList<FTSetupRequest>();
		highPriorityQueue = new CopyOnWriteArrayList<FTSetupRequest>();
	}

	/***
	 * 根据预装配置信息初始化任务队列配置信息
	 */
	public void initEnv() {
		initPriorityInfoFromConfig();
	}

	/**
	 * 从assets文件配置文件中获取预装配置
	 * 
	 * @return 返回预装配置初始化信息
	 */
	public boolean initPriorityInfoFromConfig() {
		boolean result = false;
		// Reads the whole asset text; when it is empty, isZipHighPriority stays false and the
		// method returns false.
		String configString = FileUtils.getConfigFromAsserts(
				GlobalObj.g_appContext, ASSET_FILE_NAME);
		if (StringUtils.isEmpty(configString)) {
			QRomLog.e(TAG, "configString is null.");
		} else {
			Log.d(TAG, "configString = " + configString);
			// The text must contain '='. The key is everything before the first '=' and the value
			// everything after it; both are trimmed and compared ignoring case, so "zip = HIGH"
			// turns zip priority on.
			String key = configString.substring(0, configString.indexOf("="));
			String value = configString.substring(
					configString.indexOf("=") + 1, configString.length());
			if (key.trim().equalsIgnoreCase(HIGH_PRI_FILE_TYPE.trim())
					&& value.trim().equalsIgnoreCase(HIGH_PRI_FLAG.trim())) {
				QRomLog.d(TAG, "ZIP优先");
				isZipHighPriority = true;
			}

			if (!isZipHighPriority) {
				QRomLog.d(TAG, "other优先");
			}

			// true means the config was read, whether or not it turned zip priority on.
			result = true;
		}
		return result;
	}

	/**
	 * 判断对象是否包含在队列中
	 * 
	 * @param request
	 * @return true已包含
	 */
	private boolean contain(FTSetupRequest request) {
		QRomLog.d(TAG, "contain");
		return isNormalQueueContain(request) || isHighQueueContain(request);
	}

	private boolean isHighQueueContain(FTSetupRequest request) {
		boolean result = false;
		for (int i = 0; i < highPriorityQueue.size(); i++) {
			FTSetupRequest item = highPriorityQueue.get(i);
			// Two requests count as the same when both checksum and source path match ignoring
			// case, even if they are different objects.
			if (request.getChecksum().equalsIgnoreCase(item.getChecksum())
					&& request.getSrcFilePath().equalsIgnoreCase(
							item.getSrcFilePath())) {
				result = true;
				break;
			}
		}
		return result;
	}

	private boolean isNormalQueueContain(FTSetupRequest request) {
		boolean result = false;
		for (int i = 0; i < normalPriorityQueue.size(); i++) {
			FTSetupRequest item = normalPriorityQueue.get(i);
			if (request.getChecksum().equalsIgnoreCase(item.getChecksum())
					&& request.getSrcFilePath().equalsIgnoreCase(
							item.getSrcFilePath())) {
				result = true;
				break;
			}
		}
		return result;
	}

	/**
	 * 添加任务
	 * 
	 * @param request
	 *            请求对象
	 */
	public void add(FTSetupRequest request) {
		QRomLog.d(TAG,
				String.format("Filename = %s checksum = %s",
						request.getFileName(), request.getChecksum()));
		// Duplicates are logged and dropped, so re-adding a queued file leaves its place
		// unchanged.
		if (!contain(request)) {
			String extString = FileUtils.getFileExtension(request.getFileName());

			// With zip priority, .zip files go to the high queue and all others to the normal one;
			// otherwise it is the reverse. For example, with the default false, "a.zip" goes to
			// the normal queue and "b.txt" to the high one.
			if (isZipHighPriority) {
				QRomLog.d(TAG, "zip high priority");

				if (extString.equalsIgnoreCase(HIGH_PRI_FILE_TYPE)) {
					highPriorityQueue.add(request);
					if (!isHighPriTaskRuning) {
						listener.onHighPriorityTaskReceived();
					}
				} else {
					normalPriorityQueue.add(request);
				}
			} else {
				if (extString.equalsIgnoreCase(HIGH_PRI_FILE_TYPE)) {
					normalPriorityQueue.add(request);
				} else {
					highPriorityQueue.add(request);
					if (!isHighPriTaskRuning) {
						listener.onHighPriorityTaskReceived();
					}
				}
			}
		} else {
			QRomLog.d(TAG, "the requset is already in the task queue.");
		}
	}

	/**
	 * 获取任务
	 * 
	 * @return 队首任务，队列为空时返回null
	 */
	public FTSetupRequest get() {
		FTSetupRequest result = null;
		// The head is not removed: the caller must call remove when the transfer ends, or get
		// keeps returning the same request. Returns null when both queues are empty.
		if (!highPriorityQueue.isEmpty()) {
			isHighPriTaskRuning = true;
			result = highPriorityQueue.get(0);
		} else if (!normalPriorityQueue.isEmpty()) {
			isHighPriTaskRuning = false;
			result = normalPriorityQueue.get(0);
		}
		return result;
	}

	/**
	 * 判断队列是否为空
	 * 
	 * @return true队列为空
	 */
	public boolean isEmpty() {
		QRomLog.d(TAG, "isEmpty");
		return normalPriorityQueue.isEmpty() && highPriorityQueue.isEmpty();
	}

	/**
	 * 获取队列大小
	 * 
	 */
	public int size() {
		return normalPriorityQueue.size() + highPriorityQueue.size();
	}

	public void remove(FTSetupRequest request) {
		if (null != request) {
			// Membership is checked by checksum and path, while the removal itself goes through
			// List.remove(Object).
			if (isNormalQueueContain(request)) {
				normalPriorityQueue.remove(request);
			}

			if (isHighQueueContain(request)) {
				highPriorityQueue.remove(request);
			}
		}
	}

	/**
	 * 注销资源
	 */
	public void release() {
		// Only non-empty queues are cleared and set to null; empty queues stay as they are.
		if (!normalPriorityQueue.isEmpty()) {
			normalPriorityQueue.clear();
			normalPriorityQueue = null;
		}

		if (!highPriorityQueue.isEmpty()) {
			highPriorityQueue.clear();
			highPriorityQueue = null;
		}

	}

}
