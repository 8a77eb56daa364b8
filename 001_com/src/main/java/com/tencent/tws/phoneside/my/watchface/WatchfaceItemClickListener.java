/*
 * Reacts to taps on watchface grid items according to the activity mode. In mode 0, an item with
 * status 1 is applied to the watch through the adapter, but only while a device is connected. A
 * counter is recorded if that item is not in use. An item with status 2 has its download, looked
 * up by URL, cancelled. In mode 1, the tap flips the item's delete checkbox and copies the new
 * state into the selected flag that DeleteClickListener reads.
 */
package com.tencent.tws.phoneside.my.watchface;

import android.text.TextUtils;
import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.global.GlobalObj;
import com.tencent.tws.phoneside.business.store.StoreBusiness;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.CheckBox;
import com.tencent.tws.qrom.widget.QromGridView;
import com.tencent.tws.qrom.widget.Toast;

import qrom.component.download.DownloadTask;
import qrom.component.log.QRomLog;
import qrom.component.statistic.QStatExecutor;

final class WatchfaceItemClickListener implements AdapterView.OnItemClickListener {
    private MyWatchfaceActivity activity;

    WatchfaceItemClickListener(MyWatchfaceActivity act) {
        activity = act;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent,
            View view, int position, long id) {
        QRomLog.d(activity.TAG, "onItemClick");
        // The grid's adapter supplies WatchfaceEntity items; a null entry is logged and the tap is
        // ignored.
        final WatchfaceEntity watchfaceEntity = (WatchfaceEntity) ((QromGridView) parent)
                .getItemAtPosition(position);
        if (watchfaceEntity == null) {
            QRomLog.e(activity.TAG, "onItemClick, watchfaceEntity is null");
            return;
        }

        final String pkgName = watchfaceEntity.pkgName;
        QRomLog.d(activity.TAG,
                "the click item watchfaceEntity, pkgName is : "
                        + pkgName);
        // click to replace
        if (activity.mode == 0) {
            if (watchfaceEntity.status == 1) {
                QRomLog.d(activity.TAG,
                        "replace watchface : " + pkgName);
                // check wether bluetooth is connected
                if (null == DevMgr.getInstance()
                        .connectedDev()) {
                    Toast.makeText(GlobalObj.g_appContext,
                            R.string.disconnect_cannot_replace, Toast.LENGTH_LONG).show();
                    return;
                }
                activity.adapter.replaceWatchface(watchfaceEntity.pkgName);

                // The counter fires only if the entity does not report itself in use when checked
                // after replaceWatchface returns.
                if (!watchfaceEntity.isUsing()) {
                    QStatExecutor.triggerUserActionCntByWifi("TWS_DM_WIFI_COUNT_12");
                }

            } else if (watchfaceEntity.status == 2) {// 取消下载
                // A null or empty URL skips cancelling because the task lookup is keyed by URL; a
                // lookup that finds no task is also skipped.
                if (!TextUtils.isEmpty(watchfaceEntity.url)) {
                    DownloadTask downloadTask = StoreBusiness
                            .getInstance(activity.context).getDownloadTask(
                                    watchfaceEntity.url);
                    if (downloadTask != null) {
                        QRomLog.d(activity.TAG, "cancel downloadTask = "
                                + downloadTask.getFileName() + ", downloadId =  "
                                + downloadTask.getId());
                        StoreBusiness.getInstance(activity.context).cancelDownload(
                                downloadTask.getId());
                    }
                }
            }
        } else if (activity.mode == 1) {
            // selecting mode: toggle the item's check state
            int checkedCount = ((QromGridView) parent).getCheckedItemCount();
            // The action-bar multi-choice control is enabled only when the grid reports at least
            // one checked item.
            activity.getQromActionBar().getMultiChoiceView(true).setEnabled(checkedCount > 0);
            final CheckBox checkBox = (CheckBox) view
                    .findViewById(R.id.my_watchface_delete_checkbox);
            checkBox.setChecked(checkBox.isChecked() ? false : true);
            // The selected flag mirrors the checkbox, so the delete list built later matches what
            // the user sees.
            watchfaceEntity.selected = checkBox.isChecked();
        }
    }

}
