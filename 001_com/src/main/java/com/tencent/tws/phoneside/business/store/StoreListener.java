package com.tencent.tws.phoneside.business.store;

import java.util.ArrayList;

/**
 * 数据获取回调接口。
 *
 */
public interface StoreListener {
	
	/**
	 * 收到获取全部表盘信息的请求。
	 */
	void onRecvGetAllWatchfaceReq();
	
	/**
	 * 应用发生变动。
	 */
	void onPackageListChanged(int option, ArrayList<String> packageNameList);
	
	/**
	 * 应用卸载结果。
	 */
	void onPackageDeleted(String packageName, int returnCode);
	
	/**
	 * 同步状态变化。
	 */
	void onSyncStateChanged(boolean show);
	
	/**
	 * 数据就绪的回调。
	 */
	void onDataReady();
	
    /**
     * 应用名称或表盘集合更新完毕的回调。
     */
    void onUpdateFinished(boolean updateApp);

}
