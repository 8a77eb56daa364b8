/*
 * Shows today's step count on an arc chart and the daily heart-rate highs and lows for the last 7
 * or 30 days on a circle chart. The step count takes one of two paths. It is read synchronously in
 * refreshTodayStep, or it is read on a worker HandlerThread in queryTodayStep and handed to the
 * main-thread ReshUIHandler as the message's what field. On resume with a watch connected, the
 * activity sends an update command and, 300 ms later, queries unless the persisted
 * "health_sp_new_dm_dma" flag is set; the update callback sets that flag. Every shown step is
 * persisted with its time, so the next launch can show it before any fresh read. A broadcast
 * receiver redraws either chart, and the rank button builds a profile-jump request through IWXAPI.
 */
package com.tencent.tws.phoneside.healthkit;

import android.app.TwsQromActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.tencent.mm.sdk.modelbiz.JumpToBizProfile;
import com.tencent.mm.sdk.openapi.IWXAPI;
import com.tencent.mm.sdk.openapi.WXAPIFactory;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.dmupgrade.DMUpgradeWupManager;
import com.tencent.tws.phoneside.healthkit.db.HeartRateDataImpl;
import com.tencent.tws.phoneside.market.download.TMAssistantUtil;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.proto.HealthDataEx;
import com.tencent.tws.proto.HealthUpdateDataCmd;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.drawable.QromRippleDrawable;
import com.tencent.tws.qrom.widget.QromScrollView;
import com.tencent.tws.util.DateUtil;
import com.tencent.utils.DeviceUtils;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

public class AboutTencentHealthDataActivity extends TwsQromActivity implements View.OnClickListener {
    private static final String TAG = "AboutTencentHealthDataActivity";

    private CircleChartView mCircleChartView;
    /**
     * Only gates the debug logs in RefreshHealthDataReceiver.
     */
    private boolean isDebug = true;

    /**
     * Broadcasts with this action may carry the step under the extra key "current_setp"; the
     * receiver also listens for "action_refesh_heartrate_data".
     */
    private static final String ACTION_REFRESH_HEALTH_DATA = "action_refesh_health_data";
    private static final String WEIXIN_MOBILE_APP_ID = "YOUR_WECHAT_APP_ID";// 微信appid
    private Resources mResources;
    private IWXAPI api;
    private Button mHealthRankBtn;
    private View mHealthTopBlack;
    private Button mHeartRate7DataBtn;
    private Button mHeartRate30DataBtn;
    private QromScrollView qromScrollView;
    private TextView mTodayStep;
    private ArcChartView mArcChartView;

    /**
     * Last step seen by queryTodayStep on the worker thread, used to skip UI updates when nothing
     * changed; refreshTodayStep does not update it.
     */
    private int mTodayStepValue = 0;
    /**
     * Daily step goal from preferences; a stored -1 is treated as unset and replaced by
     * GOAL_DEFAULT_VALUE in onCreate.
     */
    private int mGoal;
    /**
     * Holds at most one element, today's step at index 0, and is handed to the arc chart as its
     * data.
     */
    private ArrayList<Integer> mHealthDataList = new ArrayList<Integer>();

    /**
     * Chooses the 7- or 30-day range when the heart-rate chart is redrawn by onResume or by a
     * broadcast.
     */
    private boolean isSelect7Days = true;

    /**
     * The thread behind mWorkQueryHandler, created in initHandler and quit in onDestroy.
     */
    private HandlerThread mHandler;
    private Handler mWorkQueryHandler;
    /**
     * Handler on a separate "download" thread; only the install dialog posts to it.
     */
    private Handler mDownloadThread;
    /**
     * Mirrors the persisted "health_sp_new_dm_dma" flag; once it is true, reFreshChartView stops
     * scheduling its delayed query and relies on the update callback.
     */
    private boolean isNewDmDma = false;

    @Override
    protected void onDestroy() {
        // The receiver is removed first. quitSafely still runs worker messages that are already
        // due, while quit() on the download looper drops anything pending.
        unregisterRefreshReceiver();
        if (mHandler != null) {
            mHandler.quitSafely();
        }
        if (mDownloadThread != null) {
            mDownloadThread.getLooper().quit();
        }
        super.onDestroy();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        getWindow().requestFeature(9);
        super.onCreate(savedInstanceState);

        mResources = getResources();
        // Must follow the mResources assignment because the margin is read from mResources.
        setMarginForTosOverLay();

        getQromActionBar().setTitle(mResources.getString(R.string.health_data));
        getQromActionBar().getTitleView(false);
        setContentView(R.layout.activity_about_health_data);

        mTodayStep = (TextView) findViewById(R.id.today_step);
        mArcChartView = (ArcChartView) findViewById(R.id.chart_goal);
        mCircleChartView = (CircleChartView) findViewById(R.id.chart_heartrate_data);
        // Shows the cached step from preferences before any live read; mTodayStep must already be
        // bound.
        updateStepUI();
        mGoal = HealthDeviceInfoPreference.getInt(GlobalObj.g_appContext, "health_sp_goal_value");
        if (mGoal == -1) {
            mGoal = GOAL_DEFAULT_VALUE;
            HealthDeviceInfoPreference.putInt(GlobalObj.g_appContext, "health_sp_goal_value",
                    mGoal);
        }
        // init creates mWorkQueryHandler, mReshUIHandler and the receiver, which onResume and the
        // callbacks below rely on.
        init();
        HandlerThread thread = new HandlerThread("download");
        thread.start();
        mDownloadThread = new Handler(thread.getLooper());
        // When the update handler reports new data, the callback sets the persisted flag to true
        // the first time, which turns off the delayed query in reFreshChartView, and then queues a
        // worker-thread step query.
        HealthUpdateDataPhoneHandler.getInstance().setUpdateCallBack(
                new HealthUpdateDataPhoneHandler.UpdateHealthDataUI() {

                    @Override
                    public void update() {
                        isNewDmDma = HealthDeviceInfoPreference.getBoolean(GlobalObj.g_appContext,
                                "health_sp_new_dm_dma", false);
                        if (!isNewDmDma) {
                            isNewDmDma = true;
                            HealthDeviceInfoPreference.putBoolean(GlobalObj.g_appContext,
                                    "health_sp_new_dm_dma", isNewDmDma);
                        }
                        queryTodayStep();
                    }
                });
    }

    /**
     * Only on TOS phones with an API level above 18 does this push the content down by the
     * status_bar_height dimension; elsewhere the layout params are left as they are.
     */
    private void setMarginForTosOverLay() {
        View v = getQromContentView();
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(FrameLayout.LayoutParams.MATCH_PARENT,
                FrameLayout.LayoutParams.MATCH_PARENT);

        if (TosUtils.isTosPhone() && android.os.Build.VERSION.SDK_INT > 18) {
            params.setMargins(0, (int) mResources.getDimension(R.dimen.status_bar_height), 0, 0);
            v.setLayoutParams(params);
        }
    }

    @Override
    protected void onResume() {

        // The upgrade manager holds this activity only while it is resumed; onPause clears it.
        DMUpgradeWupManager.getInstance().setActivity(this);
        reFreshChartView();
        super.onResume();

    }

    @Override
    protected void onPause() {
        DMUpgradeWupManager.getInstance().setActivity(null);
        super.onPause();
    }

    /**
     * Does nothing until initHandler has run. The Runnable reads the step and goal on the worker
     * thread, records and persists the step, and posts it to ReshUIHandler.
     */
    private void queryTodayStep() {
        if (mWorkQueryHandler != null) {
            mWorkQueryHandler.post(new Runnable() {

                @Override
                public void run() {
                    int step = HealthDataHandler.getInstance().getTodayStep();
                    int goal = HealthDeviceInfoPreference.getInt(GlobalObj.g_appContext,
                            "health_sp_goal_value");
                    // Skips only when the step and the goal are both unchanged and the step is
                    // non-zero. For example, 500 then 500 with the same goal posts nothing, while
                    // 0 is always posted.
                    if (step == mTodayStepValue && mGoal == goal && step != 0) {
                        return;
                    }
                    mTodayStepValue = step;
                    updataLastStep(mTodayStepValue, System.currentTimeMillis());

                    if (mReshUIHandler != null) {
                        // The step count travels as the message's what code, which ReshUIHandler
                        // reads back as the value.
                        mReshUIHandler.sendEmptyMessage(step);
                    }
                }
            });
        }
    }

    private void init() {

        // This API object is the one jumpToWeixin sends its profile-jump request through.
        api = WXAPIFactory.createWXAPI(this, WEIXIN_MOBILE_APP_ID);

        QromRippleDrawable bg = new QromRippleDrawable(getResources().getColorStateList(R.color.health_data_button_click_color),
                getResources().getDrawable(R.drawable.twatch_dm_info_button_noclick_health_wechatranking), null);
        mHealthRankBtn = (Button) findViewById(R.id.weixin_health_rank);

        mHeartRate7DataBtn = (Button) findViewById(R.id.rencent_7days_data);
        mHeartRate30DataBtn = (Button) findViewById(R.id.rencent_30days_data);

        mHeartRate7DataBtn.setOnClickListener(mHeartRateOnClickListener);
        mHeartRate30DataBtn.setOnClickListener(mHeartRateOnClickListener);

        mHealthRankBtn.setBackground(bg);
        mHealthRankBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                // The dialog is shown without returning, so the unsent data are committed and the
                // jump is attempted whether or not the com.tencent.mm app is installed.
                if (!DeviceUtils.checkAppInstalled(GlobalObj.g_appContext, "com.tencent.mm")) {
                    QRomLog.e(TAG, "wechat is not installed, show dialog!");
                    showMMInstallDialog();
                }
                HealthDataSendUtil.getInstance().commitAllNotSendHealthData();
                jumpToWeixin();
            }
        });
        mHealthTopBlack = findViewById(R.id.health_top_black);

        // The receiver registered here is unregistered in onDestroy.
        registerRefreshReceiver();
        initHandler();
    }

    private void showMMInstallDialog() {
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setMessage(R.string.login_download_mm);
        builder.setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
            }
        });
        builder.setPositiveButton(R.string.login_install, new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                // The app-store helper runs on the download thread, off the UI thread, and the
                // dialog is dismissed without waiting for it.
                mDownloadThread.post(new Runnable() {

                    @Override
                    public void run() {
                        TMAssistantUtil
                                .openTMAssistantBySDK("com.tencent.mm", 100, false, false, AboutTencentHealthDataActivity.this);
                    }
                });

                dialog.dismiss();
            }
        });
        AlertDialog dialog = builder.create();
        dialog.show();
    }

    /**
     * The jump depends on a device type stored in preferences. With none stored, it only requests
     * the device QR code from the server when the network is up. Otherwise it sends a
     * JumpToBizProfile request whose user name is the device type, whose profileType is 1 and
     * whose extMsg is the stored QR code.
     */
    private void jumpToWeixin() {

        String deviceType = HealthDeviceInfoPreference.getString(GlobalObj.g_appContext,
                "health_sp_sdevicetype");

        mDeviceType = deviceType;

        if (mDeviceType == null) {
            boolean isNetConnected = HealthSendSvrReceiversManager.getInstance(GlobalObj.g_appContext).isNetConnect();
            if (isNetConnected) {
                HealthDeviceInfoHandler.getInstance(GlobalObj.g_appContext).sendGetDeviceQCodeReq();
            }

        } else {
            JumpToBizProfile.Req req2 = new JumpToBizProfile.Req();
            // Reads the same key as above, here through the activity context.
            req2.toUserName = HealthDeviceInfoPreference.getString(this, "health_sp_sdevicetype");
            req2.profileType = 1;
            req2.extMsg = HealthDeviceInfoPreference.getString(this, "health_sp_qrcode");
            api.sendReq(req2);
        }
    }

    /**
     * ReshUIHandler uses the no-argument Handler constructor, so it binds to the looper of the
     * calling thread, which is the main thread from onCreate.
     */
    private void initHandler() {
        mHandler = new HandlerThread(TAG);
        mHandler.start();
        mWorkQueryHandler = new Handler(mHandler.getLooper());
        mReshUIHandler = new ReshUIHandler();
    }

    /**
     * Runs on the main thread and takes msg.what as the step. It sets the text, persists the step,
     * overwrites list slot 0, reloads the goal and restarts the arc animation.
     */
    private class ReshUIHandler extends Handler {
        @Override
        public void handleMessage(Message msg) {
            mTodayStep.setText(String.valueOf(msg.what));
            updataLastStep(msg.what, System.currentTimeMillis());
            // Keeps the list at exactly one element, so later updates replace rather than append.
            if (mHealthDataList.size() == 0) {
                mHealthDataList.add(msg.what);
            } else {
                mHealthDataList.set(0, msg.what);
            }
            mArcChartView.setData(mHealthDataList);
            mGoal = HealthDeviceInfoPreference.getInt(GlobalObj.g_appContext,
                    "health_sp_goal_value");
            mArcChartView.setGoal(mGoal);
            mArcChartView.startBgAnim();
            super.handleMessage(msg);
        }
    }

    private void registerRefreshReceiver() {
        mRefreshUIReceiver = new RefreshHealthDataReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction(ACTION_REFRESH_HEALTH_DATA);
        filter.addAction("action_refesh_heartrate_data");
        registerReceiver(mRefreshUIReceiver, filter);
    }

    private void unregisterRefreshReceiver() {
        if (mRefreshUIReceiver != null) {
            unregisterReceiver(mRefreshUIReceiver);
            mRefreshUIReceiver = null;
        }
    }

    private RefreshHealthDataReceiver mRefreshUIReceiver;
    private ReshUIHandler mReshUIHandler;

    private class RefreshHealthDataReceiver extends BroadcastReceiver {

        @Override
        public void onReceive(Context context, Intent intent) {
            int goal = HealthDeviceInfoPreference.getInt(GlobalObj.g_appContext,
                    "health_sp_goal_value");
            // A -1 means the intent carried no step.
            int currentStep = intent.getIntExtra("current_setp", -1);
            if (intent.getAction().equals(ACTION_REFRESH_HEALTH_DATA)) {
                // With no step in the intent, the step is read directly.
                // Otherwise the extra is dispatched as is.
                if (currentStep == -1) {
                    refreshTodayStep();
                } else {
                    if (mReshUIHandler != null) {
                        mReshUIHandler.sendEmptyMessage(currentStep);
                        // The return skips the debug log. If mReshUIHandler is null, the extra is
                        // dropped and only the log runs.
                        return;
                    }
                }
                if (isDebug) {
                    QRomLog.d("AboutTencentHealthDataActivity",
                            "healthsend2weixin refresh ui");
                }
            } else if (intent.getAction().equals("action_refesh_heartrate_data")) {
                // Redraws with whichever range button was chosen last.
                refreshHeartRateView(isSelect7Days ? FAVORITEDAYS_7 : FAVORITEDAYS_30);
                if (isDebug) {
                    QRomLog.d("AboutTencentHealthDataActivity",
                            "RefreshHealthDataReceiver refresh HeartRate ui");
                }
            }
        }

    }

    private static final int GOAL_DEFAULT_VALUE = 10000;
    private static final int FAVORITEDAYS_7 = 7;
    private static final int FAVORITEDAYS_30 = 30;

    /**
     * The chosen button gets the "not_click" color and the other one gets the "click" color; the
     * choice is saved in isSelect7Days and the chart is redrawn.
     */
    View.OnClickListener mHeartRateOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            switch (v.getId()) {
                case R.id.rencent_7days_data:
                    mHeartRate7DataBtn.setBackgroundResource(R.color.health_data_heartrate_button_not_click_color);
                    mHeartRate30DataBtn.setBackgroundResource(R.color.health_data_heartrate_button_click_color);
                    isSelect7Days = true;
                    refreshHeartRateView(FAVORITEDAYS_7);
                    break;
                case R.id.rencent_30days_data:
                    mHeartRate7DataBtn.setBackgroundResource(R.color.health_data_heartrate_button_click_color);
                    mHeartRate30DataBtn.setBackgroundResource(R.color.health_data_heartrate_button_not_click_color);
                    isSelect7Days = false;
                    refreshHeartRateView(FAVORITEDAYS_30);
                    break;
            }
        }
    };

    @Override
    public void onClick(View v) {
        int id = v.getId();
        switch (id) {
            case R.id.weixin_health_rank:
                jumpToWeixin();
                break;
            default:
                break;
        }
    }

    /**
     * Cached in updateStepUI from preferences; -1 means no stored value.
     */
    private int mLastStepValue = -1;
    private long mLastStepTime = -1;

    /**
     * Runs on the calling thread, the main thread when called from onResume or the receiver. It
     * repeats ReshUIHandler's steps but reads the step itself.
     */
    private void refreshTodayStep() {
        int step = HealthDataHandler.getInstance().getTodayStep();
        updataLastStep(step, System.currentTimeMillis());
        mTodayStep.setText(String.valueOf(step));
        if (mHealthDataList.size() == 0) {
            mHealthDataList.add(step);
        } else {
            mHealthDataList.set(0, step);
        }
        mArcChartView.setData(mHealthDataList);
        mGoal = HealthDeviceInfoPreference.getInt(GlobalObj.g_appContext,
                "health_sp_goal_value");
        mArcChartView.setGoal(mGoal);
        mArcChartView.startBgAnim();
    }

    /**
     * With no watch connected it shows the stored step at once. Otherwise it asks the watch for
     * fresh data and, 300 ms later on the worker thread, queries the step unless the flag is set.
     * The heart-rate chart is refreshed in both cases.
     */
    private void reFreshChartView() {
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null) {
            refreshTodayStep();
        } else {
            sendUpdateHealthData2Watch(GlobalObj.g_appContext);
            mWorkQueryHandler.postDelayed(new Runnable() {

                @Override
                public void run() {

                    isNewDmDma = HealthDeviceInfoPreference.getBoolean(GlobalObj.g_appContext,
                            "health_sp_new_dm_dma", false);
                    if (!isNewDmDma) {
                        queryTodayStep();
                    }
                }
            }, 300);
        }
        refreshHeartRateView(isSelect7Days ? FAVORITEDAYS_7 : FAVORITEDAYS_30);
    }

    private String mDeviceType;

    /**
     * The history is asked for day - 1, so 7 becomes 6. A null result draws empty arrays with a
     * scale of 0. Otherwise the two arrays are sized from maxHealths, and minHealths is read over
     * the same indexes, so it must be at least as long. A null entry leaves a 0 and is logged.
     */
    private void refreshHeartRateView(int day) {
        HeartRateDataImpl hrDataImpl = HealthHeartRateDataHandler.getInstance().getHeartRateHistory(day - 1);
        if (hrDataImpl == null) {
            int[] mValues = {};
            int[] mMinValues = {};
            mCircleChartView.setHealthValue(mMinValues, mValues, 0, day);
        } else {
            ArrayList<HealthDataEx> maxHealths = hrDataImpl.maxHealths;
            ArrayList<HealthDataEx> minHealths = hrDataImpl.minHealths;
            // A null or empty maxHealths gives size 0, so both arrays are empty and maxValue stays
            // 0.
            int size = (maxHealths == null || maxHealths.isEmpty()) ? 0 : maxHealths.size();
            int[] mMinValues = new int[size];
            for (int i = 0; i < size; i++) {
                HealthDataEx h = minHealths.get(i);
                if (h != null) {
                    mMinValues[i] = (h.getValue());
                } else {
                    QRomLog.e(TAG, "___________________");
                }
            }
            int[] mMaxValues = new int[size];
            for (int i = 0; i < size; i++) {
                HealthDataEx h = maxHealths.get(i);
                if (h != null) {
                    mMaxValues[i] = (h.getValue());
                } else {
                    QRomLog.e(TAG, "___________________");
                }
            }
            // maxValue becomes the largest daily high and is passed as the chart scale. For
            // example, [80, 0, 120, 95] picks index 2, giving 120.
            int maxValue = 0;
            if (size > 0) {
                int min = 0, max = 0;
                for (int i = 1; i < mMaxValues.length; i++) {
                    if (mMaxValues[i] > mMaxValues[max]) {
                        max = i;
                    }
                    if (mMaxValues[i] != 0 && mMaxValues[min] != 0 && mMaxValues[i] < mMaxValues[min]) {
                        min = i;
                    }
                }
                int minValue = mMaxValues[min];
                maxValue = mMaxValues[max];
            }
            mCircleChartView.setHealthValue(mMaxValues, mMinValues, maxValue, day);
        }
    }

    /**
     * Created once, on the first send, and reused for every later update command.
     */
    private HealthUpdateDataCmd mUpdateHealthData;

    /**
     * Returns MsgSender's request id, or -1 when no watch is connected; the send callback only
     * logs the outcome.
     */
    private long sendUpdateHealthData2Watch(Context context) {
        long lSendReqId = -1;
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev != null) {
            if (mUpdateHealthData == null) {
                mUpdateHealthData = new HealthUpdateDataCmd();
            }
            lSendReqId = MsgSender.getInstance().sendCmd(oConnectedDev, MsgCmdDefine.CMD_SEND_UPDATE_HEALTH_DATA_WATCH, mUpdateHealthData, new
                    MsgSender.MsgSendCallBack() {
                        @Override
                        public void onSendResult(boolean bSuc, long lSendReqId) {
                            QRomLog.d(TAG, String.format("updateHealthData bSuc=%s lSendReqId=%s", bSuc, lSendReqId));
                        }
                    });
            QRomLog.d(TAG, String.format("updateHealthData msgId=%s", lSendReqId));
        }

        return lSendReqId;
    }

    /**
     * updateStepUI reads these two preferences on the next onCreate.
     */
    public void updataLastStep(int todayStep, long time) {
        HealthDeviceInfoPreference.putInt(GlobalObj.g_appContext,
                "health_sp_last_step_value", todayStep);
        HealthDeviceInfoPreference.putLong(GlobalObj.g_appContext,
                "health_sp_last_step_time", time);
    }

    /**
     * If the stored time falls on another day, it shows 0 rather than the stale count; for
     * example, 8000 saved yesterday displays 0. A stored value of -1 leaves the text untouched.
     * The reset is kept only in the fields and is not written back.
     */
    public void updateStepUI() {
        if (mTodayStep != null) {
            mLastStepTime = HealthDeviceInfoPreference.getLong(GlobalObj.g_appContext,
                    "health_sp_last_step_time", -1L);
            mLastStepValue = HealthDeviceInfoPreference.getInt(GlobalObj.g_appContext,
                    "health_sp_last_step_value", -1);
            if (mLastStepTime != -1 && !DateUtil.isSameDay(mLastStepTime, System.currentTimeMillis())) {
                mLastStepTime = System.currentTimeMillis();
                mLastStepValue = 0;
            }

            if (mLastStepValue != -1) {
                mTodayStep.setText(String.valueOf(mLastStepValue));
            }

        }
    }
}
