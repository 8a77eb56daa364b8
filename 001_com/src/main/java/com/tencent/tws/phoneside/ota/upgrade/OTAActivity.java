/*
 * Upgrade screen driven by OTAManager: the manager is given this activity in onCreate, cleared in
 * onDestroy, and calls back into the public setters here. Progress, device loss, lost network and
 * battery changes are posted to the handler, which applies them on the thread that created it, the
 * main thread for this field. A battery receiver caches the phone's level and plug type in static
 * fields that isBatteryLow() reads. Resume restarts the animation and reports battery state and
 * the resume to the manager; pause stops the animation.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import android.app.TwsQromActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.ota.modules.OTALogger;
import com.tencent.tws.phoneside.ota.OTAProgressButton;
import com.tencent.tws.phoneside.ota.anim.ParticleView;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.widget.ToggleButton;

public class OTAActivity extends TwsQromActivity implements View.OnClickListener {
	private static final int CMD_UPDATEACTIVITY = 0;

	private static final int CMD_UPDATE_PUSH_PROGRESS = 2;
	private static final int CMD_UPDATE_DEV_DISCONNECT = 3;
	private static final int CMD_UPDATE_NET_INVALID = 4;
	private static final int CMD_UPDATE_BAT_LOW = 10;

	public static final Uri CONTENT_URI = Uri.parse("content://downloads/my_downloads");

	OTAManager mOTAManager = OTAManager.getInstance();

	private ToggleButton mActionbarCancelButton = null;

	private TextView mStatusText = null;

	private OTAProgressButton mProgressButton = null;
	private TextView mRomInfoText = null;
	private ParticleView mAnimView = null;

	AlertDialog mAlertDialog = null;

	/**
	 * Static, so the last reading outlives the activity. Before the first broadcast the level is
	 * 0, which isBatteryLow() reports as low.
	 */
	public static int mBatLevel = 0;
	public static int mPlugType = -1;

	private BroadcastReceiver mReceiver=new BroadcastReceiver() {

		@Override
		public void onReceive(Context context, Intent intent) {
			String action = intent.getAction();
			if (Intent.ACTION_BATTERY_CHANGED.equals(action)) {

				int level = intent.getIntExtra("level", 0);
				int scale = intent.getIntExtra("scale", 100);
				int plugType = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0);
				// Normalizes to a percentage; for example, level 90 with scale 200 gives 45.
				level = level * 100 / scale;
				// Only a change in level or plug type posts an update. The posted message runs
				// after this method returns, so isBatteryLow() then sees the new cached values.
				if (mBatLevel != level || mPlugType != plugType) {
					updateWhenBatLow();

				}
				mBatLevel = level;
				mPlugType = plugType;
			}

			else if(ConnectivityManager.CONNECTIVITY_ACTION.equals(action))
			{
			}
		}
	};
	Handler handler = new Handler() {

		@Override
		public void handleMessage(Message msg) {
			super.handleMessage(msg);
			switch (msg.what) {
			case CMD_UPDATEACTIVITY:
				// A lost device connection takes the disconnect path instead of a full refresh.
				boolean bDevConnected = mOTAManager.isDevConnect();
				if (!bDevConnected) {
					mOTAManager.OnDeviceDisconnect(OTAActivity.this);
					return;
				}
				mOTAManager.UpdateActivity(OTAActivity.this);
				break;

			case CMD_UPDATE_PUSH_PROGRESS:
				// The value arrives in arg1; download progress also comes through this message,
				// via updateDownloadProgressBar.
				int prog = msg.arg1;
				mProgressButton.setProgress(prog);

				break;

			case CMD_UPDATE_DEV_DISCONNECT:
				updateViewWhenDevDisconnectInUIThread();
				break;

			case CMD_UPDATE_BAT_LOW:

				updateWhenBatLowInUIThread();

				break;

			case CMD_UPDATE_NET_INVALID:
				// 网络不ok了
				updateWhenNetInvalidEx();

				break;

			}

		}
	};

	private void updateWhenBatLowInUIThread() {
		mOTAManager.onPhoneBatteryLow(this, isBatteryLow());
	}

	public void updateWhenBatLow() {
		handler.sendEmptyMessage(CMD_UPDATE_BAT_LOW);
	}

	public void setOTAButtonEnable(boolean bEnable) {
		if (mProgressButton != null) {
			mProgressButton.setBtnEnable(bEnable);
		}

	}

	private void updateViewWhenDevDisconnectInUIThread() {
		showActionCancel(false);
		getmProgressButton().setSubViewVisiable(false, false);
		updateLogoDim(true);
		getmStatusText().setVisibility(View.INVISIBLE);
		setWarningInfo(R.string.ota_watch_upgrade_dev_offline);

	}

	@Override
	public void onBackPressed() {
		super.onBackPressed();
		mOTAManager.OnClickCancel();
	}

	private void updateWhenNetInvalidEx() {

		getmProgressButton().setSubViewVisiable(true, false);
		getmProgressButton().setBtnText(OTAActivity.this.getResources().getString(R.string.ota_watch_upgrade_checkversion));

		updateLogoDim(true);

		getmStatusText().setVisibility(View.VISIBLE);
		getmStatusText().setTextColor(Color.RED);
		getmStatusText().setText(R.string.ota_watch_upgrade_check_invalid);
		setWarningInfo(R.string.ota_watch_upgrade_net_or_dev_invalid);

	}

	protected void updateWhenNetInvalid() {

		handler.sendEmptyMessage(CMD_UPDATE_NET_INVALID);
	}

	public void updateViewWhenDevDisconnect() {
		handler.sendEmptyMessage(CMD_UPDATE_DEV_DISCONNECT);

	}

	public void updateLogoDim(boolean bDim) {
		if (mAnimView != null) {
			mAnimView.setDim(bDim);
		}
	}

	/**
	 * Charging over AC or USB never counts as low; otherwise anything below 30 percent does. For
	 * example, 29 unplugged is low, but 29 on USB is not.
	 */
	public boolean isBatteryLow() {
		if (mPlugType == BatteryManager.BATTERY_PLUGGED_AC || mPlugType == BatteryManager.BATTERY_PLUGGED_USB) {
			return false;
		}

		if (mBatLevel < 30) {
			OTALogger.e("watch power is low， mBatLevel  " + mBatLevel);
			return true;
		}

		return false;
	}

	@Override
	protected void onResume() {

		super.onResume();

		// Each start() rebuilds the draw thread, paired with stop() in onPause.
		mAnimView.start();

		// Reports battery state before the resume callback, so the manager already knows it while
		// handling the resume.
		mOTAManager.onPhoneBatteryLow(this, isBatteryLow());

		mOTAManager.onActivityResume(this);
		mOTAManager.removeNotification();

	}

	@Override
	protected void onPause() {
		super.onPause();

		mAnimView.stop();
	}

	public TextView getmStatusText() {
		return mStatusText;
	}

	public OTAProgressButton getmProgressButton() {
		return mProgressButton;
	}

	public TextView getmRomInfoText() {
		return mRomInfoText;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		// Window features must be requested before any content is set, so this comes ahead of
		// super.onCreate and setContentView.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_ota_upgrade_ui);
		setTitle(R.string.ota_watch_upgrade_title);

		mStatusText = (TextView) this.findViewById(R.id.ota_status);
		mProgressButton = (OTAProgressButton) this.findViewById(R.id.btn_download_update);

		mRomInfoText = (TextView) this.findViewById(R.id.ota_rom_info);
		mRomInfoText.setOnClickListener(this);
		mAnimView = (ParticleView) this.findViewById(R.id.anim_view);
		mAnimView.setZOrderOnTop(true);

		mProgressButton.mOperationButton.setOnClickListener(this);

		// Registers this activity with the manager before UpdateView() posts the first refresh.
		mOTAManager.setActivity(this);

		// One receiver is registered under two filters, and the single unregisterReceiver in
		// onDestroy removes both. The battery broadcast is sticky, so a first reading arrives soon
		// after registration.
		registerReceiver(mReceiver, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		registerReceiver(mReceiver, new IntentFilter(ConnectivityManager.CONNECTIVITY_ACTION));
		mActionbarCancelButton = (ToggleButton) getQromActionBar().getMultiChoiceView(false);
		mActionbarCancelButton.setFixedText(true);

		mActionbarCancelButton.setText(R.string.ota_watch_upgrade_cancel);
		mActionbarCancelButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				mOTAManager.onClickActionCancel(OTAActivity.this);
			}
		});

		// The refresh is posted rather than run directly, so it happens after onCreate returns.
		UpdateView();

		mOTAManager.clearNotifyUser();

	}

	public void showActionCancel(boolean bShow) {

		mActionbarCancelButton.setVisibility(bShow ? View.VISIBLE : View.INVISIBLE);

	}

	@Override
	protected void onDestroy() {

		super.onDestroy();
		// Drops the manager's reference so it stops calling into a destroyed screen.
		mOTAManager.setActivity(null);
		unregisterReceiver(mReceiver);

	}

	protected void UpdateView() {

		handler.sendEmptyMessage(CMD_UPDATEACTIVITY);
	}

	@Override
	public void onClick(View view) {
		// Only the download button id and the version text react; clicks on any other view do
		// nothing.
		if (view.getId() == R.id.rom_download_btn) {
			mOTAManager.onClickOTAButton(this);
		} else if (view.getId() == R.id.ota_rom_info) {
			// 展示版本升级信息。
			mOTAManager.onShowUpdateDoc();
		}

	}

	/**
	 * Version text is clickable and opens the update notes through onClick; the warning and info
	 * setters below turn clicking off.
	 */
	public void setVersionInfo(boolean local) {
		String version = mOTAManager.getVersionString(local);

		mRomInfoText.setVisibility(View.VISIBLE);
		mRomInfoText.setTextColor(getResources().getColor(R.color.ota_app_version_color));
		mRomInfoText.setText(version);
		mRomInfoText.setClickable(true);

	}

	public void setWarningInfo(int id) {

		mRomInfoText.setVisibility(View.VISIBLE);
		mRomInfoText.setTextColor(getResources().getColor(R.color.ota_app_status_color));
		mRomInfoText.setText(id);
		mRomInfoText.setClickable(false);
	}

	public void setInfoText(int id) {
		mRomInfoText.setVisibility(View.VISIBLE);
		mRomInfoText.setTextColor(getResources().getColor(R.color.ota_app_status_color));
		mRomInfoText.setText(id);
		mRomInfoText.setClickable(false);

	}

	public void setInfoTextVisibility(int visibility) {

		mRomInfoText.setVisibility(visibility);
	}

	public void updateDownloadProgressBar(long nProg) {
		updateProgressBar(nProg);
	}

	public void updateProgressBar(long nProg) {
		// Narrowed to int so it can travel in the message's arg1, then applied to the button on
		// the handler's thread.
		int prog = (int) nProg;
		handler.sendMessage(handler.obtainMessage(CMD_UPDATE_PUSH_PROGRESS, prog, 0));
	}

}
