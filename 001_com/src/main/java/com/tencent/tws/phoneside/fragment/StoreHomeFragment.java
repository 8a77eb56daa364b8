/*
 * Builds the app store home page: a three-column grid of apps under a banner header, a load-more
 * footer, and a state view that switches between loading, error and content. Data comes from
 * StoreDataModel under key 2. The listener classes registered in onCreateView post message codes
 * to uiHandler, and handleMessage updates the views for each code. The banner auto-scrolls only
 * while the page is started and active, driven by onResume, onStop and setPageActive.
 */
package com.tencent.tws.phoneside.fragment;

import android.app.Activity;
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
import com.tencent.tws.handler.UiHandler;
import com.tencent.tws.phoneside.HomeActivity;
import com.tencent.tws.phoneside.market.model.StoreDataModel;
import com.tencent.tws.phoneside.market.views.AppGridViewHolder;
import com.tencent.tws.phoneside.market.views.MultiUIStatesView;
import com.tencent.tws.phoneside.market.views.adapter.PagedAdapter;
import com.tencent.tws.phoneside.market.views.banner.Banner;
import com.tencent.tws.phoneside.market.views.loadmore.HeaderAndFooterGridView;
import com.tencent.tws.phoneside.market.views.loadmore.LoadMoreGridViewContainer;
import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.qrom.support.v4.app.Fragment;
import com.tencent.tws.provider.CommonUtils;

import qrom.component.log.QRomLog;

public final class StoreHomeFragment extends Fragment implements Handler.Callback, HomeActivity.PageVisibilityListener {
	private HeaderAndFooterGridView gridView;
	private PagedAdapter<StoreAppDetailInfo> listAdapter;
	/**
	 * Package-visible so LoadMoreListener can reach the model.
	 */
	StoreDataModel appDataManager;
	/**
	 * Package-visible so DataLoadCallback and PageLoadListener can post to it; a new one is made
	 * on each onCreateView.
	 */
	UiHandler<Handler.Callback> uiHandler; // handler 主要是处理数据显示相关的事件
	private MultiUIStatesView multiStatesView; // 管理各种UI显示的view
	private Resources resources;
	private SpinnerView spinnerView;
	private View headerView;
	private Banner banner;
	private LoadMoreGridViewContainer loadMoreContainer;

	@Override
	public View onCreateView(LayoutInflater inflater, ViewGroup container, 
			Bundle savedInstanceState) {
		QRomLog.i("AppStoreFragment", "onCreateView().....");
		resources = getResources();
		uiHandler = new UiHandler<Handler.Callback>(this);
		
		appDataManager = StoreDataModel.getInstance();
		
		View contentView = inflater.inflate(R.layout.store_home_fragment, container, false);
		// 初始化 MultiUIStatesView
		multiStatesView = (MultiUIStatesView) contentView.findViewById(R.id.multi_states_view);
		// State 3 is the loading view holding the spinner, state 1 is the view that takes the
		// reload click, and handleMessage uses state 0 for content.
		spinnerView = (SpinnerView) multiStatesView.getStateView(3);
		headerView = multiStatesView.getStateView(1);
		// reloadListener is declared further down, but field initializers run at construction,
		// before onCreateView, so it is already set here; the same holds for bannerListener below.
		headerView.setOnClickListener(reloadListener);
		int paddingHorizional = resources.getDimensionPixelSize(R.dimen.store_app_item_padding_left_right); //单个元素左右间隔
		// 初始化头部 banner
		banner = (Banner) inflater.inflate(R.layout.banner, null);
		int bannerHeight = resources.getDimensionPixelSize(R.dimen.store_home_banner_height); // banner 高度
		AbsListView.LayoutParams params = new AbsListView.LayoutParams(AbsListView.LayoutParams.MATCH_PARENT, bannerHeight);
		banner.setLayoutParams(params);
		// Negative side padding cancels the grid's own horizontal padding set below, so the banner
		// can span the full width.
		banner.setPadding(-paddingHorizional, 0, -paddingHorizional, 0);
		banner.setItemClickListener(bannerListener);
		
		
		// 设置适配器
		listAdapter = new PagedAdapter<StoreAppDetailInfo>();
		listAdapter.setViewHolder(this, AppGridViewHolder.class);
		// The adapter reads the model's app cache directly, so after a load a notifyDataSetChanged
		// call is enough to show new items.
		listAdapter.setData(appDataManager.getAppCache());
		gridView = (HeaderAndFooterGridView) contentView.findViewById(R.id.footer_header_gridview);
		int verticalSpace = resources.getDimensionPixelSize(R.dimen.store_app_list_vertical_sapce);
		int lorizonSpace = resources.getDimensionPixelSize(R.dimen.store_app_list_horizonal_sapce);
		gridView.setVerticalSpacing(verticalSpace);
		gridView.setHorizontalSpacing(lorizonSpace);
		gridView.setNumColumns(3);
		gridView.setPadding(paddingHorizional, 0, paddingHorizional, 0);
		gridView.addHeaderView(banner);
		
		loadMoreContainer = (LoadMoreGridViewContainer) contentView.findViewById(R.id.load_more_grid_view_container);
		loadMoreContainer.useDefaultFooter();
		loadMoreContainer.setLoadSuccess(true); // 置为加载成功状态
		// 设置上拉到底部，加载更多的事件
		loadMoreContainer.setLoadMoreListener(new LoadMoreListener(this));
		
		// 注册加载数据的 回调监听
		appDataManager.addListListener(2, new DataLoadCallback(this));
		// Every StoreDataModel call in this fragment uses the same key 2, tying these listeners to
		// the list that initData2 loads and onDestroy clears.
		appDataManager.setBannerListener(2, new PageLoadListener(this));
		
		gridView.setAdapter(listAdapter);
		
		// Done after all views are found, so each one gets the action-bar offset on its existing
		// layout params.
		applyTopMargin(multiStatesView);
		applyTopMargin(loadMoreContainer);
		applyTopMargin(headerView);
		// Loading starts at once, so the spinner shows until the first page, the banner list or an
		// error message arrives.
		initData2();
		return contentView;
	}
	
	/**
	 * ReloadClickListener also runs this after a failed first load, so it must be safe to call
	 * again; it resets to the loading state before asking the model to start and refresh.
	 */
	void initData2(){
		QRomLog.i("AppStoreFragment", "initData() ....");
		showLoading2();
		appDataManager.startLoading(2);
		appDataManager.refreshList(2);
	}
	
	// 显示loading效果
	private void showLoading2(){
		QRomLog.i("AppStoreFragment", "showLoading() ...");
		multiStatesView.setState(3);
		spinnerView.startSpinning();
	}
	
	/**
	 * Stops the spinner before switching views; state is 0 on success and 1 on a first-load error.
	 */
	private void dismissLoading2(int state){
		QRomLog.i("AppStoreFragment", "dismissLoading() ...");
		spinnerView.stopSpinning();	
		multiStatesView.setState(state);
	}

	@Override
	public boolean handleMessage(Message msg) {
		switch (msg.what) {
		case 1:// 第一次 初始化列表
			dismissLoading2(0);
			listAdapter.notifyDataSetChanged();
			// Passes the cached data and its hasMore flag, so the footer knows whether to offer
			// further pages.
			loadMoreContainer.loadMoreFinish(appDataManager.getAppCache().getData(), appDataManager.getAppCache().hasMore());
			break;

		case 3: // 更新列表数据
			listAdapter.notifyDataSetChanged();
			break;
			
		case 4:
			QRomLog.w("AppStoreFragment", "handleFirstLoadError .....");
			// State 1 shows the view carrying reloadListener, so a tap retries through initData2.
			dismissLoading2(1);
			break;
			
		case 5:
			int page = msg.arg1;
			QRomLog.w("AppStoreFragment", "handleLoadMoreError .....");
			// The page from arg1 tells the container which page failed; the error text is empty.
			loadMoreContainer.loadMoreError(page, "");
			break;
		case 2:
			QRomLog.i("AppStoreFragment", "handleBannerDataLoaded()...");
			// The banner's arrival also ends the loading state, so content shows as soon as either
			// the first page or the banner lands.
			dismissLoading2(0);
			banner.setData(appDataManager.getBannerList(2));
			resumeBannerScroll();
			break;
		default:
			break;
		}
		return false;
	}
	
	@Override
	public void onPause() {
		super.onPause();
	}
	
	@Override
	public void onResume(){
		super.onResume();
		resumeBannerScroll();
	
	}
	
	
	@Override
	public void onStop(){
		super.onStop();
		// Scrolling runs between onResume and onStop; onPause leaves it running.
		pauseBannerScroll();
	}
	
	@Override
	public void onDestroy() {
		QRomLog.e("AppStoreFragment", "onDestroy().....");
		super.onDestroy();
		// The model comes from a static getInstance, so the data kept under key 2 is cleared when
		// this fragment is destroyed.
		appDataManager.cleanData(2);
	}
	
	// 重新加载事件
		private View.OnClickListener reloadListener = new ReloadClickListener(this);
		
		/**
		 * Pushes the view below the action bar by setting its top margin; a view whose params are
		 * not MarginLayoutParams is left alone. When isTosBrand() is true and SDK_INT exceeds 18,
		 * the status-bar height is subtracted: an action bar of 168 px and a status bar of 72 px
		 * give a 96 px margin. Otherwise the margin equals the action-bar height.
		 */
		private void applyTopMargin(View view){
			ViewGroup.MarginLayoutParams mlp = null;
			ViewGroup.LayoutParams layoutParams = view.getLayoutParams();
			if(layoutParams != null && layoutParams instanceof ViewGroup.MarginLayoutParams){
				if (CommonUtils.isTosBrand() && Build.VERSION.SDK_INT > 18) {
					mlp = (ViewGroup.MarginLayoutParams) layoutParams;
					int actionBarH = CommonUtils.getActionBarHeight();
					int statusBarHeight = CommonUtils.getStatusBarHeight((Activity)getActivity());
					mlp.setMargins(0, actionBarH - statusBarHeight, 0, 0);
				}else {
					mlp = (ViewGroup.MarginLayoutParams) layoutParams;
					mlp.setMargins(0, CommonUtils.getActionBarHeight(), 0, 0);
				}
				view.setLayoutParams(layoutParams);
			}
		}
		
		// banner 在fragment 激活时，开启滚动事件 
		private void resumeBannerScroll(){
			// banner stays null until onCreateView builds it, and setPageActive can be called
			// before then, hence the guard.
			if(banner == null){
				QRomLog.w("AppStoreFragment", "resume banner scroll fail , cause banner is null");
				return;
			}
			QRomLog.d("AppStoreFragment", "resume banner scroll suc");
			banner.startAutoScroll();
		}
		
		private void pauseBannerScroll(){
			if(banner == null){
				QRomLog.w("AppStoreFragment", "pause banner scroll fail , cause banner is null");
				return;
			}
			QRomLog.d("AppStoreFragment", "pause banner scroll suc");
			banner.stopAutoScroll();
		}
		
		/**
		 * Set at construction like reloadListener, so onCreateView can hand it to the banner.
		 */
		private Banner.ItemClickListener bannerListener = new BannerItemClickListener(this);
		
		
		/**
		 * Always returns false; nothing in this class reads it.
		 */
		public static boolean isNotifyEnabled() {
			return false;
		}

		@Override
		public void setPageActive(int active, boolean isVisible) {
			// Only page 0 that is visible resumes scrolling. Page 0 while hidden changes nothing,
			// and any other value, e.g. active 1, pauses the banner.
			switch (active) {
			case 0:
				if(isVisible){
					resumeBannerScroll();
				}
				break;
			default:
				pauseBannerScroll();
				break;
			}			
		}
}
