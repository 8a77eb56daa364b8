// Stand-in for the app-store download service's task record: where a download is saved, how far
// it got and its state.
package com.tencent.tmassistant.aidl;

public class TMAssistantDownloadTaskInfo {
	public String mSavePath;
	public long mReceiveDataLen;
	public long mTotalDataLen;
	public int mState;
}
