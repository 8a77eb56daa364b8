/*
 * End-of-animation callback that hides the given spinner view by setting its visibility to GONE.
 */
package com.tencent.tws.phoneside.widget;

import android.view.View;

final class HideOnEndCallback implements SpinnerViewAnimator.AnimateEndCallback {
    private SpinnerView spinnerView;

    HideOnEndCallback(SpinnerView spinnerView) {
        this.spinnerView = spinnerView;
    }

    @Override
    public final void onAnimateEnd() {
        spinnerView.setVisibility(View.GONE);
    }
}
