/*
 * Shows the watch face store page: an auto-scrolling banner above a two-column grid of store items
 * that loads more as it scrolls, with separate loading and reload states. Data comes from the
 * shared StoreDataModel under list key 1. The model's callbacks reach small listener classes,
 * which post numbered messages to this fragment's UiHandler. handleMessage then switches state
 * views, refreshes the adapter and fills the banner. onCreateView must build the handler, views
 * and listeners before initData starts the load, and onDestroy clears the model's data for that
 * key. Banner scrolling follows both the fragment lifecycle and the home pager's page visibility.
 */
package com.tencent.tws.phoneside.fragment;

import android.content.res.Resources;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AbsListView;

import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.handler.UiHandler;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.market.model.StoreDataModel;
import com.tencent.tws.phoneside.market.views.MultiUIStatesView;
import com.tencent.tws.phoneside.market.views.WatchGridViewHolder;
import com.tencent.tws.phoneside.market.views.adapter.PagedAdapter;
import com.tencent.tws.phoneside.market.views.banner.Banner;
import com.tencent.tws.phoneside.market.views.loadmore.HeaderAndFooterGridView;
import com.tencent.tws.phoneside.market.views.loadmore.LoadMoreGridViewContainer;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.phoneside.watchstore.StoreAppInfo;
import com.tencent.tws.qrom.support.v4.app.Fragment;

import qrom.component.log.QRomLog;

public final class WatchFaceStoreFragment extends Fragment
		implements
			Handler.Callback,
			HomeActivity.PageVisibilityListener {

	private Banner banner;
	private View reloadView;
	private MultiUIStatesView statesView;
	private SpinnerView spinnerView;
	private PagedAdapter<StoreAppInfo> storeAdapter;
	private HeaderAndFooterGridView gridView;
	private LoadMoreGridViewContainer loadMoreContainer;
	private Resources resources;
	/**
	 * Package access lets the listener classes reach the model and the handler. Both are assigned
	 * in onCreateView before any listener is registered.
	 */
	StoreDataModel dataManager;
	UiHandler<Handler.Callback> handler;

	private View.OnClickListener retryClickListener = new RetryClickListener(this);

	private Banner.ItemClickListener bannerListener = new BannerItemClickListener2(this);

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container,
			Bundle savedInstanceState) {
		QRomLog.i("WatchFaceStoreFragment", "onCreateView().....");
		resources = getResources();
		// The handler has to exist before the model listeners are added, because every callback
		// posts to it.
		handler = new UiHandler<Handler.Callback>(this);
		dataManager = StoreDataModel.getInstance();
		View view = inflater.inflate(R.layout.store_home_fragment, container,
				false);
		statesView = (MultiUIStatesView) view
				.findViewById(R.id.multi_states_view);
		spinnerView = (SpinnerView) statesView
				.getStateView(3);
		reloadView = statesView.getStateView(1);
		reloadView.setOnClickListener(retryClickListener);
		int padding = resources
				.getDimensionPixelSize(R.dimen.store_watch_item_padding_left_right);
		banner = (Banner) inflater.inflate(R.layout.banner, null);
		int bannerH = resources.getDimensionPixelSize(R.dimen.store_home_banner_height);
		AbsListView.LayoutParams layoutParams = new AbsListView.LayoutParams(
				ViewGroup.LayoutParams.MATCH_PARENT, bannerH);
		banner.setLayoutParams(layoutParams);
		// The negative horizontal padding cancels the grid padding set below. With padding p on
		// the grid, the banner reaches p beyond each side and spans the full width.
		banner.setPadding(-padding, 0, -padding, 0);
		banner.setItemClickListener(bannerListener);
		storeAdapter = new PagedAdapter<StoreAppInfo>();
		storeAdapter.setViewHolder(this, WatchGridViewHolder.class);
		// The adapter is given the model's watch face cache, the same cache handleMessage checks
		// for emptiness and further pages.
		storeAdapter.setData(dataManager.getWatchfaceCache());
		gridView = (HeaderAndFooterGridView) view
				.findViewById(R.id.footer_header_gridview);
		gridView.setVerticalSpacing(resources
				.getDimensionPixelSize(R.dimen.store_watch_list_vertical_sapce));
		gridView.setHorizontalSpacing(resources
				.getDimensionPixelSize(R.dimen.store_watch_list_horizonal_sapce));
		gridView.setNumColumns(2);
		gridView.setPadding(padding, 0, padding, 0);
		gridView.addHeaderView(banner);
		loadMoreContainer = (LoadMoreGridViewContainer) view
				.findViewById(R.id.load_more_grid_view_container);
		loadMoreContainer.useDefaultFooter();
		loadMoreContainer.setAutoLoadMore(true);
		loadMoreContainer.setLoadMoreListener(new LoadMoreListener2(this));
		PageDataListener listListener = new PageDataListener(this);
		// Both listeners use key 1, matching startLoading, refreshList, getBannerList and
		// cleanData, so callbacks for other lists never reach this fragment.
		dataManager.addListListener(1,
				listListener);
		StoreListListener bannerListListener = new StoreListListener(this);
		dataManager.setBannerListener(1,
				bannerListListener);
		gridView.setAdapter(storeAdapter);
		applyTopMargin(statesView);
		applyTopMargin(loadMoreContainer);
		applyTopMargin(reloadView);
		// This call comes last because it uses statesView and spinnerView and starts loading. The
		// load's callbacks need the listeners and the adapter already in place.
		initData();
		return view;
	}

	/**
	 * Shows spinner state 3 and asks the model to load and refresh list 1. Results come back as
	 * messages 1, 2 or 4. The reload view's retry listener calls this method again.
	 */
	void initData() {
		QRomLog.i("WatchFaceStoreFragment", "initData() ....");
		QRomLog.i("WatchFaceStoreFragment", "showLoading() ...");
		statesView.setState(3);
		spinnerView.startSpinning();
		dataManager.startLoading(1);
		dataManager.refreshList(1);
	}

	/**
	 * uiState 0 shows the content and 1 shows the reload view. The spinner is stopped first so it
	 * does not keep running behind the new state.
	 */
	private void dismissLoading(int uiState) {
		QRomLog.i("WatchFaceStoreFragment", "dismissLoading() ...");
		spinnerView.stopSpinning();
		statesView.setState(uiState);
	}

	/**
	 * Only views with margin layout params get a top margin; all others keep their layout
	 * unchanged. On a TOS-brand device above API 18, the margin is the action bar height minus the
	 * status bar height, for example 168 - 72 = 96 px. Otherwise the margin is the full action bar
	 * height.
	 */
	private void applyTopMargin(View hadnleView) {
		ViewGroup.LayoutParams lp = hadnleView.getLayoutParams();
		if (lp != null && lp instanceof ViewGroup.MarginLayoutParams) {
			if (CommonUtils.isTosBrand() && Build.VERSION.SDK_INT > 18) {
				((ViewGroup.MarginLayoutParams) lp).setMargins(
						0, CommonUtils.getActionBarHeight()
								- CommonUtils.getStatusBarHeight(getActivity()), 0, 0);
			} else {
				((ViewGroup.MarginLayoutParams) lp).setMargins(0,
						CommonUtils.getActionBarHeight(), 0, 0);
			}
			hadnleView.setLayoutParams(lp);
		}
	}

	/**
	 * Showing page 0 resumes the banner, and hiding page 0 changes nothing here. A call for any
	 * other page index pauses the banner, whatever isShow says.
	 */
	@Override
	public void setPageActive(int pageIndex, boolean isShow) {

		switch (pageIndex) {
		case 0:
			if (isShow) {
				resumeBanner();
			}
			break;

		default:
			pauseBanner();
			break;
		}

	}

	/**
	 * Code 4 ends the first load on the reload view. Code 1 ends it on the content, redraws the
	 * grid and tells the footer whether the cache is empty and has more pages. Code 5 shows the
	 * load-more error carried in arg1. Code 2 shows the content, fills the banner from list 1 and
	 * restarts its scrolling. Code 3 only redraws the grid. Other codes are ignored, and false is
	 * returned for every code.
	 */
	@Override
	public boolean handleMessage(Message msg) {
		int what = msg.what;

		switch (what) {
		case 4:
			QRomLog.w("WatchFaceStoreFragment", "handleFirstLoadError .....");
			dismissLoading(1);
			break;
		case 1:
			dismissLoading(0);
			storeAdapter.notifyDataSetChanged();
			loadMoreContainer.loadMoreFinish(dataManager.getWatchfaceCache().isEmpty(),
					dataManager.getWatchfaceCache().hasMore());
			break;
		case 5:
			int errorCode = msg.arg1;
			QRomLog.w("WatchFaceStoreFragment", "handleLoadMoreError .....");
			loadMoreContainer.loadMoreError(errorCode, "");
			break;
		case 2:
			QRomLog.i("WatchFaceStoreFragment", "handleBannerDataLoaded()...");
			dismissLoading(0);
			banner.setData(dataManager
					.getBannerList(1));
			resumeBanner();
			break;
		case 3:
			storeAdapter.notifyDataSetChanged();
			break;

		}
		return false;
	}

	/**
	 * The null check covers calls such as setPageActive that can arrive while the banner has not
	 * been created.
	 */
	private void resumeBanner() {
		if (null == banner) {
			QRomLog.w("WatchFaceStoreFragment",
					"resume banner scroll fail , cause banner is null");
			return;
		}
		banner.startAutoScroll();
	}

	private void pauseBanner() {
		if (null == banner) {
			QRomLog.w("WatchFaceStoreFragment",
					"pause banner scroll fail , cause banner is null");
			return;
		}

		banner.stopAutoScroll();

	}

	@Override
	public void onResume() {
		super.onResume();
		resumeBanner();
	}

	@Override
	public void onStop() {
		super.onStop();
		// Scrolling stops once the fragment is stopped and restarts from onResume.
		pauseBanner();
	}

	@Override
	public void onDestroy() {
		super.onDestroy();
		QRomLog.e("WatchFaceStoreFragment", "onDestroy().....");
		// Clears the shared model's data for list 1, so a later onCreateView starts from an empty
		// cache and loads again through initData.
		dataManager.cleanData(1);
	}

	public static boolean isCompatible() {
		return false;
	}

}
