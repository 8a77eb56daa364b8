/*
 * Runs both ends of a file transfer over the device pipe, one transfer at a time, tracked by
 * currentStatus and curRequest. On the sending side, sendFile builds a setup request with the
 * file's name, size, MD5 checksum and a random transaction id, then queues it. tryToSendNext sends
 * it when idle and arms a timeout; the peer's setup response gives the offset from which the
 * sender service streams, and progress, complete, cancel and error replies drive the listener and
 * the queue. On the receiving side, data from the receiver service is split by an 8-byte header
 * and dispatched. A setup request is mapped to a local path and resumed from a temp file named
 * after its checksum, after a free-space check. The constructor binds both services and starts the
 * work thread through init, and release unbinds them and unregisters the low-storage receiver.
 */
package com.tencent.tws.filetransfermanager;

import android.content.BroadcastReceiver;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.ServiceConnection;
import android.os.Environment;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.IBinder;
import android.os.Looper;
import android.os.Message;
import android.os.StatFs;
import android.text.TextUtils;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.R;
import com.tencent.tws.filetransfermanager.listener.DataReceivedListener;
import com.tencent.tws.filetransfermanager.listener.FileTransferListener;
import com.tencent.tws.filetransfermanager.listener.onHighPriorityTaskReceivedListener;
import com.tencent.tws.filetransfermanager.listener.onSenderErrListener;
import com.tencent.tws.filetransfermanager.model.Contant;
import com.tencent.tws.filetransfermanager.model.FTProgressResponse;
import com.tencent.tws.filetransfermanager.model.FTRequest;
import com.tencent.tws.filetransfermanager.model.FTResponse;
import com.tencent.tws.filetransfermanager.model.FTSetupRequest;
import com.tencent.tws.filetransfermanager.model.FTSetupResponse;
import com.tencent.tws.filetransfermanager.model.FileDataPackage;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.pipe.SendResultStatus;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.util.BytesUtil;
import com.tencent.tws.util.FileUtils;
import com.tencent.tws.util.SystemPropertiesUtil;
import com.tencent.tws.widget.QToast;

import java.io.File;
import java.io.IOException;
import java.util.Random;

import qrom.component.log.QRomLog;

/**
 * Implements Handler.Callback through handleMessage below, but init registers the inner
 * EventHandler, not this object, as the pipe's connection observer.
 */
public class FileTransferCore implements Handler.Callback {
  private static final String TAG = "FileTransferCore";

  /**
   * Milliseconds passed to postDelayed in sendSetupRequest; a setup request still unanswered after
   * this long goes to handleSetupTimeout.
   */
  private static final int SETUPTIMEOUT = 5000;

  private ServiceConnection mSenderConnection;
  private ServiceConnection mReceiverConnection;
  /**
   * Set from bindService's return value and cleared on unbind, so repeated bind or unbind calls do
   * nothing.
   */
  private boolean mIsSenderBound = false;
  private boolean mIsReceiverBound = false;

  /**
   * Created on the first sendFile; handleFTCompleteResponse and handleSetupTimeout use it without
   * a null check, so they rely on a send having happened before.
   */
  RequestQueueManager requestQueueManager = null;
  /**
   * Holds Contant.CURRENT_STATUS_IDLE or CURRENT_STATUS_BUSY; tryToSendNext starts a new request
   * only when idle.
   */
  private int currentStatus = 0;

  /**
   * Filled in by the ServiceConnection callbacks; null until binding completes and again after the
   * service disconnects.
   */
  private FileTransferSender mFileTransferSender;
  private FileTransferReceiver mFileTransferReceiver;
  private CommandManager mCommandManager;

  public interface onFileCleanListener {
    /**
     * @Prototype public void onFileCleanFinish() @Description 清理文件完成之后的回调
     */
    public void onFileCleanFinish();
  }

  HandlerThread workThread;
  EventHandler mHanlder;
  /**
   * The single active request: the outgoing setup request while sending, or the incoming one while
   * receiving; releaseCurrentRequest recycles and clears it.
   */
  private FTSetupRequest curRequest = null;

  public onFileCleanListener mCleanListener;
  private FileCleaner mCleaner;
  LowStorageBroadcastReceiver mLowStorageBroadcastReceiver;

  FileTransferListener listener;
  onSenderErrListener mSenderErrListener;
  private Context mContext;

  /**
   * Static, so it is shared by all instances; getTrancactionId waits for the clock to pass this
   * value before reseeding.
   */
  private static long mLastGeneratedSeed = 0;
  private static Random transactionIdGenerator = new Random(System.currentTimeMillis());

  public DataReceivedListener mDataReceivedListener;

  /**
   * Handed to RequestQueueManager; when it reports a higher-priority task, the current send is
   * paused.
   */
  onHighPriorityTaskReceivedListener mPriorityTaskReceivedListener = new onHighPriorityTaskReceivedListener() {

    @Override
    public void onHighPriorityTaskReceived() {
      pauseCurrentFileSending();
    }
  };

  /**
   * One reusable Runnable; its request field is overwritten by each sendSetupRequest, so only the
   * most recent setup request can time out.
   */
  private SetupTimeout mSetupTimeout = new SetupTimeout();

  /**
   * setup请求超时后的处理
   */
  private class SetupTimeout implements Runnable {

    private FTSetupRequest request;

    public void setFTSetupRequest(FTSetupRequest request) {
      this.request = request;
    }

    @Override
    public void run() {
      // Runs on the work thread, because it is posted through mHanlder.
      handleSetupTimeout(request);
    }

  }

  /**
   * 存储空间不足时清理已接收的文件
   */
  public class LowStorageBroadcastReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
      // mCleaner was built with mCleanListener, so after cleaning SAVE_PATH the pending curRequest
      // gets its setup handling again.
      String action = intent.getAction();
      if (action.equals(Intent.ACTION_DEVICE_STORAGE_LOW)) {
        QRomLog.e(TAG, "device storage low broadcast.");
        if (mCleaner != null) {
          mCleaner.clean(Contant.SAVE_PATH);
        }
      }
    }
  }

  /**
   * ft core的初始化
   */
  public FileTransferCore() {
    // init runs at once, so constructing the core already binds both services, starts the work
    // thread and registers the low-storage receiver.
    mContext = GlobalObj.g_appContext;
    init();
  }

  /**
   * 在接收端收到错误的回调
   * 
   * @param error
   */
  protected void handleRecvError(int error) {
    // Acts only while a request is active: it tells the peer the error in a verify response,
    // clears the receiver and returns to idle.
    if (curRequest != null) {
      mCommandManager.sendVerifyResponse(curRequest.getRequestId(), curRequest.getFileName(),
          error);
      if (mFileTransferReceiver != null) {
        mFileTransferReceiver.cleanUp();
      }
      releaseCurrentRequest();

    }
  }

  /**
   * 连接断开时通知监听者并取消当前发送
   */
  protected void onPipeDisConnected() {
    // The listener is told and the send cancelled only when both a listener and a request exist,
    // but the request is released either way.
    if (listener != null && curRequest != null) {
      long requestId = curRequest.getRequestId();
      listener.onTransferError(requestId, curRequest.getFileName(), Contant.ERROR_CHANNEL_IO);
      cancelCurrentFileSending();
    }
    releaseCurrentRequest();
  }

  /**
   * Each bind is skipped when its flag already shows it bound.
   */
  private void doBindService() {
    bindSenderService();
    bindReceiverService();
  }

  private void bindSenderService() {
    if (mIsSenderBound == false) {
      // The service object arrives later in onServiceConnected, so mFileTransferSender stays null
      // until then, and tryToSendNext leaves requests queued meanwhile.
      mIsSenderBound = mContext.bindService(new Intent(mContext, FileTransferSender.class),
          mSenderConnection, Context.BIND_AUTO_CREATE);
      if (!mIsSenderBound) {
        QRomLog.e(TAG, "bind FileTransferSender failed.");
      }
    }
  }

  private void bindReceiverService() {
    if (mIsReceiverBound == false) {
      mIsReceiverBound = mContext.bindService(
          new Intent(mContext, FileTransferReceiver.class), mReceiverConnection,
          Context.BIND_AUTO_CREATE);
      if (!mIsReceiverBound) {
        QRomLog.e(TAG, "bind FileTransferReceiver__ failed.");
      }
    }
  }

  private void doUnbindService() {
    unBindSenderService();
    unBindReceiverService();
  }

  private void unBindSenderService() {
    if (mIsSenderBound == true) {
      mContext.unbindService(mSenderConnection);
      // The connection object is dropped, so initServiceConnection must run again before any
      // rebind.
      mSenderConnection = null;
      mIsSenderBound = false;
    }
  }

  private void unBindReceiverService() {
    if (mIsReceiverBound == true) {
      mContext.unbindService(mReceiverConnection);
      mReceiverConnection = null;
      mIsReceiverBound = false;
    }
  }

  private void initServiceConnection() {
    mSenderConnection = new ServiceConnection() {

      @Override
      public void onServiceDisconnected(ComponentName name) {
        mFileTransferSender = null;
      }

      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        // The binder is cast to the service's local binder class, which requires the service to
        // run in this process; the sender takes whatever mSenderErrListener holds at connect time.
        mFileTransferSender = ((FileTransferSender.FileTransferSenderBinder) service).getService();
        mFileTransferSender.setSenderErrListener(mSenderErrListener);
        if (mFileTransferSender == null) {
          QRomLog.e(TAG, "onServiceConnected() --> mFileTransferSender == null");
        }
      }
    };

    mReceiverConnection = new ServiceConnection() {

      @Override
      public void onServiceDisconnected(ComponentName name) {
        mFileTransferReceiver = null;
      }

      @Override
      public void onServiceConnected(ComponentName name, IBinder service) {
        mFileTransferReceiver = ((FileTransferReceiver.FileTransferReceiverBinder) service).getService();
        if (mFileTransferReceiver == null) {
          QRomLog.e(TAG, "onServiceConnected() --> mFileTransferReceiver == null");
        } else {
          // Through this listener, all incoming pipe data and receive-side events from the
          // receiver service come back into this class.
          mFileTransferReceiver.setOnCmdBufferReceivedListener(mDataReceivedListener);
        }
      }
    };
  }

  /**
   * Order matters: the connections must exist before binding, and the thread must be started
   * before its looper can back mHanlder, which is then registered with the pipe and given to
   * CommandManager.
   */
  public void init() {
    initServiceConnection();
    doBindService();

    workThread = new HandlerThread(TAG);
    workThread.start();
    mHanlder = new EventHandler(workThread.getLooper());
    PipeHelperFactory.getInstance().registerConnectionObserver(mHanlder);

    mCommandManager = new CommandManager(mHanlder);

    mDataReceivedListener = new DataReceivedListener() {

      @Override
      public void onDataReceived(byte[] buffer) {
        // parseDataType returns -1 for buffers of four bytes or fewer; raw file data is dropped
        // here, and every other valid type goes to handleIncommingCommand.
        int type = parseDataType(buffer);
        if (type != Contant.TWM_FT_TYPE_INVALID_TYPE) {
          // 文件数据类型不往上传
          if (type != Contant.TWM_FT_TYPE_FILEDATA) {
            handleIncommingCommand(buffer);
          }
        } else {
          QRomLog.e(TAG, "invalid data type.");
        }
      }

      @Override
      public void onProgressUpdate(long requestId, String fileName, long progress) {
        // Passes the receiver's progress back to the sending peer for this request.
        mCommandManager.sendProgressToSender(fileName, requestId, progress);
      }

      @Override
      public void onTransferCompleted(long requestId, String filePath) {
        onFileTransferCompleted(requestId, filePath);
      }

      @Override
      public void onRecvErr(long requestId, int error) {
        handleRecvError(error);
      }
    };

    mCleanListener = new onFileCleanListener() {

      @Override
      public void onFileCleanFinish() {

        // Retries, after cleaning, the setup request that handleFTSetupRequest held back for lack
        // of space, if that request is still current.
        if (curRequest != null) {
          parseSetupRequest(curRequest);
        }
      }
    };
    mCleaner = new FileCleaner(mCleanListener, 7);
    regitsterLowStorageBroadcastReceiver();

    // sender error: notify the listener, go idle and drop the failed request
    mSenderErrListener = new onSenderErrListener() {
      @Override
      public void onError(int error) {
        if (listener != null) {
          if (curRequest != null) {
            listener.onTransferError(curRequest.getRequestId(), curRequest.getFileName(), error);
          }
        }

        setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
        // Every error returns to idle, but only file IO, file-not-found and user cancel remove the
        // request from the queue and move on; a channel IO error leaves curRequest and the queue
        // as they are.
        switch (error) {
        case Contant.ERROR_CHANNEL_IO:
          QRomLog.e(TAG, "channel io error, bluetooth pipe helper broken.");
          setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
          break;

        case Contant.ERROR_FILE_IO:
        case Contant.ERROR_FILE_NOT_FOUND:
        case Contant.ERROR_USER_CANCELLED:
          setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
          if (requestQueueManager != null && curRequest != null) {
            requestQueueManager.remove(curRequest);
            // tryToSendNext first releases curRequest, since the status is already idle here.
            if (requestQueueManager.size() > 0) {
              tryToSendNext();
            }
          }
          break;

        default:
          break;
        }
      }
    };
  }

  protected void regitsterLowStorageBroadcastReceiver() {
    mLowStorageBroadcastReceiver = new LowStorageBroadcastReceiver();
    IntentFilter mFilter = new IntentFilter();
    mFilter.addAction(Intent.ACTION_DEVICE_STORAGE_LOW);
    // Must be balanced by unRegisterLowStorageBroadcastReceiver in release; unregistering a
    // receiver that is not registered throws IllegalArgumentException.
    mContext.registerReceiver(mLowStorageBroadcastReceiver, mFilter);

  }

  protected void unRegisterLowStorageBroadcastReceiver() {
    mContext.unregisterReceiver(mLowStorageBroadcastReceiver);
  }

  public void release() {
    // 解绑服务并注销广播
    doUnbindService();
    unRegisterLowStorageBroadcastReceiver();
  }

  /**
   * 1 清除当前request，回收相关资源 2 改变状态
   */
  public void releaseCurrentRequest() {
    // The status goes idle even when there is no request; the services clean up their per-transfer
    // state only when a request existed.
    setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
    if (curRequest != null) {
      curRequest.recyle();
      curRequest = null;
      mFileTransferSender.cleanUp();
      if (mFileTransferReceiver != null) {
        mFileTransferReceiver.cleanUp();
      }
    }
  }

  /*
   * 设置监听
   */
  public void setFileTransferListener(FileTransferListener callback) {
    listener = callback;
  }

  /*
   * 删除监听
   */
  public void unRegisterTransferListener() {
    listener = null;
  }

  /**
   * Returns 0 once the request is queued and -1 when it is rejected. For requestId 0 the existence
   * check is skipped, but generateSetupRequest still rejects missing, directory or empty files, so
   * those also return -1.
   */
  public int sendFile(long requestId, String filePathString, String dstPathString) {
    int ret = -1;
    QRomLog.d(TAG, "Going to send file:" + filePathString);

    if (requestId != 0L) {
      if (TextUtils.isEmpty(filePathString) || (!FileUtils.isFileExist(filePathString))) {
        QRomLog.e(TAG, "invalid file path. abort.");
        return ret;
      }
    }
    // 根据请求参数构造FTSetupRequest
    FTSetupRequest setupRequest = generateSetupRequest(requestId, filePathString, dstPathString);
    if (setupRequest == null) {
      QRomLog.e(TAG, "invalid file.");
      return ret;
    }

    QRomLog.d(
        TAG,
        String.format("msdId = %s, requestId = %s, transacionId = %d name = %s size = %d srcPath = %s, dstPath = %s, checksum = %s",
            setupRequest.getMsgId(), setupRequest.getRequestId(), setupRequest.getTransactionId(),
            setupRequest.getFileName(), setupRequest.getFileSize(),
            setupRequest.getSrcFilePath(), setupRequest.getDstDirName(), setupRequest.getChecksum()));

    if (requestQueueManager == null) {
      requestQueueManager = new RequestQueueManager(mPriorityTaskReceivedListener);
    }
    // Queues even while busy; tryToSendNext starts the request only when idle, otherwise it waits
    // for a later completion, error or reconnect path to call tryToSendNext.
    requestQueueManager.add(setupRequest);
    tryToSendNext();
    ret = 0;
    return ret;
  }

  /**
   * Tells the peer and stops the sender's stream, but leaves curRequest and status unchanged; the
   * peer's cancel response, through handleCancelResponse, is what returns to idle.
   */
  public void cancelCurrentFileSending() {
    QRomLog.d(TAG, "cancelFile()");
    if (curRequest != null) {
      mCommandManager.sendCancelRequest(new FTRequest("filetransfer-cancel-req", curRequest
          .getRequestId(), curRequest.getFileName()));
    }
    if (mFileTransferSender != null) {
      QRomLog.d(TAG, "cancelFile() --> mFileTransferSender != null");
      mFileTransferSender.cancelSendingFile();
    }
  }

  /**
   * 根据文件路径等信息，构造setup request
   * 
   * @param filePath_str 文件路径字符串
   * @param dstPath_str 目标路径
   * @return
   */
  private FTSetupRequest generateSetupRequest(long requestId, String filePath_str,
      String dstPath_str) {
    QRomLog.d(
        TAG,
        String.format("Going to generate setup request: filePath = %s , dstSubDirName%s",
            filePath_str, dstPath_str));
    FTSetupRequest setupRequest = null;
    // Returns null for an empty path, a missing file, a directory or a zero-length file. A failed
    // MD5 read is only logged, and the request is still built with a null checksum.
    if (TextUtils.isEmpty(filePath_str)) {
      QRomLog.e(TAG, "Illegal file path. Abort!!!");
    } else {
      int transactionId = getTrancactionId();
      File mFile = new File(filePath_str);
      long fileSize = mFile.length();
      if (!mFile.exists() || !mFile.isFile() || fileSize <= 0) {
        QRomLog.e(TAG, "file does not exist or is directory or size = 0.");
      } else {
        String name = mFile.getName();
        String md5 = null;
        try {
          md5 = FileUtils.getMD5FromFile(filePath_str);
        } catch (IOException e) {
          e.printStackTrace();
          QRomLog.e(TAG, "get MD5 from file failed: " + e);
        }
        setupRequest = new FTSetupRequest(requestId, transactionId, name, fileSize, filePath_str,
            dstPath_str, md5);
      }
    }
    return setupRequest;
  }

  /**
   * Reseeds the shared Random with the current millisecond and spins until the clock differs from
   * the last seed. So two calls within one millisecond, say at t, get seeds t and t+1 rather than
   * repeating an id.
   */
  private int getTrancactionId() {
    long newSeed = 0;
    do {
      newSeed = System.currentTimeMillis();
    } while (newSeed == mLastGeneratedSeed);
    mLastGeneratedSeed = newSeed;
    transactionIdGenerator.setSeed(newSeed);
    // Math.abs keeps the id non-negative for the value range nextInt returns, apart from its
    // minimum.
    return Math.abs(transactionIdGenerator.nextInt());
  }

  /**
   * send next file if status is idle
   * 
   */
  protected void tryToSendNext() {
    QRomLog.d(TAG, "startSending");
    if (getCurrentStatus() == Contant.CURRENT_STATUS_IDLE) {
      // Clears the previous request before taking the next one; the idle check above means no
      // transfer is in flight.
      releaseCurrentRequest();
      if (requestQueueManager != null && !requestQueueManager.isEmpty()) {
        FTSetupRequest task = requestQueueManager.get();
        if (task != null) {
          // Without a bound sender, the request stays queued and the status stays idle, so a later
          // sendFile or MESSAGE_DEVICE_CONNECTED tries again.
          if (mFileTransferSender != null) {
            QRomLog.d(TAG, String.format(
                    "msdId = %s, transacionId = %d name = %s size = %d srcPath = %s, dstPath = %s, checksum = %s",
                    task.getMsgId(), task.getTransactionId(), task.getFileName(), task.getFileSize(),
                    task.getSrcFilePath(), task.getDstDirName(), task.getChecksum()));
            // Busy from here on. Further sendFile calls only queue until a response, error or
            // timeout sets status 0 again. Set before the request goes out: its response may come
            // back on the receiver's thread at once.
            setCurrentStatus(Contant.CURRENT_STATUS_BUSY);
            curRequest = task;
            sendSetupRequest(task);
          } else {
            QRomLog.e(TAG, "no current request, do nothing.");
          }
        } else {
          QRomLog.e(TAG, "no current request, do nothing.");
        }
      } else {
        QRomLog.d(TAG, "request queue is empty, do nothing.");
      }
    } else {
      QRomLog.d(TAG, "Contant.CURRENT_STATUS_BUSY, can not send right now.");
    }
  }

  /**
   * 发送setup请求并启动超时计时
   * 
   * @param request
   */
  private void sendSetupRequest(FTSetupRequest request) {
    // A single Runnable is reused, so any pending timeout is removed before reposting. This keeps
    // at most one setup timeout armed. It is armed before the request goes out, so that a fast
    // response disarms it.
    mHanlder.removeCallbacks(mSetupTimeout);
    mSetupTimeout.setFTSetupRequest(request);
    mHanlder.postDelayed(mSetupTimeout, SETUPTIMEOUT);
    mCommandManager.sendSetupRequest(request);
  }

  public int getCurrentStatus() {
    return currentStatus;
  }

  public void setCurrentStatus(int currentStatus) {
    this.currentStatus = currentStatus;
  }

  /**
   * Runs on workThread's looper. On connection loss it goes through onPipeDisConnected, which
   * notifies the listener, unlike the Callback path below.
   */
  class EventHandler extends Handler {
    public EventHandler(Looper looper) {
      super(looper);
    }

    @Override
    public void handleMessage(Message msg) {
      super.handleMessage(msg);

      switch (msg.what) {
      case MessageConstant.MESSAGE_DEVICE_CONNECTED:
        setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
        tryToSendNext();
        break;

      case MessageConstant.MESSAGE_CONNECT_FAILURE:
        setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
        break;

      case MessageConstant.MESSAGE_CONNECT_LOST:
        QRomLog.d(TAG, "MESSAGE_CONNECT_LOST");
        onPipeDisConnected();
        break;

      case MessageConstant.MESSAGE_SEND: {
        // The pipe's send result is carried in msg.obj; only its status code is used, by
        // handleSendResult.
        SendResultStatus resultStatus = (SendResultStatus) msg.obj;
        handleSendResult(resultStatus.getStatus());
        break;
      }

      default:
        break;
      }

    }

  }

  @Override
  public boolean handleMessage(Message message) {
    switch (message.what) {
    case MessageConstant.MESSAGE_DEVICE_CONNECTED:
      setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
      tryToSendNext();
      break;
    case MessageConstant.MESSAGE_CONNECT_FAILURE:
    case MessageConstant.MESSAGE_CONNECT_LOST:
      // 当前的传输被停止
      releaseCurrentRequest();
      setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
      break;
    default:
      break;
    }
    return false;

  }

  /**
   * 暂停当前的发送
   */
  private void pauseCurrentFileSending() {
    // Asks the peer to pause and stops the sender's stream, but keeps curRequest and the busy
    // status until the peer answers.
    if (curRequest != null) {
      String fileNameString = curRequest.getFileName();
      mCommandManager.sendPauseRequest(new FTRequest("filetransfer-pause-req", curRequest
          .getRequestId(), fileNameString));
    }
    if (mFileTransferSender != null) {
      QRomLog.d(TAG, "cancelFile() --> mFileTransferSender != null");
      mFileTransferSender.cancelSendingFile();
    }
  }

  /**
   * 根据命令类型分发收到的命令
   * 
   * @param decodedData
   */
  public void handleIncommingCommand(byte[] decodedData) {
    // Header layout: bytes 0–3 hold the type, bytes 4–7 the total length, and each handler decodes
    // its payload from offset 8. A type of 0, or a length that is not positive or is larger than
    // the buffer, drops the command. For example, a 40-byte buffer that declares 48 is rejected,
    // while one that declares 40 passes.
    int bufferLenght = decodedData.length;
    int wupType = getCmdType(decodedData);
    if (wupType == 0) {
      QRomLog.e(TAG, "get wrong data.");
      return;
    }

    int cmdWupLength = getCmdLenght(decodedData);
    if (cmdWupLength > bufferLenght || cmdWupLength <= 0) {
      QRomLog.e(TAG, "invalid buffer.");
      return;
    }

    switch (wupType) {

    case Contant.TWM_FT_TYPE_SETUPREQUEST: {
      handleFTSetupRequest(decodedData);
      break;
    }
    case Contant.TWM_FT_TYPE_SETUP_RESPONSE: {
      handleFTSetupReponse(decodedData);
      break;
    }

    case Contant.TWM_FT_TYPE_PPROGRESS_RESPONSE: {
      handleFTProgress(decodedData);
      break;
    }
    case Contant.TWM_FT_TYPE_REQUEST: {
      handleFTRequest(decodedData);
      break;
    }
    case Contant.TWM_FT_TYPE_RESPONSE: {
      handleFTResponse(decodedData);
      break;
    }
    case Contant.TWM_FT_TYPE_FILE_CHUCK_DATA: {
      handleFileData(decodedData);
      break;
    }

    default: {
      QRomLog.e(TAG, "unkown wup type");
      break;
    }
    }
  }

  /**
   * 读取命令类型（前4个字节）
   * 
   * @param data
   * @return
   */
  private int getCmdType(byte[] data) {
    // Returns 0 unless the buffer is longer than four bytes; the byte order is the one
    // BytesUtil.getInt uses.
    int type = 0;
    if (data.length > 4) {
      byte[] readBytes = BytesUtil.readBytes(data, 0, 4);
      type = BytesUtil.getInt(readBytes);
    }
    return type;
  }

  /**
   * 读取命令长度（第4到8个字节）
   * 
   * @param data
   * @return
   */
  private int getCmdLenght(byte[] data) {
    // Needs more than eight bytes, so a bare 8-byte header yields 0, which the caller rejects.
    int len = 0;
    if (data.length > 8) {
      byte[] readBytes = BytesUtil.readBytes(data, 4, 4);
      len = BytesUtil.getInt(readBytes);
    }
    return len;
  }

  /**
   * 读取数据类型（前4个字节），无法读取时返回-1
   * 
   * @param reseivedData
   * @return int dataType
   */
  private int parseDataType(byte[] reseivedData) {
    // -1 marks a buffer too short to hold a type.
    int dataType = -1;
    if (reseivedData.length > 4) {
      byte[] readByte = BytesUtil.readBytes(reseivedData, 0, 4);
      dataType = BytesUtil.getInt(readByte);
    }

    return dataType;
  }

  /**
   * 收到对方发来的文件传输请求时候作得处理
   * 
   * @param setupBuffer
   */
  protected void handleFTSetupRequest(byte[] setupBuffer) {
    if (curRequest != null) {// 如果这个时候还有文件传输的话直接取消掉
      curRequest.recyle();
      curRequest = null;
      if (mFileTransferReceiver != null) {
        mFileTransferReceiver.cleanUp();
      }
    }
    FTSetupRequest mRequest = buildFTSetupRequestFromBuffer(setupBuffer);
    if (mRequest == null) {
      QRomLog.e(TAG, "build FTSetupRequest from buffer failure.");
      return;
    }
    // From here on, the peer's destination is replaced by a local path under the sdcard directory
    // or SAVE_PATH.
    String dstFilePath = updateDstFilePath(mRequest.getFileName(), mRequest.getDstDirName());
    mRequest.setDstDirName(dstFilePath);// 重新设定路径为本地路径
    long fileSize = mRequest.getFileSize();
    String checkSum = mRequest.getChecksum();
    QRomLog.d(TAG, "filePathString = " + dstFilePath);

    if (FileUtils.isFileExist(dstFilePath, fileSize, checkSum)) {
      // 目标地址已存在、并且校验正确,返回续传成功状态给发送端
      onFileTransferCompleted(mRequest.getRequestId(), dstFilePath);
    } else {
      // curRequest holds a clone of the request; mCleanListener retries with it after cleaning,
      // while this call continues with mRequest.
      curRequest = (FTSetupRequest) mRequest.clone();

      // Space is checked only for bytes not yet in the temp file; with 100 MB total and 40 MB
      // already received, 60 MB times the coefficient is checked. On shortage with a cleaner, the
      // reply waits for cleaning to finish; without one, parseSetupRequest runs and
      // postSetupResponse rejects.
      int offset = getOffsetOfToReceiveFile(getTempFileName(mRequest.getFileName(),
          mRequest.getDstDirName(), mRequest.getChecksum()));
      if (spaceNotAvailable(mRequest.getFileSize() - offset, Contant.SPACE_COEFFICIENT)) {
        if (mCleaner != null) {
          mCleaner.clean(Contant.SAVE_PATH);
          return;
        }
      }
      parseSetupRequest(mRequest);
    }

  }

  /**
   * 根据临时文件的大小确定续传位置，并回复setup response
   * 
   * @param request
   */
  private void parseSetupRequest(FTSetupRequest request) {
    if (request == null) {
      QRomLog.i(TAG, "current setup request has released. abort!");
      return;
    }
    // The temp file is the local destination plus "_" and the checksum, and its current length is
    // the resume offset.
    String tempFileNameString = getTempFileName(request.getFileName(), request.getDstDirName(),
        request.getChecksum());
    File tempfile = new File(tempFileNameString);
    int offset = 0;
    if (tempfile.exists() && tempfile.isFile() && tempfile.canWrite()) {
      offset = (int) tempfile.length();
    }

    // With a size of 1000: a temp length of 1000 is renamed to the destination and answered as
    // complete; 600 resumes at 600; 1200 is deleted, recreated empty and resumed at 0.
    if (offset == request.getFileSize()) {
      if (!FileUtils.fileRename(tempFileNameString, request.getDstDirName())) {
        QRomLog.e(TAG, "File rename failed.");
      }
      mCommandManager.sendCompleteResponse(request.getRequestId(),
          FileUtils.getFileName(request.getDstDirName()));
    } else {
      // 临时文件大小大于文件大小
      if (offset > request.getFileSize()) {
        QRomLog.e(TAG, "wrong temp file: size not match. delete it.");
        tempfile.delete();
        try {
          tempfile.createNewFile();

        } catch (IOException e) {
          e.printStackTrace();
          QRomLog.e(TAG, "create new file failed.");
        }
        offset = 0;
      }

      if (request != null) {
        // The receiver is primed with the request and temp file before the response is sent, so
        // file data that follows the response finds it ready.
        if (mFileTransferReceiver != null) {
          mFileTransferReceiver.prepareToReceive(request, tempfile);
        }

        postSetupResponse(request, offset);
      }
    }
  }

  /**
   * @Prototype private int getOffsetOfToReceiveFile()
   * @param filepath
   * @return int
   */
  private int getOffsetOfToReceiveFile(String filepath) {
    // Same rule as in parseSetupRequest: 0 when the temp file is missing, not a regular file or
    // not writable.
    int offset = 0;
    File tempfile = new File(filepath);
    if (tempfile.exists() && tempfile.isFile() && tempfile.canWrite()) {
      offset = (int) tempfile.length();
    }
    return offset;
  }

  /**
   * 处理对端返回的setup response
   * 
   * @param buffer
   */
  private void handleFTSetupReponse(byte[] buffer) {
    // Any setup response, success or failure, disarms the timeout first.
    mHanlder.removeCallbacks(mSetupTimeout);
    FTSetupResponse response = new FTSetupResponse();
    JceInputStream jis = new JceInputStream(buffer, 8);
    response.readFrom(jis);
    String fileName = response.getFileName();
    if (response.getResult() == Contant.TWM_FT_RSP_RESULT_SUCCESS) {
      // 如果status ==0 就正常发送
      if (curRequest != null) {
        // The sender streams curRequest from the offset the receiver reported.
        mFileTransferSender.sendFile(curRequest, response.getOffSet());
      }
    } else {
      // 对错误进行相关处理
      int reason = response.getReason();
      // Only a space shortage is acted on here, with a toast, a listener error and
      // handleExceptionResponse; other failure reasons leave status and curRequest unchanged.
      if (reason == Contant.ERROR_FT_SPACE_NOT_AVAILABLE) {
        QToast.makeText(mContext,
            mContext.getResources().getString(R.string.no_available_space), QToast.LENGTH_SHORT).show();
        if (listener != null) {
          if (curRequest != null) {
            listener.onTransferError(curRequest.getRequestId(), fileName, reason);
          }
        }
        handleExceptionResponse(reason);
      }
    }
  }

  /**
   * 处理对端发来的FTRequest
   * 
   * @param buffer
   */
  private void handleFTRequest(byte[] buffer) {
    // Receive-side commands: complete is answered with a complete response; cancel and pause both
    // answer and clear the receiver. Unknown message ids are ignored.
    FTRequest mRequest = new FTRequest();
    JceInputStream jis = new JceInputStream(buffer, 8);
    mRequest.readFrom(jis);
    if (mRequest != null) {
      String msdId = mRequest.getMsgId();
      if (msdId.equals("filetransfer-complete-req")) {
        mCommandManager.sendCompleteResponse(mRequest.getRequestId(), mRequest.getFileName());
      } else if (msdId.equals("filetransfer-cancel-req")) {
        handleCancelled(mRequest.getRequestId(), mRequest.getFileName());
      } else if (msdId.equals("filetransfer-pause-req")) {
        handlePauseRequest(mRequest.getRequestId(), mRequest.getFileName());
      }
    }
  }

  private void handlePauseRequest(long requestId, String filename) {
    // A pause is answered with a cancel response carrying ERROR_USER_PAUSE.
    mCommandManager.sendCancelResponse(requestId, filename, Contant.ERROR_USER_PAUSE);
    if (mFileTransferReceiver != null) {
      mFileTransferReceiver.cleanUp();
    }
  }

  /**
   * 处理对端发来的FTResponse
   * 
   * @param buffer
   */
  private void handleFTResponse(byte[] buffer) {
    // Send-side replies are chosen by message id; ids other than these four are ignored.
    FTResponse mResponse = new FTResponse();
    JceInputStream jis = new JceInputStream(buffer, 8);
    mResponse.readFrom(jis);
    String msgId = mResponse.getMsgId();
    if (msgId.equals("filetransfer-cancel-rsp")) {
      handleCancelResponse(mResponse);
    } else if (msgId.equals("filetransfer-complete-rsp")) {
      handleFTCompleteResponse(mResponse.getFileName());
    } else if (msgId.equals("filetransfer-pause-rsp")) {
      handlePauseResponse(mResponse);
    } else if (msgId.equals("file-transfer-error")) {
      handleTransferErrorReponse(mResponse);
    }
  }

  /**
   * @Prototype protected void handleExceptionResponse()
   * @param reason void
   */
  protected void handleExceptionResponse(int reason) {
    // Always goes idle and ends with tryToSendNext. Only a space shortage or a user cancel removes
    // the request from the queue; for any other reason, such as a pause, tryToSendNext releases
    // curRequest but the request is not removed.
    setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
    switch (reason) {
    case Contant.ERROR_FT_SPACE_NOT_AVAILABLE:
    case Contant.ERROR_USER_CANCELLED:
      if (requestQueueManager != null && curRequest != null) {
        requestQueueManager.remove(curRequest);
      }
      releaseCurrentRequest();
      break;

    default:
      break;
    }
    tryToSendNext();

  }

  /**
   * @Prototype private void handleTransferErrorReponse()
   * @param mResponse void
   */
  private void handleTransferErrorReponse(FTResponse mResponse) {
    handleExceptionResponse(mResponse.getReason());
  }

  /**
   * @Prototype private void handlePauseResponse()
   * @param mResponse void
   */
  private void handlePauseResponse(FTResponse mResponse) {
    // The listener hears only about a failed result; both outcomes continue into
    // handleExceptionResponse with the peer's reason.
    int reason = mResponse.getReason();
    if (mResponse.getResult() == Contant.TWM_FT_RSP_RESULT_FAILED) {
      if (listener != null) {
        if (curRequest != null) {
          listener.onTransferError(curRequest.getRequestId(), mResponse.getFileName(), reason);
        }

      }
    }
    handleExceptionResponse(reason);
  }

  private void handleFTProgress(byte[] buffer) {
    FTProgressResponse mProgressResponse = new FTProgressResponse();
    JceInputStream jis = new JceInputStream(buffer, 8);
    mProgressResponse.readFrom(jis);

    // Tells the sender that a progress reply arrived, then reports the progress under curRequest's
    // id rather than the id carried in the response.
    mFileTransferSender.onProgressReceived(mProgressResponse.getRequestId());

    if (listener != null) {
      if (curRequest != null) {
        long requestId = curRequest.getRequestId();
        listener.onTransferProgress(requestId, mProgressResponse.getFileName(),
            mProgressResponse.getProgress());
      }
    }
  }

  private void handleCancelResponse(FTResponse mResponse) {
    // cancel 掉的话 状态回到Idle
    setCurrentStatus(Contant.CURRENT_STATUS_IDLE);

    if (mFileTransferReceiver != null) {
      mFileTransferReceiver.cleanUp();
    }

    int reason = mResponse.getReason();
    // A failure is reported to the listener; the reason then decides in handleExceptionResponse
    // whether the request leaves the queue.
    if (mResponse.getResult() == Contant.TWM_FT_RSP_RESULT_FAILED) {
      if (listener != null) {
        if (curRequest != null) {
          listener.onTransferError(curRequest.getRequestId(), mResponse.getFileName(), reason);
        }
      }
    }
    handleExceptionResponse(reason);
  }

  /**
   * 对端给出 文件传输完成的response
   * 
   * @param fileName
   */
  private void handleFTCompleteResponse(String fileName) {
    // A complete response can come straight after the setup request when the receiver already had
    // the file, without any setup response, so the timeout is disarmed here too.
    mHanlder.removeCallbacks(mSetupTimeout);
    setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
    if (curRequest != null) {
      // The queue removal and the listener call come before releaseCurrentRequest, which clears
      // curRequest and its id.
      requestQueueManager.remove(curRequest);

      if (listener != null) {
        // 发送成功返回给Listener
        listener.onTransferComplete(curRequest.getRequestId(), fileName);
      }
    }

    releaseCurrentRequest();

    QRomLog.v(TAG, "handleFTCompleteResponse fileName = " + fileName
        + ", requestQueueManager.size() = " + requestQueueManager.size());
    // Called only when requests remain; status is idle after the release above, so the next one
    // starts at once.
    if (requestQueueManager.size() > 0) {
      tryToSendNext();
    }
  }

  private void handleFileData(byte[] buffer) {
    FileDataPackage fileData = new FileDataPackage();
    JceInputStream jis = new JceInputStream(buffer, 8);
    fileData.readFrom(jis);
    // The decoded chunk is dropped if the receiver service is not bound.
    if (mFileTransferReceiver != null) {
      mFileTransferReceiver.onFileDataReceived(fileData.getFileData());
    }
  }

  /**
   * 这里生成目标路径，和设备的sdcard有关
   * 
   * @param fileName 文件名称
   * @param dstDir 如果为null或者""保存在TransFile下，接下来根据请求指令对应的目录保存
   * @return
   */
  protected String updateDstFilePath(String fileName, String dstDir) {
    File dir = null;
    if (fileName != null) {
      // Only the last path segment of fileName is kept, so a name containing directories cannot
      // choose the folder.
      fileName = new File(fileName).getName();
    }
    // SAVE_PATH is used when dstDir is empty or its last segment equals the file name, ignoring
    // case; otherwise SDCARD_DIR followed by dstDir is used, but only if it resolves inside
    // SDCARD_DIR. For example, a dstDir climbing out with ".." falls back to SAVE_PATH.
    if (TextUtils.isEmpty(dstDir)) {
      dir = new File(new StringBuilder(Contant.SAVE_PATH).toString());
    } else {
      String dstfileName = FileUtils.getFileName(dstDir);
      if (dstfileName.equalsIgnoreCase(fileName)) {
        dir = new File(new StringBuilder(Contant.SAVE_PATH).toString());
      } else {
        dir = new File(new StringBuilder(Contant.SDCARD_DIR).append(dstDir).toString());
        if (!isInsideDir(new File(Contant.SDCARD_DIR), dir)) {
          QRomLog.e(TAG, "destination dir outside of sdcard dir, using default save path.");
          dir = new File(new StringBuilder(Contant.SAVE_PATH).toString());
        }
      }
    }
    if (!dir.exists()) {
      // Creates the missing directories so that the temp file and the later rename have a parent.
      dir.mkdirs();
    }
    return dir.getAbsolutePath() + File.separator + fileName;
  }

  /**
   * Compares canonical paths, so ".." segments and symbolic links are resolved first. The
   * separator-ended prefix keeps a sibling such as "/sdcard2" from matching the base "/sdcard"; an
   * IOException counts as outside.
   */
  private static boolean isInsideDir(File base, File target) {
    try {
      String basePath = base.getCanonicalPath();
      String targetPath = target.getCanonicalPath();
      if (targetPath.equals(basePath)) {
        return true;
      }
      String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
      return targetPath.startsWith(prefix);
    } catch (IOException e) {
      return false;
    }
  }

  /**
   * 从收到的数据中解析出FTSetupRequest
   * 
   * @param buffer
   * @return FTSetupRequest
   */
  protected FTSetupRequest buildFTSetupRequestFromBuffer(byte[] buffer) {
    FTSetupRequest request = new FTSetupRequest();
    // Decodes the JCE payload that follows the 8-byte header.
    JceInputStream jis = new JceInputStream(buffer, 8);
    request.readFrom(jis);
    if (request != null) {
      QRomLog.d(
          TAG,
          String.format(
              "msdId = %s, transacionId = %d name = %s size = %d srcPath = %s, dstPath = %s, checksum = %s",
              request.getMsgId(), request.getTransactionId(), request.getFileName(),
              request.getFileSize(), request.getSrcFilePath(), request.getDstDirName(),
              request.getChecksum()));

    }
    return request;
  }

  /**
   * 接收完成后回复完成response并清理接收端
   * 
   * @param requestId
   * @param fileName
   */
  private void onFileTransferCompleted(long requestId, String fileName) {
    // Reached from the receiver service when a transfer finishes and from handleFTSetupRequest
    // when the file is already present; curRequest is not released here.
    mCommandManager.sendCompleteResponse(requestId, fileName);
    if (mFileTransferReceiver != null) {
      mFileTransferReceiver.cleanUp();
    }
  }

  protected String getTempFileName(String name, String dstFilePath, String checksum) {
    QRomLog.d(TAG, String.format("file name = %s dst file path = %s checksum = %s", name,
        dstFilePath, checksum));
    // For example, a destination "/x/a.txt" with checksum "c" gives "/x/a.txt_c". An empty
    // destination falls back to SAVE_PATH plus the name, and a null checksum is appended as
    // "null".
    if (TextUtils.isEmpty(dstFilePath)) {
      dstFilePath = Contant.SAVE_PATH + name;
    }
    File f = new File(dstFilePath);
    String tempFileName = new StringBuilder(f.getAbsolutePath()).append("_").append(checksum)
        .toString();
    QRomLog.d(TAG, "tempFilePath: ----->" + tempFileName);
    QRomLog.d(TAG, tempFileName);
    return tempFileName;
  }

  protected void postSetupResponse(FTSetupRequest request, int offset) {
    FTSetupResponse setupResponse;
    int result = 0;
    int reason = 0;
    long fileSize = request.getFileSize();
    // Checks space again for the remaining bytes; on shortage it releases the request and rejects
    // with ERROR_FT_SPACE_NOT_AVAILABLE. curRequest is set to the request after sending, in both
    // outcomes.
    if (spaceNotAvailable(fileSize - offset, Contant.SPACE_COEFFICIENT)) {
      QRomLog.e(TAG, "device storage space not available, reject setup request.");
      releaseCurrentRequest();
      result = Contant.TWM_FT_RSP_RESULT_FAILED;
      reason = Contant.ERROR_FT_SPACE_NOT_AVAILABLE;
    } else {
      QRomLog.d(TAG, "device storage space available.");
      result = Contant.TWM_FT_RSP_RESULT_SUCCESS;
      reason = 0;
    }
    setupResponse = new FTSetupResponse("filetransfer-setup-rsp", "", offset, result, reason);
    mCommandManager.sendCommand(Contant.TWM_FT_TYPE_SETUP_RESPONSE, setupResponse.toByteArray());
    curRequest = request;
  }

  /**
   * @Prototype protected void handleCancelled()
   * @param requestId
   * @param fileName void
   */
  protected void handleCancelled(long requestId, String fileName) {
    QRomLog.d(TAG, "handleCancelled() ----->");
    // 1 send cancelled response to sender 2 clean receiver contents
    mCommandManager.sendCancelResponse(requestId, fileName, Contant.ERROR_USER_CANCELLED);
    if (mFileTransferReceiver != null) {
      mFileTransferReceiver.cleanUp();
    }
  }

  private boolean spaceNotAvailable(long fileSize, double coefficient) {
    StatFs statfs = new StatFs(Environment.getExternalStorageDirectory().getPath());
    // The cast makes the product long, since block size times block count can exceed the int
    // range.
    long externalSpace = (long) statfs.getBlockSize() * statfs.getAvailableBlocks();
    if (isRunningOnZTEDevice()) {
      coefficient = 1.5;
    }
    // For example, 200 MB free, a coefficient of 1.5 and 150 MB still to receive need 225 MB, so
    // the space counts as not available.
    double checkSize = coefficient * fileSize;
    double availableSpaceAfterTransfer = externalSpace - checkSize;
    if (availableSpaceAfterTransfer < 0) {
      return true;
    } else {
      return false;
    }
  }

  /**
   * @Prototype private boolean isRunningOnZTEDevice()
   * @return boolean
   */
  private boolean isRunningOnZTEDevice() {

    String productName = SystemPropertiesUtil.get(mContext, "ro.qrom.product.device.brand");
    String devName = SystemPropertiesUtil.get(mContext, "ro.qrom.product.device");
    QRomLog.i(TAG, "get product name : " + productName + " ; android device name : " + devName);
    // True only when both properties are non-null and the brand matches case-insensitively; a
    // match forces the space coefficient to 1.5.
    if (productName != null && devName != null && productName.equalsIgnoreCase("zte")) {
      return true;
    } else {
      return false;
    }
  }

  protected void handleSetupTimeout(FTSetupRequest request) {
    // Reports the timed-out request's file name with curRequest's id. Unlike the error paths, it
    // does not call tryToSendNext, so queued requests wait for the next sendFile or reconnect.
    if (listener != null) {
      if (curRequest != null) {
        String fileName = request.getFileName();
        long requestId = curRequest.getRequestId();
        listener.onTransferError(requestId, fileName, Contant.ERROR_FT_TIMEOUT);
      }
    }
    setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
    requestQueueManager.remove(request);
    releaseCurrentRequest();
  }

  /**
   * 根据管道的发送结果释放当前请求
   * 
   * @param status
   */
  public void handleSendResult(int status) {
    // Statuses 4 and 5 both return to idle and release curRequest; any other status is ignored.
    switch (status) {
    case 4:
      setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
      releaseCurrentRequest();
      break;
    case 5:
      setCurrentStatus(Contant.CURRENT_STATUS_IDLE);
      releaseCurrentRequest();
      break;
    default:
      break;
    }
  }
}
