/*
 * Binds one store watch face entry to a grid cell and turns taps on that cell into store actions.
 * createView inflates the cell and keeps its child views in fields. showWithData styles the action
 * button and progress ring from the entry's local status, then stores the entry as the tag of the
 * content view. Both click listeners read that tag back, so showWithData must run before clicks
 * mean anything. The button drives download, cancel, install or update through the download and
 * task managers, and a tap elsewhere on the cell opens the detail screen.
 */
package com.tencent.tws.phoneside.market.views;

import android.content.Context;
import android.content.Intent;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.market.datamodel.StoreImageLoaderCreator;
import com.tencent.tws.phoneside.market.download.QRomDownloadManager;
import com.tencent.tws.phoneside.market.model.MarketMinVersionConvertUtil;
import com.tencent.tws.phoneside.market.views.list.ViewHolderBase;
import com.tencent.tws.phoneside.store.protocol.StoreWatchfaceBaseInfo;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;

import qrom.component.download.QRomDownloadData;

/**
 * The view fields are set in createView and reused by each later showWithData call, which may bind
 * a different entry to the same views.
 */
public class StoreWatchItemViewHolder extends ViewHolderBase<StoreWatchfaceBaseInfo>{
	public static final String TAG = "WatchFaceItemViewHolder";
	
	private RelativeLayout  mContentView;
	private NetworkImageView mWatchImageView;
	private TextView mWatchNameTV;
	private Button mActionBtn;
	private CircleProgressView mProgressView;
	
	private Context mContext;
	private Resources mResource;
	// local status: 0 not downloaded, 1 downloading, 2 downloaded, 3 installing, 4 installed, 5 update available
	private View.OnClickListener mActionBtnListener =  new View.OnClickListener() {
		
		@Override
		public void onClick(View v) {
			// The entry comes from the content view's tag rather than the button, so both
			// listeners act on whatever showWithData bound last.
			StoreWatchfaceBaseInfo watchfaceInfo = (StoreWatchfaceBaseInfo) mContentView.getTag();
			int status = watchfaceInfo.getLocalStatus();
			switch (status) {
			case 0:
				// Not downloaded: starts a download of the entry's URL, passing its package name,
				// display name and the converted minimum versions from getDmMinVer and
				// getRomMinVer.
				StoreTaskManager.getInstance().doDownload(GlobalObj.g_appContext,
						watchfaceInfo.getDownloadUrl(),
						watchfaceInfo.getPackageName(),
						1,
						watchfaceInfo.getName(),
						MarketMinVersionConvertUtil.convertMinDmVerString(watchfaceInfo.getDmMinVer()),
						MarketMinVersionConvertUtil.convertMinRomVerString(watchfaceInfo.getRomMinVer()));
				break;

			case 1:
				// Downloading: finds the running task by the same URL that started it and cancels
				// it by id, so the lookup relies on the entry's URL being unchanged.
				QRomDownloadData taskData = QRomDownloadManager.getInstance(GlobalObj.g_appContext).getTaskDataByUrl(watchfaceInfo.getDownloadUrl());
				QRomDownloadManager.getInstance(GlobalObj.g_appContext).cancelTask(taskData.getId());
				break;

			case 2:
				// Downloaded: hands the finished task found by URL to the installer. Statuses 3
				// and 4 fall to default, so the button does nothing while installing or once
				// installed.
				QRomDownloadData downloadTaskData = QRomDownloadManager.getInstance(GlobalObj.g_appContext).getTaskDataByUrl(watchfaceInfo.getDownloadUrl());
				StoreTaskManager.getInstance().doInstall(GlobalObj.g_appContext, downloadTaskData, true);
				break;

			case 5:
				// Update available goes through the same download call as case 0.
				StoreTaskManager.getInstance().doDownload(GlobalObj.g_appContext,
						watchfaceInfo.getDownloadUrl(),
						watchfaceInfo.getPackageName(),
						1,
						watchfaceInfo.getName(),
						MarketMinVersionConvertUtil.convertMinDmVerString(watchfaceInfo.getDmMinVer()),
						MarketMinVersionConvertUtil.convertMinRomVerString(watchfaceInfo.getRomMinVer()));
				break;

			default:
				break;
			}
		}
	};
	
	@Override
	public View createView(LayoutInflater layoutInflater, int position, ViewGroup parent) {
		mContext = parent.getContext();
		mResource = parent.getResources();
		View convertView = layoutInflater.inflate(R.layout.store_watch_grid_view_item, null);
		mContentView = (RelativeLayout) convertView.findViewById(R.id.watch_item_content);
		mWatchImageView = (NetworkImageView) convertView.findViewById(R.id.watch_face_image_view);
		mWatchImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
		mWatchNameTV = (TextView) convertView.findViewById(R.id.watch_face_name_text_view);
		mActionBtn   = (Button) convertView.findViewById(R.id.watch_face_action_button);
		mProgressView = (CircleProgressView) convertView.findViewById(R.id.watch_face_download_progress_view);
		mActionBtn.setOnClickListener(mActionBtnListener);
		mContentView.setOnClickListener(mContentViewListener);
		return convertView;
	}

	private View.OnClickListener mContentViewListener = new NoContinuousClickListener() {
		@Override
		public void onContinuousClick(View v) {
			// v is mContentView, as wired in createView. The extras carry the entry id and a type
			// of 1 for the detail screen.
			StoreWatchfaceBaseInfo watchfaceInfo = (StoreWatchfaceBaseInfo) v.getTag();
			Intent intent = new Intent(mContext, StoreDetailActivity.class);
	        intent.putExtra("INTENT_TAG_ID", watchfaceInfo.getId());
			intent.putExtra("INTENT_TAG_TYPE", 1);
	        mContext.startActivity(intent);
		}
	};
	
	@Override
	public void showWithData(int position, StoreWatchfaceBaseInfo itemData) {
		// Each branch sets text, color and background together because the same views are rebound
		// to other entries. Only status 1 shows the ring with the entry's progress; the others
		// reset it to 0 and hide it.
		int status = itemData.getLocalStatus();
		switch (status) {
		case 0:
			mActionBtn.setText(R.string.store_download);
			mActionBtn.setTextColor(mResource.getColor(R.color.store_btn_download));
			mActionBtn.setBackgroundResource(R.drawable.market_action_btn);
			mProgressView.setPercent(0f);
			mProgressView.setVisibility(View.GONE);
			break;
			
		case 1:
			mActionBtn.setText(R.string.store_cancel);
			mActionBtn.setTextColor(mResource.getColor(R.color.store_btn_cancel));
			mActionBtn.setBackgroundResource(R.drawable.market_action_btn);
			mProgressView.setVisibility(View.VISIBLE);
			mProgressView.setPercent(itemData.getLocalProgress());
			break;
			
		case 2:
			mActionBtn.setText(R.string.store_install);
			mActionBtn.setTextColor(mResource.getColor(R.color.store_btn_install));
			mActionBtn.setBackgroundResource(R.drawable.market_action_btn);
			mProgressView.setPercent(0f);
			mProgressView.setVisibility(View.GONE);
			break;
			
		case 3:
			mActionBtn.setText(R.string.store_installing);
			mActionBtn.setTextColor(mResource.getColor(R.color.store_btn_installing));
			mActionBtn.setBackground(null);
			mProgressView.setPercent(0f);
			mProgressView.setVisibility(View.GONE);
			break;
			
		case 4:
			mActionBtn.setText(R.string.store_installed);
			mActionBtn.setTextColor(mResource.getColor(R.color.store_btn_installed));
			mActionBtn.setBackground(null);
			mProgressView.setPercent(0f);
			mProgressView.setVisibility(View.GONE);
			break;
			
		case 5:
			mActionBtn.setText(R.string.store_update);
			mActionBtn.setTextColor(mResource.getColor(R.color.store_btn_update));
			mActionBtn.setBackgroundResource(R.drawable.market_action_btn);
			mProgressView.setPercent(0f);
			mProgressView.setVisibility(View.GONE);
			break;
			
		default:
			break;
		}
		mWatchImageView.setDefaultImageResId(R.drawable.store_watch_grid_view_default_icon);
		// Spaces are escaped before loading, e.g. "watch face.png" becomes "watch%20face.png"; the
		// default image shows until the network image arrives.
		mWatchImageView.setImageUrl(itemData.getIconUrl().replaceAll(" ", "%20"), StoreImageLoaderCreator.getInstance().getImageloader());
		mWatchNameTV.setText(itemData.getName());
		mContentView.setTag(itemData);
	}

}
