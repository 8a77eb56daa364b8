/*
 * Provides a test screen with two buttons: one flips the locally stored WeChat SDK switch through
 * trigerSwitcher, and the other asks the server through requestWechatSwitcher. The activity
 * registers itself as switcher listener and task listener in onResume and removes both in onStop.
 * Task-end and switcher-change events are posted as messages to mUIHandler, which is built with
 * this activity as its callback, so button text, colour and clickability are updated in
 * handleMessage. Task-begin events update the buttons directly.
 */
package com.tencent.tws.phoneside.wechat;

import android.app.Activity;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.Button;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.handler.UIHandler;

import qrom.component.log.QRomLog;

public class WechatSDKSwitcherSettingTestActivity extends Activity implements
		View.OnClickListener, WechatSDKSwitcherRetriever.IWechatSwitcherListener,
		WechatSDKSwitcherRetriever.WechatRetrieverTaskListener,
		Handler.Callback {
	private static final String LOCAL_TRANSFERING = "正在同步到手表,稍等...";
	private static final String REMOTE_SYNCING = "正在与服务器通讯,稍等...";
	private static final String REMOTE_INIT = "点击获取服务器最新状态";
	private static final String REMOTE_RETRY = "正在与服务器通讯失败,点击重试...";
	private static final String REMOTE_ENNABLE_STRING = "远程状态： 微信SDK已启用 ,点击获取服务器最新状态";
	private static final String REMOTE_DISABLE_STRING = "远程状态： 微信SDK已关闭 ,点击获取服务器最新状态";
	private static final String LOCAL_ENNABLE_STRING = "本地状态 ： 微信SDK已启用 ,点击关闭并同步到手表";
	private static final String LOCAL_DISABLE_STRING = "本地状态 ： 微信SDK已关闭 ,点击启用并同步到手表";

	private static final String TAG = "WechatSDKSwitcherSettingTestActivity";
	private Button mLocalBtn;
	private Button mRemoteBtn;
	private WechatSDKSwitcherRetriever mRetriever;

	private static final int MESSAGE_TASK_END = 1;
	private static final int MESSAGE_SWITCHER_CLOSED = 2;
	private static final int MESSAGE_SWITCHER_OPENED = 3;
	private UIHandler<Handler.Callback> mUIHandler;

	/**
	 * Carries the two task-end flags through Message.obj from onRetrieverTaskEnd to handleMessage.
	 */
	class RequestResult {
		boolean isRealyEnd;
		boolean isEnable;

		RequestResult(boolean realyEnd, boolean enable) {
			this.isRealyEnd = realyEnd;
			this.isEnable = enable;
		}
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_wechat_sdk_switcher_setting_test);

		mUIHandler = new UIHandler<Handler.Callback>(this);
		mLocalBtn = (Button) findViewById(R.id.local_btn);
		mLocalBtn.setOnClickListener(this);
		mRemoteBtn = (Button) findViewById(R.id.remote_btn);
		mRemoteBtn.setOnClickListener(this);
		mRetriever = WechatSDKSwitcherRetriever.getInstance();

	}

	/**
	 * The listeners are registered before the request so its begin and end events reach this
	 * screen. If the retriever is already busy, no begin event comes and the buttons stay
	 * clickable.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		mRetriever.registWechatSwitcherListener(this);
		mRetriever.setTaskListener(this);

		mLocalBtn.setClickable(true);
		mRemoteBtn.setClickable(true);

		syncLocalUI();
		initRemoteUI();

		mRetriever.requestWechatSwitcher();
	}

	private void syncLocalUI() {
		boolean mEnnable = WechatSDKSwitcherRetriever.getInstance()
				.isWechatSDKEnable();
		QRomLog.i(TAG, "syncLocalUI,mEnnable :" + mEnnable);
		if (mEnnable) {
			mLocalBtn.setText(LOCAL_ENNABLE_STRING);
			mLocalBtn.setTextColor(GlobalObj.g_appContext.getResources()
					.getColor(R.color.green));
		} else {
			mLocalBtn.setText(LOCAL_DISABLE_STRING);
			mLocalBtn.setTextColor(GlobalObj.g_appContext.getResources()
					.getColor(R.color.red));
		}
	}

	/**
	 * A false isRealyEnd shows the retry text whatever enable holds; enable is read only after a
	 * validated reply.
	 */
	private void syncRemoteUI(boolean isRealyEnd, boolean enable) {
		QRomLog.i(TAG, "syncRemoteUI,isRealyEnd :" + isRealyEnd + ",enable :"
				+ enable);
		if (!isRealyEnd) {
			mRemoteBtn.setText(REMOTE_RETRY);
			mRemoteBtn.setTextColor(GlobalObj.g_appContext.getResources()
					.getColor(R.color.red));
		} else if (isRealyEnd && enable) {
			mRemoteBtn.setText(REMOTE_ENNABLE_STRING);
			mRemoteBtn.setTextColor(GlobalObj.g_appContext.getResources()
					.getColor(R.color.green));
		}

		else if (isRealyEnd && !enable) {
			mRemoteBtn.setText(REMOTE_DISABLE_STRING);
			mRemoteBtn.setTextColor(GlobalObj.g_appContext.getResources()
					.getColor(R.color.red));
		}

	}

	private void initRemoteUI() {
		mRemoteBtn.setText(REMOTE_INIT);
		mRemoteBtn.setTextColor(GlobalObj.g_appContext.getResources().getColor(
				R.color.grgray));
	}

	/**
	 * The local button changes only stored state and the listeners, while the remote button starts
	 * a server round trip.
	 */
	@Override
	public void onClick(View v) {
		int id = v.getId();
		if (mLocalBtn.getId() == id) {
			QRomLog.i(TAG, "local btn , click..requestWechatSwitcher.");
			mRetriever.trigerSwitcher();
		} else if (mRemoteBtn.getId() == id) {
			QRomLog.i(TAG, "remote btn , click..requestWechatSwitcher.");
			mRetriever.requestWechatSwitcher();
		}
	}

	/**
	 * Called synchronously from requestWechatSwitcher, so it runs on the caller's thread. Both
	 * buttons stay unclickable until a MESSAGE_TASK_END or switcher-change message re-enables
	 * them.
	 */
	@Override
	public void onRetrieverTaskBegin() {
		QRomLog.i(TAG, "onRetrieverTaskBegin...");
		mLocalBtn.setText(LOCAL_TRANSFERING);
		mLocalBtn.setTextColor(GlobalObj.g_appContext.getResources().getColor(
				R.color.grgray));
		mRemoteBtn.setText(REMOTE_SYNCING);
		mRemoteBtn.setTextColor(GlobalObj.g_appContext.getResources().getColor(
				R.color.grgray));
		mLocalBtn.setClickable(false);
		mRemoteBtn.setClickable(false);
	}

	/**
	 * Instead of touching views, the result is wrapped in RequestResult and queued, so the UI work
	 * happens in handleMessage.
	 */
	@Override
	public void onRetrieverTaskEnd(boolean isRealyEnd, boolean enable) {
		Message msg = mUIHandler
				.obtainMessage(MESSAGE_TASK_END, new RequestResult(isRealyEnd,
						enable));
		mUIHandler.sendMessage(msg);
	}

	/**
	 * After onStop the retriever holds no reference to this activity, so later replies and changes
	 * no longer reach it.
	 */
	@Override
	protected void onStop() {
		super.onStop();
		mRetriever.remoteTaskListener();
		mRetriever.unRegistWechatSwitcherListener(this);
	}

	@Override
	public void onWechatSwitcherClosed() {
		QRomLog.i(TAG, "onWechatSwitcherClosed...");
		mUIHandler.sendEmptyMessage(MESSAGE_SWITCHER_CLOSED);
	}

	@Override
	public void onWechatSwitcherOpended() {
		QRomLog.i(TAG, "onWechatSwitcherOpended...");
		mUIHandler.sendEmptyMessage(MESSAGE_SWITCHER_OPENED);
	}

	/**
	 * A task end refreshes both buttons, while a switcher change refreshes only the local one
	 * because no server result comes with it. Every handled case makes both buttons clickable
	 * again.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case MESSAGE_TASK_END: {
			RequestResult result = (RequestResult) msg.obj;
			syncLocalUI();
			syncRemoteUI(result.isRealyEnd, result.isEnable);
			mLocalBtn.setClickable(true);
			mRemoteBtn.setClickable(true);
		}
			break;
		case MESSAGE_SWITCHER_CLOSED:
		case MESSAGE_SWITCHER_OPENED: {
			syncLocalUI();
			mLocalBtn.setClickable(true);
			mRemoteBtn.setClickable(true);
		}
			break;
		}

		return false;
	}

}
