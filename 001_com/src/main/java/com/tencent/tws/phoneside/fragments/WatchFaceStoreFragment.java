/*
 * Shows a watch-face store screen: a two-column grid of paged items with a banner header, a
 * loading spinner, an error view and a footer that loads more pages automatically. Callbacks from
 * the shared StoreDataModel only post messages to mUIHandler, and handleMessage sends each one to
 * a handler that switches the view state, refreshes the adapter or updates the footer. initData
 * shows the spinner and asks for the first page and the banner data, and tapping the error view
 * runs it again. The banner autoplay resumes when the fragment resumes, when banner data arrives
 * or when the pager settles with a hold, and pauses on stop or on any other pager state. onDestroy
 * clears the model's paged data.
 */
package com.tencent.tws.phoneside.fragments;

import android.content.Intent;
import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.handler.UIHandler;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.market.datamodel.StoreDataModel;
import com.tencent.tws.phoneside.market.views.MultiUIStatesView;
import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.phoneside.market.views.StoreWatchItemViewHolder;
import com.tencent.tws.phoneside.market.views.banner.Banner;
import com.tencent.tws.phoneside.market.views.list.PagedData;
import com.tencent.tws.phoneside.market.views.list.PagedDataModel;
import com.tencent.tws.phoneside.market.views.list.PagedListViewDataAdapter;
import com.tencent.tws.phoneside.market.views.loadmore.HeaderAndFooterGridView;
import com.tencent.tws.phoneside.market.views.loadmore.LoadMoreContainer;
import com.tencent.tws.phoneside.market.views.loadmore.LoadMoreGridViewContainer;
import com.tencent.tws.phoneside.market.views.loadmore.LoadMoreHandler;
import com.tencent.tws.phoneside.store.protocol.StoreBannerInfo;
import com.tencent.tws.phoneside.store.protocol.StoreWatchfaceBaseInfo;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.qrom.support.v4.app.Fragment;

import java.util.List;

import qrom.component.log.QRomLog;

public class WatchFaceStoreFragment extends Fragment implements Handler.Callback,
        HomeActivity.ViewPagerItemStateChangeInterface {
    public static final String TAG = "WatchFaceStoreFragment";
    private MultiUIStatesView mStatesView;
    private SpinnerView mLoadingView;
    private View mErrorView;
    private PagedListViewDataAdapter<StoreWatchfaceBaseInfo>  mGridViewDataAdapter;
    private HeaderAndFooterGridView mGridView;
    private StoreDataModel  mDataModel;
    private Resources       mResources;
    private LoadMoreGridViewContainer mLoadMoreContainer;
    private Banner mBanner;
    private UIHandler<Handler.Callback> mUIHandler;
    /**
     * Set true only by handleFirstLoadError and reset by initData; while true, a banner arrival
     * leaves the error view in place instead of switching to content.
     */
    private boolean mFirstLoadFailed;
    /**
     * 进入首页的加载数据的时候
     */
    private static final int MESSAGE_PAGE_DATA_LOADED = 1;
    /**
     * 轮播图数据
     */
    private static final int MESSAGE_BANNER_DATA_LOADED = 2;
    /**
     * 刷新数据的时候
     */
    private static final int MESSAGE_PAGE_DATA_UPDATED = 3;
    /**
     * 进入首页的加载失败
     */
    private static final int MESSAGE_PAGE_DATA_FIRST_LOAD_ERROR = 4;

    /**
     * The model's error code travels in Message.arg1 to handleLoadMoreError.
     */
    private static final int MESSAGE_PAGE_DATA_LOAD_MORE_ERROR = 5;
    private static final int WATCH_LIST_COLUMN_NUMBER = 2;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        QRomLog.i(TAG, "onCreateView().....");
        mResources = getResources();
        // Messages sent here come back to this fragment's handleMessage, so the data-model
        // callbacks below never touch views themselves.
        mUIHandler = new UIHandler<Handler.Callback>(this);
        mDataModel = StoreDataModel.getInstance();
        View rootView = inflater.inflate(R.layout.store_home_fragment,container,false);
        mStatesView = (MultiUIStatesView)rootView.findViewById(R.id.multi_states_view);
        // state 3: loading, state 1: error
        mLoadingView = (SpinnerView)mStatesView.getView(3);
        mErrorView = mStatesView.getView(1);
        // Tapping the error view runs initData again through handleRetry.
        mErrorView.setOnClickListener(mErrrorClickListener);
        int padding =  mResources.getDimensionPixelSize(R.dimen.store_watch_item_padding_left_right);
        mBanner = (Banner)inflater.inflate(R.layout.banner, null);
        int height = mResources.getDimensionPixelSize(R.dimen.store_home_banner_height);
        AbsListView.LayoutParams param = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
        mBanner.setLayoutParams(param);
        // The negative side padding is the same value the grid gets as positive padding below,
        // applied in the opposite direction for this header.
        mBanner.setPadding(-padding, 0, -padding, 0);
        mBanner.setBannerItemClickListener(mBannerItemClickListener);
        mGridViewDataAdapter = new PagedListViewDataAdapter<StoreWatchfaceBaseInfo>();
        mGridViewDataAdapter.setViewHolderClass(this,StoreWatchItemViewHolder.class);
        // The adapter reads from the model's page-info object, so later model callbacks only need
        // notifyDataSetChanged rather than a new data set.
        mGridViewDataAdapter.setListPageInfo(mDataModel.getStoreWatchListPageInfo());
        mGridView = (HeaderAndFooterGridView)rootView.findViewById(R.id.footer_header_gridview);
        mGridView.setVerticalSpacing(mResources.getDimensionPixelSize(R.dimen.store_watch_list_vertical_sapce));
        mGridView.setHorizontalSpacing(mResources.getDimensionPixelSize(R.dimen.store_watch_list_horizonal_sapce));
        mGridView.setNumColumns(WATCH_LIST_COLUMN_NUMBER);
        mGridView.setPadding(padding, 0, padding, 0);
        mGridView.addHeaderView(mBanner);
        mLoadMoreContainer = (LoadMoreGridViewContainer)rootView.findViewById(R.id.load_more_grid_view_container);
        mLoadMoreContainer.useDefaultFooter();
        mLoadMoreContainer.setAutoLoadMore(true);
        mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {
            @Override
            public void onLoadMore(LoadMoreContainer loadMoreContainer) {
                QRomLog.d(TAG,"onLoadMore.......");
                // The result of this request comes back through the paged-data handler registered
                // next, the same path as the first page.
                mDataModel.queryNextPageListData(1);
            }
        });
        // Each callback only posts a message; all view changes happen later in handleMessage.
        mDataModel.setStoreListDataHandler(1, new PagedDataModel.PagedDataHandler() {
            @Override
            public void onPageDataLoaded(PagedData<?> listPageInfo) {
                QRomLog.i(TAG, "on PageDataLoaded....");
                mUIHandler.sendEmptyMessage(MESSAGE_PAGE_DATA_LOADED);
            }

            @Override
            public void onPageDataUpdated(PagedData<?> listPageInfo) {
                mUIHandler.sendEmptyMessage(MESSAGE_PAGE_DATA_UPDATED);
            }

            @Override
            public void onPageDataCleaned() {
            }

            @Override
            public void onPageDataLoadError(int errorCode, boolean fristLoad) {
                // A failed first load replaces the whole screen with the error view, while a later
                // failure only reports the error code to the load-more footer.
                if(fristLoad) {
                    QRomLog.i(TAG, "on fristLoad error....");
                    mUIHandler.sendEmptyMessage(MESSAGE_PAGE_DATA_FIRST_LOAD_ERROR);
                }else {
                    QRomLog.i(TAG, "on load more error....");
                    Message msg = mUIHandler.obtainMessage(MESSAGE_PAGE_DATA_LOAD_MORE_ERROR);
                    msg.arg1 = errorCode;
                    mUIHandler.sendMessage(msg);
                }
            }
        });

        mDataModel.setBannerDataHandler(1, new StoreDataModel.BannerDataHandler() {

            @Override
            public void onBannerDataLoaded(List<StoreBannerInfo> infos) {
                QRomLog.i(TAG, "on PageDataLoaded....");
                mUIHandler.sendEmptyMessage(MESSAGE_BANNER_DATA_LOADED);
            }
        });

        mGridView.setAdapter(mGridViewDataAdapter);
        // Each of these three views gets the same top margin from setContentLocation.
        setContentLocation(mStatesView);
        setContentLocation(mLoadMoreContainer);
        setContentLocation(mErrorView);
        initData();
        return rootView;
    }

    /**
     * The flag is cleared before new requests go out, so after a retry a banner arrival can again
     * switch to content.
     */
    private void initData(){
        QRomLog.i(TAG, "initData() ....");
        mFirstLoadFailed = false;
        showLoading();
        mDataModel.queryFirstPageListData(1);
        mDataModel.queryBannerData(1);
    }

    private void showLoading(){
        QRomLog.i(TAG, "showLoading() ...");
        mStatesView.setViewState(3);
        mLoadingView.startAngleAnimate();
    }
    
    /**
     * Stops the spinner, then shows the given state; callers pass 0 once data has arrived and 1
     * after a first-load failure.
     */
    private void swithFromLoading(int state){
        QRomLog.i(TAG, "dismissLoading() ...");
        mLoadingView.stopAngleAnimate();
        mStatesView.setViewState(state);
    }

    /**
     * Only MarginLayoutParams are changed; other layout params are left as they are. On a TOS
     * phone with SDK above 18, the status bar height is taken off the content margin, so a margin
     * of 100 and a status bar of 25 give a top margin of 75.
     */
    private void setContentLocation(View rootView) {
        ViewGroup.LayoutParams lp = rootView.getLayoutParams();
        if (lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
            if (TosUtils.isTosPhone() && Build.VERSION.SDK_INT>18) {
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0,
                        TosUtils.getTosContentMargin() - TosUtils.getStatusHeight(getActivity()), 0, 0);
            } else {
                ((ViewGroup.MarginLayoutParams) lp).setMargins(0,
                        TosUtils.getTosContentMargin(), 0, 0);
            }
            rootView.setLayoutParams(lp);
        }
    }

    public boolean onBackPressed() {
        // Always false, so this fragment never consumes the back press.
        return false;
    }

    private View.OnClickListener mErrrorClickListener = new View.OnClickListener() {

        @Override
        public void onClick(View v) {
            handleRetry();
        }
    };

    private Banner.BannerItemClickListener mBannerItemClickListener = new Banner.BannerItemClickListener() {

        @Override
        public void onBannerItemClicked(StoreBannerInfo info) {
            if(info != null) {
                handleOpenDetailActivity(info);
            }
        }
    };

    private void handleRetry() {
        initData();
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case MESSAGE_BANNER_DATA_LOADED :
                handleBannerDataLoaded();
                break;
            case MESSAGE_PAGE_DATA_LOADED:
                handlePageDataLoaded();
                break;
            case MESSAGE_PAGE_DATA_UPDATED:
                handlePageDataUpdated();
                break;
            case MESSAGE_PAGE_DATA_FIRST_LOAD_ERROR:
                handleFirstLoadError();
                break;
            case MESSAGE_PAGE_DATA_LOAD_MORE_ERROR:
                handleLoadMoreError(msg.arg1);
                break;
            default:
                break;
        }
        // Returns false for every message; unknown codes fall to the default case and are ignored.
        return false;
    }
    private void handleFirstLoadError(){
        QRomLog.w(TAG, "handleFirstLoadError .....");
        mFirstLoadFailed = true;
        swithFromLoading(1);
    }
    private void handleLoadMoreError(int errorCode){
        QRomLog.w(TAG, "handleLoadMoreError .....");
        mLoadMoreContainer.loadMoreError(errorCode, "");
    }
    private void handlePageDataLoaded(){
        swithFromLoading(0);
        mGridViewDataAdapter.notifyDataSetChanged();
        // Tells the footer whether the list is empty and whether more pages remain, read fresh
        // from the model's page info.
        mLoadMoreContainer.loadMoreFinish(mDataModel.getStoreWatchListPageInfo().isEmpty(),
                mDataModel.getStoreWatchListPageInfo().hasMore());
    }
    private void handlePageDataUpdated(){
        mGridViewDataAdapter.notifyDataSetChanged();
    }

    /**
     * 轮播图获取成功 之后的操作
     */
    private void handleBannerDataLoaded() {
        QRomLog.i(TAG, "handleBannerDataLoaded()...");
        // Banner data also ends the loading state, so whichever of the banner or the first page
        // arrives first shows the content, unless the first page has already failed.
        if (!mFirstLoadFailed) {
            swithFromLoading(0);
        }
        // The banner list is read from the model here, not taken from the callback argument.
        mBanner.setSource(mDataModel.getBannerDatas(1));
        handleResumeBannerScroll();
    }

    /**
     * 轮播图上的内容被点击。。根据type ， id来打开相对应的地方
     */
    private void handleOpenDetailActivity(StoreBannerInfo info) {
        // Only banner type 0 with an id other than -1 opens a page: type 0 with id 42 starts
        // StoreDetailActivity with extras id 42 and type 1. Any other type, or id -1, does
        // nothing.
        int bannerType = info.getBannerType();
        if(bannerType == 0) {
            int id = info.getId();
            if(id != -1) {
                Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
                intent.putExtra("INTENT_TAG_ID", id);
                intent.putExtra("INTENT_TAG_TYPE", 1);
                startActivity(intent);
            } 
        }
    }

    private void handleResumeBannerScroll() {
        if(mBanner == null) {
            QRomLog.w(TAG, "resume banner scroll fail , cause banner is null");
        }else {
            mBanner.play();
        }
    }

    private void handlePauseBannerScroll() {
        if(mBanner == null) {
            QRomLog.w(TAG, "pause banner scroll fail , cause banner is null");
        }else {
            mBanner.pause();
        }
    }

    /**
     * 左右滑动frgament的时候去开始和停止滚动轮播图
     */
    @Override
    public void onItemStateChange(int position, int currentPositionValue, int state,boolean isHolding) {
        // State 0 resumes the banner only while isHolding is true and otherwise leaves it as it
        // is; every other state pauses it.
        switch (state) {
            case 0:
                if(isHolding) {
                    handleResumeBannerScroll();
                }
                break;
            default:
                handlePauseBannerScroll();
                break;
        }
    }

    @Override
    public void onItemScrolling() {
    }

    @Override
    public void onResume() {
        super.onResume();
        // Paired with the pause in onStop, so autoplay runs only between resume and stop.
        handleResumeBannerScroll();
    }

    @Override
    public void onStop() {
        super.onStop();
        handlePauseBannerScroll();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        QRomLog.e(TAG, "onDestroy().....");
        // The model comes from getInstance rather than from this fragment, so its paged data is
        // cleared here when the fragment is destroyed.
        mDataModel.cleanPagedDataSource(1);
    }
}
