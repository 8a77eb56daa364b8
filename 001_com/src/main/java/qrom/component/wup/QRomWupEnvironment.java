/*
 * Holds the per-process WUP state and performs one HTTP exchange per post call. getInstance builds
 * the single instance lazily, with the switch from FileSwitch and the config class loaded by
 * reflection; callers reach post from worker tasks run through execute. post checks the closed
 * switch, then the address, then sends the body. It returns the answer or throws a PostException
 * whose code tells the failures apart, and AsyncWupMethod retries only ERR_NETWORK.
 */
package qrom.component.wup;

import android.content.Context;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import qrom.component.log.QRomLog;
import qrom.component.wup.control.ClosedWupInterceptor;
import qrom.component.wup.control.FileSwitch;
import qrom.component.wup.control.SwitchController;
import qrom.component.wup.core.Interception;
import qrom.component.wup.core.Interceptor;

/**
 * The app's WUP environment: the switch that can close all requests, the server address from
 * the app's QRomWupConfig (see QRomWupBaseConfig), and the HTTP POST that carries a request.
 */
public class QRomWupEnvironment {
    private static final String TAG = "QRomWupEnvironment";
    private static final String CONFIG_CLASS = "qrom.component.config.QRomWupConfig";
    /**
     * Used for both connect and read when a caller passes 0 or less: 0 gives 30000 ms, while 5000
     * stays 5000.
     */
    private static final int DEFAULT_TIMEOUT_MS = 30 * 1000;

    /** Error codes given to onReceiveError: no address set, network failure, HTTP status not 200. */
    public static final int ERR_NO_ADDRESS = -1;
    public static final int ERR_NETWORK = -2;
    public static final int ERR_HTTP_STATUS = -3;

    /**
     * Guarded by the class lock in getInstance; the first caller's context is kept, and later
     * contexts are ignored.
     */
    private static QRomWupEnvironment sInstance;
    /**
     * A cached pool starts threads as needed and reuses idle ones, with no cap on how many tasks
     * run at once.
     */
    private static final ExecutorService sExecutor = Executors.newCachedThreadPool();

    private static final Interceptor sClosedInterceptor = new ClosedWupInterceptor();

    private final SwitchController mSwitch;
    private final QRomWupBaseConfig mConfig;

    public static synchronized QRomWupEnvironment getInstance(Context context) {
        if (sInstance == null) {
            sInstance = new QRomWupEnvironment(context.getApplicationContext() != null
                    ? context.getApplicationContext() : context);
        }
        return sInstance;
    }

    private QRomWupEnvironment(Context context) {
        mSwitch = new FileSwitch(context);
        QRomWupBaseConfig config = null;
        try {
            // The class must extend QRomWupBaseConfig and have a no-argument constructor. Any
            // failure, including a wrong type, leaves mConfig null, and getServerAddress then
            // reads the system property itself.
            config = (QRomWupBaseConfig) Class.forName(CONFIG_CLASS).newInstance();
        } catch (Exception e) {
            QRomLog.w(TAG, "no " + CONFIG_CLASS + ": " + e);
        }
        mConfig = config;
    }

    public boolean isAllClosed() {
        return mSwitch.isAllClosed();
    }

    public String getServerAddress() {
        String addr = mConfig != null ? mConfig.getWupProxyAddr()
                : System.getProperty(QRomWupBaseConfig.PROP_WUP_SERVER);
        // A value with surrounding spaces is trimmed, and an all-blank value counts as unset.
        return addr == null || addr.trim().length() == 0 ? null : addr.trim();
    }

    public static void execute(Runnable task) {
        sExecutor.execute(task);
    }

    /** A failed exchange with the server. */
    public static final class PostException extends Exception {
        public final int code;

        public PostException(int code, String message) {
            super(message);
            this.code = code;
        }
    }

    /**
     * Posts one encoded request to the server and returns the body of its answer. A closed
     * switch (ClosedWupInterceptor) ends the request before it is sent.
     */
    public byte[] post(long requestId, byte[] body, long timeoutMs, int[] httpStatus) throws PostException {
        Interception.Result pass = sClosedInterceptor.obtainResponse(requestId, null, new Interception.Request());
        // Only the PASS object itself lets the request go on; any other result becomes a
        // PostException with that result's code and message.
        if (pass != Interception.PASS) {
            throw new PostException(pass.errorCode, pass.errorMessage);
        }
        String addr = getServerAddress();
        if (addr == null) {
            throw new PostException(ERR_NO_ADDRESS, "no wup server address: set " + QRomWupBaseConfig.PROP_WUP_SERVER);
        }
        int timeout = timeoutMs > 0 ? (int) timeoutMs : DEFAULT_TIMEOUT_MS;
        HttpURLConnection conn = null;
        try {
            conn = (HttpURLConnection) new URL(addr).openConnection();
            conn.setConnectTimeout(timeout);
            conn.setReadTimeout(timeout);
            conn.setDoOutput(true);
            conn.setRequestMethod("POST");
            conn.setRequestProperty("Content-Type", "application/octet-stream");
            // Sends a Content-Length instead of chunks, so body must be non-null.
            conn.setFixedLengthStreamingMode(body.length);
            OutputStream out = conn.getOutputStream();
            out.write(body);
            out.close();
            int status = conn.getResponseCode();
            // Recorded before the status check so that callers also see it on the non-200 error.
            httpStatus[0] = status;
            if (status != HttpURLConnection.HTTP_OK) {
                throw new PostException(ERR_HTTP_STATUS, "http status " + status);
            }
            InputStream in = conn.getInputStream();
            ByteArrayOutputStream buf = new ByteArrayOutputStream();
            byte[] chunk = new byte[4096];
            int n;
            while ((n = in.read(chunk)) > 0) {
                buf.write(chunk, 0, n);
            }
            in.close();
            return buf.toByteArray();
        } catch (IOException e) {
            // Every I/O failure maps to ERR_NETWORK, and a null message becomes the text "null".
            throw new PostException(ERR_NETWORK, String.valueOf(e.getMessage()));
        } finally {
            if (conn != null) {
                // Runs on every outcome, including the PostException thrown for a bad status.
                conn.disconnect();
            }
        }
    }
}
