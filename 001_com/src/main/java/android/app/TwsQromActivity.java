package android.app;

import android.view.ActionMode;
import android.view.View;

import com.tencent.tws.qrom.app.ActionBar;
import com.tencent.tws.qrom.app.QromDialog;

/**
 * Base of the kit's screens: an Activity whose content sits under the kit's {@link ActionBar},
 * whose action modes run in that bar, and whose managed dialogs are {@link QromDialog}s.
 */
public class TwsQromActivity extends Activity {
    private ActionBar mQromActionBar;

    public ActionBar getQromActionBar() {
        if (mQromActionBar == null) {
            mQromActionBar = new ActionBar(this);
        }
        return mQromActionBar;
    }

    /** The view set as content, under the action bar. */
    public View getQromContentView() {
        return getQromActionBar().getContentView();
    }

    @Override
    public void setContentView(int layoutResID) {
        super.setContentView(getQromActionBar().setContent(layoutResID));
    }

    @Override
    public void setContentView(View view) {
        super.setContentView(getQromActionBar().setContent(view));
    }

    @Override
    public void setTitle(CharSequence title) {
        super.setTitle(title);
        getQromActionBar().setTitle(title);
    }

    @Override
    public ActionMode startActionMode(ActionMode.Callback callback) {
        return getQromActionBar().startActionMode(callback);
    }

    @Override
    public void onBackPressed() {
        if (mQromActionBar != null && mQromActionBar.finishActionMode()) {
            return;
        }
        super.onBackPressed();
    }

    /** Builds the managed dialog of this id, shown through showDialog(int). */
    protected QromDialog onCreateQromDialog(int id) {
        return null;
    }

    /** Readies the managed dialog of this id each time it is shown. */
    protected void onPrepareQromDialog(int id, QromDialog dialog) {
    }

    @Override
    protected Dialog onCreateDialog(int id) {
        return onCreateQromDialog(id);
    }

    @Override
    protected void onPrepareDialog(int id, Dialog dialog) {
        if (dialog instanceof QromDialog) {
            onPrepareQromDialog(id, (QromDialog) dialog);
        }
    }
}
