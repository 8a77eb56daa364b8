/*
 * On a list click, replaces the activity's selection with the single item at that position in
 * LogManager.items and refreshes, so the clicked position must index that list.
 */
package com.tencent.tws.phoneside.logshare;

import android.view.View;
import android.widget.AdapterView;

final class LogItemClickListener implements AdapterView.OnItemClickListener {

    private LogListActivity activity;

    LogItemClickListener(LogListActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onItemClick(AdapterView<?> parent, View view, final int position, long id) {
        activity.logItems.clear();
        activity.logItems.add(LogManager.getInstance().items.get(position));
        activity.refresh();
    }
}
