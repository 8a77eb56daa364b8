/*
 * Request struct that carries a list of QQMessageItem under required tag 0.
 */
package com.tencent.tws.proto;

import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

public class GetQQFaceReq extends JceStruct {
	private static final long serialVersionUID = 5909278747674298681L;

	public ArrayList<QQMessageItem> messages = null;

	static ArrayList<QQMessageItem> cache_messages;

	@Override
	public void readFrom(JceInputStream is) {
		// The cached list holds one blank item so the decoder can learn the element type; it is
		// built once and shared by all instances.
		if (cache_messages == null) {
			cache_messages = new ArrayList<QQMessageItem>();

			QQMessageItem group_item = new QQMessageItem();
			cache_messages.add(group_item);
		}

		messages = (ArrayList<QQMessageItem>) is
				.read(cache_messages, 0, true);
	}

	@Override
	public void writeTo(JceOutputStream os) {
		// A null list is written as an empty list, since readFrom requires tag 0.
		if (messages != null) {
			os.write(messages, 0);
		} else {
			os.write(new ArrayList<QQMessageItem>(), 0);
		}
	}
}
