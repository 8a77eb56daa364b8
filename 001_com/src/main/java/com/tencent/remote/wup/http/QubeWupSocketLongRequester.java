/*
 * Carries length-framed requests and responses over one reused TCP socket for the long-link task.
 * connect opens the socket only once and reuses it, and doWupRequest writes a packet in chunks of
 * at most MAX_SEND_LEN bytes. paraseResponse reads a 4-byte big-endian total length and then the
 * body. The error codes kept in mErrCode decide retries: only -5 (socket or stream failure) causes
 * retries, and each retry tears the socket down through reSendData, reconnects and resends, up to
 * mRetryTime times. sendDatas2Service and receiveDatas split one exchange across the caller's two
 * threads, while excute does connect, send and receive in one call.
 */
package com.tencent.remote.wup.http;

import com.tencent.remote.wup.utils.ApnStatInfo;
import com.tencent.remote.wup.utils.QubeWupLog;
import com.tencent.remote.wup.utils.QubeWupStringUtil;
import com.tencent.remote.wup.utils.QubeWupUrlUtil;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.InetSocketAddress;
import java.net.Socket;

public class QubeWupSocketLongRequester extends QubeWupBaseRequester{

    private static final String TAG = "QubeWupSocketLongRequester";
    /**
     * Created lazily by connect and shared by every send and receive. It is set back to null when
     * a connect fails and before each reconnect in reSendData.
     */
    private Socket mSocket = null;

    /**
     * The same defaults are written back by paraseUrlForHostAndPort whenever the url cannot be
     * parsed.
     */
    private String mHost = "longlink.example";
    private int mPort = 8080;

    private static final int SOCKET_BUF_LEN = 1024;
    /**
     * Most bytes passed to one write call; larger packets are split.
     */
    private static final int MAX_SEND_LEN = 1400;

    /**
     * Taken from mSocket on first use and cached. They are reset to null whenever a new socket is
     * made, so they are always fetched again from the current socket.
     */
    private InputStream mInputStream;
    private OutputStream mOutputStream;

    /**
     * 建立连接
     * @param taskData taskData
     * @return  是否建立成功
     */
    private boolean connect(final QubeWupTaskData taskData) {
        // Returns false with no change to the error fields when taskData is null.
        if (taskData == null) {
            return false;
        }
        boolean isConnect = false;
        try {
            if (mSocket == null) {
                paraseUrlForHostAndPort(taskData.mUrl);
                mSocket = new Socket();
                InetSocketAddress socAddress = new InetSocketAddress(mHost, mPort);
                mInputStream = null;
                mOutputStream = null;

                mSocket.setKeepAlive(true);
                // 默认连接超时时间为 1分钟
                mSocket.connect(socAddress, 60 * 1000);
            }

            // Reached both after a fresh connect and when an existing mSocket is reused without
            // any new connect.
            isConnect = true;
        } catch (Exception e) {
            QubeWupLog.w(TAG, e);
            mErrMsg = "连接异常 " + e.getMessage();
            if (mSocket != null) {
                try {
                    mSocket.close();
                } catch (IOException closeErr) {
                    QubeWupLog.w(TAG, closeErr);
                }
                mSocket = null;
            }
        }

        return isConnect;
    }


    /**
     * 发送请求数据
     * @param taskData taskData
     * @return 是否发送成功
     */
    private boolean doWupRequest(final QubeWupTaskData taskData) {
        QubeWupLog.i(TAG, "doWupRequest");
        // Empty data gets code -1, which callers never retry. Socket and stream problems get -5,
        // which the callers do retry.
        if (taskData.mData == null || taskData.mData.length == 0) {
            mErrCode = -1;
            mErrMsg = "请求数据为空";
            return false;
        }

        if (mSocket == null || mSocket.isClosed()) {
            mErrCode = -5;
            mErrMsg = "socket 异常";
            return false;
        }
        boolean isRspSucc = true;
        try {
            // The read timeout comes from the packet; the long task's default of 600000 ms fits in
            // an int.
            mSocket.setSoTimeout((int) taskData.mTimeout);
            if (mOutputStream == null) {
                mOutputStream = mSocket.getOutputStream();
            }
            if (mOutputStream == null) {
                mErrCode = -5;
                mErrMsg = "获取输出流 异常";
                return false;
            }

            int dataLen = taskData.mData.length;
            int sendSize = 0;
            int sendLen = dataLen;
            // For 3000 bytes the writes are 1400, 1400 and 200: sendLen becomes 3000-1400=1600, is
            // capped at 1400 again, and then becomes 3000-2800=200.
            while (sendSize < dataLen) {
                if(sendLen >= MAX_SEND_LEN) {
                    sendLen = MAX_SEND_LEN;
                }
                // 分段发送
                mOutputStream.write(taskData.mData, sendSize, sendLen);
                mOutputStream.flush();
                sendSize += sendLen;
                sendLen = dataLen - sendSize;
            }
            QubeWupLog.i(TAG, "doWupRequest -> send end" + " sendSize = " + dataLen);
        } catch (IOException e) {
            mErrCode = -5;
            mErrMsg = "获取输出流 异常 IOException " + e.getMessage();
            QubeWupLog.e(TAG, e);
            isRspSucc = false;
        }

        return isRspSucc;
    }

    /**
     * A response frame starts with a 4-byte big-endian length that counts the header itself. The
     * returned bytes keep the header, and mRspContentLen counts only the body.
     */
    private ResponData paraseResponse() {
        QubeWupLog.i(TAG, "paraseResponse");
        if (mSocket == null || mSocket.isClosed()) {
            mErrCode = -5;
            mErrMsg = "获取返回数据流 关闭";
            return null;
        }

        ResponData responData = null;
        try {

            QubeWupLog.i(TAG, "paraseResponse -> getInputStream");

            if (mInputStream == null) {
                mInputStream = mSocket.getInputStream();
            }
            int count = 0;
            while(mInputStream == null && count < 3){
                count ++;
                QubeWupLog.i(TAG, "paraseResponse -> inputstream null");
                try {
                    Thread.sleep(500);
                } catch (InterruptedException e) {
                    e.printStackTrace();
                }
            }

            if (mInputStream == null) {
                mErrCode = -5;
                mErrMsg = "获取返回数据流失败";
                return responData;
            }
            byte[] lenBuffer = new byte[4];
            QubeWupLog.i(TAG, "paraseResponse -> read len start");
            int readLen = 0;
            // read may return fewer bytes than asked, so the loop keeps reading until it has 4
            // bytes or reaches end of stream.
            while (readLen < 4) {
                int n = mInputStream.read(lenBuffer, readLen, 4 - readLen);
                if (n < 0) {
                    break;
                }
                readLen += n;
            }
            if (readLen != 4) {
                mErrCode = -6;
                mErrMsg = "获取返回数据长度失败";
                return responData;
            }
            int totalLen = byte2Int(lenBuffer);
            // A header of 00 00 01 04 gives totalLen 260, so 256 body bytes follow and mRspDatas
            // is 260 bytes long.
            int len = totalLen - 4;
            QubeWupLog.i(TAG, "paraseResponse -> read len = " + len);
            // This also rejects a header with the top bit set, which byte2Int turns into a
            // negative int. Code -6 is never retried.
            if(totalLen <= 4){
                // 解析长度失败
                 mErrCode = -6;
                 mErrMsg = "获取返回数据长度 < 0 ";
                 return responData;
            }

            // 按实际收到的数据逐段扩充缓冲区
            ByteArrayOutputStream resStream = new ByteArrayOutputStream();
            resStream.write(lenBuffer, 0, 4);
            byte[] readBuffer = new byte[SOCKET_BUF_LEN];

            int total = 0;
            int readSize = SOCKET_BUF_LEN;

            QubeWupLog.i(TAG, "paraseResponse -> start read DATA");
            while (total < len) {
                // Each read asks for at most 1024 bytes, and for the exact remainder at the end: a
                // 2500-byte body is read as 1024, 1024 and 452, or in smaller pieces if read
                // returns fewer.
                if (len - total > readSize) {
                    readSize = SOCKET_BUF_LEN;
                } else {
                    readSize = len - total;
                }
                int readNum = mInputStream.read(readBuffer, 0, readSize);
                if (readNum < 0) {
                    // 数据未读完连接已关闭
                    throw new IOException("stream closed before end of data");
                }
                resStream.write(readBuffer, 0, readNum);
                total += readNum;
            }
            byte[] resByte = resStream.toByteArray();
            QubeWupLog.i(TAG, "paraseResponse -> start read DATA end");
            responData = new ResponData();
            responData.mRspStatusCode = 200;
            responData.mRspDatas = resByte;
            responData.mRspContentLen = len;

        } catch (IOException e) {
            QubeWupLog.w(TAG, e);
            mErrCode = -5;
            mErrMsg = "接收数据异常 : " + e.getMessage();
            responData = null;
        }

        return responData;
    }

    /**
     * 重新连接
     *
     * @param reTryTime reTryTime
     * @param taskData taskData
     * @return 是否发送成功
     */
    private boolean reSendData(int reTryTime, QubeWupTaskData taskData){
        if (taskData != null) {
            try {
                if (mSocket != null && !mSocket.isClosed()) {
                    mSocket.close();
                }
                mInputStream = null;
                mOutputStream = null;
                mSocket = null;

            } catch (Exception e) {
                e.printStackTrace();
            }
            boolean sendResult = connect(taskData) && doWupRequest(taskData);
            if (!sendResult) {
                mErrMsg += "  重试: " + reTryTime;
            }else{
                return true;
            }
        }
        return false;
    }

    /**
     * A full retry: reconnect, resend the same packet, then read a new response. Returns null if
     * any of these steps fails.
     */
    private ResponData retryRequest(int reTryTime, QubeWupTaskData taskData) {
        if(taskData != null){
            QubeWupLog.w(TAG, "retryRequest index = " + reTryTime);
            if(reSendData(reTryTime, taskData)){
                return paraseResponse();
            } else {
            	mErrMsg += "  重试: " + reTryTime;
            }
        }
        return null;
    }

    /**
     * @param taskData taskData
     *            数据
     * @return true 成功 ／false 失败
     */
    public boolean sendDatas2Service(QubeWupTaskData taskData) {
        // Only the write half of an exchange; the caller reads the reply later with receiveDatas.
        boolean isConnect = connect(taskData);
        if (!isConnect) {
            mErrCode = -5;
            mErrMsg = "连接服务器失败";
            return false;
        }
        boolean sendResult = doWupRequest(taskData);
        // Retries only after a -5 failure. Each attempt reconnects first, and the first attempt
        // that sends successfully returns true.
        if (!sendResult && -5 == mErrCode && taskData.mRetryTime > 0) {
            for (int i = 0; i < taskData.mRetryTime; i++) {
                if(reSendData(i, taskData)){
                    return true;
                }
            }
        }
        return sendResult;
    }

    /**
     * 接收服务器回包
     * @param taskData taskData
     */
    public ResponData receiveDatas(QubeWupTaskData taskData) {
        // When reading fails with -5, the read cannot just be repeated, so each retry resends the
        // packet on a new socket and reads the reply to that.
        ResponData responData = paraseResponse();
        if (responData == null && -5 == mErrCode && taskData.mRetryTime > 0) {
            for (int i = 0; i < taskData.mRetryTime; i++) {
                responData = retryRequest(i,taskData);
                if(responData != null){
                    return responData;
                }
            }
        }
        return responData;
    }

    @Override
    public ResponData excute(final QubeWupTaskData taskData) throws Exception {
        ResponData responData = null;
        QubeWupLog.i(TAG, "excute start");
        boolean isConnect = connect(taskData);
        if (!isConnect) {
            mErrCode = -5;
            if (QubeWupStringUtil.isEmpty(mErrMsg)) {
                mErrMsg = "连接服务器失败";
            }
            return responData;
        } else {
            boolean sendResult = doWupRequest(taskData);
            if (sendResult) {
                responData = paraseResponse();
            }
            if (-5 == mErrCode && responData == null && taskData.mRetryTime > 0) {
                for (int i = 0; i < taskData.mRetryTime; i++) {
                    // A retry runs only while ApnStatInfo reports the network as connected;
                    // otherwise that attempt is skipped but still counts toward mRetryTime. A
                    // successful retry sets mErrCode to 200.
                    if (ApnStatInfo.isNetConnected()) {
                        responData = retryRequest(i, taskData);
                        if(responData != null){
                            mErrCode = 200;
                            mErrMsg = "重试成功";
                            return responData;
                        }
                    }
                }
            }
        }
        return responData;
    }

    @Override
    public void cancelConnect() {
        // Streams and socket are closed in separate try blocks, so an error closing a stream still
        // lets the socket be closed.
        try {
            if (mOutputStream != null) {
                mOutputStream.close();
                mOutputStream = null;
            }
            if (mInputStream != null) {
                mInputStream.close();
                mInputStream = null;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (mSocket != null) {
                QubeWupLog.w(TAG, "cancelConnect");
                mSocket.close();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 解析url
     */
    private boolean paraseUrlForHostAndPort(String url){

        boolean getSucc = false;

        if(!QubeWupStringUtil.isEmpty(url) && !QubeWupStringUtil.isEmpty(QubeWupUrlUtil.resolvValidUrl(url))){
            int index = url.lastIndexOf(":");
            if(index > 0){
                try {
                    mHost = url.substring(0,index);
                    if(!QubeWupStringUtil.isEmpty(mHost)){
                        mHost = mHost.replace("http://", "");
                        // Returns true only here. connect ignores the result, since the defaults
                        // are already in place on failure.
                        mPort = Integer.valueOf(url.substring(index + 1));
                        return true;
                    }
                } catch (Exception e) {
                    QubeWupLog.w(TAG, "parasSocketConnectAddress port err "
                            + "-- used default info");
                }
            }
        }
        // default info
        mHost = "longlink.example";
        mPort = 8080;
        return getSucc;
    }

    /**
     * 将byte转成int
     */
    private static int byte2Int(byte[] data) {
        // Returns -1 for a null or empty array.
        if (data == null || data.length == 0) {
            return -1;
        }
        int ret = 0;
        int len = data.length;
        // 由高位到低位
        for (int i = 0; i < len; i++) {
            // Big-endian: {0, 0, 1, 4} gives (1 << 8) | 4 = 260. A first byte of 0x80 or more
            // makes the int negative.
            ret |= (data[i] & 0xff) << (8 * (len - 1 - i));
        }
        return ret;
    }

}
