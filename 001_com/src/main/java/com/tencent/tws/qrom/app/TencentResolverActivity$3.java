/*
 * Dialog button listener that starts the currently checked list entry, passing false as the second
 * argument, then dismisses the resolver.
 */
package com.tencent.tws.qrom.app;

import android.content.DialogInterface;

class TencentResolverActivity$3 implements DialogInterface.OnClickListener {
    final TencentResolverActivity activity;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        this.activity.startSelected(this.activity.mListView.getCheckedItemPosition(), false);
        this.activity.dismiss();
    }
    
    TencentResolverActivity$3(TencentResolverActivity activity) {
        this.activity = activity;
    }
    
}
