/*
 * Formats a picker value by using it as an index into the enclosing DatePicker's mChineseDateNames
 * array.
 */
package com.tencent.tws.qrom.widget;

class DatePicker$6 implements NumberPicker.Formatter {
    final /* synthetic */ DatePicker this$0;

    DatePicker$6(DatePicker datePicker) {
        this.this$0 = datePicker;
    }

    public String format(int value) {
        // The value must lie within the array's bounds.
        return this.this$0.mChineseDateNames[value];
    }
}
