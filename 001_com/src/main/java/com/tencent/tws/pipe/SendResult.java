/*
 * Records the outcome of a send as a message id and a result code, both zero until their setters
 * run.
 */
package com.tencent.tws.pipe;

public final class SendResult {

    private long msgId;

    private int resultCode;

    public final long getMsgId() {
        return msgId;
    }

    public final void setMsgId(long msgId) {
        this.msgId = msgId;
    }

    public final int getResultCode() {
        return resultCode;
    }

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

}
