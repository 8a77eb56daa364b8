/*
 * Handles taps in the main multi-choice list. It writes the tapped row's checked state into
 * params.mCheckedItems when that array exists, then reports the index and state to
 * mOnCheckboxClickListener. It never dismisses, so the dialog stays open for more picks.
 */
package com.tencent.tws.qrom.app;

import android.view.View;

import com.tencent.tws.qrom.widget.AdapterView;

class MultiChoiceClickListener implements AdapterView.OnItemClickListener {
        final AlertController.AlertParams params;
        final AlertController.RecycleListView listView;
        final AlertController dialog;

        MultiChoiceClickListener(AlertController.AlertParams params, AlertController.RecycleListView l, AlertController dialog) {
            this.params = params;
            listView = l;
            this.dialog = dialog;
        }

        public void onItemClick(
                AdapterView parent, 
                View v, 
                int which, 
                long id) {
        	
            if (params.mCheckedItems != null) {
                params.mCheckedItems[which] = listView.isItemChecked(which);
            }
            // mOnCheckboxClickListener is called with no null check, so it must be set whenever
            // this listener is used.
            params.mOnCheckboxClickListener.onClick(
                    dialog.mDialogInterface, which, listView.isItemChecked(which));
        }
    }
