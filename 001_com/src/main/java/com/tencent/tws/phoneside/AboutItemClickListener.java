/*
 * Maps taps on the About screen's list rows to actions: an upgrade check, logout, feedback, and
 * opening the agreement page in a web activity.
 */
package com.tencent.tws.phoneside;

import android.view.View;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.util.Navigation;
import com.tencent.tws.qrom.widget.AdapterView;
import com.tencent.tws.qrom.widget.AdapterView.OnItemClickListener;

final class AboutItemClickListener implements OnItemClickListener {
    private AboutTencentOSWatchActivity activity;
    
    AboutItemClickListener(AboutTencentOSWatchActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onItemClick(AdapterView<?> parent, View view, int position, long id) {
        // Position is the row index, so reordering the adapter's rows shifts which action runs;
        // rows at index 4 or higher do nothing.
        switch (position) {
        case 0:
            AboutTencentOSWatchActivity.checkUpgrade(activity);
            break;
        case 1:
            AboutTencentOSWatchActivity.onLogoutClick(activity);
            break;
        case 2:
            AboutTencentOSWatchActivity.onFeedbackClick(activity);
            break;                    
        case 3:
            // Passes WebActivity as the target class for showing the fixed agreement URL.
            Navigation.startWebActivity(activity, "http://store.example/agreement.html", WebActivity.class);
            break;
        default:
            break;
        }    
    }

}
