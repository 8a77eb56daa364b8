/*
 * Response struct that pairs a uin string with a face path, both required, under tags 0 and 1;
 * writeTo and readFrom must keep that tag order.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

public class GetQQFaceRes extends JceStruct {
	private static final long serialVersionUID = -4732066777491050289L;

	public String uin = "";
	public String facePath = "";

	@Override
	public void readFrom(JceInputStream is) {
		uin = is.read(uin, 0, true);
		facePath = is.read(facePath, 1, true);
	}
	
	@Override
	public void writeTo(JceOutputStream os) {
		os.write(uin, 0);
		os.write(facePath, 1);
	}
}
