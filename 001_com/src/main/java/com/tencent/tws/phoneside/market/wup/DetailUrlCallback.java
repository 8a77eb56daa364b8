package com.tencent.tws.phoneside.market.wup;

/**
 * Receives results of WupRequestManager.requestDetailUrl. requsetId equals the id that call
 * returned.
 */
public interface DetailUrlCallback {

    /**
     * 获取详情页地址回调
     * @param requsetId 请求id
     * @param packageName 包名
     * @param detailUrl 回调的url， 当返回码为-6，表示app未上线，返回"does_not_exist",其他返回详情页url
     */
    public void onDetailUrl(int requsetId, String packageName, String detailUrl);
}
