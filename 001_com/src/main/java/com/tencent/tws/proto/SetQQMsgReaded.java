/*
 * Carries a uin string, its integer type and a message id in the Jce tag format at tags 0, 1 and
 * 2.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class SetQQMsgReaded extends JceStruct{

	private static final long serialVersionUID = -57981731945106125L;

	public String uin = "";     // 与手机配对的qq 
	public int uinType;     // 与手机配对的qq类型 
	public String msgId = "";
	
	@Override
	public void readFrom(JceInputStream is) {
		this.uin = is.read(this.uin, 0, true);
		this.uinType = is.read(this.uinType, 1, true);
		// Only tag 2 is read as optional, with the current msgId passed in as the fallback.
		this.msgId = is.read(this.msgId, 2, false);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(this.uin, 0);
		os.write(this.uinType, 1);
		os.write(this.msgId, 2);
	}

}
