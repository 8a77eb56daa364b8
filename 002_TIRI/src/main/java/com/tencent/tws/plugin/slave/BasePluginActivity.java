/*
 * Lets one activity class run either as a normal Android activity or hosted inside another, master
 * activity. init reads the plugin context, the in-plugin flag and the master context from a
 * controller, then attaches the plugin context as this object's base context. After that, nearly
 * every override checks mIsRunInPlugin and either forwards to the master activity (window,
 * fragments, broadcasts, starting activities, finishing) or falls back to the superclass.
 * Resources and theme come from the plugin context, so layouts are inflated from plugin resources
 * but shown in the master activity's window. init must run before onCreate for the hosted path to
 * take effect.
 */
package com.tencent.tws.plugin.slave;

import android.app.Activity;
import android.app.FragmentManager;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.Window;

import com.tencent.tws.plugin.IPluginActivityLifecycle;
import com.tencent.tws.plugin.IPluginContextController;
import com.tencent.tws.plugin.model.PluginContext;

import qrom.component.log.QRomLog;

public class BasePluginActivity extends Activity implements IPluginActivityLifecycle {
  private static String TAG = "Plugin_Slave." + BasePluginActivity.class.getSimpleName();

  /**
   * The hosting activity in plugin mode; onCreate sets it to this in standalone mode. It stays
   * null when the master context is not an Activity, and the forwarding methods then do nothing or
   * return null.
   */
  private Activity mActivity = null;
  private Context mPluginContext = null;
  private boolean mIsRunInPlugin = false;
  /**
   * Root view set in plugin mode; findViewById searches it because the views live in the master
   * activity's window, not in this one.
   */
  public View mContentView = null;
  private IPluginContextController mContextController;

  @Override
  public boolean dispatchTouchEvent(MotionEvent ev) {
    // In plugin mode every touch event is reported as handled without being dispatched through
    // this activity.
    if (mIsRunInPlugin) {
      return true;
    } else {
      return super.dispatchTouchEvent(ev);
    }
  }

  @Override
  public View findViewById(int id) {
    if (mIsRunInPlugin && null != mContentView) {
      return mContentView.findViewById(id);
    } else {
      return super.findViewById(id);
    }
  }

  @Override
  public void finish() {
    QRomLog.d(TAG, "IPluginActivity finish");
    if (mIsRunInPlugin) {
      if (null != mActivity) {
        mActivity.finish();
      }
    } else {
      super.finish();
    }
  }

  @Override
  public Context getApplicationContext() {
    if (mIsRunInPlugin) {
      // Returns the master activity itself rather than its application, or null if init found no
      // activity.
      return mActivity;
    } else {
      return super.getApplicationContext();
    }
  }

  @Override
  public FragmentManager getFragmentManager() {
    if (mIsRunInPlugin) {
      if (null == mActivity) {
        return null;
      } else {
        return mActivity.getFragmentManager();
      }
    } else {
      return super.getFragmentManager();
    }
  }

  public Activity getMasterActivity() {
    if (mIsRunInPlugin) {
      return mActivity;
    } else {
      return this;
    }
  }

  @Override
  public String getPackageName() {
    if (mIsRunInPlugin) {
      // Falls back to an empty string when there is no master activity.
      String tmpPkgName = "";
      if (null == mActivity) {
        tmpPkgName = "";
      } else {
        tmpPkgName = mActivity.getPackageName();
      }
      return tmpPkgName;
    } else {
      return super.getPackageName();
    }
  }

  @Override
  public Resources getResources() {
    if (mIsRunInPlugin) {
      // Unlike getTheme there is no null check here, so plugin mode needs init to have received a
      // plugin context.
      return mPluginContext.getResources();
    } else {
      return super.getResources();
    }
  }

  @Override
  public SharedPreferences getSharedPreferences(String name, int mode) {
    if (mIsRunInPlugin) {
      if (null == mActivity) {
        return null;
      }
      return mActivity.getSharedPreferences(name, mode);
    } else {
      return super.getSharedPreferences(name, mode);
    }
  }

  @Override
  public Resources.Theme getTheme() {
    if (mIsRunInPlugin) {
      if (null == mPluginContext) {
        return null;
      } else {
        return mPluginContext.getTheme();
      }
    } else {
      return super.getTheme();
    }
  }

  @Override
  public Window getWindow() {
    if (mIsRunInPlugin) {
      if (null != mActivity) {
        return mActivity.getWindow();
      } else {
        return null;
      }
    } else {
      return super.getWindow();
    }
  }

  /**
   * Must be called on an instance the system has not attached, because a ContextWrapper accepts
   * attachBaseContext only once.
   */
  public void init(IPluginContextController pluginContextController) {
    mContextController = pluginContextController;
    mPluginContext = mContextController.getPluginContext();
    mIsRunInPlugin = mContextController.isPluginRunning();
    Context lContext = mContextController.getMasterContext();
    if (null != lContext) {
      if (lContext instanceof Activity) {
        this.mActivity = (Activity) lContext;
      }
    }
    // Context calls not overridden in this class now go to the plugin context.
    attachBaseContext(mPluginContext);
  }

  @Override
  public void onBackPressed() {
    if (mIsRunInPlugin) {
      if (null != mActivity) {
        mActivity.finish();
      }
    } else {
      super.onBackPressed();
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    // In plugin mode super.onCreate is skipped and the master's intent is copied, so getIntent
    // returns the intent that launched the host.
    if (mIsRunInPlugin) {
      if (null != mActivity) {
        setIntent(mActivity.getIntent());
      }
    } else {
      QRomLog.i(TAG, "IPluginActivity onCreate is in");
      super.onCreate(savedInstanceState);
      // Standalone mode makes getMasterActivity and the other forwarding paths refer to this
      // activity.
      this.mActivity = this;
    }
  }

  @Override
  public void onDestroy() {
    // The lifecycle overrides below skip the superclass in plugin mode, so only the master
    // activity goes through the framework lifecycle.
    if (mIsRunInPlugin) {
    } else {
      super.onDestroy();
    }
  }

  @Override
  public void onPause() {
    if (mIsRunInPlugin) {
    } else {
      super.onPause();
    }
  }

  @Override
  public void onResume() {
    if (mIsRunInPlugin) {
    } else {
      super.onResume();
    }
  }

  @Override
  public void onStart() {
    if (mIsRunInPlugin) {
    } else {
      super.onStart();
    }
  }

  @Override
  public void onStop() {
    if (mIsRunInPlugin) {
    } else {
      super.onStop();
    }
  }

  @Override
  public Intent registerReceiver(BroadcastReceiver receiver, IntentFilter filter) {
    if (mIsRunInPlugin) {
      if (null == mActivity) {
        return null;
      }
      return mActivity.registerReceiver(receiver, filter);
    } else {
      return super.registerReceiver(receiver, filter);
    }
  }

  @Override
  public void sendBroadcast(Intent intent) {
    if (mIsRunInPlugin) {
      if (null != mActivity) {
        mActivity.sendBroadcast(intent);
      }
    } else {
      super.sendBroadcast(intent);
    }
  }

  @Override
  public void setContentView(int layoutResID) {
    if (mIsRunInPlugin) {
      if (null == this.mPluginContext) {
        QRomLog.e(TAG + ".setContentView()", "mPluginContext == null");
        return;
      }
      if (null == this.mActivity) {
        QRomLog.e(TAG + ".setContentView()", "mActivity == null");
        return;
      }
      // Inflating with the plugin context resolves the layout ID against plugin resources; with a
      // null parent, the root's XML layout params are not applied.
      mContentView = LayoutInflater.from(this.mPluginContext).inflate(layoutResID, null);
      mActivity.setContentView(mContentView);
    } else {
      super.setContentView(layoutResID);
    }
  }

  @Override
  public void setContentView(View view) {
    if (!mIsRunInPlugin) {
      // mActivity is this activity itself here; delegating to it would recurse
      super.setContentView(view);
      return;
    }
    if (null != view) {
      if (null != mActivity) {
        mContentView = view;
        mActivity.setContentView(view);
      }
    }
  }

  @Override
  public void startActivity(Intent intent) {
    if (mIsRunInPlugin) {
      if (null != intent && null != mActivity) {
        // Marks the intent as coming from a plugin and adds the plugin package, which needs
        // mPluginContext to be a PluginContext or the cast throws; a null intent or no master
        // activity drops the request.
        intent.putExtra("IsPluginActivity", true);
        String pkg = ((PluginContext) mPluginContext).getPluginPkg();
        QRomLog.i(TAG + ".startActivity()", "pkg:" + pkg);
        intent.putExtra("pluginPackage", pkg);
        mActivity.startActivity(intent);
      }
    } else {
      super.startActivity(intent);
    }
  }

  @Override
  public void startActivityForResult(Intent intent, int requestCode) {
    if (mIsRunInPlugin) {
      if (null != mActivity) {
        // Unlike startActivity, this passes the intent on without the plugin extras.
        mActivity.startActivityForResult(intent, requestCode);
      }
    } else {
      super.startActivityForResult(intent, requestCode);
    }
  }

  @Override
  public void unregisterReceiver(BroadcastReceiver receiver) {
    if (mIsRunInPlugin) {
      if (null != mActivity) {
        mActivity.unregisterReceiver(receiver);
      }
    } else {
      super.unregisterReceiver(receiver);
    }
  }


}
