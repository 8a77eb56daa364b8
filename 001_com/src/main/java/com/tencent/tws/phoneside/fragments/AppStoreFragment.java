/*
 * Shows the app store home page: a banner header above a three-column paged grid of apps, with
 * loading, error and content states switched by a MultiUIStatesView. Data comes from the shared
 * StoreDataModel singleton under key 2. Its handler callbacks only post message codes to
 * mUIHandler, and handleMessage applies them to the views, so all view updates happen there.
 * onCreateView wires the views and callbacks, then calls initData, which shows the spinner and
 * queries the first page and the banner. Banner autoplay follows the fragment lifecycle and the
 * host pager's scroll state.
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
import com.tencent.tws.phoneside.market.views.StoreAppItemViewHolder;
import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.phoneside.market.views.banner.Banner;
import com.tencent.tws.phoneside.market.views.list.PagedData;
import com.tencent.tws.phoneside.market.views.list.PagedDataModel;
import com.tencent.tws.phoneside.market.views.list.PagedListViewDataAdapter;
import com.tencent.tws.phoneside.market.views.loadmore.HeaderAndFooterGridView;
import com.tencent.tws.phoneside.market.views.loadmore.LoadMoreContainer;
import com.tencent.tws.phoneside.market.views.loadmore.LoadMoreGridViewContainer;
import com.tencent.tws.phoneside.market.views.loadmore.LoadMoreHandler;
import com.tencent.tws.phoneside.store.protocol.StoreAppBaseInfo;
import com.tencent.tws.phoneside.store.protocol.StoreBannerInfo;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.qrom.support.v4.app.Fragment;

import java.util.List;

import qrom.component.log.QRomLog;

public class AppStoreFragment extends Fragment implements Handler.Callback,
		HomeActivity.ViewPagerItemStateChangeInterface {
	
	public static final String TAG = "AppStoreFragment";
	
	/**
	 * Message codes posted by the data-model callbacks; handleMessage maps each code to one handle
	 * method.
	 */
	private static final int MESSAGE_PAGE_DATA_LOADED = 1;
	private static final int MESSAGE_BANNER_DATA_LOADED = 2;
	private static final int MESSAGE_PAGE_DATA_UPDATED = 3;
	private static final int MESSAGE_PAGE_DATA_FIRST_LOAD_ERROR = 4;
	private static final int MESSAGE_PAGE_DATA_LOAD_MORE_ERROR = 5;

	private static final int APP_LIST_COLUMN_NUMBER = 3;

	/**
	 * UI 线程相关
	 */
	private UIHandler<Handler.Callback> mUIHandler;

	/**
	 * 数据相关
	 */
	private StoreDataModel mDataModel;
	private PagedListViewDataAdapter<StoreAppBaseInfo> mGridViewDataAdapter;

	/**
	 * 视图相关
	 */
	private Resources mResources;
	private MultiUIStatesView mStatesView;
	private SpinnerView mLoadingView;
	private View mErrorView;

	private Banner mBanner;

	private HeaderAndFooterGridView mGridView;

	private LoadMoreGridViewContainer mLoadMoreContainer;
	/**
	 * Set when the first page fails, so a banner arriving afterwards does not replace the error
	 * view with empty content; initData resets it on every retry.
	 */
	private boolean mFirstLoadFailed;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		QRomLog.i(TAG,"onCreateView().....");
		mResources = getResources();
		mUIHandler = new UIHandler<Handler.Callback>(this);
		mDataModel = StoreDataModel.getInstance();

		View mainView = inflater.inflate(R.layout.store_home_fragment, container, false);
		mStatesView = (MultiUIStatesView) mainView.findViewById(R.id.multi_states_view);
		// State indices of mStatesView as used in this class: 3 is the spinner, 1 the error view,
		// 0 the content.
		mLoadingView = (SpinnerView) mStatesView.getView(3);
		mErrorView = mStatesView.getView(1);
		// Tapping the error view reruns the full load through handleRetry.
		mErrorView.setOnClickListener(mErrrorClickListener);

		int padding = mResources.getDimensionPixelSize(R.dimen.store_app_item_padding_left_right);
		mBanner = (Banner) inflater.inflate(R.layout.banner, null);
		int bannerHeight = mResources.getDimensionPixelSize(R.dimen.store_home_banner_height);
		AbsListView.LayoutParams layoutParam = new AbsListView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bannerHeight);
		mBanner.setLayoutParams(layoutParam);
		// The negative side padding is the opposite of the padding given to the grid below,
		// offsetting it for the banner header row.
		mBanner.setPadding(-padding, 0, -padding, 0);
		mBanner.setBannerItemClickListener(mBannerItemClickListener);

		mGridViewDataAdapter = new PagedListViewDataAdapter<StoreAppBaseInfo>();
		mGridViewDataAdapter.setViewHolderClass(this, StoreAppItemViewHolder.class);
		mGridViewDataAdapter.setListPageInfo(mDataModel.getStoreAppListPageInfo());
		mGridView = (HeaderAndFooterGridView) mainView.findViewById(R.id.footer_header_gridview);
		mGridView.setVerticalSpacing(mResources.getDimensionPixelSize(R.dimen.store_app_list_vertical_sapce));
		mGridView.setHorizontalSpacing(mResources.getDimensionPixelSize(R.dimen.store_app_list_horizonal_sapce));
		mGridView.setNumColumns(APP_LIST_COLUMN_NUMBER);
		mGridView.setPadding(padding, 0, padding, 0);
		mGridView.addHeaderView(mBanner);

		mLoadMoreContainer = (LoadMoreGridViewContainer) mainView.findViewById(R.id.load_more_grid_view_container);
		mLoadMoreContainer.useDefaultFooter();
		// onLoadMore asks the model for the next page of key 2, and the result returns through the
		// paged-data handler registered next.
		mLoadMoreContainer.setAutoLoadMore(true);
		mLoadMoreContainer.setLoadMoreHandler(new LoadMoreHandler() {

			@Override
			public void onLoadMore(LoadMoreContainer loadMoreContainer) {
				QRomLog.d(TAG, "onLoadMore.......");
				mDataModel.queryNextPageListData(2);
			}
		});

		// Key 2 selects this fragment's data in StoreDataModel; the same key is used for queries,
		// banner data and the cleanup in onDestroy.
		mDataModel.setStoreListDataHandler(2,
				new PagedDataModel.PagedDataHandler() {

					@Override
					public void onPageDataLoaded(PagedData<?> listPageInfo) {
						QRomLog.i(TAG,"on PageDataLoaded....");
						mUIHandler.sendEmptyMessage(MESSAGE_PAGE_DATA_LOADED);
					}

					@Override
					public void onPageDataUpdated(PagedData<?> listPageInfo) {
						mUIHandler.sendEmptyMessage(MESSAGE_PAGE_DATA_UPDATED);
					}

					// A first-load failure switches to the error view. A load-more failure passes
					// errorCode in arg1 to the grid footer and keeps the loaded items visible.
					@Override
					public void onPageDataLoadError(int errorCode, boolean fristLoad) {
						if (fristLoad) {
							QRomLog.i(TAG,"on fristLoad error....");
							mUIHandler.sendEmptyMessage(MESSAGE_PAGE_DATA_FIRST_LOAD_ERROR);
						} else {
							QRomLog.i(TAG,"on load more error....");
							Message msg = mUIHandler.obtainMessage(MESSAGE_PAGE_DATA_LOAD_MORE_ERROR);
							msg.arg1 = errorCode;
							mUIHandler.sendMessage(msg);
						}
					}

					@Override
					public void onPageDataCleaned() {
					}
				});

		mDataModel.setBannerDataHandler(2, new StoreDataModel.BannerDataHandler() {

			@Override
			public void onBannerDataLoaded(List<StoreBannerInfo> infos) {
				QRomLog.i(TAG, "on PageDataLoaded....infos :" + infos.size());
				mUIHandler.sendEmptyMessage(MESSAGE_BANNER_DATA_LOADED);
			}

		});
		mGridView.setAdapter(mGridViewDataAdapter);

		// All three content views get the same top margin from setContentLocation.
		setContentLocation(mStatesView);
		setContentLocation(mLoadMoreContainer);
		setContentLocation(mErrorView);
		
		initData();
		return mainView;
	}


	/**
	 * The page and banner results arrive independently. Whichever arrives first leaves the loading
	 * state, except that a banner does not do so after a failed first page.
	 */
	private void initData() {
		QRomLog.i(TAG,"initData() ....");
		mFirstLoadFailed = false;
		showLoading();
		mDataModel.queryFirstPageListData(2);
		mDataModel.queryBannerData(2);
	}
	
	private void showLoading() {
		QRomLog.i(TAG,"showLoading() ...");
		mStatesView.setViewState(3);
		mLoadingView.startAngleAnimate();
	}

	/**
	 * Stops the spinner animation before switching away, so the hidden spinner is not left
	 * animating.
	 */
	private void swithFromLoading(int stateId) {
		QRomLog.i(TAG,"dismissLoading() ...");
		mLoadingView.stopAngleAnimate();
		mStatesView.setViewState(stateId);
	}

	@Override
	public void onPause() {
		super.onPause();
	}

	/**
	 * 设置Content相关的View的位置
	 */
	private void setContentLocation(View rootView) {
		// Sets a top margin only when the params support margins. On a TOS phone above SDK 18, the
		// status bar height is subtracted; for example, a content margin of 120 with a status bar
		// of 50 gives 70. Otherwise the full content margin is used.
		ViewGroup.LayoutParams lp = rootView.getLayoutParams();
		if (lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
			if (TosUtils.isTosPhone() && Build.VERSION.SDK_INT > 18) {
				((ViewGroup.MarginLayoutParams) lp).setMargins(
						0,
						TosUtils.getTosContentMargin()
								- TosUtils.getStatusHeight(getActivity()), 0, 0);
			} else {
				((ViewGroup.MarginLayoutParams) lp).setMargins(0,
						TosUtils.getTosContentMargin(), 0, 0);
			}
			rootView.setLayoutParams(lp);
		}
	}
	

	public boolean onBackPressed() {
		return false;
	}
	
	private void handleRetry() {
		initData();
	}

	/**
	 * 处理信息，刷新UI。
	 */
	@Override
	public boolean handleMessage(Message msg) {
		// Unknown codes fall through the switch untouched, and the method returns false for every
		// code.
		switch (msg.what) {
		case MESSAGE_BANNER_DATA_LOADED :
			handleBannerDataLoaded();
			break;
		case MESSAGE_PAGE_DATA_LOADED :
			handlePageDataLoaded();
			break;
		case MESSAGE_PAGE_DATA_UPDATED :
			handlePageDataUpdated();
			break;
		case MESSAGE_PAGE_DATA_FIRST_LOAD_ERROR :
			handleFirstLoadError();
			break;
		case MESSAGE_PAGE_DATA_LOAD_MORE_ERROR :
			handleLoadMoreError(msg.arg1);
			break;
		}
		return false;
	}

	private void handleFirstLoadError() {
		QRomLog.w(TAG, "handleFirstLoadError .....");
		mFirstLoadFailed = true;
		swithFromLoading(1);
	}
	
	private void handleLoadMoreError(int errorCode) {
		QRomLog.w(TAG, "handleLoadMoreError .....");
		mLoadMoreContainer.loadMoreError(errorCode, "");
	}

	private void handlePageDataLoaded() {
		swithFromLoading(0);
		mGridViewDataAdapter.notifyDataSetChanged();
		// Tells the footer whether the list is empty and whether more pages remain, which ends its
		// load-more state.
		mLoadMoreContainer.loadMoreFinish(mDataModel.getStoreAppListPageInfo().isEmpty(), 
				mDataModel.getStoreAppListPageInfo().hasMore());
	}

	private void handlePageDataUpdated() {
		mGridViewDataAdapter.notifyDataSetChanged();
	}

	private void handleBannerDataLoaded() {
		QRomLog.i(TAG,"handleBannerDataLoaded()...");
		// A banner that arrives before the first page also leaves the loading state and shows the
		// content, unless the first page has already failed.
		if (!mFirstLoadFailed) {
			swithFromLoading(0);
		}
		mBanner.setSource(mDataModel.getBannerDatas(2));
		// Playback restarts each time a new banner source is set.
		handleResumeBannerScroll();
	}

	private void handleOpenDetailActivity(StoreBannerInfo info) {
		int hanldeType = info.getBannerType();
		// Only banner type 0 with an id other than -1 opens the detail screen, passing the id and
		// type 2 as extras; anything else is ignored.
		if (hanldeType == 0) {
			int id = info.getId();
			if (id != -1) {
				Intent intent = new Intent(getActivity(), StoreDetailActivity.class);
				intent.putExtra("INTENT_TAG_ID", id);
				intent.putExtra("INTENT_TAG_TYPE", 2);
				startActivity(intent);
			}
		}
		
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
			// Clicks that report a null banner are ignored.
			if (info != null) {
				handleOpenDetailActivity(info);
			}
		}
	};

	private void handleResumeBannerScroll() {
		if (null == mBanner) {
			QRomLog.w(TAG, "resume banner scroll fail , cause banner is null");
		} else {
			QRomLog.d(TAG, "resume banner scroll suc");
			mBanner.play();
		}
		
	}
	
	private void handlePauseBannerScroll() {
		if (null == mBanner) {
			QRomLog.w(TAG, "pause banner scroll fail , cause banner is null");
		} else {
			QRomLog.d(TAG, "pause banner scroll suc");
			mBanner.pause();
		}
	}
	
	@Override
	public void onItemStateChange(int previousPosition, int position, int scrollState,
			boolean haveData) {
		switch (scrollState) {
		// State 0 resumes the banner only when the page reports data; every other state pauses it.
		case 0 :
			if (haveData) {
				handleResumeBannerScroll();
			}
			break;
		default :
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
		// The banner plays while the fragment is resumed and pauses in onStop, since onPause does
		// nothing beyond the superclass call.
		handleResumeBannerScroll();
	}
	
	@Override
	public void onStop() {
		super.onStop();
		handlePauseBannerScroll();
	}

	@Override
	public void onDestroy() {
		QRomLog.e(TAG, "onDestroy()" + ".....");
		super.onDestroy();
		// Releases this fragment's paged data under key 2 in the shared model once the fragment is
		// destroyed.
		mDataModel.cleanPagedDataSource(2);
	}
	
}
