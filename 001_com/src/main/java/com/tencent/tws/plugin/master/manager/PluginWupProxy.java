/*
 * Passes WUP replies from the inherited QRom component WUP manager on to one plugin-side callback.
 * Data and error replies go out with their arguments unchanged. Until setCallback has stored a
 * listener, replies are only logged and then dropped.
 */
package com.tencent.tws.plugin.master.manager;

import com.tencent.tws.plugin.IPluginWupManager;
import com.tencent.tws.plugin.IPluginWupReceiveCallback;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomComponentWupManager;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class PluginWupProxy extends QRomComponentWupManager implements IPluginWupManager
{
	private static final String TAG = "Plugin_Master.PluginWupProxy";
	/**
	 * Holds only one listener: setCallback overwrites it, so only the most recently set callback
	 * gets replies, and passing null stops forwarding.
	 */
	private IPluginWupReceiveCallback mPluginCallback;

	public PluginWupProxy()
	{
		QRomLog.d(TAG, "into PluginWupProxy");
	}

	@Override
	public void onReceiveAllData(int seq, int flag, int reqDataId, QRomWupReqExtraData reqExtra,
			QRomWupRspExtraData rspExtra, String servantName, byte[] data)
	{
		QRomLog.d(TAG + ".onReceiveAllData()", "into onReceiveAllData()");
		if (mPluginCallback != null)
		{
			mPluginCallback.onReceiveAllData(seq, flag, reqDataId, reqExtra, rspExtra, servantName, data);
		}
	}

	@Override
	public void onReceiveError(int seq, int flag, int reqDataId, QRomWupReqExtraData reqExtra,
			QRomWupRspExtraData rspExtra, String servantName, int errno, String errmsg)
	{
		QRomLog.d(TAG + ".onReceiveError()", "into onReceiveError()");
		if (mPluginCallback != null)
		{
			mPluginCallback.onReceiveError(seq, flag, reqDataId, reqExtra, rspExtra, servantName, errno, errmsg);
		}
	}

	/**
	 * GUID changes are not forwarded to the plugin callback.
	 */
	@Override
	public void onGuidChanged(byte[] guid)
	{
	}

	@Override
	public void setCallback(IPluginWupReceiveCallback l)
	{
		mPluginCallback = l;

	}
}
