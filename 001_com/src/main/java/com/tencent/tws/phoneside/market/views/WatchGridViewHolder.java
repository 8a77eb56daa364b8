/*
 * Builds and fills one cell of the watch-face grid. createView inflates the layout, caches its
 * child views and attaches two listeners, one to the action button and one to the whole cell. bind
 * then styles the button and progress ring from the item's local status and sets the icon and
 * name. The item goes into the cell's tag, and createView must run before bind because bind relies
 * on the cached views and resources.
 */
package com.tencent.tws.phoneside.market.views;

import android.content.Context;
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
import com.tencent.tws.phoneside.market.model.ImageLoaderHolder;
import com.tencent.tws.phoneside.market.views.adapter.ViewHolder;
import com.tencent.tws.phoneside.watchstore.StoreAppInfo;

public class WatchGridViewHolder extends ViewHolder {

    /**
     * Built once per holder and given the holder itself; it is reused for every item the cell
     * shows.
     */
    private View.OnClickListener actionClickListener = new AppActionClickListener(this);

    private View.OnClickListener itemClickListener = new AppDetailClickListener(this);

    private NetworkImageView imageView;

    private TextView nameTextView;

    private Button actionButton;

    private CircleProgressView progressView;

    private Resources resources;

    /**
     * Set in createView from the container; package-visible, as is itemContent.
     */
    Context context;

    RelativeLayout itemContent;

    @Override
    public final void bind(int position, Object data) {
        StoreAppInfo info = (StoreAppInfo) data;
        //根据当前表盘的状态设置差异化的数据
        switch (info.getLocalStatus()) {
            // 未安装
            case 0:
                actionButton.setText(R.string.store_download);
                actionButton.setTextColor(resources.getColor(R.color.store_btn_download));
                actionButton.setBackgroundResource(R.drawable.market_action_btn);
                // Resetting to zero leaves no stale value in the hidden ring.
                progressView.setProgress(0.0F);
                progressView.setVisibility(View.GONE);
                break;
            // 已下载
            case 2:
                actionButton.setText(R.string.store_install);
                actionButton.setTextColor(resources.getColor(R.color.store_btn_install));
                actionButton.setBackgroundResource(R.drawable.market_action_btn);
                progressView.setProgress(0.0F);
                progressView.setVisibility(View.GONE);
                break;
            // 下载中
            case 1:
                actionButton.setText(R.string.store_cancel);
                actionButton.setTextColor(resources.getColor(R.color.store_btn_cancel));
                actionButton.setBackgroundResource(R.drawable.market_action_btn);
                // Only the downloading status shows the ring, filled to the item's local progress.
                progressView.setVisibility(View.VISIBLE);
                progressView.setProgress(info.getLocalProgress());
                break;
            // 安装中
            case 3:
                actionButton.setText(R.string.store_installing);
                actionButton.setTextColor(resources.getColor(R.color.store_btn_installing));
                // Installing and installed drop the button background so only the text shows; the
                // other statuses restore market_action_btn.
                actionButton.setBackground(null);
                progressView.setProgress(0.0F);
                progressView.setVisibility(View.GONE);
                break;
            // 已安装
            case 4:
                actionButton.setText(R.string.store_installed);
                actionButton.setTextColor(resources.getColor(R.color.store_btn_installed));
                actionButton.setBackground(null);
                progressView.setProgress(0.0F);
                progressView.setVisibility(View.GONE);
                break;
            // 可更新
            case 5:
                actionButton.setText(R.string.store_update);
                actionButton.setTextColor(resources.getColor(R.color.store_btn_update));
                actionButton.setBackgroundResource(R.drawable.market_action_btn);
                progressView.setProgress(0.0F);
                progressView.setVisibility(View.GONE);
                break;
        }
        imageView.setDefaultImageResId(R.drawable.store_watch_grid_view_default_icon);
        // Spaces are escaped, e.g. "face one.png" becomes "face%20one.png"; the default icon shows
        // until the image has loaded.
        imageView.setImageUrl(info.getIconUrl().replaceAll(" ", "%20"), ImageLoaderHolder.getInstance().getImageLoader());
        nameTextView.setText(info.getName());
        // The item is tagged on itemContent only; the action button gets no tag in this class.
        itemContent.setTag(info);
    }

    @Override
    public final View createView(LayoutInflater inflater, ViewGroup container) {
        context = container.getContext();
        resources = container.getResources();
        // Inflated with no parent, so the layout params on the layout's root are not applied from
        // the container.
        View view = inflater.inflate(R.layout.store_watch_grid_view_item, null);
        itemContent = (RelativeLayout) view.findViewById(R.id.watch_item_content);
        imageView = (NetworkImageView) view.findViewById(R.id.watch_face_image_view);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nameTextView = (TextView) view.findViewById(R.id.watch_face_name_text_view);
        actionButton = (Button) view.findViewById(R.id.watch_face_action_button);
        progressView = (CircleProgressView) view.findViewById(R.id.watch_face_download_progress_view);
        actionButton.setOnClickListener(actionClickListener);
        itemContent.setOnClickListener(itemClickListener);
        return view;
    }
}
