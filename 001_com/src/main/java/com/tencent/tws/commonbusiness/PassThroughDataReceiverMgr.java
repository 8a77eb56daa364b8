/*
 * Keeps the set of package names allowed to receive pass-through data from a device and persists
 * the set in private shared preferences. Adding and removing resolve the package by name and uid
 * through PkgInfoCacher, and store only its name. For each incoming request, the target must be in
 * the set and its cached signature must equal the one the request carries; only then is the data
 * broadcast to that package. In both cases a result of 1 or 0 goes back to the sending device,
 * addressed to the sender package and message id.
 */
package com.tencent.tws.commonbusiness;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;

import com.qq.taf.jce.JceInputStream;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.ICommandHandler;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.PkgInfoCacher;
import com.tencent.tws.framework.common.SimplePkgInfo;
import com.tencent.tws.framework.common.TwsMsg;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.PassThroughDataReq;
import com.tencent.tws.proto.PassThroughDataResult;
import com.tencent.tws.proto.RespondHead;

import java.util.HashSet;
import java.util.Iterator;
import java.util.Set;

import qrom.component.log.QRomLog;

/**透传数据接收者管理
 * 
 *
 */
public class PassThroughDataReceiverMgr implements ICommandHandler{ 
	private final static String TAG = PassThroughDataReceiverMgr.class.getName();
	private static PassThroughDataReceiverMgr g_instance = null;
	private static Object g_instanceLock = new Object();
	/**
	 * Preference file name and the key under which receiver names are stored as a string set.
	 */
	private final String PT_PREFERENCE = "PassThroughPreference";
	private final String PT_RECEIVERS  = "PassThroughReceivers";
	
	/**
	 * 透传数据接收者集合
	 * */
	private HashSet<String> m_oSetOfReceiverName;
	
	private PassThroughDataReceiverMgr(){
		m_oSetOfReceiverName = new HashSet<String>();
		// Starts from the names saved earlier, so registrations survive a process restart.
		loadReceivers();
	}
	
	public static PassThroughDataReceiverMgr getInstance(){
		if (g_instance == null){
			synchronized (g_instanceLock){
				if (g_instance == null){
					g_instance = new PassThroughDataReceiverMgr();
				}
			}
		}
		return g_instance;
	}
	
	/**
	 * 增加一个接收者
	 * @param strPkgName 接收则的包名
	 * @param uid 接收者的UID
	 * **/
	public boolean addReceiver(String strPkgName, int uid){
		boolean bRet = true;
		SimplePkgInfo oPkgInfoOfPkgName = PkgInfoCacher.getInstance().getSimplePkgInfo(strPkgName,uid);
		if (oPkgInfoOfPkgName == null){
			bRet =  false;
		} else {
			synchronized (m_oSetOfReceiverName) {
				if (!m_oSetOfReceiverName.contains(oPkgInfoOfPkgName.pkgName())){
					m_oSetOfReceiverName.add(oPkgInfoOfPkgName.pkgName());
				}
				saveReceivers();
			}
		}
		return bRet;
	}
	
	/**
	 * Returns null unless the name is registered. The info comes from the cache alone, not from
	 * the uid lookup used when registering.
	 */
	public SimplePkgInfo getReceiver(String strPkgName){
		synchronized (m_oSetOfReceiverName) {
			SimplePkgInfo oPkgInfoOfPkgName = null;
			if (m_oSetOfReceiverName.contains(strPkgName)){
				oPkgInfoOfPkgName = PkgInfoCacher.getInstance().getSimplePkgInfoOfPkgNameFromCache(strPkgName);
			} 
			return oPkgInfoOfPkgName;
		}
	}

	/**
	 * 移除一个数据接收者
	 * @param strPkgName 接收则的包名
	 * @param uid 接收者的UID
	 * 
	 * */
	public void removeReceiver(String strPkgName, int uid){
		SimplePkgInfo oPkgInfoOfPkgName = PkgInfoCacher.getInstance().getSimplePkgInfo(strPkgName,uid);
		if (oPkgInfoOfPkgName != null){
			synchronized (m_oSetOfReceiverName){
				m_oSetOfReceiverName.remove(oPkgInfoOfPkgName.pkgName());
				saveReceivers();
			}
		}
	}
	
	@Override
	public boolean doCommand(TwsMsg oMsg, Device oDeviceFrom) {
		PassThroughDataReq oReq = new PassThroughDataReq();
        JceInputStream oIn = new JceInputStream(oMsg.msgByte(), oMsg.startPosOfContent());
        oReq.readFrom(oIn);
        
        String strReceiverPkgName = oReq.getStrReceiverName();
        String strReceiverSig = oReq.getStrReceiverSignature();
        String strSenderPkgName = oReq.getStrSenderName();
        byte[] oData = oReq.getByteData();
        
        synchronized (m_oSetOfReceiverName) {
        	// 1 reports that the data was broadcast to a registered receiver with a matching
        	// signature; 0 reports that it was rejected.
        	int nResult = 1;
			if (isReceiverExist(strReceiverPkgName, strReceiverSig)){
				notifyRecvData(strReceiverPkgName,oData,oMsg.msgId());
			} else {
				nResult = 0;
			}
			
			//发送结果
			sendPassThroughDataResult(oDeviceFrom, nResult, strSenderPkgName, oMsg.msgId());
		}
        return true;
	}
	
	/**
	 * Fails when the name is not registered, the package is missing from the cache, or the
	 * signatures differ. For example, a registered package whose cached signature is "A" rejects a
	 * request carrying "B".
	 */
	private boolean isReceiverExist(String strReceiverPkgName, String strSig){
		boolean bRet = false;
		if (m_oSetOfReceiverName.contains(strReceiverPkgName)){
			SimplePkgInfo oPkgInfo = PkgInfoCacher.getInstance().getSimplePkgInfoOfPkgNameFromCache(strReceiverPkgName);
			if (oPkgInfo != null){
				if(oPkgInfo.signature().equals(strSig)){
					bRet = true;
				}
			}
		}
		return bRet;
	}
	
	private void notifyRecvData(String strPkgName, byte[] oData, long requestId){
		Intent oIntent = new Intent();
		oIntent.setAction("Action.Tws.PassThroughData.Recv");								
		oIntent.putExtra("Data", oData);
		oIntent.setPackage(strPkgName);
		GlobalObj.g_appContext.sendBroadcast(oIntent);
	}
	
	private void sendPassThroughDataResult(Device oDevRespondTo, int nResult, String strPkgNameRespondTo, long lIdRespondTo){
		PassThroughDataResult oResult = new PassThroughDataResult(new RespondHead(lIdRespondTo, strPkgNameRespondTo), nResult);
		// 透传数据结果命令
		MsgSender.getInstance().sendCmd(oDevRespondTo, MsgCmdDefine.CMD_PASSTHROUGH_DATA_RESULT, oResult,null);
	}
	
	private boolean saveReceivers(){
		SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(PT_PREFERENCE, Context.MODE_PRIVATE);
		SharedPreferences.Editor oEditor = oPreference.edit();
		// Replaces the stored set with the current contents; commit writes synchronously and its
		// success is returned.
		oEditor.putStringSet(PT_RECEIVERS, m_oSetOfReceiverName);
		return oEditor.commit();
	}
	
	private void loadReceivers(){
		SharedPreferences oPreference = GlobalObj.g_appContext.getSharedPreferences(PT_PREFERENCE, Context.MODE_PRIVATE);
		// A null result means nothing was saved before, so the set stays empty.
		Set<String> oSetReceivers = oPreference.getStringSet(PT_RECEIVERS, null);
		if (oSetReceivers == null){
			QRomLog.i(TAG, "LoadReceivers, no receivers");
		} else {
			synchronized (m_oSetOfReceiverName) {
				Iterator<String> it = oSetReceivers.iterator();
				while(it.hasNext()){
					String strReceiverName = it.next();
					m_oSetOfReceiverName.add(strReceiverName);
				}
			}
		}
	}
}
