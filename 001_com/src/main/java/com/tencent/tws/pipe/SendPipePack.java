package com.tencent.tws.pipe;

/**
 * One queued frame of a pipe: the type byte, the payload and its length, and the id whose send
 * result is reported.
 */
public class SendPipePack {
    private byte[] mType;
    private byte[] mData;
    private int mLength;
    private long mId;

    public byte[] getType() {
        return mType;
    }

    public void setType(byte[] type) {
        mType = type;
    }

    public byte[] getData() {
        return mData;
    }

    public void setData(byte[] data) {
        mData = data;
    }

    public int getLength() {
        return mLength;
    }

    public void setLength(int length) {
        mLength = length;
    }

    public long getId() {
        return mId;
    }

    public void setId(long id) {
        mId = id;
    }
}
