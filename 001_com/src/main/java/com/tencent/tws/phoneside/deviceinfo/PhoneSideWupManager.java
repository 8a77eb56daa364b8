/*
 * Sends device info requests through the inherited WUP machinery and routes the matching reply to
 * one registered DeviceInfoCallback. sendDeviceInfoRequest records the id of the latest request.
 * onReceiveAllData drops any reply whose model or oper type is not 111/222 or whose id differs
 * from that record. It then decodes the bytes as a UTF8 UniPacket and passes the DeviceInfo from
 * the GetDeviceInfoRsp to the callback. The callback must be set before a reply arrives, or the
 * reply is dropped.
 */
package com.tencent.tws.phoneside.deviceinfo;

import TRom.DeviceInfo;
import TRom.GetDeviceInfoRsp;

import com.qq.jce.wup.UniPacket;

import java.util.Arrays;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

/**
 * Device info requests via QRomComponentWupManager.
 */
public class PhoneSideWupManager extends QRomComponentWupManager {
	
	private static final String Tag = PhoneSideWupManager.class.getSimpleName();
	
	private static PhoneSideWupManager instance = null;
	
	/**
	 * Created on the first call and reused by every later call.
	 */
	public static PhoneSideWupManager getInstance() {
		if (instance == null) {
			instance = new PhoneSideWupManager();
		}
		return instance;
	}
	
	@Override
	public void onGuidChanged(byte[] guid) {
		QRomLog.v(Tag, "PhoneSideWupManager onGuidChanged()" + Arrays.toString(guid));
	}
	
	/**
	 * Id of the most recent request, overwritten by each send. Example: sends return 5, then 6; a
	 * reply carrying reqId 5 then arrives and is dropped.
	 */
	private int requestId;
	
	// Device info requests use model type 111 and open type 222.
	public final int sendDeviceInfoRequest(final UniPacket unipacket) {
		// The same 111/222 pair is what onReceiveAllData and onReceiveError check to recognize
		// replies to this request.
		this.requestId = super.requestWupNoRetry(111, 222, unipacket);
		return requestId;
	}
	
	private DeviceInfoCallback callback;
	
	public final void setCallback(final DeviceInfoCallback callback) {
		this.callback = callback;
	}
	
	public final void clearCallback() {
		this.callback = null;
	}
	
	/**
	 * 获取服务器返回的数据
	 */
	@Override
	public void onReceiveAllData(final int fromModelType, final int reqId, final int operType, final QRomWupReqExtraData reqExtraData,
			final QRomWupRspExtraData rspExtraData, final String funcName, final byte[] data) {
		QRomLog.d(Tag, "arg0 = " + fromModelType + ", arg1 = " + reqId + ", arg2 = " + operType);
		
		// Both values must equal the pair used by sendDeviceInfoRequest; anything else is not
		// treated as a device info reply.
		if (!(fromModelType == 111 && operType == 222)) {
			QRomLog.e(Tag, "onReceiveAllData, fromModelType or openType not matched!");
			return;
		}
		
		if (requestId != reqId) {
			QRomLog.e(Tag, "onReceiveAllData, mReqId != nReqId, ignore");
			return;
		}
		
		if (data == null || data.length <= 0) {
			QRomLog.e(Tag, "onReceiveAllData, data == null or data.length <= 0");
			return;
		}
		
		final String RSPKEY = "stRsp";
		// Yields null instead of throwing when the bytes cannot be decoded.
		UniPacket rsp = decodePacket(data);
		if (rsp == null) {
			QRomLog.e(Tag, "onReceiveAllData, decodePacket failed");
			return;
		}
		
		// The response is read from the "stRsp" key, the counterpart of "stReq" on the request
		// side; a missing entry or an unset callback means the reply is dropped without notice.
		GetDeviceInfoRsp stRsp = (GetDeviceInfoRsp) rsp.get(RSPKEY);
		if (null != stRsp) {
			DeviceInfo info = stRsp.getStDeviceInfo();
			if (callback != null) {
				callback.onDeviceInfo(info);
			}
		}
		
	}
	
	@Override
	public void onReceiveError(final int fromModelType, final int reqId, final int operType, final QRomWupReqExtraData reqExtraData,
			final QRomWupRspExtraData rspExtraData, final String funcName, final int errorCode, final String errorMsg) {
		// Only model type 111 is recognized, and its failure is just logged; no callback is
		// invoked, so a DeviceInfoCallback gets no notice of errors.
		switch(fromModelType) {
		case 111:
			QRomLog.v(Tag, "device info request wup failed!");
			break;
		}
	}
	
	// begin wup helper method
	/**
	 * Decode the packet.
	 * 
	 * @return Null if decode raises, otherwise return the decoded packet.
	 */
	private static UniPacket decodePacket(final byte[] data){
		// The encoding is set before decoding so that strings in the packet are read as UTF8; any
		// decode exception turns into a null result.
		UniPacket packet = new UniPacket();
		packet.setEncodeName("UTF8");
		try{
			packet.decode(data);
		}catch(Exception ex){
			QRomLog.d(Tag, ex.getMessage());
			packet = null;
		}
		return packet;
	}
	// end wup helper method
}
