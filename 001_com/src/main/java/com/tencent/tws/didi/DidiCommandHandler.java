/*
 * Dispatches order messages exchanged with the connected wearable, and keeps the last pushed order
 * until the wearable acknowledges it. doCommand decodes each TwsMsg body as a JCE struct. Some
 * requests from the wearable get an immediate reply, such as the push token. Others start an async
 * request whose callback replies later with the same request id. Responses from the wearable are
 * rebroadcast to one app package. A pushed order lives in pusherInfo, is written to
 * SharedPreferences by cacheTask and on disconnect, is resent on reconnect, and is cleared when
 * code 14 arrives.
 */
package com.tencent.tws.didi;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;
import android.os.Message;
import android.text.TextUtils;
import android.util.Base64;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.didi.api.CancelOrderRequest;
import com.tencent.tws.didi.api.GetNearbyRequest;
import com.tencent.tws.didi.api.GetOrderDetailRequest;
import com.tencent.tws.didi.api.GetTaxiPosRequest;
import com.tencent.tws.didi.api.SubmitRequest;
import com.tencent.tws.didi.model.DidiBusinessRequest;
import com.tencent.tws.didi.model.DidiBusinessResponse;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;

import qrom.component.log.Log;
import qrom.component.wup.QRomWupCodecUtils;

public class DidiCommandHandler implements ICommandHandler
{
	/**
	 * Volatile so that the double-checked locking in getInstance publishes a fully constructed
	 * handler.
	 */
	private static volatile DidiCommandHandler instance;
	private static Object lock = new Object();
	/**
	 * Bound to a private HandlerThread and used to run cacheTask; it stays null if getLooper
	 * returns null.
	 */
	private ResponseHandler handler;
	/** 缓存推送来的订单信息。 */
	private volatile String pusherInfo = null;
	/** 缓存推送来的订单信息的task。 */
	private PusherInfoCacher cacheTask;
	/** 广播接收器，用于监听设备的连接状态。 */
	private ConnectionReceiver connectionReceiver;
	/** 订单标识编码用的密钥。 */
	private static final byte[] codecKey = { 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00 };

	private DidiCommandHandler()
	{
		// 初始化一个HandlerThread
		HandlerThread handlerThread = new HandlerThread("DidiCommandHandler");
		handlerThread.start();
		Looper l = handlerThread.getLooper();
		if (l != null)
		{
			handler = new ResponseHandler(l);
		}
		cacheTask = new PusherInfoCacher();

		// Listens for the framework's connect and disconnect actions so a pending pushed order can
		// be resent or persisted; it is registered on the application context and nothing in this
		// class unregisters it.
		if (connectionReceiver == null)
		{
			IntentFilter filter = new IntentFilter();
			filter.addAction("Action.Tws.device_connected");
			filter.addAction("Action.Tws.device_active_disconnected");
			filter.addAction("Action.Tws.device_passive_disconnected");
			connectionReceiver = new ConnectionReceiver();
			GlobalObj.g_appContext.registerReceiver(connectionReceiver, filter);
		}
	}

	/**
	 * The unsynchronized read covers the common case; the second check under lock stops two
	 * threads racing on first use from creating two handler threads and registering two receivers.
	 */
	public static DidiCommandHandler getInstance()
	{
		if (instance == null)
		{
			synchronized (lock)
			{
				if (instance == null)
				{
					instance = new DidiCommandHandler();
				}
			}
		}
		return instance;
	}

	@Override
	public boolean doCommand(TwsMsg msg, Device dev)
	{
		Log.d("DidiCommandHandler", "---> doCommand --->");
		int cmd = msg.cmd();
		Log.d("DidiCommandHandler", "handleIncommingCommand() --> :" + cmd);
		// Decoding starts at startPosOfContent, so the message header is skipped; both branches
		// below read their struct from this stream.
		JceInputStream jce = new JceInputStream(msg.msgByte(), msg.startPosOfContent());
		switch (cmd)
		{
		case MsgCmdDefine.CMD_DIDI_OPR_REQ:
			Log.d("DidiCommandHandler", "MsgCmdDefine.CMD_DIDI_OPR_REQ");
			Log.d("DidiCommandHandler", "---> handleDidiRequest ---->");
			DidiBusinessRequest didiReq = new DidiBusinessRequest();
			didiReq.readFrom(jce);

			// Request codes are odd and each reply carries the code plus one: 1 is answered with
			// 2, 3 with 4, and so on up to 13 with 14.
			int cmdType = didiReq.getCmd();
			long requestId = didiReq.getRequestId();
			String params = didiReq.getRequestInfo();
			Log.d("DidiCommandHandler", "got cmdType = " + cmdType + "  requestId = " + requestId);
			switch (cmdType)
			{
			case 1:
				// 获取token
				Log.d("DidiCommandHandler", "get DidiPushTokenRequest: " + requestId);
				// The stored push token is joined with a fixed marker and the current time, so
				// token "abc" at time t gives "abc_99991_t".
				SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences("InfoRelatedWithPush", Context.MODE_PRIVATE);
				String pushToken = sharedPreferences.getString("Token", "");
				String orderId = "";
				if (TextUtils.isEmpty(pushToken))
				{
					Log.e("DidiCommandHandler", "invalid push token.");
				}
				else
				{
					orderId = String.format("%s%s%d", pushToken, "_99991_", System.currentTimeMillis());
					Log.d("DidiCommandHandler", "orderIdString = " + orderId);
				}
				Log.d("DidiCommandHandler", "orderId = " + orderId);
				// ret is -1 exactly when no token was stored, because a non-empty token always
				// yields a non-empty orderId.
				int ret = TextUtils.isEmpty(orderId) ? -1 : 0;

				// Flag 10 is Base64.NO_WRAP | URL_SAFE (2 | 8), which makes the encoded bytes a
				// single-line, URL-safe string.
				byte[] out = QRomWupCodecUtils.codecEncode(codecKey, orderId.getBytes());
				String encryptToken = new String(Base64.encode(out, 10));

				DidiBusinessResponse resp = new DidiBusinessResponse(requestId, 2, ret, encryptToken);
				DidiManager.getInstance();
				DidiManager.sendCmd2(MsgCmdDefine.CMD_DIDI_OPR_RSP, resp, null);
				break;
			case 5:
				// 获取周围的滴滴车辆
				Log.d("DidiCommandHandler", "handleGetNearbyRequest = " + requestId);
				// execute runs the request asynchronously, so doCommand returns at once; the
				// callback keeps requestId and later sends the reply with code cmdType + 1.
				GetNearbyRequest nearbyRequest = new GetNearbyRequest(params);
				nearbyRequest.setCallback(new NearbyCallback(this, requestId));
				nearbyRequest.execute(new Void[0]);
				break;
			case 9:
				Log.d("DidiCommandHandler", "handleGetTaxiPositionRequest = " + requestId + "\nparams = " + params);
				GetTaxiPosRequest taxiPosRequest = new GetTaxiPosRequest(params);
				taxiPosRequest.setCallback(new TaxiPositionCallback(this, requestId));
				taxiPosRequest.execute(new Void[0]);
				break;
			case 11:
				Log.d("DidiCommandHandler", "handleSubmitOrderRequest = " + requestId);
				SubmitRequest submitRequest = new SubmitRequest(params);
				submitRequest.setCallback(new SubmitOrderCallback(this, requestId));
				submitRequest.execute(new Void[0]);
				break;
			case 7:
				// 获取订单详情
				Log.d("DidiCommandHandler", "handleGetOrderDetailRequest = " + requestId);
				GetOrderDetailRequest getOrderDetailRequest = new GetOrderDetailRequest(params);
				getOrderDetailRequest.setCallback(new OrderDetailCallback(this, requestId));
				getOrderDetailRequest.execute(new Void[0]);
				break;
			case 3:
				Log.d("DidiCommandHandler", "handleCancelRequest = " + requestId);
				CancelOrderRequest cancelRequest = new CancelOrderRequest(params);
				cancelRequest.setCallback(new CancelOrderCallback(this, requestId));
				cancelRequest.execute(new Void[0]);
				break;

			case 13:
				Log.d("DidiCommandHandler", "handlePushOrderInfoRequest = " + requestId + "\nrequestInfo = " + params);
				// The forwarded order goes to the app package as code 14 with result 0 and is
				// acknowledged to the wearable straight away.
				sendResponseBroadcast(14, 0x0000, params);
				DidiBusinessResponse response = new DidiBusinessResponse(requestId, 14, 0x0000, null);
				DidiManager.getInstance();
				DidiManager.sendCmd2(MsgCmdDefine.CMD_DIDI_OPR_RSP, response, null);
				break;
			}//end switch(cmdType)
			break;
		case MsgCmdDefine.CMD_DIDI_OPR_RSP:
			Log.d("DidiCommandHandler", "MsgCmdDefine.CMD_DIDI_OPR_RSP");
			Log.d("DidiCommandHandler", "handleDidiResponse");
			// 收到反馈后，转发广播
			DidiBusinessResponse businessResponse = new DidiBusinessResponse();
			businessResponse.readFrom(jce);
			int oprCmd = businessResponse.getCmd();
			int resultCode = businessResponse.getResultCode();
			String paramsInfo = businessResponse.getResultInfo();
			Log.d("DidiCommandHandler", "params = " + paramsInfo);
			// Codes 2, 4, 6, 8, 10 and 12 fall through to one rebroadcast; any other code is
			// ignored.
			switch (oprCmd)
			{
			case 2:
				// 获取Token的返回
			case 6:
				// 获取周围滴滴车的数量
			case 10:
			case 12:
				// 呼叫
			case 8:
				// 获取订单详情
			case 4:
				sendResponseBroadcast(oprCmd, resultCode, paramsInfo);
				break;
			case 14:
				Log.d("DidiCommandHandler", "handlePushOrderInfoResponse = " + resultCode + "\nparmas = " + paramsInfo);
				// Code 14 acknowledges a pushed order. The pending delayed save is cancelled, and
				// both the memory copy and the whole stored file are cleared, so the order is not
				// resent on the next connection.
				handler.removeCallbacks(cacheTask);
				pusherInfo = null;
				SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences("OrderInfoFromPushServer", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.clear();
				editor.commit();
				break;
			}
			break;
		default:
			Log.d("DidiCommandHandler", "=======================>");
			break;
		}

		// Every message is reported as handled, including unknown commands.
		return true;
	}

	/**
	 * 发出响应的广播，通知客户端
	 * 
	 * @param cmd
	 *            操作命令
	 * @param val
	 *            操作结果
	 * @param params
	 *            参数信息
	 */
	private static void sendResponseBroadcast(int cmd, int val, String params)
	{
		Log.d("DidiCommandHandler", "cmd = " + cmd + "\nparams = " + params);
		Intent intent = new Intent();
		intent.setAction("com.tencent.tws.didi.action.RESPONSE");
		// setPackage limits delivery to that one package; the extra keys match the ones
		// ManagerReceiver reads from request broadcasts.
		intent.setPackage("com.tencent.tws.diditaxi");
		intent.putExtra("operateCmd", cmd);
		intent.putExtra("operateResult", val);
		intent.putExtra("paramsInfo", params);
		GlobalObj.g_appContext.sendBroadcast(intent);
	}//end sendResponseBroadcast

	/**
	 * 延迟将推送来的订单信息存储到文件。
	 */
	final class PusherInfoCacher implements Runnable
	{
		/**
		 * pusherInfo is read when run executes, not when the task is posted, so a later push
		 * replaces what gets saved.
		 */
		DidiCommandHandler owner = DidiCommandHandler.this;

		@Override
		public final void run()
		{
			Log.d("DidiCommandHandler", "cachePusherInfo2File");
			// A null or empty value writes nothing, which leaves any previously stored order in
			// place.
			if (TextUtils.isEmpty(owner.pusherInfo))
			{
				Log.e("DidiCommandHandler", "empty info, no need to cache.");
			}
			else
			{
				SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences("OrderInfoFromPushServer", Context.MODE_PRIVATE);
				SharedPreferences.Editor editor = sharedPreferences.edit();
				editor.putString("OrderInfo", owner.pusherInfo);
				editor.commit();
			}
		}
	}//end PusherInfoCacher

	final class ConnectionReceiver extends BroadcastReceiver
	{
		DidiCommandHandler owner = DidiCommandHandler.this;

		@Override
		public final void onReceive(Context context, Intent intent)
		{
			String action = intent.getAction();
			if (action.equals("Action.Tws.device_connected"))
			{
				// 连上后，发送缓存的订单给设备
				if (!TextUtils.isEmpty(owner.pusherInfo))
				{
					// Each resend gets a fresh sequence id, and the order stays cached until code
					// 14 arrives.
					DidiManager.getInstance().sendDidiRequest(13, owner.pusherInfo);
				}
				else
				{
					Log.d("DidiCommandHandler", "loadPusherInfoFromFile");
					SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences("OrderInfoFromPushServer", Context.MODE_PRIVATE);
					String info = sharedPreferences.getString("OrderInfo", "");
					if (!TextUtils.isEmpty(info))
					{
						DidiManager.getInstance().sendDidiRequest(13, info);
					}
				}
			}
			else if (action.equals("Action.Tws.device_active_disconnected") || action.equals("Action.Tws.device_passive_disconnected"))
			{
				// 断开时，缓存
				if (!TextUtils.isEmpty(owner.pusherInfo))
				{
					Log.d("DidiCommandHandler", "cachePusherInfo2File");
					if (TextUtils.isEmpty(owner.pusherInfo))
					{
						Log.e("DidiCommandHandler", "empty info, no need to cache.");
					}
					else
					{
						SharedPreferences sharedPreferences = GlobalObj.g_appContext.getSharedPreferences("OrderInfoFromPushServer", Context.MODE_PRIVATE);
						SharedPreferences.Editor editor = sharedPreferences.edit();
						editor.putString("OrderInfo", owner.pusherInfo);
						editor.commit();
					}
				}
			}
		}
	}//end ConnectionReceiver

	static final class ResponseHandler extends Handler
	{
		public ResponseHandler(Looper looper)
		{
			super(looper);
		}

		@Override
		public final void handleMessage(Message msg)
		{
			super.handleMessage(msg);
			int what = msg.what;
			switch (what)
			{
			}
		}
	}//end ResponseHandler

	public final void pushOrderInfo(String params)
	{
		// Cached before sending, so the order is kept even when sendDidiRequest returns -1 because
		// no device is connected.
		pusherInfo = params;
		DidiManager.getInstance().sendDidiRequest(13, params);
		// Defers the save to the handler thread; receiving code 14 removes the task if it has not
		// run yet.
		handler.postDelayed(cacheTask, 5L);
	}

	/** The name that PushReceiver hands a pushed order on by. */
	public final void updatePusherInfo(String params)
	{
		pushOrderInfo(params);
	}

}
