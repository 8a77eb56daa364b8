/*
 * Keeps one long-lived socket connection open and runs its request/response traffic on two Android
 * HandlerThreads. sendData queues a packet for the send thread and then asks that thread to drain
 * the queue. onSendService writes each queued packet through the shared QubeWupSocketLongRequester
 * and, when a write succeeds, schedules a read on the receive thread. Both threads use the one
 * handleMessage, and mRequesterLock stops a write and a read from using the requester at the same
 * moment. Each packet takes its routing fields from the first packet, and the task callback's
 * timeout is restarted for every packet sent and every response.
 */
package com.tencent.remote.wup.http;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;

import com.tencent.remote.wup.utils.QubeWupFileLog;
import com.tencent.remote.wup.utils.QubeWupLog;
import com.tencent.remote.wup.utils.QubeWupStringUtil;

import java.util.ArrayList;
import java.util.List;

/**
 * 用于和服务端长连接的wup管理
 *
 */
public class QubeWupLongLinkTask extends QubeWupTask implements Handler.Callback{
    private static final String TAG = "QubeWupLongLinkTask";

    /**
     * MSG_CACHE_DATA and MSG_SEND_DATA_SERVICE are posted to the send thread and
     * MSG_RECEIVE_DATA_SERVICE to the receive thread; handleMessage dispatches all three by
     * msg.what.
     */
    private static final int MSG_CACHE_DATA = 0x00000001;
    private static final int MSG_SEND_DATA_SERVICE = 0x00000002;
    private static final int MSG_RECEIVE_DATA_SERVICE = 0x00000003;

    /**
     * 默认的超时时间为  10分钟
     */
    private static final long WUP_LONG_TASK_TIMEOUT_DEFAULT = 10 * 60 * 1000L;

    /**
     * Packets waiting to be written. onSendService and run always take them from index 0, so they
     * go out in the order they were added.
     */
    private List<QubeWupTaskData> mCacheData = new ArrayList<QubeWupTaskData>();
    private HandlerThread mSendThread = null;
    private Handler mSendHandler = null;
    private HandlerThread mReceiveThread = null;
    private Handler mReceiveHandler = null;

    /**
     * The packet given to the constructor. synDataRequestInfo copies its model type, oper type,
     * encryption flag, service name, url and request id onto every later packet.
     */
    private QubeWupTaskData mFristData;

    /**
     * Sends run on mSendThread and reads on mReceiveThread, but both go through the single
     * mWupBaseRequester socket, so each call holds this lock.
     */
    private final Object mRequesterLock = new Object();

    /**
     * The first packet is cached here, so the first drain of mCacheData sends it. Its url is
     * filled from the url argument only when the packet has none.
     */
    public QubeWupLongLinkTask(QubeWupTaskData taskData, IWupTaskCallBack back, String url) {
        super();
        mTaskData = taskData;
        if(QubeWupStringUtil.isEmpty(mTaskData.mUrl)){
            mTaskData.mUrl = url;
        }
        setTaskCallBack(back);
        mFristData = mTaskData;
        mCacheData.add(mTaskData);
        setIsLongLink(true);
        onTastStart();
    }

    @Override
    protected void onTastStart() {
        startTimeout(mTaskData);
    }

    @Override
    protected void initWupRequester() {
        if (mWupBaseRequester == null) {
            mWupBaseRequester = new QubeWupSocketLongRequester();
        }
    }

    @Override
    public void run() {
        QubeWupLog.i(TAG, "run");

        if (mCacheData == null || mCacheData.isEmpty()) {
            return;
        }
        // run sends only the head packet, through the base run, after giving it the first packet's
        // routing fields.
        mTaskData = mCacheData.remove(0);
        synDataRequestInfo(mTaskData);
        super.run();
    }

    private void synDataRequestInfo(QubeWupTaskData taskData) {
        if (mFristData == null || taskData == null) {
            return;
        }
        taskData.mFromModelType = mFristData.mFromModelType;
        taskData.mOperType = mFristData.mOperType;
        taskData.mIsEncrpt = mFristData.mIsEncrpt;

        taskData.mReqServiceName = mFristData.mReqServiceName;

        taskData.mUrl = mFristData.mUrl;

        taskData.mReqId = mFristData.mReqId;
        // A timeout of zero or less becomes 10 * 60 * 1000 = 600000 ms.
        if (taskData.mTimeout <= 0) {
            taskData.mTimeout = WUP_LONG_TASK_TIMEOUT_DEFAULT;
        }
    }

    private void onSendService() {
        if (mReceiveHandler == null) {
            initHandler();
        }
        QubeWupLog.i(TAG, "run");
        QubeWupFileLog.saveTraceLog(100, TAG, "发送请求" + "     ModelType = " + mTaskData.mFromModelType + " mOperType = " + mTaskData.mOperType
                + "  mreqId = " + mTaskData.mReqId + "  url: " + mTaskData.mUrl);

        initWupRequester();
        QubeWupTaskData tempData = null;
        // The size is read once, so the loop removes index 0 exactly that many times; with 3
        // queued packets, all 3 are sent in order.
        int size = mCacheData.size();
        for (int i = 0; i < size; i++) {
            QubeWupLog.i(TAG, "onSendService -> mCacheData size = " + size + "  index = " + i);
            tempData = mCacheData.remove(0);
            synDataRequestInfo(tempData);
            boolean sent;
            synchronized (mRequesterLock) {
                sent = ((QubeWupSocketLongRequester) mWupBaseRequester).sendDatas2Service(tempData);
            }
            // After a successful write, the read is handed to the receive thread 150 ms later.
            // After a failed write, a null response is reported right away and nothing is read.
            if(sent){
                Message message = mReceiveHandler.obtainMessage(MSG_RECEIVE_DATA_SERVICE, tempData);
                mReceiveHandler.sendMessageDelayed(message, 150L);
            }else{
                onRequestResponse(null, tempData);
            }
        }
    }

    private void onReceiveService(QubeWupTaskData taskData) {
        QubeWupBaseRequester.ResponData response;
        synchronized (mRequesterLock) {
            response = ((QubeWupSocketLongRequester) mWupBaseRequester).receiveDatas(taskData);
        }
        onRequestResponse(response, taskData);
    }

    @Override
    public void releaseConnect() {
        // Pending messages are removed before each handler is dropped and its thread quit, so no
        // queued send or read runs afterwards. A later sendData rebuilds both threads through
        // initHandler.
        if (mSendHandler != null) {
            mSendHandler.removeMessages(MSG_CACHE_DATA);
            mSendHandler.removeMessages(MSG_SEND_DATA_SERVICE);
            mSendHandler = null;
        }
        if (mSendThread != null) {
            mSendThread.quit();
            mSendThread = null;
        }

        if (mReceiveHandler != null) {
            mReceiveHandler.removeMessages(MSG_RECEIVE_DATA_SERVICE);
            mReceiveHandler = null;
        }
        if (mReceiveThread != null) {
            mReceiveThread.quit();
            mReceiveThread = null;
        }

        super.releaseConnect();
    }

    @Override
    public void onResponseEnd(byte[] resonse, QubeWupTaskData taskData) {
        startTimeout(taskData);
        super.onResponseEnd(resonse, taskData);
    }

    @Override
    protected void finishRequest() {
       // do nothing
    }

    /**
     * @param taskData
     *            参数信息
     * @return true 成功 ／false 失败
     */
    @Override
    public boolean sendData(QubeWupTaskData taskData) {
        if(taskData == null){
            return false;
        }
        QubeWupLog.i(TAG, "sendData");
        if (mSendHandler == null) {
            initHandler();
        }
        startTimeout(taskData);
        boolean isSuc = false;
        if (mSendHandler != null) {
            // Both messages go to the same looper and run in order, so the packet is already in
            // mCacheData when onSendService drains it.
            Message msg = mSendHandler.obtainMessage(MSG_CACHE_DATA,
                    taskData);
            mSendHandler.sendMessage(msg);
            isSuc = mSendHandler.sendEmptyMessage(MSG_SEND_DATA_SERVICE);
        }
        return isSuc;
    }

    /**
     * 发送数据给长连接进行增加任务
     */
    public void bindToThread(){
        initLonglink();
        mSendHandler.sendEmptyMessage(MSG_SEND_DATA_SERVICE);
    }

    private void initLonglink(){
        if (mSendThread == null) {
            // The second HandlerThread argument is the thread priority. The send and receive
            // threads get the same name.
            mSendThread = new HandlerThread(TAG + " : " + getTaskId(),
                    -1);
            mSendThread.start();
        }
        // getLooper waits until a started thread's looper is ready and returns null if the thread
        // is no longer alive; in that case no handler is made.
        if (mSendThread.getLooper() != null && mSendHandler == null) {
            mSendHandler = new Handler(mSendThread.getLooper(), this);
        }

        if (mReceiveThread == null) {
            mReceiveThread = new HandlerThread(TAG + " : " + getTaskId(),
                    -1);
            mReceiveThread.start();

        }
        if (mReceiveThread.getLooper() != null && mReceiveHandler == null) {
            mReceiveHandler = new Handler(mReceiveThread.getLooper(), this);
        }
    }

    private void initHandler(){
        // Rebuilds the threads when either the send thread or the receive handler is missing, for
        // example after releaseConnect.
        if (mSendThread == null || mReceiveHandler == null) {
            initLonglink();
        }
    }

    private void startTimeout(QubeWupTaskData taskData) {
        QubeWupTaskData data = taskData;
        if (null == data) {
            QubeWupLog.w(TAG, "startTimeout taskData is null");
            return;
        }
        // A model type of zero or less counts as unset and is replaced, together with the oper
        // type, from the first packet.
        if (mFristData != null && data.mFromModelType <= 0) {
            data.mFromModelType = mFristData.mFromModelType;
            data.mOperType = mFristData.mOperType;
        }
        if (data.mTimeout <= 0) {
            data.mTimeout = WUP_LONG_TASK_TIMEOUT_DEFAULT;
        }
        if (mTaskCallBack != null) {
            mTaskCallBack.onWupTaskStartTimeOut(
                    true, data);
        }

    }

    @Override
    public boolean handleMessage(Message msg) {
        QubeWupTaskData taskData = null;
        switch (msg.what) {
        case MSG_CACHE_DATA:
            taskData = (QubeWupTaskData) msg.obj;
            mCacheData.add(taskData);
            break;
        case MSG_SEND_DATA_SERVICE:
            onSendService();
            break;
        case MSG_RECEIVE_DATA_SERVICE:
            taskData = (QubeWupTaskData) msg.obj;
            onReceiveService(taskData);
            break;
        default:
            break;
        }
        return false;
    }
}
