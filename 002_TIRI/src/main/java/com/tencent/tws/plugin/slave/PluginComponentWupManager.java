/*
 * Forwards WUP requests and GUID queries from a plugin to a proxy object provided by the host.
 * init takes the class loader from the plugin context, loads the class named by
 * MASTER_WUP_PROXY_NAME through PluginClassLoader, and keeps the resulting object as an
 * IPluginWupManager. Until a proxy is loaded the request methods return -1 and the GUID getters
 * return null, so init must succeed first.
 */
package com.tencent.tws.plugin.slave;

import com.qq.jce.wup.UniPacket;
import com.tencent.tws.plugin.IPluginContextController;
import com.tencent.tws.plugin.IPluginWupManager;
import com.tencent.tws.plugin.IPluginWupReceiveCallback;
import com.tencent.tws.plugin.model.PluginContext;

import qrom.component.log.QRomLog;
import qrom.component.wup.QRomWupReqExtraData;
import qrom.component.wup.QRomWupRspExtraData;

public class PluginComponentWupManager {

  private static final String TAG = "Plugin_Slave." + PluginComponentWupManager.class.getSimpleName();

  private IPluginContextController  mContextController;
  private static final String MASTER_WUP_PROXY_NAME = "com.tencent.tws.plugin.master.manager.PluginWupProxy";
  private PluginDexModel mProxyDexModel;
  private IPluginWupManager mProxy;
  private IPluginWupReceiveCallback mCallback;

  public byte[] getGUIDBytes() {
    return null==mProxy ? null : mProxy.getGUIDBytes();
  }

  public String getGUIDStr() {
    return null==mProxy ? null : mProxy.getGUIDStr();
  }

  /**
   * Each missing prerequisite is logged and leaves mProxy null, so later calls take the -1 or null
   * fallback.
   */
  public void init(IPluginContextController pluginContextController) {
    mContextController = pluginContextController;
    String methodName = TAG+".init()";
    if(null==mContextController) {
      QRomLog.e(methodName, "mContextController == null");
      return;
    }
    PluginContext pluginContext = mContextController.getPluginContext();
    if(null==pluginContext) {
      QRomLog.e(methodName, "pluginContext == null");
      return;
    }
    ClassLoader classLoader = pluginContext.getClassLoader();
    if(null==classLoader) {
      QRomLog.e(methodName, "classLoader == null");
      return;
    }
    PluginClassLoader proxyLoader = new PluginClassLoader(MASTER_WUP_PROXY_NAME, classLoader);
    mProxyDexModel = proxyLoader.load();
    // The cast throws ClassCastException if the loaded object does not implement
    // IPluginWupManager.
    mProxy = (IPluginWupManager)mProxyDexModel.getPluginObj();
  }

  /**
   * -1 means no request was sent because no proxy is loaded; any other value comes from the proxy.
   */
  public int requestWupNoRetry(int servant, int cacheType, UniPacket packet) {
    return null==mProxy ? -1 : mProxy.requestWupNoRetry(servant, cacheType, packet);
  }

  public int requestWupNoRetry(int servant, int cacheType, UniPacket packet, long timeout) {
    return null==mProxy ? -1 : mProxy.requestWupNoRetry(servant, cacheType, packet, timeout);
  }

  public int requestWupNoRetry(int servant, int cacheType, UniPacket packet,
      QRomWupReqExtraData reqData, long timeout) {
    return null==mProxy ? -1 : mProxy.requestWupNoRetry(servant, cacheType, packet, reqData, timeout);
  }

  /**
   * Unlike the other methods there is no null check here, so this needs a successful init or it
   * throws NullPointerException.
   */
  public void setCallback(IPluginWupReceiveCallback callback) {
    mCallback = callback;
    mProxy.setCallback(mCallback);
  }

  /**
   * A callback whose two handlers do nothing, usable as a base that overrides only the event it
   * needs.
   */
  public static class PluginCallback implements IPluginWupReceiveCallback {

    @Override
    public void onReceiveAllData(int fromModelType, int reqId, int operType,QRomWupReqExtraData reqExtraData,
        QRomWupRspExtraData rspExtraData, String funcName, byte[] data) {
    }

    @Override
    public void onReceiveError(int fromModelType, int reqId, int operType,QRomWupReqExtraData reqExtraData,
        QRomWupRspExtraData rspExtraData, String funcName, int errorCode, String errorMsg) {
    }

  }
}
