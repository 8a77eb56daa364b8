/*
 * Reports the tapped position to params.mOnClickListener, then dismisses the dialog only when
 * mIsSingleChoice is false.
 */
package com.tencent.tws.qrom.app;

import android.view.View;

import com.tencent.tws.qrom.widget.AdapterView;

class SingleChoiceClickListener implements AdapterView.OnItemClickListener {
        final AlertController.AlertParams params;
        final AlertController dialog;

        SingleChoiceClickListener(AlertController.AlertParams params, AlertController dialog) {
            this.params = params;
            this.dialog = dialog;
        }

        public void onItemClick(AdapterView parent, View v, int position, long id) {
            params.mOnClickListener.onClick(dialog.mDialogInterface, position);
            // A single-choice list stays open after a pick; plain item lists close on the first
            // tap.
            if (!params.mIsSingleChoice) {
                dialog.mDialogInterface.dismiss();
            }
        }
    }
