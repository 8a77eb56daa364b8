/*
 * Subclasses supply the request fields and read the reply, and the option sets the charset,
 * timeout, retries and callback thread. start builds and encodes the packet on the caller's
 * thread, so its fields are fixed at that moment. The exchange then runs on QRomWupEnvironment's
 * pool, and exactly one of handleFinished or handleError follows each start.
 */
package qrom.component.wup.apiv2;

import android.os.Handler;

import com.qq.jce.wup.UniPacket;

import java.util.concurrent.atomic.AtomicInteger;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupEnvironment;
import qrom.component.wup.base.ContextHolder;

/**
 * One asynchronous call of a servant's function. start() builds the request packet
 * (fillReqUniPacket), posts it to the WUP server on a worker thread, decodes the reply into the
 * method's fields (fillFieldsByUniPacket) and ends in handleFinished, or in handleError with the
 * failure. A network failure is tried again as many times as the option's retry times.
 */
public abstract class AsyncWupMethod {
    private static final String TAG = "AsyncWupMethod";
    /** A reply that could not be decoded. */
    public static final int ERR_DECODE = -4;
    /**
     * Separate from QRomComponentWupManager's counter, so ids from the two can repeat each other.
     */
    private static final AtomicInteger sRequestId = new AtomicInteger(0);

    protected AsyncWupOption mWupOption;
    private final String mServantName;
    private final String mFuncName;
    private final int mRequestId;

    public AsyncWupMethod(String servantName, String funcName, AsyncWupOption option) {
        this.mServantName = servantName;
        this.mFuncName = funcName;
        this.mWupOption = option;
        // Fixed at construction, so calling start twice on one object sends the same id both
        // times.
        this.mRequestId = sRequestId.incrementAndGet();
    }

    public int getRequestId() {
        return mRequestId;
    }

    protected abstract void fillReqUniPacket(UniPacket packet);

    protected abstract void fillFieldsByUniPacket(UniPacket packet);

    protected void onFinished() {
    }

    protected void onError(int errorCode, String errorMsg) {
    }

    /**
     * Subclasses can override these to act before or instead of onFinished and onError.
     */
    protected void handleFinished() {
        onFinished();
    }

    protected void handleError(int errorCode, String errorMsg) {
        onError(errorCode, errorMsg);
    }

    public void start() {
        final UniPacket request = new UniPacket();
        // The same charset decodes the reply below, so strings are read as they were written.
        request.setEncodeName(mWupOption.getCharset());
        request.setServantName(mServantName);
        request.setFuncName(mFuncName);
        request.setRequestId(mRequestId);
        fillReqUniPacket(request);
        final byte[] body = request.encode();
        QRomWupEnvironment.execute(new Runnable() {
            @Override
            public void run() {
                QRomWupEnvironment env = QRomWupEnvironment.getInstance(ContextHolder.getApplicationContextForSure());
                byte[] data = null;
                QRomWupEnvironment.PostException failure = null;
                // A retry count of 2 allows up to 3 posts, sent back to back with no delay; a
                // closed switch, a missing address or a bad HTTP status stops at the first
                // attempt.
                for (int attempt = 0; attempt <= mWupOption.getRetryTimes(); attempt++) {
                    try {
                        data = env.post(mRequestId, body, mWupOption.getTimeoutMs(), new int[1]);
                        // Cleared so that an earlier network failure is not reported once a later
                        // attempt succeeds.
                        failure = null;
                        break;
                    } catch (QRomWupEnvironment.PostException e) {
                        failure = e;
                        if (e.code != QRomWupEnvironment.ERR_NETWORK) {
                            break;
                        }
                    }
                }
                if (failure != null) {
                    QRomLog.w(TAG, mServantName + "." + mFuncName + " failed: " + failure.getMessage());
                    deliver(false, failure.code, failure.getMessage());
                    return;
                }
                try {
                    UniPacket reply = new UniPacket();
                    reply.setEncodeName(mWupOption.getCharset());
                    reply.decode(data);
                    fillFieldsByUniPacket(reply);
                } catch (Exception e) {
                    QRomLog.w(TAG, mServantName + "." + mFuncName + " bad reply", e);
                    deliver(false, ERR_DECODE, "decode reply failed: " + e);
                    return;
                }
                deliver(true, 0, null);
            }
        });
    }

    private void deliver(final boolean ok, final int errorCode, final String errorMsg) {
        Runnable callback = new Runnable() {
            @Override
            public void run() {
                if (ok) {
                    handleFinished();
                } else {
                    handleError(errorCode, errorMsg);
                }
            }
        };
        // With a looper, the callback goes through a new Handler on it; without one, it runs on
        // the pool thread that did the post.
        if (mWupOption.getCallbackLooper() != null) {
            new Handler(mWupOption.getCallbackLooper()).post(callback);
        } else {
            callback.run();
        }
    }
}
