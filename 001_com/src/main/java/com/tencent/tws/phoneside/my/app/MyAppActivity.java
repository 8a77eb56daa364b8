/*
 * Shows the apps installed on the connected watch in a grid, marks the ones that have a newer
 * version on the market server, and lets the user update them, uninstall them or open their detail
 * page. The app list lives in StoreBusiness.mAppList, and every access to that list in this class
 * is made under its lockObjectOfApp. The grid adapter keeps a shallow copy of the list, which is
 * refreshed each time mUIHandler handles MSG_UI_UPDATE. Server requests and database queries run
 * on a HandlerThread through mWorkHandler, and view changes are posted to mUIHandler on the main
 * thread. Store, download-task and market callbacks feed both handlers, and uiStatus switches the
 * grid between normal mode and delete mode.
 */
package com.tencent.tws.phoneside.my.app;

import TRom.DeviceBaseInfo;
import TRom.GetPkgInfoBatchReq;
import TRom.PkgVerInfo;
import TRom.RomAccountInfo;
import TRom.UserAuthInfo;
import TRom.WatchAppBaseInfo;
import TRom.WatchAppListInfo;

import android.app.TwsQromActivity;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.res.Resources;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.view.ActionMode;
import android.view.LayoutInflater;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;
import android.widget.Button;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.qq.jce.wup.UniPacket;
import com.qq.taf.jce.JceStruct;
import com.tencent.tws.cache.image.ImageWorker;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.phoneside.business.store.StoreBusinessObserver;
import com.tencent.tws.phoneside.device.wup.DeviceInfoWupDataFactory;
import com.tencent.tws.phoneside.market.model.MarketMinVersionConvertUtil;
import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.phoneside.market.wup.DetailUrlResponseListener;
import com.tencent.tws.phoneside.market.wup.PackageInfoBatchResponseListener;
import com.tencent.tws.phoneside.market.wup.WatchMarketWubManager;
import com.tencent.tws.phoneside.market.wup.WatchMarketWupDataFactory;
import com.tencent.tws.phoneside.my.installmanager.InstallationManagerActivity;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProvider;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.my.watchface.WatchfaceEntity;
import com.tencent.tws.phoneside.store.StoreData;
import com.tencent.tws.phoneside.store.task.StoreTaskListener;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.phoneside.widget.ArcViewHalfTransparent;
import com.tencent.tws.phoneside.widget.CircleMaskBorderLayout;
import com.tencent.tws.phoneside.widget.CircleMaskImageForMyAppAndWF;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.phoneside.widget.SpinnerViewAnimator;
import com.tencent.tws.qrom.app.ActionBar;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.internal.view.menu.MenuItemImpl;
import com.tencent.tws.qrom.widget.AbsListView;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.CheckBox;
import com.tencent.tws.qrom.widget.QromGridView;
import com.tencent.tws.qrom.widget.Toast;
import com.tencent.tws.qrom.widget.ToggleButton;

import java.util.ArrayList;
import java.util.List;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadUtils;
import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

/**
 * 我的应用activity
 */
public class MyAppActivity extends TwsQromActivity implements StoreBusinessObserver,
        PackageInfoBatchResponseListener, DetailUrlResponseListener, StoreTaskListener {

    private static final String TAG = MyAppActivity.class.getSimpleName();
    private QromGridView mQromGridView;
    private MyAppAdapter mMyAppAdapter;
    private SpinnerView mSpinnerView;
    private MenuItemImpl mUpdateAllMenu;
    private MenuItemImpl mDeleteMenu;
    private MenuItemImpl mInstallManager;

    private Resources mResources;
    private Context mContext;
    /**
     * Codes 1 to 4 are posted only to mWorkHandler and handled by WorkCallback. Codes 10 to 17 go
     * only to mUIHandler and are handled by UiCallback, so a code sent to the wrong handler is
     * ignored.
     */
    private final int MSG_ASYNC_GET_VERSION_CODE = 1;
    private final int MSG_ASYNC_DOWNLOAD = 2;
    private final int MSG_ASYNC_DOWNLOAD_RSP = 3;
    private final int MSG_ASYNC_GET_INSTALL_TASK = 4;
    private final int MSG_UI_UPDATE = 10;
    private final int MSG_UI_UNINSTALL_SUCCESS = 11;
    private final int MSG_UI_TOAST_MSG = 12;
    private final int MSG_UI_SPINNER_SHOW = 13;
    private final int MSG_UI_SPINNER_DISMISS = 14;
    private final int MSG_UI_SET_UPDATE_DISABLE = 15;
    private final int MSG_UI_SET_INSTALL_MANAGER_STATE = 16;
    private final int MSG_UI_SEND_DETAIL_URL_TIMEOUT = 17;

    private final String WORK_THREAD = "my_app_activity_work_thread";
    /**
     * Worker thread behind mWorkHandler. It is started in initHandler and quit in onDestroy, so
     * worker messages are handled only between those two points.
     */
    private HandlerThread mHandlerThread;

    private ActionMode mActionMode;
    private ImageWorker mImageWorker;// for load icons
    private DeviceConnectReceiver mDeviceConnectReceiver;
    private InstallContentObserver mContentObserver;

    private Handler mWorkHandler;
    private Handler mUIHandler;
    private StoreBusiness mStoreBusiness;

    /**
     * Delay in milliseconds before the detail-url timeout broadcast is sent if no reply to the
     * detail-url request has arrived.
     */
    public static final int DETAIL_URL_TIMEOUT = 5 * 1000;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window feature 9 has to be requested before setContentView. Android rejects feature
        // requests once content has been added.
        requestWindowFeature(9);
        mResources = getResources();
        setContentView(R.layout.activity_my_app);
        initActionBar();
        mContext = this;
        // The receiver is registered before init, so a disconnect during the first load can still
        // stop the spinner. It is unregistered in onDestroy.
        registerDeviceConnectReceiver();
        init();
    }

    private void initActionBar() {
        ActionBar actionBar = this.getQromActionBar();
        actionBar.setTitle(mResources.getString(R.string.my_app));
        actionBar.setStackedBackgroundDrawable(getResources().getDrawable(
                R.drawable.ab_solid_light_holo_opacity));
    }

    private void registerDeviceConnectReceiver() {
        mDeviceConnectReceiver = new DeviceConnectReceiver();
        IntentFilter filter = new IntentFilter();
        filter.addAction("Action.Tws.device_active_disconnected");
        filter.addAction("Action.Tws.device_passive_disconnected");
        filter.addAction("Action.Tws.device_connected");
        registerReceiver(mDeviceConnectReceiver, filter);
    }


    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        super.onCreateOptionsMenu(menu);
        getMenuInflater().inflate(R.menu.my_app_menu, menu);
        // These menu fields stay null until the menu is inflated. setMenuDeleteState,
        // setMenuUpdateState and the UI handler all assume they have been set.
        mUpdateAllMenu = (MenuItemImpl) menu.findItem(R.id.my_app_update_all);
        mDeleteMenu = (MenuItemImpl) menu.findItem(R.id.my_app_delete);
        mInstallManager = (MenuItemImpl) menu.findItem(R.id.my_app_install_mgr);
        // All three entries start disabled. They are enabled later by setMenuUpdateState,
        // setMenuDeleteState and MSG_UI_SET_INSTALL_MANAGER_STATE, once the app list and the
        // install data are known.
        mUpdateAllMenu.setEnabled(false);
        mDeleteMenu.setEnabled(false);
        mInstallManager.setEnabled(false);
        return true;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        switch (item.getItemId()) {
            case R.id.my_app_update_all:
                // to update all
                toUpdateAllApp();
                // statistic
                String key = "TWS_DM_WIFI_COUNT_6";
                QRomLog.v(TAG, "update all apps click ,key = " + key);
                QStatExecutor.triggerUserActionCntByWifi(key);
                break;
            case R.id.my_app_delete:
                // to delete app
                enterDeleteMode();
                break;
            case R.id.my_app_install_mgr:
                // to startInstallManagerActivity
                startInstallManagerActivity();
                break;
        }
        return true;
    }

    private void toUpdateAllApp() {
        // Starts one download for each entity whose haveUpdate is set, while holding the list
        // lock. The flag itself is cleared only later, when handleDownloadRsp sees the task
        // progress or complete.
        synchronized (mStoreBusiness.lockObjectOfApp) {
            int appCnt = mStoreBusiness.mAppList.size();
            for (int i = 0; i < appCnt; i++) {
                AppEntity appEntity = mStoreBusiness.mAppList.get(i);
                if (appEntity.haveUpdate) {
                    String pkgName = appEntity.getPkgName();
                    String url = appEntity.getDownloadUrl();
                    String name = appEntity.getAppName();
                    downloadImpl(url, pkgName, name, appEntity.getMinDmVer(),
                            appEntity.getMinRomVer());
                }
            }
        }
        // make it disable after clicked
        mUIHandler.sendEmptyMessage(MSG_UI_SET_UPDATE_DISABLE);
    }

    private void downloadImpl(String url, String pkgName, String name,
                              float minDmVer, float minRomVer) {
        // The value 2 is passed unchanged as a task type to StoreTaskManager. Progress for the
        // started task comes back through onTaskStateChanged.
        StoreTaskManager.getInstance().doDownload(mContext, url, pkgName,
                2, name, minDmVer, minRomVer);
    }

    // to startInstallManagerActivity
    private void startInstallManagerActivity() {
        Intent intent = new Intent(MyAppActivity.this, InstallationManagerActivity.class);
        startActivity(intent);
    }

    // to delete app
    private void enterDeleteMode() {
        // action mode start
        mQromGridView.setChoiceMode(2);
        mQromGridView.clearChoices();
        synchronized (mStoreBusiness.lockObjectOfApp) {
            // Clears every entity's canDelete flag so that no selection from a previous delete
            // session is uninstalled by mistake.
            for (AppEntity appEntity : mStoreBusiness.mAppList) {
                appEntity.setCanDelete(false);
            }
        }
        mActionMode = startActionMode(mActionModeCallback);
        mActionMode.setTitle(mResources.getString(R.string.uninstall_app));
        getQromActionBar().setOverflowButtonState(true, false);
        getQromActionBar().qromSetActionModeBackOnClickListener(mActionModeBackOnClickListener);
        ToggleButton rightButton = (ToggleButton) getQromActionBar().getMultiChoiceView();
        rightButton.setFixedText(true);
        rightButton.setText(mResources.getString(R.string.uninstall));
        // The uninstall button stays disabled until the item click listener sees at least one
        // checked grid item.
        getQromActionBar().getMultiChoiceView(true).setEnabled(false);
        rightButton.setOnClickListener(new android.view.View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The packages to delete are taken from the entities' canDelete flags at the
                // moment the button is pressed, not from the grid's check state. The list is final
                // so the dialog's OK handler uses exactly this snapshot.
                final ArrayList<String> deleteList = new ArrayList<String>();
                synchronized (mStoreBusiness.lockObjectOfApp) {
                    int appCnt = mStoreBusiness.mAppList.size();
                    for (int i = 0; i < appCnt; i++) {
                        AppEntity appEntity = mStoreBusiness.mAppList.get(i);
                        if (appEntity.canDelete) {
                            deleteList.add(appEntity.getPkgName());
                        }
                    }
                }
                final int deleteCnt = deleteList.size();
                // If nothing is selected, only a toast is shown and delete mode stays active.
                // Otherwise the count is put into the confirmation text, for example 3 selected
                // apps give the format string the argument 3.
                if (deleteCnt == 0) {
                    Toast.makeText(MyAppActivity.this, R.string.not_select_any_app,
                            Toast.LENGTH_SHORT).show();
                } else {
                    String content = String.format(mContext
                            .getString(R.string.my_app_delete_dialog_text), deleteCnt);
                    AlertDialog dialog = new AlertDialog.Builder(MyAppActivity.this,
                            3)
                            .setMessage(content)
                            .setPositiveButton(
                                    getResources().getString(R.string.ok),
                                    new DialogInterface.OnClickListener() {
                                        public void onClick(DialogInterface dialog, int which) {
                                            handleDeleteApps(deleteList, deleteCnt);
                                        }
                                    })
                            .setNegativeButton(
                                    getResources().getString(R.string.Cancel),
                                    null).create();
                    dialog.show();
                }
            }
        });
        Button leftButton = (Button) getQromActionBar().getCloseView();
        leftButton.setText(mResources.getString(R.string.Cancel));

        // uiStatus is read by the adapter and the item click listener. It must be set before
        // notifyDataSetChanged so that getView redraws every cell with checkboxes and with
        // unselectable items dimmed.
        uiStatus = UI_STATUS_DELETE;
        // uiStatus not normal, update adapter
        mMyAppAdapter.notifyDataSetChanged();
    }

    private void handleDeleteApps(ArrayList<String> deleteList, int deleteCnt) {
        // Without a connected device nothing is deleted and only a toast is posted. In both cases
        // the action mode is finished, and onDestroyActionMode then returns the grid to normal
        // mode.
        Device oConnectedDev = DevMgr.getInstance().connectedDev();
        if (oConnectedDev == null) {
            toShowToast(mResources.getString(R.string.disconnect_cannot_uninstall));
        } else {
            for (int i = 0; i < deleteCnt; i++) {
                // Each package name is passed to StoreBusiness one by one. The outcome is reported
                // back through the store observer callbacks such as packageDeleted and
                // onAppListChanged.
                mStoreBusiness.deleteApp(deleteList.get(i));
            }
        }
        existActionMode();
    }

    private void existActionMode() {
        // mActionMode is null whenever delete mode is not active, so this call does nothing
        // outside delete mode.
        if (mActionMode != null) {
            mActionMode.finish();
        }
    }

    private void init() {
        // Built with a Handler on the main thread, so onChange runs there. The observer is
        // registered only between onResume and onPause.
        mContentObserver = new InstallContentObserver(new Handler());
        // Order matters here. Handlers and mStoreBusiness must exist before initData and
        // initGridView, because store callbacks post to both handlers and the grid setup locks and
        // reads mStoreBusiness.mAppList.
        initHandler();
        initBusiness();
        initView();
        initData();
        initGridView();
        WatchMarketWubManager.getInstance().setPackageInfoBatchResponseListener(this);
        // for loading icons
        initImageWorker();
    }

    private void initImageWorker() {
        // Loads app icons for the adapter. onResume and onPause toggle setExitTasks, and onDestroy
        // clears its cache.
        mImageWorker = new ImageWorker(this);
        mImageWorker.setLoadingImage(R.drawable.twatch_dm_png_default_app_icon);
        mImageWorker.enableImageCache();
        mImageWorker.setImageFadeIn(false);
        int imageThumbSize = getResources().getDimensionPixelSize(R.dimen.my_app_img_size);
        mImageWorker.setImageSize(imageThumbSize);
    }

    private void initHandler() {
        mHandlerThread = new HandlerThread(WORK_THREAD);
        mHandlerThread.start();
        // Work messages run on the background looper. mUIHandler is built without a looper, so it
        // binds to the main thread that runs onCreate.
        mWorkHandler = new Handler(mHandlerThread.getLooper(), new WorkCallback());
        mUIHandler = new Handler(new UiCallback());
    }

    private void initBusiness() {
        // Registering this activity as the listener is how replies to
        // sendGetVersionCodeReqToServer and to detail-url requests reach this class. onDestroy
        // sets both listeners to null again.
        WatchMarketWubManager.getInstance().setPackageInfoBatchResponseListener(this);
        WatchMarketWubManager.getInstance().setDetailUrlResponseListener(this);
        mStoreBusiness = StoreBusiness.getInstance(GlobalObj.g_appContext);
        // Adds this activity as an observer of both the store and the download tasks. Both are
        // removed in onDestroy.
        mStoreBusiness.addStoreObserver(this);
        StoreTaskManager.getInstance().addTaskObserver(this);
    }

    private void initView() {
        mSpinnerView = (SpinnerView) findViewById(R.id.my_app_spinner);
    }

    private class UiCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                case MSG_UI_UPDATE:
                    // Hands the adapter a fresh shallow copy of the business list. Added or
                    // removed apps appear only after this step, while field changes on shared
                    // entities show up on any redraw.
                    synchronized (mStoreBusiness.lockObjectOfApp) {
                        mMyAppAdapter.updateData(mStoreBusiness.mAppList);
                    }
                    // The menu state and the install-task query are refreshed on every list update
                    // so they follow download and install changes.
                    setMenuDeleteState();
                    setMenuUpdateState();
                    getUnCompleteInstallData();
                    break;
                case MSG_UI_UNINSTALL_SUCCESS:
                    // Posts a list refresh and then shows the app name followed by the localized
                    // success text.
                    mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
                    String appName = (String) msg.obj;
                    Toast.makeText(mContext,
                            appName + mResources.getString(R.string.uninstall_success),
                            Toast.LENGTH_SHORT).show();
                    break;
                case MSG_UI_TOAST_MSG:
                    String toastMsg = (String) msg.obj;
                    toastMsg(toastMsg);
                    break;
                case MSG_UI_SPINNER_SHOW:
                    showSpinnerView();
                    break;
                case MSG_UI_SPINNER_DISMISS:
                    dismissSpinnerView();
                    break;
                case MSG_UI_SET_UPDATE_DISABLE:
                    mUpdateAllMenu.setEnabled(false);
                    break;
                case MSG_UI_SET_INSTALL_MANAGER_STATE:
                    setInstallManagerState(msg);
                    break;
                case MSG_UI_SEND_DETAIL_URL_TIMEOUT:
                    sendGetDetailUrlBroadcast(msg);
                    break;
                default:
                    break;
            }
            // Returning false lets the Handler also run its own handleMessage, which does nothing
            // for this plain Handler.
            return false;
        }

        private void setInstallManagerState(Message msg) {
            // msg.obj holds the Boolean computed on the worker thread by handleGetInstallTask. The
            // install manager entry is enabled only when pending install data exists.
            boolean haveInstallTask = (Boolean) msg.obj;
            if (haveInstallTask) {
                mInstallManager.setEnabled(true);
            } else {
                mInstallManager.setEnabled(false);
            }
        }
    }

    private class WorkCallback implements Handler.Callback {
        @Override
        public boolean handleMessage(Message msg) {
            switch (msg.what) {
                // Each case runs on the worker thread, so server requests, download starts and
                // provider queries stay off the main thread.
                case MSG_ASYNC_GET_VERSION_CODE:
                    sendGetVersionCodeReqToServer();
                    break;
                case MSG_ASYNC_DOWNLOAD:
                    toDownload(msg);
                    break;
                case MSG_ASYNC_DOWNLOAD_RSP:
                    handleDownloadRsp(msg);
                    break;
                case MSG_ASYNC_GET_INSTALL_TASK:
                    handleGetInstallTask();
                default:
                    break;
            }
            return false;
        }

    }

    /**
     * 点击立即后台接收不到回复的广播,每次点击则都先取一个命令ID,然后发送超时检测请求
     *
     * @param msg
     */
    public void sendGetDetailUrlBroadcast(Message msg) {
        // Runs on the main thread DETAIL_URL_TIMEOUT ms after an item click. Each click stores a
        // new id, so a timeout left over from an older click does not match and nothing is sent.
        // For example, click A gets id 7 and click B gets id 8; when the timeout for 7 fires, 7 is
        // not 8 and nothing happens.
        int requestId = (Integer) msg.obj;
        if (requestId != getDetailUrlRequestId) {
            QRomLog.e(TAG, "sendGetDetailUrlBroadcast, requestId != getDetailUrlRequestId, do not send!");
        } else {
            Intent intent = new Intent();
            intent.setAction("market_detail_url");
            // This is a plain broadcast that tells the detail page no url arrived. The successful
            // case in onDetailUrlReceived uses a sticky broadcast on the same action instead.
            intent.putExtra("key_detail_url_timeout", true);
            sendBroadcast(intent);
            // Resetting the id to -1 makes a late onDetailUrlReceived for this request fail the id
            // check.
            getDetailUrlRequestId = -1;
        }
    }

    public void handleGetInstallTask() {
        // Runs on the worker thread because it queries the installation provider. Only the Boolean
        // result is passed to the UI handler.
        boolean haveInstallTask = InstallationProviderManager.getInstance(mContext)
                .isHaveInstallData();
        Message msg = Message.obtain(mUIHandler, MSG_UI_SET_INSTALL_MANAGER_STATE, haveInstallTask);
        mUIHandler.sendMessage(msg);
    }

    private void initGridView() {
        mQromGridView = (QromGridView) this.findViewById(R.id.my_app_gridview);
        setContentLocation();
        mQromGridView.setIsNeedBounce(true);
        synchronized (mStoreBusiness.lockObjectOfApp) {
            // The adapter gets its own copy of the list under the lock. Later changes reach the
            // grid only through updateData.
            mMyAppAdapter = new MyAppAdapter(this, mStoreBusiness.mAppList);
        }
        mQromGridView.setAdapter(mMyAppAdapter);
        // Mode 0 is the grid's choice mode outside delete mode. enterDeleteMode switches it to 2.
        mQromGridView.setChoiceMode(0);
        mQromGridView.setOnScrollListener(new AbsListView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(AbsListView view, int scrollState) {
            }

            @Override
            public void onScroll(AbsListView view, int firstVisibleItem, int visibleItemCount,
                                 int totalItemCount) {
            }
        });
        mQromGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            /**
             * @Param: parent 表示该View所属的AdapterView
             * @Param：view 在AdapterView中被点击的View
             * @Param：position 这个View在Adapter中的位置
             * @Param：id 被点击的View所在的row id
             */
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                QRomLog.d(TAG, "onItemClick");
                // The item comes from the adapter's copied list. In delete mode the adapter's
                // isEnabled reports non-deletable entries as disabled.
                AppEntity appEntity = (AppEntity) ((QromGridView) parent)
                        .getItemAtPosition(position);
                if (appEntity == null) {
                    QRomLog.e(TAG, "onItemClick, appEntity is null");
                    return;
                }
                String pkgName = appEntity.getPkgName();
                QRomLog.d(TAG, "the click item appEntity, pkgName is : " + pkgName);
                if (uiStatus == UI_STATUS_NORMAL) {
                    // In normal mode, status 1 opens the detail page and status 2 cancels the
                    // running download. Any other status, such as 3 which handleDownloadRsp sets
                    // after a completed download, does nothing on click.
                    if (appEntity.getStatus() == 1) {
                        // 非正在下载的应用执行跳转到详情页
                        QRomLog.d(TAG, "go to detail url : " + pkgName);
                        // Stores the id of this request before arming the timeout. The delayed
                        // message carries the same id, so either the reply in onDetailUrlReceived
                        // or the timeout consumes it, and whichever comes second sees -1 or a
                        // newer id.
                        getDetailUrlRequestId = WatchMarketWubManager.sendGetDetailUrlReqToServer(pkgName, appEntity.getVersionCode());
                        int tempReqId = getDetailUrlRequestId;
                        Message msg = Message.obtain(mUIHandler, MSG_UI_SEND_DETAIL_URL_TIMEOUT, tempReqId);
                        mUIHandler.sendMessageDelayed(msg, DETAIL_URL_TIMEOUT);
                        Intent intent = new Intent(mContext, StoreDetailActivity.class);
                        intent.putExtra("INTENT_TAG_PKG_NAME", pkgName);
                        intent.putExtra("INTENT_TAG_VERSION_CODE", appEntity.getVersionCode());
                        // 点击进入详情页的时候，将来源标志设置为应用类型
                        intent.putExtra("INTENT_TAG_TYPE", 2);
                        mContext.startActivity(intent);
                    } else if (appEntity.getStatus() == 2) {
                        // 正在下载的应用, 点击可以取消下载
                        if (TextUtils.isEmpty(appEntity.getDownloadUrl()))
                            return;
                        // The running task is looked up by the entity's download url. With no url
                        // or no matching task the click is ignored.
                        QRomDownloadData downloadTask = mStoreBusiness
                                .getTaskDataByUrl(appEntity.getDownloadUrl());
                        if (downloadTask == null) {
                            QRomLog.e(TAG, "downloadTask is null");
                            return;
                        }
                        QRomLog.d(TAG, "cancel downloadTask = " + downloadTask.getFileName()
                                + ", downloadId =  " + downloadTask.getId());
                        mStoreBusiness.cancelDownload(downloadTask.getId());
                    }
                } else if (uiStatus == UI_STATUS_DELETE) {
                    // The grid has already toggled its own check state at this point, so this
                    // count includes the current click. The checkbox and the entity's canDelete
                    // are toggled by hand right after, and they are what the uninstall button
                    // actually reads.
                    int checkedItemCount = ((QromGridView) parent).getCheckedItemCount();
                    getQromActionBar().getMultiChoiceView(true).setEnabled(checkedItemCount > 0);
                    CheckBox checkBox = (CheckBox) view.findViewById(R.id.my_app_delete_checkbox);
                    boolean isChecked = !checkBox.isChecked();
                    checkBox.setChecked(isChecked);
                    appEntity.setCanDelete(isChecked);
                }
            }
        });
        View tvEmpty = findViewById(R.id.my_app_empty_view);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        // The empty view gets new FILL_PARENT params, so only its top margin survives from the
        // layout: the layout margin plus the action bar height for the phone type. For example, a
        // 10 px margin plus a 48 px bar gives 58 px.
        int oldMarginTop = ((RelativeLayout.LayoutParams) tvEmpty.getLayoutParams()).topMargin;
        QRomLog.i(TAG, "oldMarginTop = " + oldMarginTop);
        int newMarginTop;
        if (TosUtils.isTosPhone()) {
            newMarginTop = oldMarginTop
                    + (int) mResources.getDimension(R.dimen.margin_actionbar_height_of_tos);
        } else {
            newMarginTop = oldMarginTop
                    + (int) mResources.getDimension(R.dimen.margin_actionbar_height);
        }
        params.setMargins(0, newMarginTop, 0, 0);
        QRomLog.i(TAG, "newMarginTop = " + newMarginTop);
        tvEmpty.setLayoutParams(params);
        mQromGridView.setEmptyView(tvEmpty);
    }

    private void setContentLocation() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.FILL_PARENT, RelativeLayout.LayoutParams.FILL_PARENT);
        QRomLog.d(TAG, "this is tos phone : " + TosUtils.isTosPhone());
        // The grid is pushed below the action bar by the margin TosUtils returns, and its XML
        // layout params are replaced with full-size ones.
        params.setMargins(0, TosUtils.getTosContentMargin(), 0, 0);
        mQromGridView.setLayoutParams(params);
    }

    /**
     * 应用下载进度, 下载完成和下载失败处理
     *
     * @param msg
     */
    public void handleDownloadRsp(Message msg) {
        QRomDownloadData downloadData = (QRomDownloadData) msg.obj;
        // Tasks with apk type 1 are skipped, as the log says they are watch faces. Only app
        // downloads update this grid.
        if (downloadData.getApkType() == 1) {
            QRomLog.e(TAG, "this is watchface, ignoe");
            return;
        }
        String downloadPkgName = downloadData.getPkgName();
        int status = downloadData.getStatus();
        // The fraction from getProgress is scaled to a whole percent and truncated; for example
        // 0.456 becomes 45.
        int progress = (int) (QRomDownloadUtils.getProgress(downloadData) * 100);
        QRomLog.d(TAG, "download progress : " + progress);
        // The task status is first reduced to an internal code: 1 while created, started or in
        // progress, 2 when completed, 0 when failed or deleted, and 3 when canceled. Any other
        // status keeps -99, which changes no entity but still triggers a UI refresh.
        int dataStatus = -99;
        if (status == QRomDownloadData.TASK_STATUS_CREATED || status == QRomDownloadData.TASK_STATUS_STARTED) {
            QRomLog.d(TAG, "download status : TASK_STATUS_CREATED or TASK_STATUS_STARTED");
            dataStatus = 1;
        } else if (status == QRomDownloadData.TASK_STATUS_PROGRESS) {
            QRomLog.d(TAG, "download status : TASK_STATUS_PROGRESS");
            dataStatus = 1;
        } else if (status == QRomDownloadData.TASK_STATUS_COMPLETED) {
            QRomLog.d(TAG, "download status : TASK_STATUS_COMPLETED");
            dataStatus = 2;
        } else if (status == QRomDownloadData.TASK_STATUS_FAILED) {
            QRomLog.d(TAG, "download status : TASK_STATUS_FAILED");
            dataStatus = 0;
        } else if (status == QRomDownloadData.TASK_STATUS_CANCELED) {
            QRomLog.d(TAG, "download status : TASK_STATUS_CANCELED");
            dataStatus = 3;
        } else if (status == QRomDownloadData.TASK_STATUS_DELETED) {
            QRomLog.d(TAG, "download status : TASK_STATUS_DELETED");
            dataStatus = 0;
        }
        synchronized (mStoreBusiness.lockObjectOfApp) {
            int listCnt = mStoreBusiness.mAppList.size();
            for (int i = 0; i < listCnt; i++) {
                AppEntity appEntity = mStoreBusiness.mAppList.get(i);
                // Only the first entity with the same package name is changed. Status 2 shows
                // progress, status 3 makes getView show the installing text, and status 1 returns
                // the cell to idle.
                if (appEntity.getPkgName().equals(downloadPkgName)) {
                    if (dataStatus == 1) {
                        appEntity.status = 2;
                        appEntity.progress = progress;
                        appEntity.setHaveUpdate(false);
                    } else if (dataStatus == 2) {
                        appEntity.status = 3;
                        appEntity.progress = 0;
                        appEntity.setHaveUpdate(false);
                    } else if (dataStatus == 0) {
                        // On failure or deletion the haveUpdate flag is left as it is. Progress
                        // and completion have already cleared it, so the update badge does not
                        // return here.
                        appEntity.status = 1;
                        appEntity.progress = 0;
                    } else if (dataStatus == 3) {
                        // A canceled download sets haveUpdate again, so the update badge and its
                        // download action come back.
                        appEntity.setHaveUpdate(true);
                        appEntity.status = 1;
                        appEntity.progress = 0;
                    }
                    break;
                }
            }
        }
        // Posted after the lock is released. The main thread then copies the list and redraws it.
        mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
    }

    /**
     * 开始下载应用
     */
    public void toDownload(Message msg) {
        Bundle bundle = msg.getData();
        // These keys must match the ones the adapter's update button puts in the bundle.
        // KEY_DM_ROM_VER carries the minimum ROM version.
        String url = bundle.getString("KEY_DOWNLOAD_URL");
        String pkgName = bundle.getString("KEY_DOWNLOAD_PKGNAME");
        String mAppWatchFaceName = bundle.getString("DOWNLOAD_APPWATCHFACENAME");
        float minDmVer = bundle.getFloat("KEY_DM_MIN_VER");
        float minRomVer = bundle.getFloat("KEY_DM_ROM_VER");
        downloadImpl(url, pkgName, mAppWatchFaceName, minDmVer, minRomVer);
    }

    /**
     * 从业务服务器获取应用版本号
     */
    private void sendGetVersionCodeReqToServer() {
        QRomLog.d(TAG, "GUID: " + WatchMarketWubManager.getInstance().getGUIDStr());
        QRomLog.d(TAG, "qua: " + WatchMarketWubManager.getInstance().getQua());
        // An empty list makes transferToVersionInfos return null, and no request is sent.
        ArrayList<PkgVerInfo> versionInfos = transferToVersionInfos();
        if (versionInfos == null || versionInfos.size() == 0) {
            QRomLog.e(TAG, "versionInfos is empty");
            return;
        }
        final DeviceBaseInfo deviceInfo = new DeviceBaseInfo(WatchMarketWubManager.getInstance()
                .getRomBaseInfo(), DeviceInfoWupDataFactory.getInstance().getWatchRomBaseInfo());
        RomAccountInfo romAccountInfo = AccountManager.getInstance().getLoginAccountIdInfo();
        // Without a logged-in account no request is sent. onAccountTokenRefreshSuc posts this work
        // again once a token refresh succeeds.
        if (romAccountInfo == null) {
            QRomLog.e(TAG, "romAccountInfo is null");
            return;
        }
        final UserAuthInfo userAuthInfo = new UserAuthInfo(romAccountInfo);
        // The number 9 and the request id 131313 below are passed unchanged to the market request.
        // The reply comes back through onPackageInfoBatchResponseReceived because this activity is
        // registered as that listener.
        final GetPkgInfoBatchReq request = new GetPkgInfoBatchReq(deviceInfo, userAuthInfo,
                9, versionInfos);
        UniPacket unipacket = WatchMarketWupDataFactory.getInstance().createReqUnipackage(
                "watchMarketLogic",
                "getPkgInfoBatch",
                "stReq", request);

        if (unipacket != null) {
            QRomLog.d(TAG, "unipacket != null");
            WatchMarketWubManager.getInstance().requestWatchList(
                    131313,
                    WatchMarketWubManager.OPERATE_TYPE_GET_PKG_INFO_BATCH, unipacket);
        }
    }

    private ArrayList<PkgVerInfo> transferToVersionInfos() {
        // Builds one package-name and version-code pair per app in list order, for example two
        // apps give a list of two entries. The pairs are copied under the lock so the request does
        // not hold it during sending.
        synchronized (mStoreBusiness.lockObjectOfApp) {
            int appCnt = mStoreBusiness.mAppList.size();
            if (appCnt == 0) {
                QRomLog.e(TAG, "mStoreBusiness.mAppList size is 0");
                return null;
            }
            ArrayList<PkgVerInfo> versionInfos = new ArrayList<PkgVerInfo>();
            for (int i = 0; i < appCnt; i++) {
                AppEntity appEntity = mStoreBusiness.mAppList.get(i);
                PkgVerInfo pkgVerInfo = new PkgVerInfo();
                pkgVerInfo.setSPkgName(appEntity.getPkgName());
                pkgVerInfo.setIVersionCode(appEntity.getVersionCode());
                versionInfos.add(pkgVerInfo);
            }
            return versionInfos;
        }
    }

    private void initData() {
        // The result arrives through the observer callbacks, mainly onRspAppListInDb.
        mStoreBusiness.getMyAppListFromDb();
    }

    @Override
    public void onDetailUrlReceived(int requestId, String pkgName, String detailUrl) {
        // 收到url的回包，可以做取消后台发送广播的操作
        QRomLog.d(TAG, "onDetailUrlReceived, requestId = " + requestId +
                ", pkgName = " + pkgName + ", detailUrl = " + detailUrl);
        // A reply for any id other than the one currently stored is ignored, whether it belongs to
        // an older request or arrives after the timeout already reset the id to -1.
        if (getDetailUrlRequestId != requestId) {
            QRomLog.e(TAG, "getDetailUrlRequestId != requestId");
        } else {
            // 发送广播更新详情页的监听
            mUIHandler.removeMessages(MSG_UI_SEND_DETAIL_URL_TIMEOUT);

            Intent intent = new Intent();
            intent.setAction("market_detail_url");
            intent.putExtra("key_detail_url", detailUrl);
            // A sticky broadcast stays available to a detail page that registers its receiver
            // after this point.
            sendStickyBroadcast(intent);
            getDetailUrlRequestId = -1;
        }
    }

    /**
     * 登录过后需要重新获取应用版本号和跟新应用状态 获取应用版本号的回包
     */
    @Override
    public void onPackageInfoBatchResponseReceived(final int type, JceStruct reponse, int iRet) {
        // The buffer is shared only for building log text. It is emptied once per response, so
        // each log line also repeats the entries logged before it in the same response.
        stringBuffer.setLength(0);
        // Responses with type 1 are ignored entirely, and no UI update is posted for them.
        if (type != 1) {
            WatchAppListInfo appInfos = (WatchAppListInfo) reponse;
            final int resultListCnt = appInfos.getVAppList().size();
            for (int i = 0; i < resultListCnt; i++) {
                WatchAppBaseInfo watchAppBaseInfo = appInfos.getVAppList().get(i);
                String dmMinVer = watchAppBaseInfo.getSDmMinVer();
                String romMinVer = watchAppBaseInfo.getSRomMinVer();
                stringBuffer
                        .append(String
                                .format(
                                        "appInfos:\n FileName = %s, \npackageName = %s \nversion = %d\n , dmMinVer = %s , romMinVer = %s",
                                        watchAppBaseInfo.getSName(), watchAppBaseInfo.getSWatchPkgName(),
                                        watchAppBaseInfo.getIWatchVerCode(), dmMinVer, romMinVer));
                QRomLog.d(TAG, stringBuffer.toString());
                // A server entry without a watch package name cannot be matched to a local app and
                // is only logged.
                if (!TextUtils.isEmpty(watchAppBaseInfo.getSWatchPkgName())) {
                    // 将相应的pkg更新
                    synchronized (mStoreBusiness.lockObjectOfApp) {
                        int appCnt = mStoreBusiness.mAppList.size();
                        for (int j = 0; j < appCnt; j++) {
                            AppEntity appEntity = mStoreBusiness.mAppList.get(j);
                            String serverPkgName = watchAppBaseInfo.getSWatchPkgName();
                            int serverVerCode = watchAppBaseInfo.getIWatchVerCode();
                            String watchPkgName = appEntity.getPkgName();
                            int watchVerCode = appEntity.getVersionCode();
                            String downloadUrl = watchAppBaseInfo.getSDownloadUrl();
                            // An update is flagged only when the package names match and the
                            // server version code is strictly higher. For example, local 3 and
                            // server 5 flags an update, while server 3 does not. If the server
                            // gives no download url, the entry is skipped and the scan goes on
                            // with the next local app.
                            if (serverPkgName.equals(watchPkgName) && serverVerCode > watchVerCode) {
                                if (TextUtils.isEmpty(downloadUrl)) {
                                    continue;
                                }
                                QRomLog.d(TAG, "watchAppBaseInfo.getSWatchPkgName():" + watchAppBaseInfo.getSWatchPkgName() + " have update");
                                appEntity.setDownloadUrl(watchAppBaseInfo.getSDownloadUrl());
                                appEntity.setHaveUpdate(true);
                                // The server sends minimum versions as strings. They are converted
                                // to floats here because the download calls need them.
                                appEntity.setMinDmVer(MarketMinVersionConvertUtil.convertMinDmVerString(dmMinVer));
                                appEntity.setMinRomVer(MarketMinVersionConvertUtil.convertMinRomVerString(romMinVer));
                                break;
                            }
                        }
                    }
                } else {
                    QRomLog.d(TAG, "server dont have this apk");
                }
            }
            // Posted once after all entries are merged. The refresh also re-runs
            // setMenuUpdateState, which enables update-all if any app is now flagged.
            mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
        }

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Undoes the work set up in onCreate, init and initBusiness: the receiver, the worker
        // thread, the image cache, the task and store observers, and both market listeners.
        if (mDeviceConnectReceiver != null) {
            unregisterReceiver(mDeviceConnectReceiver);
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
        if (mImageWorker != null) {
            mImageWorker.clearCache();
        }
        if (mHandlerThread != null) {
            mHandlerThread.quitSafely();
        }
        StoreTaskManager.getInstance().removeTaskObserver(this);
        WatchMarketWubManager.getInstance().setPackageInfoBatchResponseListener(null);
        WatchMarketWubManager.getInstance().setDetailUrlResponseListener(null);
        mStoreBusiness.removeStoreObserver(this);
        
        // Pending version requests and list refreshes are dropped, so neither runs for this
        // destroyed activity.
        mWorkHandler.removeMessages(MSG_ASYNC_GET_VERSION_CODE);
        mUIHandler.removeMessages(MSG_UI_UPDATE);
    }

    private void setMenuUpdateState() {
        // Update-all is enabled if at least one entity has haveUpdate set. An empty list leaves it
        // disabled.
        synchronized (mStoreBusiness.lockObjectOfApp) {
            int listCnt = mStoreBusiness.mAppList.size();
            for (int i = 0; i < listCnt; i++) {
                AppEntity appEntity = mStoreBusiness.mAppList.get(i);
                if (appEntity.haveUpdate) {
                    mUpdateAllMenu.setEnabled(true);
                    return;
                }
            }
            mUpdateAllMenu.setEnabled(false);
        }
    }

    // 只有存在非下载中的应用时，卸载按钮才可用
    private void setMenuDeleteState() {
        synchronized (mStoreBusiness.lockObjectOfApp) {
            int listCnt = mStoreBusiness.mAppList.size();
            for (int i = 0; i < listCnt; i++) {
                AppEntity appEntity = mStoreBusiness.mAppList.get(i);
                // This check looks only at status, while the per-item rule in the adapter's
                // canDelete also excludes status 3 and app types other than 0. The menu can
                // therefore be enabled when no cell turns out to be selectable.
                if (appEntity.status != 2) {
                    mDeleteMenu.setEnabled(true);
                    return;
                }
            }
            mDeleteMenu.setEnabled(false);
        }
    }

    protected void showSpinnerView() {
        mSpinnerView.startAngleAnimate();
    }

    protected void dismissSpinnerView() {
        // The grid is shown again and the list refreshed only after the spinner's stop animation
        // ends. A grid hidden in onRspAppListInDb therefore reappears here.
        mSpinnerView.stopAngleAnimate(new SpinnerViewAnimator.Callback() {

            @Override
            public void onAnimationEnd() {
                QRomLog.d(TAG, "onAnimationEnd, ui update");
                if (mQromGridView != null) {
                    mQromGridView.setVisibility(View.VISIBLE);
                }
                mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
            }
        });
    }

    private void toShowToast(String toastMsg) {
        // Posting to the UI handler lets the store callbacks and the worker thread show toasts on
        // the main thread.
        Message msg = Message.obtain(mUIHandler, MSG_UI_TOAST_MSG, toastMsg);
        mUIHandler.sendMessage(msg);
    }

    private void toastMsg(String msg) {
        Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
    }

    private View.OnClickListener mActionModeBackOnClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            existActionMode();
        }
    };

    @Override
    public void onAppListReceived(long reqId, int withIcon, List<AppEntity> list) {
    }

    @Override
    public void onAppListChanged(boolean canGetVerCode) {
        QRomLog.d(TAG, "onAppListChanged");
        // If the spinner is visible, the refresh is left to the end of its stop animation;
        // otherwise a refresh is posted directly.
        if (mSpinnerView.getVisibility() == View.VISIBLE) {
            QRomLog.d(TAG, "mSpinnerView.isShown(), send msg to dismiss");
            mUIHandler.sendEmptyMessage(MSG_UI_SPINNER_DISMISS);
        } else {
            QRomLog.d(TAG, "mSpinnerView.is close, send msg to ui update");
            mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
        }
        synchronized (mStoreBusiness.lockObjectOfApp) {
            // With an empty list nothing is requested from the server. Otherwise a version check
            // runs only when the caller passes canGetVerCode.
            if (mStoreBusiness.mAppList == null || mStoreBusiness.mAppList.size() == 0) {
                QRomLog.e(TAG, "onAppListChanged, mStoreBusiness.mAppList is empty");
                return;
            }
        }
        if (canGetVerCode) {
            QRomLog.d(TAG, "canGetVerCode, get from server");
            mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_VERSION_CODE);
        }
    }

    @Override
    public void onRspAppListInDb(String deviceId) {
        QRomLog.d(TAG, "onRspAppListInDb");
        synchronized (mStoreBusiness.lockObjectOfApp) {
            // An empty list while disconnected only shows a toast and returns before the version
            // request. An empty list while connected hides the grid behind the spinner until
            // syncing from the watch is done. A non-empty list is shown at once.
            if (mStoreBusiness.mAppList.size() == 0) {
                Device connectedDevice = DevMgr.getInstance().connectedDev();
                if (connectedDevice == null) {
                    QRomLog.e(TAG, "connectedDevice is null");
                    toShowToast(mResources.getString(R.string.disconnect_cannot_get_app));
                    return;
                }
                QRomLog.d(TAG, "syncAppFromWatchDone = " + StoreBusiness.getInstance(mContext).syncAppFromWatchDone);
                if (!StoreBusiness.getInstance(mContext).syncAppFromWatchDone) {
                    if (mQromGridView != null) {
                        mQromGridView.setVisibility(View.GONE);
                    }
                    mUIHandler.sendEmptyMessage(MSG_UI_SPINNER_SHOW);
                }
            } else {
                mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
            }
        }
        // Reached in every case except the disconnected return above. With an empty list,
        // sendGetVersionCodeReqToServer finds nothing and returns.
        mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_VERSION_CODE);
    }

    @Override
    public void packageDeleted(String packageName, int returnCode) {
        // The toast shows only the success text. The package name and return code are not used
        // here.
        toShowToast(mResources.getString(R.string.uninstall_success));
    }

    @Override
    public void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String pkgName) {

    }

    @Override
    public void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int reqType,
                                               ArrayList<WatchfaceEntity> watchfaceList) {

    }

    @Override
    public void onGetAllWatchfacesRsp(long rspMsgId, int reqType,
                                      ArrayList<WatchfaceEntity> watchfaceList) {

    }

    @Override
    public void onDeleteWatchfacesRsp(long rspMsgId, int errCode, ArrayList<String> pkgNameList) {

    }

    @Override
    public void onWatchfaceListChanged(boolean canGetVerCode) {

    }

    @Override
    public void onRspWatchfaceListInDb(String deviceId) {

    }

    @Override
    public void onAccountTokenRefreshSuc() {
        // Re-runs the version check after a token refresh, because sendGetVersionCodeReqToServer
        // stops when no login account is available.
        mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_VERSION_CODE);
    }

    private class DeviceConnectReceiver extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Runs on the main thread. Either disconnect action stops the spinner, which shows the
            // grid and refreshes the list. The connected action is received but changes nothing.
            if (intent.getAction().equalsIgnoreCase(
                    "Action.Tws.device_active_disconnected")
                    || intent.getAction().equalsIgnoreCase(
                    "Action.Tws.device_passive_disconnected")) {
                QRomLog.d(TAG, "device disConnected");
                dismissSpinnerView();
            } else if (intent.getAction().equals("Action.Tws.device_connected")) {
            }
        }

    }

    private void getUnCompleteInstallData() {
        QRomLog.d(TAG, "getUnCompleteInstallData");
        // The provider query runs on the worker thread. Its result comes back as
        // MSG_UI_SET_INSTALL_MANAGER_STATE.
        mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_INSTALL_TASK);
    }

    /**
     * Status for MyAppActivity. <br/>
     * <li>{@link #UI_STATUS_NORMAL}</li>
     * <li>{@link #UI_STATUS_DELETE}</li>
     */

    private final int UI_STATUS_NORMAL = 0;
    private final int UI_STATUS_DELETE = 1;
    /**
     * Set to the delete value only by enterDeleteMode and back to normal only by
     * onDestroyActionMode. Both the adapter and the item click listener branch on it.
     */
    private int uiStatus = UI_STATUS_NORMAL;

    // 记录当前是否超时，若超时，则不回复上次广播
    private int getDetailUrlRequestId = -1;

    /**
     * Adapter over a shallow copy of the business list. The entities themselves are shared, so
     * flags and progress written by other methods appear on the next redraw without copying the
     * list again.
     */
    private class MyAppAdapter extends BaseAdapter {
        private ArrayList<AppEntity> appList;
        private LayoutInflater mInflater;

        public MyAppAdapter(Context context, ArrayList<AppEntity> appList) {
            mInflater = LayoutInflater.from(context);
            setData(appList);
        }

        public void setData(ArrayList<AppEntity> appList) {
            // 使用clone过的list，避免与业务层的数据共用
            if (appList != null) {
                // ArrayList.clone copies the list but not its elements. A null list becomes an
                // empty one, so getCount returns 0 instead of failing.
                ArrayList<AppEntity> mWatchfaceList = (ArrayList<AppEntity>) appList.clone();
                this.appList = mWatchfaceList;
            } else {
                this.appList = new ArrayList<AppEntity>();
            }
        }

        public void updateData(ArrayList<AppEntity> appList) {
            setData(appList);
            notifyDataSetChanged();
            QRomLog.d(TAG, "updateData, notifyDataSetChanged");
        }

        @Override
        public int getCount() {
            return appList.size();
        }

        @Override
        public AppEntity getItem(int position) {
            return appList.get(position);
        }

        @Override
        public long getItemId(int position) {
            return position;
        }

        // 将状态为 正在下载、安装中 的选项置为不可点击
        @Override
        public boolean isEnabled(int position) {
            // In delete mode only entries that pass canDelete are enabled. In normal mode every
            // entry is.
            if (uiStatus == UI_STATUS_DELETE) {
                AppEntity appEntity = appList.get(position);
                return canDelete(appEntity);
            }
            return super.isEnabled(position);
        }

        private boolean canDelete(AppEntity appEntity) {
            // Only app type 0 that is neither downloading (status 2) nor installing (status 3) can
            // be uninstalled. getView's delete branch repeats the same test, so the two must be
            // changed together.
            return appEntity.getAppType() == 0
                    && appEntity.getStatus() != 2
                    && appEntity.getStatus() != 3;
        }

        @Override
        public View getView(int position, View convertView, ViewGroup parent) {
            QRomLog.d(TAG, "getView");
            ViewHolder holder;
            QromGridView parentView = (QromGridView) parent;
            if (convertView == null) {
                convertView = mInflater.inflate(R.layout.activity_my_app_item, null);
                holder = new ViewHolder();
                holder.rlAppRoot = (RelativeLayout) convertView.findViewById(R.id.my_app_root);
                holder.rlAppLayout = (RelativeLayout) convertView.findViewById(R.id.my_app_layout);
                holder.rlAppCircleBorderLayout = (RelativeLayout) convertView.findViewById(R.id.my_app_circle_border_progress_layout);
                holder.circleMaskBorderLayout = (CircleMaskBorderLayout) convertView
                        .findViewById(R.id.my_app_circle_border_progress);
                holder.tvAppName = (TextView) convertView.findViewById(R.id.my_app_name_text);
                holder.tvAppHaveUpdate = (TextView) convertView
                        .findViewById(R.id.my_app_have_update_text);
                holder.normalView = (CircleMaskImageForMyAppAndWF) convertView
                        .findViewById(R.id.my_app_image_normal_view);
                holder.halfTransparentView = (ArcViewHalfTransparent) convertView
                        .findViewById(R.id.my_app_half_transparent_view);
                holder.checkBox = (CheckBox) convertView.findViewById(R.id.my_app_delete_checkbox);
                convertView.setTag(holder);
            } else {
                holder = (ViewHolder) convertView.getTag();

            }

            // Rows are recycled through the ViewHolder. Every branch below must therefore reset
            // each view it touches, or a recycled cell keeps the previous app's state.
            final AppEntity appEntity = appList.get(position);
            holder.tvAppName.setText(appEntity.getAppName());
            final String iconPath = appEntity.getIconPath();
            mImageWorker.loadImage(iconPath, holder.normalView);
            if (uiStatus == UI_STATUS_NORMAL) {
                holder.rlAppRoot.setBackground(null);
                holder.rlAppLayout.setBackground(null);
                holder.rlAppLayout.setAlpha(1);
                holder.checkBox.setVisibility(View.GONE);
                holder.checkBox.setChecked(false);
                // Normal mode clears any leftover delete selection on both the entity and the grid
                // each time a cell is drawn.
                appEntity.setCanDelete(false);
                parentView.clearChoices();
                QRomLog.d(TAG, "adpter, pkgname : " + appEntity.getPkgName() + " have update = "
                        + appEntity.haveUpdate);
                // The update badge is shown only for an idle app (status 1) that has an update.
                if (appEntity.haveUpdate && appEntity.status == 1) {
                    holder.tvAppHaveUpdate.setVisibility(View.VISIBLE);
                    holder.circleMaskBorderLayout.showUpdateStatus();
                } else {
                    holder.tvAppHaveUpdate.setVisibility(View.INVISIBLE);
                    holder.circleMaskBorderLayout.removeUpdateStatus();
                }
            } else if (uiStatus == UI_STATUS_DELETE) {
                holder.tvAppHaveUpdate.setVisibility(View.INVISIBLE);
                holder.circleMaskBorderLayout.removeUpdateStatus();
                if (appEntity.getAppType() == 0
                        && appEntity.getStatus() != 2
                        && appEntity.getStatus() != 3) {
                    holder.rlAppLayout.setAlpha(1);
                    // 此处指的到状态才是可以点击到
                    holder.rlAppLayout.setBackground(mResources
                            .getDrawable(R.drawable.my_watchface_can_select_bg));
                    holder.rlAppRoot.setBackgroundColor(mResources
                            .getColor(R.color.my_background_color));
                    holder.checkBox.setVisibility(View.VISIBLE);
                    // The checkbox is restored from the grid's check state, so a recycled cell
                    // shows the right selection for its position.
                    boolean isChecked = parentView.isItemChecked(position);
                    holder.checkBox.setChecked(isChecked);

                } else {
                    holder.rlAppRoot.setBackgroundColor(mResources
                            .getColor(R.color.my_background_color));
                    holder.rlAppLayout.setAlpha(0.3f);
                    holder.rlAppLayout.setBackground(null);
                    holder.checkBox.setVisibility(View.GONE);
                }
            }
            if (appEntity.status == 1) {
                // 未下载状态，需要显示加入下载
                holder.halfTransparentView.clearProgress();
                holder.circleMaskBorderLayout.clearProgress();
                // The download action is attached only when the border layout reports the update
                // state, which the normal-mode branch set from haveUpdate.
                if (holder.circleMaskBorderLayout.isShowUpdate()) {
                    // 需要显示加入下载
                    holder.tvAppHaveUpdate.setVisibility(View.VISIBLE);
                    holder.tvAppHaveUpdate.setText(mResources.getString(R.string.have_update));
                    holder.circleMaskBorderLayout.mUpdateImageView
                            .setOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View arg0) {
                                    Message msg = Message.obtain(mWorkHandler, MSG_ASYNC_DOWNLOAD,
                                            appEntity.getDownloadUrl());
                                    Bundle bundle = new Bundle();
                                    bundle.putString("KEY_DOWNLOAD_URL", appEntity.getDownloadUrl());
                                    bundle.putString("KEY_DOWNLOAD_PKGNAME", appEntity.getPkgName());
                                    bundle.putString("DOWNLOAD_APPWATCHFACENAME", appEntity.getAppName());
                                    bundle.putFloat("KEY_DM_MIN_VER", appEntity.getMinDmVer());
                                    bundle.putFloat("KEY_DM_ROM_VER", appEntity.getMinRomVer());
                                    msg.setData(bundle);
                                    mWorkHandler.sendMessage(msg);
                                    // statistic
                                    String key = "TWS_DM_WIFI_COUNT_6";
                                    QRomLog.v(TAG, "update one app click ,key = " + key);
                                    QStatExecutor.triggerUserActionCntByWifi(key);
                                }
                            });
                }
            } else if (appEntity.status == 2) {
                // 只需要显示进度
                holder.circleMaskBorderLayout.removeUpdateStatus();
                // The whole percent is turned back into a fraction for the views; for example
                // progress 45 gives 0.45 and the text shows (45%).
                holder.halfTransparentView.setProgress((float) appEntity.progress / 100);
                holder.circleMaskBorderLayout.setProgress((float) appEntity.progress / 100);
                // 进度条
                holder.tvAppHaveUpdate.setVisibility(View.VISIBLE);
                holder.tvAppHaveUpdate
                        .setText(mResources.getString(R.string.updating)
                                + ("(" + appEntity.progress + "%)"));
            } else if (appEntity.status == 3) {
                // 安装状态
                holder.circleMaskBorderLayout.removeUpdateStatus();
                holder.halfTransparentView.clearProgress();
                holder.circleMaskBorderLayout.clearProgress();
                holder.tvAppHaveUpdate.setVisibility(View.VISIBLE);
                holder.tvAppHaveUpdate.setText(mResources.getString(R.string.installing));
            }

            return convertView;
        }

        class ViewHolder {
            RelativeLayout rlAppRoot;
            RelativeLayout rlAppLayout;
            RelativeLayout rlAppCircleBorderLayout;
            CircleMaskImageForMyAppAndWF normalView;
            CircleMaskBorderLayout circleMaskBorderLayout;
            TextView tvAppName;
            TextView tvAppHaveUpdate;
            CheckBox checkBox;
            ArcViewHalfTransparent halfTransparentView;
        }

    }

    /**
     * Shared text buffer used only by onPackageInfoBatchResponseReceived to build log output.
     */
    StringBuffer stringBuffer = new StringBuffer();

    private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {
        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            QRomLog.e(TAG, "onPrepareActionMode");
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            QRomLog.e(TAG, "onDestroyActionMode");
            // Ending delete mode undoes enterDeleteMode: it removes the back listener, clears
            // mActionMode, and sets choice mode 0 and the normal uiStatus. The posted refresh lets
            // getView clear the checkboxes and canDelete flags.
            getQromActionBar().qromSetActionModeBackOnClickListener(null);
            mActionMode = null;
            if (mQromGridView != null) {
                mQromGridView.setChoiceMode(0);
            }
            uiStatus = UI_STATUS_NORMAL;
            mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
        }

        @Override
        public boolean onCreateActionMode(ActionMode mode, Menu menu) {
            QRomLog.e(TAG, "onCreateActionMode");
            return true;
        }

        @Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            QRomLog.e(TAG, "onActionItemClicked");
            // Shows a fixed toast and ends the action mode for any action item.
            Toast.makeText(MyAppActivity.this, "clicked", Toast.LENGTH_SHORT).show();
            mode.finish();
            return true;
        }

    };

    private class InstallContentObserver extends ContentObserver {

        public InstallContentObserver(Handler handler) {
            super(handler);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            // asyn get data from provider
            getUnCompleteInstallData();

        }

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes icon loading that onPause stopped. The menu and install states are refreshed
        // because they may have changed while the activity was in the background.
        mImageWorker.setExitTasks(false);
        setMenuDeleteState();
        setMenuUpdateState();
        getUnCompleteInstallData();
        // contentObserver
        getContentResolver().registerContentObserver(InstallationProvider.CONTENT_URI, false,
                mContentObserver);
    }

    @Override
    protected void onPause() {
        super.onPause();
        // for pause the load task
        mImageWorker.setExitTasks(true);
        getUnCompleteInstallData();
        getContentResolver().unregisterContentObserver(mContentObserver);

    }

    @Override
    public void onTaskStateChanged(StoreData storeData) {
        // Only stage 1 of a task is forwarded. Its download data is processed on the worker thread
        // by handleDownloadRsp.
        if (storeData.getStage() == 1) {
            Message msg = Message.obtain(mWorkHandler, MSG_ASYNC_DOWNLOAD_RSP,
                    storeData.getDownloadData());
            mWorkHandler.sendMessage(msg);
        }
    }
}
