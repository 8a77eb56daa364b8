/*
 * Drives the contextual action mode used while selecting watchfaces. Creating and preparing the
 * mode simply accept it. Tapping any action item shows a toast and finishes the mode. Ending the
 * mode undoes the selection setup: it clears the back listener, the stored mode and the grid's
 * choice mode, resets the activity mode to 0 and posts message 22 to the UI handler.
 */
package com.tencent.tws.phoneside.my.watchface;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;

import com.tencent.tws.qrom.widget.Toast;

import qrom.component.log.QRomLog;

final class SelectionActionModeCallback implements ActionMode.Callback {
    private MyWatchfaceActivity activity;

    SelectionActionModeCallback(MyWatchfaceActivity act) {
        activity = act;
    }

    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        QRomLog.e(activity.TAG, "onPrepareActionMode");
        return true;
    }

    @Override
    public final void onDestroyActionMode(@SuppressWarnings("unused") ActionMode mode) {
        QRomLog.e(activity.TAG, "onDestroyActionMode");
        activity.getQromActionBar().qromSetActionModeBackOnClickListener(null);
        MyWatchfaceActivity.setActionMode(activity, null);
        // The grid may not exist yet, so its choice mode is reset only when it is present.
        if (null != activity.gridView) {
            // Do not respond to list view response from now on
            activity.gridView.setChoiceMode(0);
        }
        // get out of selection mode
        MyWatchfaceActivity.setMode(activity, 0);
        // handler
        activity.uiHandler.sendEmptyMessage(22);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        QRomLog.e(activity.TAG, "onActionItemClicked");
        Toast.makeText(activity, "clicked",
                Toast.LENGTH_SHORT).show();
        // Calling finish leads the framework to invoke onDestroyActionMode, where all the cleanup
        // happens.
        mode.finish();
        return true;
    }
}
