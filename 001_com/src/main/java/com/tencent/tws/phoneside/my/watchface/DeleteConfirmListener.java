/*
 * Runs when the user confirms deletion. It drops from the pending list each package whose
 * watchface is currently in use, warning with a toast and a log line for each. It then logs what
 * remains and passes the list to MyWatchfaceActivity.deleteWatchfaces. The list it edits is the
 * same ArrayList that DeleteClickListener built from the selected items.
 */
package com.tencent.tws.phoneside.my.watchface;

import android.content.DialogInterface;

import com.tencent.tws.devicemanager.R;

import java.util.ArrayList;

import qrom.component.log.QRomLog;

final class DeleteConfirmListener implements DialogInterface.OnClickListener {

    /**
     * Holds package name strings and is mutated in onClick before being handed on.
     */
    private ArrayList deleteList;
    private DeleteClickListener deleteClickListener;

    DeleteConfirmListener(DeleteClickListener deleteListener,
            ArrayList deleteList) {
        this.deleteClickListener = deleteListener;
        this.deleteList = deleteList;
    }

    @Override
    public final void onClick(DialogInterface dlg, int which) {
        // check if the package is using watchface
        synchronized (deleteClickListener.activity.adapter.itemsLock) {
            final int size = deleteClickListener.activity.adapter.items.size();
            for (int i = 0; i < size; i++) {
                final WatchfaceEntity watchfaceEntity = deleteClickListener.activity.adapter.items
                        .get(i);
                String pkgName = watchfaceEntity.pkgName;
                if (watchfaceEntity.isUsing()) {
                    // Only in-use packages that the user actually picked are removed; an in-use
                    // watchface that was not selected causes no toast.
                    int idx = deleteList.indexOf(pkgName);
                    if (idx >= 0) {
                        MyWatchfaceActivity.showToast(
                                deleteClickListener.activity,
                                deleteClickListener.activity.resources
                                        .getString(R.string.using_watchface_cant_delete));
                        QRomLog.i(deleteClickListener.activity.TAG,
                                watchfaceEntity.getWatchfaceName() + " is in using, can't delete");
                        // remove(Object) drops the first matching entry, so each in-use selected
                        // item produces exactly one toast and one removal.
                        deleteList.remove(pkgName);
                    }
                }
            }
        }

        for (int k = 0; k < deleteList.size(); k++) {
            QRomLog.i(deleteClickListener.activity.TAG,
                    "actually deleteList[" + k + "] "
                            + (String) (deleteList.get(k)));
        }

        // This call is made even when every entry was removed, so deleteWatchfaces can receive an
        // empty list.
        MyWatchfaceActivity.deleteWatchfaces(deleteClickListener.activity, deleteList);
    }
}
