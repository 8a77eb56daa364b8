/*
 * Ends the capture activity with RESULT_OK and an Intent carrying an empty extras bundle.
 */
package com.tencent.tws.phoneside;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

final class CaptureResultRunnable implements Runnable {

    private CaptureActivity activity;
    
    CaptureResultRunnable(CaptureActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void run() {
        Intent data = new Intent();
        Bundle bundle = new Bundle();
        data.putExtras(bundle);

        // The result must be set before finish, so the caller receives it in onActivityResult.
        activity.setResult(Activity.RESULT_OK, data);
        activity.finish();
    }

}
