/*
 * Runs one download from start to finish. It checks the URL, the network and storage, restores any
 * saved block record, then drives Downloader workers that write byte ranges into one shared
 * temporary file. A fresh task starts a single downloader at offset 0. Once splitBlocks learns the
 * length, it divides the file into blocks and creates more downloaders, asking the
 * DownloadCallback policy for a thread before starting each extra one. Workers report back through
 * writeToFile, onProgress, checkAllFinished, checkFailed and notifyThreadRecycle. Offsets are
 * saved to a record file on progress, cancel and failure so a later startTask can resume. On
 * completion the temp file is renamed to the target.
 */
package qrom.component.download.task;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import qrom.component.download.DownloadData;
import qrom.component.download.DownloadTaskListener;
import qrom.component.download.DownloadUtil;
import qrom.component.download.network.ApnInfo;
import qrom.component.download.util.DeviceUtils;
import qrom.component.download.util.DownloadLog;

/**
 * Shared state is split across separate monitors: progressLock, fileLock, recordLock,
 * downloadersLock, the runningDownloaders list itself and the task instance (finishTask,
 * notifyThreadRecycle); the cancelled, finished and failed flags are read without any of them.
 */
public final class DownloadTask {
    private final Object progressLock = new Object();
    private final Object fileLock = new Object();
    private final Object recordLock = new Object();
    private DownloadData taskInfo;
    /**
     * Every worker created for the current run, finished or not; adds and clears happen under
     * downloadersLock, and splitBlocks expects the first-created worker at index 0.
     */
    private List<Downloader> downloaders = new ArrayList<Downloader>();
    /**
     * Keyed by block number 0..threadCount-1; written by splitBlocks, persisted by saveRecord and
     * rebuilt by loadRecord.
     */
    private SparseArray<DownloadBlock> blocks = new SparseArray<DownloadBlock>();
    /**
     * Stays 0 until splitBlocks or loadRecord sets it, and saveRecord writes nothing while it is
     * 0.
     */
    private int threadCount = 0;
    private boolean resumable = true;

    /**
     * Value of downloadedBytes when this run began, so onProgress measures speed only over bytes
     * fetched in this run, not bytes restored from the record.
     */
    private long bytesAtStart = 0;
    private long startTime = 0;
    /**
     * Total bytes written to the temp file, including those restored by loadRecord; grows only in
     * writeToFile.
     */
    private long downloadedBytes = 0;
    /**
     * Time of the last accepted onProgress call, used to throttle progress notifications to one
     * per second.
     */
    private long lastProgressTime;

    /**
     * Computed lazily by getUrlKey; startTask resets it to null so a changed URL is re-encoded.
     */
    private String urlKey = null;
    private DownloadTaskListener listener;

    /**
     * Opened by openTempFile and set back to null by closeTempFile; writeToFile refuses to write
     * while it is null.
     */
    private RandomAccessFile tempFile;
    private RandomAccessFile recordFile;

    private boolean cancelled = false;
    private boolean finished = false;
    private boolean failed = false;
    // for thread policy
    private DownloadCallback threadPolicy = null;
    // for concurrency
    private List<Downloader> runningDownloaders = new ArrayList<Downloader>();
    // guards the downloaders list
    private Object downloadersLock = new Object();

    private Context context = null;

    /**
     * Last codes passed to checkFailed, kept so notifyThreadRecycle can rerun the failure check
     * with them.
     */
    private int errorCode = 0;
    private int rspCode = 0;

    public DownloadTask(Context context, DownloadData task) {
        taskInfo = task;
        this.context = context;
    }

    public final DownloadData getTaskInfo() {
        return taskInfo;
    }

    public final void setUrlKey(String key) {
        this.urlKey = key;
    }

    public final String getUrlKey() {
        // An empty or null key is replaced by the URL encoded with encodeChineseChars in UTF-8, so
        // a key set through setUrlKey survives only until the next startTask.
        if (TextUtils.isEmpty(urlKey)) {
            urlKey = DownloadUtil.encodeChineseChars(taskInfo.getUrl(), "utf-8");
        }
        return urlKey;
    }

    public final boolean isResumable() {
        return resumable;
    }

    public final boolean isCancelled() {
        return cancelled;
    }

    public final boolean isFailed() {
        return failed;
    }

    /**
     * Each failed precondition calls failTask with its own code (0 empty URL, 4 no network, 1 no
     * storage, 2 too little space) and then notifyPolicy, so the policy hears that this task needs
     * no thread.
     */
    public final void startTask() {
        DownloadLog.logVerbose("QubeDownloadTask", "-- startTask taskid=" + taskInfo.getTaskId() + " -- apn name: " + ApnInfo.getApnName());

        // clear the state
        cancelled = finished = failed = false;
        // The flags must be cleared first because failTask and finishTask return early once
        // failed, cancelled or finished is set, which would block a restarted task.
        urlKey = null;

        boolean startDownload = true;

        String url = taskInfo.getUrl();
        if (TextUtils.isEmpty(url)) {
            startDownload = false;
            DownloadLog.logError("QubeDownloadTask", "url is empty");
            failTask(0, 0);
        } else {
            DownloadLog.logVerbose("QubeDownloadTask", "url is: " + url);
        }

        if (startDownload) {
            if (!DeviceUtils.isNetworkAvailable(context)) {
                startDownload = false;
                DownloadLog.logError("QubeDownloadTask", "network is not available");
                failTask(4, 0);
            }
        }

        if (startDownload) {
            long fileSize = taskInfo.getFileSize();
            if (!DeviceUtils.isExternalStorageMounted()) {
                // 注意sdcard没有插入手机时候的提示信息
                startDownload = false;
                DownloadLog.logError("QubeDownloadTask", "sdcard is not available");
                failTask(1, 0);
            } else if (fileSize > 0) {
                long avaliableSize = DeviceUtils.getAvailableStorageBytes();
                if (avaliableSize < fileSize) {
                    // sdcard 空间不够时候提示
                    startDownload = false;
                    DownloadLog.logError("QubeDownloadTask", "sdcard is no space, fileSize is: " + fileSize);
                    failTask(2, 0);
                }
            }
        }

        if (!startDownload) {
            notifyPolicy();
            return;
        }
        // load the saved download record, if any
        loadRecord();

        // reset the speed and mark the task as waiting
        taskInfo.setSpeed(0.0F);
        // loadRecord has just run, so the counter read into bytesAtStart below already includes
        // restored bytes; status 1 is not one that triggers saveRecord.
        notifyStatus((byte) 1);

        bytesAtStart = downloadedBytes;
        startTime = System.currentTimeMillis();
        lastProgressTime = startTime;
        // openTempFile already calls failTask(3, 0) on failure, so only the policy still needs
        // notifying here.
        boolean success = openTempFile();
        if (!success) {
            notifyPolicy();
            return;
        }
        // A non-empty block map means loadRecord found an earlier split, so the restored blocks
        // are resumed instead of starting from offset 0.
        if (blocks.size() > 0) {
            resumeFromBlocks();
        } else {
            startSingleDownloader();
        }
    }

    /**
     * Ignored once the task has finished. Setting cancelled first makes writeToFile and onProgress
     * stop at once. Downloaders already failed or finished are left untouched.
     */
    public final void cancelTask() {
        if (finished) {
            DownloadLog.logVerbose("QubeDownloadTask", "-- cancelTask -- task is finished: url=" + taskInfo.getUrl());
            return;
        } else {
            DownloadLog.logVerbose("QubeDownloadTask", "-- cancelTask -- taskid=" + taskInfo.getTaskId() + "");
            cancelled = true;
            synchronized (downloadersLock) {
                for (Downloader downloader : downloaders) {
                    if (!downloader.isFailed() && !downloader.isFinished()) {
                        downloader.setCancelled(true);
                    }
                }
            }

            // Status 5 below triggers saveRecord, which reopens the just-closed record file and
            // writes the final offsets.
            closeRecordFile();
            closeTempFile();
            notifyStatus((byte) 5);
        }
    }

    /**
     * Cancels the most recently added running downloader, but only while at least two are running,
     * so the task keeps one. Because the downloader is removed here, its later notifyThreadRecycle
     * finds it absent and returns without telling the policy it is idle.
     */
    public final boolean cancelOneDownloader() {
        boolean cancelWaiting = false;
        if (runningDownloaders.size() > 1) {
            Downloader downloader = runningDownloaders.get(runningDownloaders.size() - 1);
            downloader.setCancelled(true);
            removeRunningDownloader(downloader);
            DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId()
                    + "setTemporaryCancelOneThread removeFromIsRunningDownloaderList...");
            cancelWaiting = true;
        }
        return cancelWaiting;
    }

    public final void setThreadPolicy(final DownloadCallback callback) {
        threadPolicy = callback;
    }

    public final int getRunningCount() {
        return runningDownloaders.size();
    }

    /**
     * Asks the policy for a single thread whatever desired holds; it returns 0 when there is no
     * policy or the downloader is already in the running list. Callers start a downloader only
     * when exactly 1 comes back.
     */
    private int requestThreads(Downloader downloader, int desired) {
        int granted = 0;
        if (!runningDownloaders.contains(downloader) && threadPolicy != null) {
            granted = threadPolicy.requestThreads(1);
            if (granted == 0 && getRunningCount() == 0) {
                // just for developer test
                DownloadLog.logVerbose("kytag", "kytag reqGetThreads no any one thread, please optimize");
            }
        }
        return granted;
    }

    // returns true if downloader started and caller shouldn't notify policy of
    // idle
    public final boolean tryStartDownloader() {
        // Returns false without touching any downloader once the task is cancelled.
        boolean startedWithoutNotification = false;
        if (!cancelled) {
            startedWithoutNotification = startUnfinishedDownloader();
        }
        return startedWithoutNotification;
    }

    /**
     * Starts the first downloader that is not failed, finished or running and for which the policy
     * grants a thread. setCancelled(false) clears an earlier cancel, such as one from
     * cancelOneDownloader.
     */
    private boolean startUnfinishedDownloader() {
        synchronized (downloadersLock) {
            for (Downloader downloader : downloaders) {
                if (cancelled || downloader.isFailed() || downloader.isFinished()
                        || downloader.isRunning() || requestThreads(downloader, 1) != 1) {
                    continue;
                }
                DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId()
                        + "checkHasNotCompletedDownloaderWithSnatch...");
                downloader.setCancelled(false);
                downloader.start();
                addRunningDownloader(downloader);
                return true;
            }
            return false;
        }
    }

    /**
     * Retries at most one downloader that failed without finishing, again only when the policy
     * grants it a thread.
     */
    private boolean startFailedDownloader() {
        synchronized (downloadersLock) {
            for (Downloader downloader : downloaders) {
                if (!cancelled && downloader.isFailed() && !downloader.isFinished() && !downloader.isRunning() && requestThreads(downloader, 1) == 1) {
                    DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId()
                            + "checkHasFailedDownloaderWithSnatch...");
                    downloader.setCancelled(false);
                    downloader.start();
                    addRunningDownloader(downloader);
                    return true;
                }
            }
            return false;
        }
    }

    /**
     * Unlike the two methods above, this one does not ask the policy. Its only caller is
     * notifyThreadRecycle, right after a downloader has left the running list.
     */
    private boolean startIdleDownloader() {
        synchronized (downloadersLock) {
            for (Downloader downloader : downloaders) {
                if (cancelled || downloader.isFailed() || downloader.isFinished() || downloader.isRunning()) {
                    continue;
                }
                DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId()
                        + "checkHasNotCompletedDownloaderWithNoSnatch...");
                downloader.setCancelled(false);
                downloader.start();
                addRunningDownloader(downloader);
                return true;
            }
            return false;
        }
    }

    private void addRunningDownloader(Downloader downloader) {
        if (downloader != null) {
            synchronized (runningDownloaders) {
                runningDownloaders.add(downloader);
            }
        }
    }

    /**
     * Reports whether the downloader was actually in the list, which notifyThreadRecycle uses to
     * decide whether a slot was released.
     */
    private boolean removeRunningDownloader(Downloader downloader) {
        if (downloader != null) {
            synchronized (runningDownloaders) {
                if (runningDownloaders.contains(downloader)) {
                    runningDownloaders.remove(downloader);
                    return true;
                }
            }
        }

        return false;
    }

    private void notifyPolicy() {
        if (threadPolicy != null) {
            threadPolicy.notifyIdle();
        }
    }

    /**
     * The failure check runs first with the stored codes, before the running count drops. A
     * downloader not in the running list returns without notifying the policy. When
     * callerSetupNextDownloader is false and the task is live, the freed slot goes to an idle
     * downloader; otherwise notifyIdle is called outside the instance lock.
     */
    public final void notifyThreadRecycle(Downloader downloader, boolean callerSetupNextDownloader) {
        DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId() + "entry notifyThreadRecycle 0...");
        synchronized (this) {
            checkFailed(errorCode, rspCode);

            if (!removeRunningDownloader(downloader)) {
                DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId()
                        + "notifyThreadRecycle removeFromIsRunningDownloaderList return false...");
                return;
            }

            DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId() + "entry notifyThreadRecycle 1...");
            if (!callerSetupNextDownloader && !cancelled) {
                if(startIdleDownloader()) {
                	DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId() + "entry notifyThreadRecycle 2...");
                	return;
                }
            }
        }
        DownloadLog.logInfo("QubeDownloadTask", "kytag taskid=" + taskInfo.getTaskId() + "entry notifyThreadRecycle 3...");
        // no queued threads, ask policy for more.
        if (threadPolicy != null) {
            threadPolicy.notifyIdle();
        }
    }

    public final int getThreadCount() {
        return threadCount;
    }

    /**
     * Synchronized and ignored once cancelled or finished. Setting finished before the file work
     * makes a later cancelTask a no-op. The record is deleted, any existing target is deleted, and
     * the temp file is renamed onto it. A missing temp file or a failed rename ends in failTask(6,
     * 0).
     */
    private synchronized void finishTask() {
        if (cancelled || finished) {
            DownloadLog.logVerbose("QubeDownloadTask", "-- finishedTask -- task is cancelled: url=" + taskInfo.getUrl());
            return;
        }

        DownloadLog.logVerbose("QubeDownloadTask", "taskid=" + taskInfo.getTaskId() + "-- finishedTask --");

        finished = true;

        closeRecordFile();
        File file = getRecordFile();
        if (file.exists()) {
            file.delete();
        }

        closeTempFile();
        file = getTempFile();
        boolean success = false;
        if (file.exists()) {
            File target = new File(taskInfo.getSavePath(), taskInfo.getFileName());
            if (target.exists()) {
                target.delete();
            }
            success = file.renameTo(target);
        }

        if (!success) {
            failTask(6, 0);
        } else {
            notifyStatus((byte) 3);
        }
    }

    /**
     * Sets failed only on the first call and does nothing after a cancel. Status 4 then triggers
     * saveRecord, which reopens the record file so the offsets reached can be resumed later.
     */
    private void failTask(int errorCode, int rspCode) {

        //only call failedTask once
        if (cancelled || failed) {
            DownloadLog.logVerbose("QubeDownloadTask", "taskid=" + taskInfo.getTaskId()
                    + "-- failedTask -- task is cancelled or already failed: url="
                    + taskInfo.getUrl());
            return;
        }
        DownloadLog.logError("QubeDownloadTask", "taskid=" + taskInfo.getTaskId()
                + "-- failedTask -- error code: " + errorCode + ", rspCode: " + rspCode + " status="
                + taskInfo.getStatus());

        failed = true;

        closeRecordFile();

        closeTempFile();

        //store the error code
        taskInfo.setErrorCode(errorCode);
        // The codes are stored on the data before the status change, so a listener reading
        // onStatusChanged can see them.
        taskInfo.setRspCode(rspCode);

        notifyStatus((byte) 4);
    }

    /**
     * A live task first retries one failed downloader; if one restarts, the task is not complete
     * yet. Otherwise every downloader must report finished. An empty list also counts as all
     * finished.
     */
    public final void checkAllFinished() {
        // 当一个downloader完成之后，检查一下所有的downloader是不是都已经完成了，
        // 如果都已经完成了，那么task就可以认为是完全结束了
        if (!cancelled) {
            boolean success = startFailedDownloader();
            if (success) {
                return;
            }
        }

        boolean allFinished = true;
        synchronized (downloadersLock) {
            for (Downloader downloader : downloaders) {
                if (!downloader.isFinished()) {
                    allFinished = false;
                    break;
                }
            }
        }

        if (allFinished) {
            finishTask();
        }
    }

    /**
     * Stores the codes for notifyThreadRecycle and returns while any downloader has not stopped.
     * Example: two blocks, one finished and one failed, with one running entry left, so failTask
     * is called with these codes.
     */
    public final void checkFailed(int obsErrorCode, int obsRspCode) {
        errorCode = obsErrorCode;
        rspCode = obsRspCode;
        DownloadLog.logError("QubeDownloadTask", "-- checkFailed -- taskid=" + taskInfo.getTaskId()
                + " thead id=" + Thread.currentThread().getId());

        // nothing to decide while some downloader has not stopped yet
        synchronized (downloadersLock) {
            for (Downloader downloader : downloaders) {
                if (!downloader.isStopped()) {
                    return;
                }
            }
        }

        int taskTheadCnt = getRunningCount();
        DownloadLog.logError("QubeDownloadTask", "taskid=" + taskInfo.getTaskId()
                + "-- checkFailed -- taskTheadCnt=" + taskTheadCnt);
        if (taskTheadCnt == 1) {
            //return the failed thread pool
            boolean fail = false;
            synchronized (downloadersLock) {
                for (Downloader downloader : downloaders) {
                    if (downloader.isFailed() && !downloader.isFinished()) {
                        fail = true;
                        break;
                    }
                }
            }

            if (fail) {
                failTask(obsErrorCode, obsRspCode);
            }
        }
    }

    /**
     * Status 6 on the data blocks every further update, and completion (3) is not applied over
     * status 5. Statuses 2, 5 and 4, sent by onProgress, cancelTask and failTask, also save the
     * block record.
     */
    private void notifyStatus(byte status) {
        if (taskInfo.getStatus() == 6) {
            DownloadLog.logError("QubeDownloadTask", "taskid=" + taskInfo.getTaskId() + "-- notifyDownloadTaskStatusChanged return by QRomDownloadData.TASK_STATUS_DELETED--");
            return;
        }
        if (status == 3 && taskInfo.getStatus() == 5) {
            DownloadLog.logError("QubeDownloadTask", "taskid=" + taskInfo.getTaskId() + "-- notifyDownloadTaskStatusChanged return by QRomDownloadData.TASK_STATUS_CANCELED--");
            return;
        }
        taskInfo.setStatus(status);
        if (status == 2 || status == 5 || status == 4) {
            saveRecord();
        }

        if (listener != null) {
            listener.onStatusChanged(taskInfo);
        }
    }

    /**
     * Any downloaders still marked running from a previous run are recycled first, with
     * callerSetupNextDownloader true so no idle downloader is started. Then the list is cleared
     * and rebuilt from the restored blocks.
     */
    private void resumeFromBlocks() {
        int downloaderCreateCount = 0;
        int downloaderStartedCount = 0;
        Downloader downloader = null;
        DownloadBlock block = null;

        for (Downloader runningDownloader : new ArrayList<Downloader>(runningDownloaders)) {
            if (runningDownloader != null) {
                DownloadLog.logVerbose("QubeDownloadTask",
                        "clearIsRunningDownloaderList downloader=" + runningDownloader);
                notifyThreadRecycle(runningDownloader, true);
            }
        }
        boolean singleThreadMode = true;
        // when resume, clear old download tasks.
        synchronized (downloadersLock) {
            downloaders.clear();
        }

        // create the threads and set some of them to be running
        for (int i = 0; i < threadCount; i++) {
            block = blocks.get(i);
            if (block == null) {
                continue;
            }
            // 如果线程还没有下载完
            if (block.endOffset + 1 - block.currentOffset > 0) {
                downloaderCreateCount++;
                downloader = new Downloader(context, this, block);
                synchronized (downloadersLock) {
                    downloaders.add(downloader);
                }

                // The first unfinished block starts without asking the policy; every later one
                // waits for a granted thread and otherwise stays idle in downloaders.
                if (singleThreadMode) {
                    // the first downloader begins downloading immediately
                    downloader.start();
                    addRunningDownloader(downloader);
                    downloaderStartedCount++;
                    singleThreadMode = false;
                } else {
                    // for others, start download from queue
                    if (requestThreads(downloader, 1) == 1) {
                        downloader.start();
                        addRunningDownloader(downloader);
                        downloaderStartedCount++;
                    }
                }
            }

        }
        // it is posibale that all the download tasks are finished at the last
        // time. so check if the whole task ends.
        if (downloaderStartedCount == 0 && downloaderCreateCount == 0) {
            notifyPolicy();
            finishTask();
        }
    }

    /**
     * Downloaders share one RandomAccessFile, so seek and write are done together under fileLock.
     * A false return tells the caller the task was cancelled or failed, or the file was closed,
     * and the bytes were dropped.
     */
    public final boolean writeToFile(long offset, byte[] data, int length) throws IOException {
        synchronized (fileLock) {
            if (cancelled || failed || tempFile == null) {
                return false;
            }
            tempFile.seek(offset);
            tempFile.write(data, 0, length);
            downloadedBytes += length;
            taskInfo.setDownloadedSize(downloadedBytes);
            return true;
        }
    }

    /**
     * Only the throttle check holds progressLock. Calls within 1000 ms of the last accepted one
     * return early. Speed is bytes fetched in this run per second since startTask, e.g. 3,000,000
     * bytes over 6000 ms gives 500,000.
     */
    public final void onProgress() {
        synchronized (progressLock) {
            if (cancelled || failed) {
                return;
            }

            long now = System.currentTimeMillis();
            if ((now - lastProgressTime) < 1000) {
                return;
            }
            lastProgressTime = now;
        }

        long period = System.currentTimeMillis() - startTime;

        float speed = 0;
        if (period > 0) {
            speed = (float) (downloadedBytes - bytesAtStart) / ((float) period / 1000);
        }

        taskInfo.setSpeed(speed);
        long totalSize = taskInfo.getFileSize();
        // Status 2 also runs saveRecord, so through this path the record is rewritten at most
        // about once per second.
        notifyStatus((byte) 2);
    }

    private void startSingleDownloader() {
        // 此时没有可加载的记录，那么就从0开始
        DownloadBlock block = new DownloadBlock(0, -1, 0);

        // The block ends at -1 because the length is still unknown. It is not put into blocks, so
        // threadCount stays 0 and nothing is recorded until splitBlocks. Index 0 is used because
        // splitBlocks later hands this downloader the first block.
        Downloader downloader = new Downloader(context, this, block);
        synchronized (downloadersLock) {
            downloaders.add(0, downloader);
        }
        downloader.start();
        addRunningDownloader(downloader);
    }

    /**
     * Without range support one block is used. With it, the count comes from the size table, and
     * the policy maximum (default 4) is kept only above 20 MiB. Example: 200,000 bytes gives 2
     * blocks of 100,000.
     */
    public final void splitBlocks(long length, boolean acceptRange) {

        taskInfo.setFileSize(length);

        if (acceptRange) {

            int num = 4;
            if (threadPolicy != null) {
                num = threadPolicy.getMaxThreadCount();
            }
            // check if we can split the blocks
            if (length < 1024 * 128) {
                num = 1;
            } else if (length <= 1024 * 1280) {
                num = 2;
            } else if (length <= 1024 * 1024 * 5) {
                num = 3;
            } else if (length <= 1024 * 1024 * 10) {
                num = 4;
            } else if (length <= 1024 * 1024 * 15) {
                num = 5;
            } else if (length <= 1024 * 1024 * 20) {
                num = 6;
            }
            threadCount = num;
        } else {
            threadCount = 1;
        }

        // clear the blocks
        blocks.clear();

        // calculate the block size and block head offset
        long blockSize = taskInfo.getFileSize() / threadCount;
        DownloadLog.logVerbose("QubeDownloadTask", "download num is: " + threadCount
                + ", block size is: " + blockSize);
        // Every block but the last ends at (i + 1) * blockSize - 1; the last ends at fileSize - 1
        // and takes the remainder, e.g. 200,001 bytes gives 0-99,999 and 100,000-200,000.
        for (int i = 0; i < threadCount; i++) {
            long startOffset = i * blockSize;
            long endOffset = 0;
            if (i == threadCount - 1) {
                endOffset = taskInfo.getFileSize() - 1;
            } else {
                endOffset = (i + 1) * blockSize - 1;
            }

            // downloaders.get(0) must be the downloader from startSingleDownloader; it keeps
            // running and only has its block replaced.
            if (i == 0) {
                // the first downloader already exists; hand it its block
                DownloadBlock block = new DownloadBlock(startOffset, endOffset, startOffset);
                blocks.put(i, block);
                downloaders.get(0).setBlock(block);
            } else {
                // 不是第一个线程
                // create block entry in the downloader entries map
                DownloadBlock block = new DownloadBlock(startOffset, endOffset, startOffset);
                blocks.put(i, block);

                // enqueue the job
                Downloader downloader = new Downloader(context, this, block);
                synchronized (downloadersLock) {
                    downloaders.add(downloader);
                }
                // Blocks not granted a thread stay in downloaders and are picked up later by
                // tryStartDownloader or notifyThreadRecycle.
                if (requestThreads(downloader, 1) == 1) {
                    downloader.start();
                    addRunningDownloader(downloader);
                }
            }
        }
    }

    public final void setListener(DownloadTaskListener listener) {
        this.listener = listener;
    }

    // TemporaryFile
    // ------------------------------------------------------------------------

    private File getTempFile() {
        // 先创建目录
        String path = taskInfo.getSavePath();
        // Creating the save directory is a side effect of merely asking for the path; the temp
        // file is the target name plus ".qdltmp", and finishTask renames it to the target.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String name = taskInfo.getFileName();
        return new File(dir, name + ".qdltmp");
    }

    /**
     * An existing temp file is opened in "rw" mode without truncation, so bytes from an earlier
     * run stay in place for resumed blocks; an already open handle is reused.
     */
    private boolean openTempFile() {
        synchronized (fileLock) {
            if (tempFile == null) {
                try {
                    File file = getTempFile();
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    tempFile = new RandomAccessFile(file, "rw");
                } catch (Exception e) {
                    e.printStackTrace();
                    failTask(3, 0);
                    return false;
                }
            }
            return true;
        }
    }

    private void closeTempFile() {
        synchronized (fileLock) {
            if (tempFile != null) {
                try {
                    tempFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                tempFile = null;
            }
        }
    }

    // RecordFile
    // ---------------------------------------------------------------------

    private File getRecordFile() {
        // 先创建目录
        String path = taskInfo.getSavePath();
        // The record is the target name with a leading dot and ".qstmp", kept beside the temp file
        // and deleted by finishTask.
        File dir = new File(path);
        if (!dir.exists()) {
            dir.mkdirs();
        }

        String name = taskInfo.getFileName();
        return new File(dir, "." + name + ".qstmp");
    }

    /**
     * Failure only returns false and does not fail the task; saveRecord and loadRecord then just
     * skip their work.
     */
    private boolean openRecordFile() {
        synchronized (recordLock) {
            if (recordFile == null) {
                try {
                    File file = getRecordFile();
                    if (!file.exists()) {
                        file.createNewFile();
                    }
                    recordFile = new RandomAccessFile(file, "rw");
                } catch (Exception e) {
                    e.printStackTrace();
                    return false;
                }
            }
        }

        return true;
    }

    private void closeRecordFile() {
        synchronized (recordLock) {
            if (recordFile != null) {
                try {
                    recordFile.close();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                recordFile = null;
            }
        }
    }

    /**
     * Layout: one long downloadedBytes, one int threadCount, then start, end and current offsets
     * as three longs per present block. With two blocks that is 8 + 4 + 2 * 24 = 60 bytes. Write
     * errors are printed and ignored.
     */
    private void saveRecord() {
        synchronized (recordLock) {
            if (threadCount == 0) {
                return;
            }

            if (!openRecordFile() || recordFile == null) {
                return;
            }

            DownloadBlock block;
            try {
                recordFile.seek(0);
                recordFile.writeLong(downloadedBytes);
                recordFile.writeInt(threadCount);

                for (int i = 0; i < threadCount; i++) {
                    block = blocks.get(i);
                    if (block != null) {
                        recordFile.writeLong(block.startOffset);
                        recordFile.writeLong(block.endOffset);
                        recordFile.writeLong(block.currentOffset);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * State is reset first, so any early return means a fresh download from offset 0. The record
     * is read only when the temp file exists, and an empty record file also means a fresh start.
     */
    private void loadRecord() {
        synchronized (recordLock) {
            downloadedBytes = 0;
            threadCount = 0;
            blocks.clear();

            File tempFile = getTempFile();
            if (!tempFile.exists() || !openRecordFile() || recordFile == null) {
                return;
            }
            DownloadBlock temp;
            try {
                if (recordFile.length() > 0) {
                    recordFile.seek(0);

                    // Reads must follow saveRecord's order exactly: the long count, the int block
                    // count, then three longs per block.
                    downloadedBytes = recordFile.readLong();
                    threadCount = recordFile.readInt();

                    for (int i = 0; i < threadCount; i++) {
                        temp = new DownloadBlock();
                        temp.startOffset = recordFile.readLong();
                        temp.endOffset = recordFile.readLong();
                        temp.currentOffset = recordFile.readLong();
                        blocks.put(i, temp);
                    }
                }
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
    }
}
