/*
 * Shows a web page in a WebView under a title; both the page address and the title come from the
 * launching Intent's extras. Before loading, it checks whether any network is connected. If none
 * is, the WebView is hidden and a load-failed layout is shown instead. The back button closes the
 * activity, first setting RESULT_OK when the caller passed the "srcflag" extra as true.
 */
package com.tencent.tws.phoneside;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Bundle;
import android.view.View;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;

public class LearnMoreActivity extends Activity{
	
	private WebView webView;
	private String titleString = null;
	private String webAddress = null;
	private TextView titleView;
	private LinearLayout loadFailedLayout;
	
	private boolean showBackResult = false;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_learn_more);
		
		// 获取上个页面传递过来的参数
		if(getIntent().getExtras() != null) {
			titleString = getIntent().getExtras().getString("Title");
			webAddress = getIntent().getExtras().getString("WebAddress");
			// Read straight from the Intent, defaulting to false, so the back button reports no
			// result unless the caller asked for one.
			showBackResult = getIntent().getBooleanExtra("srcflag", false);
		}
		titleView = (TextView) findViewById(R.id.textview_title);
		// Without extras, titleString is still null at this point.
		titleView.setText(titleString);
		loadFailedLayout = (LinearLayout) findViewById(R.id.load_failed_layout);
		webView = ((WebView)findViewById(R.id.webview));
		boolean isConnected = false;
		ConnectivityManager	conn = (ConnectivityManager) getApplicationContext().getSystemService(Context.CONNECTIVITY_SERVICE);
		if (conn != null) {
			NetworkInfo[] nets = conn.getAllNetworkInfo();
			if (nets != null && nets.length > 0) {
				// The first network found in the CONNECTED state ends the loop; one connected
				// network is enough, and a null or empty array leaves isConnected false.
				for (int i = 0; i < nets.length; i++) {
					System.out.println(i + "===状态===" + nets[i].getState());
					System.out.println(i + "===类型===" + nets[i].getTypeName());
					if (nets[i].getState() == NetworkInfo.State.CONNECTED) {
						isConnected = true;
						break;
					}
				}
			}
		}
		if (isConnected) {
			WebSettings mWebSettings = webView.getSettings();
			mWebSettings.setJavaScriptEnabled(true);
			mWebSettings.setSupportZoom(true);  
			mWebSettings.setBuiltInZoomControls(true);

			mWebSettings.setUseWideViewPort(true);
			mWebSettings.setLoadWithOverviewMode(true);
			webView.loadUrl(webAddress);
		}  else {
			webView.setVisibility(View.GONE);
			loadFailedLayout.setVisibility(View.VISIBLE);
		}
	}
	
	public void onClick(View v){
		// Only the back button id is handled; any other view id does nothing.
		switch(v.getId()){
		case R.id.button_back:
			if(showBackResult){
				Intent intent = new Intent();
				// The result Intent carries no data, so the caller can only check the RESULT_OK
				// code.
				setResult(RESULT_OK, intent);
			}
			finish();
		}
	}
	
	
}
