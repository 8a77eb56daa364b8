/*
 * Handles taps in the bottom-button checkbox list. It copies the tapped row's checked state from
 * the list view into the params array, when that array exists. It then passes the row index and
 * that same state, along with the controller's dialog interface, to the params' checkbox listener.
 */
package com.tencent.tws.qrom.app;

import android.view.View;

import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.ListView;

class BottomCheckboxClickListener implements AdapterView.OnItemClickListener {
    final AlertController.AlertParams params;
    final ListView listView;
    final AlertController dialog;

    BottomCheckboxClickListener(AlertController.AlertParams params, ListView l, AlertController dialog) {
        this.params = params;
        listView = l;
        this.dialog = dialog;
    }

    public void onItemClick(
            AdapterView parent, 
            View v, 
            int which, 
            long id) {
    	
        if (params.mBottomButtonCheckedItems != null) {
            params.mBottomButtonCheckedItems[which] = listView.isItemChecked(which);
        }
        // mBottomButtonOnCheckboxClickListener is called with no null check, so it must be set
        // whenever this listener is installed.
        params.mBottomButtonOnCheckboxClickListener.onClick(
                dialog.mDialogInterface, which, listView.isItemChecked(which));
    }
}
