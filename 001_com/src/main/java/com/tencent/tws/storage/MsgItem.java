/*
 * Plain holder for one stored message: its id, its text, a sort position and a selection flag.
 * MsgListDB stores it as Gson JSON and sorts lists by mOrder.
 */
package com.tencent.tws.storage;

public class MsgItem {

    public long mMsgId;
    public String mContent;
    public Integer mOrder;

    public boolean isChecked;

    public MsgItem(long msgId, String content, int order) {
        this.mMsgId = msgId;
        this.mContent = content;
        this.mOrder = order;
    }

    @Override
    public String toString() {
        StringBuffer buffer = new StringBuffer();
        buffer.append("mMsgId = " + mMsgId + " ,");
        buffer.append("mContent = " + mContent + " ,");
        buffer.append("mOrder = " + mOrder);

        return buffer.toString();
    }

}
