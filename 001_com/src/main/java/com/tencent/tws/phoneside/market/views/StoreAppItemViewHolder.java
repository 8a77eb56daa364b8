/*
 * Item holder for a store app tile: createView inflates the tile and caches its icon, name and
 * clickable container, and showWithData binds one StoreAppBaseInfo to them. The bound info is kept
 * as the container's tag, so the debounced click handler can read it back and open
 * StoreDetailActivity with the app's id. createView must run before showWithData, since it sets
 * the cached views and the context the click handler uses.
 */
package com.tencent.tws.phoneside.market.views;

import android.content.Context;
import android.content.Intent;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.market.datamodel.StoreImageLoaderCreator;
import com.tencent.tws.phoneside.market.views.list.ViewHolderBase;
import com.tencent.tws.phoneside.store.protocol.StoreAppBaseInfo;

public class StoreAppItemViewHolder extends ViewHolderBase<StoreAppBaseInfo> {
    public static final String TAG = "StoreAppItemViewHolder";
    
    private Context mContext;
    
    private RelativeLayout mContentView;
    private NetworkImageView mAppImageView;
    private TextView mAppNameTV;
   
    /**
     * 单击事件
     */
    private View.OnClickListener mContentViewListener = new NoContinuousClickListener() {
        @Override
        public void onContinuousClick(View v) {
            // The tag set in showWithData identifies the app this tile currently shows, so the
            // handler stays correct when the holder is rebound to other data.
            StoreAppBaseInfo appInfo = (StoreAppBaseInfo) v.getTag();

            Intent intent = new Intent(mContext, StoreDetailActivity.class);
            intent.putExtra("INTENT_TAG_ID", appInfo.getId());
            intent.putExtra("INTENT_TAG_TYPE", 2);
            mContext.startActivity(intent);
        }
    };

    @Override
    public View createView(LayoutInflater layoutInflater, int index, ViewGroup viewGroup) {
        mContext = viewGroup.getContext();
        View view = layoutInflater.inflate(R.layout.store_app_grid_view_item, null);
        
        mContentView = (RelativeLayout)view.findViewById(R.id.app_item_content);
        
        mAppImageView = (NetworkImageView) view.findViewById(R.id.app_image_view);
        mAppImageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        
        mAppNameTV = (TextView)view.findViewById(R.id.app_name_text_view);
        
        mContentView.setOnClickListener(mContentViewListener);

        return view;
    }

    @Override
    public void showWithData(int index, StoreAppBaseInfo appBaseInfo) {   
        mAppImageView.setDefaultImageResId(R.drawable.store_app_grid_view_default_icon);
        // Spaces in the icon URL are percent-encoded before the image loader requests it, e.g. "a
        // b.png" becomes "a%20b.png".
        String iconUrl =  appBaseInfo.getIconUrl().replaceAll(" ", "%20");     
        mAppImageView.setImageUrl(iconUrl, StoreImageLoaderCreator.getInstance().getImageloader());
        
        mAppNameTV.setText(appBaseInfo.getName());
        mContentView.setTag(appBaseInfo);
    }
}
