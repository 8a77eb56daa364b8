/*
 * Dispatches taps on the watch management list: row 0 asks to unpair, row 1 starts a watch
 * upgrade, and row 2 opens the first home entry's URL in a web activity.
 */
package com.tencent.tws.phoneside;

import android.view.View;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.model.HomeEntry;
import com.tencent.qrom.feedback.model.HomeEntryList;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.AdapterView.OnItemClickListener;

final class ActivityWatchItemClickListener implements OnItemClickListener {
    private ActivityWatchManageActivity activity;
    
    ActivityWatchItemClickListener(ActivityWatchManageActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        switch (position) {
        case 0:
            ActivityWatchManageActivity.showUnpairDialog(activity);
            break;
        case 1:
            ActivityWatchManageActivity.upgradeWatch(activity);
            break;
        case 2:
            // Takes the URL of the first entry in the shared HomeEntryList singleton, so this row
            // needs that list loaded with at least one entry before it is tapped.
            String url = ((HomeEntry) HomeEntryList.getInstance().get().get(0)).getUrl();
            Navigation.startWebActivity(activity, url, WebActivity.class);
            break;
        default:
            break;
        }
    }

}
