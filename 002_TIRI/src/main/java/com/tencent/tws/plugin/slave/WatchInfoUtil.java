/*
 * Exposes watch information held in WatchInfo's static fields (battery level, account nickname,
 * device model) and keeps the battery value current with a broadcast receiver. getBatteryVal with
 * a callback registers the shared receiver on the master context and adds the callback to a static
 * list. Each power-change broadcast stores the new level in WatchInfo.mBatteryVal and notifies
 * every listed callback. recycle unregisters the receiver and drops all callbacks; all of this
 * state is static and shared by every caller in the process.
 */
package com.tencent.tws.plugin.slave;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.text.TextUtils;

import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.plugin.IPluginContextController;
import com.tencent.tws.plugin.util.WatchInfo;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

/**
 * <p>
 * 获取手表相关的信息，如:当前的电池电量值,帐号的昵称,手表机型的昵称
 * </p>
 */
  public class WatchInfoUtil {
  private static final String TAG = "Plugin_Slave."+WatchInfoUtil.class.getSimpleName();
  /**
   * 同步锁
   */
  private static Object g_oLock = new Object();
  /**
   * 电池电量变化的广播是否注册
   */
  private static boolean mIsBatteryBroadcastRegister = false;

  /**
   * 接收电池电量广播
   */
  private static final BroadcastReceiver mReceiver = new BroadcastReceiver() {
    @Override
    public final void onReceive(Context context, Intent intent) {
      String action = intent.getAction();
      QRomLog.d("WatchInfoUtil", "action:" + action);
      if ("Action.Tws.WatchPowerChangedListenerHandler".equals(action)) {
        // A broadcast without the POWER extra yields 0, which is then stored and passed to
        // callbacks as the level.
        int powerValue = intent.getIntExtra("POWER", 0);
        QRomLog.d("WatchInfoUtil", "powerValue:" + powerValue);
        WatchInfo.mBatteryVal = powerValue;
        if (mCallBacks != null) {
          for (BatteryCallback callback : mCallBacks) {
            if (callback != null) {
              callback.onBatteryChange(powerValue);
            }
          }
        }
      }
    }
  };
  /**
   * 电池电量变化的监听回调
   */
  static ArrayList<BatteryCallback> mCallBacks;

  public static String getAccountNickname() {
    return WatchInfo.mAccountNickName;
  }

  /**
   * 以同步的方式获取手表上的电量百分比
   * 
   * @param pluginContextController
   *          插件环境的上下文
   * @param callback
   *          电池电量的回调对象 ,如果是null,直接获取。非null使用广播接收电池电量变化通知
   */
  public static int getBatteryVal(IPluginContextController pluginContextController,
      BatteryCallback callback) {
    // A null callback just returns the cached value, without registering the receiver.
    if (callback == null) {
      return WatchInfo.mBatteryVal;
    }
    // install receiver
    IntentFilter filter = new IntentFilter();
    filter.addAction("Action.Tws.WatchPowerChangedListenerHandler");
    Context lContext = pluginContextController.getMasterContext();
    if (null == lContext) {
      QRomLog.i(TAG+".getBatteryVal()", "context==null");
      // Without a master context the callback is not registered and only the cached value is
      // returned.
      return WatchInfo.mBatteryVal;
    }
    // Each call with a new callback appends it to mCallBacks; recycle unregisters the receiver
    // and clears the callbacks.
    lContext.registerReceiver(mReceiver, filter);
    mIsBatteryBroadcastRegister = true;
    if (mCallBacks == null) {
      mCallBacks = new ArrayList<BatteryCallback>();
    }
    // contains uses equals, so the same callback object is listed once however often it is passed
    // in.
    if (!mCallBacks.contains(callback)) {
      mCallBacks.add(callback);
    }
    synchronized (g_oLock) {
      // Returns the current cached value at once; the callback hears only of later changes.
      return WatchInfo.mBatteryVal;
    }
  }

  /**
   * 获取手表的昵称，取手表的机型，针对特殊机型进行特殊处理
   */
  public static String getDeviceNickName() {
    // Returns an empty string when there is no device info or the model is empty.
    WatchDeviceInfo watchDeviceInfo = WatchInfo.mWatchDeviceInfo;
    if (watchDeviceInfo == null) {
      return "";
    }
    /**
     * 获取手表的机型
     */
     String strWatchModel = watchDeviceInfo.m_strWatchModel;
     if(TextUtils.isEmpty(strWatchModel)) {
       QRomLog.e(TAG, "strWatchModel is empty");
       return "";
     }
     // Only the model equal to UglyCode.ZTE_WATCH_MODEL is renamed, to UglyCode.ZTE_WATCH_NAME;
     // any other model is returned unchanged.
     if(strWatchModel.equals(UglyCode.ZTE_WATCH_MODEL)) {
       return UglyCode.ZTE_WATCH_NAME;
     }else {
       return watchDeviceInfo.m_strWatchModel;
     }
  }

  /**
   * 注销电池电量广播
   * 
   * @param pluginContextController
   */
  public static void recycle(IPluginContextController pluginContextController) {
    // Unregisters from the controller's current master context, which must be the context
    // getBatteryVal registered on, or unregisterReceiver throws IllegalArgumentException.
    if (mIsBatteryBroadcastRegister && mReceiver != null) {
      Context lContext = pluginContextController.getMasterContext();
      if (null == lContext) {
        QRomLog.e(TAG+".recycle()", "context==null");
        return;
      }
      lContext.unregisterReceiver(mReceiver);
       mIsBatteryBroadcastRegister = false;
      // Dropping the list means the next getBatteryVal with a callback starts a fresh one.
      mCallBacks = null;
    }
  }

  /**
   * <p>
   * 电池电量变化的监听回调!
   * </p>
   */
  public interface BatteryCallback {
    /**
     * 电量变化处理函数
     * 
     * @param newVale
     *          新值
     */
    public void onBatteryChange(int newVale);

  }

  /**
   * 将丑陋的，特殊处理的代码放到此处。
   */
  public class UglyCode {
    /**
     * Model string that getDeviceNickName replaces with the display name below.
     */
    public static final String ZTE_WATCH_MODEL="ZTE W1010";
    public static final String ZTE_WATCH_NAME="AXON WATCH";

  }

}
