/*
 * Click listener base that forwards a click to onContinuousClick only when at least 500 ms have
 * passed since the last forwarded click. Dropped clicks are logged and do not restart the timer,
 * so rapid tapping still gets through once every 500 ms.
 */
package com.tencent.tws.phoneside.market.views;

import android.view.View;

import qrom.component.log.QRomLog;

public abstract class NoContinuousClickListener implements View.OnClickListener {
    private static final String TAG = "NoContinuousClickListener";
    private static final int MIN_CLICK_DELAY_TIME = 500;
    private long mLastClickTime = 0;

    @Override
    public void onClick(View v) {
        long currentTime = System.currentTimeMillis();
        long timeInterval = currentTime - mLastClickTime;

        if (timeInterval < MIN_CLICK_DELAY_TIME) {
            QRomLog.d(TAG,
                    " timeInterval :" + timeInterval + " less than :" + MIN_CLICK_DELAY_TIME
                            + ", ignore !!");
        } else {
            mLastClickTime = currentTime;
            onContinuousClick(v);
        }
    }

    public abstract void onContinuousClick(View v);
}
