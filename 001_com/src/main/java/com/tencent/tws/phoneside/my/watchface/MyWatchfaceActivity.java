/*
 * Shows the watch faces held in the shared StoreBusiness list in a grid and lets the user apply
 * one to the connected watch, update one face or all of them, cancel a running download, and pick
 * several faces to delete. Work that may block runs on a HandlerThread through WorkCallback:
 * asking the market server for newer version codes, starting downloads, mapping download progress
 * and reading the install table. Every view change goes through mUIHandler and UiCallback on the
 * main thread. Callbacks from StoreBusiness, the market WUP manager and StoreTaskManager change
 * fields of the shared WatchfaceEntity objects while holding lockObjectOfWatchface, then post
 * MSG_UI_UPDATE, which copies the list into the adapter and recomputes the menu states.
 */
package com.tencent.tws.phoneside.my.watchface;

import TRom.DeviceBaseInfo;
import TRom.GetPkgInfoBatchReq;
import TRom.PkgVerInfo;
import TRom.RomAccountInfo;
import TRom.UserAuthInfo;
import TRom.WatchDialBaseInfo;
import TRom.WatchDialListInfo;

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
import android.view.Window;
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
import com.tencent.tws.phoneside.market.wup.PackageInfoBatchResponseListener;
import com.tencent.tws.phoneside.market.wup.WatchMarketWubManager;
import com.tencent.tws.phoneside.market.wup.WatchMarketWupDataFactory;
import com.tencent.tws.phoneside.my.app.AppEntity;
import com.tencent.tws.phoneside.my.installmanager.InstallationManagerActivity;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProvider;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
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
import com.tencent.tws.util.SeqGenerator;

import java.util.ArrayList;
import java.util.List;

import qrom.component.download.QRomDownloadData;
import qrom.component.download.QRomDownloadUtils;
import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

/**
 * Registers itself in initBusiness as store observer, package-info batch listener and task
 * observer, and onDestroy removes all three registrations.
 */
public class MyWatchfaceActivity extends TwsQromActivity implements
		StoreBusinessObserver, PackageInfoBatchResponseListener,
		StoreTaskListener {

	private final String TAG = getClass().getSimpleName();
	private QromGridView mQromGridView;
	/**
	 * The adapter holds a shallow copy of mStoreBusiness.mWatchfaceList. Field changes on entities
	 * show up on the next redraw, but added or removed entries appear only after updateData.
	 */
	private MyWatchfaceAdapter mMyWatchfaceAdapter;
	private Context mContext;
	private Resources mResources;

	/**
	 * mHandlerThread owns the looper behind mWorkHandler. mUIHandler is created on the main thread
	 * in onCreate, so its messages run there.
	 */
	private HandlerThread mHandlerThread;
	private Handler mWorkHandler;
	private Handler mUIHandler;
	private SpinnerView mSpinnerView;

	/**
	 * These menu fields stay null until onCreateOptionsMenu runs, and setMenuDeleteState,
	 * setMenuUpdateState and UiCallback use them without a null check.
	 */
	private MenuItemImpl mDeleteMenu;
	private MenuItemImpl mUpdateAllMenu;
	private MenuItemImpl mInstallManager;
	private TextView tvEmpty;
	private DeviceConnectReceiver mDeviceConnectReceiver;
	/**
	 * uiStatus chooses how getView draws cells, what isEnabled returns and what an item click
	 * does. enterDeleteMode sets it to UI_STATUS_DELETE and onDestroyActionMode sets it back.
	 */
	private final int UI_STATUS_NORMAL = 0;
	private final int UI_STATUS_DELETE = 1;
	private int uiStatus = UI_STATUS_NORMAL;
	/**
	 * MSG_ASYNC_* codes are handled by WorkCallback on the worker thread, and MSG_UI_* codes by
	 * UiCallback on the main thread.
	 */
	private final int MSG_ASYNC_GET_VERSION_CODE = 11;
	private final int MSG_ASYNC_DOWNLOAD = 12;
	private final int MSG_ASYNC_DOWNLOAD_RSP = 13;
	private final int MSG_ASYNC_GET_INSTALL_TASK = 14;

	private final int MSG_UI_TOAST_MSG = 21;
	private final int MSG_UI_UPDATE = 22;
	private final int MSG_UI_SPINNER_SHOW = 23;
	private final int MSG_UI_SPINNER_DISMISS = 24;
	private final int MSG_UI_SET_UPDATE_DISABLE = 25;
	private final int MSG_UI_SET_INSTALL_MANAGER_STATE = 26;

	private final String WORK_THREAD = "my_watchface_activity_work_thread";
	private StoreBusiness mStoreBusiness;

	private ImageWorker mImageWorker;
	/**
	 * Holds the sequence number of the most recent version-code request. In this class it is only
	 * written and logged.
	 */
	private int getVersionCodeReqid = 0;

	private ActionMode mActionMode;

	/**
	 * Listens for the three device actions registered in registerDeviceConnectReceiver. Only a
	 * disconnect does anything: it dismisses the spinner. The connected branch is empty.
	 */
	private class DeviceConnectReceiver extends BroadcastReceiver {

		@Override
		public void onReceive(Context context, Intent intent) {

			if (intent.getAction().equals(
					"Action.Tws.device_active_disconnected")
					|| intent
							.getAction()
							.equals("Action.Tws.device_passive_disconnected")) {
				QRomLog.d(TAG, "device disConnected");
				// Goes through the UI handler because dismissing animates the spinner view. When
				// that animation ends, a full list update is queued.
				mUIHandler.sendEmptyMessage(MSG_UI_SPINNER_DISMISS);
			} else if (intent.getAction().equals(
					"Action.Tws.device_connected")) {
			}

		}

	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		// The window feature has to be requested before setContentView, because Android rejects
		// feature requests after the content is installed.
		requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		setContentView(R.layout.activity_my_watchface);
		// mContext and mResources are set before initActionBar and init, because both read them.
		mContext = this;

		mResources = getResources();
		initActionBar();
		init();
	}

	private void initActionBar() {
		ActionBar actionBar = getQromActionBar();
		actionBar.setTitle(mResources.getString(R.string.my_watchface));
		actionBar.setStackedBackgroundDrawable(getResources().getDrawable(
				R.drawable.ab_solid_light_holo_opacity));

		// A long press on the title sends a broadcast with action "test" and a "key" extra, then
		// returns false so the long click is not consumed.
		getQromActionBar().getTitleView(false).setOnLongClickListener(
				new View.OnLongClickListener() {

					@Override
					public boolean onLongClick(View arg0) {
						Intent intent = new Intent("test");
						intent.putExtra("key", "微投");
						mContext.sendBroadcast(intent);
						return false;
					}
				});
	}

	/**
	 * The receiver is created and registered during init, and onDestroy unregisters it only when
	 * it is non-null.
	 */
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

		getMenuInflater().inflate(R.menu.my_watchface_menu, menu);
		// All three items start disabled. MSG_UI_UPDATE, onResume (through the menu-state methods)
		// and the install-task lookup enable them later.
		mUpdateAllMenu = (MenuItemImpl) menu
				.findItem(R.id.my_watchface_update_all);
		mDeleteMenu = (MenuItemImpl) menu.findItem(R.id.my_watchface_delete);
		mInstallManager = (MenuItemImpl) menu.findItem(R.id.my_watchface_install_mgr);
		mUpdateAllMenu.setEnabled(false);
		mDeleteMenu.setEnabled(false);
		mInstallManager.setEnabled(false);
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {

		// Returns true for every id, including unknown ones, so each selection counts as handled
		// here.
		switch (item.getItemId()) {
		case R.id.my_watchface_update_all:
			toUpdateAllWatchface();
			// The same counter key is fired when a single face's update button is clicked in
			// getView.
			String key = "TWS_DM_WIFI_COUNT_3";
			QRomLog.v(TAG, "update all watchfaces click ,key = " + key);
			QStatExecutor.triggerUserActionCntByWifi(key);
			break;
		case R.id.my_watchface_delete:
			enterDeleteMode();
			break;
		case R.id.my_watchface_install_mgr:
			startInstallManagerActivity();
			break;
		default:
			break;
		}

		return true;
	}

	/**
	 * Starts a download for each entity whose haveUpdate flag is set, passing that entity's URL,
	 * name and minimum versions. For example, with three faces of which two have updates,
	 * doDownload runs twice. The Update-all item is then disabled right away; haveUpdate itself is
	 * cleared later, when handleDownloadRsp sees progress.
	 */
	private void toUpdateAllWatchface() {
		// The lock is held across the loop because worker-side callbacks change these entities and
		// the list concurrently.
		synchronized (mStoreBusiness.lockObjectOfWatchface) {
			int watchfaceCnt = mStoreBusiness.mWatchfaceList.size();

			for (int i = 0; i < watchfaceCnt; i++) {
				WatchfaceEntity watchfaceEntity = mStoreBusiness.mWatchfaceList
						.get(i);
				if (watchfaceEntity.haveUpdate) {
					String pkgName = watchfaceEntity.getPkgName();
					String url = watchfaceEntity.getDownloadUrl();
					String name = watchfaceEntity.getWatchfaceName();
					downloadImpl(pkgName, url, name, watchfaceEntity.getMinDmVer(), watchfaceEntity.getMinRomVer());
				}
			}
		}
		// Queued after the synchronized block, so the menu change never runs while the list lock
		// is held.
		mUIHandler.sendEmptyMessage(MSG_UI_SET_UPDATE_DISABLE);
	}
	
	private void startInstallManagerActivity() {
		startActivity(new Intent(this, InstallationManagerActivity.class));
	}

	/**
	 * Turns the grid into a multi-select delete screen inside an action mode. onDestroyActionMode
	 * in mActionModeCallback undoes every step taken here.
	 */
	private void enterDeleteMode() {
		// multiple choice mode
		mQromGridView.setChoiceMode(2);
		// Clears any old grid checks and every entity's canDelete flag, so a new delete session
		// always starts with nothing selected.
		mQromGridView.clearChoices();
		synchronized (mStoreBusiness.lockObjectOfWatchface) {
			for (WatchfaceEntity wfEntity : mStoreBusiness.mWatchfaceList) {
				wfEntity.setCanDelete(false);
			}
		}

		mActionMode = startActionMode(mActionModeCallback);
		mActionMode.setTitle(mResources.getString(R.string.delete_watchface));

		getQromActionBar().setOverflowButtonState(true, false);
		getQromActionBar().qromSetActionModeBackOnClickListener(
				mActionModeBackOnClickListener);

		ToggleButton rightButton = (ToggleButton) getQromActionBar()
				.getMultiChoiceView();
		rightButton.setFixedText(true);
		rightButton.setText(mResources.getString(R.string.delete));
		// The Delete button starts disabled; the item-click handler enables it once the grid's
		// checked count is above zero.
		getQromActionBar().getMultiChoiceView(true).setEnabled(false);
		rightButton.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View v) {
				// Picks, under the lock, the package names of entities whose canDelete flag was
				// set by tapping cells.
				final ArrayList<String> deleteList = new ArrayList<String>();
				synchronized (mStoreBusiness.lockObjectOfWatchface) {
					int wfCnt = mStoreBusiness.mWatchfaceList.size();
					for (int i = 0; i < wfCnt; i++) {
						WatchfaceEntity wfEntity = mStoreBusiness.mWatchfaceList
								.get(i);
						if (wfEntity.canDelete) {
							deleteList.add(wfEntity.getPkgName());
						}
					}
				}

				int deleteCnt = deleteList.size();
				// With nothing selected, only a toast is shown and no dialog opens.
				if (deleteCnt == 0) {
					Toast.makeText(MyWatchfaceActivity.this,
							R.string.not_select_any_wf, 0)
							.show();
				} else {
					// The dialog text is filled in with the number of selected faces, for example
					// 2.
					String content = String.format(mContext
							.getString(R.string.my_watchface_delete_dialog_text), deleteCnt);
					AlertDialog dialog = new AlertDialog.Builder(
							MyWatchfaceActivity.this,
							3)
							.setMessage(content)
							.setPositiveButton(
									getResources().getString(R.string.ok),
									new DialogInterface.OnClickListener() {

										@Override
										public void onClick(
												DialogInterface dialog,
												int which) {
											// Rechecks at confirmation time, because a selected
											// face may have become the one in use since it was
											// tapped. Each such package is removed from deleteList
											// and a toast is queued. Example: if A and B are
											// selected and B is now in use, only A goes on.
											synchronized (mStoreBusiness.lockObjectOfWatchface) {
												int wfCnt = mStoreBusiness.mWatchfaceList
														.size();
												for (int i = 0; i < wfCnt; i++) {
													WatchfaceEntity wfEntity = mStoreBusiness.mWatchfaceList
															.get(i);
													String inUseWatchfacePackageName = wfEntity
															.getPkgName();
													if (wfEntity.isUse()
															&& (deleteList
																	.indexOf(inUseWatchfacePackageName) >= 0)) {
														toShowToast(mResources.getString(R.string.using_watchface_cant_delete));
														QRomLog.i(TAG,
																wfEntity.getWatchfaceName()
																+ " is in using, can't delete");
														deleteList
																.remove(inUseWatchfacePackageName);
													}
												}
											}

											for (int i = 0; i < deleteList
													.size(); i++) {
												QRomLog.i(TAG,
														"actually deleteList["
																+ i
																+ "] "
																+ deleteList
																		.get(i));
											}

											// deleteList may be empty by now.
											// handleDeleteWatchfaces then sends no request but
											// still leaves delete mode.
											handleDeleteWatchfaces(deleteList);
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

		// Set only after the action mode is up. notifyDataSetChanged then redraws every cell in
		// delete style, with checkboxes on deletable faces and dimmed cells for the rest.
		uiStatus = UI_STATUS_DELETE;
		mMyWatchfaceAdapter.notifyDataSetChanged();
	}

	/**
	 * Sends the delete request only when a device is connected and the list is non-empty; with no
	 * device a toast is queued instead. The action mode is finished in every case.
	 */
	private void handleDeleteWatchfaces(ArrayList<String> deleteList) {
		Device oConnectedDev = DevMgr.getInstance().connectedDev();
		if (oConnectedDev == null) {
			toShowToast(mResources.getString(R.string.disconnect_cannot_delete));
		} else {
			int deleteCnt = deleteList.size();
			if (deleteCnt > 0) {
				mStoreBusiness.reqDeleteWatchfaces(deleteList);
			}
		}
		existActionMode();
	}

	/**
	 * Finishing the action mode runs onDestroyActionMode, which restores normal mode. With no
	 * action mode active, nothing happens.
	 */
	private void existActionMode() {
		if (mActionMode != null) {
			mActionMode.finish();
		}
	}

	/**
	 * Order matters. The observer must exist before onResume registers it. The handlers must exist
	 * before any callback can post. mStoreBusiness must be set before initGridView reads its list.
	 * initData then asks for the DB list, whose reply posts to the handlers.
	 */
	private void init() {
		// A Handler built here binds to the main looper, so onChange is delivered on the main
		// thread.
		mContentObserver = new InstallContentObserver(new Handler());
		initHandler();
		initBusiness();
		initView();
		initGridView();
		initData();
		registerDeviceConnectReceiver();
		initImageWorker();
	}
	
	/**
	 * Configures the loader that getView uses for icons: a default placeholder, a cache, no
	 * fade-in and a fixed pixel size taken from a dimension resource. onResume and onPause switch
	 * its exit-tasks flag, and onDestroy clears the cache.
	 */
	private void initImageWorker() {
		mImageWorker = new ImageWorker(this);
		mImageWorker.setLoadingImage(R.drawable.twatch_dm_png_default_watchface);
		mImageWorker.enableImageCache();
		mImageWorker.setImageFadeIn(false);
		int imageThumbSize = getResources().getDimensionPixelSize(
				R.dimen.my_watchface_img_size);
		mImageWorker.setImageSize(imageThumbSize);
	}

	/**
	 * The thread is started before getLooper is called, since the looper exists only once the
	 * thread runs.
	 */
	private void initHandler() {
		mHandlerThread = new HandlerThread(WORK_THREAD);
		mHandlerThread.start();
		mWorkHandler = new Handler(mHandlerThread.getLooper(),
				new WorkCallback());
		mUIHandler = new Handler(new UiCallback());
	}

	/**
	 * The batch-response listener is a single slot on the WUP manager, and onDestroy sets it back
	 * to null.
	 */
	private void initBusiness() {
		WatchMarketWubManager.getInstance().setPackageInfoBatchResponseListener(
				this);
		mStoreBusiness = StoreBusiness
				.getInstance(GlobalObj.g_appContext);
		mStoreBusiness.addStoreObserver(this);
		StoreTaskManager.getInstance().addTaskObserver(this);
	}

	private void initGridView() {

		mQromGridView = (QromGridView) findViewById(R.id.my_watchface_gridview);
		setContentLocation();
		mQromGridView.setIsNeedBounce(true);
		// The adapter's copy of the list is taken under the lock, so no other thread changes the
		// list mid-clone.
		synchronized (mStoreBusiness.lockObjectOfWatchface) {
			mMyWatchfaceAdapter = new MyWatchfaceAdapter(this,
					mStoreBusiness.mWatchfaceList);
		}
		mQromGridView.setAdapter(mMyWatchfaceAdapter);
		// no choice mode
		mQromGridView.setChoiceMode(0);
		mQromGridView.setOnScrollListener(new AbsListView.OnScrollListener() {

			public void onScrollStateChanged(AbsListView view, int scrollState) {
			}

			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});

		mQromGridView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

			@Override
			public void onItemClick(AdapterView<?> parent, View view,
					int position, long id) {
				QRomLog.d(TAG, "onItemClick");
				// The item comes from the adapter's copied list, so it is the same entity object
				// held in the shared list.
				WatchfaceEntity watchfaceEntity = (WatchfaceEntity) ((QromGridView) parent)
						.getItemAtPosition(position);
				if (watchfaceEntity == null) {
					QRomLog.e(TAG, "onItemClick, watchfaceEntity is null");
				} else {
					String pkgName = watchfaceEntity.getPkgName();
					QRomLog.d(TAG,
							"the click item watchfaceEntity, pkgName is : "
									+ pkgName);
					// In normal mode, a face whose getStatus() is 1 is applied to the watch. A
					// face in status 2 with a URL has its running download cancelled. Any other
					// state does nothing.
					if (uiStatus == UI_STATUS_NORMAL) {
						if (watchfaceEntity.getStatus() == 1) {
							QRomLog.d(TAG, "replace watchface : " + pkgName);
							// The toast uses the application context, and the method returns
							// before any request is built.
							if (DevMgr.getInstance().connectedDev() == null) {
								Toast.makeText(GlobalObj.g_appContext,
										R.string.disconnect_cannot_replace,
										Toast.LENGTH_LONG).show();
								return;
							}
							// The returned request id is stored on the entity;
							// onReplaceWatchfaceRsp in this class has an empty body.
							long reqId = mStoreBusiness
									.reqReplaceWatchface(watchfaceEntity
											.getPkgName());
							watchfaceEntity.setReqId(reqId);

							// The counter fires only when the tapped face is not already the one
							// in use.
							if (!watchfaceEntity.isUse()) {
								QStatExecutor
										.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_12");
							}

						} else if (watchfaceEntity.getStatus() == 2
								&& !TextUtils.isEmpty(watchfaceEntity
										.getDownloadUrl())) {

							// The running task is looked up by the entity's download URL; when
							// none is found, nothing is cancelled.
							QRomDownloadData downloadTask = StoreBusiness
									.getInstance(mContext)
									.getTaskDataByUrl(
											watchfaceEntity.getDownloadUrl());
							if (downloadTask != null) {
								QRomLog.d(TAG, "cancel downloadTask = "
										+ downloadTask.getFileName()
										+ ", downloadId =  "
										+ downloadTask.getId());
								StoreBusiness.getInstance(mContext)
										.cancelDownload(downloadTask.getId());
							}
						}

					} else if (uiStatus == UI_STATUS_DELETE) {
						// In delete mode, the Delete button is enabled or disabled to follow the
						// grid's checked-item count. The cell's checkbox and the entity's
						// canDelete flag are then toggled together, and the delete button's
						// handler reads that flag later.
						int checkedItemCount = ((QromGridView) parent)
								.getCheckedItemCount();
						getQromActionBar().getMultiChoiceView(true).setEnabled(
								checkedItemCount > 0);
						CheckBox checkBox = (CheckBox) view
								.findViewById(R.id.my_watchface_delete_checkbox);
						boolean isChecked = !checkBox.isChecked();
						checkBox.setChecked(isChecked);
						watchfaceEntity.setCanDelete(isChecked);
					}
				}

			}
		});
	}

	/**
	 * The grid fills its parent, with a top margin taken from TosUtils and zero margins on the
	 * other sides.
	 */
	private void setContentLocation() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT,
				RelativeLayout.LayoutParams.MATCH_PARENT);
		QRomLog.d(TAG, "this is tos phone : " + TosUtils.isTosPhone());
		params.setMargins(0, TosUtils.getTosContentMargin(), 0, 0);
		mQromGridView.setLayoutParams(params);
	}

	private void initView() {
		mSpinnerView = (SpinnerView) findViewById(R.id.my_watchface_spinner);
	}

	private void downloadImpl(final String pkgName, String url,
			String name, float minDmVer, float minRomVer) {
		StoreTaskManager.getInstance().doDownload(mContext, url, pkgName, 1, name, minDmVer, minRomVer);

	}

	/**
	 * Runs on mHandlerThread. Returning false lets Handler fall through to its own handleMessage,
	 * which does nothing for a plain Handler.
	 */
	private class WorkCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message msg) {

			switch (msg.what) {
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
				break;
			default:
				break;
			}
			return false;
		}

	
		/**
		 * Reads the bundle keys written by the update-button click in getView. A missing float key
		 * comes back as 0.
		 */
		private void toDownload(Message msg) {
			Bundle bundle = msg.getData();
			String url = bundle.getString("KEY_DOWNLOAD_URL");
			String pkgName = bundle
					.getString("KEY_DOWNLOAD_PKGNAME");
			String name = bundle
					.getString("DOWNLOAD_APPWATCHFACENAME");
			float minDmVer = bundle.getFloat("KEY_DM_MIN_VER");
			float minRomVer = bundle.getFloat("KEY_DM_ROM_VER");
			downloadImpl(pkgName, url, name, minDmVer, minRomVer);

		}

	}
	
	/**
	 * Runs on the worker thread to read the install table, then sends the boxed result to the UI
	 * handler, where setInstallManagerState enables or disables the install-manager item.
	 */
	public void handleGetInstallTask() {
		boolean haveInstallTask = InstallationProviderManager.getInstance(mContext).isHaveInstallData();
		Message msg = Message.obtain(mUIHandler, MSG_UI_SET_INSTALL_MANAGER_STATE, haveInstallTask);
		mUIHandler.sendMessage(msg);
	}

	/**
	 * Builds one package/version pair per local face and sends them in a single batch query (type
	 * 10), wrapped in a UniPacket tagged with a fresh sequence id. The reply arrives in
	 * onPackageInfoBatchResponseReceived. Nothing is sent when the list is empty or no account is
	 * logged in.
	 */
	public void sendGetVersionCodeReqToServer() {
		QRomLog.d(TAG, "GUID: " + WatchMarketWubManager.getInstance().getGUIDStr());
		QRomLog.d(TAG, "qua: " + WatchMarketWubManager.getInstance().getQua());

		ArrayList<PkgVerInfo> versionInfos = transferToVersionInfos();
		if (versionInfos == null || versionInfos.size() == 0) {
			QRomLog.e(TAG, "versionInfos is empty");
		} else {
			DeviceBaseInfo deviceInfo = new DeviceBaseInfo(
					WatchMarketWubManager.getInstance().getRomBaseInfo(),
					DeviceInfoWupDataFactory.getInstance()
							.getWatchRomBaseInfo());

			RomAccountInfo romAccountInfo = AccountManager.getInstance()
					.getLoginAccountIdInfo();
			// With no logged-in account nothing is sent; onAccountTokenRefreshSuc queues this
			// request again after a token refresh.
			if (romAccountInfo == null) {
				QRomLog.e(TAG, "romAccountInfo is null");
			} else {
				UserAuthInfo userAuthInfo = new UserAuthInfo(romAccountInfo);

				// 10: watchface package info type
				GetPkgInfoBatchReq request = new GetPkgInfoBatchReq(deviceInfo,
						userAuthInfo,
						10,
						versionInfos);

				UniPacket unipacket = WatchMarketWupDataFactory
						.getInstance()
						.createReqUnipackage("watchMarketLogic",
								"getPkgInfoBatch", "stReq", request);

				if (unipacket != null) {
					QRomLog.d(TAG, "unipacket != null");
					// A new sequence id is generated per request and also set as the packet's
					// request id.
					getVersionCodeReqid = (int) SeqGenerator.getInstance()
							.genSeq();
					QRomLog.d(TAG, "getVersionCodeReqid = " + getVersionCodeReqid);
					unipacket.setRequestId(getVersionCodeReqid);

					WatchMarketWubManager.getInstance().requestWatchList(
							131313,
							WatchMarketWubManager.OPERATE_TYPE_GET_PKG_INFO_BATCH, unipacket);
				}
			}
		}
	}

	/**
	 * Created in init, registered in onResume and unregistered in onPause, so install-table
	 * changes are seen only while the screen is in the foreground.
	 */
	private InstallContentObserver mContentObserver;

	/**
	 * Each change to the install table re-queries it on the worker thread, which in turn updates
	 * the install-manager menu item.
	 */
	private class InstallContentObserver extends ContentObserver {

		public InstallContentObserver(Handler handler) {
			super(handler);
		}

		@Override
		public void onChange(boolean selfChange, Uri uri) {
			super.onChange(selfChange, uri);
			getUnCompleteInstallData();
		}
	}

	/**
	 * Runs on the main thread, so every view and menu change in this class is funnelled through
	 * here.
	 */
	private class UiCallback implements Handler.Callback {

		@Override
		public boolean handleMessage(Message msg) {
			switch (msg.what) {
			case MSG_UI_TOAST_MSG:
				String toastMsg = (String) msg.obj;
				toastMsg(toastMsg);
				break;
			case MSG_UI_UPDATE:
				// The adapter copies the shared list under the lock. The delete and update menu
				// states are then recomputed, and an install-table query is queued on the worker.
				synchronized (mStoreBusiness.lockObjectOfWatchface) {
					mMyWatchfaceAdapter
							.updateData(mStoreBusiness.mWatchfaceList);
				}
				setMenuDeleteState();
				setMenuUpdateState();
				getUnCompleteInstallData();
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
			default:
				break;
			}

			return false;
		}

		/**
		 * The Boolean comes from handleGetInstallTask. The install-manager item is enabled only
		 * when the install table has data.
		 */
		private void setInstallManagerState(Message msg) {
			boolean haveInstallTask = (Boolean) msg.obj;
			if (haveInstallTask) {
				mInstallManager.setEnabled(true);
			} else {
				mInstallManager.setEnabled(false);
			}
		}
		
	}
	
	/**
	 * Runs on the worker thread for each download event forwarded by onTaskStateChanged. Type 2
	 * entries are skipped. The fraction from QRomDownloadUtils is scaled to a percentage, so 0.42
	 * becomes 42. The status is mapped to a dataStatus code, the first entity with the same
	 * package name is updated, and a UI update is always queued, even when nothing matched.
	 */
	public void handleDownloadRsp(Message msg) {
		QRomDownloadData downloadData = (QRomDownloadData) msg.obj;
		if (downloadData.getApkType() == 2) {
			QRomLog.e(TAG, "this is app, ignoe");
			return;
		}
		String downloadPkgName = downloadData.getPkgName();
		int status = downloadData.getStatus();
		int progress = (int) (QRomDownloadUtils.getProgress(downloadData) * 100.0f);
		QRomLog.d(TAG, "download progress : " + progress);

		// dataStatus: 1 downloading, 2 completed, 0 failed, 3 canceled
		int dataStatus = -99;
		// Created, started and in-progress all count as downloading, and deleted is treated like
		// failed. Any other status leaves dataStatus at -99, no branch below matches it, and the
		// entity stays unchanged.
		if ((status == QRomDownloadData.TASK_STATUS_CREATED)
				|| (status == QRomDownloadData.TASK_STATUS_STARTED)) {
			QRomLog.d(TAG,
					"download status : TASK_STATUS_CREATED or TASK_STATUS_STARTED");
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

		synchronized (mStoreBusiness.lockObjectOfWatchface) {
			int listCnt = mStoreBusiness.mWatchfaceList.size();
			for (int i = 0; i < listCnt; i++) {
				WatchfaceEntity watchfaceEntity = mStoreBusiness.mWatchfaceList
						.get(i);
				if (!watchfaceEntity.getPkgName().equals(downloadPkgName)) {
					continue;
				}

				// While downloading, the entity moves to status 2, which getView draws as a
				// progress ring with an "updating (n%)" label. Its haveUpdate flag is cleared, so
				// update-all skips it.
				if (dataStatus == 1) {
					watchfaceEntity.setHaveUpdate(false);
					watchfaceEntity.status = 2;
					watchfaceEntity.progress = progress;
				} else if (dataStatus == 2) {
					Device oConnectedDev = DevMgr.getInstance().connectedDev();
					if (oConnectedDev == null) {
						watchfaceEntity.status = 1;
					} else {
						watchfaceEntity.status = 3;
						watchfaceEntity.setHaveUpdate(false);

						watchfaceEntity.progress = 0;
					}
				} else if (dataStatus == 0) {
					watchfaceEntity.status = 1;
					watchfaceEntity.progress = 0;
				} else if (dataStatus == 3) {
					watchfaceEntity.setHaveUpdate(true);
					watchfaceEntity.status = 1;
					watchfaceEntity.progress = 0;
				}
				// Stops at the first matching package, so at most one entity is updated per event.
				break;
			}
		}
		
		mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
	}

	/**
	 * Returns null when the shared list is empty. Otherwise it returns one PkgVerInfo per entity,
	 * in list order, holding the package name and local version code; two faces give two entries.
	 */
	private ArrayList<PkgVerInfo> transferToVersionInfos() {
		ArrayList<PkgVerInfo> versionInfos;
		synchronized (mStoreBusiness.lockObjectOfWatchface) {
			int watchfaceCnt = mStoreBusiness.mWatchfaceList.size();
			if (watchfaceCnt == 0) {
				QRomLog.e(TAG, "mStoreBusiness.mWatchfaceList size is 0");
				versionInfos = null;
			} else {
				versionInfos = new ArrayList<PkgVerInfo>();
				for (int i = 0; i < watchfaceCnt; i++) {
					WatchfaceEntity watchfaceEntity = mStoreBusiness.mWatchfaceList
							.get(i);
					PkgVerInfo pkgVerInfo = new PkgVerInfo();
					pkgVerInfo.setSPkgName(watchfaceEntity.getPkgName());
					pkgVerInfo.setIVersionCode(watchfaceEntity.getVersionCode());
					versionInfos.add(pkgVerInfo);
				}
			}
		}
		return versionInfos;
	}

	/**
	 * Only starts the DB read; the result comes back later in onRspWatchfaceListInDb.
	 */
	private void initData() {
		mStoreBusiness.getMyWatchfaceListFromDb();
	}

	/**
	 * For each server entry with a non-empty package name, finds the local face with the same
	 * package whose server version code is higher and whose download URL is not empty. That face
	 * is marked as having an update, and its URL and converted minimum versions are stored.
	 * Example: server code 5 against local code 3 with a URL marks an update, while local code 5
	 * is skipped. iRet is not checked.
	 */
	@Override
	public void onPackageInfoBatchResponseReceived(int type, JceStruct reponse,
			int iRet) {
		// The buffer is cleared once per response, not once per entry, so each log line also
		// repeats the entries before it.
		stringBuffer.setLength(0);
		// type 2 is app info, the rest are watchface infos
		if (type != 2) {
			WatchDialListInfo watchfaceInfos = (WatchDialListInfo) reponse;
			int resultListCnt = watchfaceInfos.getVDialList().size();
			for (int i = 0; i < resultListCnt; i++) {
				WatchDialBaseInfo watchDialBaseInfo = watchfaceInfos.getVDialList().get(i);
				String dmMinVer = watchDialBaseInfo.getSDmMinVer();
				String romMinVer = watchDialBaseInfo.getSRomMinVer();
				stringBuffer.append(String.format(
						"appInfos:\n FileName = %s, \npackageName = %s \nversion = %d\n, dmMinVer = %s , romMinVer = %s",
						watchDialBaseInfo.getSName(),
						watchDialBaseInfo.getSPkgName(),
						watchDialBaseInfo.getIVerCode(),
						dmMinVer, 
						romMinVer));
				QRomLog.d(TAG, stringBuffer.toString());

				if (TextUtils.isEmpty(watchDialBaseInfo.getSPkgName())) {
					QRomLog.d(TAG, "server dont have this watchface apk");
				} else {
					synchronized (mStoreBusiness.lockObjectOfWatchface) {
						int watchfaceCnt = mStoreBusiness.mWatchfaceList.size();
						for (int j = 0; j < watchfaceCnt; j++) {
							WatchfaceEntity watchfaceEntity = mStoreBusiness.mWatchfaceList
									.get(j);

							String serverPkgName = watchDialBaseInfo
									.getSPkgName();
							int serverVerCode = watchDialBaseInfo
									.getIVerCode();
							String watchPkgName = watchfaceEntity.getPkgName();
							int watchVerCode = watchfaceEntity.getVersionCode();
							String downloadUrl = watchDialBaseInfo
									.getSDownloadUrl();
							// Any one of these fails the match: a different package, a server code
							// not above the local code, or an empty URL. The search then moves on
							// to the next local face.
							if (!serverPkgName.equals(watchPkgName)
									|| serverVerCode <= watchVerCode
									|| TextUtils.isEmpty(downloadUrl)) {
								continue;
							}

							QRomLog.d(
									TAG,
									"watchAppBaseInfo.getSWatchPkgName():"
											+ watchDialBaseInfo
													.getSPkgName()
											+ " have update, download url = "
											+ watchDialBaseInfo
													.getSDownloadUrl());
							watchfaceEntity
									.setDownloadUrl(downloadUrl);
							watchfaceEntity.setHaveUpdate(true);
							// The server sends minimum versions as strings; they are stored as
							// floats and later passed to doDownload by both update paths.
							watchfaceEntity.setMinDmVer(MarketMinVersionConvertUtil.convertMinDmVerString(dmMinVer));
							watchfaceEntity.setMinRomVer(MarketMinVersionConvertUtil.convertMinRomVerString(romMinVer));
							break;
						}
					}
				}
			}

			// A single UI update is queued after all server entries have been processed, and only
			// for non-app responses.
			mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
		}
	}

	/**
	 * Enables Update-all as soon as any entity has haveUpdate set and disables it otherwise. The
	 * early return still releases the lock.
	 */
	private void setMenuUpdateState() {
		synchronized (mStoreBusiness.lockObjectOfWatchface) {
			int listCnt = mStoreBusiness.mWatchfaceList.size();
			for (int i = 0; i < listCnt; i++) {
				WatchfaceEntity watchfaceEntity = mStoreBusiness.mWatchfaceList
						.get(i);
				if (watchfaceEntity.haveUpdate) {
					mUpdateAllMenu.setEnabled(true);
					return;
				}
			}
			mUpdateAllMenu.setEnabled(false);
		}
	}

	/**
	 * Enables the Delete item when at least one entity passes canDelete, and disables it when none
	 * do or the list is empty.
	 */
	private void setMenuDeleteState() {
		synchronized (mStoreBusiness.lockObjectOfWatchface) {
			int listCnt = mStoreBusiness.mWatchfaceList.size();
			for (int i = 0; i < listCnt; i++) {
				WatchfaceEntity watchfaceEntity = mStoreBusiness.mWatchfaceList
						.get(i);
				if (canDelete(watchfaceEntity)) {
					mDeleteMenu.setEnabled(true);
					return;
				}
			}
			mDeleteMenu.setEnabled(false);
		}
	}

	/**
	 * Started from onRspWatchfaceListInDb when the list is empty and the watch sync has not
	 * finished yet.
	 */
	protected void showSpinnerView() {
		mSpinnerView.startAngleAnimate();
	}

	/**
	 * When the spinner is hidden, nothing happens, and no update is queued from here. Otherwise,
	 * once the stop animation ends, the delete menu is recomputed and a full UI update is queued.
	 */
	protected void dismissSpinnerView() {
		if (!mSpinnerView.isShown()) {
			QRomLog.d(TAG, "mSpinnerView is not shown, do not need to dismiss it");
		} else {
			mSpinnerView
					.stopAngleAnimate(new SpinnerViewAnimator.Callback() {

						@Override
						public void onAnimationEnd() {
							QRomLog.d(TAG, "onAnimationEnd, ui update");
							setMenuDeleteState();
							mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
						}
					});
		}

	}

	/**
	 * Binds the copied list to grid cells. getView reads uiStatus, each entity's status, progress
	 * and flags, and the grid's checked positions.
	 */
	private class MyWatchfaceAdapter extends BaseAdapter {

		private LayoutInflater mInflater;

		private ArrayList<WatchfaceEntity> watchfaceList;
	

		public MyWatchfaceAdapter(Context context,
				ArrayList<WatchfaceEntity> watchfaces) {
			mInflater = LayoutInflater.from(context);
			
			setData(watchfaces);
		}



		/**
		 * The clone copies the list but not the entities. A null input gives an empty list, so
		 * getCount returns 0 instead of throwing.
		 */
		private void setData(ArrayList<WatchfaceEntity> watchfaces) {
			if (watchfaces != null) {
				@SuppressWarnings("unchecked")
				ArrayList<WatchfaceEntity> newWatchfaceList =  (ArrayList<WatchfaceEntity>) watchfaces.clone();
				watchfaceList = newWatchfaceList;
			} else {
				watchfaceList = new ArrayList<WatchfaceEntity>();
			}
		}

		public void updateData(ArrayList<WatchfaceEntity> watchfaces) {
			setData(watchfaces);
			notifyDataSetChanged();
			QRomLog.d(TAG, "updateData, notifyDataSetChanged");

		}

		@Override
		public int getCount() {
			return watchfaceList.size();
		}



		@Override
		public WatchfaceEntity getItem(int position) {
			return watchfaceList.get(position);
		}

		@Override
		public long getItemId(int position) {
			return position;
		}

		/**
		 * In delete mode, faces that fail canDelete report as disabled, so the grid does not
		 * deliver clicks for them. In normal mode the base class decides.
		 */
		@Override
		public boolean isEnabled(int position) {
			if (uiStatus == UI_STATUS_DELETE) {
				WatchfaceEntity watchfaceEntity = watchfaceList.get(position);
				return canDelete(watchfaceEntity);
			} else {
				return super.isEnabled(position);
			}

		}

		/**
		 * Cached in the cell's tag so recycled cells skip the findViewById lookups.
		 */
		class ViewHolder {
			RelativeLayout rlWatchfaceRoot;
			RelativeLayout rlWatchfaceLayout;
			RelativeLayout rlWatchfaceCircleBorderLayout;
			TextView tvWatchfaceName;
			TextView tvWatchfaceHaveUpdate;
			CircleMaskImageForMyAppAndWF normalView;
			ArcViewHalfTransparent halfTransparentView;
			CircleMaskBorderLayout circleMaskBorderLayout;
			CheckBox checkBox;
		}


		@Override
		public View getView(final int position, View convertView,
				ViewGroup parent) {
			QRomLog.d(TAG, "getView");
			ViewHolder holder;
			final QromGridView parentView = (QromGridView) parent;
			// New cells are inflated without a parent and have their holder attached; recycled
			// cells reuse the holder stored in their tag.
			if (convertView == null) {
				convertView = mInflater.inflate(
						R.layout.activity_my_watchface_item, null);
				holder = new ViewHolder();
				holder.rlWatchfaceRoot = (RelativeLayout) convertView
						.findViewById(R.id.my_watchface_root);
				holder.rlWatchfaceLayout = (RelativeLayout) convertView
						.findViewById(R.id.my_watchface_layout);
				holder.rlWatchfaceCircleBorderLayout = (RelativeLayout) convertView
						.findViewById(R.id.my_watchface_circle_border_progress_layout);
				holder.circleMaskBorderLayout = (CircleMaskBorderLayout) convertView
						.findViewById(R.id.my_watchface_circle_border_progress);
				holder.tvWatchfaceName = (TextView) convertView
						.findViewById(R.id.my_watchface_name_text);
				holder.tvWatchfaceHaveUpdate = (TextView) convertView
						.findViewById(R.id.my_watchface_have_update_text);
				holder.normalView = (CircleMaskImageForMyAppAndWF) convertView
						.findViewById(R.id.my_watchface_image_normal_view);
				holder.halfTransparentView = (ArcViewHalfTransparent) convertView
						.findViewById(R.id.my_watchface_half_transparent_view);
				holder.checkBox = (CheckBox) convertView
						.findViewById(R.id.my_watchface_delete_checkbox);

				convertView.setTag(holder);
			} else {
				holder = (ViewHolder) convertView.getTag();
			}

			final WatchfaceEntity watchfaceEntity = watchfaceList.get(position);

			holder.tvWatchfaceName.setText(watchfaceEntity.getWatchfaceName());
			String iconPath = watchfaceEntity.getIconPath();
			mImageWorker.loadImage(iconPath, holder.normalView);

			// A recycled cell may still carry delete-mode visuals, so normal mode resets the
			// background, alpha and checkbox on every bind. It also clears the entity's canDelete
			// flag and the grid's choices.
			if (uiStatus == UI_STATUS_NORMAL) {
				holder.rlWatchfaceRoot.setBackground(null);
				holder.rlWatchfaceLayout.setBackground(null);
				holder.rlWatchfaceLayout.setAlpha(1.0f);
				holder.checkBox.setVisibility(View.GONE);
				holder.checkBox.setChecked(false);
				watchfaceEntity.setCanDelete(false);
				parentView.clearChoices();
				// The "have update" label and the update status show only when the face has an
				// update and is idle (status 1).
				if (watchfaceEntity.haveUpdate
						&& watchfaceEntity.status == 1) {
					holder.tvWatchfaceHaveUpdate.setVisibility(View.VISIBLE);
					holder.circleMaskBorderLayout.showUpdateStatus();
				} else {
					holder.tvWatchfaceHaveUpdate.setVisibility(View.INVISIBLE);
					holder.circleMaskBorderLayout.removeUpdateStatus();
				}

			} else if (uiStatus == UI_STATUS_DELETE) {
				holder.circleMaskBorderLayout.removeUpdateStatus();
				holder.tvWatchfaceHaveUpdate.setVisibility(View.INVISIBLE);
				// Deletable faces get the selectable background and a checkbox that mirrors the
				// grid's checked state for this position. Other faces are dimmed to 30% alpha with
				// no checkbox.
				if (canDelete(watchfaceEntity)) {
					holder.rlWatchfaceLayout
							.setBackground(mResources
									.getDrawable(R.drawable.my_watchface_can_select_bg));
					holder.rlWatchfaceLayout.setAlpha(1.0f);
					holder.rlWatchfaceRoot
							.setBackgroundColor(mResources
									.getColor(R.color.my_background_color));
					holder.checkBox.setVisibility(View.VISIBLE);
					boolean isChecked = parentView.isItemChecked(position);
					holder.checkBox.setChecked(isChecked);
					QRomLog.i(TAG, "position = " + position + ", isChecked = "
							+ isChecked);
				} else {
					holder.rlWatchfaceRoot
							.setBackgroundColor(mResources
									.getColor(R.color.my_background_color));
					holder.rlWatchfaceLayout.setAlpha(0.3f);
					holder.rlWatchfaceLayout.setBackground(null);
					holder.checkBox.setVisibility(View.GONE);
				}

			}

			// Idle faces have their progress cleared. The update button gets its click listener
			// only while the border layout is showing the update status, which normal mode sets
			// when haveUpdate is true.
			if (watchfaceEntity.status == 1) {
				holder.halfTransparentView.clearProgress();
				holder.circleMaskBorderLayout.clearProgress();
				if (holder.circleMaskBorderLayout.isShowUpdate()) {
					holder.tvWatchfaceHaveUpdate.setVisibility(View.VISIBLE);
					holder.tvWatchfaceHaveUpdate.setText(mResources
							.getString(R.string.have_update));
					holder.circleMaskBorderLayout.mUpdateImageView
							.setOnClickListener(new View.OnClickListener() {

								@Override
								public void onClick(View arg0) {
									Message msg = Message
											.obtain(
													mWorkHandler,
													MSG_ASYNC_DOWNLOAD,
													watchfaceEntity
															.getDownloadUrl());
									Bundle bundle = new Bundle();
									bundle.putString(
											"KEY_DOWNLOAD_URL",
											watchfaceEntity.getDownloadUrl());
									bundle.putString(
											"KEY_DOWNLOAD_PKGNAME",
											watchfaceEntity.getPkgName());
									bundle.putString(
											"DOWNLOAD_APPWATCHFACENAME",
											watchfaceEntity.getWatchfaceName());
									bundle.putFloat(
											"KEY_DM_MIN_VER",
											watchfaceEntity.getMinDmVer());
									bundle.putFloat(
											"KEY_DM_ROM_VER",
											watchfaceEntity.getMinRomVer());
									msg.setData(bundle);
									mWorkHandler.sendMessage(msg);

									String key = "TWS_DM_WIFI_COUNT_3";
									QRomLog.v(TAG,
											"update one watchface click ,key = "
													+ key);
									QStatExecutor.triggerUserActionCntByWifi(key);
								}
							});

				}
			} else if (watchfaceEntity.status == 2) {
				
				holder.circleMaskBorderLayout.removeUpdateStatus();
				holder.halfTransparentView
						.setProgress(watchfaceEntity.progress / 100f);
				holder.circleMaskBorderLayout
						.setProgress(watchfaceEntity.progress / 100f);
				holder.tvWatchfaceHaveUpdate.setVisibility(View.VISIBLE);
				holder.tvWatchfaceHaveUpdate.setText(mResources
								.getString(R.string.updating) + "("+ watchfaceEntity.progress + "%)"); 
			} else if (watchfaceEntity.status == 3) {
				holder.circleMaskBorderLayout.removeUpdateStatus();
				holder.halfTransparentView.clearProgress();
				holder.circleMaskBorderLayout.clearProgress();
				holder.tvWatchfaceHaveUpdate.setVisibility(View.VISIBLE);
				holder.tvWatchfaceHaveUpdate.setText(mResources
						.getString(R.string.installing));
			}

			// The face in use gets its own name color, whatever its download state.
			if (watchfaceEntity.isUse()) {
				holder.tvWatchfaceName.setTextColor(mResources
						.getColor(R.color.my_watchface_in_use_name_text_color));
			} else {
				holder.tvWatchfaceName.setTextColor(mResources
						.getColor(R.color.my_watchface_name_text_color_normal));
			}

			return convertView;
		}

	}

	/**
	 * A face can be deleted only when it is not the asset default, is not in use, and is neither
	 * downloading (2) nor installing (3). The menu state, isEnabled and getView all use this same
	 * test.
	 */
	private boolean canDelete(WatchfaceEntity watchfaceEntity) {
		return !watchfaceEntity.isAssetDefault()
				&& !watchfaceEntity.isUse() 
				&& (watchfaceEntity.status != 2)
				&& (watchfaceEntity.status != 3);
	}

	/**
	 * quitSafely lets messages already due finish on the worker thread before it exits. The store
	 * and task observers are removed before the activity is torn down.
	 */
	@Override
	protected void onDestroy() {
		if (mDeviceConnectReceiver != null) {
			unregisterReceiver(mDeviceConnectReceiver);
		}
		WatchMarketWubManager.getInstance().setPackageInfoBatchResponseListener(null);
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
		mStoreBusiness.removeStoreObserver(this);

		super.onDestroy();
	}

	@Override
	public void packageDeleted(String packageName, int returnCode) {

	}
	
	@Override
	public void onAppListReceived(long reqId, int withIcon,
			List<AppEntity> list) {
	}
	/**
	 * Only success produces a toast. The shared list is not changed here; updates to it come
	 * through onWatchfaceListChanged.
	 */
	@Override
	public void onDeleteWatchfacesRsp(long rspMsgId, int errCode,
			ArrayList<String> pkgNameList) {
		if (errCode == 0) {
			toShowToast(mResources
					.getString(R.string.delete_success));
		}

	}

	/**
	 * Posts the text to the UI handler, so it can be called from the worker thread or while the
	 * list lock is held.
	 */
	private void toShowToast(String toastMsg) {
		Message msg = Message.obtain(mUIHandler, MSG_UI_TOAST_MSG, toastMsg);
		mUIHandler.sendMessage(msg);
	}

	private void toastMsg(String msg) {
		Toast.makeText(this, msg, Toast.LENGTH_SHORT).show();
	}

	@Override
	public void onReplaceWatchfaceRsp(long rspMsgId, int errCode, String pkgName) {

	}

	@Override
	public void onGetSpecifiedPkgWatchfacesRsp(long rspMsgId, int reqType,
			ArrayList<WatchfaceEntity> watchfaceList) {

	}

	@Override
	public void onGetAllWatchfacesRsp(long rspId, int reqType,
			ArrayList<WatchfaceEntity> watchfaceEntityList) {
	}

	/**
	 * If the spinner is visible, the update comes from its dismiss animation; otherwise an update
	 * is queued directly. When canGetVerCode is true, a version-code query is also queued on the
	 * worker.
	 */
	@Override
	public void onWatchfaceListChanged(boolean canGetVerCode) {
		QRomLog.d(TAG, "onWatchfaceListChanged");
		if (mSpinnerView.getVisibility()==View.VISIBLE) {
			QRomLog.d(TAG, "mSpinnerView.isShown(), send msg to dismiss");
			mUIHandler.sendEmptyMessage(MSG_UI_SPINNER_DISMISS);
		} else {
			QRomLog.d(TAG, "mSpinnerView.is close, send msg to ui update");
			mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
		}
		
		if (canGetVerCode) {
			QRomLog.d(TAG, "canGetVerCode, get from server");
			mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_VERSION_CODE);
		}
	}

	@Override
	public void onAppListChanged(boolean canGetVerCode) {

	}

	/**
	 * With an empty list and no device, a toast is queued and the method returns from inside the
	 * lock, so no version query is sent. With an empty list and the watch sync done, a no-faces
	 * toast is shown; if the sync is not done, the spinner is shown. A non-empty list gets a UI
	 * update.
	 */
	@Override
	public void onRspWatchfaceListInDb(String deviceId) {
		QRomLog.d(TAG, "onRspWatchfaceListInDb");
		synchronized (mStoreBusiness.lockObjectOfWatchface) {
			if (mStoreBusiness.mWatchfaceList.size() == 0) {
				Device connectedDevice = DevMgr.getInstance().connectedDev();
				if (connectedDevice == null) {
					QRomLog.e(TAG, "deviceId is empty");
					toShowToast(mResources
							.getString(R.string.disconnect_cannot_get_watchface));
					return;
				}

				QRomLog.d(TAG,
						"syncWatchfaceFromWatchDone = " + StoreBusiness.getInstance(mContext).syncWatchfaceFromWatchDone);
				if (StoreBusiness.getInstance(mContext).syncWatchfaceFromWatchDone) {
					toShowToast(mResources
							.getString(R.string.not_install_third_app));
				} else {
					mUIHandler.sendEmptyMessage(MSG_UI_SPINNER_SHOW);
				}
			} else {
				mUIHandler.sendEmptyMessage(MSG_UI_UPDATE);
			}
		}
		// Reached in every case except the no-device return above; sendGetVersionCodeReqToServer
		// itself stops when the list is empty.
		mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_VERSION_CODE);
		
	}


	@Override
	public void onRspAppListInDb(String deviceId) {

	}

	/**
	 * Retries the version-code query, which may have stopped for lack of a logged-in account.
	 */
	@Override
	public void onAccountTokenRefreshSuc() {
		mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_VERSION_CODE);
		
	}
	
	/**
	 * The install-table read runs on the worker thread; the result arrives back on the UI handler.
	 */
	private void getUnCompleteInstallData() {
		QRomLog.d(TAG, "getUnCompleteInstallData");
		mWorkHandler.sendEmptyMessage(MSG_ASYNC_GET_INSTALL_TASK);
	}
	
	@Override
	protected void onResume() {
		super.onResume();
		// Lets image loading resume after onPause stopped it, then redraws the cells and refreshes
		// the menus in case the shared entities changed while paused.
		mImageWorker.setExitTasks(false);
		mMyWatchfaceAdapter.notifyDataSetChanged();
		setMenuDeleteState();
		setMenuUpdateState();
		
		getUnCompleteInstallData();
		
		// With notifyForDescendants false, only changes to exactly this URI, or an ancestor of it,
		// trigger onChange.
		getContentResolver().registerContentObserver(
				InstallationProvider.CONTENT_URI, false, mContentObserver);
	}

	@Override
	protected void onPause() {
		super.onPause();
		// Stops pending image loads while the screen is hidden and queues one last install-table
		// read before the observer is unregistered.
		mImageWorker.setExitTasks(true);
		getUnCompleteInstallData();
		getContentResolver().unregisterContentObserver(mContentObserver);
	}



	/**
	 * The action bar's back control in delete mode finishes the action mode, taking the same path
	 * as Cancel.
	 */
	private View.OnClickListener mActionModeBackOnClickListener = new View.OnClickListener() {

		@Override
		public void onClick(View v) {
			existActionMode();
		}

	};

	/**
	 * onDestroyActionMode is the single place where delete mode ends. It clears the back listener
	 * and the action-mode reference, turns grid choices off, restores normal mode and queues a
	 * redraw.
	 */
	private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

		@Override
		public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
			QRomLog.e(TAG, "onPrepareActionMode");
			return true;
		}

		@Override
		public void onDestroyActionMode(ActionMode mode) {
			QRomLog.e(TAG, "onDestroyActionMode");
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
			return true;
		}

		// Any action-mode menu item only shows a toast and finishes the mode.
		@Override
		public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
			QRomLog.e(TAG, "onActionItemClicked");
			Toast.makeText(MyWatchfaceActivity.this, "clicked",
					Toast.LENGTH_SHORT).show();
			mode.finish();
			return true;
		}
	};
	
	

	/**
	 * Runs the download-event handling on the worker thread, passing only the download data.
	 */
	@Override
	public void onTaskStateChanged(StoreData storeData) {
		// stage 1 is the download stage
		if (storeData.getStage() == 1) {
			Message msg = Message.obtain(mWorkHandler,
					MSG_ASYNC_DOWNLOAD_RSP, storeData
							.getDownloadData());
			mWorkHandler.sendMessage(msg);
		}
		

		
	}
	
	/**
	 * Used only to build the log text in onPackageInfoBatchResponseReceived; StringBuffer's
	 * methods are synchronized.
	 */
	StringBuffer stringBuffer = new StringBuffer();


}
