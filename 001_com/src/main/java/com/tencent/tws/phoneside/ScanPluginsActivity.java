/*
 * Lists the entries of the tws/plugin folder under the external storage root and shows how many
 * there are. Tapping an entry takes its name without ".apk" as the package name. If PluginManager
 * already has that package installed, it is loaded; otherwise it is installed from the file.
 * Either way it is then started and its main activity opened.
 */
package com.tencent.tws.phoneside;

import android.app.Activity;
import android.os.Bundle;
import android.os.Environment;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.ListView;
import android.widget.TextView;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.plugin.master.manager.PluginManager;

import java.io.File;

import qrom.component.log.QRomLog;

public class ScanPluginsActivity extends Activity implements AdapterView.OnItemClickListener{
	/**
	 * Relative path appended to getSDCardRoot(), which already ends with a separator.
	 */
	private final String BASE_PLUGIN_FLODER = "tws" + File.separator + "plugin" + File.separator;
	private TextView mScanResultTv;
	private TextView mPluginEmptyTv;
	private ListView mListView;
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_scan_plugins);
		
		mScanResultTv = (TextView) findViewById(R.id.plugin_result);
		mPluginEmptyTv=(TextView) findViewById(R.id.plugin_empty_tips);
		mListView = (ListView) findViewById(R.id.plugin_list);
		mListView.setOnItemClickListener(this);
		String path = getSDCardRoot() + BASE_PLUGIN_FLODER;
		
		File fTmp = new File(path);
		// list() returns null when the folder is missing or unreadable; the count, empty tip and
		// list then stay as the layout defines them.
		String[] plugins = fTmp.list();
		
		if(plugins!=null){
		mScanResultTv.setText("插件个数：" + plugins.length);
		int listCount=plugins.length;
		if(listCount>0){
			mPluginEmptyTv.setVisibility(View.GONE);
		}else{
			
			mPluginEmptyTv.setVisibility(View.VISIBLE);
		}
		for(String plugin:plugins){
			QRomLog.d("ScanPluginsActivity", "plugin:" + plugin);
		}
		// Rows come straight from the directory listing, so subfolders or non-APK files appear
		// too.
		mListView.setAdapter(new ArrayAdapter<String>(this, android.R.layout.simple_expandable_list_item_1, plugins));
		}
	}
	
	public static String getSDCardRoot(){
        return Environment.getExternalStorageDirectory().getAbsolutePath() + File.separator;
    }

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		TextView tv_name=(TextView)view.findViewById(android.R.id.text1);
		String pluginName=tv_name.getText().toString();
		// replace removes every ".apk" occurrence, not just a suffix; for example "com.demo.apk"
		// gives "com.demo".
		String pkgName=pluginName.replace(".apk", "");
		Toast.makeText(this, pluginName, Toast.LENGTH_SHORT).show();
		
		File file=new File(getSDCardRoot() + BASE_PLUGIN_FLODER, pluginName);
		boolean isInstall=PluginManager.getInstance(TheApplication.getInstance()).isPluginInstalled(pkgName);
		// Both branches finish with start and startMainActivity. Only the preparation differs:
		// load for an installed plugin, install with AppTheme for a new one.
		if(isInstall){
			PluginManager.getInstance(TheApplication.getInstance()).load(this, pkgName);
			PluginManager.getInstance(TheApplication.getInstance()).start(pkgName);
			PluginManager.getInstance(TheApplication.getInstance()).startMainActivity(pkgName);
		}else{
			PluginManager.getInstance(TheApplication.getInstance()).install(this, file, pkgName, R.style.AppTheme);
			PluginManager.getInstance(TheApplication.getInstance()).start(pkgName);
			PluginManager.getInstance(TheApplication.getInstance()).startMainActivity(pkgName);
		}
	}
	
	
}
