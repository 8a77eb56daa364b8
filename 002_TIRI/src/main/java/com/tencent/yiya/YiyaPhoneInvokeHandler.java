/*
 * Receives command messages, decodes each into an InvokeItem and calls the method of this class
 * that the item names, passing the item's json string and byte data. A command is dropped with a
 * warning when DevMgr reports no connected device. The only target here is handleYiyaWatchData,
 * which passes non-null data on to YiyaWearService.
 */
package com.tencent.yiya;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.plugin.slave.BaseCommandHandler;
import com.tencent.tws.proto.InvokeItem;
import com.tencent.wear.yiya.wearservice.YiyaWearService;

import java.lang.reflect.Method;

import qrom.component.log.QRomLog;

public class YiyaPhoneInvokeHandler extends BaseCommandHandler {

	private static final String TAG = "yiya.YiyaPhoneInvokeHandler";

	private static volatile YiyaPhoneInvokeHandler instance = null;

	private static Object lockObject = new Object();

	/**
	 * Double-checked locking: the volatile field lets the unlocked first check see a fully built
	 * object, and the second check inside the lock keeps two threads from both creating one.
	 */
	public static YiyaPhoneInvokeHandler getInstance() {
		if (instance == null) {
			synchronized (lockObject) {
				if (instance == null)
					instance = new YiyaPhoneInvokeHandler();
			}
		}
		return instance;
	}

	@Override
	public void receiveMsg(byte[] msg) {
		super.receiveMsg(msg);
	}

	@Override
	public boolean doCommand(TwsMsg twsMsg, Device dev) {
		QRomLog.v(TAG, "exec");
		if (DevMgr.getInstance().connectedDev() == null) {
			QRomLog.w(TAG, "driver is disconnected");
        } else {
			try {
				InvokeItem handleItem = new InvokeItem();
				// Decoding starts at startPosOfContent, so the message bytes before the content
				// are skipped.
				JceInputStream stream = new JceInputStream(twsMsg.msgByte(),
						twsMsg.startPosOfContent());
				handleItem.readFrom(stream);
				QRomLog.v(TAG, handleItem.toString());
				
				QRomLog.d(TAG + ".doCommand", "json : " + handleItem.json + "|method:" + handleItem.method);

				// the item names the handler method of this class to call
				Class<?> clz = YiyaPhoneInvokeHandler.class;
				Method method = clz.getDeclaredMethod(handleItem.method,
						new Class[] { String.class, byte[].class });
				method.invoke(this, handleItem.json, handleItem.data);
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return true;
	}

	private static void handleYiyaWatchData(String json, byte[] byteData) {
		QRomLog.d(TAG + ".handleYiyaWatchData()", "into handleYiyaWatchData(");
		if (byteData != null) {
			YiyaWearService.handleDevicePacket(json, byteData);
		}
	}

}
