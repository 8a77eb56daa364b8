/*
 * Runs one resumable HTTP download by splitting the target file into byte-range sections, each
 * handled by a QRomDownloader that writes into a shared temporary file through writeDataFromNet.
 * startTask checks preconditions, reloads any saved section state and opens the temp file. It then
 * either restarts the saved sections or launches one detect downloader, whose response length
 * reaches onDetectRequestFinished and is used to carve the file into sections. Extra threads are
 * borrowed from and returned to an IDownloadThreadAdapter, and a thread that is being released may
 * instead be handed to another idle section of the same task. Progress, cancel, failure and
 * completion all pass through notifyDownloadTaskStatusChanged, which may save section state to a
 * hidden file before informing the observer.
 */
package qrom.component.download.core;

import android.content.Context;
import android.text.TextUtils;
import android.util.SparseArray;

import java.io.File;
import java.io.IOException;
import java.io.RandomAccessFile;
import java.util.ArrayList;
import java.util.List;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadTaskObserver;
import qrom.component.download.QRomDownloadUtils;
import qrom.component.download.http.BaseApnInfo;
import qrom.component.download.utils.BaseHelper;
import qrom.component.download.utils.QLog;

public class QRomDownloadTask {

  /**
   * Minimum gap in milliseconds between two progress notifications; updateProgress drops any call
   * that comes sooner than this after the last one it let through.
   */
  private static final int FIRE_PROGRESS_THREHOLD = 1000;
  private static final long MIN_SIZE_THRESHOLD = 128 * 1024;// 小于该大小时只用单线程下载

  /**
   * End offset of a section whose length is not known yet; the detect section starts with it until
   * the content length arrives.
   */
  public static final int UNKNOWN_END = -1;

  private static final String TAG = "QubeDownloadTask";

  /**
   * Guards only the throttle check and update of mLastFireTime, so two downloader threads cannot
   * both pass the same one-second window.
   */
  private final Object mLockUpdateProgress = new Object();

  private QRomDownloadTaskObserver mObserver;

  private QRomDownloadData mDownloadData;

  /**
   * Each file handle has its own lock, so data writes and section-state saves do not wait on each
   * other.
   */
  private final Object mLockDownloadFile = new Object();
  private RandomAccessFile mDownloadFile;

  private final Object mLockSectionFile = new Object();
  private RandomAccessFile mSectionFile;

  private long mLastFireTime;

  /**
   * Every downloader of the current run, idle ones included; guarded by mLockDownloaders and
   * rebuilt by startDownloaders.
   */
  private List<QRomDownloader> mDownloaders = new ArrayList<>();

  private SparseArray<QRomDownloadSection> mSectionDatas = new SparseArray<>();// 以分段序号为key，数量与mDownloaderNum一致
  /**
   * A value of 0 means no section layout exists yet, and saveSectionData then writes nothing.
   */
  private int mDownloaderNum = 0;
  private boolean mIsMultiThread = true;

  /**
   * Baseline for getSpeed, so bytes restored from an earlier run do not inflate the measured
   * speed.
   */
  private long mStartSize = 0;
  private long mStartTime = 0;

  /**
   * Total bytes written to the temp file, including those restored from the section file;
   * readSectionData resets it on every start.
   */
  protected long mDownloadedSize = 0;

  private String mUrl = null;

  private boolean mIsCancelled = false;
  private boolean mIsFinished = false;
  private boolean mIsFailed = false;

  private IDownloadThreadAdapter mThreadAdapterCB = null;

  /**
   * Downloaders that currently hold a download thread; its size is the task's thread count. Adding
   * and removing lock on the list itself.
   */
  private List<QRomDownloader> mIsRunningDownloaderList = new ArrayList<>();
  private Object mLockDownloaders = new Object();

  private Context mContext = null;

  /**
   * Last codes passed to checkFailed, reused when notifyThreadRecycle repeats the failure check.
   */
  private int mErrCode = 0;
  private int mRspCode = 0;

  /**
   * 构造函数
   *
   * @param ctx
   * @param data
   */
  public QRomDownloadTask(Context ctx,QRomDownloadData data) {
    mDownloadData = data;
    mContext = ctx;
  }

  public void setDownloadData(QRomDownloadData data) {
    mDownloadData = data;
  }

  public QRomDownloadData getDownloadData() {
    return mDownloadData;
  }

  public void setUrl(String url) {
    mUrl = url;
  }

  /**
   * Derived lazily from the data's URL with Chinese characters encoded as UTF-8, then cached;
   * startTask clears the cache so each start derives it again.
   */
  public String getUrl() {
    if (TextUtils.isEmpty(mUrl)) {
      mUrl = QRomDownloadUtils.replaceChinese(mDownloadData.getUrl(), "utf-8");// 地址有中文,并且地址需要URLEncoder编码
    }
    return mUrl;
  }

  public void setMultiThread(boolean isMultiThread) {
    mIsMultiThread = isMultiThread;
  }

  public boolean isMultiThread() {
    return mIsMultiThread;
  }

  public boolean isCancelled() {
    return mIsCancelled;
  }

  public boolean isFailed() {
    return mIsFailed;
  }

  public boolean isFinished() {
    return mIsFinished;
  }

  /**
   * 开启任务
   */
  public void startTask() {
    QLog.i(TAG,"-- startTask taskid="+mDownloadData.getId()+" -- apn name: " + BaseApnInfo.getCurApnDetailName());
    // All flags are reset before connecting, so a task that was cancelled or failed can be started
    // again on the same object.
    mUrl = null;
    mIsCancelled = false;
    mIsFinished = false;
    mIsFailed = false;

    doNetConnect();
  }

  /**
   * 取消任务
   */
  public void cancelTask() {
    // A finished task keeps its completed status and ignores the cancel.
    if (mIsFinished == true) {
      QLog.i(TAG,"-- cancelTask -- task is finished: url=" + mDownloadData.getUrl());
      return;
    }

    QLog.i(TAG,"-- cancelTask -- taskid="+mDownloadData.getId());
    // Set before the downloaders are stopped, so writeDataFromNet and the check methods refuse
    // further work at once.
    mIsCancelled = true;
    synchronized (mLockDownloaders) {
      for (QRomDownloader downloader : mDownloaders) {
        // Only downloaders still in progress are asked to stop; failed or finished ones have
        // nothing left to do.
        if (downloader.isFailed() == false && downloader.isFinished() == false) {
          downloader.reqTemporaryCancel(true);
        }
      }
    }

    // 关闭文件
    closeSectionFile();
    // The CANCELED notification still saves section state, because saveSectionData reopens the
    // section file through openSectionFile.
    closeDownloadedFile();

    // 更新状态: 已取消
    notifyDownloadTaskStatusChanged(QRomDownloadData.TASK_STATUS_CANCELED);
  }

  /**
   * to free an download thread, if there is more then one running downloader
   * @return
   */
  public boolean setTemporaryCancelOneThread(){
   boolean isCanceled = false;

    // A thread is given up only when the task holds at least two, so this call never drops a
    // running task to zero threads; the most recently added downloader is the one stopped.
    if(mIsRunningDownloaderList.size() > 1){
      QRomDownloader downloader= mIsRunningDownloaderList.get(mIsRunningDownloaderList.size() - 1);
      downloader.reqTemporaryCancel(true);
      removeFromIsRunningDownloaderList(downloader);
      isCanceled = true;
      QLog.d(TAG,"kytag taskid="+getDownloadData().getId() + "setTemporaryCancelOneThread removeFromIsRunningDownloaderList...");
    }

    return  isCanceled;
  }


  /**
   * 设置线程分配回调，用于申请和回收下载线程
   * @param cb
   */
  public void setThreadAdapterCB(IDownloadThreadAdapter cb) {
    mThreadAdapterCB = cb;
  }

  public int getTaskThreadCnt() {
    return mIsRunningDownloaderList.size();
  }

  /**
   * QRomDownloadTask向下载服务申请下载通道；
   * QRomDownloader通过该接口向QRomDownloadTask申请下载通道
   * @param downloader
   * @param cnt
   * @return
   */
  public int reqGetThreads(QRomDownloader downloader, int cnt) {
    int realCnt = 0;

    // Returns 0 without asking the adapter when the downloader already holds a thread or no
    // adapter is set; otherwise returns whatever the adapter grants, which callers compare with 1.
    if (!mIsRunningDownloaderList.contains(downloader) && mThreadAdapterCB != null) {
      realCnt = mThreadAdapterCB.requestThread(cnt);

      if (realCnt == 0 && getTaskThreadCnt() == 0) {
        QLog.i("kytag","kytag reqGetThreads no any one thread, please optimize");
      }
    }

    return realCnt;
  }

  /**
   * 通知QRomDownloadTask已经有空闲线程
   * 如果有可用Section，则抢线程下载成功返回true
   */
  public boolean notifyHasFreeThread() {
    boolean bSuc = false;

    // A cancelled task takes no thread; otherwise one idle section that is neither failed nor
    // finished is started if the adapter grants a thread.
    if(mIsCancelled == false) {
      bSuc = checkHasNotCompletedDownloaderWithSnatch();
      return bSuc;
    }

    return  false;
  }

  /**
   * Starts at most one downloader, the first idle, unfinished, non-failed one, and only if the
   * adapter grants a new thread; returns false when none qualifies or no thread is granted.
   */
  private boolean checkHasNotCompletedDownloaderWithSnatch() {

    synchronized (mLockDownloaders) {
      for (QRomDownloader it : mDownloaders) {
        if (mIsCancelled == false &&it.isFailed() == false && it.isFinished() == false && it.isThreadRunning() == false) {

          //尝试抢下载通道
          if (reqGetThreads(it, 1) == 1) {
            QLog.d(TAG, "kytag taskid=" + getDownloadData().getId() + "checkHasNotCompletedDownloaderWithSnatch...");
            // Clears the temporary-cancel request left by an earlier reqTemporaryCancel(true)
            // before starting the downloader again.
            it.reqTemporaryCancel(false);
            it.start();
            addToIsRunningDownloaderList(it);
            return true;
          }
        }
      }

      return false;
    }
  }

  /**
   * Same search as checkHasNotCompletedDownloaderWithSnatch but for failed, unfinished sections,
   * giving one of them a retry on a newly granted thread; returns true only when one was
   * restarted.
   */
  private boolean checkHasFailedDownloaderWithSnatch() {
    boolean hasFailedSection = false;

    synchronized (mLockDownloaders) {
      for (QRomDownloader it : mDownloaders) {
        if (mIsCancelled == false &&it.isFailed() && it.isFinished() == false && it.isThreadRunning() == false) {

          //尝试抢下载通道
          if (reqGetThreads(it, 1) == 1) {
            QLog.d(TAG, "kytag taskid=" + getDownloadData().getId() + "checkHasFailedDownloaderWithSnatch...");
            it.reqTemporaryCancel(false);
            it.start();
            addToIsRunningDownloaderList(it);
            return true;
          }
        }
      }

      return hasFailedSection;
    }
  }

  /**
   * Unlike the snatch variant it does not ask the adapter, because the caller already owns a
   * thread that is being handed over to this downloader.
   */
  private boolean checkHasNotCompletedDownloaderWithNoSnatch() {
    synchronized (mLockDownloaders) {
      for (QRomDownloader it : mDownloaders) {
        if (mIsCancelled == false && it.isFailed() == false && it.isFinished() == false && it.isThreadRunning() == false) {
          QLog.d(TAG, "kytag taskid=" + getDownloadData().getId() + "checkHasNotCompletedDownloaderWithNoSnatch...");
          it.reqTemporaryCancel(false);
          it.start();
          addToIsRunningDownloaderList(it);
          return true;
        }
      }

      return false;
    }
  }

  /**
   * Picks the section count from the file size: under 131072 bytes gives 1, up to 1310720 gives 2,
   * up to 5 MiB gives 3, up to 10 MiB gives 4, up to 15 MiB gives 5, up to 20 MiB gives 6. For
   * example, 8388608 bytes yields 4 sections.
   */
  private int slicesPolicy(long totalSize){
    int slicesNum;

    int ThreeMB = 2 * 1024 * 1024;

    int numPoints = (int)(totalSize / ThreeMB)+ 1;

    // 默认线程数，有回调时使用预配置的线程数
    int maxSlices= 4;

    // The adapter's total thread count, or 4 without an adapter, decides the count only for files
    // above 20 MiB, so such a file can get fewer sections than a 20 MiB one.
    if(mThreadAdapterCB != null){
      maxSlices = mThreadAdapterCB.getTotalThreadNums();
    }

    if (totalSize < MIN_SIZE_THRESHOLD) {
      slicesNum = 1;
    } else if (totalSize <=  1024 * 1024 * 1.25) {
      slicesNum = 2;
    } else if (totalSize <= 5 * 1024 *1024){
      slicesNum = 3;
    } else if(totalSize <= 10 * 1024 *1024){
      slicesNum = 4;
    } else if(totalSize <= 15 * 1024 *1024){
      slicesNum = 5;
    } else if(totalSize <= 20 * 1024 *1024) {
      slicesNum = 6;
    } else {
      slicesNum = maxSlices;
    }

    return slicesNum;
  }

  private void addToIsRunningDownloaderList(final QRomDownloader downloader) {
    if (downloader != null) {
      synchronized (mIsRunningDownloaderList) {
        mIsRunningDownloaderList.add(downloader);
      }
    }
  }


  private boolean removeFromIsRunningDownloaderList(final QRomDownloader downloader) {

    if (downloader != null) {
      synchronized (mIsRunningDownloaderList) {
        if (mIsRunningDownloaderList.contains(downloader)) {
          mIsRunningDownloaderList.remove(downloader);
          return true;
        }
      }
    }
    return false;
  }

  private void clearIsRunningDownloaderList() {
    // 遍历副本，notifyThreadRecycle会从列表中移除元素
    for (QRomDownloader downloader : new ArrayList<>(mIsRunningDownloaderList)) {
      if (downloader != null) {
        QLog.i(TAG, "clearIsRunningDownloaderList downloader=" + downloader);
        // A forced recycle returns each held thread to the adapter instead of passing it on to
        // another section of this task.
        notifyThreadRecycle(downloader, true);
      }
    }
  }

  /**
   * Called when the task stops before any downloader starts running, so the thread taken for this
   * task is handed back to the adapter.
   */
  private void notifyTaskThreadStartFailed() {
    if (mThreadAdapterCB != null) {
      mThreadAdapterCB.notifyRecycleOneThread();// 失败了也需要通知,否则申请线程池里的线程会一直很大
    }
  }

  /**
   * 回收downloader占用的下载通道。
   * 如果强制recycle，则直接回收下载通道；
   * 如果非强制recycle，且本Task还有未完成的downloader，
   * 则直接用该线程启动它，不回收线程。
   *
   * @param downloader
   * @param bForcedRC
   */
  public void notifyThreadRecycle(QRomDownloader downloader, boolean bForcedRC) {

    QLog.d(TAG,"kytag taskid="+getDownloadData().getId() + "entry notifyThreadRecycle 0...");

    // Locking on this also serializes with finishedTask, which is a synchronized method.
    synchronized (this) {
      // Repeats the failure check with the last recorded codes while the leaving downloader is
      // still counted as running.
      checkFailed(mErrCode, mRspCode);

      // A downloader missing from the running list holds no thread, for example one already
      // released by setTemporaryCancelOneThread, so nothing is returned to the adapter and a
      // thread is never recycled twice.
      if (! removeFromIsRunningDownloaderList(downloader)) {
        QLog.d(TAG,"kytag taskid="+getDownloadData().getId() + "notifyThreadRecycle removeFromIsRunningDownloaderList return false...");
        return;
      }

      QLog.d(TAG,"kytag taskid="+getDownloadData().getId() + "entry notifyThreadRecycle 1...");

      // On a normal recycle the thread moves straight to an idle unfinished section of this task,
      // and the adapter is not told about it.
      if (bForcedRC == false && mIsCancelled == false && checkHasNotCompletedDownloaderWithNoSnatch() == true) { // 有未完成section,不回收线程
        QLog.d(TAG,"kytag taskid="+getDownloadData().getId() + "entry notifyThreadRecycle 2...");
        return;
      }
    }

    // Reached when the recycle is forced, the task is cancelled, or no idle section remains.
    QLog.d(TAG,"kytag taskid="+getDownloadData().getId() + "entry notifyThreadRecycle 3...");
    // 执行线程回收
    if (mThreadAdapterCB != null) {
        mThreadAdapterCB.notifyRecycleOneThread();
    }
  }

  /**
   * 分段下载器的数量
   */
  public int getDownloaderNum() {
    return this.mDownloaderNum;
  }

  /**
   * 完成任务
   */
  protected synchronized void finishedTask() {
    // Prevents a second completion and prevents completing after a cancel.
    if (mIsCancelled == true || mIsFinished == true) {// 取消
      QLog.i(TAG,"-- finishedTask -- task is cancelled: url=" + mDownloadData.getUrl());
      return;
    }

    QLog.i(TAG,"taskid="+getDownloadData().getId() + "-- finishedTask --");
    // The section state is deleted so a later start detects afresh instead of resuming, and the
    // data file is closed so no further writes reach it before the rename.
    mIsFinished = true;

    // 删除断点文件
    deleteSectionFile();

    // 关闭文件
    closeDownloadedFile();

    // 修改文件名
    if (renameDownloadFileWhenFinish() == false) {
      // A failed rename turns the completion into a failure with ERROR_CODE_RENAME and response
      // code 0.
      failedTask(QRomDownloadData.ERROR_CODE_RENAME, 0);// 重命名失败
    } else {
      // 完成时更新状态
      notifyDownloadTaskStatusChanged(QRomDownloadData.TASK_STATUS_COMPLETED);
    }
  }

  /**
   * 任务失败，记录错误码并更新状态
   *
   * @param errCode
   * @param rspCode
   */
  protected void failedTask(int errCode, int rspCode) {
    // Only the first failure is recorded; later calls, and any call after a cancel, keep the
    // earlier codes.
    if (mIsCancelled == true || mIsFailed == true) {// 已失败或取消
      QLog.i(TAG,"taskid="+getDownloadData().getId() + "-- failedTask -- task is cancelled or already failed: url=" + mDownloadData.getUrl());
      return;
    }

    QLog.e(TAG,"taskid="+getDownloadData().getId() + "-- failedTask -- error code: " + errCode + ", rspCode: " + rspCode +" status="+getDownloadData().getStatus());
    // Set before the files are closed, so writeDataFromNet refuses any write that arrives
    // meanwhile.
    mIsFailed = true;

    // 关闭文件
    closeSectionFile();
    // The FAILED status also saves section state, reopening the section file, so a later startTask
    // can resume from the recorded offsets.
    closeDownloadedFile();

    // 更新状态
    mDownloadData.setErrCode(errCode);
    mDownloadData.setRspCode(rspCode);
    notifyDownloadTaskStatusChanged(QRomDownloadData.TASK_STATUS_FAILED);
  }

  /**
   * A failed section is retried first if a thread can be obtained; only when none is restarted
   * does the task test whether every downloader has finished.
   */
  public void checkFinished() {

    if(mIsCancelled == false &&checkHasFailedDownloaderWithSnatch() == true){
      return;// 已重启失败的downloader
    }

    boolean isAllFinished = true;
    synchronized (mLockDownloaders) {
      for (QRomDownloader downloader : mDownloaders) {
        if (!downloader.isFinished()) {
          isAllFinished = false;
          break;
        }
      }
    }

    // An empty downloader list also counts as all finished.
    if (isAllFinished) {
      finishedTask();
    }
  }

  //收到errCode/rspCode标注的失败原因
  public void checkFailed( int errCode, int rspCode) {
    // Stored even when the method returns early below, so notifyThreadRecycle can repeat the check
    // with these codes.
    mErrCode = errCode;
    mRspCode = rspCode;

    QLog.e(TAG,"-- checkFailed -- taskid=" + getDownloadData().getId() + " thead id=" + Thread.currentThread().getId());

    synchronized (mLockDownloaders) {// 有downloader还未启动过时直接返回
      for (QRomDownloader downloader : mDownloaders) {
        // Failure is not decided while any section has never started, since that section may still
        // get a thread.
        if (downloader.isStartedOnce() == false) {
          return;
        }
      }
    }

    int taskTheadCnt = getTaskThreadCnt();

    QLog.e(TAG,"taskid="+getDownloadData().getId() + "-- checkFailed -- taskTheadCnt=" + taskTheadCnt);
    // Failure is declared only when exactly one thread remains. For example, three sections with
    // two finished and the third failed while recycling its own thread gives a count of 1, so the
    // task fails.
    if (taskTheadCnt == 1) {// 只剩一个runner了
      boolean isFailSection = false;
      synchronized (mLockDownloaders) {
        for (QRomDownloader downloader : mDownloaders) {
          if (downloader.isFailed() && !downloader.isFinished()) {
            isFailSection = true;
            break;
          }
        }
      }
      if (isFailSection) {
        failedTask(errCode, rspCode);
      }
    }
  }

  /**
   * Replaces any existing file of the final name; returns false when the temp file is missing or
   * renameTo fails.
   */
  private boolean renameDownloadFileWhenFinish() {
    boolean result = false;
    File tempFile = getDownloadedFile();
    if (tempFile.exists()) {
      File destFile = new File(mDownloadData.getFileFolder(), mDownloadData.getFileName());
      if (destFile.exists()) {
        destFile.delete();
      }
      result = tempFile.renameTo(destFile);
    }

    return result;
  }

  private void notifyDownloadTaskStatusChanged(byte status) {

    if (mDownloadData.getStatus() == QRomDownloadData.TASK_STATUS_DELETED) {
      QLog.e(TAG,"taskid="+getDownloadData().getId() + "-- notifyDownloadTaskStatusChanged return by QRomDownloadData.TASK_STATUS_DELETED--");
      return;// 已删除的任务不再改变状态
    }
    else if (status == QRomDownloadData.TASK_STATUS_COMPLETED && mDownloadData.getStatus() == QRomDownloadData.TASK_STATUS_CANCELED) {
      QLog.e(TAG,"taskid="+getDownloadData().getId() + "-- notifyDownloadTaskStatusChanged return by QRomDownloadData.TASK_STATUS_CANCELED--");
      return;// 已取消的任务不再置为完成
    }

    // Stored before saving and notifying, so the observer reads the new status from mDownloadData.
    mDownloadData.setStatus(status);
    // Progress, cancel and failure persist the section offsets for a later resume; STARTED and
    // COMPLETED do not save anything.
    if (status == QRomDownloadData.TASK_STATUS_PROGRESS || status == QRomDownloadData.TASK_STATUS_CANCELED
        || status == QRomDownloadData.TASK_STATUS_FAILED) {
      saveSectionData();
    }

    // 主动调用下载回调
    fireObserverEvent();

  }

  /**
   * Resume path: builds one downloader per saved section that still has bytes left.
   */
  private void startDownloaders() {
    // Threads held by downloaders of an earlier run are returned first, since the downloader list
    // is rebuilt below.
    clearIsRunningDownloaderList();
    boolean isAllFinush = true;

    synchronized (mLockDownloaders) {
      mDownloaders.clear();// 分片任务需要清理掉之前的探测线程
    }
    boolean hasConnDownloader = false;// 第一个downloader直接启动，其余需申请下载线程

    for (int i = 0; i < mDownloaderNum; i++) {
      QRomDownloadSection section = mSectionDatas.get(i);
      if (section == null) {
        continue;
      }
      // Bytes left are mEndPos + 1 - mCurrentPos; a section 0..99 at position 100 has 0 left and
      // is skipped, while one at position 40 has 60 left.
      if (section.mEndPos + 1 - section.mCurrentPos > 0) {// 过滤掉已经下载完的section
        QRomDownloader downloader = new QRomDownloader(mContext, this, section);
        synchronized (mLockDownloaders) {
          mDownloaders.add(downloader);
        }

        isAllFinush = false;

        // The first remaining section runs on the thread the task was started with, without asking
        // the adapter.
        if(hasConnDownloader == false){
          hasConnDownloader = true;
          downloader.start();
          addToIsRunningDownloaderList(downloader);
        }else if (reqGetThreads(downloader, 1) == 1) {
          downloader.start();
          addToIsRunningDownloaderList(downloader);
        }
      }
    }

    // When no section has bytes left, the task's own thread is returned and the task completes,
    // renaming the temp file.
    if (isAllFinush) {// 所有section都已下载完
      notifyTaskThreadStartFailed();
      finishedTask();
      return;
    }
  }

  /**
   * 下载文件写入
   *
   * @param offset 文件偏移
   * @param buf 数据
   * @param len 数据长度
   */
  public boolean writeDataFromNet(long offset, byte buf[], int len) throws IOException {
    // The offset is absolute within the file; writes from all downloaders are serialized by
    // mLockDownloadFile, which also covers the shared byte total. Returns false without writing
    // after a cancel or failure or while the file is closed.
    boolean bSucc = false;
    synchronized (mLockDownloadFile) {
      if (mIsCancelled || mIsFailed || mDownloadFile == null) {
        return false;
      }

      mDownloadFile.seek(offset);
      mDownloadFile.write(buf, 0, len);
      mDownloadedSize += len;
      mDownloadData.setDownloadedSize(mDownloadedSize);
      bSucc = true;
    }

    return bSucc;
  }

  public void updateProgress() {
    synchronized (mLockUpdateProgress) {
      if (mIsCancelled || mIsFailed) {
        return;
      }

      long curTime = System.currentTimeMillis();
      // For example, with the last notification at time T, a call at T+400 ms is dropped and a
      // call at T+1200 ms notifies and moves the mark to T+1200.
      if (curTime - mLastFireTime < FIRE_PROGRESS_THREHOLD) {
        return;
      }

      mLastFireTime = curTime;
    }

    float speed = getSpeed();
    mDownloadData.setSpeed(speed);
    // Remaining size is the known total minus the bytes written so far, restored ones included.
    mDownloadData.setRemainSize(mDownloadData.getTotalSize() - mDownloadedSize);
    notifyDownloadTaskStatusChanged(QRomDownloadData.TASK_STATUS_PROGRESS);
  }

  private boolean isReadyForDownload() {
    boolean bIsReady = false;

    // Each check that fails reports its own error code through failedTask and returns false, and
    // doNetConnect then hands the thread back.
    if (TextUtils.isEmpty(mDownloadData.getUrl())) {
      QLog.e(TAG,"url is empty");
      failedTask(QRomDownloadData.ERROR_CODE_UNKNOWN, 0);
      return bIsReady;
    }

    QLog.i(TAG, "url is: " + mDownloadData.getUrl());

    if (!BaseHelper.isNetWorkConnected(mContext)) {
      QLog.e(TAG,"network is not available");
      failedTask(QRomDownloadData.ERROR_CODE_NETWORK, 0);
      return bIsReady;
    }

    long fileSize = mDownloadData.getTotalSize();
    if (!BaseHelper.isExternalStorageAvailable()) {
      QLog.e(TAG,"sdcard is not available");
      failedTask(QRomDownloadData.ERROR_CODE_SDCARD, 0);
      return bIsReady;
    } else if (fileSize > 0 && BaseHelper.getSdcardFreeSpace() < fileSize) {
      QLog.e(TAG,"sdcard is no space, fileSize is: " + fileSize);
      failedTask(QRomDownloadData.ERROR_CODE_SDCARD_NO_SPACE, 0);
      return bIsReady;
    } else {
      bIsReady = true;
      return bIsReady;
    }
  }

  private void doNetConnect() {
    if (!isReadyForDownload()) {
      notifyTaskThreadStartFailed();
      return;
    }

    // 1.读取断点信息
    readSectionData();

    // 2.更新状态(初始化)
    mDownloadData.setSpeed(0);
    mDownloadData.setRemainSize(0);
    notifyDownloadTaskStatusChanged(QRomDownloadData.TASK_STATUS_STARTED);

    // Baseline taken after readSectionData, so speed counts only the bytes written during this
    // run.
    mStartSize = this.mDownloadedSize;
    mStartTime = System.currentTimeMillis();
    mLastFireTime = mStartTime;// 进度通知时间锁

    // 3.打开下载文件
    if (!openDownloadedFile()) {
      notifyTaskThreadStartFailed();
      return;
    }

    // 4.断点续传
    if (mSectionDatas.size() > 0) { // 有断点section数据
      startDownloaders();
    } else {// start a new task, need to detect first
      startDetectDownloader();
    }
  }

  private void startDetectDownloader() {// start a new task, need to detect first
    // Covers the file from offset 0 with an unknown end and a current position of 0.
    QRomDownloadSection section = new QRomDownloadSection(0, UNKNOWN_END, 0);
    QRomDownloader downloader = new QRomDownloader(mContext, this, section);
    synchronized (mLockDownloaders) {
      // Kept at index 0 because setSectionsAndStartDownload reuses mDownloaders.get(0) for the
      // first section.
      mDownloaders.add(0, downloader);
    }
    downloader.start();
    addToIsRunningDownloaderList(downloader);
  }

  /**
   * Records the detected length; when multi-thread download is not possible, a single section
   * covers the whole file.
   */
  public void onDetectRequestFinished(long contentLength, boolean isMultiThread) {
    mDownloadData.setTotalSize(contentLength);
    if (isMultiThread == true) {
      mDownloaderNum = slicesPolicy(contentLength);
    }
    else {
      mDownloaderNum = 1;
    }
    setSectionsAndStartDownload();
  }

  private void setSectionsAndStartDownload() {
    // 计算各线程截段.
    mSectionDatas.clear();
    // Every section but the last gets total / count bytes and the last takes the remainder; for 10
    // bytes in 3 sections the block is 3, giving 0-2, 3-5 and 6-9.
    long block = mDownloadData.getTotalSize() / mDownloaderNum;
    QLog.i(TAG,"download num is: " + mDownloaderNum + ", block size is: " + block);
    for (int i = 0; i < mDownloaderNum; i++) {
      // section位置是相对于文件开头的绝对位置
      final long s = i * block;
      long pos = s;
      final long e;
      if (i == (mDownloaderNum - 1)) {// 最后一个section到文件尾
        e = mDownloadData.getTotalSize() - 1;
      } else {
        e = (i + 1) * block - 1;
      }
      if (i == 0) {// 第一个section复用探测downloader
        QRomDownloadSection section = new QRomDownloadSection(s, e, pos);
        mSectionDatas.put(i, section);
        // The detect downloader takes section 0 and needs no new thread.
        QRomDownloader downloader = mDownloaders.get(0);
        downloader.setSection(section);
      } else {
        QRomDownloadSection section = new QRomDownloadSection(s, e, pos);
        mSectionDatas.put(i, section);
        QRomDownloader downloader = new QRomDownloader(mContext, this, section);
        synchronized (mLockDownloaders) {
          mDownloaders.add(downloader);
        }
        // Later sections that get no thread stay idle until a free or recycled thread starts them.
        if (reqGetThreads(downloader, 1) == 1) {
          downloader.start();
          addToIsRunningDownloaderList(downloader);
        }
      }
    }
  }

  /**
   * 设置回调
   *
   * @param observer 监听者
   */
  public void setObserver(QRomDownloadTaskObserver observer) {
    mObserver = observer;
  }

  /**
   * 触发回调事件
   */
  private void fireObserverEvent() {
    if (mObserver != null) {
      mObserver.onTaskStateChanged(mDownloadData);
    }
  }

  /**
   * Bytes per second since the start of this run; for example 3000000 bytes in 1500 ms gives
   * 2000000. No elapsed time gives 0.
   */
  private float getSpeed() {
    long curTime = System.currentTimeMillis();
    long passTime = curTime - mStartTime;
    float speed = 0;
    if (passTime > 0) {
      speed = (mDownloadedSize - mStartSize) / (passTime / 1000.f);
    }

    return speed;
  }

  /**
   * The temp data file sits beside the final file with ".qdltmp" appended to the name; the folder
   * is created if missing.
   */
  private File getDownloadedFile() {
    String path = mDownloadData.getFileFolder();
    File pathF = new File(path);
    if (!pathF.exists()) {
      pathF.mkdirs();
    }
    String name = mDownloadData.getFileName();

    return new File(pathF, name + ".qdltmp");
  }

  /**
   * Opens the file once and reuses the handle on later calls; any error fails the task with
   * ERROR_CODE_CREATE_FILE.
   */
  private boolean openDownloadedFile() {
    synchronized (mLockDownloadFile) {
      if (mDownloadFile == null) {
        try {
          File file = getDownloadedFile();
          if (file.exists() == false) {
            file.createNewFile();
          }

          mDownloadFile = new RandomAccessFile(file, "rw");
        } catch (Exception e) {
          e.printStackTrace();
          failedTask(QRomDownloadData.ERROR_CODE_CREATE_FILE, 0);// 创建文件失败
          return false;
        }
      }
      return true;
    }
  }

  private void closeDownloadedFile() {
    synchronized (mLockDownloadFile) {
      if (mDownloadFile != null) {
        try {
          mDownloadFile.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
        mDownloadFile = null;
      }
    }
  }

  /**
   * Hidden section-state file: a leading dot plus the name and ".qstmp" in the same folder.
   */
  private File getSectionFile() {
    String path = mDownloadData.getFileFolder();
    File pathF = new File(path);
    if (!pathF.exists()) {
      pathF.mkdirs();
    }
    String name = mDownloadData.getFileName();

    return new File(pathF, "." + name + ".qstmp");
  }

  /**
   * Unlike openDownloadedFile, an error here only returns false and does not fail the task.
   */
  protected boolean openSectionFile() {
    synchronized (mLockSectionFile) {
      if (mSectionFile == null) {
        try {
          File file = getSectionFile();
          if (file.exists() == false) {
            file.createNewFile();
          }

          mSectionFile = new RandomAccessFile(file, "rw");
        } catch (Exception e) {
          e.printStackTrace();
          return false;
        }
      }
      return true;
    }
  }

  private void closeSectionFile() {
    synchronized (mLockSectionFile) {
      if (mSectionFile != null) {
        try {
          mSectionFile.close();
        } catch (Exception e) {
          e.printStackTrace();
        }
        mSectionFile = null;
      }
    }
  }

  /**
   * Layout from offset 0: a long with the downloaded size, an int with the section count, then
   * each section's own serialized form; write errors are logged and dropped.
   */
  private void saveSectionData() {
    synchronized (mLockSectionFile) {
      if (mDownloaderNum == 0) {// 尚无分段信息
        return;
      }
      if (openSectionFile() && mSectionFile != null) {
        try {
          mSectionFile.seek(0);
          mSectionFile.writeLong(mDownloadedSize);
          mSectionFile.writeInt(mDownloaderNum);
          for (int i = 0; i < mDownloaderNum; i++) {
            QRomDownloadSection section = mSectionDatas.get(i);
            if (section == null) {
              continue;
            }
            section.write(mSectionFile);
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * Reads the layout written by saveSectionData after resetting the size, count and map, so a
   * missing or empty file leads doNetConnect to a fresh detect start.
   */
  private void readSectionData() {
    synchronized (mLockSectionFile) {
      mDownloadedSize = 0;// 初始化为0
      mDownloaderNum = 0;
      mSectionDatas.clear();
      // Saved offsets are used only when the temp data file still exists, since they describe
      // bytes held in that file.
      if (getDownloadedFile().exists() && openSectionFile() && mSectionFile != null) {
        try {
          if (mSectionFile.length() > 0) {
            mSectionFile.seek(0);
            mDownloadedSize = mSectionFile.readLong();
            mDownloaderNum = mSectionFile.readInt();
            for (int i = 0; i < mDownloaderNum; i++) {
              // 先把section读取出来.
              QRomDownloadSection section = new QRomDownloadSection();
              section.read(mSectionFile);
              mSectionDatas.put(i, section);
            }
          }
        } catch (Exception e) {
          e.printStackTrace();
        }
      }
    }
  }

  /**
   * The handle is closed before the file is deleted, so saveSectionData must reopen it before any
   * later save.
   */
  private void deleteSectionFile() {
    closeSectionFile();

    File file = getSectionFile();
    if (file.exists()) {
      file.delete();
    }
  }
}
