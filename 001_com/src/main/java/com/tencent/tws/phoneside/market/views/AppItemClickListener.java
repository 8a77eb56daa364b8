/*
 * Opens the detail page for a tapped app grid cell, passing the item id and type 2, the app type,
 * as intent extras. The click arrives through NoContinuousClickListener's onViewClick.
 */
package com.tencent.tws.phoneside.market.views;

import android.content.Intent;
import android.view.View;

import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;

final class AppItemClickListener extends NoContinuousClickListener {

    private AppGridViewHolder holder ;

    AppItemClickListener(AppGridViewHolder holder){
        this.holder = holder;
    }



    @Override
    public final void onViewClick(View v) {
        // The tag is the StoreAppDetailInfo most recently bound to this cell.
        StoreAppDetailInfo info = (StoreAppDetailInfo)v.getTag();
        Intent intent = new Intent(holder.context , StoreDetailActivity.class);
        //详情项id
        intent.putExtra("INTENT_TAG_ID", info.getId());
        //类型: 应用
        intent.putExtra("INTENT_TAG_TYPE", 2);
        //启动详情页面
        holder.context.startActivity(intent);
    }
}
