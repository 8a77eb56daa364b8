/*
 * Opens StoreDetailActivity for the app tagged on the clicked view, passing the app's id and a
 * type of 1 as extras, and starts it from the holder's context.
 */
package com.tencent.tws.phoneside.market.views;

import android.content.Intent;
import android.view.View;

import com.tencent.tws.phoneside.watchstore.StoreAppInfo;

final class AppDetailClickListener extends NoContinuousClickListener {
    private WatchGridViewHolder holder;

    AppDetailClickListener(WatchGridViewHolder appGridViewHolder) {
        holder = appGridViewHolder;
    }

    @Override
    public final void onViewClick(View view) {
        // Unlike the action-button listener, the app is read from the clicked view's own tag.
        StoreAppInfo application = (StoreAppInfo) view.getTag();
        Intent intent = new Intent(holder.context, StoreDetailActivity.class);
        intent.putExtra("INTENT_TAG_ID", application.getId());
        intent.putExtra("INTENT_TAG_TYPE", 1);
        holder.context.startActivity(intent);
    }
}
