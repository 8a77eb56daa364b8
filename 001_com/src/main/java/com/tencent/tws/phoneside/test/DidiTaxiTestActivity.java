/*
 * Test screen that sends a Didi business response: on click it builds an order id from the saved
 * push token, a fixed flag and the current time. It wraps that id with a fresh sequence number in
 * a DidiBusinessResponse and sends it through DidiMananger as command 7302. The other button
 * branch posts a fixed test string as command type 13.
 */
package com.tencent.tws.phoneside.test;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.widget.Button;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.didi.DidiMananger;
import com.tencent.tws.didi.model.DidiBusinessResponse;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.util.SeqGenerator;

import qrom.component.log.QRomLog;

/**
 * 滴滴打车测试专用activity
 */
public class DidiTaxiTestActivity extends Activity implements View.OnClickListener {

	private final String TAG = "DidiTaxiTestActivity";
	
	private static final String ORDER_FLAG = "_99991_";
	private static final String INFO_RELATED_WITH_PUSH = "InfoRelatedWithPush";
	private static final String TOKEN_INFO = "Token";
	
	Button btnGetNearBy;
	
	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_diditaxi_test);
		btnGetNearBy = (Button) findViewById(R.id.btn_get_nearby);
		btnGetNearBy.setOnClickListener(this);
	}

	@Override
	public void onClick(View v) {
		switch(v.getId()){
		case R.id.btn_get_nearby:
			// This logging call builds its own id, separate from the one sent below, so the two
			// timestamps can differ.
			Log.d(TAG, "Didi Order id" + generateDidiOrderId());
			
			String orderId = generateDidiOrderId();
			int resCode = 0;
			// With no saved token the id is empty and is reported with result code -1; otherwise
			// the code stays 0.
			if (TextUtils.isEmpty(orderId))
			{
				resCode = -1;
			}
			DidiBusinessResponse resp = new DidiBusinessResponse(SeqGenerator.getInstance().genSeq(), 2, resCode, orderId);
			DidiMananger.getInstance().sendCmd(7302, resp, null);
			break;
		case R.id.btn_post_orderinfo:
			postOrderInfo();
			break;
		default:
			break;
		}
	}
	
	private void postOrderInfo()
	{
		DidiMananger.getInstance().postDidiRequestByCmdType(13, "this is a test.");
	}

	private void getNearByTaxi() {
	}
	
	
	private String generateDidiOrderId()
	{
		String orderIdString = "";
		String strToken = loadTokenData();
		if (TextUtils.isEmpty(strToken))
		{
			QRomLog.e(TAG, "invalid push token.");
			return orderIdString;
		}
		
		long sn = System.currentTimeMillis();
		// Example: token "abc" at millisecond 1500000000000 gives "abc_99991_1500000000000".
		orderIdString = String.format("%s%s%d", strToken, ORDER_FLAG, sn);
		
		Log.d(TAG, "orderIdString = " + orderIdString);
		return orderIdString;
	}
	
	private String loadTokenData() {
		String dataString = "";
		// Reads through the application-wide context rather than this activity, and returns ""
		// when no token is stored.
		SharedPreferences pref = GlobalObj.g_appContext
				.getSharedPreferences(INFO_RELATED_WITH_PUSH, Context.MODE_PRIVATE);
		dataString = pref.getString(TOKEN_INFO, "");
		return dataString;
	}
}
