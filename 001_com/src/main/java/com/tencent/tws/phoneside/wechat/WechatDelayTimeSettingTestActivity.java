/*
 * A test-only screen for choosing the group-message delay. Five buttons each store one of the
 * WechatConst delay values through WeChatMsgRecvLogic. syncUI reads the stored value back and
 * marks the matching button with a "current" prefix, both when the screen opens and after each
 * click.
 */
package com.tencent.tws.phoneside.wechat;

import android.app.Activity;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.devicemanager.WeChatMsgRecvLogic;

/** 
 * 编写目的 ： 仅仅用于测试，设置群消息的延时时间
 *   */
public class WechatDelayTimeSettingTestActivity extends Activity implements View.OnClickListener {
	
	private Button mBtn10;
	private Button mBtn15;
	private Button mBtn20;
	private Button mBtn25;
	private Button mBtn30;
	
	/**
	 * This caches the delay last read in syncUI. Only syncUI sets it.
	 */
	private int mCurrentDelay ;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		
		setContentView(R.layout.activity_wechat_delay_time_setting_test);
	
		mBtn10 = (Button)findViewById(R.id.btn_delay_1);
		mBtn15 = (Button)findViewById(R.id.btn_delay_1_5);
		mBtn20 = (Button)findViewById(R.id.btn_delay_2);
		mBtn25 = (Button)findViewById(R.id.btn_delay_2_5);
		mBtn30 = (Button)findViewById(R.id.btn_delay_3);
		
		mBtn10.setOnClickListener(this);
		mBtn15.setOnClickListener(this);
		mBtn20.setOnClickListener(this);
		mBtn25.setOnClickListener(this);
		mBtn30.setOnClickListener(this);
		
		// The listeners are set first and then syncUI runs, so the labels already show the stored
		// delay when the screen appears.
		syncUI();
	}
	
	/**
	 * The delay is read from WeChatMsgRecvLogic rather than from a field, so the labels follow
	 * whatever value is stored. A value outside the five cases, such as
	 * NOTIFICATION_MESSAGE_DELAY_0_0, matches no case and leaves the labels unchanged.
	 */
	private void syncUI(){
		mCurrentDelay = WeChatMsgRecvLogic.getWechatGroupDelay();
		switch (mCurrentDelay) {
			case WechatConst.NOTIFICATION_MESSAGE_DELAY_1_0:
				mBtn10.setText("当前 ： 1秒");
				mBtn15.setText("1.5秒");
				mBtn20.setText("2秒");
				mBtn25.setText("2.5秒");
				mBtn30.setText("3秒");
				break;
			case WechatConst.NOTIFICATION_MESSAGE_DELAY_1_5:
				mBtn10.setText("1秒");
				mBtn15.setText("当前 ：1.5秒");
				mBtn20.setText("2秒");
				mBtn25.setText("2.5秒");
				mBtn30.setText("3秒");
				break;
			case WechatConst.NOTIFICATION_MESSAGE_DELAY_2_0:
				mBtn10.setText("1秒");
				mBtn15.setText("1.5秒");
				mBtn20.setText("当前 ： 2秒");
				mBtn25.setText("2.5秒");
				mBtn30.setText("3秒");
				break;
			case WechatConst.NOTIFICATION_MESSAGE_DELAY_2_5:
				mBtn10.setText(" 1秒");
				mBtn15.setText("1.5秒");
				mBtn20.setText("2秒");
				mBtn25.setText("当前 ： 2.5秒");
				mBtn30.setText("3秒");
				break;
			case WechatConst.NOTIFICATION_MESSAGE_DELAY_3_0:
				mBtn10.setText("1秒");
				mBtn15.setText("1.5秒");
				mBtn20.setText("2秒");
				mBtn25.setText("2.5秒");
				mBtn30.setText("当前 ：3秒");
				break;
		}
	}

	@Override
	public void onClick(View v) {
		
		// Each button is matched by the id of the view that was clicked. A view that matches none
		// of them stores nothing, but the labels are still refreshed and the toast still appears.
		int id  = v.getId();
		if(id == mBtn10.getId()){
			WeChatMsgRecvLogic.setWechatGroupDelay(WechatConst.NOTIFICATION_MESSAGE_DELAY_1_0);
		}else if(id == mBtn15.getId()){
			WeChatMsgRecvLogic.setWechatGroupDelay(WechatConst.NOTIFICATION_MESSAGE_DELAY_1_5);
		}else if(id == mBtn20.getId()){
			WeChatMsgRecvLogic.setWechatGroupDelay(WechatConst.NOTIFICATION_MESSAGE_DELAY_2_0);
		}else if(id == mBtn25.getId()){
			WeChatMsgRecvLogic.setWechatGroupDelay(WechatConst.NOTIFICATION_MESSAGE_DELAY_2_5);
		}else if(id == mBtn30.getId()){
			WeChatMsgRecvLogic.setWechatGroupDelay(WechatConst.NOTIFICATION_MESSAGE_DELAY_3_0);
		}
		// The labels are refreshed from the stored value after the write, so the "current" prefix
		// moves to the button just pressed.
		syncUI();		
		Toast.makeText(WechatDelayTimeSettingTestActivity.this, "群消息延时设置成功 !!! ", Toast.LENGTH_LONG).show();
	}
}
