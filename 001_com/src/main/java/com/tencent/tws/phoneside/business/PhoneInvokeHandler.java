/*
 * Receives remote-invoke messages from the connected watch, decodes an InvokeItem, and
 * reflectively calls the static method of this class whose name matches the item's method, passing
 * the item's json and data. When the method is "handleYiyaWatchData", the whole message is also
 * passed to a handler taken from the "com.tencent.tws.yiya" plugin through that class's
 * getInstance method. The nested SendToWatchUtil works the other way: it wraps a watch-side method
 * name and payload in an InvokeItem and sends it to the connected watch as
 * CMD_BLUEPHONE_REMOTE_INVOKE. Both directions do nothing when no device is connected.
 */
package com.tencent.tws.phoneside.business;

import android.content.Intent;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.didi.DidiWupManager;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;
import com.tencent.tws.plugin.master.manager.PluginLifeController;
import com.tencent.tws.plugin.master.manager.PluginManager;
import com.tencent.tws.plugin.master.model.PluginDexModel;
import com.tencent.tws.proto.InvokeItem;

import java.lang.reflect.Method;

import org.json.JSONObject;

import qrom.component.log.QRomLog;

/**
 * 处理手表侧发来的调用请求，按方法名反射调用本类中对应的静态方法
 * <p>方法必须有(String json, byte[] data)参数</p>
 */
public class PhoneInvokeHandler implements ICommandHandler {
	public static final String ACTION_DEVICE = "action.tencent.NOTIFY_DEVICE_INFO";
	
	//广播携带数据类型
	public static final String JSON = "JSON";
	private final static String TAG = "PhoneInvokeHandler";
	/**
	 * Set through double-checked locking in getInstance; volatile lets other threads see the fully
	 * built instance once it is assigned.
	 */
	private static volatile PhoneInvokeHandler instance = null;
	private static Object lockObject = new Object();
	private Object m_oIHandler = null;
	/**
	 * Class looked up inside the yiya plugin by both getHanlderClass and getHandlerSingleInstance.
	 */
	private String m_strIHandlerName = "com.tencent.yiya.YiyaPhoneInvokeHandler";

	public static PhoneInvokeHandler getInstance() {
		if (instance == null) {
			synchronized (lockObject) {
				if (instance == null) {
					instance = new PhoneInvokeHandler();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		// Stays true unless the plugin handler cannot be obtained; decoding or reflection
		// exceptions are only printed, so those cases still return true.
		boolean bOk = true;
		QRomLog.v(TAG, "exec");
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev == null) {
			QRomLog.w(TAG, "driver is disconnected");
			// Returns true without decoding, so the message counts as handled while the watch is
			// disconnected.
			return true;
		}
		try {
			InvokeItem req = new InvokeItem();
			req.readFrom(new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent()));
			QRomLog.v(TAG, req.toString());

			String json = req.json;
			// getDeclaredMethod also finds private methods, so any (String, byte[]) method
			// declared here can be named in the message; an unknown name throws
			// NoSuchMethodException, which the catch below absorbs.
			Method method = PhoneInvokeHandler.class.getDeclaredMethod(req.method, String.class, byte[].class);
			// Every target method is static, so the receiver passed here is ignored.
			method.invoke(this, req.json, req.data);

			// The reflective call above runs first, and for this name it does nothing, so the real
			// work happens in the plugin handler, which gets the original message.
			if (req.method.equals("handleYiyaWatchData")) {
				ICommandHandler oHandler = (ICommandHandler) getHandlerSingleInstance();
				if (oHandler == null) {
					bOk = false;
					QRomLog.e(TAG, "doCommand, cant not get ICommandHandler");
				} else {
					oHandler.doCommand(oMsg, oDeviceFrom);
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
		return bOk;
	}

	/**
	 * Asks the plugin controller to locate the class before Class.forName; returns null if forName
	 * cannot find it.
	 */
	private Class<?> getHanlderClass() {
		Class<?> oClass = null;
		PluginManager pluginManager = PluginManager.getInstance(null);
		PluginLifeController controller = pluginManager.getController("com.tencent.tws.yiya");
		// 先让插件框架查找该类
		controller.findClass(m_strIHandlerName);
		try {
			oClass = Class.forName(m_strIHandlerName);
		} catch (ClassNotFoundException e) {
			QRomLog.e("PhoneInvokeHandler.getHanlderClass()", "not found class " + m_strIHandlerName);
		}
		return oClass;
	}

	private Object getHandlerSingleInstance() {
		Object oHandler = null;
		PluginLifeController controller = PluginManager.getInstance(null).getController("com.tencent.tws.yiya");
		if (controller == null) {
			QRomLog.e("PhoneInvokeHandler.getHandlerSingleInstance()", "controller==null");
		} else {
			// The dex model's static getInstance is called with no arguments; the result is null
			// if the controller, the model or that call yields nothing.
			PluginDexModel dexModel = controller.findClass(m_strIHandlerName);
			if (dexModel == null) {
				QRomLog.e("PhoneInvokeHandler.getHandlerSingleInstance()", "dexModel==null");
			} else {
				oHandler = dexModel.invokemethod("getInstance", null, null);
			}
		}
		return oHandler;
	}

	/**
	 * Rebroadcasts the json string unchanged under ACTION_DEVICE with the extra key JSON; the
	 * binary data is ignored.
	 */
	private static void handleWatchDeviceInfo(String json, byte[] data) {
		QRomLog.v(TAG, "handleWatchDeviceInfo()");
		/***发广播出去***/
		Intent intent = new Intent(ACTION_DEVICE);
		intent.putExtra(JSON, json);
		TheApplication.getInstance().sendBroadcast(intent);
	}

	/** 转移到YiyaPhoneInvokeHandler doCommand里面调用，这里去除 */
	private static void handleYiyaWatchData(String jsonStr, byte[] data) {

	}

	private static void handleWatchAppRemove(String jsonStr, byte[] data) {
		String pkgName = null;
		try{
		JSONObject	oJsonObject = new JSONObject(jsonStr);
		// Expects a "watch_apk" key; if parsing fails, pkgName stays null and is still passed to
		// requestWatchAppRemove.
		pkgName = oJsonObject.getString("watch_apk");
		}catch (Exception e){
			e.printStackTrace();
		}
		
		PhoneNotificationMgr.getInstance(TheApplication.getInstance()).requestWatchAppRemove(pkgName);
	}

	
	private static void handleDidiWatchData(String jsonStr, byte[] data){
		// Packets without binary data are dropped; json alone is not forwarded.
		if (data != null) {
			DidiWupManager.handleDevicePacket(jsonStr , data);
		}
	}



	/**
	 * 手机侧调用手表侧方法
	 * 
	 */
	public static class SendToWatchUtil {
		
		/**
		 * For example, sendWatchNetStatus(true, 1) sends json with status true and type 1 to the
		 * watch method phoneNotifyWatchNetStatus, with no data and no send callback.
		 */
		public static void sendWatchNetStatus(boolean isAvaidate, int type){
			
			Device m_DevConnected = DevMgr.getInstance().connectedDev();
			if (m_DevConnected == null) {
				QRomLog.w(TAG, "driver is disconnected");
				return;
			}
			
			try {
				 JSONObject jsonObject=new JSONObject();
                 jsonObject.put("status", isAvaidate);
                 jsonObject.put("type", type);
                 
   
				InvokeItem oItem = new InvokeItem();
				oItem.method = "phoneNotifyWatchNetStatus";
				oItem.json = jsonObject.toString();
				MsgSender.getInstance().sendCmd(m_DevConnected, MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, oItem, null);

			} catch (Exception e) {
				e.printStackTrace();
			}
			
		}

		
		/**
		 * Forwards json and raw bytes to the watch method handleDidiPhoneData; when disconnected
		 * it returns without logging.
		 */
		public static void sendDidiData2Watch(String json, byte[] datas ){
			Device m_DevConnected = DevMgr.getInstance().connectedDev();
			if (m_DevConnected == null) {
				return;
			}
			try {
				InvokeItem oItem = new InvokeItem();
				oItem.method = "handleDidiPhoneData";
				oItem.json = json;
				oItem.data = datas;
				MsgSender.getInstance().sendCmd(m_DevConnected, MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, oItem, null);

			} catch (Exception e) {
				e.printStackTrace();
            }
		}


	}

}
