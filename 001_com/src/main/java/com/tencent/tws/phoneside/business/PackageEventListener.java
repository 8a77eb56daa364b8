/*
 * Adapter that AppPackageManager registers to turn package events into its own notifications.
 * Install-state and install-result events reach every status listener through the manager's
 * dispatch methods. Delete results and app-list results go only to the manager's single callback.
 * Delete results also show a toast built from string resources.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.packagemanager.AppEventListener;
import com.tencent.tws.packagemanager.module.AppItemInfo;
import com.tencent.tws.provider.CommonUtils;

import java.util.List;

import qrom.component.log.QRomLog;

//监听包安装事件
final class PackageEventListener implements AppEventListener {
    private AppPackageManager owner;

    PackageEventListener(AppPackageManager mgr) {
        this.owner = mgr;
    }

    //简单处理手表app安装状态
    @Override
    public void onInstallProgress(String path, boolean isInstalled,int versionMatched,boolean isCertificationMatched) {
        QRomLog.d(owner.logTag, "onPackageInfoQuery -- isInstalled = "+ isInstalled +", versionMatched = "+versionMatched +", isCertificationMatched = "+ isCertificationMatched +", filePath = " + path);
        owner.dispatchPackageInfo(path,isInstalled,versionMatched,isCertificationMatched);
    }
    
    //监听所有app安装事件
	@Override
	public void onPackageResult(String packageName, int moduleAction) {
		owner.dispatchInstallResult(packageName, moduleAction);
		
	}
    
	@Override
	public void onDeleteResult(String packageName,int resultCode) {
		// The callback may be null; the toast below is shown either way.
		if (owner.listener != null) {
            QRomLog.d(owner.logTag, "onPackageDeleted");
			owner.listener.onPackageResult(packageName,resultCode);
		}
        String toastMessage ;
		// Only result code 1 counts as success; any other code is added to the failure text, so
		// code 2 shows the failure message followed by ", 失败代码：2".
		if(resultCode == 1){
		    toastMessage = String.format("%s",owner.context.getString(R.string.delete_success));
        }else {
            toastMessage = String.format("%s, 失败代码：%d",owner.context.getString(R.string.delete_failed), resultCode);
        }
		CommonUtils.makeToast(owner.context,toastMessage, 0).show();
	}


	@Override
	public void onAppListResult(long requestId, int rflag, int result, List<AppItemInfo> appItemList) {
		// With no callback set, the list is dropped and only an error is logged.
		if (owner.listener == null) {
            QRomLog.e(owner.logTag, "listener is null");
        } else {
            QRomLog.d(owner.logTag, "onFetchAppInfoReceived() size = " + appItemList.size());
            owner.listener.onAppListResult(requestId, rflag, result, appItemList);
        }
	}
}
