/*
 * Sends WUP requests for subclasses, which receive the outcome through the abstract callbacks.
 * startup stores the context in ContextHolder, and every post reads it back through environment(),
 * so startup must run before the first request. The async path takes a fresh id, encodes the
 * packet at once on the calling thread and hands the bytes to the environment's worker pool. The
 * sync path does the same exchange on the calling thread and returns the body.
 */
package qrom.component.wup;

import TRom.RomBaseInfo;

import android.content.Context;

import com.qq.jce.wup.UniPacket;

import java.util.concurrent.atomic.AtomicInteger;

import qrom.component.log.QRomLog;
import qrom.component.wup.apiv2.RomBaseInfoBuilder;
import qrom.component.wup.apiv2.WupInfo;
import qrom.component.wup.apiv2.WupInterface;
import qrom.component.wup.base.ContextHolder;

/**
 * Base of the app's WUP managers. A request is a UniPacket, posted by HTTP to the server address
 * of the app's WUP config (see QRomWupBaseConfig) on a worker thread. The server's answer goes to
 * onReceiveAllData, a failure to onReceiveError; both run on that worker thread and carry the
 * caller's model type, the request id that requestWupNoRetry returned, and the caller's
 * operation type. The packet goes out with the request id that its caller set on it. Requests are
 * sent once and never retried.
 */
public abstract class QRomComponentWupManager {
    private static final String TAG = "QRomComponentWupManager";
    /**
     * Ids start at 1 and keep growing across all manager instances and both the async and the sync
     * path.
     */
    private static final AtomicInteger sRequestId = new AtomicInteger(0);

    public synchronized void startup(Context context) {
        ContextHolder.setApplicationContext(context);
    }

    public void release() {
    }

    public byte[] getGUIDBytes() {
        return WupInfo.getGuid();
    }

    public String getGUIDStr() {
        return WupInterface.getGuidStr();
    }

    public String getQua() {
        return WupInterface.getQua();
    }

    /** Id of the ROM build: 0, as the phone runs no ROM of this maker. */
    public int getQRomId() {
        return 0;
    }

    public RomBaseInfo getRomBaseInfo() {
        return new RomBaseInfoBuilder().build();
    }

    public int requestWupNoRetry(int fromModelType, int operType, UniPacket packet) {
        // A timeout of 0 makes QRomWupEnvironment.post use its 30-second default for both connect
        // and read.
        return requestWupNoRetry(fromModelType, operType, packet, null, 0);
    }

    public int requestWupNoRetry(int fromModelType, int operType, UniPacket packet, long timeout) {
        return requestWupNoRetry(fromModelType, operType, packet, null, timeout);
    }

    public int requestWupNoRetry(int fromModelType, int operType, UniPacket packet,
            QRomWupReqExtraData extraData, long timeout) {
        // A null packet returns -1 at once: no id is used and no callback follows, so a negative
        // result means nothing was sent.
        if (packet == null) {
            return -1;
        }
        int reqId = sRequestId.incrementAndGet();
        // The packet's own request id is left as it is here; reqId only labels the log and the
        // callbacks.
        send(fromModelType, reqId, operType, packet.encode(), extraData, packet.getFuncName(), timeout);
        return reqId;
    }

    /**
     * Sends already-encoded bytes unchanged; funcName only labels the log and the callbacks.
     */
    public int requestWupNoRetry(int fromModelType, int operType, byte[] data,
            QRomWupReqExtraData extraData, String funcName, long timeout) {
        if (data == null) {
            return -1;
        }
        int reqId = sRequestId.incrementAndGet();
        send(fromModelType, reqId, operType, data, extraData, funcName, timeout);
        return reqId;
    }

    /** Sends a request and waits for the answer; null on failure. */
    public byte[] sendSynWupRequest(UniPacket packet) {
        return sendSynWupRequest(packet, 0);
    }

    /**
     * Blocks the calling thread through connect and read, with the timeout applied to each and 0
     * meaning the default. The packet must not be null.
     */
    public byte[] sendSynWupRequest(UniPacket packet, long timeout) {
        int reqId = sRequestId.incrementAndGet();
        // Unlike the async path, this path writes the id into the packet before encoding it.
        packet.setRequestId(reqId);
        try {
            return environment().post(reqId, packet.encode(), timeout, new int[1]);
        } catch (QRomWupEnvironment.PostException e) {
            QRomLog.w(TAG, packet.getFuncName() + " failed: " + e.getMessage());
            return null;
        }
    }

    private QRomWupEnvironment environment() {
        return QRomWupEnvironment.getInstance(ContextHolder.getApplicationContextForSure());
    }

    private void send(final int fromModelType, final int reqId, final int operType, final byte[] data,
            final QRomWupReqExtraData extraData, final String funcName, final long timeout) {
        QRomWupEnvironment.execute(new Runnable() {
            @Override
            public void run() {
                // Stays 0 when post fails before reading a status (closed switch, no address, I/O
                // error); a non-200 answer sets it, so a 404 reaches onReceiveError as code -3
                // with httpStatus 404.
                int[] status = new int[1];
                byte[] rsp;
                try {
                    rsp = environment().post(reqId, data, timeout, status);
                } catch (QRomWupEnvironment.PostException e) {
                    QRomLog.w(TAG, funcName + " failed: " + e.getMessage());
                    onReceiveError(fromModelType, reqId, operType, extraData, new QRomWupRspExtraData(status[0]),
                            funcName, e.code, e.getMessage());
                    // Returning here makes each request end in exactly one callback.
                    return;
                }
                onReceiveAllData(fromModelType, reqId, operType, extraData, new QRomWupRspExtraData(status[0]),
                        funcName, rsp);
            }
        });
    }

    public abstract void onReceiveAllData(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData,
            QRomWupRspExtraData rspExtraData, String funcName, byte[] data);

    public abstract void onReceiveError(int fromModelType, int reqId, int operType, QRomWupReqExtraData reqExtraData,
            QRomWupRspExtraData rspExtraData, String funcName, int errorCode, String errorMsg);

    public abstract void onGuidChanged(byte[] guid);
}
