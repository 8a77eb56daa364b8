/*
 * Declares three requestWupNoRetry overloads taking a domain, a command and a UniPacket, with
 * optional timeout and extra data, plus a callback setter and GUID getters.
 */
package com.tencent.tws.plugin;

import com.qq.jce.wup.UniPacket;

import qrom.component.wup.QRomWupReqExtraData;

public interface IPluginWupManager {
	int requestWupNoRetry(int domain, int command, UniPacket msg);
	int requestWupNoRetry(int domain, int command, UniPacket msg, long timeout);
	int requestWupNoRetry(int domain, int command, UniPacket msg, QRomWupReqExtraData extraData, long timeout);
	void setCallback(IPluginWupReceiveCallback iPluginWupReceive);
	byte[] getGUIDBytes();
	String getGUIDStr();
}
