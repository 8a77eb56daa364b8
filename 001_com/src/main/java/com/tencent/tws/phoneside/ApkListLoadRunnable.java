/*
 * Finishes an APK scan on the UI side: it hides the scan progress, then either shows a no-APKs
 * toast or binds the scanned file items to the list.
 */
package com.tencent.tws.phoneside;

import android.widget.Toast;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.provider.CommonUtils;

import java.util.List;

final class ApkListLoadRunnable implements Runnable {

    /**
     * The scan task whose activity field gives access to the screen's context, list and adapter.
     */
    final ApkFileListActivity.FileScanTask holder;
    private List apkFiles;
    
    ApkListLoadRunnable(ApkFileListActivity.FileScanTask task, List files) {
        this.holder = task;
        this.apkFiles = files;
    }
    
    @Override
    public final void run() {
        ApkFileListActivity.dismissScanProgress(holder.activity);

        // Only the size of the passed list decides the branch; the adapter itself is built from
        // the activity's fileItems, not from apkFiles.
        if (apkFiles.size() <= 0) {
            CommonUtils.makeFramedToast(holder.activity.context, holder.activity.context.getString(R.string.no_apks_in_sdcard), Toast.LENGTH_SHORT).show();
        } else {
            holder.activity.apkAdapter = new ApkFileListAdapter(holder.activity.context, holder.activity.fileItems,
                    new ApkFileListActivity.FileClickHandler(this));
            holder.activity.listView.setAdapter(holder.activity.apkAdapter);
            holder.activity.listView.setOnItemClickListener(holder.activity);
        }        
    }

}
