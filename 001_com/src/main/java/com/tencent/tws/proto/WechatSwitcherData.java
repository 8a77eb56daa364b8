package com.tencent.tws.proto;

import com.qq.taf.jce.JceDisplayer;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceOutputStream;
import com.qq.taf.jce.JceStruct;

/**
 * cmd 9020: whether the WeChat SDK is on.
 */
public final class WechatSwitcherData extends JceStruct implements Cloneable {

	public int wechatSdkEnable = 0;

	public String className() {
		return "proto.WechatSwitcherData";
	}

	public String fullClassName() {
		return "com.tencent.tws.proto.WechatSwitcherData";
	}

	public WechatSwitcherData() {
	}

	public WechatSwitcherData(int wechatSdkEnable) {
		this.wechatSdkEnable = wechatSdkEnable;
	}

	public int getWechatSdkEnable() {
		return wechatSdkEnable;
	}

	public void writeTo(JceOutputStream _os) {
		_os.write(wechatSdkEnable, 0);
	}

	public void readFrom(JceInputStream _is) {
		wechatSdkEnable = _is.read(wechatSdkEnable, 0, false);
	}

	public void display(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.display(wechatSdkEnable, "wechatSdkEnable");
	}

	public void displaySimple(StringBuilder _os, int _level) {
		JceDisplayer _ds = new JceDisplayer(_os, _level);
		_ds.displaySimple(wechatSdkEnable, false);
	}
}
