/*
 * Each handled message eases the picker's scroll offset toward zero by 2 and redraws the view.
 */
package com.tencent.tws.phoneside.widget;

import android.os.Handler;
import android.os.Message;

final class PickerHandler extends Handler {
    private PickerView pickerView;

    PickerHandler(PickerView pickerView) {
        super();
        this.pickerView = pickerView;
    }

    @Override
    public final void handleMessage(Message msg) {
        // Within 2 of zero, the offset snaps to 0, and a scroll task that is still set is
        // cancelled, cleared and reported as stopped. For example, an offset of 5 goes to 3, then
        // 1, then 0.
        if (Math.abs(pickerView.offset) < 2.0f) {
            pickerView.offset = 0.0f;
            if (pickerView.scrollTask != null) {
                pickerView.scrollTask.cancel();
                pickerView.setScrollTask(null);
                pickerView.onScrollStopped();
            }
        } else {
            // move the offset 2 towards zero
            pickerView.offset = pickerView.offset - (pickerView.offset / Math.abs(pickerView.offset)) * 2.0f;
        }
        pickerView.invalidate();
    }
}
