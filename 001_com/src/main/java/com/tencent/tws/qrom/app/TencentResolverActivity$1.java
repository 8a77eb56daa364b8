/*
 * Refreshes the resolver's adapter whenever the package monitor reports that some packages
 * changed.
 */
package com.tencent.tws.qrom.app;

import com.android.internal.content.PackageMonitor;

class TencentResolverActivity$1 extends PackageMonitor {
    final TencentResolverActivity activity;
    
    public void onSomePackagesChanged() {
        this.activity.mAdapter.handlePackagesChanged();
    }
    
    TencentResolverActivity$1(TencentResolverActivity activity) {
        this.activity = activity;
    }
    
}
