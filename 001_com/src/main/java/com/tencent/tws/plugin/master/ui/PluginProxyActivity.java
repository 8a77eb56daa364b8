/*
 * Runs a plugin activity inside the host through this proxy. The proxy reads the plugin location,
 * the class name to launch and a theme id from its intent. It gives that location's controller
 * this activity as master context, loads the class with the controller's class loader, then passes
 * each lifecycle callback to the loaded object. Dialog callbacks are passed on by method name and
 * parameter types. startActivity catches intents flagged IsPluginActivity and relaunches this same
 * proxy class through openActivity, so moving between plugin activities stays inside the proxy.
 */
package com.tencent.tws.plugin.master.ui;

import android.app.TwsQromActivity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.plugin.IPluginActivityLifecycle;
import com.tencent.tws.plugin.IPluginContextController;
import com.tencent.tws.plugin.master.model.PluginDexModel;
import com.tencent.tws.plugin.master.manager.PluginManager;
import com.tencent.tws.plugin.master.tool.PluginClassLoader;
import com.tencent.tws.qrom.app.QromDialog;

import qrom.component.log.QRomLog;

/**
 * Host activity that forwards its lifecycle to a plugin activity loaded from the plugin's class loader.
 */
public class PluginProxyActivity extends TwsQromActivity {
    private static final String TAG = "Plugin_Master.PluginProxyActivity";

    /**
     * This is the loaded plugin object, cast to the lifecycle interface. onCreate sets it, and
     * every other callback fills it again from mPluginDexModel if it is still null.
     */
    private IPluginActivityLifecycle mLifecycle;
    private PluginDexModel mPluginDexModel;

    /**
     * It is static so the static openActivity can forward it. Each onCreate overwrites it with the
     * theme from its own intent, or AppTheme if the intent has none, and the next launch inherits
     * it.
     */
    private static int themeId = R.style.AppTheme;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        Intent intent = getIntent();
        String pluginLocation = intent.getStringExtra("pluginLocation");
        themeId = intent.getIntExtra("themeId", R.style.AppTheme);
        // The theme is applied before super.onCreate, so it is in place while the activity sets
        // itself up.
        this.setTheme(themeId);
        QRomLog.d(TAG + ".onCreate()", "pluginPkgName = " + pluginLocation);

        // The master context is registered on the controller before the plugin class is loaded and
        // initialised.
        PluginManager.getInstance(null).getController(pluginLocation).setMasterContext(this);
        ClassLoader classLoader = PluginManager.getInstance(null).getController(pluginLocation).getClassLoader();
        String launchActivity = intent.getStringExtra("launchActivity");
        // A null result means the class could not be loaded, and the proxy then finishes at once.
        mPluginDexModel = new PluginClassLoader(launchActivity, classLoader).load();
        if (mPluginDexModel != null) {
            if (mLifecycle == null) {
                mLifecycle = (IPluginActivityLifecycle) mPluginDexModel.getPluginObj();
            }
            IPluginContextController controller = PluginManager.getInstance(null).getController(pluginLocation).getIPluginContextController();
            // init receives the context controller first. super.onCreate runs between init and the
            // plugin's onCreate, so the host activity exists before the plugin's onCreate runs.
            mLifecycle.init(controller);
            super.onCreate(savedInstanceState);
            mLifecycle.onCreate(savedInstanceState);
        } else {
            // super.onCreate is still called on the failure path, because Android throws if an
            // activity's onCreate does not call through.
            super.onCreate(savedInstanceState);
            finish();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (mLifecycle == null) {
            mLifecycle = (IPluginActivityLifecycle) mPluginDexModel.getPluginObj();
        }
        mLifecycle.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (mLifecycle == null) {
            mLifecycle = (IPluginActivityLifecycle) mPluginDexModel.getPluginObj();
        }
        mLifecycle.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        if (mLifecycle == null) {
            mLifecycle = (IPluginActivityLifecycle) mPluginDexModel.getPluginObj();
        }
        mLifecycle.onPause();
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (mLifecycle == null) {
            mLifecycle = (IPluginActivityLifecycle) mPluginDexModel.getPluginObj();
        }
        mLifecycle.onStop();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // This covers the case where loading failed in onCreate and the proxy finished without a
        // plugin object.
        if (mPluginDexModel == null) {
            return;
        }
        if (mLifecycle == null) {
            mLifecycle = (IPluginActivityLifecycle) mPluginDexModel.getPluginObj();
        }
        mLifecycle.onDestroy();
    }

    @Override
    protected QromDialog onCreateQromDialog(int id) {
        return (QromDialog)mPluginDexModel.invokemethod("onCreateQromDialog", new Class[] {int.class}, new Object[] {id});
    }

    @Override
    protected void onPrepareQromDialog(int id, QromDialog dialog) {
        mPluginDexModel.invokemethod("onPrepareQromDialog", new Class[] {int.class, QromDialog.class}, new Object[] {id, dialog});
        // The plugin prepares the dialog before the host's own preparation runs.
        super.onPrepareQromDialog(id, dialog);
    }

    @Override
    public void startActivity(Intent intent) {
        boolean isPluginAction = intent.getBooleanExtra("IsPluginActivity", false);
        if (isPluginAction) {
            // The flag is cleared because openActivity copies these extras into the new proxy
            // intent. Otherwise that intent would still carry the plugin flag. path gives the
            // plugin location, and the component's class name gives the class to load.
            intent.putExtra("IsPluginActivity", false);
            String path  = intent.getStringExtra("path");
            String className = intent.getComponent().getClassName();
            openActivity(this, path, className, intent);
        } else {
            super.startActivity(intent);
        }
    }

    public static void openActivity(Context master, String pluginPkgName, String launchActivity, Intent launcherIntent) {
        Intent inIntent = new Intent(master, PluginProxyActivity.class);
        inIntent.putExtra("themeId", themeId);
        inIntent.putExtra("pluginLocation", pluginPkgName);
        inIntent.putExtra("launchActivity", launchActivity);
        if (launcherIntent != null) {
            // putExtras runs last, so any caller extra named themeId, pluginLocation or
            // launchActivity replaces the value the proxy just set.
            inIntent.putExtras(launcherIntent);
        }
        master.startActivity(inIntent);
    }

    @Override
    public void startActivityForResult(Intent intent, int requestCode) {
        super.startActivityForResult(intent, requestCode);
    }
}
