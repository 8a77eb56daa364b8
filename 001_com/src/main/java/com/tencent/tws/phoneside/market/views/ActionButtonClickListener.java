/*
 * Handles taps on the detail page's action button by reading the item from the button's tag and
 * acting on its local status. The package name comes from the item's concrete type, chosen by the
 * activity's tagType. Items that are not installed or can be updated start a download through
 * StoreTaskManager. Downloaded items are installed from their finished download task, and items
 * still downloading have that task cancelled.
 */
package com.tencent.tws.phoneside.market.views;

import android.view.View;

import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.market.download.QubeDownloadManager;
import com.tencent.tws.phoneside.watchstore.StoreAppDetailInfo;
import com.tencent.tws.phoneside.watchstore.StoreAppInfo;
import com.tencent.tws.phoneside.watchstore.StoreBaseInfo;
import com.tencent.tws.phoneside.store.task.StoreTaskManager;
import com.tencent.tws.provider.CommonUtils;
import com.tencent.tws.util.StringUtils;

import qrom.component.download.DownloadTask;
import qrom.component.log.QRomLog;

final class ActionButtonClickListener implements View.OnClickListener {

    /**
     * The owning detail page; only its tagType is read here.
     */
    private StoreDetailActivity activity ;

    ActionButtonClickListener(StoreDetailActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        // The tag may be missing, which is logged below; a non-null tag of another class would
        // fail the cast.
        StoreBaseInfo baseInfo = (v.getTag() == null) ? null : (StoreBaseInfo)v.getTag() ;
        if(null == baseInfo){
            QRomLog.e("StoreDetailActivity","ActionBtn onclick occur an error , tag data : baseInfo  is null !!");
        }else{
            // Stays empty when tagType and the tag's class match neither pair, e.g. tagType 2 with
            // a StoreAppInfo, so the download branch below logs an error instead of downloading.
            String pkgName = "";
            if(activity.tagType == 2 && baseInfo instanceof StoreAppDetailInfo){
                StoreAppDetailInfo target = (StoreAppDetailInfo)baseInfo;
                pkgName = target.getWatchPackageName()  ;
            }else if(activity.tagType==1 && baseInfo instanceof StoreAppInfo){
                StoreAppInfo toDownload = (StoreAppInfo)baseInfo;
                pkgName=toDownload.getPackageName();
            }
            int localStatus = baseInfo.getLocalStatus();
            switch(localStatus){
                case 0 : // 未安装
                case 5 : //  存在新版本，可以更新
                {
                    if (StringUtils.isBlank(pkgName)) {
                        QRomLog.e("StoreDetailActivity","ActionBtn onclick occur an error , tag data : pkgName  is null !!");
                    }else{
                        StoreTaskManager.getInstance().doDownload(GlobalObj.g_appContext, baseInfo.getDownloadUrl(),
                                pkgName, activity.tagType, baseInfo.getName(),
                                CommonUtils.parseMinVersion(baseInfo.getDmMinVer()),
                                CommonUtils.parseMinVersionOrDefault(baseInfo.getRomMinVer()));
                    }
                }break;
                case 2 : { //已下载
                    // The finished download is looked up by the same URL it was started with, and
                    // that task is handed to the installer.
                    DownloadTask task = QubeDownloadManager.getInstance(GlobalObj.g_appContext).findTaskByUrl(baseInfo.getDownloadUrl());
                    //安装包已经下载完成,触发安装
                    StoreTaskManager.getInstance().installFromDownloadData(GlobalObj.g_appContext, task);
                }break;
                case 1 : { //正在下载中
                    DownloadTask task = QubeDownloadManager.getInstance(GlobalObj.g_appContext).findTaskByUrl(baseInfo.getDownloadUrl());
                    // When no task exists for the URL there is nothing to cancel, and the click
                    // does nothing.
                    if(null != task){
                        QubeDownloadManager.getInstance(GlobalObj.g_appContext).cancelTask(task.getId());
                    }
                }break;
                // Other statuses, such as installing or installed, make the button do nothing
                // here.
                default : break ;
            }
        }
    }
}
