/*
 * Debug console screen that sends commands to the watch through WearResponder, clears a
 * timestamped text log and opens a page for saving audio. A DebugBroadcastReceiver listening for
 * the TEST action is registered in onResume and removed in onDestroy. The watch button's colour
 * shows whether DebugTools reports watch debugging on.
 */
package com.tencent.tws.yiya.phone.debug;

import android.app.Activity;
import android.app.DialogFragment;
import android.app.FragmentTransaction;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.view.View.OnClickListener;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ScrollView;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.wear.yiya.wearservice.WearResponder;

import java.text.SimpleDateFormat;

import qrom.component.log.Logger;

public class DebugActivity extends Activity implements OnClickListener {
	
	
	TextView mFlowText;
	ScrollView mFlowView;
	/**
	 * Accumulates log text; the clear button swaps in a fresh buffer so the old content is
	 * dropped.
	 */
	StringBuffer mBuffer;
	SimpleDateFormat mDateFormat;
	long mLastPrint = 0;
	

	EditText mEdit;
	Button mWatchDebugStatus;
	
	
    private Handler mHandler;
    
    
    private BroadcastReceiver mDebugBr = new DebugBroadcastReceiver(this);

	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		mBuffer = new StringBuffer();
		// Hours in 24-hour form with minutes and seconds, e.g. 14:05:09.
		mDateFormat = new SimpleDateFormat("HH:mm:ss");
        mHandler = new Handler();
		
		setContentView(R.layout.debug_rotating_list);
		
		initView();
	}
	
	private void initView() {
		mFlowView = (ScrollView) findViewById(R.id.debug_list_flow);
		mFlowText = (TextView) findViewById(R.id.debug_list_flow_txt);
		
		mEdit = (EditText) findViewById(R.id.debug_input);
		
		mWatchDebugStatus = (Button) findViewById(R.id.debug_watch);
		// Colours are ARGB: opaque green when watch debugging is on, opaque red otherwise.
		if (DebugTools.isWatchDebugOn()) {
			mWatchDebugStatus.setBackgroundColor(0xFF00FF00);
		} else {
			mWatchDebugStatus.setBackgroundColor(0xFFFF0000);
		}
		
		Button bt = (Button) findViewById(R.id.debug_button);
		bt.setOnClickListener(new DebugButtonListener(this));
		
		// The watch button gets this activity as its click listener here too, so its clicks reach
		// onClick.
		initTools();
	}
	
	@Override
	protected void onResume() {
		IntentFilter filter = new IntentFilter();
		filter.addAction("com.tencent.wear.yiya.wearservice.TEST");
		// Registration happens each time the activity resumes; the matching unregister is in
		// onDestroy.
		registerReceiver(mDebugBr, filter);
		super.onResume();
	}
	
	private void initTools() {
		Button play = (Button) findViewById(R.id.debug_play_latest_audio);
		play.setOnClickListener(this);

		Button clear = (Button) findViewById(R.id.debug_info_clear);
		clear.setOnClickListener(this);

		Button wath = (Button)findViewById(R.id.debug_watch);
		wath.setOnClickListener(this);
		
		Button aduio = (Button)findViewById(R.id.debug_save_audio);
		aduio.setOnClickListener(this);
	}

	
	@Override
	protected void onDestroy() {
		super.onDestroy();
		unregisterReceiver(mDebugBr);
	}
	
	@Override
	public void onClick(View v) {
		// Dispatches on view id; ids not listed have no effect.
		switch (v.getId()) {
		case R.id.debug_play_latest_audio:
			WearResponder.sendCommand("debug_audio");
			Logger.log("YiyaConsole", "\n------------------\n请求手表发送上次的语音信息...");
			break;
		case R.id.debug_save_audio:
			saveAduio();
			break;
		case R.id.debug_info_clear:
			// Clears both the visible text and the backing buffer so later appends start empty.
			mFlowText.setText("");
			mBuffer = new StringBuffer();
			break;
		case R.id.debug_watch:
			WearResponder.sendCommand("debug_watch");
			Logger.log("YiyaConsole", "\n----------------\n激活手表测试状态...");
			break;
		}
	}
	
	private void saveAduio() {
		// Puts the dialog fragment in place of the whole content view as an ordinary fragment and
		// records it on the back stack under "save", so Back or popBackStack returns to the
		// console.
		FragmentTransaction ft = getFragmentManager().beginTransaction();
		DialogFragment saveAudio = new DebugSaveAudioFragment();
		ft.replace(android.R.id.content, saveAudio);
		ft.addToBackStack("save");
		ft.commit();
	}

}
