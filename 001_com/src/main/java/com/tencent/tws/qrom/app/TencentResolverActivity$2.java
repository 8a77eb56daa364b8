package com.tencent.tws.qrom.app;

import android.content.DialogInterface;

class TencentResolverActivity$2 implements DialogInterface.OnClickListener {
    final TencentResolverActivity this$0;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Starts the checked entry with flag true and then closes; the other button passes false.
        this.this$0.startSelected(this.this$0.mListView.getCheckedItemPosition(), true);
        this.this$0.dismiss();
    }
    
    TencentResolverActivity$2(TencentResolverActivity this$0) {
        this.this$0 = this$0;
    }
    
}
