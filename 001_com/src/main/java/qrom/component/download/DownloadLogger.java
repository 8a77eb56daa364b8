/*
 * Keeps tasks, listeners and worker threads in three maps keyed by task id, all guarded by the
 * instance lock, while network, file and listener work runs outside it. addTask stores or reuses a
 * task and calls start, which launches a Worker unless a live, unstopped one exists. stop only
 * flags and interrupts a worker, so pause and delete return before it ends. The constructor fills
 * the task map from the database, and progress and status changes reach listeners on the worker
 * thread through changeStatus and updateTask.
 */
package qrom.component.download;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.List;

import qrom.component.download.task.DownloadDao;

/**
 * The download engine of the app. Tasks (DownloadTask) are kept in the download database
 * (DownloadDao); each running task has a thread that fetches its url by HTTP GET into
 * "file.tmp" in the task's folder, resuming from the bytes already there, and renames it to the
 * task's file when done. Each change of a task goes to updateTask (database, the task's
 * DownloadListener2 listeners, the DownloadUtil broadcast) and to updateNotification.
 * Status: 0 waiting, 2 downloading, 3 completed, 4 failed, 5 paused.
 * Subclasses supply the default download folder and the log, and setDelegate makes one the
 * log of the download component (DownloadLog).
 */
public abstract class DownloadLogger {
    private static final String TAG = "DownloadEngine";
    private static final int CONNECT_TIMEOUT = 20 * 1000;
    private static final int READ_TIMEOUT = 30 * 1000;
    private static final long PROGRESS_INTERVAL_MS = 500;

    /**
     * volatile so a logger installed on one thread is seen by getLogger on others; it is null
     * until some subclass calls setDelegate.
     */
    private static volatile DownloadLogger sLogger;

    protected final Context mContext;
    private final SparseArray<DownloadTask> mTasks = new SparseArray<DownloadTask>();
    private final SparseArray<List<DownloadListener2>> mListeners = new SparseArray<List<DownloadListener2>>();
    private final SparseArray<Worker> mWorkers = new SparseArray<Worker>();

    public DownloadLogger(Context context) {
        // Falls back to the given context when it has no application context.
        mContext = context.getApplicationContext() != null ? context.getApplicationContext() : context;
        for (DownloadTask task : DownloadDao.queryActiveTasks(mContext)) {
            mTasks.put(task.getId(), task);
        }
        // Finished tasks are put after active ones, so if an id appears in both queries the
        // finished copy wins.
        for (DownloadTask task : DownloadDao.queryFinishedTasks(mContext)) {
            mTasks.put(task.getId(), task);
        }
    }

    public static DownloadLogger getLogger() {
        return sLogger;
    }

    protected void setDelegate(DownloadLogger logger) {
        // Writes the static field, so the last call from any instance wins.
        sLogger = logger;
    }

    public abstract File getDownloadRoot();

    public abstract void logDebug(String tag, String msg);

    public abstract void logInfo(String tag, String msg);

    public abstract void logWarn(String tag, String msg);

    public abstract void logError(String tag, String msg);

    /** The names under which DownloadLog hands its messages on. */
    public void verbose(String tag, String msg) {
        logDebug(tag, msg);
    }

    public void info(String tag, String msg) {
        logInfo(tag, msg);
    }

    public void warn(String tag, String msg) {
        logWarn(tag, msg);
    }

    public void error(String tag, String msg) {
        logError(tag, msg);
    }

    /** Saves the task's state and tells its listeners and the broadcast receivers. */
    public void updateTask(DownloadTask task) {
        // Runs on the caller's thread; for progress that is the Worker thread, so listeners cannot
        // assume the main thread.
        DownloadDao.updateTask(mContext, task);
        List<DownloadListener2> listeners;
        synchronized (this) {
            List<DownloadListener2> list = mListeners.get(task.getId());
            // The list is copied under the lock and the listeners are called outside it, so a
            // listener may add or remove listeners without a ConcurrentModificationException or
            // holding the lock.
            listeners = list == null ? null : new ArrayList<DownloadListener2>(list);
        }
        if (listeners != null) {
            for (DownloadListener2 listener : listeners) {
                listener.onTaskChanged(task);
            }
        }
        DownloadUtil.sendDownloadBroadcast(mContext, task);
    }

    /** Called with each change of a task; a subclass may show it in a notification. */
    public void updateNotification(int notificationId, DownloadTask task) {
    }

    public int addTask(DownloadTask task) {
        return addTask(task, null);
    }

    /** Stores a new task (or takes up a known one) and starts it; returns its id, -1 on failure. */
    public int addTask(DownloadTask task, DownloadListener2 listener) {
        // A task without a url or a file name is refused before anything is stored.
        if (task == null || TextUtils.isEmpty(task.getUrl()) || TextUtils.isEmpty(task.getFileName())) {
            return -1;
        }
        synchronized (this) {
            if (TextUtils.isEmpty(task.getFileFolder())) {
                // A missing folder defaults to the subclass's download root.
                task.setFileFolder(getDownloadRoot().getAbsolutePath());
            }
            // A task is inserted as new when its id is unset or unknown in memory; a known id
            // keeps its row and status and only gains the listener and a start.
            if (task.getId() <= 0 || mTasks.get(task.getId()) == null) {
                task.setStatus(0);
                // The insert's result becomes the id, and a value of 0 or less is treated as a
                // failed insert.
                task.setId(DownloadDao.insertTask(mContext, task));
                if (task.getId() <= 0) {
                    logError(TAG, "addTask: cannot store task of " + task.getUrl());
                    return -1;
                }
                mTasks.put(task.getId(), task);
            }
            addListener(task.getId(), listener);
        }
        // Runs after the lock is released; start takes the lock itself and does nothing for a
        // completed task whose file still exists.
        start(task);
        return task.getId();
    }

    public synchronized DownloadTask getTask(int id) {
        return mTasks.get(id);
    }

    public synchronized DownloadTask getTask(String url) {
        // A linear scan in ascending id order returns the first match; TextUtils.equals lets a
        // null url match a task whose url is null.
        for (int i = 0; i < mTasks.size(); i++) {
            if (TextUtils.equals(mTasks.valueAt(i).getUrl(), url)) {
                return mTasks.valueAt(i);
            }
        }
        return null;
    }

    public DownloadTask findTaskByUrl(String url) {
        return getTask(url);
    }

    /** The task of the url, also one of another process that only the database knows. */
    public DownloadTask getTaskByUrl(String url) {
        DownloadTask task = getTask(url);
        return task != null ? task : DownloadDao.queryByUrl(mContext, url);
    }

    public synchronized void addListener(int id, DownloadListener2 listener) {
        if (listener == null) {
            return;
        }
        List<DownloadListener2> list = mListeners.get(id);
        if (list == null) {
            list = new ArrayList<DownloadListener2>();
            mListeners.put(id, list);
        }
        // Duplicates are ignored, so a listener registered twice is called once.
        if (!list.contains(listener)) {
            list.add(listener);
        }
    }

    public synchronized void removeListener(int id, DownloadListener2 listener) {
        List<DownloadListener2> list = mListeners.get(id);
        if (list != null) {
            list.remove(listener);
        }
    }

    public void pauseTask(int id) {
        // The paused status is written right away, while the worker may still be finishing its
        // last chunk.
        DownloadTask task = stop(id);
        // A completed task keeps status 3, and an unknown id is ignored.
        if (task != null && task.getStatus() != 3) {
            changeStatus(task, 5);
        }
    }

    public void cancelTask(int id) {
        // Same effect as pausing: the task, its row and its temp file all remain.
        pauseTask(id);
    }

    public void resumeTask(int id) {
        DownloadTask task = getTask(id);
        // Skips completed tasks; any other status, including failed, gets a Worker that resumes
        // from the temp file.
        if (task != null && task.getStatus() != 3) {
            start(task);
        }
    }

    /** The task's file has been taken over: the engine forgets the task, its row stays. */
    public synchronized void completeTask(int id) {
        // Only the in-memory entries are dropped; the database row stays, so getTaskByUrl falls
        // back to DownloadDao.queryByUrl for it.
        mTasks.remove(id);
        mListeners.remove(id);
    }

    public void deleteTask(int id, boolean deleteFile) {
        // The task is fetched through stop before the maps are cleared, since after removal it
        // could no longer be returned for the file cleanup.
        DownloadTask task = stop(id);
        synchronized (this) {
            mTasks.remove(id);
            mListeners.remove(id);
        }
        DownloadDao.deleteTask(mContext, id);
        if (task != null) {
            // Files are touched only for a task the engine held in memory; a task known only to
            // the database leaves its files.
            tempFile(task).delete();
            if (deleteFile) {
                targetFile(task).delete();
            }
        }
    }

    public void deleteTask(String url, boolean deleteFile) {
        DownloadTask task = getTask(url);
        if (task != null) {
            deleteTask(task.getId(), deleteFile);
        }
    }

    private void start(DownloadTask task) {
        synchronized (this) {
            // A completed task is restarted only if its target file has gone missing.
            if (task.getStatus() == 3 && targetFile(task).exists()) {
                return;
            }
            Worker worker = mWorkers.get(task.getId());
            // A live worker that has not been told to stop is kept; a stopping or dead one is
            // replaced.
            if (worker != null && worker.isAlive() && !worker.stopped) {
                return;
            }
            Worker previous = worker;
            worker = new Worker(task);
            // The new worker joins the old one before touching the temp file, so the two never
            // write it at the same time.
            worker.previous = previous;
            mWorkers.put(task.getId(), worker);
            // Started inside the lock, so two concurrent starts cannot register two workers for
            // one id.
            worker.start();
        }
    }

    private DownloadTask stop(int id) {
        Worker worker;
        synchronized (this) {
            worker = mWorkers.get(id);
        }
        if (worker != null) {
            worker.stopped = true;
            worker.interrupt();
        }
        // Returns the in-memory task, or null for an unknown id, whether or not a worker existed.
        return getTask(id);
    }

    private void changeStatus(DownloadTask task, int status) {
        task.setStatus(status);
        // Every status change is saved and broadcast before the notification hook runs.
        updateTask(task);
        updateNotification(task.getId(), task);
    }

    private static File targetFile(DownloadTask task) {
        return new File(task.getFileFolder(), task.getFileName());
    }

    private static File tempFile(DownloadTask task) {
        // Partial data lives next to the target under the same name plus .tmp, so a.apk downloads
        // into a.apk.tmp.
        return new File(task.getFileFolder(), task.getFileName() + ".tmp");
    }

    private final class Worker extends Thread {
        private final DownloadTask task;
        volatile boolean stopped;
        /**
         * Set by start and cleared after joining, so the earlier worker is waited for once.
         */
        Worker previous;

        Worker(DownloadTask task) {
            super("download-" + task.getId());
            this.task = task;
        }

        @Override
        public void run() {
            HttpURLConnection conn = null;
            try {
                if (previous != null) {
                    previous.join();
                    previous = null;
                }
                File tmp = tempFile(task);
                tmp.getParentFile().mkdirs();
                // The bytes already in the temp file decide whether a Range is sent; a missing
                // file has length 0, so the request is a plain GET.
                long have = tmp.length();
                conn = (HttpURLConnection) new URL(task.getUrl()).openConnection();
                conn.setConnectTimeout(CONNECT_TIMEOUT);
                conn.setReadTimeout(READ_TIMEOUT);
                // Identity encoding keeps received byte counts equal to file bytes, which the
                // Range offset relies on.
                conn.setRequestProperty("Accept-Encoding", "identity");
                if (have > 0) {
                    conn.setRequestProperty("Range", "bytes=" + have + "-");
                }
                int code = conn.getResponseCode();
                if (code == HttpURLConnection.HTTP_OK) {
                    // A 200 means the whole body comes back despite any Range, so counting
                    // restarts at 0 and the file is overwritten below.
                    have = 0;
                } else if (code != HttpURLConnection.HTTP_PARTIAL) {
                    fail(4, "http status " + code);
                    return;
                }
                long length = conn.getContentLengthLong();
                // Total equals bytes held plus remaining length: 4000 held and a 206 with length
                // 6000 gives 10000. An unknown length gives -1.
                task.setTotalSize(length >= 0 ? have + length : -1);
                task.setDownloadedSize(have);
                // A stop during connect ends here without a status change, leaving whatever status
                // the stopper set.
                if (stopped) {
                    return;
                }
                changeStatus(task, 2);
                InputStream in = conn.getInputStream();
                // Appends only when resuming; with have at 0 the old temp file is truncated.
                FileOutputStream out = new FileOutputStream(tmp, have > 0);
                long startTime = System.currentTimeMillis();
                long startBytes = have;
                long lastReport = startTime;
                byte[] buf = new byte[8192];
                int n;
                try {
                    // stopped is checked before each read, so a stop ends the copy at the next
                    // chunk boundary.
                    while (!stopped && (n = in.read(buf)) > 0) {
                        out.write(buf, 0, n);
                        have += n;
                        task.setDownloadedSize(have);
                        long now = System.currentTimeMillis();
                        // Progress is reported at most every 500 ms, so listeners and the database
                        // are not hit for every 8 KB chunk.
                        if (now - lastReport >= PROGRESS_INTERVAL_MS) {
                            lastReport = now;
                            // Speed is bytes per second over this run: 1,000,000 new bytes in 2000
                            // ms gives 500000, and max(1, …) avoids dividing by zero.
                            task.setSpeed((have - startBytes) * 1000f / Math.max(1, now - startTime));
                            updateTask(task);
                            updateNotification(task.getId(), task);
                        }
                    }
                } finally {
                    out.close();
                    in.close();
                }
                if (stopped) {
                    return;
                }
                File target = targetFile(task);
                // The old target is deleted first, because renameTo can fail when the destination
                // exists.
                target.delete();
                if (!tmp.renameTo(target)) {
                    // Error code 6 marks a failed rename and 4 an HTTP or I/O failure; both end in
                    // status 4.
                    fail(6, "rename failed: " + target);
                    return;
                }
                // The final total is the bytes actually received, replacing any estimate from the
                // header.
                task.setTotalSize(have);
                changeStatus(task, 3);
            } catch (Exception e) {
                // Exceptions after a stop, such as one caused by the interrupt, are swallowed, so
                // a pause does not turn into a failure.
                if (!stopped) {
                    fail(4, String.valueOf(e));
                }
            } finally {
                if (conn != null) {
                    conn.disconnect();
                }
                synchronized (DownloadLogger.this) {
                    // Only the worker still registered for the id removes the entry, so a
                    // replacement started in the meantime stays registered.
                    if (mWorkers.get(task.getId()) == this) {
                        mWorkers.remove(task.getId());
                    }
                }
            }
        }

        private void fail(int errCode, String why) {
            // The error code is set before the status, so listeners notified of status 4 can read
            // it.
            logWarn(TAG, "task " + task.getId() + " failed: " + why);
            task.setErrCode(errCode);
            changeStatus(task, 4);
        }
    }
}
