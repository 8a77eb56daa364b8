/*
 * Builds and fills one cell of the app grid. createView inflates the layout and caches its child
 * views, then bind copies an item's icon and name into them. The item is stored as the cell's tag
 * so the click listener can open its detail page. createView must run before bind, because bind
 * uses the fields it sets.
 */
package com.tencent.tws.phoneside.market.views;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.android.volley.toolbox.NetworkImageView;
import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.market.model.ImageLoaderHolder;
import com.tencent.tws.phoneside.market.views.adapter.ViewHolder;
import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;

public class AppGridViewHolder extends ViewHolder {


    /**
     * One listener per holder, reused for every item this cell is bound to.
     */
    private View.OnClickListener clickListener = new AppItemClickListener(this);

    private NetworkImageView imageView ;

    private TextView nameTextView ;



    private RelativeLayout itemContent ;

    /**
     * Set in createView and package-visible so AppItemClickListener can start the detail activity
     * with it.
     */
    Context context ;

    @Override
    public final void bind(int position, Object data) {
        StoreAppDetailInfo info = (StoreAppDetailInfo)data ;
        imageView.setDefaultImageResId(R.drawable.store_app_grid_view_default_icon);
        // Spaces in the icon URL are escaped, e.g. "my icon.png" becomes "my%20icon.png".
        imageView.setImageUrl(info.getIconUrl().replaceAll(" ","%20"), ImageLoaderHolder.getInstance().getImageLoader());
        nameTextView.setText(info.getName());
        itemContent.setTag(info);
    }

    @Override
    public final View createView(LayoutInflater inflater , ViewGroup container) {
        context = container.getContext();
        View view = inflater.inflate(R.layout.store_app_grid_view_item , null);
        itemContent = (RelativeLayout)view.findViewById(R.id.app_item_content);
        imageView = (NetworkImageView)view.findViewById(R.id.app_image_view);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        nameTextView = (TextView)view.findViewById(R.id.app_name_text_view);
        itemContent.setOnClickListener(clickListener);
        return view ;
    }
}
