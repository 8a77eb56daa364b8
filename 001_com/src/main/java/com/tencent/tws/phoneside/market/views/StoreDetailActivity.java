/*
 * Shows the detail page of one store item, a watch face when the store type is 1 and an app when
 * it is 2, and drives its download and install button. onCreate reads the item id, type, package
 * name and version code from the intent, registers a detail callback with the shared
 * StoreDataModel, builds the views and starts the query. The model's callbacks become messages on
 * mUIHandler, and handleMessage uses them to fill the header, screenshots and text sections. The
 * action button carries the latest base info as its tag, so its click listener can start, cancel
 * or install a download based on the local status. A click on the phone-app link is passed to a
 * worker thread that opens the assistant SDK, and onDestroy unregisters the callback and quits
 * that thread.
 */
package com.tencent.tws.phoneside.market.views;

import android.app.TwsQromActivity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.handler.UIHandler;
import com.tencent.tws.handler.WorkHandler;
import com.tencent.tws.phoneside.market.datamodel.StoreDataModel;
import com.tencent.tws.phoneside.market.datamodel.StoreImageLoaderCreator;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.market.download.TMAssistantUtil;
import com.tencent.tws.phoneside.market.model.MarketMinVersionConvertUtil;
import com.tencent.tws.phoneside.store.protocol.StoreAppBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreAppDetailInfo;
import com.tencent.tws.phoneside.store.protocol.StoreBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreDetailInfo;
import com.tencent.tws.phoneside.store.protocol.StoreWatchfaceBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreWatchfaceDetailInfo;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.phoneside.utils.FileSizeUnitUtils;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.qrom.app.ActionBar;
import com.tencent.tws.util.StringUtils;

import java.util.List;

import qrom.component.download.QRomDownloadData;
import qrom.component.log.QRomLog;

/**
 * 商城详情页面
 *
 */
public class StoreDetailActivity extends TwsQromActivity implements Handler.Callback,WorkHandler.Callback {
    private static final String TAG = "StoreDetailActivity";
    /**
     * Intent extra keys read in onCreate; when missing, id and type default to 0, the package name
     * to null and the version code to -1.
     */
    public static final String INTENT_TAG_ID = "INTENT_TAG_ID";
    public static final String INTENT_TAG_TYPE = "INTENT_TAG_TYPE";
    public static final String INTENT_TAG_PKG_NAME = "INTENT_TAG_PKG_NAME";
    public static final String INTENT_TAG_VERSION_CODE = "INTENT_TAG_VERSION_CODE";
    
    /**
     * Handled only by handleWorkMessage on the worker thread; its value is kept apart from the UI
     * message codes 1, 2 and 3 below.
     */
    private static final int MESSAGE_OPEN_APP_TMA = 16;
    
    /**
     * Used only when no package name was passed; otherwise the query goes by package name and
     * version code.
     */
    private int mId;   
    /**
     * 1 selects the watch face casts and 2 the app casts; any other value leaves the base info
     * null, so a loaded result falls to the empty state.
     */
    private int mStoreType;    
    private Context mContext;
    private Resources mResource;
    
    private StoreDataModel mDataModel;
    /**
     * Receives the data model callbacks as messages so that all view updates run through
     * handleMessage.
     */
    private UIHandler<Handler.Callback> mUIHandler;
    /**
     * Runs the assistant-opening work off the UI path; its thread is named WORKER_THREAD and is
     * quit in onDestroy.
     */
    private WorkHandler<WorkHandler.Callback> mWorkHandler;
    private final String WORKER_THREAD = "StoreDetailWorkerThread";
    
    /**
     * View states used here: 3 holds the loading spinner, 1 is the error view whose click retries,
     * 2 is used when the loaded data is null, and 0 is set once data arrives.
     */
    private MultiUIStatesView mStatesView;
    private SpinnerView mLoadingView;
    private View mErrorView;   
    private NetworkImageView mIconImageView;
    private TextView mNameTextView;
    private TextView mApkSizeLeftTextView;
    private TextView mApkSizeRightTextView;
    private Button mActionButton;
    private ProgressBar mProgressView;
    
    private LinearLayout mDescImagesContainer;
    
    //底部信息
    private TextView mDescTitleView;
    private TextView mDescTextView;
    private TextView mUpdateTitleView;
    private TextView mUpdateTextView;
    private TextView mDeveloperTitleView;
    private TextView mDeveloperTextView;
    private TextView mVersionTextView;
    
    /**
     * Stays without a real click listener until a loaded app reports a phone package name and
     * initGoToTMAContainer sets one up.
     */
    private View mDownloadPhoneContainer;
    
    /**
     * When non-empty, initData queries by this package name and mVersionCode instead of by mId.
     */
    private String mPkgName;
    private int mVersionCode;
    
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The window feature must be requested before setContentView, which is why it comes first.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        mContext = this;
        setContentView(R.layout.market_detail);
        
        mResource = getResources();
        mUIHandler = new UIHandler<Handler.Callback>(this);
        // Worker handler that delivers MESSAGE_OPEN_APP_TMA to handleWorkMessage.
        mWorkHandler = WorkHandler.build(WORKER_THREAD, this);
        
        mId = getIntent().getIntExtra(INTENT_TAG_ID, 0);
        mStoreType = getIntent().getIntExtra(INTENT_TAG_TYPE, 0);
        mPkgName = getIntent().getStringExtra(INTENT_TAG_PKG_NAME);
        mVersionCode = getIntent().getIntExtra(INTENT_TAG_VERSION_CODE, -1);
        
        mDataModel = StoreDataModel.getInstance();
        // One handler is registered per store type and cleared with null in onDestroy; each
        // callback only posts a message, so the views are touched in handleMessage rather than in
        // the callback.
        mDataModel.setDetailDataHandler(mStoreType, new StoreDataModel.DetailDataHandler() {
            
            @Override
            public void onDetailDataUpdated(StoreDetailInfo info) {
                Message msg = mUIHandler.obtainMessage(MESSAGE_DETAIL_DATA_UPDATED, info);
                mUIHandler.sendMessage(msg);
            }
            
            @Override
            public void onDetailDataLoadError(int type,int errorCode) {
                // This message has no object; the load type goes into arg1 and the error code into
                // arg2, and handleMessage reads them back in that order.
                Message msg = mUIHandler.obtainMessage(MESSAGE_DETAIL_DATA_ERROR,type,errorCode);
                mUIHandler.sendMessage(msg);                
            }
            
            @Override
            public void onDetailDataLoaded(StoreDetailInfo info) {
                Message msg = mUIHandler.obtainMessage(MESSAGE_DETAIL_DATA_LOADED,info);
                mUIHandler.sendMessage(msg);                
            }
        });
        
        // initViews must run before initData, because showLoading uses mStatesView and
        // mLoadingView, which are assigned only in initViews.
        initViews();
        initData();
    }

    private void initViews() {
        initActionBar();
        
        mStatesView = (MultiUIStatesView) findViewById(R.id.multi_states_view);
        // Index 3 is the state that showLoading selects, so the spinner found here is the one it
        // animates.
        mLoadingView = (SpinnerView) mStatesView.getView(3);
        mErrorView = mStatesView.getView(1);
        
        mDescImagesContainer = (LinearLayout)findViewById(R.id.market_detail_description_imgs);
        mIconImageView = (NetworkImageView)findViewById(R.id.market_detail_icon_image_view);
        mNameTextView = (TextView)findViewById(R.id.market_detail_name_text_view);
        
        mApkSizeLeftTextView = (TextView)findViewById(R.id.market_detail_apk_size_left);
        mApkSizeRightTextView = (TextView)findViewById(R.id.market_detail_apk_size_right);
        
        mActionButton = (Button)findViewById(R.id.market_detail_action_button); 
        // mClickListener is a field initialized at construction, so it is non-null here;
        // mPhoneDownloadListener is still null at this point and is assigned later by
        // initGoToTMAContainer.
        mActionButton.setOnClickListener(mClickListener);
        mProgressView = (ProgressBar) findViewById(R.id.market_detail_progressbar);
        
        mErrorView.setOnClickListener(mErrrorClickListener);
        
        mDownloadPhoneContainer = findViewById(R.id.app_store_download_phone_app);
        mDownloadPhoneContainer.setOnClickListener(mPhoneDownloadListener);
        
        mDescTitleView = (TextView)findViewById(R.id.market_detail_description_title_text_view);  
        mDescTextView = (TextView)findViewById(R.id.market_detail_description_detail_text_view);
        mUpdateTitleView = (TextView)findViewById(R.id.market_detail_update_title_text_view);
        mUpdateTextView = (TextView)findViewById(R.id.market_detail_update_detail_text_view);
        mDeveloperTitleView = (TextView)findViewById(R.id.market_detail_developer_title_text_view);
        mDeveloperTextView = (TextView)findViewById(R.id.market_detail_developer_text_view);
        mVersionTextView = (TextView)findViewById(R.id.market_detail_developer_version_text_view);
        // Adds the shared top content margin to the states view so the page content starts below
        // the overlaid action bar.
        setContentLocation(mStatesView);
    }
    
    /**
     * Switches to the spinner and then fires the query; the result comes back later as
     * MESSAGE_DETAIL_DATA_LOADED or MESSAGE_DETAIL_DATA_ERROR.
     */
    private void initData(){
        showLoading();
        
        if(TextUtils.isEmpty(mPkgName)){
            mDataModel.queryDetailData(mStoreType, mId);
        }else{
            mDataModel.queryDetailDataByPkgName(mStoreType, mPkgName, mVersionCode);
        }
    }
    
    private void showLoading() {
        mStatesView.setViewState(3);
        mLoadingView.startAngleAnimate();
    }
    
    /**
     * Stops the spinner animation before changing the state so it does not keep animating after it
     * is replaced.
     */
    private void swithFromLoading(int state) {
        QRomLog.i(TAG, "dismissLoading() ...");
        mLoadingView.stopAngleAnimate();
        mStatesView.setViewState(state);
    }
    
    /**
     * The error view's click reissues the same query with the same id or package name.
     */
    private void handleRetry() {
        initData();
    }
    
    private void initActionBar(){
        String titleWatch = mResource.getString(R.string.store_detail_watch_title);
        String titleApp = mResource.getString(R.string.store_detail_app_title);
        // Type 1 gets the watch title; every other type, including 0, gets the app title.
        String s = mStoreType == 1 ? titleWatch:titleApp;
        ActionBar actionBar = getQromActionBar();
        actionBar.setTitle(s);
        
        actionBar.setStackedBackgroundDrawable(getResources().getDrawable(R.drawable.ab_solid_light_holo_opacity));
    }

    private void setContentLocation(View rootView) {
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        // Only margin layout params can take a top margin, so other layout params are left
        // unchanged.
        if (null != lp && lp instanceof ViewGroup.MarginLayoutParams) {
            ((ViewGroup.MarginLayoutParams) lp).setMargins(0, TosUtils.getTosContentMargin(), 0, 0);
            rootView.setLayoutParams(lp);
        }
    }
    
    /**
     * 详情加载成功消息
     */
    private static final int MESSAGE_DETAIL_DATA_LOADED = 1;
    
    /**
     * 详情更新消息
     */
    private static final int MESSAGE_DETAIL_DATA_UPDATED = 3;
    
    /**
     * 详情加载失败消息
     */
    private static final int MESSAGE_DETAIL_DATA_ERROR = 2;
    
    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_DETAIL_DATA_LOADED:
                handleDetailDataLoaded((StoreDetailInfo)msg.obj);
                break;
            case MESSAGE_DETAIL_DATA_ERROR:
                handleDetailDataLoadError(msg.arg1,msg.arg2);
                break;
            case MESSAGE_DETAIL_DATA_UPDATED:
                handleDetailDataUpdated((StoreDetailInfo)msg.obj);
            default:
                break;
        }
        return false;
    }

    /**
     * Progress and status updates refresh just the header (button, sizes, progress bar), so
     * repeated updates never add more screenshots or touch the text sections.
     */
    private void handleDetailDataUpdated(StoreDetailInfo info) {
        StoreBaseInfo base = null;
        if (mStoreType == 1) {
            StoreWatchfaceDetailInfo watchfaceDetailInfo = (StoreWatchfaceDetailInfo) info;
            base = watchfaceDetailInfo.getBaseInfo();
        } else if (mStoreType == 2) {
            StoreAppDetailInfo appDetailInfo = (StoreAppDetailInfo) info;
            base = appDetailInfo.getBaseInfo();
        }
        
        if(base != null){
            updateHeaderAreaStatus(base);
        }       
    }

    private void handleDetailDataLoaded(StoreDetailInfo info) {
        //首先隐藏loading页面
        swithFromLoading(0);
        
        // A null result still leaves the loading state, but it shows state 2 instead of the
        // content.
        if(info == null){
            QRomLog.e(TAG, "handleDetailDataLoaded occur an erro , info is null , show empty view !!!");
            mStatesView.setViewState(2);
        }else{            
            StoreBaseInfo base = null;
            // Both store types use the same default icon; the per-branch assignments below keep
            // that value.
            int defaultItemIcon = R.drawable.store_detail_default_icon;
            if(mStoreType == 1){
               StoreWatchfaceDetailInfo watchfaceDetailInfo = (StoreWatchfaceDetailInfo)info;
               base = watchfaceDetailInfo.getBaseInfo();
               defaultItemIcon = R.drawable.store_detail_default_icon;
            }else if(mStoreType == 2){
                StoreAppDetailInfo appDetailInfo = (StoreAppDetailInfo)info;
                base = appDetailInfo.getBaseInfo();
                defaultItemIcon = R.drawable.store_detail_default_icon;
            }
            
            if(base == null){
                QRomLog.e(TAG, "handleDetailDataLoaded occur an erro , base is null , show empty view !!!");
                mStatesView.setViewState(2);
            }else{
                mIconImageView.setDefaultImageResId(defaultItemIcon);
                // Spaces in the URL are replaced with %20 before loading, so an icon URL such as
                // "a b.png" is requested as "a%20b.png".
                mIconImageView.setImageUrl(base.getIconUrl().replaceAll(" " , "%20"), StoreImageLoaderCreator.getInstance().getImageloader());
                mNameTextView.setText(base.getName());
                updateHeaderAreaStatus(base);
                List<String> descImagesUrl = info.getPicUrls();
                // Adds one image view per screenshot URL in list order; with three URLs, indices 0
                // and 1 get the right margin and index 2 does not.
                for (int i = 0; i < descImagesUrl.size(); i++) {
                    NetworkImageView imageView = new NetworkImageView(mContext);
                    imageView.setAdjustViewBounds(true);
                    imageView.setDefaultImageResId(R.drawable.store_banner_default_icon);
                    imageView.setImageUrl(descImagesUrl.get(i).replaceAll(" ", "%20"), StoreImageLoaderCreator
                            .getInstance().getImageloader());
                    // Wrap width and match height, together with adjustViewBounds, make each
                    // screenshot take the container height and keep its own width.
                    LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.MATCH_PARENT);
                    
                    //不是最后一张图片的情况下，需要加上marginRight
                    if(i != descImagesUrl.size() - 1){
                        params.setMargins(0, 0, mResource.getDimensionPixelSize(R.dimen.store_detail_description_image_span), 0);
                    }
                    mDescImagesContainer.addView(imageView,params); 
                }
                
                String descInfo = info.getDesc();
                String updateInfo = base.getUpdateDesc();
                String devAuthor = info.getDevAuthor();
                String versionName = info.getVerName();
                
                // The phone package is read only for apps; for watch faces it stays empty, so the
                // phone download link stays hidden.
                String phonePkgName = "";
                if(mStoreType == 2 && base instanceof StoreAppBaseInfo){
                    phonePkgName = ((StoreAppBaseInfo)base).getPhonePackageName();
                }
                
                // Each text section is only ever made visible here and never hidden again, so a
                // blank value leaves that section in its layout visibility.
                if(!StringUtils.isBlank(descInfo)){
                    mDescTitleView.setVisibility(View.VISIBLE);
                    mDescTextView.setVisibility(View.VISIBLE);
                    mDescTextView.setText(descInfo);
                }
                
                if(!StringUtils.isBlank(phonePkgName)){
                    initGoToTMAContainer((StoreAppBaseInfo)base);
                }
                
                if(!StringUtils.isBlank(updateInfo)){
                    mUpdateTitleView.setVisibility(View.VISIBLE);
                    mUpdateTextView.setVisibility(View.VISIBLE);
                    mUpdateTextView.setText(updateInfo);
                }
                
                // The developer title appears if either the author or the version name is present,
                // even when the other line stays hidden.
                if(!StringUtils.isBlank(devAuthor) || !StringUtils.isBlank(versionName)){
                    mDeveloperTitleView.setVisibility(View.VISIBLE);
                }
                
                if(!StringUtils.isBlank(devAuthor)){
                    String developerLine = mResource.getString(R.string.store_developer);
                    mDeveloperTextView.setVisibility(View.VISIBLE);
                    // The resource string is a format with one placeholder that receives the
                    // author; the version line below works the same way.
                    mDeveloperTextView.setText(String.format(developerLine,devAuthor));
                }
                
                if(!StringUtils.isBlank(versionName)){
                    String versionLine = mResource.getString(R.string.store_version);
                    mVersionTextView.setVisibility(View.VISIBLE);
                    mVersionTextView.setText(String.format(versionLine,versionName));
                }
            }
        }
    }

    /**
     * Runs on the worker thread through handleWorkMessage; it needs a non-blank phone package and
     * a version of at least 0, so a version of 0 is still passed to the SDK.
     */
    private void handleOpenTMAssistant(StoreAppBaseInfo appInfo) {
        if (appInfo != null) {
            String pkgName = appInfo.getPhonePackageName();
            int version = appInfo.getPhoneVerCode();
            if (!StringUtils.isBlank(pkgName) && version >= 0) {
                TMAssistantUtil.openTMAssistantBySDK(pkgName, version, false, false, this);
            }
        }
    }
    
    /**
     * The error type is only logged; the error code picks the state.
     */
    private void handleDetailDataLoadError(int type , int erroCode) {
        QRomLog.w(TAG, "handleDetailDataLoadError , type :" + type + ", erroCode :" + erroCode);
        //隐藏loading 页面
        switch (erroCode) {
            // Code 1 goes to state 2, and codes 3 and 4 go to the error view with retry; any other
            // code leaves the spinner running and the loading state in place.
            case 1:
                swithFromLoading(2);
                break;
            case 3:
            case 4:
                swithFromLoading(1);
                break;
            default:
                break;
        }
    }
    
    /**
     * Apps use their watch package name and watch faces use their package name; without a name, or
     * with an APK size of 0 or less, the button is hidden and the text says no watch APK is
     * needed.
     */
    private void updateHeaderAreaStatus(StoreBaseInfo baseInfo) {
        
        String watchApkPkgName = "";
        if(mStoreType == 2 && baseInfo instanceof StoreAppBaseInfo){
            watchApkPkgName = ((StoreAppBaseInfo)baseInfo).getWatchPackageName();
        }else if(mStoreType == 1 && baseInfo instanceof StoreWatchfaceBaseInfo){
            watchApkPkgName = ((StoreWatchfaceBaseInfo)baseInfo).getPackageName();
        }
        
        
        long watchApkSize = baseInfo.getApkSize();
        if(!StringUtils.isBlank(watchApkPkgName) && watchApkSize >0 ){
            
            String watchApkSizeStr = FileSizeUnitUtils.humanReadableByteCount(watchApkSize, true);
            
            int localStatus = baseInfo.getLocalStatus();
            // Every case except downloading (1) hides the right size text and the progress bar and
            // resets the progress to 0, so nothing from an earlier download remains.
            switch (localStatus) {
            case 0:
                // 下载
                mActionButton.setVisibility(View.VISIBLE);
                mActionButton.setText(R.string.store_download);
                mActionButton.setTextColor(mResource.getColor(R.color.store_btn_download));
                mActionButton.setBackgroundResource(R.drawable.market_action_btn);
                
                mApkSizeLeftTextView.setText(watchApkSizeStr);
                mApkSizeRightTextView.setVisibility(View.GONE);

                mProgressView.setProgress(0);
                mProgressView.setVisibility(View.GONE);
                break;
            case 2:
                // 安装
                mActionButton.setVisibility(View.VISIBLE);
                mActionButton.setText(R.string.store_install);
                mActionButton.setTextColor(mResource.getColor(R.color.store_btn_install));
                mActionButton.setBackgroundResource(R.drawable.market_action_btn);
                
                mApkSizeLeftTextView.setText(watchApkSizeStr);
                mApkSizeRightTextView.setVisibility(View.GONE);
                
                mProgressView.setProgress(0);
                mProgressView.setVisibility(View.GONE);
                break;
            case 5:
                // 升级
                mActionButton.setVisibility(View.VISIBLE);
                mActionButton.setText(R.string.store_update);
                mActionButton
                    .setTextColor(mResource.getColor(R.color.store_btn_update));
                mActionButton.setBackgroundResource(R.drawable.market_action_btn);
                
                mApkSizeLeftTextView.setText(watchApkSizeStr);
                mApkSizeRightTextView.setVisibility(View.GONE);
                
                mProgressView.setProgress(0);
                mProgressView.setVisibility(View.GONE);
                break;
            case 3:
                // 正在安装
                mActionButton.setVisibility(View.VISIBLE);
                mActionButton.setText(R.string.store_installing);
                mActionButton.setTextColor(mResource
                    .getColor(R.color.store_detail_btn_installing));
                
                mApkSizeLeftTextView.setText(watchApkSizeStr);
                mApkSizeRightTextView.setVisibility(View.GONE);
                
                // Installing and installed drop the button background so the button reads as a
                // status label; clicks on it still reach mClickListener, which ignores these
                // statuses.
                mActionButton.setBackground(null);
                mProgressView.setProgress(0);
                mProgressView.setVisibility(View.GONE);
                break;
            case 4:
                // 已安装
                mActionButton.setVisibility(View.VISIBLE);
                mActionButton.setText(R.string.store_installed);
                mActionButton.setTextColor(mResource
                    .getColor(R.color.store_detail_btn_installed));
                mActionButton.setBackground(null);
                
                mApkSizeLeftTextView.setText(watchApkSizeStr);
                mApkSizeRightTextView.setVisibility(View.GONE);

                mProgressView.setProgress(0);
                mProgressView.setVisibility(View.GONE);
                break;
            // While downloading, the left text shows the speed, the right text shows the
            // downloaded size against the total, and the bar shows the progress.
            case 1:
                // 下载中
                String downloadedSizeStr = FileSizeUnitUtils.humanReadableByteCount(baseInfo.getLocalDownloadedSize(), true);
                float speed = baseInfo.getLocalDownloadSpeed();
                // The float speed is cast to long before formatting, so 1536.7 bytes per second
                // becomes 1536.
                String speedStr = FileSizeUnitUtils.humanReadableByteCount((long)speed, true);
                
                mActionButton.setVisibility(View.VISIBLE);
                mActionButton.setText(R.string.store_cancel);
                mActionButton
                    .setTextColor(mResource.getColor(R.color.store_btn_cancel));
                mActionButton.setBackgroundResource(R.drawable.market_action_btn);
               
                mApkSizeLeftTextView.setText(String.format(mResource.getString(R.string.store_download_speed), speedStr));
                mApkSizeRightTextView.setVisibility(View.VISIBLE);
                mApkSizeRightTextView.setText(String.format(mResource.getString(R.string.store_detail_apk_download_size),downloadedSizeStr , watchApkSizeStr));

                mProgressView.setVisibility(View.VISIBLE);
                // The model's progress value is passed straight to the ProgressBar.
                mProgressView.setProgress(baseInfo.getLocalProgress());
                break;
            // An unknown status leaves the button as it was, but the info below still becomes the
            // tag.
            default:
                break;
            }  
            
            //设置数据到button
            mActionButton.setTag(baseInfo);
        }else{
            // The button is hidden and its earlier tag is left in place.
            mActionButton.setVisibility(View.GONE);
            mApkSizeLeftTextView.setText(R.string.store_detail_no_need_download_watch_apk);
            mApkSizeRightTextView.setVisibility(View.GONE);
        }
    }       
    
    /**
     * The container's tag holds the app info that the listener reads at click time; the listener
     * is created once and reused on later calls.
     */
    private void initGoToTMAContainer(StoreAppBaseInfo appInfo) {
        mDownloadPhoneContainer.setVisibility(View.VISIBLE);
        mDownloadPhoneContainer.setTag(appInfo);
        if (null == mPhoneDownloadListener) {
            mPhoneDownloadListener = new View.OnClickListener() {

                @Override
                public void onClick(View view) {                   
                    // Hands the tagged app info to the worker handler, where handleWorkMessage
                    // opens the assistant with it.
                    Message msg = mUIHandler.obtainMessage(MESSAGE_OPEN_APP_TMA, (StoreAppBaseInfo) view.getTag());
                    mWorkHandler.sendMessage(msg);
                }
            };
        }
        mDownloadPhoneContainer.setOnClickListener(mPhoneDownloadListener);
    }
    
    /**
     * Acts on the base info tag set by updateHeaderAreaStatus; a missing tag only logs an error
     * and returns.
     */
    private View.OnClickListener mClickListener = new View.OnClickListener() {
        
        @Override
        public void onClick(View v) {
            StoreBaseInfo baseInfo = v.getTag() == null ? null : ((StoreBaseInfo)v.getTag());
            if(baseInfo == null){
                QRomLog.e(TAG, "ActionBtn onclick occur an error , tag data : baseInfo " + " is null !!");
                return ;
            }else{
                String pkgName = "";
                
                // The package name comes from the same fields the header uses, so the button only
                // starts a download for the package the header checked.
                if(mStoreType == 2 && baseInfo instanceof StoreAppBaseInfo){
                    pkgName = ((StoreAppBaseInfo)baseInfo).getWatchPackageName();
                }else if(mStoreType == 1 && baseInfo instanceof StoreWatchfaceBaseInfo){
                    pkgName = ((StoreWatchfaceBaseInfo)baseInfo).getPackageName();
                }
                
                int localStatus = baseInfo.getLocalStatus();
                String dmMinVer;
                String romMinVer;
                switch (localStatus) {
                    // Download (0) and update (5) both start a download; they require a package
                    // name, and the minimum device-manager and ROM versions are converted before
                    // being passed on.
                    case 0:
                    case 5:
                        // 启动下载
                        if(StringUtils.isBlank(pkgName)){
                            QRomLog.e(TAG, "ActionBtn onclick occur an error , tag data : pkgName " + " is null !!");
                            return;
                        }
                        dmMinVer = baseInfo.getDmMinVer();
                        romMinVer = baseInfo.getRomMinVer();
                        
                        StoreTaskManager.getInstance().doDownload(
                            GlobalObj.g_appContext,baseInfo.getDownloadUrl(),pkgName,mStoreType,baseInfo.getName(),
                             MarketMinVersionConvertUtil.convertMinDmVerString(dmMinVer),
                             MarketMinVersionConvertUtil.convertMinRomVerString(romMinVer));
                        break;
                    // The running task is found by its download URL; if no task matches, nothing
                    // is cancelled.
                    case 1:
                        // 取消下载
                        QRomDownloadData downloadData =
                            QRomDownloadManager.getInstance(GlobalObj.g_appContext).getTaskDataByUrl(baseInfo.getDownloadUrl());
                        if (downloadData != null) {
                            QRomDownloadManager.getInstance(GlobalObj.g_appContext).cancelTask(downloadData.getId());
                        }
                        break;
                    // Install looks up the finished task by its download URL and passes that task
                    // data to the installer.
                    case 2:
                        // 安装
                        QRomDownloadData data =
                            QRomDownloadManager.getInstance(GlobalObj.g_appContext).getTaskDataByUrl(baseInfo.getDownloadUrl());
                        StoreTaskManager.getInstance().doInstall(GlobalObj.g_appContext, data, true);
                        break;
                    // Installing (3), installed (4) and unknown statuses do nothing on click.
                    default:
                        break;
                }
            }
        }
    };
    
    
    /**
     * Attached to the error view in initViews; a click reruns initData.
     */
    private View.OnClickListener mErrrorClickListener = new View.OnClickListener(){
        @Override
        public void onClick(View view) {
            handleRetry();
        }
    };
    
    /**
     * Stays null until initGoToTMAContainer creates it for an app with a phone package.
     */
    private View.OnClickListener mPhoneDownloadListener;
    
    @Override
    public void handleWorkMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_OPEN_APP_TMA:
                handleOpenTMAssistant((StoreAppBaseInfo)msg.obj);
                break;
            default:
                break;
        }       
        
    }

    @Override
    protected void onDestroy() {
        QRomLog.i(TAG, "onDestroy()...");
        super.onDestroy();
        // Clearing the handler for this store type stops later model callbacks from posting to
        // this finishing activity.
        if(mDataModel != null){
            mDataModel.setDetailDataHandler(mStoreType, null);
            
        }
        // Pending open requests are removed before the worker thread is quit.
        if(mWorkHandler != null){
            mWorkHandler.removeMessages(MESSAGE_OPEN_APP_TMA);
            mWorkHandler.quitHandlerThread();
        }
        // The spinner is stopped only while it is shown; otherwise it was already stopped by
        // swithFromLoading.
        if(mLoadingView != null && mLoadingView.isShown()){
            mLoadingView.stopAngleAnimate();
        }
    }
}
