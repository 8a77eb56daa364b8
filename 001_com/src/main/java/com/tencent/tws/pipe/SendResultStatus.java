package com.tencent.tws.pipe;

/**
 * Result of one send, handed back as message what 5: the request id and a status
 * (1 sent, 0 write failed, 4 Bluetooth off, 5 pipe not connected, 6 dropped at close, 7 too big).
 */
public class SendResultStatus {
    private long mId;
    private int mStatus;

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }

    public int getStatus() {
        return mStatus;
    }

    public void setStatus(int status) {
        mStatus = status;
    }
}
