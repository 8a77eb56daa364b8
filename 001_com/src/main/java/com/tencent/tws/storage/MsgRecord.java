/*
 * Holds one message as an id, text and sort order; Gson turns it into the JSON that
 * MsgListDbHelper stores, and toString prints all three fields for logs.
 */
package com.tencent.tws.storage;

public final class MsgRecord{

	public long msgId;
	public String content;
	private Integer order;
    
	public MsgRecord(long msgId, String content, int order){
		this.msgId = msgId;
		this.content = content;
		this.order = order;
	}
	
    public final String toString() {
        StringBuffer sb = new StringBuffer();
        sb.append("mMsgId = " + this.msgId + " ,");
        sb.append("mContent = " + this.content + " ,");
        sb.append("mOrder = " + this.order);
        return sb.toString();
    }

}
