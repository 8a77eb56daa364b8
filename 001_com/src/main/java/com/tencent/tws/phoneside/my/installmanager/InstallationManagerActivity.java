/*
 * Shows the watch faces and watch apps that the installation provider lists as not installed, each
 * group under a header row, and offers a delete mode for the list. onCreate starts a spinner, sets
 * up the list and image worker, and starts a work thread. The work thread's WorkCallback queries
 * the provider, fills in each row's title and image path from its apk file, and counts deletable
 * rows. It then posts the list to the UI handler, where handleMessage stops the spinner and binds
 * the list to the adapter. A ContentObserver on the provider URI queues a new query on each
 * change, so the list reloads whenever the provider changes. mCanDeleteCount is written on the
 * work thread and read in onPrepareOptionsMenu to enable the delete menu item.
 */
package com.tencent.tws.phoneside.my.installmanager;

import android.app.TwsQromActivity;
import android.database.ContentObserver;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.os.Message;
import android.text.TextUtils;
import android.util.Pair;
import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.WatchDeviceInfo;
import com.tencent.tws.handler.UIHandler;
import com.tencent.tws.phoneside.framework.WatchDeviceInfoHelper;
import com.tencent.tws.phoneside.market.model.MarketMinVersionConvertUtil;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProvider;
import com.tencent.tws.phoneside.my.installmanager.db.InstallationProviderManager;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.phoneside.utils.WatchfaceApkUtil;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.qrom.widget.AbsListView;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.CheckBox;
import com.tencent.tws.qrom.widget.ListView;
import com.tencent.tws.qrom.widget.ToggleButton;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.LinkedList;
import java.util.List;

import qrom.component.log.QRomLog;

/**
 * 安装管理(表盘/应用)列表的activity
 *
 */
public class InstallationManagerActivity extends TwsQromActivity implements Handler.Callback {

	private static final String TAG = "InstallationManagerActivity";
    /**
     * Minimum watch ROM version for Android Wear style watch face handling, compared in
     * isAndroidWearWatchface; a watch at 1.3 or above qualifies.
     */
    private static final float VERSION = 1.3f;
	private ListView mListView;
	private InstallAdapter mAdapter;
	
	private final String WORK_THREAD = "InstallationManager_activity_work_thread";

	/**
	 * Both message codes are 1, but each goes to its own handler, so they never clash.
	 */
	private static final int UI_WHAT_REFRESHUI = 1;   //更新界面

	private static final int WORK_WHAT_QUERY_DB = 1;  //从db中查询安装列表

	private HandlerThread mHandlerThread;

	private Handler mWorkHandler;
	
	private UIHandler<Handler.Callback> mUIHandler;
	
	/**
	 * Number of non-header rows whose state is not 1. It is reset and recounted in sendList on
	 * each query, and read by onPrepareOptionsMenu.
	 */
	private int mCanDeleteCount = 0;//可以删除的个数
	
	private ActionMode mActionMode;
	
	private SpinnerView mSpinnerView;
	
  //This observer will get called with updates on given URIs
    private class InstallContentObserver extends ContentObserver {
        public InstallContentObserver(Handler h) {
            super(h);
        }

        @Override
        public void onChange(boolean selfChange, Uri uri) {
            super.onChange(selfChange, uri);
            
            // onChange runs on the main thread and only queues the query, so the provider read and
            // apk parsing stay on the work thread; each change queues its own query.
            mWorkHandler.sendEmptyMessage(WORK_WHAT_QUERY_DB);
        }
    }

    private InstallContentObserver mContentObserver;
	
   

	@Override
	public boolean handleMessage(Message msg) {
		int msgWhat = msg.what;

		switch (msgWhat) {
		case UI_WHAT_REFRESHUI:
			// Only a LinkedList payload is handled, which is what sendList sends. The first result
			// creates the adapter with the image worker, and later results replace its list.
			if(msg.obj != null && msg.obj instanceof LinkedList){
				mSpinnerView.stopAngleAnimate();
				LinkedList<InstallEntity> mList = (LinkedList<InstallEntity>) msg.obj;
				
				if(mAdapter == null){
					mAdapter = new InstallAdapter(this,mList);
					mAdapter.setImageWorker(mImageWorker);
					mListView.setAdapter(mAdapter);
				}else{
					mAdapter.setList(mList);
				}
				
				// Re-prepares the menu so the delete item reflects the mCanDeleteCount computed
				// for this list.
				invalidateOptionsMenu();
			}
			break;
		default:

			break;
		}
		return false;
	}
	
	private ImageWorkerFromApk mImageWorker;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		// Window features must be requested before setContentView. With the overlay feature,
		// content is drawn under the action bar, which setContentLocation offsets.
		getWindow().requestFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
		getQromActionBar().setTitle(R.string.install_manager_title);
		this.setContentView(R.layout.install_listview);
				
		mSpinnerView =  (SpinnerView) findViewById(R.id.spinner);
		// The spinner keeps animating until the first list reaches handleMessage.
		mSpinnerView.startAngleAnimate();
		initListView();
		initImageWorker();
		// Runs after initImageWorker, so mImageWorker is already set when the first result reaches
		// handleMessage and is given to the adapter. initHandler also sends the first query.
		initHandler();
		
	    //register a content observer for provider changes
        mContentObserver = new InstallContentObserver(new Handler());
        // The Handler is created on the main thread, so onChange runs there. Passing false means
        // only changes to this exact URI are reported.
        getContentResolver().registerContentObserver(InstallationProvider.CONTENT_URI, false, mContentObserver);
	}
	
	
	/**
	 * 初始化相应的handler
	 */
	private void initHandler() {
		//更新刷新的UI线程
		mUIHandler = new UIHandler<Handler.Callback>(this);
		
		//工作线程
		mHandlerThread = new HandlerThread(WORK_THREAD);
		mHandlerThread.start();
		// WorkCallback holds the activity only through a weak reference, so queued work does not
		// keep a destroyed activity reachable.
		mWorkHandler = new Handler(mHandlerThread.getLooper(),new WorkCallback(this));
		
		mWorkHandler.sendEmptyMessage(WORK_WHAT_QUERY_DB);
	}
	
	/**
	 * 工作线程
	 */
	private static class WorkCallback implements Handler.Callback{

		/**
		 * Cleared once the activity is collected. handleMessage then skips all work and returns
		 * true.
		 */
		private WeakReference<InstallationManagerActivity> mInstallationManagerActivity;
		
		public WorkCallback(InstallationManagerActivity activityInstance){
			mInstallationManagerActivity = new WeakReference<InstallationManagerActivity>(activityInstance);
		}
		
		@Override
		public boolean handleMessage(Message msg) {
			boolean bHandle = true;
			int msgWhat = msg.what;
			
			InstallationManagerActivity activity = mInstallationManagerActivity.get();
			if(activity != null){
				switch(msgWhat){
				case WORK_WHAT_QUERY_DB://从数据库中拉列表信息
					// Each group's header row is added only when that group has entries. For
					// example, two watch faces and no apps give [face header, face, face], and
					// both groups empty give an empty list.
					LinkedList<InstallEntity> mList = new LinkedList<InstallEntity>();
					InstallEntity tagFaceEntity = new InstallEntity();
					tagFaceEntity.setIsTagTitle(true);
					// Type 1 marks watch faces and type 2 marks apps; setAppWatchfaceNameAndTitle
					// branches on these values.
					tagFaceEntity.setApkType(1);  //表盘
					List<InstallEntity> watchFaceList = InstallationProviderManager.getInstance(activity).getNOTInstalledWatchFaceList();
					if(watchFaceList != null && watchFaceList.size() > 0){
						mList.add(tagFaceEntity);
						mList.addAll(watchFaceList);
					}
					
					InstallEntity tagAppEntity = new InstallEntity();
					tagAppEntity.setIsTagTitle(true);
					tagAppEntity.setApkType(2);  //应用
					List<InstallEntity> watchAppList = InstallationProviderManager.getInstance(activity).getNOTInstalledWatchAppList();
					if(watchAppList != null && watchAppList.size() > 0){
						mList.add(tagAppEntity);
						mList.addAll(watchAppList);
					}
					sendList(activity, mList);
					break;
				default:
					break;
				}
				// Returns false after handling whenever the activity is still alive.
				bHandle = false;
			}
			
			return bHandle;
		}
		
		
		/**
		 * 将解析过的apk数据给InstallEntity
		 * @param activity
		 * @param mList
		 */
		private void sendList(InstallationManagerActivity activity,List<InstallEntity> mList){
			// Reset before counting so repeated queries don't add to the previous total. The field
			// is written here on the work thread.
			activity.mCanDeleteCount = 0;
			for (int i = 0; i < mList.size(); i++) {
				InstallEntity entity = mList.get(i);
				if(!entity.isTagTitle()){//不是标题

					 // Rows in state 1 are not counted as deletable, though they still get titles
					 // below.
					 if(entity.getState() != 1){  //可删除的个数
						 activity.mCanDeleteCount ++;
					 }
					 
					String fileFolder = entity.getFileFolder();
					String fileName = entity.getFileName();
					
					// A row missing its folder or file name keeps its current title and extra
					// string, but it was still counted above.
					if(!TextUtils.isEmpty(fileFolder) && !TextUtils.isEmpty(fileName)){
						String filePath = fileFolder+ File.separator+fileName;
						
						QRomLog.i(TAG, "WorkCallback-handleMessage -- filePath = "+filePath);
						setAppWatchfaceNameAndTitle(activity, entity, filePath);

                        QRomLog.i(TAG, "isTitle = "+entity.isTagTitle()+", apkType = "+entity.getApkType()+
                                ", pkgName = "+entity.getPkgName()+", appName = "+entity.getAppWatchFaceName());
					}
				
				}
			}
			// mUIHandler was built with the activity as its callback, so the list ends up in
			// handleMessage, which stops the spinner and binds it.
			activity.mUIHandler.obtainMessage(UI_WHAT_REFRESHUI, mList).sendToTarget();
		}


        /**
         * Sets the row's title and extra string from the apk at filePath. For a watch face on a
         * qualifying watch, both come from the apk itself. Otherwise the preview pair supplies the
         * icon path, and its name is used only when the entity has none. If the pair is null, or
         * the type is neither 1 nor 2, the title becomes the empty string.
         */
        private void setAppWatchfaceNameAndTitle(InstallationManagerActivity activity, InstallEntity entity, String filePath) {
            String appWatchfaceName = "";

            //表盘预览图片转换
            if(entity.getApkType() == 1){
                // Evaluated once per watch face row, each time reading the last connected watch's
                // info.
                if(isAndroidWearWatchface()){

                    entity.setExtraStr(filePath);
                    appWatchfaceName = GetLableFromApkFile.getAwWatchfaceName(activity, filePath);

                }else{
                    Pair<String, String> watchfaceNameAndPreviewIconPath = WatchfaceApkUtil.getPreviewPath(filePath);

                    if(watchfaceNameAndPreviewIconPath != null){
                        String iconFilePath = watchfaceNameAndPreviewIconPath.second;
                        QRomLog.i(TAG, "watchface icon file path = "+iconFilePath);
                        entity.setExtraStr(iconFilePath);
                        String watchfaceName = entity.getAppWatchFaceName();
                        if(TextUtils.isEmpty(watchfaceName)){
                            watchfaceName = watchfaceNameAndPreviewIconPath.first;
                        }
                        appWatchfaceName = watchfaceName;
                    }

                }
            }

            if(entity.getApkType() == 2){
                entity.setExtraStr(filePath);
                appWatchfaceName = GetLableFromApkFile.getDefaultLableName(activity, filePath);
            }

            entity.setTitle(appWatchfaceName);
        }
	}
	
	/**
	 * 初始化列表
	 */
	private void initListView(){
		mListView = (ListView) findViewById(R.id.install_list);
		setContentLocation();
		
		mListView.setOnItemClickListener(new AdapterView.OnItemClickListener() {

            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
            	ListView listview = (ListView) parent;
            	InstallEntity entity = (InstallEntity) listview.getItemAtPosition(position);
            	
            	// Read from the list view's choice state. The action bar's multi-choice button is
            	// enabled only while at least one row is checked.
            	int mCheckedItemCount = listview.getCheckedItemCount();
            	getQromActionBar().getMultiChoiceView(true).setEnabled(mCheckedItemCount > 0);
            	
            	CheckBox checkBox = (CheckBox)view.findViewById(R.id.install_item_checkbox);
            	// The row's checkbox is flipped by hand to the opposite of its current state.
            	boolean mCheckState = !checkBox.isChecked();
            	checkBox.setChecked(mCheckState);
                QRomLog.i(TAG, "itemClick -- "+mCheckState+", position = "+position+
                         ", name = "+entity.getAppWatchFaceName());
            	// Redraws the rows so the adapter's views match the new check state.
            	mAdapter.notifyDataSetChanged();
            }
        });
		
		mListView.setItemsCanFocus(true);
		// 2 selects multiple choice, per the inline comment, so getCheckedItemCount and
		// clearChoices apply to several rows.
		mListView.setChoiceMode(2);  //多选模式
		mListView.setClickDelay(false);
		mListView.setVisibility(View.VISIBLE);
		
		mListView.setOnScrollListener(new AbsListView.OnScrollListener() {
			
			@Override
			public void onScrollStateChanged(AbsListView view, int scrollState) {
				
			}
			
			@Override
			public void onScroll(AbsListView view, int firstVisibleItem,
					int visibleItemCount, int totalItemCount) {
			}
		});
	}
	
	private void initImageWorker(){
        mImageWorker = new ImageWorkerFromApk(this);
        mImageWorker.setLoadingImage(R.drawable.twatch_dm_png_default_watchface);
        mImageWorker.enableImageCache();
        mImageWorker.setImageFadeIn(false);
		
        int imageThumbSize = getResources().getDimensionPixelSize(
                R.dimen.install_manager_list_item_icon_width_height);
        mImageWorker.setImageSize(imageThumbSize);
	}

	private void setContentLocation() {
		RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
				RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		
		// Pushes the list down by the margin TosUtils gives, since the overlay action bar would
		// otherwise cover its top rows.
		params.setMargins(0, TosUtils.getTosContentMargin(), 0, 0);
		
		mListView.setLayoutParams(params);
	}

	
	
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		

		MenuInflater inflater = getMenuInflater();
	        // Inflate the menu resource for the action bar.
	        inflater.inflate(R.menu.actionbar_install_maneger_listview_menu, menu);
		return true;
	}
	
	
	@Override
	public boolean onPrepareOptionsMenu(Menu menu) {
		if(mListView != null){
			// Assumes the first item of the inflated menu is the delete item. It stays disabled
			// until a query finds at least one deletable row, which also means the adapter exists
			// before enterDeleteMode can run.
			MenuItem mItem = menu.getItem(0);
	        mItem.setEnabled(mCanDeleteCount > 0);
		}
		return super.onPrepareOptionsMenu(menu);
	}
	
	
	/**
	 * 是否应该创建WatchfaceList
	 * @return
	 */
	private static boolean isAndroidWearWatchface(){
		WatchDeviceInfo watchDeviceInfo = WatchDeviceInfoHelper.getInstance().getLastConnectedWatchDeviceInfo();
		String watchQua = watchDeviceInfo.m_strQua;
		String vn = MarketMinVersionConvertUtil.getValue("VN",watchQua);
		// Math.min keeps the substring in range when VN is shorter than two characters.
		String vnStr = vn.substring(0, Math.min(2, vn.length()));
		QRomLog.v(TAG, "shouldCreateWatchfaceList watchQua = "+watchQua+", vn = "+vn+", vnStr = "+vnStr);
		float currentWatchRomVersion = MarketMinVersionConvertUtil.convertMinRomVerString(vnStr)/(float)10;
		
		QRomLog.i(TAG, "currentWatchRomVersion = "+currentWatchRomVersion+", VERSION = "+VERSION);
		
		return currentWatchRomVersion >= VERSION;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		 int itemId = item.getItemId();
	        switch (itemId) {
	            case R.id.action_delete_icon:
	            	enterDeleteMode();
	                break;
	            default:
	                break;
	        }
		
		// Every item is reported as handled, including ids other than delete.
		return true;
	}
	
	
	private ActionMode.Callback mActionModeCallback = new ActionMode.Callback() {

        @Override
        public boolean onPrepareActionMode(ActionMode mode, Menu menu) {
            QRomLog.e(TAG,"onPrepareActionMode");
            return true;
        }

        @Override
        public void onDestroyActionMode(ActionMode mode) {
            QRomLog.e(TAG,"onDestroyActionMode");
            
			// Undoes enterDeleteMode: removes the back listener, clears checks and returns the
			// adapter to normal mode. Nulling mActionMode keeps the button listeners from
			// finishing the mode again.
			getQromActionBar().qromSetActionModeBackOnClickListener(null);
			mListView.clearChoices();
			mListView.setItemsCanFocus(false);
			mAdapter.setNormelMode(false);
            mActionMode = null;
        }

		@Override
		public boolean onCreateActionMode(ActionMode mode, Menu menu) {
			return true;
		}

		@Override
        public boolean onActionItemClicked(ActionMode mode, MenuItem item) {
            QRomLog.e(TAG,"onActionItemClicked");
            // Any action item ends the mode, which leads to onDestroyActionMode.
            mode.finish();
            return true;
        }

    };


	/**
	 * Switches the adapter into delete mode and starts an action mode. Its close view reads Cancel
	 * and its multi-choice view reads Delete, and the Delete button stays disabled until a row is
	 * checked.
	 */
	private void enterDeleteMode() {
		mListView.clearChoices();
    	mAdapter.setDeleteMode();
		mListView.setItemsCanFocus(true);
		
		mActionMode = startActionMode(mActionModeCallback);
		
		mActionMode.setTitle(getResources().getString(R.string.install_manager_list_delete_title));
		// Kept disabled until the item click listener sees at least one checked row.
		getQromActionBar().getMultiChoiceView(true).setEnabled(false);
		
		getQromActionBar().setOverflowButtonState(true,false);
        getQromActionBar().qromSetActionModeBackOnClickListener(mActionModeBackOnClickListener);
        
        ToggleButton rightButton = (ToggleButton)getQromActionBar().getMultiChoiceView();
        rightButton.setFixedText(true);
        rightButton.setText(getResources().getString(R.string.delete));
        // Clears the choices, calls setNormelMode(true), refreshes the menu and finishes the mode.
        // Finishing runs onDestroyActionMode, which calls setNormelMode(false) afterwards.
        rightButton.setOnClickListener(new View.OnClickListener() {  //右边的按钮应该是删除
            @Override
            public void onClick(View v) {
            	 mListView.clearChoices();
            	 mAdapter.setNormelMode(true);
            	 mListView.setItemsCanFocus(false);
            	 
            	invalidateOptionsMenu();
            	 
            	 if(mActionMode != null){
            		 mActionMode.finish();
            	 }
            }
        });
        
        Button leftButton = (Button)getQromActionBar().getCloseView();
        leftButton.setText(getResources().getString(R.string.Cancel));
	}

	/**
	 * Cancel path: clears the choices and finishes the action mode. onDestroyActionMode then
	 * repeats the same reset.
	 */
	private View.OnClickListener mActionModeBackOnClickListener = new View.OnClickListener() {
		@Override
		public void onClick(View v) {
			mListView.clearChoices();
			mListView.setItemsCanFocus(false);
			mAdapter.setNormelMode(false);
			if(mActionMode != null){
       		 mActionMode.finish();
       	 }
		}
	};
	

	@Override
	protected void onResume() {
		super.onResume();
		// Lets the image worker resume loading while the activity is visible, paired with onPause.
		mImageWorker.setExitTasks(false);
	}
	
	@Override
	protected void onPause() {
		super.onPause();
		mImageWorker.setExitTasks(true);
	}
	
	@Override
	protected void onDestroy() {
		if (mImageWorker != null) {
			mImageWorker.clearCache();
		}
		if (mContentObserver != null) {
            // Unregistered before the work thread quits, so no new query is posted to a looper
            // that is stopping.
            getContentResolver().unregisterContentObserver(mContentObserver);
        }
		if (mHandlerThread != null) {
		    // quitSafely lets messages already due, such as a pending query, finish before the
		    // looper stops.
		    boolean quit = mHandlerThread.quitSafely();
		    if(quit){
		        QRomLog.v(TAG, "has been asked to quit");
		    }else{
		        QRomLog.v(TAG, "the thread had not yet started running");
		    }
        }
		super.onDestroy();
	}
}
