/*
 * Action-mode callback for MyAppActivity. Creating, preparing and clicking items only log.
 * Teardown returns the activity to normal mode: it clears the back listener and the action-mode
 * reference, turns off grid choice mode and resets the select mode, then posts message 10 to the
 * UI handler.
 */
package com.tencent.tws.phoneside.my.app;

import android.view.ActionMode;
import android.view.Menu;
import android.view.MenuItem;
import android.widget.AbsListView;

import com.tencent.tws.qrom.widget.Toast;

import qrom.component.log.QRomLog;

final class ActionModeCallback implements ActionMode.Callback {
    private MyAppActivity activity;
    
    ActionModeCallback(MyAppActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final boolean onPrepareActionMode(ActionMode mode, Menu menu) {
        QRomLog.e(MyAppActivity.TAG, "onPrepareActionMode");
        return true;
    }

    @Override
    public final void onDestroyActionMode(ActionMode mode) {
        QRomLog.e(MyAppActivity.TAG, "onDestroyActionMode");
        activity.getQromActionBar().qromSetActionModeBackOnClickListener(null);

        activity.setActionMode(null);
        if (activity.gridView != null) {
            activity.gridView.setChoiceMode(AbsListView.CHOICE_MODE_NONE);
        }
        
        // Select mode 0 is the branch ItemClickListener treats as normal browsing, so later taps
        // open details or cancel downloads instead of toggling checkboxes.
        activity.setSelectMode(0);
        activity.uiHandler.sendEmptyMessage(10);
    }

    @Override
    public final boolean onCreateActionMode(ActionMode mode, Menu menu) {
        QRomLog.e(MyAppActivity.TAG, "onCreateActionMode");
        return true;
    }

    @Override
    public final boolean onActionItemClicked(ActionMode mode, MenuItem item) {
        QRomLog.e(MyAppActivity.TAG, "onActionItemClicked");
        Toast.makeText(activity, "clicked", Toast.LENGTH_SHORT).show();
        // Any action item shows a short toast and then ends the mode, which leads Android to call
        // onDestroyActionMode.
        mode.finish();
        return true;
    }
}
