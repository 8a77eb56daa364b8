/*
 * Manages download tasks. It keeps in-memory lists of not-completed and completed download
 * records, first loaded from QRomDownloadProviderManager, plus an insertion-ordered map of at most
 * four running QRomDownloadTask objects and per-id observer lists. The public add, cancel, resume,
 * restart and delete calls post messages to a HandlerThread that is created on demand;
 * handleMessage on that thread changes the lists and the database, then calls startTaskAsNeed,
 * which posts a start message that launches the next record in created status. Running tasks
 * report back through onTaskStateChanged, which saves status, moves finished records between the
 * lists, fires observers and posts main-thread messages that reach the KEY_UI_OBSERVER list. The
 * inner DownloadThreadController shares a thread budget, chosen from the CPU core count, among the
 * running tasks, and subclasses supply the download directory and may override the empty
 * notification, toast and statistics hooks.
 */
package qrom.component.download;

import android.content.Context;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.util.Log;
import android.util.SparseArray;

import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import qrom.component.download.core.IDownloadThreadAdapter;
import qrom.component.download.core.QRomDownloadProviderManager;
import qrom.component.download.core.QRomDownloadTask;
import qrom.component.download.utils.BaseHelper;
import qrom.component.download.utils.QLog;

/**
 * Both handlers use this object as their callback, so one handleMessage serves main-thread and
 * worker-thread messages alike; the class also observes every QRomDownloadTask it creates.
 */
public abstract class QRomDownloadManagerBase implements Handler.Callback,
        QRomDownloadTaskObserver {

    // 监听所有任务状态变化的特殊键值
    public static final int KEY_UI_OBSERVER = -100;

    /**
     * 最大运行任务数
     */
    private static final int MAX_ONGOING_TASK_COUNT = 4;

    public static final String PACKAGE_NAME_QUALIFY = "";

    public static final String TAG = "QRomDownloadManagerBase";

    /**
     * Codes sent through sendMsgToWorker are counted in mWorkerMsgCount, and each of their cases
     * in handleMessage must call onWorkerMsgHandled to keep the count balanced; MSG_QUIT_WORKER is
     * posted directly on the worker handler and is not counted.
     */
    private final static int MSG_UPDATE_UI = 0x2;
    private final static int MSG_ADD_NEW_TASK_WORKER = 0x0c;
    private final static int MSG_START_TASK_WORKER = 0x0d;
    private final static int MSG_CANCEL_TASK_WORKER = 0x0e;
    private final static int MSG_RESUME_TASK_WORKER = 0x10;
    private final static int MSG_RESTART_TASK_WORKER = 0x0f;
    private final static int MSG_DELETE_TASK_WORKER = 0x11;
    private final static int MSG_DELETE_ALL_TASK_WORKER = 0x12;
    private final static int MSG_HAS_FREE_THREAD = 0x13;
    private final static int MSG_QUIT_WORKER = 0x0b;
    /**
     * These toast codes go to the main-thread handler and are passed unchanged to
     * notifyGlobalToast as its apk_state argument.
     */
    protected final static int MSG_SHOW_TOAST_REDOWNLOAD = 0x65;
    protected final static int MSG_SHOW_TOAST_START_DOWNLOAD = 0x66;
    protected final static int MSG_SHOW_TOAST_ERR_DOWNLOAD = 0x67;

    /**
     * Static counter shared by all instances; generateFakeId returns its current value and then
     * increments it, so ids come out as 10000, 10001 and so on.
     */
    private static int gTaskId = 10000;
    /**
     * Stays null until registerSubclsInstance is called; getSubCls simply returns it.
     */
    private static QRomDownloadManagerBase gInstance = null;

    // 全部下载任务列表
    private List<QRomDownloadData> mNotCompletedTaskDataList;
    /**
     * Newest first, because addCompletedDownloadData inserts at index 0, and it holds only records
     * whose isMustSaveRec is true.
     */
    private List<QRomDownloadData> mCompletedTaskDataList;
    /**
     * A LinkedHashMap keeps insertion order, so its first key is the running task added earliest;
     * startDownloadAtOnce evicts that one when the map is full. It also serves as the lock for
     * every access to the running set.
     */
    private LinkedHashMap<Integer, QRomDownloadTask> mOngoingTaskMap = new LinkedHashMap<Integer, QRomDownloadTask>();

    /**
     * Keyed by task id, plus KEY_UI_OBSERVER for listeners of every task; each access synchronizes
     * on the map itself.
     */
    private SparseArray<List<QRomDownloadTaskObserver>> mObserverMap = new SparseArray<List<QRomDownloadTaskObserver>>();

    /**
     * Bound to the main looper, so MSG_UPDATE_UI and the toast codes are handled on the main
     * thread.
     */
    private Handler mUIHandler;
    /**
     * The worker thread and mWorkerHandler are created by sendMsgToWorker and set back to null on
     * quit; mWorkerMsgCount and mWorkerHandler are changed only while holding this object's
     * monitor.
     */
    private HandlerThread mWorkerThread;
    private Handler mWorkerHandler;
    /**
     * Number of worker messages posted but not yet handled; when it returns to zero, a delayed
     * quit is scheduled.
     */
    private int mWorkerMsgCount = 0;

    /**
     * Idle time in milliseconds, 30 seconds, after the last worker message before the worker
     * looper is stopped.
     */
    private final int QUIT_WORKER_DELAY = 30000;
    private DownloadThreadController mThreadController = null;
    private Context mContext = null;

    public abstract File getDownloadDir();

    /**
     * Loads both record lists from the provider on the calling thread; the worker thread is not
     * started until the first sendMsgToWorker.
     */
    public QRomDownloadManagerBase(Context ctx) {
        mContext = ctx;
        mThreadController = new DownloadThreadController();
        mNotCompletedTaskDataList = QRomDownloadProviderManager
                .getNotCompletedTaskDataList(mContext);
        mCompletedTaskDataList = QRomDownloadProviderManager
                .getCompletedTaskDataList(mContext);

        // 创建异步消息处理队列
        mUIHandler = new Handler(Looper.getMainLooper(), this);
    }

    public static QRomDownloadManagerBase getSubCls() {
        return gInstance;
    }

    /**
     * The message reaches handleMessage on the main thread; obj may be null for MSG_UPDATE_UI.
     */
    private void sendMsgToUI(int what, int arg1, Object obj) {
        Message msg = mUIHandler.obtainMessage(what);
        msg.arg1 = arg1;
        msg.obj = obj;
        msg.sendToTarget();
    }

    /**
     * Holding this monitor ties message posting to onWorkerMsgHandled and the quit check: the
     * worker cannot decrement the count before the increment below, and a pending quit is removed
     * whenever a new message arrives. If the handler is null, a new thread is started. Any
     * exception is swallowed, so that message is dropped and the count is not incremented.
     */
    private synchronized void sendMsgToWorker(int what, int arg1, Object obj) {
        try {
            if (mWorkerHandler == null) {
                mWorkerThread = new HandlerThread("DownloadManager_WorkerThread");
                mWorkerThread.start();
                mWorkerHandler = new Handler(mWorkerThread.getLooper(), this);
            } else {
                mWorkerHandler.removeMessages(MSG_QUIT_WORKER);
            }

            Message msg = mWorkerHandler.obtainMessage(what);
            msg.arg1 = arg1;
            msg.obj = obj;
            msg.sendToTarget();
            mWorkerMsgCount++;
        } catch (Exception e) {

        }
    }

    /**
     * Runs at the start of each counted worker case. Example: three messages posted make the count
     * 3; when the third one is handled it drops to 0 and a quit is scheduled 30 seconds later
     * unless another post cancels it first.
     */
    private synchronized void onWorkerMsgHandled() {
        mWorkerMsgCount--;
        if (mWorkerMsgCount == 0) {
            // 30秒没有操作，结束worker线程
            mWorkerHandler.sendEmptyMessageDelayed(MSG_QUIT_WORKER, QUIT_WORKER_DELAY);
        }
    }

    private int generateFakeId() {
        return gTaskId++;
    }

    /**
     * 增加一个任务
     */
    public int addNewTask(QRomDownloadData data) {
        return addNewTask(data, null);
    }

    /**
     * Works out the id synchronously and returns it before the record enters the queue; the worker
     * does the queueing later. Example: isCheckExist is true and the provider already has this url
     * under id 7; with isMustSaveRec true the id is 7 and nothing is inserted, with it false a
     * generated id such as 10000 replaces 7 and nothing is inserted. Only a still-negative id
     * causes insertDownloadData. Returns -1 for null data.
     */
    public int addNewTask(QRomDownloadData data, QRomDownloadTaskObserver observer) {
        if (data == null) {
            return -1;
        }
        int id = -1;
        if (data.isCheckExist()) {
            // 判断是否已经下载过该url
            QRomDownloadData existData = QRomDownloadProviderManager
                    .getDownloadDataByUrl(mContext, data.getUrl());
            if (existData != null) {
                // 已经下载过，使用之前的id
                id = existData.getId();
            }
        }

        // 判断临时下载记录是否保存到数据库
        if (!data.isMustSaveRec()) {
            id = generateFakeId();
        }

        if (id < 0) {
            // 没下载过该url, 或者不用检查，或者不检查， 需要数据库返回id
            id = QRomDownloadProviderManager.insertDownloadData(mContext, data);
        }

        // 保存id到实体
        data.setId(id);

        // 保存观察者对象
        if (observer != null) {
            // The observer is registered before the worker message is posted, so it receives the
            // first events for this id.
            addTaskObserver(id, observer);
        }

        // 通过handler线程添加记录
        sendMsgToWorker(MSG_ADD_NEW_TASK_WORKER, 0, data);
        return id;
    }

    /**
     * With isCheckExist, addTaskWithCheck searches the in-memory lists by url and may keep an
     * existing record instead of data; this is separate from the provider lookup in addNewTask.
     * Both paths end in addTaskNoCheck, which resolves the file and queues the record.
     */
    private void addNewTaskFromWorker(QRomDownloadData data) {

        if (data == null) {
            return;
        }

        if (data.isCheckExist()) {
            addTaskWithCheck(data);
        } else {
            addTaskNoCheck(data);
        }

        // 尝试自动开始下载队列中等待下载的任务
        startTaskAsNeed();
    }

    /**
     * 取消一个任务
     */
    public void cancelTask(int id) {
        // The id travels in arg1; cancelTaskFromWorker does the work on the worker thread, and the
        // handler then calls startTaskAsNeed to fill the freed slot.
        sendMsgToWorker(MSG_CANCEL_TASK_WORKER, id, null);
    }

    /**
     * 通过handler线程管理任务取消操作
     */
    private void cancelTaskFromWorker(int id) {
        // Searches only the not-completed list, so a completed or unknown id skips the status
        // change, the database write and the notifications.
        QRomDownloadData tmpTaskData = getNotCompletedTaskDataById(id);
        // 已经完成的任务，不允许取消
        if (tmpTaskData != null && tmpTaskData.getStatus() != QRomDownloadData.TASK_STATUS_COMPLETED) {
            tmpTaskData.setStatus(QRomDownloadData.TASK_STATUS_CANCELED);
            updateDownloadDataToDB(tmpTaskData);
            sendMsgToUI(MSG_UPDATE_UI, 0, tmpTaskData);
            fireObserverEvent(id, tmpTaskData);
        }
        // Runs even when no record was found, so a running task with this id is still removed from
        // the map and stopped.
        cancelRunningTask(id);
    }

    /**
     * 继续下载已取消或失败的任务
     */
    public void resumeTask(int id) {
        // Sends a null obj, so resumeTaskFromWorker looks the record up by id in the not-completed
        // list.
        sendMsgToWorker(MSG_RESUME_TASK_WORKER, id, null);
    }

    /**
     * Data without an id gets one from generateFakeId; arg1 is 0 and is not used because obj is
     * non-null.
     */
    public void resumeTask(QRomDownloadData data) {
        // 没有id时生成一个假的id
        if (data.getId() < 0) {
            data.setId(generateFakeId());
        }

        // 通过handler线程添加记录
        sendMsgToWorker(MSG_RESUME_TASK_WORKER, 0, data);
    }

    /**
     * A record whose total size is known, whose downloaded size has reached it and whose final
     * file exists is treated as finished instead of resumed. Example: total 1000 and downloaded
     * 1000 with the file present means completed; downloaded 900 resumes, but only from the
     * canceled or failed status. Records in other statuses are left unchanged.
     */
    private void resumeTaskFromWorker(int id, QRomDownloadData data) {
        if (data == null) {
            data = getNotCompletedTaskDataById(id);
        }

        if (data != null) {
            if (data.getTotalSize() > 0
                    && data.getDownloadedSize() >= data.getTotalSize()
                    && new File(data.getFileFolder(), data.getFileName()).exists()) {
                // 文件已经下载完成，改为完成状态处理
                data.setStatus(QRomDownloadData.TASK_STATUS_COMPLETED);
                // Sent through the same path a task uses to report completion, so the record is
                // saved, removed from the running map and the not-completed list, added to the
                // completed list, and the observers are told.
                onTaskStateChanged(data);
            } else {
                // 取消或者失败的任务才能继续
                if (data.getStatus() == QRomDownloadData.TASK_STATUS_CANCELED
                        || data.getStatus() == QRomDownloadData.TASK_STATUS_FAILED) {
                    // Sets the status back to created and keeps the record's queue position, so
                    // startTaskFromWorker can pick it up.
                    addResumeTaskInfo(data);

                    // 通知其他界面
                    sendMsgToUI(MSG_UPDATE_UI, 0, data);
                    fireObserverEvent(data.getId(), data);
                    // 尝试自动开始下载队列中等待下载的任务
                    startTaskAsNeed();
                }
            }
        }
    }

    /**
     * 重新开始任务，删除原文件后从头下载
     */
    public void restartTask(QRomDownloadData data) {
        // Same id rule as resumeTask(QRomDownloadData).
        if (data.getId() < 0) {
            data.setId(generateFakeId());
        }

        // 通过handler线程添加记录
        sendMsgToWorker(MSG_RESTART_TASK_WORKER, 0, data);
    }

    /**
     * The UI message carries null data here, so KEY_UI_OBSERVER listeners get a refresh without a
     * record, while the task's own observers get the reset record.
     */
    private void restartTaskFromWorker(QRomDownloadData data) {
        if (data != null) {
            addRestartTaskInfo(data);

            // 通知其他界面
            sendMsgToUI(MSG_UPDATE_UI, 0, null);
            fireObserverEvent(data.getId(), data);
            // 尝试自动开始下载队列中等待下载的任务
            startTaskAsNeed();
        }
    }

    /**
     * 删除一条下载记录，同时删除数据库记录
     */
    public void deleteTask(int id, boolean isDelFile) {
        // isDelFile is boxed into msg.obj and unboxed again in handleMessage.
        sendMsgToWorker(MSG_DELETE_TASK_WORKER, id, isDelFile);
    }

    /**
     * The record is removed from memory first, so startTaskFromWorker can no longer pick it; then
     * the database row and optionally the files are deleted. Observers are fired before they are
     * removed, so they see the deleted status, and the running task is stopped only after that. If
     * any step throws, the trace is printed and the remaining steps are skipped.
     */
    private void deleteTaskFromWorker(int id, boolean isDelFile) {
        try {
            // 删除内存队列
            QRomDownloadData tmpData = removeTaskDataById(id);

            // 删除数据库
            QRomDownloadProviderManager.deleteDownloadData(mContext, id);

            // 删除本地文件
            if (isDelFile) {
                deleteDownloadFile(tmpData);
            }

            // 通知其他界面
            sendMsgToUI(MSG_UPDATE_UI, 0, null);

            // 未完成的任务标记为已删除
            if (tmpData != null
                    && tmpData.getStatus() != QRomDownloadData.TASK_STATUS_COMPLETED) {
                tmpData.setStatus(QRomDownloadData.TASK_STATUS_DELETED);

                // Only records with a nonzero task type send the state broadcast.
                if (tmpData.getTaskType() != 0) {
                    QRomDownloadUtils.sendDownloadStateBroadcast(mContext, tmpData);
                }

                // 更新观察者状态
                fireObserverEvent(id, tmpData);
            }

            removeTaskObserver(id);

            if (tmpData != null) {
                // 更新通知栏
                notifyNotificationBar(tmpData);
            }

            // 取消线程
            cancelRunningTask(id);

            // 尝试自动开始下载队列中等待下载的任务
            startTaskAsNeed();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 删除所有下载记录，同时删除数据库记录
     */
    public void deleteAllTask(boolean isDelFile) {
        sendMsgToWorker(MSG_DELETE_ALL_TASK_WORKER, 0, isDelFile);
    }

    /**
     * Each list is cleaned while holding its own lock; deleteListData removes only records that
     * are not hidden and have isMustSaveRec set, so hidden or unsaved records stay in memory.
     */
    private void deleteAllTaskFromWorker(boolean isDelFile) {
        try {
            // 删除内存队列
            synchronized (mNotCompletedTaskDataList) {
                deleteListData(mNotCompletedTaskDataList, isDelFile);
            }
            synchronized (mCompletedTaskDataList) {
                deleteListData(mCompletedTaskDataList, isDelFile);
            }
            // 删除数据库
            QRomDownloadProviderManager.deleteAllDownloadData(mContext);

            // 通知其他界面
            sendMsgToUI(MSG_UPDATE_UI, 0, null);

            // 更新状态栏
            notifyRemoveAllDownloadNotification();

            // 取消线程
            cancelAllRunningTask();

            // 移除观察者
            removeAllExtraObserver();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 立即开始下载，运行任务已满时让出最早的正在下载任务
     */
    public int startDownloadAtOnce(QRomDownloadData data, boolean isAdd,
                                   QRomDownloadTaskObserver observer) {
        if (data == null) {
            return -1;
        }

        // With isAdd, a record already in memory with the same url is reused, and its existing
        // status decides whether it is resumed, restarted or only announced.
        if (isAdd) {
            // 添加任务，并检查是否已经下载
            data = addTaskWithCheck(data);
        } else {
            data = addTaskNoCheck(data);
        }

        int id = data.getId();

        // 大于0就当已经写入到数据库中
        if (id > 0) {
            // On this early return, the observer argument is not registered.
            if (data.getStatus() == QRomDownloadData.TASK_STATUS_STARTED
                    || data.getStatus() == QRomDownloadData.TASK_STATUS_PROGRESS) {
                // 已经在下载中，直接返回
                return id;
            }
        } else {
            // 插入数据库
            id = QRomDownloadProviderManager.insertDownloadData(mContext, data);
            data.setId(id);
        }
        // Putting the record at the front makes startTaskFromWorker try it before all other
        // created records.
        addNotCompletedDownloadData(data, true);
        addTaskObserver(id, observer);
        QRomDownloadTask waitTask = null;
        synchronized (mOngoingTaskMap) {
            if (mOngoingTaskMap.size() >= MAX_ONGOING_TASK_COUNT) {
                // The first key of the LinkedHashMap is the running task that was added earliest.
                waitTask = mOngoingTaskMap.get(mOngoingTaskMap.keySet().iterator().next());
            }
        }
        if (waitTask != null) {
            // It is removed from the map before cancelTask so that startTaskAsNeed below already
            // sees a free slot.
            removeOngoingTaskById(waitTask.getDownloadData().getId());
            waitTask.cancelTask();
            QRomDownloadData tmpData = getNotCompletedTaskDataById(waitTask.getDownloadData()
                    .getId());
            if (tmpData != null) {
                // 被让出的任务重新进入等待状态
                tmpData.setStatus(QRomDownloadData.TASK_STATUS_CREATED);
                updateDownloadDataToDB(tmpData);
                sendMsgToUI(MSG_UPDATE_UI, 0, tmpData);
            }
        }

        // 尝试自动开始下载队列中等待下载的任务
        startTaskAsNeed();
        return id;
    }

    /**
     * 通过url查找是否已经下载，如果下载就直接恢复，否则就添加新任务
     */
    private QRomDownloadData addTaskWithCheck(QRomDownloadData data) {
        if (data == null) {
            return null;
        }
        QRomDownloadData oldData = getTaskDataByUrl(data.getUrl());
        if (oldData != null) {  // 是否已经下载过
            data = processExistDownloadData(oldData);
        } else {
            // 不自动重命名时，删除相同文件名的文件
            if (!data.isAutoRename()) {
                deleteDownloadFile(data);
            }
            data = addTaskNoCheck(data);
        }

        return data;
    }

    /**
     * 添加任务，不进行已下载检查
     */
    private QRomDownloadData addTaskNoCheck(QRomDownloadData data) {
        if (data == null) {
            return null;
        }

        // 应该在队列之前检查名字是否能用
        createDownloadFile(data);

        int id = data.getId();
        if (id > 0) {
            updateDownloadDataToDB(data);
        }
        // A record already in the list keeps its position; a new one is appended at the end.
        addNotCompletedDownloadData(data, false);

        return data;
    }

    /**
     * 获取未完成的下载任务列表
     */
    public List<QRomDownloadData> getNotCompletedTaskDataList() {
        // Reads from the provider on every call rather than returning the in-memory list, so the
        // result is a separate list.
        return QRomDownloadProviderManager.getNotCompletedTaskDataList(mContext);
    }

    /**
     * 获取已完成的下载任务列表
     */
    public List<QRomDownloadData> getCompletedTaskDataList() {
        // Read from the provider like getNotCompletedTaskDataList, not from
        // mCompletedTaskDataList.
        return QRomDownloadProviderManager.getCompletedTaskDataList(mContext);
    }

    /**
     * 根据id获取对应的下载任务数据
     */
    public QRomDownloadData getTaskDataById(int id) {
        // The not-completed list is searched first, so if an id is in both lists the not-completed
        // record is returned.
        QRomDownloadData tmpData = getNotCompletedTaskDataById(id);
        if (tmpData == null) {
            tmpData = getCompletedTaskDataById(id);
        }
        return tmpData;
    }

    /**
     * 根据id获取对应的未完成下载任务数据
     */
    public QRomDownloadData getNotCompletedTaskDataById(int id) {
        // A linear scan that returns the first match, or null, while holding the list lock.
        QRomDownloadData tmpData = null;
        synchronized (mNotCompletedTaskDataList) {
            for (Iterator<QRomDownloadData> it = mNotCompletedTaskDataList.iterator(); it.hasNext(); ) {
                QRomDownloadData data = it.next();
                if (data.getId() == id) {
                    tmpData = data;
                    break;
                }
            }
            return tmpData;
        }
    }

    /**
     * 根据id获取对应的已完成下载任务数据
     */
    public QRomDownloadData getCompletedTaskDataById(int id) {
        QRomDownloadData tmpData = null;
        synchronized (mCompletedTaskDataList) {
            for (Iterator<QRomDownloadData> it = mCompletedTaskDataList.iterator(); it.hasNext(); ) {
                QRomDownloadData data = it.next();
                if (data.getId() == id) {
                    tmpData = data;
                    break;
                }
            }
            return tmpData;
        }
    }

    /**
     * 根据id获取任务线程
     */
    private QRomDownloadTask getOngoingTaskById(int id) {
        synchronized (mOngoingTaskMap) {
            return mOngoingTaskMap.get(id);
        }
    }

    /**
     * 添加未完成数据任务
     */
    private void addNotCompletedDownloadData(QRomDownloadData data, boolean addFront) {
        // After the loop, i is the index of the removed duplicate, or the list size if there was
        // none, so adding at i keeps the old position or appends. Example: ids [5, 8, 9] re-adding
        // 8 gives [5, 8, 9]; adding new 12 gives [5, 8, 9, 12]; with addFront, 12 gives [12, 5, 8,
        // 9].
        if (data != null) {
            synchronized (mNotCompletedTaskDataList) {
                // 删除之前存在的数据
                int size = mNotCompletedTaskDataList.size();
                int i = 0;
                for (i = 0; i < size; i++) {
                    if (mNotCompletedTaskDataList.get(i).getId() == data.getId()) {
                        mNotCompletedTaskDataList.remove(i);
                        break;
                    }
                }
                // addFront时添加到队列最前面，否则放回原位置
                QLog.d(TAG,
                        "addNotCompletedDownloadData, taskid="
                                + data.getId() + " isFront="
                                + addFront);
                if (addFront) {
                    mNotCompletedTaskDataList.add(0, data);
                } else {
                    mNotCompletedTaskDataList.add(i, data);
                }
            }
        }
    }

    /**
     * 添加已完成任务到列表最前面
     */
    private void addCompletedDownloadData(QRomDownloadData data) {
        // Any older copy is always removed, but the record is added back only when isMustSaveRec
        // is true, so a finished unsaved task drops out of memory completely.
        if (data != null) {
            synchronized (mCompletedTaskDataList) {
                removeCompletedTaskDataById(data.getId());
                if (data.isMustSaveRec()) {
                    mCompletedTaskDataList.add(0, data);
                }
            }
        }
    }

    /**
     * Returns false when four tasks are already running, and the caller then does not start the
     * task. Removing the id before put also moves a re-added task to the end of the insertion
     * order, making it the last one startDownloadAtOnce would evict.
     */
    private boolean addOngoingTask(QRomDownloadTask task) {
        if (task != null) {
            synchronized (mOngoingTaskMap) {
                // 防止队列超出
                if (mOngoingTaskMap.size() < MAX_ONGOING_TASK_COUNT) {
                    // 防止添加时任务已经在后台线程中存在
                    removeOngoingTaskById(task.getDownloadData().getId());
                    QLog.d(TAG,
                            "addOngoingTask, taskid="
                                    + task.getDownloadData().getId()
                                    + "mOngoingTaskMap.size="
                                    + mOngoingTaskMap.size());
                    mOngoingTaskMap.put(task.getDownloadData().getId(), task);
                    return true;
                }
            }
        }
        return false;
    }

    /**
     * 根据id删除管理线程中的数据
     */
    private QRomDownloadData removeTaskDataById(int id) {
        // The not-completed list is tried first; returns null if the id is in neither list.
        QRomDownloadData tmpData = removeNotCompletedTaskDataById(id);
        if (tmpData == null) {
            tmpData = removeCompletedTaskDataById(id);
        }
        return tmpData;
    }

    /**
     * 根据id删除等待列表中的任务
     */
    private QRomDownloadData removeNotCompletedTaskDataById(int id) {
        // Returns right after the first removal, since addNotCompletedDownloadData keeps at most
        // one record per id.
        synchronized (mNotCompletedTaskDataList) {
            QRomDownloadData tmpData = null;
            int size = mNotCompletedTaskDataList.size();
            for (int i = 0; i < size; i++) {
                if (mNotCompletedTaskDataList.get(i).getId() == id) {
                    tmpData = mNotCompletedTaskDataList.remove(i);
                    return tmpData;
                }
            }
        }

        return null;
    }

    /**
     * 根据id在完成任务列表中删除数据
     */
    private QRomDownloadData removeCompletedTaskDataById(int id) {
        synchronized (mCompletedTaskDataList) {
            QRomDownloadData tmpData = null;
            int size = mCompletedTaskDataList.size();
            for (int i = 0; i < size; i++) {
                if (mCompletedTaskDataList.get(i).getId() == id) {
                    tmpData = mCompletedTaskDataList.remove(i);
                    return tmpData;
                }
            }
            return null;
        }
    }

    /**
     * 根据id删除正在下载的任务数据
     */
    private void removeOngoingTaskById(int id) {
        synchronized (mOngoingTaskMap) {
            QRomDownloadTask task = mOngoingTaskMap.remove(id);
            // 只有找到任务，才打印
            if (task != null) {
                QLog.d(TAG, "removeOngoingTaskById, taskid="
                        + id + "mOngoingTaskMap.size="
                        + mOngoingTaskMap.size());
            }
        }
    }

    /**
     * 根据id取消线程中的下载任务
     */
    private void cancelRunningTask(int id) {
        // The task is removed from the map under the lock, but cancelTask is called after the lock
        // is released.
        QRomDownloadTask task = null;
        synchronized (mOngoingTaskMap) {
            task = mOngoingTaskMap.get(id);
            if (task != null) {
                removeOngoingTaskById(id);
            }
        }
        if (task != null) {
            task.cancelTask();
        }
    }

    /**
     * 取消线程中的所有下载任务
     */
    private void cancelAllRunningTask() {
        // A copy of the values is iterated because cancelTaskFromWorker removes entries from
        // mOngoingTaskMap during the loop; only tasks that are not hidden and have isMustSaveRec
        // set are stopped.
        List<QRomDownloadTask> tempList = null;
        synchronized (mOngoingTaskMap) {
            if (mOngoingTaskMap.size() > 0) {
                tempList = new ArrayList<QRomDownloadTask>(mOngoingTaskMap.values());
            }
        }
        if (tempList != null) {
            for (QRomDownloadTask task : tempList) {
                if (!task.getDownloadData().isHidden() && task.getDownloadData().isMustSaveRec()) {
                    cancelTaskFromWorker(task.getDownloadData().getId());
                }
            }
        }
    }

    /**
     * 删除列表中非隐藏且需保存记录的任务
     */
    private void deleteListData(List<QRomDownloadData> list, boolean isDelFile) {
        // Runs from the end back to index 0, so removing index i does not shift entries still to
        // be visited; the caller holds the list's lock. Example: with three records the loop
        // checks indexes 2, 1 and 0.
        int len = list.size();
        QRomDownloadData tmpData = null;
        for (int i = len - 1; i > -1; i--) {
            if (!list.get(i).isHidden() && list.get(i).isMustSaveRec()) {
                tmpData = list.remove(i);
                if (isDelFile) {
                    deleteDownloadFile(tmpData);
                }

                // 未完成的任务标记为已删除
                if (tmpData != null
                        && tmpData.getStatus() != QRomDownloadData.TASK_STATUS_COMPLETED) {
                    tmpData.setStatus(QRomDownloadData.TASK_STATUS_DELETED);
                    if (tmpData.getTaskType() != 0) {
                        QRomDownloadUtils.sendDownloadStateBroadcast(mContext, tmpData);
                    }

                    // 更新观察者状态
                    fireObserverEvent(tmpData.getId(), tmpData);
                }
            }
        }
    }

    /**
     * 重新开始添加任务的逻辑 1、删除内存数据
     */
    private void addRestartTaskInfo(QRomDownloadData data) {
        // The canceled status is set only for the notification-bar update and is then replaced by
        // created. Sizes are zeroed and saved, and addTaskNoCheck creates a fresh temporary file
        // and appends the record, since it was removed from memory first.
        if (data != null) {
            // 删除内存队列
            removeTaskDataById(data.getId());
            // 删除本地文件
            deleteDownloadFile(data);
            // 通知通知栏取消，再置为等待下载
            data.setStatus(QRomDownloadData.TASK_STATUS_CANCELED);
            notifyNotificationBar(data);
            data.setStatus(QRomDownloadData.TASK_STATUS_CREATED);
            // 下载大小清空
            data.setDownloadedSize(0);
            data.setTotalSize(0);
            // 写入数据库
            updateDownloadDataToDB(data);
            addTaskNoCheck(data);
        }
    }

    /**
     * Notification updates, like the database helpers below, apply only to records with
     * isMustSaveRec set.
     */
    private void notifyNotificationBar(QRomDownloadData data) {
        if (data.isMustSaveRec()) {
            notifyUpdateNotification(data);
        }
    }

    private void updateDownloadDataToDB(QRomDownloadData data) {
        if (data.isMustSaveRec()) {
            QRomDownloadProviderManager.updateDownloadData(mContext, data);
        }
    }

    /**
     * Progress reports use the provider's progress update instead of the full-record update used
     * by updateDownloadDataToDB.
     */
    private void updateProcessToDB(QRomDownloadData data) {
        if (data.isMustSaveRec()) {
            QRomDownloadProviderManager.updateProgress(mContext, data);
        }
    }

    /**
     * A partial download whose temporary file is missing restarts from zero, and a re-download
     * toast is shown. Example: downloaded 500 with no temp file becomes downloaded 0; downloaded 0
     * skips the check.
     */
    private void addResumeTaskInfo(QRomDownloadData data) {
        if (data != null) {
            // 临时文件不存在时从头下载
            if (data.getDownloadedSize() > 0
                    && !new File(data.getFileFolder(), data.getFileName()
                    + ".qdltmp").exists()) {
                sendMsgToUI(MSG_SHOW_TOAST_REDOWNLOAD, 0, data);
                data.setDownloadedSize(0);
            }
            // 置为等待下载
            data.setStatus(QRomDownloadData.TASK_STATUS_CREATED);
            // 写入数据库
            updateDownloadDataToDB(data);

            // 添加到内存队列
            addNotCompletedDownloadData(data, false);
        }
    }

    /**
     * 处理已经存在的数据
     */
    private QRomDownloadData processExistDownloadData(QRomDownloadData exist) {

        if (exist == null) {
            return null;
        }

        switch (exist.getStatus()) {
            case 0:
            case 1:
            case 2:
                // 正在下载，提示
                sendMsgToUI(MSG_SHOW_TOAST_START_DOWNLOAD, 0, exist);
                break;
            case 3:
                // 已经下载完成，删除下载文件，重新下载
                addRestartTaskInfo(exist);
                break;
            case 4:
            case 5:
                // 取消或者失败，继续下载
                addResumeTaskInfo(exist);
                break;
            default:
                break;
        }

        return exist;
    }

    /**
     * 根据url查找内存中已经存在的数据
     */
    public QRomDownloadData getTaskDataByUrl(String url) {
        // Returns the first record with an equal url, searching not-completed records before
        // completed ones; a null url matches nothing.
        synchronized (mNotCompletedTaskDataList) {
            for (QRomDownloadData data : mNotCompletedTaskDataList) {
                if (data.getUrl().equals(url)) {
                    return data;
                }
            }
        }

        synchronized (mCompletedTaskDataList) {
            for (QRomDownloadData data : mCompletedTaskDataList) {
                if (data.getUrl().equals(url)) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * pkgName must be non-null because equals is called on it; the search order is the same as
     * getTaskDataByUrl.
     */
    public QRomDownloadData getTaskDataByPkgName(String pkgName) {
        synchronized (mNotCompletedTaskDataList) {
            for (QRomDownloadData data : mNotCompletedTaskDataList) {
                if (pkgName.equals(data.getPkgName())) {
                    return data;
                }
            }
        }

        synchronized (mCompletedTaskDataList) {
            for (QRomDownloadData data : mCompletedTaskDataList) {
                if (pkgName.equals(data.getPkgName())) {
                    return data;
                }
            }
        }
        return null;
    }

    /**
     * Returns a new list, empty if nothing matches, with not-completed records before completed
     * ones; the records themselves are the live in-memory objects.
     */
    public List<QRomDownloadData> getTaskDataByTaskType(int taskType) {

        List<QRomDownloadData> tempList = new ArrayList<QRomDownloadData>();
        synchronized (mNotCompletedTaskDataList) {
            for (QRomDownloadData data : mNotCompletedTaskDataList) {
                if (data.getTaskType() == taskType) {
                    tempList.add(data);
                }
            }
        }

        synchronized (mCompletedTaskDataList) {
            for (QRomDownloadData data : mCompletedTaskDataList) {
                if (data.getTaskType() == taskType) {
                    tempList.add(data);
                }
            }
        }

        return tempList;
    }

    /**
     * 创建下载任务并注册自身为观察者
     */
    private QRomDownloadTask createDownloadTask(QRomDownloadData data) {
        // Registering this manager as observer sends each of the task's state changes into
        // onTaskStateChanged.
        QRomDownloadTask task = new QRomDownloadTask(mContext, data);
        task.setObserver(this);
        return task;
    }

    /**
     * Does not start anything itself: when a slot is free and the queue is not empty it posts
     * MSG_START_TASK_WORKER, so task selection always runs on the worker. The queue may hold no
     * created records, in which case the worker finds nothing to start.
     */
    private void startTaskAsNeed() {
        synchronized (mOngoingTaskMap) {
            if (mOngoingTaskMap.size() >= MAX_ONGOING_TASK_COUNT) {
                return;
            }
        }
        synchronized (mNotCompletedTaskDataList) {
            if (mNotCompletedTaskDataList.size() > 0) {
                sendMsgToWorker(MSG_START_TASK_WORKER, 0, null);
            }
        }
    }

    /**
     * Starts at most one task per message: the first created record in list order for which the
     * thread controller grants a thread. The task is started after the list lock is released.
     */
    private void startTaskFromWorker() {

        QRomDownloadTask task = null;
        synchronized (mNotCompletedTaskDataList) {
            for (Iterator<QRomDownloadData> it = mNotCompletedTaskDataList.iterator(); it.hasNext(); ) {
                QRomDownloadData data = it.next();
                // 只启动等待下载的任务
                if (data.getStatus() != QRomDownloadData.TASK_STATUS_CREATED) {
                    continue;
                }

                QLog.d(TAG,
                        "startTaskFromWorker requestOneTaskThread, taskid="
                                + data.getId());
                // 防止线程超过最大连接数
                if (mThreadController.requestOneTaskThread()) {
                    task = createDownloadTask(data);
                    task.setThreadAdapterCB(mThreadController);
                    break;
                }
            }
        }
        // If the running map filled up in the meantime, the task is created but never started.
        if (task != null && addOngoingTask(task)) {
            task.startTask();
        }
    }

    @Override
    public void onTaskStateChanged(QRomDownloadData data) {
        if (data != null) {
            if (data.getStatus() == QRomDownloadData.TASK_STATUS_PROGRESS) {
                updateProcessToDB(data);
            } else {
                updateDownloadDataToDB(data);
            }

            if (data.getStatus() == QRomDownloadData.TASK_STATUS_COMPLETED) {
                QLog.d(TAG, "onTaskStateChanged TASK_STATUS_COMPLETED, taskid="
                        + data.getId());
                removeOngoingTaskById(data.getId());
                removeNotCompletedTaskDataById(data.getId());
                addCompletedDownloadData(data);
                // 尝试自动开始下载队列中等待下载的任务
                startTaskAsNeed();
            } else if (data.getStatus() == QRomDownloadData.TASK_STATUS_FAILED) {
                QLog.d(TAG, "onTaskStateChanged TASK_STATUS_FAILED, taskid="
                        + data.getId());
                sendMsgToUI(MSG_SHOW_TOAST_ERR_DOWNLOAD, 0, data);
                // 统计下载失败信息
                notifyDownloadErrStatistic(data.getRspCode());
                removeOngoingTaskById(data.getId());
                // 需要保存记录的任务失败时不在内存中删除
                if (!data.isMustSaveRec()) {
                    removeNotCompletedTaskDataById(data.getId());
                }
                // 尝试自动开始下载队列中等待下载的任务
                startTaskAsNeed();
            } else if (data.getStatus() == QRomDownloadData.TASK_STATUS_STARTED) {
                QLog.d(TAG, "onTaskStateChanged TASK_STATUS_STARTED, taskid="
                        + data.getId());
            } else if (data.getStatus() == QRomDownloadData.TASK_STATUS_CANCELED) {
                QLog.d(TAG, "onTaskStateChanged TASK_STATUS_CANCELED, taskid="
                        + data.getId());
            }

            if (!data.isHidden() && data.isMustSaveRec()) {
                // 更新通知栏
                notifyNotificationBar(data);
                // 通知其他界面
                sendMsgToUI(MSG_UPDATE_UI, 0, data);
            }

            // 更新观察者状态
            fireObserverEvent(data.getId(), data);
            // Observers are dropped only after they have been fired, so they still receive the
            // completed status.
            if (data.getStatus() == QRomDownloadData.TASK_STATUS_COMPLETED) {
                removeTaskObserver(data.getId());
            }
        }
    }

    /**
     * Logs every registered observer together with its key and index, tagged with the given
     * function name and the record's id and file name.
     */
    private void checkObserverCounts(String funcName, QRomDownloadData data) {
        if (mObserverMap == null) {
            Log.i("QRomDownloadManagerBase", funcName + " completed taskId = " + data.getId()
                    + ", completed fileName = " + data.getFileName() + ", Observer is null");
        } else if (mObserverMap.size() == 0) {
            Log.i("QRomDownloadManagerBase", funcName + " completed taskId = " + data.getId()
                    + ", completed fileName = " + data.getFileName() + ", Observer is empty");
        } else {
            synchronized (mObserverMap) {
                for (int i = 0, count = mObserverMap.size(); i < count; i++) {
                    int key = mObserverMap.keyAt(i);
                    List<QRomDownloadTaskObserver> taskObservers = mObserverMap.get(key);
                    if (taskObservers != null) {
                        for (int j = 0; j < taskObservers.size(); j++) {
                            QRomDownloadTaskObserver observer = taskObservers.get(j);
                            Log.i("QRomDownloadManagerBase", funcName + " completed taskId = "
                                    + data.getId() + ", completed fileName = " + data.getFileName()
                                    + ", key[ " + i + "] = " + key + " - observer[" + j
                                    + "], observer = " + observer);
                        }
                    }
                }
            }
        }
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MSG_SHOW_TOAST_REDOWNLOAD:
            case MSG_SHOW_TOAST_START_DOWNLOAD:
            case MSG_SHOW_TOAST_ERR_DOWNLOAD:
                // Every sender of these codes passes a non-null record, and only saved records
                // reach notifyGlobalToast.
                QRomDownloadData data = (QRomDownloadData) msg.obj;
                if (data.isMustSaveRec()) {
                    notifyGlobalToast(msg.what, data.getErrCode());
                }
                break;
            case MSG_UPDATE_UI:
                // The data may be null (restart, delete and delete-all send null), so
                // KEY_UI_OBSERVER listeners must accept null.
                data = (QRomDownloadData) msg.obj;
                fireObserverEvent(KEY_UI_OBSERVER, data);
                break;
            case MSG_QUIT_WORKER:
                synchronized (this) {
                    // The count is checked again under the monitor because a message may have been
                    // posted after the quit was scheduled. Clearing the handler makes the next
                    // sendMsgToWorker start a new thread.
                    if (mWorkerHandler != null && mWorkerMsgCount == 0) {
                        mWorkerHandler.getLooper().quit();
                        mWorkerHandler = null;
                    }
                }
                break;
            case MSG_ADD_NEW_TASK_WORKER:
                onWorkerMsgHandled();
                data = (QRomDownloadData) msg.obj;
                addNewTaskFromWorker(data);
                break;
            case MSG_START_TASK_WORKER:
                onWorkerMsgHandled();
                startTaskFromWorker();
                break;
            case MSG_CANCEL_TASK_WORKER:
                onWorkerMsgHandled();
                int id = msg.arg1;
                cancelTaskFromWorker(id);
                // 尝试自动开始下载队列中等待下载的任务
                startTaskAsNeed();
                break;
            case MSG_RESUME_TASK_WORKER:
                onWorkerMsgHandled();
                id = msg.arg1;
                data = (QRomDownloadData) msg.obj;
                resumeTaskFromWorker(id, data);
                break;
            case MSG_RESTART_TASK_WORKER:
                onWorkerMsgHandled();
                data = (QRomDownloadData) msg.obj;
                restartTaskFromWorker(data);
                break;
            case MSG_DELETE_TASK_WORKER:
                onWorkerMsgHandled();
                id = msg.arg1;
                // The cast unboxes the Boolean that deleteTask put into obj.
                boolean isDelFile = (Boolean) msg.obj;
                deleteTaskFromWorker(id, isDelFile);
                break;
            case MSG_DELETE_ALL_TASK_WORKER:
                onWorkerMsgHandled();
                isDelFile = (Boolean) msg.obj;
                deleteAllTaskFromWorker(isDelFile);
                break;
            // Posted by notifyRecycleOneThread after a thread returns to the pool; it offers that
            // thread to the running tasks.
            case MSG_HAS_FREE_THREAD:
                onWorkerMsgHandled();
                mThreadController.notifyNotCompletedTaskInOngoingTaskList();
                break;
            default:
                break;
        }
        return true;
    }

    /**
     * 创建下载目录和下载临时文件
     */
    private void createDownloadFile(QRomDownloadData data) {
        if (data != null) {
            String folder = data.getFileFolder();
            if (BaseHelper.isEmpty(folder)) {
                folder = getDownloadDir().getAbsolutePath();
                data.setFileFolder(folder);
            }
            File dir = new File(folder);
            if (!dir.exists()) {
                dir.mkdirs();
            }

            String fileName = data.getFileName();
            if (BaseHelper.isEmpty(fileName)) {
                fileName = BaseHelper.guessFileName(data.getUrl(), null, null);
            }

            fileName = BaseHelper.renameFileIfExist(data.getFileFolder(), fileName);

            data.setFileName(fileName);
            try {
                new File(dir, fileName + ".qdltmp").createNewFile();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * 删除下载文件及临时文件
     */
    private void deleteDownloadFile(QRomDownloadData data) {
        if (data != null) {

            String folder = data.getFileFolder();
            String fileName = data.getFileName();
            File file = new File(folder, fileName);
            if (file.exists()) {
                file.delete();
            } else {
                file = new File(folder,
                        fileName + ".qdltmp");
                if (file.exists()) {
                    file.delete();
                }
            }

            file = new File(folder, "." + fileName + ".qstmp");
            if (file.exists()) {
                file.delete();
            }
        }
    }

    /**
     * 添加一个任务观察者
     */
    public void addTaskObserver(int id, QRomDownloadTaskObserver observer) {
        if (observer != null) {
            synchronized (mObserverMap) {
                List<QRomDownloadTaskObserver> taskObservers = mObserverMap.get(id);
                if (taskObservers == null) {
                    taskObservers = new ArrayList<QRomDownloadTaskObserver>();
                    mObserverMap.put(id, taskObservers);
                }
                if (!taskObservers.contains(observer)) {
                    taskObservers.add(observer);
                }
            }
        }
    }

    /**
     * 根据id删除指定的观察者
     */
    public void removeTaskObserver(int id, QRomDownloadTaskObserver observer) {
        synchronized (mObserverMap) {
            List<QRomDownloadTaskObserver> taskObservers = mObserverMap.get(id);
            if (taskObservers != null) {
                taskObservers.remove(observer);
                if (taskObservers.isEmpty()) {
                    mObserverMap.remove(id);
                }
            }
        }
    }

    /**
     * 根据id删除管理线程中的观察者数据
     */
    public void removeTaskObserver(int id) {
        synchronized (mObserverMap) {
            mObserverMap.remove(id);
        }
    }

    /**
     * 删除除UI观察者外的观察者，保留隐藏且无需保存记录任务的观察者
     */
    private void removeAllExtraObserver() {
        synchronized (mObserverMap) {
            // 倒序遍历，删除时不跳过后面的元素
            for (int i = mObserverMap.size() - 1; i >= 0; i--) {
                int key = mObserverMap.keyAt(i);

                if (key != KEY_UI_OBSERVER) {
                    QRomDownloadData data = getTaskDataById(key);
                    if (data == null || !data.isHidden() || data.isMustSaveRec()) {
                        mObserverMap.remove(key);
                    }
                }
            }
        }
    }

    /**
     * 调用该任务的所有观察者
     */
    public void fireObserverEvent(int id, QRomDownloadData data) {
        List<QRomDownloadTaskObserver> tempList = new ArrayList<QRomDownloadTaskObserver>();
        synchronized (mObserverMap) {
            List<QRomDownloadTaskObserver> taskObserver = mObserverMap.get(id);
            if (taskObserver != null) {
                tempList.addAll(taskObserver);
            }
        }

        if (tempList == null || tempList.size() == 0) {
            return;
        }

        for (QRomDownloadTaskObserver observer : tempList) {
            observer.onTaskStateChanged(data);
        }
    }

    /**
     * Only the last instance registered is kept and returned by getSubCls.
     */
    public static void registerSubclsInstance(QRomDownloadManagerBase inst) {
        gInstance = inst;
    }

    /**
     * 由子类提供的log机制
     */
    public void logv(String tag, String msg) {

    }

    /**
     * 由子类提供的log机制
     */
    public void logd(String tag, String msg) {

    }

    /**
     * 由子类提供的log机制
     */
    public void logi(String tag, String msg) {
    }

    /**
     * 由子类提供的log机制
     */
    public void logw(String tag, String msg) {

    }

    /**
     * 由子类提供的log机制
     */
    public void loge(String tag, String msg) {

    }

    /**
     * Called on the main thread with the toast message code and the record's error code, and only
     * for saved records.
     */
    public void notifyGlobalToast(int apk_state, int errCode) {
    }

    /**
     * Reached through notifyNotificationBar, so only for records with isMustSaveRec set.
     */
    public void notifyUpdateNotification(QRomDownloadData data) {
    }

    /**
     * Called once by deleteAllTaskFromWorker after the database rows are deleted.
     */
    public void notifyRemoveAllDownloadNotification() {
    }

    /**
     * Called on task failure with the record's response code as errCode.
     */
    public void notifyDownloadErrStatistic(int errCode) {
    }

    /**
     * Shares a pool of DOWNLOAD_THREAD_TOTAL_SIZE download threads among running tasks.
     * startTaskFromWorker takes one thread per new task, each task can ask for more through
     * requestThread, and finished threads come back through notifyRecycleOneThread.
     * mAvailableTaskCnt is kept equal to the total minus mUsedThreadCnt.
     */
    class DownloadThreadController implements IDownloadThreadAdapter {

        private final static int DOWNLOAD_TASK_TOTAL_SIZE = MAX_ONGOING_TASK_COUNT;
        /**
         * Set once by init from the core count and not changed afterward.
         */
        private int DOWNLOAD_THREAD_TOTAL_SIZE;

        private int mAvailableTaskCnt = 0;
        private int mUsedThreadCnt = 0;
        private final Object mLock = new Object();

        /**
         * init must run before resetCounter, which copies the total into mAvailableTaskCnt.
         */
        public DownloadThreadController() {
            init();
            resetCounter();
        }

        private void resetCounter() {
            synchronized (mLock) {
                mAvailableTaskCnt = DOWNLOAD_THREAD_TOTAL_SIZE;
                mUsedThreadCnt = 0;
                QLog.d(TAG,
                        "kytag resetCounter, "
                                + " mAvailableTaskCnt=" + mAvailableTaskCnt);
            }
        }

        // 根据CPU核数决定下载线程总数
        private void init() {
            // Example: 6 cores give 8 threads and 16 cores give 10.
            int cores = Runtime.getRuntime().availableProcessors();
            // Core counts between 1, 2, 4 and 8 use the next lower bucket; more than 8 use the largest.
            switch (cores) {
                case 1:
                    DOWNLOAD_THREAD_TOTAL_SIZE = 4;
                    break;
                case 2:
                case 3:
                    DOWNLOAD_THREAD_TOTAL_SIZE = 6;
                    break;
                case 4:
                case 5:
                case 6:
                case 7:
                    DOWNLOAD_THREAD_TOTAL_SIZE = 8;
                    break;
                case 8:
                default:
                    DOWNLOAD_THREAD_TOTAL_SIZE = 10;
                    break;
            }
        }

        /**
         * Returns false only when four tasks are already running; otherwise it always returns
         * true. It takes one thread from the pool, or takes one from the task that holds the most
         * threads when the pool is empty, and in that case the counter is not lowered. When no
         * task can give one up, the available count is set from the total minus the number of
         * running tasks before one is taken.
         */
        public boolean requestOneTaskThread() {
            if (mOngoingTaskMap.size() >= DOWNLOAD_TASK_TOTAL_SIZE) {
                return false;
            } else {
                // Example: after every task finishes, with a total of 8, the counters go back to 8
                // available and 0 used.
                if (mOngoingTaskMap.size() == 0) {
                    //没有正在下载任务时，重置所有线程计数信息，防止异常计数无法处理
                    resetCounter();
                }
                if (mAvailableTaskCnt > 0) {
                    decreastCounter(1);
                    QLog.d(TAG,
                            "kytag requestOneTaskThread ok 0, "
                                    + " mAvailableTaskCnt="
                                    + mAvailableTaskCnt);
                } else {
                    QRomDownloadTask task = getTaskWithOwnMaxThread2();
                    if (task != null && task.setTemporaryCancelOneThread()) {
                        QLog.d(TAG,
                                "kytag requestOneTaskThread ok 1, "
                                        + " mAvailableTaskCnt="
                                        + mAvailableTaskCnt);
                    } else {
                        mAvailableTaskCnt = DOWNLOAD_THREAD_TOTAL_SIZE - mOngoingTaskMap.size();
                        QLog.d(TAG,
                                "kytag requestOneTaskThread restore mAvailableTaskCnt=" + mAvailableTaskCnt +
                                        " mOngoingTaskList.size=" + mOngoingTaskMap.size());
                        decreastCounter(1);
                        QLog.d(TAG,
                                "kytag requestOneTaskThread ok 2, "
                                        + " mAvailableTaskCnt="
                                        + mAvailableTaskCnt);
                    }
                }
                return true;
            }
        }

        @Override
        public int requestThread(int count) {

            int real = 0;
            if (count > 0) {
                // 为等待中的任务预留线程
                int remian = MAX_ONGOING_TASK_COUNT - mOngoingTaskMap.size();
                int waitingNonCompleteCnt = getWaitingListCnt();
                if (remian > waitingNonCompleteCnt) {
                    remian = waitingNonCompleteCnt;
                }
                if ((mAvailableTaskCnt - remian) >= count) {
                    real = count;
                    decreastCounter(real);
                } else {
                    real = requestThread(count - 1);
                }

                if (real == 1) {
                    QLog.d(TAG,
                            "kytag requestThread ok, "
                                    + " mAvailableTaskCnt=" + mAvailableTaskCnt);
                } else {
                    QLog.d(TAG,
                            "kytag requestThread failed,"
                                    + " mAvailableTaskCnt=" + mAvailableTaskCnt
                                    + " mNotCompletedTaskDataList.size=" + mNotCompletedTaskDataList.size()
                                    + " mOngoingTaskMap.size=" + mOngoingTaskMap.size());
                }
            }

            return real;
        }

        @Override
        public void notifyRecycleOneThread() {
            increastCounter(1);
            startTaskAsNeed();
            sendMsgToWorker(MSG_HAS_FREE_THREAD, 0, null);
        }

        @Override
        public int getTotalThreadNums() {
            return DOWNLOAD_THREAD_TOTAL_SIZE;
        }

        /**
         * Clamps at zero. Example: total 8 with 7 used and a request of 3 gives 10 used and -2
         * available, which is corrected to 0 available and 8 used.
         */
        private void decreastCounter(int count) {
            synchronized (mLock) {
                mUsedThreadCnt += count;
                mAvailableTaskCnt = DOWNLOAD_THREAD_TOTAL_SIZE - mUsedThreadCnt;
                QLog.d(TAG,
                        "kytag decreastCounter," + " mAvailableTaskCnt="
                                + mAvailableTaskCnt);
                if (mAvailableTaskCnt < 0) {
                    mAvailableTaskCnt = 0;
                    mUsedThreadCnt = DOWNLOAD_THREAD_TOTAL_SIZE - mAvailableTaskCnt;
                    QLog.d(TAG,
                            "kytag decreastCounter, limit to mAvailableTaskCnt="
                                    + mAvailableTaskCnt);
                }
            }
        }

        /**
         * Only mAvailableTaskCnt is capped at the total; mUsedThreadCnt is left as computed.
         */
        private void increastCounter(int count) {
            synchronized (mLock) {
                mUsedThreadCnt -= count;
                mAvailableTaskCnt = DOWNLOAD_THREAD_TOTAL_SIZE - mUsedThreadCnt;
                QLog.d(TAG,
                        "kytag notifyRecycleOneThread,"
                                + " mAvailableTaskCnt=" + mAvailableTaskCnt);
                if (mAvailableTaskCnt > DOWNLOAD_THREAD_TOTAL_SIZE) {
                    mAvailableTaskCnt = DOWNLOAD_THREAD_TOTAL_SIZE;
                    QLog.d(TAG,
                            "kytag notifyRecycleOneThread,"
                                    + " limit to mAvailableTaskCnt="
                                    + mAvailableTaskCnt);
                }
            }

        }

        // 找到占用线程最多且多于1个线程的任务
        private QRomDownloadTask getTaskWithOwnMaxThread2() {
            QRomDownloadTask task = null;

            HashMap<QRomDownloadTask, Integer> threadNummap = new HashMap<QRomDownloadTask, Integer>();
            synchronized (mOngoingTaskMap) {
                for (Integer id : mOngoingTaskMap.keySet()) {
                    QRomDownloadTask t = mOngoingTaskMap.get(id);
                    threadNummap.put(t, t.getTaskThreadCnt());
                }
            }

            List<Map.Entry<QRomDownloadTask, Integer>> entryList = new ArrayList<Map.Entry<QRomDownloadTask, Integer>>(
                    threadNummap.entrySet());

            Collections.sort(entryList,
                    new Comparator<Map.Entry<QRomDownloadTask, Integer>>() {
                        @Override
                        public int compare(Map.Entry<QRomDownloadTask, Integer> entry1,
                                           Map.Entry<QRomDownloadTask, Integer> entry2) {
                            return entry2.getValue() - entry1.getValue();
                        }
                    });

            for (int i = 0; i < entryList.size(); ++i) {
                Map.Entry<QRomDownloadTask, Integer> entry = entryList.get(i);
                task = entry.getKey();
                if (task.getTaskThreadCnt() > 1) {
                    return task;
                }
            }

            return null;
        }

        /**
         * Offers the freed thread to the running tasks in insertion order and stops at the first
         * task whose notifyHasFreeThread returns true.
         */
        private void notifyNotCompletedTaskInOngoingTaskList() {
            synchronized (mOngoingTaskMap) {
                for (Integer id : mOngoingTaskMap.keySet()) {
                    QRomDownloadTask t = mOngoingTaskMap.get(id);
                    if (t.notifyHasFreeThread()) {
                        break;
                    }
                }
            }
        }

        // 统计等待下载的任务数
        private int getWaitingListCnt() {
            int cnt = 0;
            synchronized (mNotCompletedTaskDataList) {
                for (QRomDownloadData d : mNotCompletedTaskDataList) {
                    if (d.getStatus() == QRomDownloadData.TASK_STATUS_CREATED) {
                        ++cnt;
                    }
                }
            }
            return cnt;
        }
    }

}
