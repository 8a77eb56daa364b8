/*
 * When the spinner animation ends, shows the activity's grid if it exists and posts message 10 to
 * the UI handler, the same message sent when action mode ends.
 */
package com.tencent.tws.phoneside.my.app;

import android.view.View;

import com.tencent.tws.phoneside.widget.SpinnerViewAnimator;

import qrom.component.log.QRomLog;

final class AnimationEndListener implements SpinnerViewAnimator.AnimateEndCallback {
	private MyAppActivity activity;
	AnimationEndListener(MyAppActivity activity) {
		this.activity = activity;
	}
    
    @Override
    public final void onAnimateEnd() {
        QRomLog.d(MyAppActivity.TAG, "onAnimationEnd, ui update");
        if (this.activity.gridView != null) {
            this.activity.gridView.setVisibility(View.VISIBLE);
        }
        this.activity.uiHandler.sendEmptyMessage(10);
    }
}
