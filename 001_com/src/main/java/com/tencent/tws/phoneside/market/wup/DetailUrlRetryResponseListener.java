/*
 * Callback that receives a detail URL result from a retry on the detail screen.
 */
package com.tencent.tws.phoneside.market.wup;

/**
 * 详情OnDetailUI页面所用回调函数接口
 */
public interface DetailUrlRetryResponseListener {
    public void onDetailUrlOnDetailUIReceived(int error, String name, String defaultDetailUrl);
}
