/*
 * Holds one message entry: a numeric id, its text, a sort position and a selection flag. toString
 * prints every field except the flag.
 */
package com.tencent.tws.phoneside.data;

public class MsgItem {
    public long mMsgId;

    public String mContent;

    public Integer mOrder;
    /**
     * Not set by the constructor, so it starts false.
     */
    public boolean isChecked ;

    public MsgItem(long msgId, String content, int order) {
        mMsgId = msgId;
        mContent = content;
        // The int order is boxed into the Integer field, so the field is never null after
        // construction.
        mOrder = order;
    }

    @Override
    public String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("mMsgId = " + mMsgId + " ,");
        sb.append("mContent = " + mContent + " ,");
        sb.append("mOrder = " + mOrder);
        return sb.toString();
    }
}
