/*
 * Main screen of the device manager. On creation it starts the DaemonService by action and wires
 * five buttons to listener classes, each built with this activity. A click on the set_black_list
 * view opens BlackListSelectActivity, and other ids are ignored. The options menu is inflated from
 * R.menu.main, and its settings item is consumed without any action.
 */
package com.tencent.tws.devicemanager;

import android.app.Activity;
import android.bluetooth.BluetoothDevice;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;

import qrom.component.log.QRomLog;

public class MainActivity extends Activity {

    private final String logTag = this.getClass().getName();
    BluetoothDevice bluetoothDevice = null;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        QRomLog.d(logTag, "start DaemonService");
        Intent intent = new Intent();
        // setPackage limits resolution of this action to this app's own package, so only a service
        // declared here can be started.
        intent.setAction("com.tencent.tws.phoneside.framework.DaemonService");
        intent.setPackage(getPackageName());
        startService(intent);
        Log.d(logTag, "ok");
        QRomLog.d(logTag, "ok QRomLog");
        Button button = (Button) findViewById(R.id.button_check);
        // Each listener gets this activity as its constructor argument; the button ids must exist
        // in activity_main or findViewById returns null and setOnClickListener fails.
        button.setOnClickListener(new CheckButtonListener(this));
        button = (Button) findViewById(R.id.button_sendbigdata);
        button.setOnClickListener(new SendBigDataButtonListener(this));

        button = (Button) findViewById(R.id.button_receive);
        button.setOnClickListener(new ReceiveButtonListener(this));

        button = (Button) findViewById(R.id.button_close);
        button.setOnClickListener(new CloseButtonListener(this));

        button = (Button) findViewById(R.id.button_open);
        button.setOnClickListener(new OpenButtonListener(this));
    }

    public void onClick(View v) {
        switch (v.getId()) {
        case R.id.set_black_list:
            Intent intent = new Intent();
            intent.setClass(this, BlackListSelectActivity.class);
            startActivity(intent);
            break;
        default:
            break;
        }
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        // Inflate the menu; this adds items to the action bar if it is present.
        getMenuInflater().inflate(R.menu.main, menu);

        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int id = item.getItemId();
        // Returning true marks the settings item as handled even though nothing is done; every
        // other item falls through to the default handling.
        if (id == R.id.action_settings) {
            return true;
        }

        return super.onOptionsItemSelected(item);
    }
}
