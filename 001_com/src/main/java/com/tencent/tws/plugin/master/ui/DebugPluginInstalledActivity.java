/*
 * Builds a debug screen listing every plugin that the plugin manager reports. Each plugin becomes
 * one text row in a list view, in the order the manager returns them.
 */
package com.tencent.tws.plugin.master.ui;

import android.app.Activity;
import android.os.Bundle;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.plugin.master.model.PluginModel;
import com.tencent.tws.plugin.master.manager.PluginManager;

import java.util.List;

public class DebugPluginInstalledActivity extends Activity {
    private ListView mListView;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_plugin_installed);
        mListView = (ListView) findViewById(R.id.plugin_list);

        List<PluginModel> pluginList = PluginManager.getInstance(TheApplication.getInstance()).getAllPlugins();
        // The array is sized to the list, and i advances once per plugin, so every slot is filled
        // in list order. An empty list gives an empty screen.
        String[] pluginInfoArr = new String[pluginList.size()];
        int i = 0;
        for (PluginModel pluginInfo : pluginList) {
            // Each row joins name, package name and version with '|', so a plugin Foo in package
            // a.b at version 2 shows as Foo|a.b|2.
            pluginInfoArr[i] = pluginInfo.getPluginName() + "|" + pluginInfo.getPluginPackageName() + "|" + pluginInfo.getPluginVersion();
            i++;
        }
        mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, pluginInfoArr));
    }
}
