/*
 * Test screen for the watch market client, driven by four buttons. In onCreate it wires the
 * buttons, starts a background "market_test" thread and registers itself as the batch-response
 * listener of the WatchMarketWubManager singleton. Each click posts a task to that thread, which
 * logs the manager's GUID and qua and builds a DeviceBaseInfo from its ROM info. Responses come
 * back through onPackageInfoBatchResponseReceived, which formats dial-list results into a shared
 * buffer and shows them in the response TextView on the UI thread.
 */
package com.tencent.tws;

import TRom.DeviceBaseInfo;
import TRom.PkgVerInfo;
import TRom.WatchAppListInfo;
import TRom.WatchDialListInfo;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.util.Log;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.qq.taf.jce.JceStruct;
import com.tencent.tws.phoneside.market.wup.PackageInfoBatchResponseListener;
import com.tencent.tws.phoneside.market.wup.WatchMarketWubManager;

import java.util.ArrayList;

public class MarketTestActvity extends Activity implements View.OnClickListener, PackageInfoBatchResponseListener{

	private final String TAG = getClass().getSimpleName();
	Button btnRequestList;
	Button btnRequstInfo;

	Button btnResultUserAction;

	Button btnResultSyncPushWhiteList;

	TextView tvReponse;
	
	/**
	 * Handler bound to the background thread's looper; every request task is queued here, so
	 * onCreate must have run before any post method is called.
	 */
	Handler workerHandler;
	String[] packageArray = {"com.tencent.tws.yiya.phone","com.tencent.tws.devicemanager", "com.tencent.tws.yiya.watch", "com.tencent.tws.watchside" , "com.tencent.mm"};
	/**
	 * Filled on the worker thread in onCreate with one entry per packageArray name at version 0,
	 * so the five names give five entries.
	 */
	ArrayList<PkgVerInfo> versionInfos = new ArrayList<PkgVerInfo>();
	/**
	 * Shared by every response callback: cleared at the start of each one, then read later on the
	 * UI thread.
	 */
	StringBuffer stringBuffer = new StringBuffer();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(com.tencent.tws.devicemanager.R.layout.activity_market_test);
        btnRequestList = (Button)findViewById(com.tencent.tws.devicemanager.R.id.btn_request_list);
        btnRequestList.setOnClickListener(this);
        btnRequstInfo = (Button)findViewById(com.tencent.tws.devicemanager.R.id.btn_request_info);
        btnRequstInfo.setOnClickListener(this);
        
        btnResultUserAction = (Button)findViewById(com.tencent.tws.devicemanager.R.id.btn_request_reportUserAction);
        btnResultUserAction.setOnClickListener(this);
        
        btnResultSyncPushWhiteList = (Button)findViewById(com.tencent.tws.devicemanager.R.id.btn_request_syncPushWhiteList);
        btnResultSyncPushWhiteList.setOnClickListener(this);
         
        tvReponse = (TextView)findViewById(com.tencent.tws.devicemanager.R.id.response);
        
        HandlerThread handlerThread = new HandlerThread("market_test");
        handlerThread.start();
        // getLooper waits until the started thread has prepared its looper, and returns null only
        // if the thread is not alive.
        if(handlerThread.getLooper() != null){
        	workerHandler = new Handler(handlerThread.getLooper());
        }
        // First task on the worker thread: it obtains the manager singleton, then builds the
        // package version list.
        workerHandler.post(new Runnable() {
			
			@Override
			public void run() {
				WatchMarketWubManager.getInstance();
				for (int i = 0; i < packageArray.length; i++) {
					PkgVerInfo info = new PkgVerInfo(packageArray[i], 0);
					versionInfos.add(info);
				}
				
			}
		});
        // From here on, batch responses and token-refresh events are delivered to this activity.
        WatchMarketWubManager.getInstance().setPackageInfoBatchResponseListener(this);
    }

	private void postReportUserAction() {
		
		workerHandler.post(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "GUID: " + WatchMarketWubManager.getInstance().getGUIDStr());//设备应涌GUID
		        Log.d(TAG, "qua: " + WatchMarketWubManager.getInstance().getQua());//qua信息
		        new DeviceBaseInfo(WatchMarketWubManager.getInstance().getRomBaseInfo(), WatchMarketWubManager.getInstance().getRomBaseInfo());//手表系统版本信息
			}
		});
	}

	private void postSyncPushWhiteList() {
		
		workerHandler.post(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "GUID: " + WatchMarketWubManager.getInstance().getGUIDStr());//设备应涌GUID
		        Log.d(TAG, "qua: " + WatchMarketWubManager.getInstance().getQua());//qua信息
		        new DeviceBaseInfo(WatchMarketWubManager.getInstance().getRomBaseInfo(), WatchMarketWubManager.getInstance().getRomBaseInfo());//手表系统版本信息
			}
		});
	}

    private void postRequstList() {
    	workerHandler.post(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "GUID: " + WatchMarketWubManager.getInstance().getGUIDStr());//设备应涌GUID
		        Log.d(TAG, "qua: " + WatchMarketWubManager.getInstance().getQua());//qua信息
		        new DeviceBaseInfo(WatchMarketWubManager.getInstance().getRomBaseInfo(), WatchMarketWubManager.getInstance().getRomBaseInfo());//手表系统版本信息
				
			}
		});
	}
    
    
    /**
     * Queues on the worker thread a task that logs the GUID and qua and builds a DeviceBaseInfo,
     * passing the ROM base info as both arguments.
     */
    private void postRequst(int reason) {
    	workerHandler.post(new Runnable() {
			
			@Override
			public void run() {
				Log.d(TAG, "GUID: " + WatchMarketWubManager.getInstance().getGUIDStr());//设备应涌GUID
		        Log.d(TAG, "qua: " + WatchMarketWubManager.getInstance().getQua());//qua信息
		        new DeviceBaseInfo(WatchMarketWubManager.getInstance().getRomBaseInfo(), WatchMarketWubManager.getInstance().getRomBaseInfo());//手表系统版本信息
			}
		});
	}

	@Override
	public void onClick(View v) {
		// The list button posts postRequst with 10 and the info button with 9. Unknown ids reach
		// default, and nothing is posted.
		switch (v.getId()) {
		case com.tencent.tws.devicemanager.R.id.btn_request_list:
			postRequst(10);
			break;
		case com.tencent.tws.devicemanager.R.id.btn_request_info:
			postRequst(9);
			break;
		case com.tencent.tws.devicemanager.R.id.btn_request_reportUserAction:
			postReportUserAction();
			break;
		case com.tencent.tws.devicemanager.R.id.btn_request_syncPushWhiteList:
			postSyncPushWhiteList();
			break;

		default:
			break;
		}
		
	}

	

	@Override
	public void onPackageInfoBatchResponseReceived(int type,
			JceStruct reponse, int iRet) {
		// Emptied first, so text from an earlier response is not shown again.
		stringBuffer.setLength(0);
		WatchDialListInfo dialInfos;
		WatchAppListInfo appInfos;
		
		// 2: watch application list, 1: watch dial list
		if(type == 2){
			 appInfos = (WatchAppListInfo)reponse;
			 for (int i = 0; i < appInfos.getVAppList().size(); i++) {
				 
			}
		}else if(type == 1){
			 // Each dial entry appends one block of name, package name and version code, so a list
			 // of two dials yields two blocks.
			 dialInfos = (WatchDialListInfo)reponse;
			for (int i = 0; i < dialInfos.getVDialList().size(); i++) {
				stringBuffer.append(String.format("dialInfos: \nFileName = %s, \npackageName = %s \nversion = %d\n", dialInfos.getVDialList().get(i).getSName(), dialInfos.getVDialList().get(i).getSPkgName(), dialInfos.getVDialList().get(i).getIVerCode()));
			}
		}
		
		// View.post runs the update on the UI thread, because views may only be changed there and
		// the callback's thread is not fixed.
		tvReponse.post(new Runnable() {
			
			@Override
			public void run() {
				
				// Reads the buffer when the runnable runs, not when it was posted, so a newer
				// response that arrives first changes what is shown.
				tvReponse.setText(stringBuffer.toString());
				
			}
		});
		
	}


	/**
	 * Required by PackageInfoBatchResponseListener; a token refresh has no effect on this screen.
	 */
	@Override
	public void onAccountTokenRefreshSuc() {
		
	}
}
