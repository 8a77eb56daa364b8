/*
 * Saves the phone number typed into the dialog's editPhone field to shared preferences when the
 * dialog button is clicked.
 */
package com.tencent.tws.phoneside;

import android.content.DialogInterface;
import android.view.View;
import android.widget.EditText;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.util.SharePreferUtil;

final class PhoneNumberSaveListener implements DialogInterface.OnClickListener {
    
    private NotificationActivity activity;
    private View view;
    
    PhoneNumberSaveListener(NotificationActivity activity, View v) {
        this.activity = activity;
        this.view = v;
    }
    
    @Override
    public final void onClick(DialogInterface dialog, int which) {
        // The view passed in must be the dialog's content view containing R.id.editPhone; the text
        // is saved as typed, even when empty.
        EditText editPhone = (EditText) view.findViewById(R.id.editPhone);
        SharePreferUtil.setMsgNumber(activity, editPhone.getText().toString());        
    }

}
