/*
 * Dispatches request tasks and tracks them by task id in one shared sparse array. sendTask records
 * each task, then runs it on a lazily built thread pool or, for long-link tasks, binds it to its
 * own thread. cancelTask, onFinishTask, foceCloseConnect and queryWupTask all look tasks up by
 * that same id. shutdownThreadPool drops the pool and clears the cache, and the next sendTask
 * builds a new pool.
 */
package com.tencent.remote.wup.http;

import android.os.Build;
import android.util.SparseArray;

import com.tencent.remote.wup.utils.QubeWupCommUtils;
import com.tencent.remote.wup.utils.QubeWupFileLog;
import com.tencent.remote.wup.utils.QubeWupLog;

import java.util.concurrent.ArrayBlockingQueue;
import java.util.concurrent.ThreadFactory;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

public class QubeWupEngine {
	private ThreadPoolExecutor mThreadPool = null;
	private SparseArray<QubeWupTask> mTaskCache = null;

	public synchronized void shutdownThreadPool() {
		if (mThreadPool != null) {
			mThreadPool.purge();
			mThreadPool.shutdownNow();
			mThreadPool = null;
		}
		if (mTaskCache != null) {
			mTaskCache.clear();
		}
	}

	public synchronized boolean sendTask(QubeWupTask qubetask) {

		if (mTaskCache == null) {
			mTaskCache = new SparseArray<QubeWupTask>();
		}
		boolean result = false;
		try {
			// A task is cached before it starts, so its id can be found as soon as it runs; a
			// second task with the same id replaces the first entry.
			mTaskCache.append(qubetask.getTaskId(), qubetask);
			if (qubetask.mIsLongLink == false) {
				ThreadPoolExecutor tp = getThreadPool();
				tp.execute(qubetask);
			} else {
				// Long-link tasks must be QubeWupLongLinkTask; any exception here, including a
				// failed cast, makes the method return false while the entry added above stays
				// cached.
				sendLonglinkTask((QubeWupLongLinkTask) qubetask);
			}
			result = true;
		} catch (Exception e) {
		}
		return result;
	}

	private void sendLonglinkTask(QubeWupLongLinkTask qubetask) {
		qubetask.bindToThread();
	}

	public synchronized QubeWupTask cancelTask(int reqid) {
		QubeWupTask task =  null;
		if (mTaskCache == null) {
			task = null;
		}else{
			task = mTaskCache.get(reqid);
			if(task != null){
				if (task.isIsLongLink() == false) {
					ThreadPoolExecutor tp = getThreadPool();
					// remove only takes a task out of the pool queue; a task that is already
					// running is not stopped.
					tp.remove(task);
				}else{
					task.cancel();
				}
				mTaskCache.remove(reqid);
			} 
		}
		return task;
	}

	public synchronized boolean onFinishTask(int reqid) {
		boolean result = false;
		if (mTaskCache != null) {
			QubeWupTask task = mTaskCache.get(reqid);
			if(task != null){
				if (task.isIsLongLink() == false) {
					// Long-link entries stay cached after they finish, so cancelTask and
					// foceCloseConnect can still reach them; the result is true for both kinds.
					mTaskCache.remove(reqid);
				}
				result = true;
			} 
		}
		return result;
	}

	private synchronized ThreadPoolExecutor getThreadPool() {
		if (mThreadPool == null) {
			int CORE_POOL_SIZE = QubeWupCommUtils.getCpuCoreNum();
			// With 2 cores the pool gets 4 core and 8 maximum threads; with 4 cores it also gets 4
			// and 8; with 8 cores it gets 8 and 16.
			if(CORE_POOL_SIZE<=2)
				CORE_POOL_SIZE*=2;
			final int MAXIMUM_POOL_SIZE = CORE_POOL_SIZE * 2;
			final int KEEP_ALIVE = 300;// 5 min
			final int MAX_QUEUE_CAPACITY = 24*2;// http队列是48个
			mThreadPool = new ThreadPoolExecutor(CORE_POOL_SIZE, MAXIMUM_POOL_SIZE,
					KEEP_ALIVE, TimeUnit.SECONDS, new ArrayBlockingQueue<Runnable>(
							MAX_QUEUE_CAPACITY), new ThreadFactory() {

						@Override
						public Thread newThread(Runnable r) {
							return new Thread(r, "Wup Thread Pool");
						}
					},
					//策略：加入当前任务，取出最旧的任务，丢弃之
					new ThreadPoolExecutor.DiscardOldestPolicy());
			// allowCoreThreadTimeOut needs API 9; with it, even core threads end after 300 idle
			// seconds.
			if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
				mThreadPool.allowCoreThreadTimeOut(true);
			}
		}
		return mThreadPool;
	}
	
	public synchronized boolean foceCloseConnect(int reqId) {
		 
		boolean result = false;
		QubeWupFileLog.saveTraceLog(100, "QubeWupEngine", "Wup ENGINE -- timeout handleMessage -- cancel reqID =  " + reqId);
		if (mTaskCache != null && mTaskCache.size() != 0) {
			QubeWupTask reqtask = mTaskCache.get(reqId);
			// 强制关闭
			if(reqtask != null){				
				QubeWupLog.e("QubeWupEngine", "foceCloseConnect : task.releaseConnect()");
				// Unlike cancelTask, this keeps the task in the cache.
				reqtask.cancel();
				result = true;
			} 
		}
		return result;
	}
	
	public QubeWupTask queryWupTask(int reqid) {
		QubeWupTask result = null;
		if (mTaskCache != null && mTaskCache.size() != 0) {
			QubeWupTask reqtask = mTaskCache.get(reqid);
			if(reqtask!=null)
				result = reqtask;
		}
		return result;
	}
}
