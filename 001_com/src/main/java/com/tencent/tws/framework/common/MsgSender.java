/*
 * Builds command messages and sends them either to the local dispatcher or over the Bluetooth
 * pipe, then reports the outcome of each remote send to the callback given for it. For Bluetooth
 * targets, sendCmd stores the callback under the message's sequence number and passes the worker
 * Handler to the pipe. The pipe's MESSAGE_SEND result therefore arrives in handleMessage on the
 * worker thread. notifySendResult takes the callback out of the shared map and runs it on a
 * five-thread pool, so callback work never blocks the handler thread. init must run before any
 * Bluetooth send, because it creates the handler, the pool and the map.
 */
package com.tencent.tws.framework.common;

import android.bluetooth.BluetoothDevice;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.util.LongSparseArray;

import com.qq.taf.jce.JceStruct;
import com.tencent.tws.pipe.SendResultStatus;
import com.tencent.tws.pipe.factory.PipeHelperFactory;
import com.tencent.tws.pipe.utils.MessageConstant;
import com.tencent.tws.util.SeqGenerator;

import java.io.ByteArrayOutputStream;
import java.io.DataOutputStream;
import java.io.IOException;
import java.util.ArrayList;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qrom.component.log.QRomLog;

public class MsgSender implements Handler.Callback{

    private static final String TAG = MsgSender.class.getName();

    private static MsgSender g_instance = null;
    private static Object g_lock = new Object();
    /**
     * Lazy double-checked singleton; getInstance does not call init, so the owner must call init
     * once before sending.
     */
    public static MsgSender getInstance(){
        if(null == g_instance){
            synchronized (g_lock){
                if(null == g_instance){
                    g_instance = new MsgSender();
                }
            }
        }
        return g_instance;
    }


    private final int THREAD_CNT = 5;
    private final String WORKER_THREAD = "MsgSenderWorkerThread";
    private ExecutorService m_oCallBackThreadPool;
    private HandlerThread m_oHandlerThread;
    private Handler m_oHandler;
    /**
     * Pending callbacks keyed by sequence number, guarded by locking the map itself; an entry is
     * removed when its result is read, so each callback fires at most once.
     */
    private LongSparseArray<MsgSendCallBack> m_oSparseArrOfSendCallBack;

    /**
     * Calling this again replaces the handler and the map, and callbacks recorded before that are
     * lost.
     */
    public void init(){
        m_oCallBackThreadPool = Executors.newFixedThreadPool(THREAD_CNT);
        m_oHandlerThread = new HandlerThread(WORKER_THREAD);
        m_oHandlerThread.start();
        m_oHandler = new Handler(m_oHandlerThread.getLooper(), this);
        m_oSparseArrOfSendCallBack = new LongSparseArray<MsgSendCallBack>();
    }

    /**
     * Returns the sequence number used for the message, or -1 if serialization throws; a device
     * type matching neither case sends nothing but still returns the number.
     */
    public long sendCmd(Device oTargetDevice, int nCmd, JceStruct oBusinessContent,  MsgSendCallBack oCallBack){

        // Only high-priority commands trigger a reconnect, and the send continues straight away
        // without waiting for the connection.
        if(!ConnectionStrategy.getInstance().isConnected() && ConnectionStrategy.getInstance().isHighPriorityCmd(nCmd)){
            QRomLog.d(TAG, "my watch is disconnected, to connect");
            ConnectionStrategy.getInstance().connectRemoteDeviceIfDisconnect();
        }

        // Frame layout: an 8-byte big-endian sequence number, then a 4-byte command, then the
        // payload; e.g. seq 7 and cmd 100 give a 12-byte header. The payload goes straight into
        // oMsgOut, which keeps this order because DataOutputStream does no buffering.
        long seq = SeqGenerator.getInstance().genSeq();
        ByteArrayOutputStream oMsgOut = new ByteArrayOutputStream();
        DataOutputStream oDout = new DataOutputStream(oMsgOut);
        try {
            oDout.writeLong(seq);
            oDout.writeInt(nCmd);
            byte[] byteArray = oBusinessContent.toByteArray();
            oMsgOut.write(byteArray);
        } catch (IOException e) {
            QRomLog.e(TAG, "sendCmd, cmd is " + nCmd + " fail with exception: "+e.toString());
            return -1;
        }

        QRomLog.v(TAG, "DevicesType  :::::: " + oTargetDevice.deviceType());
        QRomLog.d(TAG,"MsgCmdDefine  ------- " + nCmd);
        switch (oTargetDevice.deviceType()){
            case DEVICE_LOCAL:{
                // Local delivery never uses oCallBack, so the callback is not invoked for local
                // targets.
                MsgDispatcher.getInstance().dispatchLocalMsg(oMsgOut.toByteArray());
                break;
            }
            case DEVICE_BLUETOOTH:{
                sendMsgToRemote(seq, oMsgOut.toByteArray(), oCallBack);
                break;
            }
        }

        return seq;
    }

    /**
     * Returning false for an unexpected what or a null obj lets the Handler fall through to its
     * own handleMessage.
     */
    @Override
    public boolean handleMessage(Message msg) {
        boolean bHandled = false;

        // 5: send result message
        if(msg.what != MessageConstant.MESSAGE_SEND){
            QRomLog.e(TAG, "handleMessage, msg.what != MessageConstant.MESSAGE_SEND, fail ");
        }else{
            SendResultStatus oSendResult = (SendResultStatus)(msg.obj);
            assert(null != oSendResult);
            if(null == oSendResult){
                QRomLog.e(TAG, "handleMessage, MessageConstant.MESSAGE_SEND msg not have SendResultStatus");
            }else{
                notifySendResult(oSendResult);
                bHandled = true;
            }
        }
        return bHandled;
    }

    /**
     * A missing callback means none was recorded for this id or it was already consumed; the
     * result is then only logged.
     */
    private void notifySendResult(SendResultStatus oSendResultStatus){
        final long lReqId = oSendResultStatus.getId();
        final MsgSendCallBack oCallBack = getSendCallBack(lReqId);
        if(null == oCallBack){
            QRomLog.i(TAG, "NotifySendResult, cant get callback of regid " + lReqId);
        }else{
            // status 1 means the send succeeded
            final boolean bSuc = (oSendResultStatus.getStatus() == 1 ? true : false);
            m_oCallBackThreadPool.submit(new Runnable() {
                @Override
                public void run() {
                    try{
                        // Exceptions from the callback are caught and logged so that they stay
                        // inside this task.
                        oCallBack.onSendResult(bSuc, lReqId);
                    }catch (Exception e){
                        QRomLog.e(TAG, "notifySendResult, runnable exception:" + e.toString());
                    }
                }
            });
        }
    }

    private void sendMsgToRemote(long lMsgId, byte[] oMsgContent, MsgSendCallBack oCallBack){

        // A null callback is not stored, so the result for this message is only logged in
        // notifySendResult.
        if(null != oCallBack){
            recordSendCallBack(lMsgId, oCallBack);
        }

        PipeHelperFactory.getInstance().sendCommand(oMsgContent, m_oHandler, lMsgId);
    }

    private void recordSendCallBack(long lReqId, MsgSendCallBack oCallBack){
        synchronized (m_oSparseArrOfSendCallBack){
            m_oSparseArrOfSendCallBack.put(lReqId, oCallBack);
        }
    }

    /**
     * Reads and removes in one locked step, so a result delivered twice finds the callback only
     * the first time.
     */
    private MsgSendCallBack getSendCallBack(long lReqId){
        synchronized (m_oSparseArrOfSendCallBack){
            MsgSendCallBack oCallBack = m_oSparseArrOfSendCallBack.get(lReqId);
            m_oSparseArrOfSendCallBack.remove(lReqId);
            return oCallBack;
        }
    }


    public interface MsgSendCallBack{
        /**
         * nReqId equals the sequence number returned by sendCmd.
         */
        public void onSendResult(boolean bSuc, long nReqId);
    }

    /**
     * Marker subtype that adds no methods.
     */
    public interface SendCallback extends MsgSendCallBack {
    }

    /**
     * True only when DevMgr reports a connected Bluetooth device whose address can be read; any
     * exception, including a failed cast, yields false.
     */
    public boolean isConnected() {
        boolean isConnected = false;
        try {
            Device oDev = DevMgr.getInstance().connectedDev();
            if (null != oDev && oDev.deviceType() == Device.enumDeviceType.DEVICE_BLUETOOTH) {
                ArrayList<String> connectedList = new ArrayList<>();
                if (null != connectedList) {
                    BluetoothDevice bindDevice = (BluetoothDevice) oDev.deviceObj();

                    connectedList.add(bindDevice.getAddress());
                    isConnected = connectedList != null && connectedList.size() > 0;
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return isConnected;
    }


    /**
     * Unlike the JceStruct overload, no sequence or command header is prepended; the bytes go out
     * exactly as passed. The generated sequence number still keys the callback and the pipe send.
     */
    public long sendCmd(Device oTargetDevice, int nCmd, byte[] byteArray, MsgSendCallBack oCallBack) {

        if (!ConnectionStrategy.getInstance().isConnected() && ConnectionStrategy.getInstance().isHighPriorityCmd(nCmd)) {
            QRomLog.d(TAG, "my watch is disconnected, to connect");
            ConnectionStrategy.getInstance().connectRemoteDeviceIfDisconnect();
        }

        long seq = SeqGenerator.getInstance().genSeq();
        QRomLog.v(TAG, "DevicesType  :::::: " + oTargetDevice.deviceType());
        QRomLog.d(TAG, "MsgCmdDefine  ------- " + nCmd);
        switch (oTargetDevice.deviceType()) {
            case DEVICE_LOCAL: {
                MsgDispatcher.getInstance().dispatchLocalMsg(byteArray);
                break;
            }
            case DEVICE_BLUETOOTH: {
                sendMsgToRemote(seq, byteArray, oCallBack);
                break;
            }
        }
        return seq;
    }
}
