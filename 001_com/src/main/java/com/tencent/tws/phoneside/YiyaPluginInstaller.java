/*
 * Runnable that prepares the plugin with id com.tencent.tws.yiya through the PluginManager
 * singleton. When the manager reports that an update is needed, all install records are deleted
 * first. A plugin not yet installed is installed from its .apk with the app theme and started only
 * if that succeeds. An installed plugin is loaded and then started.
 */
package com.tencent.tws.phoneside;

import android.util.Log;

import com.tencent.tws.plugin.master.manager.PluginManager;

import qrom.component.log.QRomLog;

final class YiyaPluginInstaller implements Runnable {

    YiyaPluginInstaller(TheApplication app) { }

    @Override
    public final void run() {
        // Log timestamps at the start and end bracket the duration of the whole run.
        Log.i(TheApplication.TAG, "begin thread, cur time is " + System.currentTimeMillis());

        final String id = "com.tencent.tws.yiya";
        // 如果需要更新，则清除PluginManager中所有保存的插件安装记录
        PluginManager pluginManager = PluginManager.getInstance(TheApplication.getInstance());
        boolean needUpdate = pluginManager.isPluginNeedUpdate();
        QRomLog.d(TheApplication.TAG + ".installPlugin()",
                "needUpdate:" + needUpdate);
        // Records are cleared before the installed check, so that check sees the cleared state.
        if (needUpdate) {
            pluginManager.deleteAllPluginRecord();
        }
        boolean hasInstalled = pluginManager.isPluginInstalled(id);
        QRomLog.d(TheApplication.TAG + ".installPlugin()",
                "yiya pluin status hasInstalled:" +
                hasInstalled);

        // A fresh install starts the plugin only if install returned true; an installed plugin is
        // loaded first, then started.
        if (!hasInstalled) {
            boolean isInstall = pluginManager.install(
                    TheApplication.getInstance(), id + ".apk",
                        com.tencent.tws.devicemanager.R.style.AppTheme);
            QRomLog.d(TheApplication.TAG + ".installPlugin()",
                    "yiya pluin status isInstall:" + isInstall);

            if (isInstall) {
                pluginManager = PluginManager.getInstance(TheApplication.getInstance());
                pluginManager.start(id);
            }
        }else{
            pluginManager.load(TheApplication.getInstance(), id);
            pluginManager = PluginManager.getInstance(TheApplication.getInstance());
            pluginManager.start(id);
        }
        Log.i(TheApplication.TAG, "end thread, cur time is " + System.currentTimeMillis());
    }

}
