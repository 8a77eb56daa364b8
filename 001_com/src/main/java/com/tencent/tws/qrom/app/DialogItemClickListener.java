/*
 * Item click listener that passes the tapped position and the controller's dialog interface to the
 * given DialogInterface.OnClickListener, then dismisses the dialog. Unlike
 * SingleChoiceClickListener, it dismisses on every tap.
 */
package com.tencent.tws.qrom.app;

import android.content.DialogInterface;
import android.view.View;

import com.tencent.tws.qrom.widget.AdapterView;

class DialogItemClickListener implements AdapterView.OnItemClickListener {

    final AlertController controller;
    final DialogInterface.OnClickListener onClickListener;

    DialogItemClickListener(AlertController controller,
            DialogInterface.OnClickListener onClickListener) {
        this.controller = controller;
        this.onClickListener = onClickListener;
    }

    public void onItemClick(AdapterView parent, View v, int position, long id) {
        // The callback runs before dismissal, while the dialog is still showing.
        onClickListener.onClick(controller.mDialogInterface, position);
        controller.mDialogInterface.dismiss();
    }
}
