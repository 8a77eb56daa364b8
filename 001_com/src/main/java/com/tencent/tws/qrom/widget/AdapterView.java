package com.tencent.tws.qrom.widget;

import android.view.View;
import android.widget.Adapter;

/**
 * The kit's view of a list-like widget. The kit's lists extend the Android widgets and implement
 * this type, so the listeners receive the kit's widget as their parent.
 */
public interface AdapterView<T extends Adapter> {

    interface OnItemClickListener {
        void onItemClick(AdapterView<?> parent, View view, int position, long id);
    }

    T getAdapter();

    Object getItemAtPosition(int position);

    int getCount();
}
