/*
 * Declares two callbacks: one reports an error with its sequence, type, code and extra data, and
 * the other delivers response bytes.
 */
package com.tencent.tws.plugin;

import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public interface IPluginWupReceiveCallback {
	void onReceiveError(int seq, int errorType, int code, QRomWupReqExtraData reqExtraData,
						QRomWupRspExtraData rspExtraData, String desc, int domainId, String serviceCmdId);
	void onReceiveAllData(int domain, int command, int seqNum, QRomWupReqExtraData reqExtraData,
						  QRomWupRspExtraData rspExtraData, String desc, byte[] data);
}
