/*
 * Handles the delete button: collects package names of entries marked canDelete, shows a toast if
 * none are marked, and otherwise asks for confirmation in a dialog whose OK button runs
 * ConfirmDeleteListener.
 */
package com.tencent.tws.phoneside.my.app;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.widget.Toast;

import java.util.ArrayList;

final class DeleteClickListener implements View.OnClickListener {
    final MyAppActivity activity;
    
    DeleteClickListener(MyAppActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        
        ArrayList selectedPkgNames = new ArrayList();
        // The entry list is read while holding storeBusiness.lock, and the names are copied into a
        // new list, so the dialog works on that snapshot after the lock is released.
        synchronized (this.activity.storeBusiness.lock) {
            int size = this.activity.storeBusiness.appEntries.size();
            for (int i = 0; i < size; ++i) {
                AppEntry appEntry = this.activity.storeBusiness.appEntries.get(i);
                if (appEntry.canDelete) {
                    selectedPkgNames.add(appEntry.pkgName);
                }
            }
        }

        int selectedCount = selectedPkgNames.size();
        if (selectedCount == 0) {
            Toast.makeText(this.activity, R.string.not_select_any_app, Toast.LENGTH_SHORT).show();
        } else {
            // The count fills the localized dialog text's placeholder; for example, three marked
            // entries put 3 into the message.
            String message = String.format(
                    this.activity.context.getString(R.string.my_app_delete_dialog_text),
                    selectedCount);
            new AlertDialog.Builder(this.activity, 3)
                    .setMessage(message)
                    .setPositiveButton(this.activity.getResources().getString(R.string.ok),
                            new ConfirmDeleteListener(this, selectedPkgNames, selectedCount))
                    .setNegativeButton(this.activity.getResources().getString(R.string.Cancel), null).create()
                    .show();
        }
    }
}
