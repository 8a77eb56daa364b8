/*
 * Shows a list of sample SMS messages and sends a tapped one off for parsing. onCreate loads
 * messages from the XML file named under key FileName in the Xml preferences. If that gives
 * nothing, it falls back to travel_sample.xml in assets, then fills an SmsListAdapter and attaches
 * an ItemClickListener.
 */
package com.tencent.tws.phoneside.test.scense;

import android.app.Activity;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.widget.ListView;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.provider.CommonUtils;

import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

public class ScenseSmsTest extends Activity{

    /**
     * ItemClickListener reads this list by row position, so it must keep the same order as the
     * adapter's copy.
     */
    List<SmsInfo> smsList;
    SmsListAdapter adapter = null;
    
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_list_test);

        TextView title = (TextView) findViewById(R.id.ac_title);
        title.setText("示例短信");

        InputStream is = null;
        SharedPreferences sp = GlobalObj.g_appContext.getSharedPreferences("Xml", 0);
		String fileName = sp.getString("FileName", "");
		is = CommonUtils.openFileInputStream(fileName);

		if(is != null){
			smsList = CommonUtils.parseSceneXml(is);
		}
		
		// Covers both a stream that failed to open (smsList still null) and a file that parsed to
		// zero messages.
		if(smsList == null || smsList.isEmpty()){
			smsList = CommonUtils.loadSceneListFromAssets(GlobalObj.g_appContext, "travel_sample.xml");
		}

        ListView listview = (ListView) this.findViewById(R.id.list);
        adapter = new SmsListAdapter(this);
        // The cast needs both CommonUtils loaders to return an ArrayList at runtime.
        adapter.replaceItems((ArrayList<SmsInfo>) smsList);
        listview.setAdapter(adapter);
        listview.setOnItemClickListener(new ItemClickListener(this));
    }
}
