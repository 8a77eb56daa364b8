/*
 * Dialog button listener that starts the entry currently checked in the resolver list, passing
 * true as the second argument, then dismisses.
 */
package com.tencent.tws.qrom.app;

import android.content.DialogInterface;

class TencentResolverActivity$2 implements DialogInterface.OnClickListener {
    final TencentResolverActivity activity;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startSelected(this.activity.mListView.getCheckedItemPosition(), true);
        this.activity.dismiss();
    }
    
    TencentResolverActivity$2(TencentResolverActivity activity) {
        this.activity = activity;
    }
    
}
