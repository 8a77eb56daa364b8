/*
 * Holds the plugin-side environment (master context, plugin context and whether it runs inside the
 * host) and serves it to plugin components through IPluginContextController. onCreate and
 * setContext fill all three and set the flag; onDestroy clears them. Until one of the setters
 * runs, the getters return null or false.
 */
package com.tencent.tws.plugin.slave;

import android.app.Activity;
import android.content.Context;

import com.tencent.tws.plugin.IPluginContextController;
import com.tencent.tws.plugin.model.PluginContext;

import qrom.component.log.QRomLog;

public abstract class BasePluginApplication implements IPluginContextController {
  private static String TAG = "Plugin_Slave." + BasePluginApplication.class.getSimpleName();
  private PluginContext mPluginContext = null;
  private boolean mIsRunInPlugin = false;
  private Context mMasterContext;

  /**
   * Returns null, and logs the reason, when the master context is missing or is not an Activity.
   */
  public Activity getMasterActivity() {
    if (null == getMasterContext()) {
      QRomLog.e(TAG + ".getMasterActivity()", "getMasterContext() == null");
      return null;
    }
    if (getMasterContext() instanceof Activity) {
      return ((Activity) getMasterContext());
    } else {
      QRomLog.e(TAG + ".getMasterActivity()", "getMasterContext() instanceof Activity == false");
      return null;
    }
  }

  @Override
  public Context getMasterContext() {
    return mMasterContext;
  }

  /**
   * Null before onCreate or setContext, or after onDestroy.
   */
  public ClassLoader getPluginClassLoader() {
    if (null == mPluginContext) {
      QRomLog.e(TAG + ".getMasterActivity()", "mPluginContext == null");
      return null;
    }
    return mPluginContext.getClassLoader();
  }

  @Override
  public PluginContext getPluginContext() {
    return mPluginContext;
  }

  /**
   * Same value as isPluginRunning.
   */
  public boolean isInPlugin() {
    return mIsRunInPlugin;
  }

  @Override
  public boolean isPluginRunning() {
    return mIsRunInPlugin;
  }

  public void onCreate(Context masterContext,PluginContext pluginContext) {
    mPluginContext = pluginContext;
    mIsRunInPlugin = true;
    mMasterContext = masterContext;
  }

  public void onDestroy() {
    mPluginContext = null;
    mMasterContext = null;
    mIsRunInPlugin = false;
  }

  /**
   * Has exactly the same effect as onCreate.
   */
  public void setContext(Context masterContext,PluginContext pluginContext) {
    mPluginContext = pluginContext;
    mIsRunInPlugin = true;
    mMasterContext = masterContext;
  }

}
