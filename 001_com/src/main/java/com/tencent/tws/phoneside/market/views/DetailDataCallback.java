package com.tencent.tws.phoneside.market.views;

import android.os.Message;

import com.tencent.tws.phoneside.market.model.StoreDataModel;
import com.tencent.tws.phoneside.watchstore.StoreDetailInfo;

/**
 * Turns model callbacks into uiHandler messages that match handleMessage's switch.
 */
final class DetailDataCallback implements StoreDataModel.DetailListener {

    private StoreDetailActivity activity ;

    DetailDataCallback(StoreDetailActivity tagData) {
        this.activity = tagData;
    }

    @Override
    public final void onDetailLoaded(StoreDetailInfo myobj) {
        //详情数据已经加载完毕,
        Message msg = activity.uiHandler.obtainMessage(1, myobj);
        activity.uiHandler.sendMessage(msg);
    }

    @Override
    public final void onDetailError(int myInt, int myInt2) {
        // arg1 carries the type and arg2 the error code, which handleMessage maps to the empty or
        // error state.
        Message msg = activity.uiHandler.obtainMessage(2, myInt , myInt2);
        activity.uiHandler.sendMessage(msg);

    }

    @Override
    public final void onDetailRefreshed(StoreDetailInfo myobj) {
        //详情数据已经刷新完毕
        Message msg = activity.uiHandler.obtainMessage(3 , myobj);
        activity.uiHandler.sendMessage(msg);
    }
}
