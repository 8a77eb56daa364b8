/*
 * When the spinner animation finishes, this refreshes the watchface screen and then posts message
 * 22 to the activity's UI handler.
 */
package com.tencent.tws.phoneside.my.watchface;

import com.tencent.tws.phoneside.widget.SpinnerViewAnimator;

import qrom.component.log.QRomLog;

final class AnimationEndListener implements SpinnerViewAnimator.AnimateEndCallback {
    private MyWatchfaceActivity activity;
    AnimationEndListener(MyWatchfaceActivity act) {
        activity = act;
    }
    @Override
    public final void onAnimateEnd() {
        QRomLog.d(activity.TAG, "onAnimationEnd, ui update");
        activity.updateUi();
        // The message is queued only after updateUi returns, so the handler's work runs on a later
        // turn of the looper.
        activity.uiHandler.sendEmptyMessage(22);
    }
}
