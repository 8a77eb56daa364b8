/*
 * Click handler for the dialog's positive, negative and neutral buttons. It copies the message
 * registered for the clicked button, if any, then sends message 1 with the dialog interface to the
 * controller's handler. With the ripple config flag on, both messages go out after 300 ms;
 * otherwise they are sent at once.
 */
package com.tencent.tws.qrom.app;

import android.os.Message;
import android.view.View;

import com.tencent.tws.devicemanager.R;

class ButtonClickListener implements View.OnClickListener {

    final AlertController controller;

    ButtonClickListener(AlertController controller) {
        this.controller = controller;
    }

    @Override
    public void onClick(View v) {
        Message m = null;
        // Message.obtain(Message) returns a copy, so the stored button message stays unsent and
        // can be reused on later clicks.
        if (v == controller.mButtonPositive && controller.mButtonPositiveMessage != null) {
            m = Message.obtain(controller.mButtonPositiveMessage);
        } else if (v == controller.mButtonNegative && controller.mButtonNegativeMessage != null) {
            m = Message.obtain(controller.mButtonNegativeMessage);
        } else if (v == controller.mButtonNeutral && controller.mButtonNeutralMessage != null) {
            m = Message.obtain(controller.mButtonNeutralMessage);
        }
        
        if (controller.mContext.getResources().getBoolean(R.bool.config_show_ripple)) {
        	if (m != null) {
        		// Both messages use the same 300 ms delay and are queued in this order, so the
        		// button's message is handled before the dismiss message.
        		controller.mHandler.sendMessageDelayed(m, 300);
        	}
        	// Message 1 dismisses the dialog
        	controller.mHandler.sendMessageDelayed(controller.mHandler.obtainMessage(
    				1, controller.mDialogInterface), 300);
        } else {
	        // A button with no registered message still falls through to the dismiss below.
	        if (m != null) {
	            m.sendToTarget();
	        }
	
	        // Post a message so we dismiss after the above handlers are executed
	        controller.mHandler.obtainMessage(1,
	                controller.mDialogInterface).sendToTarget();
        }
    }
}
