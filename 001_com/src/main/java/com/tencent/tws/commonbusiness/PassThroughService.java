/*
 * Binder service through which client apps send opaque byte payloads to the connected device and
 * register to receive such payloads. sendData looks up the caller's package info by name and
 * calling uid. It wraps the payload, the sender's name and the sender's signature in a
 * PassThroughDataReq and hands it to MsgSender along with a callback. A failure before or after
 * sending reaches the sender as a package-scoped result broadcast that carries the request id. The
 * registration calls forward the package name and calling uid to PassThroughDataReceiverMgr.
 */
package com.tencent.tws.commonbusiness;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;
import android.util.Log;

import com.tencent.tws.api.IPassThroughService;
import com.tencent.tws.api.PassThroughDataResultInfo;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.common.PkgInfoCacher;
import com.tencent.tws.framework.common.SimplePkgInfo;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.proto.PassThroughDataReq;
import com.tencent.tws.util.SeqGenerator;

public class PassThroughService extends Service {
	private static final String TAG = PassThroughService.class.getName();

	@Override
	public IBinder onBind(Intent intent) {
		return m_oBinder;
	}
	
	private IPassThroughService.Stub m_oBinder = new IPassThroughService.Stub(){
		public long sendData(String packageName, byte[] oData,
				String strTargetPkgName) throws RemoteException {
			
			// The uid comes from the binder call, so the package lookup is tied to the process
			// that made the call and not only to the name it passed.
			int nCallingUid = this.getCallingUid();
			SimplePkgInfo oPkgInfo = PkgInfoCacher.getInstance().getSimplePkgInfo(packageName, nCallingUid);
			// Returns -1 when the package is unknown; otherwise returns a request id that later
			// result broadcasts for this send also carry.
			long lRet = -1L;
			
			if(null == oPkgInfo) {
				Log.e(TAG, "SendData, cant find pkginf of PkgName " + packageName);
				lRet = -1L;
			}
			
			if(null != oPkgInfo) {
				Device oConnectedDev = DevMgr.getInstance().connectedDev();
				if(null == oConnectedDev) {
					Log.e(TAG, "Send Data, fail with no connected dev");
					// With no connected device a fresh sequence number is still produced, so the
					// caller gets an id that matches the failure broadcast sent just after.
					lRet = SeqGenerator.getInstance().genSeq();
					
					notifyFailWithNetwork(oPkgInfo.pkgName(), lRet);
				}else {
					String strReceiverPkgName = strTargetPkgName;
					
					// A null target means the payload is addressed to the sender's own package
					// name on the device.
					if(null == strTargetPkgName) {
						strReceiverPkgName = oPkgInfo.pkgName();
					}
					
					PassThroughDataReq oReq = new PassThroughDataReq(strReceiverPkgName, oPkgInfo.pkgName(), oPkgInfo.signature(), oData);
					// The caller receives the id that sendCmd returns, and the callback reports a
					// failed send against that same id.
					lRet = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_PASSTHROUGH_DATA, oReq, 
							new PassThroughDataSendCallBack(oPkgInfo.pkgName()));
				}
			}
			
			return lRet;
		}

		public boolean regDataRecver(String packageName) throws RemoteException {
			int nCallingUid = this.getCallingUid();
			
			boolean bRet = false;
			// If the receiver manager has no instance, registration returns false instead of
			// calling into it.
			if(null != PassThroughDataReceiverMgr.getInstance()) {
				bRet = PassThroughDataReceiverMgr.getInstance().addReceiver(packageName, nCallingUid);
			}
			
			return bRet;
		}

		public boolean unRegDataRecver(String packageName)
				throws RemoteException {
			int nCallingUid = this.getCallingUid();
			PassThroughDataReceiverMgr.getInstance().removeReceiver(packageName, nCallingUid);
			return true;
		}};
	
		private void notifyFailWithNetwork(String strSenderName, long lSendReqId) {
			// Result code 2 goes out under the same action and "Result" extra as results relayed
			// from the device, so the sender can handle both the same way.
			PassThroughDataResultInfo oResultInfo = new PassThroughDataResultInfo(lSendReqId, 2);
			Intent oIntent = new Intent();
			oIntent.setAction("Action.Tws.PassThroughData.SendResult");
			oIntent.setPackage(strSenderName);
			oIntent.putExtra("Result", oResultInfo);
			GlobalObj.g_appContext.sendBroadcast(oIntent);
		}
		
		private class PassThroughDataSendCallBack implements MsgSender.MsgSendCallBack {
			public PassThroughDataSendCallBack(String strPkgName) {
				m_strPkgName = strPkgName;
			}
			
			public void onSendResult(boolean bSuc, long lSendReqId) {
				// Only a failed send is broadcast from here; a successful send produces nothing in
				// this callback.
				if(false == bSuc) {
					notifyFailWithNetwork(m_strPkgName, lSendReqId);
				}
			}
			
			private String m_strPkgName;
		}
}
