/*
 * Minimal JCE struct holding a uin string at tag 0 and a type int at tag 1, written in that tag
 * order and both required on read.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class PluginTest extends JceStruct {

	private static final long serialVersionUID = 514368477640942840L;

	public String uin;
	public int type;

	@Override
	public void readFrom(JceInputStream is) {
		this.uin = is.read(uin, 0, true);
		this.type = is.read(type, 1, true);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		os.write(uin, 0);
		os.write(type, 1);
	}

}
