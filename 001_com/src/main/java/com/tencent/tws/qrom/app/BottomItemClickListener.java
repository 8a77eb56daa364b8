/*
 * Forwards a tap on a bottom-button row to the params' click listener with the row position, then
 * dismisses the dialog.
 */
package com.tencent.tws.qrom.app;

import android.view.View;

import com.tencent.tws.qrom.widget.AdapterView;

class BottomItemClickListener implements AdapterView.OnItemClickListener {
    final AlertController.AlertParams params;
    final AlertController dialog;

    BottomItemClickListener(AlertController.AlertParams params, AlertController dialog) {
        this.params = params;
        this.dialog = dialog;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The listener runs before the dismiss, so it can still use the dialog interface it
        // receives.
        params.mBottomButtonOnClickListener.onClick(dialog.mDialogInterface, position);
        dialog.mDialogInterface.dismiss();
    }
}
