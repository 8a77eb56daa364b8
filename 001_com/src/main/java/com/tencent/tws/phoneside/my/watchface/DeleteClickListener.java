/*
 * Handles the delete button by collecting the package names of every selected watchface in the
 * adapter. If none are selected, it shows a toast. Otherwise it opens a confirmation dialog whose
 * OK button hands the list to DeleteConfirmListener. The adapter's items are read under its
 * itemsLock, and nothing is deleted here; deletion waits for the user's confirmation.
 */
package com.tencent.tws.phoneside.my.watchface;

import android.view.View;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.widget.Toast;

import java.util.ArrayList;

final class DeleteClickListener implements View.OnClickListener {
    /**
     * This field is package-visible so DeleteConfirmListener can reach the activity's adapter,
     * resources and tag through this listener.
     */
    final MyWatchfaceActivity activity;

    DeleteClickListener(MyWatchfaceActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        final ArrayList deleteList = new ArrayList(); // a list of strings of
        // package names
        synchronized (activity.adapter.itemsLock) {
            final int size = activity.adapter.items.size();
            // we build a delete list every single time
            for (int i = 0; i < size; i++) {
                final WatchfaceEntity watchfaceEntity = activity.adapter.items
                        .get(i);
                if (watchfaceEntity.selected) {
                    deleteList.add(watchfaceEntity.pkgName);
                }
            }
        }
        if (0 == deleteList.size()) {
            Toast.makeText(activity,
                    R.string.not_select_any_wf,
                    Toast.LENGTH_SHORT).show();
        } else {
            // The format string receives the count; for example, three selected watchfaces produce
            // a message built with 3.
            final String message = String.format(
                    activity.context
                            .getString(R.string.my_watchface_delete_dialog_text),
                    deleteList.size());
            final AlertDialog.Builder builder = new AlertDialog.Builder(
                    activity, 3);
            final DeleteConfirmListener confirmListener = new DeleteConfirmListener(this, deleteList);
            final AlertDialog dialog = builder
                    .setMessage(
                            message)
                    .setPositiveButton(
                            activity.getResources().getString(
                                    R.string.ok),
                            confirmListener)
                    .setNegativeButton(
                            activity.getResources().getString(
                                    R.string.Cancel),
                            null).create();
            dialog.show();
        }
    }
}
