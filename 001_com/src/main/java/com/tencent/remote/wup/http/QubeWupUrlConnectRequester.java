/*
 * Sends a task's bytes as a chunked POST over an HttpURLConnection and reads the reply into a
 * ResponData. doHttpRequest runs the steps in a fixed order: open the connection, configure and
 * connect, write the body, parse the response, and then release everything in finishSendToService
 * whether or not an error occurred. The connection and both streams are kept in fields, so
 * cancelConnect can close them through the same release method.
 */
package com.tencent.remote.wup.http;

import com.tencent.remote.wup.common.http.QubeHttpUrlConnection;
import com.tencent.remote.wup.utils.QubeWupFileLog;
import com.tencent.remote.wup.utils.QubeWupLog;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.util.Map;
import java.util.zip.GZIPInputStream;

import org.apache.http.util.ByteArrayBuffer;

public class QubeWupUrlConnectRequester extends QubeWupHttpRequester {

    private static final String TAG = "QubeWupUrlConnectTask";
    protected HttpURLConnection mUrlConn = null;
    OutputStream mOutStream;
    InputStream mInputStream;
    /**
     * Header values saved by the first parse on a connection; the else branch of parseWupRespone
     * reads them back, and within this class they are set before mInputStream is.
     */
    private ResponData firstResponData;

    public QubeWupUrlConnectRequester(byte[] aData) {
        super(aData);
    }

    protected HttpURLConnection getRequestConnect(String aUrl) throws Exception {
        return new QubeHttpUrlConnection(aUrl).openRequestConnect();
    }

    protected void setRequestHeader(HttpURLConnection connection, QubeWupTaskData aTaskData) {
        QubeWupLog.d(TAG, "setRequestHeader ");
        if (connection != null) {
            // Every default header is applied first; the encryption header is added only when the
            // task is flagged. The connection is null-checked, but aTaskData is not.
            for (Map.Entry<String, String> entry : DEFALUT_HEADER.entrySet()) {
                if (entry != null) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            if (aTaskData.mIsEncrpt) {
                connection.setRequestProperty("QQ-S-Encrypt", "mttecr2");
            }
        }
    }

    protected ResponData parseWupRespone(HttpURLConnection connection) throws Exception {
        QubeWupLog.d(TAG, "parseWupRespone ");
        if (connection == null) {
            return null;
        }
        ResponData rspData = new ResponData();
        // A null stream means no body has been read on this connection yet, so the headers come
        // from the connection itself.
        if (mInputStream == null) {
            rspData.mRspStatusCode = connection.getResponseCode();
            rspData.mRspContentLen = getLongValue(connection.getHeaderField("Content-Length"));
            rspData.mRspContentEncoding = connection.getHeaderField("Content-Encoding");
            rspData.mRspQQEncrypt = connection.getHeaderField("QQ-S-Encrypt");
            rspData.mRspQQZip = connection.getHeaderField("QQ-S-ZIP");
            QubeWupLog.e("====", "RSP CONNECTION = " + connection.getHeaderField("Connection"));
            firstResponData = rspData;
        } else {
            // Stream already open: reuse the header values read on the first call
            rspData.mRspStatusCode = firstResponData.mRspStatusCode;
            rspData.mRspContentLen = firstResponData.mRspContentLen;
            rspData.mRspContentEncoding = firstResponData.mRspContentEncoding;
            rspData.mRspQQEncrypt = firstResponData.mRspQQEncrypt;
            rspData.mRspQQZip = firstResponData.mRspQQZip;
        }

        // For any status other than 200, the result carries the headers but no mRspDatas.
        if (rspData.mRspStatusCode == 200) {
            if (mInputStream == null) {
                mInputStream = connection.getInputStream();
            }
            if (mInputStream != null) {
                // The gzip flag depends on the type of stream the connection returned, not on the
                // Content-Encoding header.
                if (mInputStream instanceof GZIPInputStream) {
                    QubeWupLog.d(TAG, "==== GZIPInputStream true ====");
                    rspData.mIsGizStream = true;
                } else {
                    QubeWupLog.d(TAG, "==== GZIPInputStream false ====");
                    rspData.mIsGizStream = false;
                }
                QubeWupLog.i(TAG, "getWupRespone -> inputStream = " + mInputStream);
                byte[] tmp = new byte[512];
                ByteArrayBuffer bytes = new ByteArrayBuffer(512);
                int len = 0;

                // Reads in 512-byte chunks until end of stream. For example, a 1300-byte body is
                // read as 512, 512 and 276 bytes, then -1, and the buffer grows as needed.
                while ((len = mInputStream.read(tmp)) != -1) {
                    bytes.append(tmp, 0, len);
                }

                rspData.mRspDatas = bytes.toByteArray();
            } else {
                QubeWupLog.w(TAG, "getWupRespone -> inputStream = null");
            }
        }

        return rspData;
    }

    @Override
    protected ResponData doHttpRequest(QubeWupTaskData aTaskData) {

        QubeWupLog.i(TAG, "doHttpRequest -> httpConnection -- start ");
        ResponData rspData = null;
        // If anything is thrown, the error is recorded as -5 with its message and rspData stays
        // null, so the caller gets null.
        mErrMsg = "";
        try {
            mUrlConn = getRequestConnect(aTaskData.mUrl);
            connect(aTaskData);
            writeDataToService(aTaskData);
            rspData = parseWupRespone(mUrlConn);

        } catch (Throwable th) {
            th.printStackTrace();
            mErrCode = -5;
            mErrMsg = th.getMessage();
            checkOOM(th);
        } finally {
            // Runs after both success and failure, so the streams and connection are released on
            // every call.
            try {
                finishSendToService();
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        QubeWupLog.i(TAG, "doHttpRequest -> httpConnection -- end ");
        return rspData;
    }

    protected void connect(QubeWupTaskData aTaskData) throws Exception {
        mUrlConn.setRequestMethod("POST");
        // A chunk length of 0 selects the default chunk size, so the body length never has to be
        // set.
        mUrlConn.setChunkedStreamingMode(0);
        mUrlConn.setDoOutput(true);
        mUrlConn.setDoInput(true);
        mUrlConn.setUseCaches(false);
        // Redirects are not followed, so a 3xx reply ends as a non-200 status with no body.
        mUrlConn.setInstanceFollowRedirects(false);
        // mTimeout is cast to int and used for both the connect timeout and the read timeout.
        mUrlConn.setConnectTimeout((int) aTaskData.mTimeout);
        mUrlConn.setReadTimeout((int) aTaskData.mTimeout);
        setRequestHeader(mUrlConn, aTaskData);
        mUrlConn.connect();
    }

    protected void writeDataToService(QubeWupTaskData aTaskData) throws Exception {
        // An output stream that is already open is reused instead of being requested again.
        if (mOutStream == null) {
            mOutStream = mUrlConn.getOutputStream();
        }
        mOutStream.write(aTaskData.mData);
        mOutStream.flush();
    }


    /**
     * Nulling each field after closing it makes repeated calls do nothing. If a close throws, the
     * fields after it are left unreleased.
     */
    protected void finishSendToService() throws Exception {
        QubeWupLog.w(TAG, "finishSendToService");
        if (mOutStream != null) {
            mOutStream.close();
            mOutStream = null;
        }
        if (mInputStream != null) {
            mInputStream.close();
            mInputStream = null;
        }
        if (mUrlConn != null) {
            mUrlConn.disconnect();
            mUrlConn = null;
        }
    }

    @Override
    public void cancelConnect() {
        QubeWupLog.d(TAG, " releaseConnect");
        try {
            QubeWupFileLog.saveTraceLog(100, TAG, " disconnect \uff08\u8d85\u65f6\u5f3a\u5236\u53d6\u6d88\u7ebf\u7a0b\uff09 ");
            finishSendToService();
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
