/*
 * Handles taps on the installed-app grid, branching on the activity's selectMode. In mode 0, an
 * entry with status 1 requests its detail URL, schedules a delayed message keyed by the request id
 * and opens the store detail screen. An entry with status 2 cancels its matching download task. In
 * mode 1, the tap toggles the item's delete checkbox and copies the new state into canDelete,
 * which DeleteClickListener later collects.
 */
package com.tencent.tws.phoneside.my.app;

import android.content.Intent;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.market.views.StoreDetailActivity;
import com.tencent.tws.phoneside.market.wup.WupRequestManager;
import com.tencent.tws.phoneside.my.InstalledItem;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.CheckBox;
import com.tencent.tws.qrom.widget.QromGridView;

import qrom.component.download.DownloadTask;
import qrom.component.log.QRomLog;

final class ItemClickListener implements AdapterView.OnItemClickListener {
    private MyAppActivity activity;
    
    ItemClickListener(MyAppActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        QRomLog.d(MyAppActivity.TAG, "onItemClick");
        
        QromGridView gridView = (QromGridView) parent;
        // The grid item is cast to AppEntry; a null item is only logged, and the method returns.
        InstalledItem test = (AppEntry) gridView.getItemAtPosition(position);
        if (test == null) {
            QRomLog.e(MyAppActivity.TAG, "onItemClick, appEntity is null");
            return;
        }

        String pkgName = test.pkgName;
        QRomLog.d(MyAppActivity.TAG, "the click item appEntity, pkgName is : " + pkgName);
        if (this.activity.selectMode == 0) {
            if (test.status == 1) {
                QRomLog.d(MyAppActivity.TAG, "go to detail url : " + pkgName);
                // go to watch store detail page
                this.activity.detailUrlRequestId = WupRequestManager.requestDetailUrl(pkgName, test.versionCode);
                // The request id saved on the activity also travels as the object of message 17,
                // which is delivered to the UI handler after 5000 ms.
                int requestId = this.activity.detailUrlRequestId;
                Message message = Message.obtain(this.activity.uiHandler, 17, requestId);
                this.activity.uiHandler.sendMessageDelayed(message, 5000L);
                Intent intent = new Intent(this.activity.context, StoreDetailActivity.class);
                intent.putExtra("INTENT_TAG_PKG_NAME", pkgName);
                intent.putExtra("INTENT_TAG_VERSION_CODE", test.versionCode);
                intent.putExtra("INTENT_TAG_TYPE", 2);
                this.activity.context.startActivity(intent);
            } else if (test.status == 2) {
                // A status-2 item with no download URL, or with a URL that has no known download
                // task, returns without changing anything.
                if (TextUtils.isEmpty(test.downloadUrl)) {
                    return;
                }
            
                DownloadTask downloadTask = this.activity.storeBusiness.findDownloadTask(test.downloadUrl);
                if (downloadTask == null) {
                    QRomLog.e(MyAppActivity.TAG, "downloadTask is null");
                    return;
                }
                QRomLog.d(MyAppActivity.TAG, "cancel downloadTask = " + downloadTask.getFileName()
                        + ", downloadId =  " + downloadTask.getId());
                this.activity.storeBusiness.cancelDownloadTask(downloadTask.getId());
            }
        } else if (this.activity.selectMode == 1) {
            // The checked count is read before this tap's checkbox is toggled, and the action
            // bar's multi-choice view is enabled only when that count is above zero.
            int checkedNum = gridView.getCheckedItemCount();
            this.activity.getQromActionBar().getMultiChoiceView(true).setEnabled(
                    checkedNum > 0 ? true : false);
            CheckBox checkBox = (CheckBox)view.findViewById(R.id.my_app_delete_checkbox);
            boolean checked = !checkBox.isChecked();
            checkBox.setChecked(checked);
            // canDelete mirrors the checkbox, and DeleteClickListener later collects every entry
            // whose canDelete is true.
            test.canDelete = checked;
        }
    }
}
