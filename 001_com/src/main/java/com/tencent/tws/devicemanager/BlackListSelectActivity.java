/*
 * Lists contacts through BlackListAdapter for the user to tick, and saves the ticked ones. The
 * back button closes the screen without writing anything.
 */
package com.tencent.tws.devicemanager;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.ListView;

import com.tencent.mm.contact.ContactItem;
import com.tencent.tws.util.SharePreferUtil;

import java.util.ArrayList;
import java.util.List;

public class BlackListSelectActivity extends Activity {

    private ArrayList<String> list = new ArrayList<String>();
    private ListView listView;
    private BlackListAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.black_list_sel_activity);
        listView = (ListView) findViewById(R.id.black_list);
        adapter = new BlackListAdapter(this);
        listView.setAdapter(adapter);
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.back:
            finish();
            break;
        case R.id.save:
            List<String> list = new ArrayList<String>();
            // Save collects the user name of every checked contact, stores the names through
            // SharePreferUtil.setWhiteList, and then closes the screen.
            for (ContactItem cont : adapter.contacts) {
                if (cont.isChecked()) {
                    list.add(cont.getUserName());
                }
            }
            SharePreferUtil.setWhiteList(this, list);
            finish();
            break;
        }
    }

}
