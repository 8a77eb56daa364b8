/*
 * Encodes a reply with a long id, a string message id and an int result as required JCE tags 0, 1
 * and 2, read and written in the same order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class SendQQMessageRes extends JceStruct {
	private static final long serialVersionUID = -6654878892907266409L;
	public long id;
	public String msgId;
	public int result;

	@Override
	public void readFrom(JceInputStream is) {
		this.id = is.read(this.id, 0, true);
		this.msgId = is.read(this.msgId, 1, true);
		this.result = is.read(this.result, 2, true);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.id, 0);
		os.write(this.msgId, 1);
		os.write(this.result, 2);
	}
}
