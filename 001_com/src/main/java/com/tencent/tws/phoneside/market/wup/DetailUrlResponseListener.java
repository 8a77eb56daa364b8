/*
 * Callback that receives the result of a detail URL request: an error value, a name and a default
 * URL.
 */
package com.tencent.tws.phoneside.market.wup;

/**
 * 详情页面所用回调函数接口
 */
public interface DetailUrlResponseListener {
    public void onDetailUrlReceived(int error, String name, String defaultDetailUrl);
}
