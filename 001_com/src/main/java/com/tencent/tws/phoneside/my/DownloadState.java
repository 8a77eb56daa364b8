/*
 * Integer codes for a download's state, plus a success code; STATUS_NOT_DOWNLOAD and CODE_SUCCESS
 * both equal 0.
 */
package com.tencent.tws.phoneside.my;

public class DownloadState {
	
	// 未下载
	public final static int STATUS_NOT_DOWNLOAD = 0;
	
	// 下载中
	public final static int STATUS_DOWNLOADING = 1;
	
	// 已经下载完成
	public final static int STATUS_DOWNLOADED = 2;
	
	// 取消
	public final static int STATUS_CANCELED = 3;
	
	//未知
	public final static int STATUS_UNKOWN = -99;
	
	//表示成功
	public final static int CODE_SUCCESS = 0;

}
