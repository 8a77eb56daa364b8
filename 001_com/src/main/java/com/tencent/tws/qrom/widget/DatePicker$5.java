/*
 * Formats a number-picker value by appending the enclosing DatePicker's mDayName suffix, so 5
 * reads as "5" plus that suffix.
 */
package com.tencent.tws.qrom.widget;

class DatePicker$5 implements NumberPicker.Formatter {
    final /* synthetic */ DatePicker this$0;

    DatePicker$5(DatePicker datePicker) {
        this.this$0 = datePicker;
    }

    public String format(int value) {
        return value + this.this$0.mDayName;
    }
}
