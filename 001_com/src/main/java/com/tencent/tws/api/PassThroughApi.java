/*
 * Wraps a remote pass-through service as a single shared instance. setContext must run first: it
 * creates the instance and passes it the context. connect then starts the binding through the
 * inherited connector. Each instance method takes the inherited binder, converts it to
 * IPassThroughService and forwards the call tagged with this app's package name. If there is no
 * binder yet, the method throws TwsServiceUnbindedException instead of making the call.
 */
package com.tencent.tws.api;

import android.content.Context;
import android.content.Intent;
import android.os.IBinder;
import android.os.RemoteException;

public class PassThroughApi extends TwsApiConnector{
	/**
	 * getBindIntent builds the bind intent from this action alone, without naming a component.
	 */
	private static final String PASS_THROUGH_SERVICE_ACTION = "com.tencent.tws.commonbusiness.PassThroughService";
	/**
	 * Created lazily by setContext and used by connect; stays null until setContext has run once.
	 */
	private static PassThroughApi g_instance = null;
	private static Object g_oLock = new Object();
	/**
	 * 发送数据给指定包名
	 * @param oData	发送的数据
	 * @param strTargetPkgName 目标包名
	 * @return 	返回requestID
	 * @throws RemoteException
	 */
	public long sendData(byte[] oData,String strTargetPkgName)
			throws RemoteException,TwsServiceUnbindedException
	{
		// A null binder is reported as TwsServiceUnbindedException, so callers can tell "not
		// connected" apart from a RemoteException raised by the remote call itself.
		IBinder oBinder = getService();
		if (oBinder == null)
		{
			throw new TwsServiceUnbindedException("IPassThroughService is null");
		}

		IPassThroughService oService = IPassThroughService.Stub.asInterface(oBinder);
		// The caller's own package name is sent as the source. The returned id is the one a later
		// PassThroughDataResultInfo carries in reqIdRespondTo.
		return oService.sendData(m_oContext.getPackageName(),oData,strTargetPkgName);
	}

	/**
	 *  注册数据接收者
	 * @return	true 表示注册成功
	 * @throws RemoteException
	 */
	public boolean regDataRecver() throws RemoteException,
			TwsServiceUnbindedException {
		IBinder oBinder = getService();
		if (oBinder == null) {
			throw new TwsServiceUnbindedException(
					"IPassThroughService is null");
		}

		IPassThroughService oService = IPassThroughService.Stub
				.asInterface(oBinder);
		// Registration is keyed only by this app's package name, so registering twice passes the
		// same key both times.
		return oService.regDataRecver(m_oContext.getPackageName());

	}

	/**
	 *  取消数据接收者
	 * @return	true 表示取消成功
	 * @throws RemoteException
	 */
	public boolean unRegDataRecver() throws RemoteException,
			TwsServiceUnbindedException {
		IBinder oBinder = getService();
		if (oBinder == null) {
			throw new TwsServiceUnbindedException(
					"IPassThroughService is null");
		}

		IPassThroughService oService = IPassThroughService.Stub
				.asInterface(oBinder);
		return oService.unRegDataRecver(m_oContext.getPackageName());

	}
	/**
	 *  设置上下文环境.
	 */
	public static void setContext(Context oContext)
	{
		// The first check skips the lock once the instance exists. The second check, inside the
		// lock, stops two racing callers from each creating an instance.
		if (g_instance == null)
		{
			synchronized(g_oLock)
			{
				if (g_instance == null)
				{
					g_instance = new PassThroughApi();
				}
			}
		}
		// init runs on every call, even when the instance already existed, so a later setContext
		// re-initialises it with the new context.
		g_instance.init(oContext);
	}

	/**
	 *  连接api.
	 *  @return 返回true表示流程正常，否则失败
	 */
	public static boolean connect(ITwsApiConnectCallBack oCallBack)
	{
		// The assert is checked only when assertions are enabled; if setContext was never called,
		// the next line throws NullPointerException.
		assert g_instance != null;
		return g_instance.connectApi(oCallBack);
	}




	@Override
	protected Intent getBindIntent() {
		return new Intent(PASS_THROUGH_SERVICE_ACTION);
	}

	@Override
	protected String getApiName() {
		// The same name string is what PassThroughManager.isApiCompatible passes to
		// ApiVersionManager.
		return "tws_passthrough_api";
	}
}
