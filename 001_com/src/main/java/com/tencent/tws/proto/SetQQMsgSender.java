/*
 * Pairs an integer result with a message id string at Jce tags 0 and 1, both read as required.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class SetQQMsgSender extends JceStruct{

	private static final long serialVersionUID = 403230571480475734L;

	public int result;    // 发布结果
	/**
	 * Has no initializer, so it stays null until it is set or read.
	 */
	public String msgId;    // 消息id 
	
	@Override
	public void readFrom(JceInputStream is) {
		this.result = is.read(this.result, 0, true);
		this.msgId = is.read(this.msgId, 1, true);		
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(result, 0);
		os.write(msgId, 1);
	}

}
