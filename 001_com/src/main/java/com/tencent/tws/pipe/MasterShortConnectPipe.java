/*
 * Listens for a single incoming Bluetooth RFCOMM client, keeps the link open until a one-byte end
 * flag arrives or reading fails, then closes it and notifies the upper layer. start() launches
 * AcceptThread, which opens a server socket under mPipeName and mUuid, accepts one client, closes
 * the server socket and reads from the client socket. mState holds 0 after a failure or close, 1
 * once started and 2 while reading. closeThread() tears everything down, posts
 * MESSAGE_CONNECT_LOST to the connect Handlers and calls the feedback callback. setUUID and
 * setPipeName must be called before start(), because run() reads both.
 */
package com.tencent.tws.pipe;

import android.bluetooth.BluetoothAdapter;
import android.bluetooth.BluetoothDevice;
import android.bluetooth.BluetoothServerSocket;
import android.bluetooth.BluetoothSocket;
import android.os.Handler;
import android.os.Message;

import com.tencent.tws.pipe.utils.BluetoothConstantUtils;
import com.tencent.tws.pipe.utils.EnumCoseType;
import com.tencent.tws.pipe.utils.IFeedBackCallback;
import com.tencent.tws.pipe.utils.MessageConstant;

import java.io.IOException;
import java.io.InputStream;
import java.util.Arrays;
import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;
import java.util.UUID;

import qrom.component.log.QRomLog;

/**
 * 蓝牙短连接.区别于长连接。
 * 短连接，只是连接一次，传递一次数据通传递完成后
 * 关闭，并回调通知上层。
 * Master监听端
 * */
public class MasterShortConnectPipe
{
    /**
     * Remote device of the accepted socket. sendDisconnectCallback sends nothing while this is
     * null.
     */
    private BluetoothDevice mBluetoothDevice;

    private final String TAG = this.getClass().getName();

    /**
     * Empty array used only as the monitor in closeThread, so two concurrent close calls cannot
     * both see a live thread.
     */
    private byte[] g_syncData = new byte[0];

    /** 本地蓝牙设备 */
    private BluetoothAdapter mAdapter = null;
    
    private UUID mUuid;
    
    private String mPipeName;
    
    /**
     * Non-null while a listening or reading thread exists. start() only creates a thread when this
     * is null, and every exit path of the thread sets it back to null so a later start() can
     * retry.
     */
    private AcceptThread mAcceptThread;
    
    /**
     * Only stored and returned in this class; nothing here reads it to decide how to close.
     */
    private EnumCoseType isActivieColse = EnumCoseType.INACTIVE;
    
    private IFeedBackCallback mIFeedBackCallback;//关闭后的反馈
    
    /** 本地Master设备连接 */
    private Set<Handler> mConnectHandlerSet = new HashSet<Handler>();

    /** 接收消息的Handler */
    private Set<Handler> mReceiverHandlerSet = new HashSet<Handler>();
    
    private int mState;
    
    public MasterShortConnectPipe()
    {
        mAdapter = BluetoothAdapter.getDefaultAdapter();
        mState = 0;
    }
    
    /**
     * @param flag : 关闭类型
     * */
    public synchronized void setCloseType(EnumCoseType flag){
        isActivieColse = flag;
    }
    
    /**
     * @param callback，反馈状态
     * */
    public void setFeedBackCallback(IFeedBackCallback callback){
        mIFeedBackCallback = callback;
    }
    
    /**
     * 获取当前的关闭的类型
     * */
    public synchronized EnumCoseType getCloseType(){
        return isActivieColse;
    }
    
    /**
     * 设置客户端连接
     * @param handler 将连接成功数据放到对应的Handler中
     * */
    public synchronized void addConnectedHandler(Handler handler)
    {
        mConnectHandlerSet.add(handler);
    }

    /**
     * 移除客户端的连接
     * @param handler 移除相应的Handler
     * */
    public synchronized void removeConnectedHandler(Handler handler)
    {
        mConnectHandlerSet.remove(handler);
    }

    /**
     * 添加处理接收消息的Handler
     * @param handler 处理接收到的消息Handler
     * */
    public synchronized void addMsgReceiverHandler(Handler handler)
    {
        mReceiverHandlerSet.add(handler);
    }
    
    /**
     * 移除处理接收消息的Handler
     * @param handler 对应的Handler
     * */
    public synchronized void removeMsgReceiverHandler(Handler handler)
    {
        mReceiverHandlerSet.remove(handler);
    }

    /**
     * 设置BluetoothSocket连接的唯一Uuid
     * @param uuid
     * */
    public synchronized void setUUID(UUID uuid)
    {
        mUuid = uuid;
    }

    /**
     * 设置当前管道的名字
     * @param pipe
     * */
    public synchronized void setPipeName(String pipe)
    {
        mPipeName = pipe;
    }
    
    /**
     * 设置当前的管道的状态
     * */
    private synchronized void setState(int state){
        QRomLog.d(TAG, "set the state:" + state);
        mState = state;
        
    }
    
    /**
     * 获取当前的管道的连接状态
     * */
    public synchronized int getState(){
        return mState;
    }
    
    /**
     * @decription 获取当前的蓝牙设备
     * */
    public synchronized BluetoothDevice getBluetoothDevice(){
    	return mBluetoothDevice;
    }
    
    /**
     * 设置当前的蓝牙设备
     * @param bluetoothDevice 当前的蓝牙设备
     * */
    public synchronized void setBluetoothDevice(BluetoothDevice bluetoothDevice){
    	mBluetoothDevice = bluetoothDevice;
    }
    
    /**
     * Sets state 1 on every call, but a second call while a thread is still alive does not start
     * another thread.
     */
    public void start(){
        setState(1);
        if(mAcceptThread == null){
            QRomLog.d(TAG, "start");
            mAcceptThread = new AcceptThread();
            mAcceptThread.start();
        }
    }
    
    private class AcceptThread extends Thread{
        
        private BluetoothServerSocket mmServerSocket;
        private InputStream mmInStream = null;
        private BluetoothSocket mSocket = null;
        /**
         * Counts failed accept() calls while Bluetooth stays enabled.
         */
        private int count = 0;
        
        public void run() {
            try {
 				if(mmServerSocket == null){
 					mmServerSocket = mAdapter.listenUsingRfcommWithServiceRecord(mPipeName, mUuid);
 				}
                QRomLog.d(TAG, "create the listenUsingRfcommWithServiceRecord Socket success");
            } catch (Exception e) {
            	// Clearing the thread reference lets a later start() try again.
            	QRomLog.e(TAG, "create listenUsingRfcommWithServiceRecord Socket Failure:" + e.getMessage());
                setState(0);
                mAcceptThread = null;
                return;
            }
            while (true) {
                // accept() runs only when state is not 2; otherwise the loop goes straight on to
                // use the existing mSocket.
                if (mState != 2) {
                    try {
                        QRomLog.d(TAG, "start create the accept socket");
                        mSocket = mmServerSocket.accept();
                    } catch (Exception e) {
                    	QRomLog.e(TAG, "build accept Socket failed:" + e.getMessage());
                    	//蓝牙开关会引起该异常
                    	if(!isBluetoothOpened()){
    						closeServerSocket();
                    		QRomLog.e(TAG, "close server return ");
    						 //如果蓝牙的开关关闭直接返回
    		                 setState(0);
    		                 mAcceptThread = null;
    		                 break;
                    	}else if(mmServerSocket != null){
                    		//服务端套接字不为空时，重试accept
                    		count++;
                    		// Failures one to four retry at once; on the fifth, status 0 goes to
                    		// every connect Handler and the thread ends with state 0.
                    		if(count == 5){
                    			//多次重连，都失败的时候，返回错误码
                    			sendConnectFailCallback(0);
                    			closeServerSocket();
                    			setState(0);
                    			mAcceptThread = null;
                    			break;
                    		}
                    		continue;
                    	}
                    	else{
                    		//创建错误
                    		setState(0);
                    		mAcceptThread = null;
                    		break;
                    	}
                    }
                    if (mSocket == null) {
                        continue;
                    }
                    try {
                        // Closing the server socket after the first accepted client keeps this
                        // pipe to exactly one connection.
                        if(mmServerSocket != null){
                            mmServerSocket.close();
                            mmServerSocket = null;
                        }
                    } catch (IOException e) {
                            e.printStackTrace();
                    }
                }
                // The device is recorded before reading so that the disconnect message can carry
                // its address.
                mBluetoothDevice = mSocket.getRemoteDevice();//得到连接对应的对象
                receData(mSocket, mBluetoothDevice);
                break;
            }
        }
        
        /**
         * Safe to call repeatedly: the reference is nulled after closing. closeThread also calls
         * it from another thread to stop a pending accept().
         */
        public void closeServerSocket(){
        	if(mmServerSocket != null){
        		try{
        			mmServerSocket.close();
        			mmServerSocket = null;
        		}catch(IOException e){
        			e.printStackTrace();
        		}
        	}
        }
        
        /**
         * 连接失败的通知
         * @param status 连接失败的状态值
         * */
        private void sendConnectFailCallback(int status){
            // One shared pack with no device address; each non-null Handler gets its own Message
            // pointing to it.
            ConnectLostPack mConnectLostPack = new ConnectLostPack();
            mConnectLostPack.setStatus(status);
            Iterator<Handler> iter = mConnectHandlerSet.iterator();
            while (iter.hasNext())
            {
                Handler handler = iter.next();
                if (handler != null)
                {
                    Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_FAILURE);
                    msg.obj = mConnectLostPack;
                    handler.sendMessage(msg);
                }
            }
        }
        
        private void receData(BluetoothSocket socket, BluetoothDevice device){
                // State 2 marks the client as connected while the thread blocks on reads.
                setState(2);
        	//循环读取，直到收到重连标志或读取出错
            try {
            	
                mmInStream = socket.getInputStream();
            } catch (IOException e1) {
                e1.printStackTrace();
            }
            // Reads one byte at a time. The comparison matches only when RECONNECT_FLAG is exactly
            // this single byte.
            byte[] receData = new byte[1];
            try {
                    while(true){
                    	QRomLog.d(TAG, "wait for...");
                    	mmInStream.read(receData);
                        if(Arrays.equals(receData, BluetoothConstantUtils.RECONNECT_FLAG)){
                            QRomLog.d(TAG, "over.");
                            break;
                        }
                    }
            } catch (Exception e) {
            	// Any read error, such as the remote side dropping the link, also ends the loop.
            	QRomLog.e(TAG, "message:" + e.getMessage().toString());
            }
            // Runs on both exits, the end flag or an exception, so every session ends in the same
            // teardown.
            closeThread();
        	}
        

        /**
         * 主动关闭输入流，关闭链接。
         * */
        private void closeInputStreamAndSocket(){
            // References are nulled in finally even when close throws, so a second call does
            // nothing.
            if(mmInStream != null){
                try {
                    mmInStream.close();
                } catch (IOException e) {
                        e.printStackTrace();
                }finally{
                    mmInStream = null;
                }
            }
            if(mSocket != null){
                    try{
                        mSocket.close();
                    }catch(Exception e){
                        QRomLog.d(TAG, "the socket is closed:" + e.getMessage());
                    }finally{
                        mSocket = null;
                    }
            }
            // Clearing the thread reference makes any later closeThread call find no thread and
            // skip the notifications, so they are sent at most once per session.
            mAcceptThread = null;
        }
}
        
        /**
         * 关闭输入流和连接，并通知上层短连接已断开。
         * */
        public void closeThread(){
            QRomLog.d(TAG, "closeThread master short connect.");
            boolean closed = false;
            synchronized (g_syncData)      
            {
                if(mAcceptThread != null){
                        mAcceptThread.closeServerSocket();
                        mAcceptThread.closeInputStreamAndSocket();
                        closed = true;
                }
            }
            setState(0);
            if(!closed){
                return;
            }
            // Status 2 reports the end of the short connection to the connect Handlers, followed
            // by the feedback callback.
            sendDisconnectCallback(2);//发出短连接的回调
            if(mIFeedBackCallback != null){
                mIFeedBackCallback.onShortConnected();
            }
        }
        
        /***
         * @说明  : 判断此设备的蓝牙是否开启，主要用于在接受连接过程中的时候出现的错误情况。
         * */
        private boolean isBluetoothOpened(){
        	return mAdapter.isEnabled();
        }
      
        private void sendDisconnectCallback(int status){
            // No message is posted when no client was ever accepted.
            if(mBluetoothDevice != null){
                ConnectLostPack mConnectLostPack = new ConnectLostPack();
                mConnectLostPack.setDeviceAddress(mBluetoothDevice.getAddress());
                mConnectLostPack.setStatus(status);
                Iterator<Handler> iter = mConnectHandlerSet.iterator();
                while (iter.hasNext()){
                    Handler handler = iter.next();
                    if (handler != null){
                        Message msg = handler.obtainMessage(MessageConstant.MESSAGE_CONNECT_LOST);
                        msg.obj = mConnectLostPack;
                        handler.sendMessage(msg);
                    }
                }
            }
        }
        
}
