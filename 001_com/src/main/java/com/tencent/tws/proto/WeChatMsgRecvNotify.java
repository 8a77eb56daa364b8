package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

import java.util.ArrayList;

/**
 * cmd 8: WeChat messages for the watch, and the packages to tell of them.
 */
public final class WeChatMsgRecvNotify extends JceStruct implements Cloneable {

	public ArrayList<WeChatMsgInfo> vecWeChatMsgRecved = null;
	public ArrayList<String> vecPkgNameToNotify = null;

	static ArrayList<WeChatMsgInfo> cache_vecWeChatMsgRecved;
	static ArrayList<String> cache_vecPkgNameToNotify;

	public String className() {
		return "proto.WeChatMsgRecvNotify";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.WeChatMsgRecvNotify";
	}

	public WeChatMsgRecvNotify() {
	}

	public WeChatMsgRecvNotify(ArrayList<WeChatMsgInfo> vecWeChatMsgRecved, ArrayList<String> vecPkgNameToNotify) {
		this.vecWeChatMsgRecved = vecWeChatMsgRecved;
		this.vecPkgNameToNotify = vecPkgNameToNotify;
	}

	public ArrayList<WeChatMsgInfo> getVecWeChatMsgRecved() {
		return vecWeChatMsgRecved;
	}

	public ArrayList<String> getVecPkgNameToNotify() {
		return vecPkgNameToNotify;
	}

	public void writeTo(JceOutputStream _os) {
		if (null != vecWeChatMsgRecved) {
			_os.write(vecWeChatMsgRecved, 0);
		}
		if (null != vecPkgNameToNotify) {
			_os.write(vecPkgNameToNotify, 1);
		}
	}

	public void readFrom(JceInputStream _is) {
		if (null == cache_vecWeChatMsgRecved) {
			cache_vecWeChatMsgRecved = new ArrayList<WeChatMsgInfo>();
			cache_vecWeChatMsgRecved.add(new WeChatMsgInfo());
		}
		vecWeChatMsgRecved = (ArrayList<WeChatMsgInfo>) _is.read(cache_vecWeChatMsgRecved, 0, false);
		if (null == cache_vecPkgNameToNotify) {
			cache_vecPkgNameToNotify = new ArrayList<String>();
			cache_vecPkgNameToNotify.add("");
		}
		vecPkgNameToNotify = (ArrayList<String>) _is.read(cache_vecPkgNameToNotify, 1, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(vecWeChatMsgRecved, "vecWeChatMsgRecved");
		_ds.display(vecPkgNameToNotify, "vecPkgNameToNotify");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(vecWeChatMsgRecved, true);
		_ds.displaySimple(vecPkgNameToNotify, false);
	}
}
