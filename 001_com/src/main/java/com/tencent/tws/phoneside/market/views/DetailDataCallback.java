/*
 * Relays detail-loading results from StoreDataModel to the activity's uiHandler as messages: what
 * 1 carries the loaded data, what 2 carries the store type and error code in arg1 and arg2, and
 * what 3 carries refreshed data. Posting through the handler lets the activity react on the
 * handler's thread, whatever thread calls back.
 */
package com.tencent.tws.phoneside.market.views;

import android.os.Message;

import com.tencent.tws.phoneside.market.model.StoreDataModel;
import com.tencent.tws.phoneside.watchstore.StoreDetailInfo;

final class DetailDataCallback implements StoreDataModel.DetailListener {

    private StoreDetailActivity activity ;

    DetailDataCallback(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onDetailLoaded(StoreDetailInfo detailInfo) {
        //详情数据已经加载完毕,
        Message msg = activity.uiHandler.obtainMessage(1, detailInfo);
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public final void onDetailError(int storeType, int errCode) {
        Message msg = activity.uiHandler.obtainMessage(2, storeType , errCode);
        activity.uiHandler.sendMessage(msg);

    }

    @Override
    public final void onDetailRefreshed(StoreDetailInfo detailInfo) {
        //详情数据已经刷新完毕
        Message msg = activity.uiHandler.obtainMessage(3 , detailInfo);
        activity.uiHandler.sendMessage(msg);
    }
}
