package com.tencent.tws.qrom.app;

import com.android.internal.content.PackageMonitor;

class TencentResolverActivity$1 extends PackageMonitor {
    final TencentResolverActivity this$0;
    
    /**
     * Rebuilds the adapter's list whenever packages are added, removed or changed.
     */
    public void onSomePackagesChanged() {
        this.this$0.mAdapter.handlePackagesChanged();
    }
    
    TencentResolverActivity$1(TencentResolverActivity this$0) {
        this.this$0 = this$0;
    }
    
}
