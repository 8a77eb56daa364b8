/*
 * Wraps HttpURLConnection use so that failures are logged and reported as null or false instead of
 * thrown. A caller builds a connection with createUrlCon, choosing the method, the timeouts and
 * the input and output bits. It then optionally sends a body with writeOnCon or the stream
 * helpers, and finally reads the whole response into a ByteArrayBuffer with readFromCon.
 * createUrlCon only creates the connection object; the network exchange begins when a stream is
 * first requested.
 */
package com.tencent.tws.util;

import android.util.Log;

import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.ProtocolException;
import java.net.URL;

import org.apache.http.util.ByteArrayBuffer;

public class HttpUtil {
    private static final String TAG = HttpUtil.class.getName();

    /**
     * These are bit flags for nFlagNeedOutInput; pass NEED_INPUT | NEED_OUTPUT, that is 3, for
     * both.
     */
    public static final int NEED_INPUT = 1;
    public static final int NEED_OUTPUT = 2;

    /**
     * Returns null on a malformed URL, on a failure to open, or on a method name that
     * HttpURLConnection rejects. The timeouts are in milliseconds, and flags left unset keep the
     * connection's defaults, so NEED_OUTPUT must be set here before a body is written.
     */
    public static HttpURLConnection createUrlCon(String strUrl, String strMethod, int nConnectTimeOut, int nReadTimeout, int nFlagNeedOutInput) {
        URL url;
        try {
            url = new URL(strUrl);
        } catch (MalformedURLException e) {
            Log.e(TAG, "fail to create URL, the strUrl is " + strUrl);
            return null;
        }

        HttpURLConnection oCon;
        try {
            oCon = (HttpURLConnection) url.openConnection();
        } catch (IOException e) {
            Log.e(TAG, "fail to open connection, url is " + strUrl);
            return null;
        }

        try {
            oCon.setRequestMethod(strMethod);
        } catch (ProtocolException e) {
            Log.e(TAG, "fail, cant set method " + strMethod);
            return null;
        }

        oCon.setConnectTimeout(nConnectTimeOut);
        oCon.setReadTimeout(nReadTimeout);

        if ((nFlagNeedOutInput & NEED_INPUT) != 0) {
            oCon.setDoInput(true);
        }

        if ((nFlagNeedOutInput & NEED_OUTPUT) != 0) {
            oCon.setDoOutput(true);
        }

        return oCon;
    }

    /**
     * Sends the text as bytes in the platform default charset and closes the output stream whether
     * or not the write worked, so the whole body must go out in this one call; true means the
     * bytes were flushed.
     */
    public static boolean writeOnCon(HttpURLConnection oCon, String strContent) {
        boolean bRet = false;
        OutputStream oOut = null;
        try {
            oOut = oCon.getOutputStream();
            oOut.write(strContent.getBytes());
            oOut.flush();
            bRet = true;
        } catch (IOException ex) {
            Log.e(TAG, "Write Excepton," + ex.getMessage());
        }

        closeOutputStream(oOut);

        return bRet;
    }


    /**
     * Writes without flushing or closing; the caller keeps ownership of the stream and closes it
     * with closeOutputStream.
     */
    static public boolean writeOnOutStream(OutputStream out, byte[] oBytes) {
        return writeOnOutStream(out, oBytes, 0, oBytes.length);
    }

    static public boolean writeOnOutStream(OutputStream out, byte[] oBytes, int nOffset, int nCount) {
        try {
            out.write(oBytes, nOffset, nCount);
        } catch (IOException e) {
            Log.e(TAG, "WriteOnOutStream, fail");
            return false;
        }

        return true;
    }

    static public OutputStream getOutStream(HttpURLConnection oCon) {
        OutputStream out = null;
        try {
            out = oCon.getOutputStream();
        } catch (IOException e) {
            Log.e(TAG, "GetOutStream, fail");
            return null;
        }

        return out;
    }


    public static void closeOutputStream(OutputStream oOut) {
        try {
            if (null != oOut) {
                oOut.close();
            }
        } catch (IOException ex) {
            Log.e(TAG, "fail to close output stream, " + ex.getMessage());
        }
    }

    public static void closeInputStream(InputStream oIn) {
        try {
            if (null != oIn) {
                oIn.close();
            }
        } catch (IOException ex) {
            Log.e(TAG, "fail to close input stream, " + ex.getMessage());
        }
    }

    /**
     * Appends the body in 1024-byte chunks until read returns -1, and returns true only when the
     * end of the stream is reached. On an IOException, any chunks already read stay in oByteBuf,
     * and the stream is closed in both cases.
     */
    public static boolean  readFromCon(HttpURLConnection oCon, ByteArrayBuffer oByteBuf) {
        boolean bRet = false;

        InputStream oIn = null;
        try {
            oIn = oCon.getInputStream();

            int nReadCnt = 0;
            final int nBufSize = (1 << 10);

            byte[] oBuf = new byte[nBufSize];

            do {
                nReadCnt = oIn.read(oBuf);

                if (nReadCnt != -1) {
                    oByteBuf.append(oBuf, 0, nReadCnt);
                } else {
                    bRet = true;
                    break;
                }
            } while (true);
        } catch (IOException ex) {
            Log.e(TAG, "fail to get inputstream, exception is " + ex.getMessage());
        }

        closeInputStream(oIn);

        return bRet;
    }

}
