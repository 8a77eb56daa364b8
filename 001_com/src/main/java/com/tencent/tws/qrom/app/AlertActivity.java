package com.tencent.tws.qrom.app;

import android.app.Activity;
import android.content.DialogInterface;
import android.os.Bundle;
import android.view.Gravity;
import android.view.KeyEvent;

/**
 * An activity that replicates the style of a dialog. It can be used when an
 * alternate UI paradigm is needed, but a dialog is still desired.
 *
 * <p>This Activity stores an AlertController.AlertParams.
 * Subclasses should overwrite {@link #onCreate(android.os.Bundle)}, set up their content view,
 * alter {@link #mAlertParams} as desired, and call {@link #setupAlert()} to display
 * the dialog.</p>
 *
 */
public abstract class AlertActivity extends Activity implements DialogInterface {

    private static final String LOG_TAG = AlertActivity.class.getName();

    protected AlertController mAlert;
    protected AlertController.AlertParams mAlertParams;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Both fields exist only after this runs, so a subclass must call super.onCreate before
        // touching mAlertParams or calling setupAlert.
        mAlert = new AlertController(this, this, getWindow());
        mAlertParams = new AlertController.AlertParams(this);
    }

    /**
     * Always finishes, even when already finishing.
     */
    public void cancel() {
        finish();
    }

    /**
     * Skips finish() once the activity is already finishing, so a repeated dismiss is a no-op.
     */
    public void dismiss() {
        if (!isFinishing()) {
            finish();
        }
    }
    
    /**
     * preLoad alert before setupAlert to set bottom dialog
     * 
     * @param bottom If true we will load AlertController for bottom dialog, if
     *            false, nothing is changed
     */
    protected void setBottomDialog(boolean bottom) {
        // Replaces the controller built in onCreate. Call it before setupAlert, or the content is
        // installed into the old controller. With false, nothing changes.
        if (bottom) {
            mAlert = new AlertController(this, this, getWindow(), bottom);
            getWindow().setGravity(Gravity.BOTTOM);
        }
    }

    protected void setupAlert() {
        // Params are applied before installContent so that the installed views see the title,
        // items and buttons.
        mAlertParams.apply(mAlert);
        mAlert.installContent();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // The controller gets the first chance at every key, and the activity only gets the keys
        // it leaves unhandled.
        if (mAlert.onKeyDown(keyCode, event)) return true;
        return super.onKeyDown(keyCode, event);
    }

    @Override
    public boolean onKeyUp(int keyCode, KeyEvent event) {
        if (mAlert.onKeyUp(keyCode, event)) return true;
        if (keyCode == KeyEvent.KEYCODE_BACK) {
            // Finishes only on a back release whose press was tracked and not canceled, so a stray
            // up event does not close the activity.
            if (event.isTracking() && !event.isCanceled()) {
                finish();
                return true;
            }
        }
        return super.onKeyUp(keyCode, event);
    }
    
    @Override
    public void finish() {
    	super.finish();
    	// Must follow super.finish(); zero for both resources turns off the exit animation.
    	overridePendingTransition(0, 0);
    }
}
