package com.tencent.tws.qrom.app;

import android.content.DialogInterface;

class TencentResolverActivity$3 implements DialogInterface.OnClickListener {
    final TencentResolverActivity this$0;
    
    @Override
    public void onClick(DialogInterface dialog, int which) {
        // Same as the other button except that it passes false to startSelected.
        this.this$0.startSelected(this.this$0.mListView.getCheckedItemPosition(), false);
        this.this$0.dismiss();
    }
    
    TencentResolverActivity$3(TencentResolverActivity this$0) {
        this.this$0 = this$0;
    }
    
}
