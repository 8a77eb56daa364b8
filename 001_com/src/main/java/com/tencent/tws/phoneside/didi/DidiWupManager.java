/*
 * Relays requests from a connected watch to the tiriobj WUP service and returns the results to the
 * watch. handleDevicePacket turns a watch packet into either a voice-to-text request or a text
 * request, and sends it through the singleton. onReceiveAllData routes the replies: voice results
 * go back as raw bytes, and text replies that decode to a navigation response either trigger an
 * LBS upload or send a destination string back. mFlowID, mNavigationRsp and lbsData are shared
 * between the response handler and the location callback, so a navigation request that needs
 * location can finish later in onLocationEnd.
 */
package com.tencent.tws.phoneside.didi;

import TIRI.NaviBusOrDiveKeyRsp;
import TIRI.NavigationLbsReq;
import TIRI.NavigationRsp;
import TIRI.Voice2TxtReq;
import TIRI.Voice2TxtRsp;
import TIRI.VoiceEngine;
import TIRI.WXAudioParm;
import TIRI.YiyaMsgReq;
import TIRI.YiyaReq;
import TIRI.YiyaRsp;
import TIRI.YiyaSilentReq;
import TIRI.YiyaTerminalReq;

import android.content.Context;
import android.os.HandlerThread;
import android.telephony.TelephonyManager;
import android.util.Log;

import com.google.gson.JsonObject;
import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceInputStream;
import com.qq.taf.jce.JceStruct;
import com.tencent.codec.Codec;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.proto.InvokeItem;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;

import org.json.JSONException;
import org.json.JSONObject;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomQuaFactory;
import qrom.component.wup.QRomWupDataBuilder;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;
import qrom.component.wup.apiv2.WupInterface;

/**
* @ClassName: DidiWupManager
 * @Description: 上传滴滴秘钥, 文件, bid ->3002, tiriobj
*/
public class DidiWupManager extends QRomComponentWupManager implements DidiLBSManager.YiyaLBSListener{

	public static final String TAG ="DidiWupManager";
	
	/**
	 * Task id for voice-to-text requests; onReceiveAllData uses it to pick the raw-result path.
	 */
	public static final int _iPureTextFlag = 10000;
	/**
	 * Task id for text requests and for the follow-up LBS upload; replies with it are parsed as
	 * YiyaRsp.
	 */
	public static final int _iPureTextInputFlag = 12000;
	
	// TAF encryption key for the LBS data
	private final static byte[] KEY = {0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00, 0x00};
	
	/**
	 * Volatile so the double-checked lock in getInstance publishes a fully built instance.
	 */
	private volatile static DidiWupManager mDiDidiWupManager = null;
	private static Object INSTANCE_LOCK = new Object();
	/**
	 * Static, but set only by the constructor, so it is read only after getInstance has created
	 * the singleton.
	 */
	private static String sQUA = null;
	
	
	/**
	 * Holds the id of the most recent request; onReceiveAllData handles only replies whose model
	 * type equals it, and processNavigationLbsReq reuses it.
	 */
	private int mFlowID = 2233;
	private Context mContext = null;
	private DidiLBSManager mYiyaLBSManager = null;
	/**
	 * Latest location result from onLocationEnd; null until a location attempt completes, or when
	 * an attempt returns no data.
	 */
	private byte[] lbsData = null;
	/**
	 * Navigation reply waiting for location data; onLocationEnd checks it to resume the LBS
	 * upload.
	 */
	private NavigationRsp mNavigationRsp = null;
	
	
	/**
	 * Starts the WUP component before building the QUA, then begins locating right away, so
	 * lbsData may already be set when a navigation reply arrives.
	 */
	private DidiWupManager(Context context) {
		super.startup(context);
		mContext = context;
		sQUA = QRomQuaFactory.buildQua(mContext);
		HandlerThread handlerThread = new HandlerThread("DidiWupManager");
		handlerThread.start();
		
		mYiyaLBSManager = new DidiLBSManager(context);
		startLocation();
		
		QRomLog.v(TAG, "didiwup start up");
	}
	
	/**
	 * Only the first caller's context is used; later calls return the existing instance and ignore
	 * their argument.
	 */
	public static DidiWupManager getInstance(Context context) {
		if (null == mDiDidiWupManager) {
			
			synchronized (INSTANCE_LOCK) {
				
				if (null == mDiDidiWupManager) {
					mDiDidiWupManager = new DidiWupManager(context);
				}
			}
		}
		
		return mDiDidiWupManager;
	}

	@Override
	public void onGuidChanged(byte[] vcGUID) {
		
	}

	@Override
	public void onReceiveAllData(int iModelType, int iOperCode, int iOperType, QRomWupReqExtraData wupReqExtra, QRomWupRspExtraData wupRspExtra, String funcName, byte[] allData) {

		Log.d(TAG, "onReceiveAllData");
		
		try {
			// Any reply whose model type differs from the last id sent is dropped silently; for
			// example, after request 7 is sent, a late reply for 5 is ignored.
			if(mFlowID == iModelType)
			{
				switch (iOperType) {
					case _iPureTextFlag:
						onReceiveRsp(allData);
						break;
					case _iPureTextInputFlag:
						UniPacket unipacket = decodePacket(allData);
						YiyaRsp yiyaRsp = (YiyaRsp) unipacket.get("stRsp");
						// Only scene 21 replies continue; a missing body or any other scene ends
						// handling here.
						if (yiyaRsp == null || 21 != yiyaRsp.iScene) {
							return;
						}
						mNavigationRsp = new NavigationRsp();
						if (!decode(mNavigationRsp, yiyaRsp.vcRes)) {
							QRomLog.e(TAG, "decode NavigationRsp error");
							return;
						}
						// Only op commands 50 and 51 are handled, and within them only
						// sub-commands 0, 2, 3 and 4; any other values are ignored.
						switch (yiyaRsp.iOpCMD) {
						case 50:
						case 51:
							switch (mNavigationRsp.iSubCmd) {
							case 0:
								// Sub-command 0 needs location; this either sends the LBS upload
								// now or starts locating and leaves mNavigationRsp pending for
								// onLocationEnd.
								processNavigationLbsReq();
								break;
							case 2:
							case 3:
							case 4:
								NaviBusOrDiveKeyRsp busOrDiveKeyRsp = new NaviBusOrDiveKeyRsp();
								if (decode(busOrDiveKeyRsp, mNavigationRsp.vNaviData)) {
									sendTextResult2Watch(busOrDiveKeyRsp.sDest);
									// Cleared only after a successful decode, so a pending
									// location callback will not resend for this reply.
									mNavigationRsp = null;
								}
								break;
							}
							break;
						}
						break;
				}
			}
		} catch (Exception e) {
			e.printStackTrace();
		}
	}
	
	@Override
	public void onReceiveError(int iModelType, int iOperCode, int iTask, QRomWupReqExtraData wupReqExtra, QRomWupRspExtraData wupRspExtra, String funcName, int ret, String strErrMsg)
	{
		String strLog = "test onReceiveError -> modeType = " + iModelType + ", operType = " + iTask + ", errcode = " + ret + ", errMsg = " + strErrMsg;
		QRomLog.e(TAG, strLog);
	}
	
	/**
	 * Uses GBK to match the request packets built in this class; returns null when decoding
	 * throws.
	 */
	private final UniPacket decodePacket(byte[] packet) {
		UniPacket unipacket = new UniPacket();
		unipacket.setEncodeName("GBK");
		
		try
		{
			unipacket.decode(packet);
			
		}
		catch(Exception e)
		{
			QRomLog.d(TAG, e.getMessage());
			unipacket = null;
		}
		return unipacket;
	}
	
	private final void onReceiveRsp(byte[] allData) {
		
		UniPacket unipacket = decodePacket(allData);
		
		Voice2TxtRsp rsp = (Voice2TxtRsp) unipacket.get("stRsp");
		
		// 数据返回给手表
		sendWxFlowResult2Watch(rsp.VoiceResult.vcResult);
	}
	
	/**
	 * Sends the server's result bytes unchanged as the invoke payload, tagged with JSON type 1 so
	 * the watch can tell it apart from text results.
	 */
	private final void sendWxFlowResult2Watch(byte[] newRawData) {

		try {
			Device oConnectedDev = DevMgr.getInstance().connectedDev();

			if (null == oConnectedDev) {
				QRomLog.e(TAG, "send data to watch agent, driver is disconnected");
			} else {

				QRomLog.v(TAG, "send data to watch agent");

				InvokeItem rsp = new InvokeItem();
				rsp.method = "handleDidiPhoneData";

				JsonObject json =  new JsonObject();
				json.addProperty("type", 1);
				rsp.json = json.toString(); // 剩下的是 data 数据，保持不变
				rsp.data = newRawData;

				MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, rsp, null);
			}

		} catch (Exception e) {

			QRomLog.e(TAG, "send data error!!!");
			e.printStackTrace();
		}
	}
	
	/**
	 * Sends only JSON: type 2 with the destination in cmd; unlike the type 1 path, no data bytes
	 * are attached.
	 */
	private final void sendTextResult2Watch(String newCmd) {

		try {
			Device oConnectedDev = DevMgr.getInstance().connectedDev();

			if (null == oConnectedDev) {
				QRomLog.e(TAG, "send data to watch agent, driver is disconnected");
			} else {

				QRomLog.v(TAG, "send data to watch agent");

				InvokeItem rsp = new InvokeItem();
				rsp.method = "handleDidiPhoneData";

				JsonObject json =  new JsonObject();
				json.addProperty("type", 2);
				json.addProperty("cmd", newCmd);
				rsp.json = json.toString();
				MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_BLUEPHONE_REMOTE_INVOKE, rsp, null);
			}

		} catch (Exception e) {

			QRomLog.e(TAG, "send data error!!!");
			e.printStackTrace();
		}
	}
	
	/**
	 * Entry point for watch data; JSON type 1 carries audio plus cmd, type 2 carries only text in
	 * cmd, and the id field becomes the request's flow id.
	 */
	public static void handleDevicePacket(String json, byte[] allData) {
		Log.d(TAG, "handleDevicePacket");
		JSONObject oJsonDeviceObj = null;
		int type = 0;
		try {
			oJsonDeviceObj = new JSONObject(json);
			// If the JSON cannot be parsed, type stays 0 and neither case runs, so nothing is
			// sent.
			type = oJsonDeviceObj.getInt("type");
		} catch (JSONException e) {
			e.printStackTrace();
		}
		String cmd = "";
		int nFlowId = 0 ;
      	switch (type) {
      	case 1:{

  			boolean data_null = false;
  			// Fields are read in order, so a missing cmd leaves cmd as "" and id as 0, and a
  			// missing id leaves it as 0.
  			try {
  				cmd = oJsonDeviceObj.getString("cmd");
  				nFlowId = oJsonDeviceObj.getInt("id");
  				data_null = oJsonDeviceObj.getBoolean("data_null");
  			} catch (JSONException e) {
  				e.printStackTrace();
  			}
  			// A true data_null flag drops the received bytes, so the voice request is sent with no
  			// audio.
  			if(data_null){
  				allData = null;
  			}
  			UniPacket unipacket = QRomWupDataBuilder.createReqUnipackage("tiriobj", "voice2text",
  					"stReq", createVoiceInputReq(allData ,cmd));
  			// 通过 wup 发送数据包到服务端
  			DidiWupManager.getInstance(TheApplication.getInstance()).requestWupNoRetryWithID(nFlowId, _iPureTextFlag, unipacket);
  			break;
  		}
      	case 2:{

  			try {
  				cmd = oJsonDeviceObj.getString("cmd");
  				nFlowId = oJsonDeviceObj.getInt("id");
  			} catch (JSONException e) {
  				e.printStackTrace();
  			}
  			UniPacket unipacket = QRomWupDataBuilder.createReqUnipackage("tiriobj", "UploadYiyaAudioReq",
  					"stReq", createYiyaReq(cmd ,_iPureTextInputFlag));
  			// 通过 wup 发送数据包到服务端
  			DidiWupManager.getInstance(TheApplication.getInstance()).requestWupNoRetryWithID(nFlowId, _iPureTextInputFlag, unipacket);
  			break;
  		}
      }
	}
	
	
	/**
	 * Records the id before sending, so the reply to this request passes the model-type check in
	 * onReceiveAllData.
	 */
	private final int requestWupNoRetryWithID(int seqNo, int iTask, UniPacket unipacket)
	{
		mFlowID = seqNo;
		return super.requestWupNoRetry(seqNo, iTask, unipacket); 
	}
	
	/**
	 * Calls getInstance first, which also guarantees sQUA has been set by the constructor before
	 * it is copied into the request.
	 */
	private final static Voice2TxtReq createVoiceInputReq(byte[] pcm, String strText)
	{
		String guid = DidiWupManager.getInstance(TheApplication.getInstance()).getGUIDStr();
		WXAudioParm stWXAudioParm = new WXAudioParm();
		stWXAudioParm.urlArgs = strText;

		// The serialized audio parameters, holding the watch's cmd text as urlArgs, travel
		// alongside the raw audio bytes.
		VoiceEngine stVoiceEngine = new VoiceEngine(2, stWXAudioParm.toByteArray(), pcm);

		Voice2TxtReq req = new Voice2TxtReq();
		req.iBid = DidiWupManager.getBid();
		req.sQUA = sQUA;
		req.stVoiceEngine = stVoiceEngine;
		
		try {
			req.vcGUID = guid.getBytes();
		} catch (Exception e) {
			e.printStackTrace();
		}
		
		return req;
	}
	
	/**
	 * If GBK encoding fails, vcData stays null and the request is still built.
	 */
	private static final YiyaReq createYiyaReq(String content, int iTask){
		byte[] buffer = null;
		try {
			buffer = content.getBytes("GBK");
		} catch (UnsupportedEncodingException e) {
			e.printStackTrace();
		}
		YiyaMsgReq smsReq  = new YiyaMsgReq();
		YiyaTerminalReq termReq = new YiyaTerminalReq();
		YiyaReq req = new YiyaReq();
		req.vcGUID = WupInterface.getGuidStr().getBytes();
		req.iVersion = 66;
		// The QUA is rebuilt here and passed through getYiyaSn, not taken from sQUA.
		req.sQUA = DidiWupManager.getYiyaSn(QRomQuaFactory.buildQua(TheApplication.getInstance()));
		req.iBid = 3002L;
		req.sIMEI = safelyGetIMEI(TheApplication.getInstance());
		req.sPkgName = TheApplication.getInstance().getPackageName();
		// Negative task ids are clamped to 0; _iPureTextInputFlag passes through as 12000.
		req.ePrecision = iTask < 0 ? 0 : iTask;
		req.eRate = 1;
		req.eCompressCode = 2;
		req.vcData = buffer;
		req.vcParam = smsReq.toByteArray();
		req.stTermReq = termReq;
		return req;
	}
	
	public static long getBid() {
		return 3002L;
	}

	private void startLocation() {
		mYiyaLBSManager.startLocation(this);
	}

	@Override
	public boolean onLocationEnd(boolean success, byte[] lbsData) {
		this.lbsData = lbsData;
		if (this.lbsData != null && mNavigationRsp != null) {
			processNavigationLbsReq();
		}

		return false;
	}

	/**
	 * Without location data this restarts locating and waits for onLocationEnd; with data it
	 * uploads to the id of the last request sent.
	 */
	private void processNavigationLbsReq() {
		if (lbsData == null) {
			startLocation();
		} else if (mNavigationRsp != null) {
			UniPacket navPack = createNavigationLBSReq(lbsData, mNavigationRsp.vsParam);
			this.requestWupNoRetryWithID(mFlowID, _iPureTextInputFlag, navPack);
		}
	}

	/**
	 * Returns null for null input; otherwise the data is encoded with the class KEY through
	 * Codec.encodeTAF.
	 */
	private static byte[] encodeData(byte[] data, byte[] key) {
		byte[] ret = null;
		if (data != null) {
			ret = (new Codec()).encodeTAF(data, KEY);
		}
		return ret;
	}

	/**
	 * Wraps the encoded location and the reply's parameters in a silent request with no terminal
	 * data and session status 0.
	 */
	public static UniPacket createNavigationLBSReq(byte[] lbsData, ArrayList<String> param) {
		byte[] data = encodeData(lbsData, KEY);
		NavigationLbsReq ack = new NavigationLbsReq();
		ack.vLBSKeyData = data;
		ack.vsParam = param;
		YiyaSilentReq req = createYiyaSilentReq(ack.toByteArray(), null, 0);
		return createReqUnipackage("GBK", "tiriobj", "UploadYiyaSilentReq", "stSilentReq", req);
	}
	
	/**
	 * Returns null when obj is null; otherwise builds a packet with the given encoding, servant
	 * and function names.
	 */
	private static UniPacket createReqUnipackage(String encode, String serverName, String functionName, String reqName, Object obj) {
		UniPacket unipacket = null;
		if (obj != null) {
			unipacket = new UniPacket();
			unipacket.setEncodeName(encode);
			unipacket.setServantName(serverName);
			unipacket.setFuncName(functionName);
			unipacket.put(reqName, obj);
		}
		return unipacket;
	}
	
	/**
	 * Returns null for a null context, a missing TelephonyManager, an exception from getDeviceId,
	 * or an empty id, so callers never receive "".
	 */
	public static String safelyGetIMEI(Context context) {
		String imei = null;
		if (context != null) {
			TelephonyManager telMgr = (TelephonyManager) context.getSystemService(Context.TELEPHONY_SERVICE);
			if (telMgr != null) {
				try {
					imei = telMgr.getDeviceId();
				} catch (Exception e) {
					imei = null;
					QRomLog.w(TAG, e.getMessage());
				}
	
				if (imei != null && imei.length() == 0) {
					imei = null;
				}
			}
		}
	
		return imei;
	}
	
	public static String getYiyaSn(String sn)
	  {
	    // Only the first substring changes: "xADRDMTWSy" becomes "xADRWMWMRy", and a string
	    // without it is returned unchanged.
	    return sn.replace("ADRDMTWS", "ADRWMWMR");
	  }
	
	/**
	 * Returns false for a null struct, a null or empty buffer, or a read that throws, so callers
	 * can skip handling without catching.
	 */
	public boolean decode(JceStruct jce, byte[] buf) {
		boolean decoded = false;
		if ((jce != null) && (buf != null) && (buf.length != 0)) {
			try {
				JceInputStream jceInput = new JceInputStream(buf);
				jce.readFrom(jceInput);
				decoded = true;
			} catch (Exception e) {
				e.printStackTrace();
			}
		}
		return decoded;
	}
	
	/**
	 * Unlike createYiyaReq, this takes the QUA straight from WupInterface without passing it
	 * through getYiyaSn.
	 */
	public static YiyaSilentReq createYiyaSilentReq(byte[] buffer, YiyaTerminalReq termReq, int sessionStatus){
		YiyaSilentReq ack = new YiyaSilentReq();
		ack.vcGUID = WupInterface.getGuidStr().getBytes();
		ack.iVersion = 66;
		ack.iSessionStatus = sessionStatus;
		ack.iBid = 3002L;
		ack.sQUA = WupInterface.getQua();
		ack.sIMEI = safelyGetIMEI(TheApplication.getInstance());
		ack.sPkgName = TheApplication.getInstance().getPackageName();
		ack.vcParam = buffer;
		ack.stTermReq = termReq;
		return ack;
	}
}
