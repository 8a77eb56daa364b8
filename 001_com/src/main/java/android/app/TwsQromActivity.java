/*
 * Makes the kit's ActionBar the frame of every screen. The bar is built lazily on first use, and
 * setContentView hands the window whatever the bar's setContent returns. Titles go to both the
 * window and the bar, action modes start in the bar, and Back first closes a running action mode.
 * The platform's managed-dialog hooks are routed to the Qrom dialog hooks.
 */
package android.app;

import android.os.Bundle;
import android.view.ActionMode;
import android.view.Menu;
import android.view.View;
import android.view.Window;
import android.widget.PopupMenu;

import com.tencent.tws.qrom.app.ActionBar;
import com.tencent.tws.qrom.app.QromDialog;
import com.tencent.tws.qrom.internal.view.menu.MenuBuilder;

/**
 * Base of the kit's screens: an Activity whose content sits under the kit's {@link ActionBar},
 * whose action modes run in that bar, and whose managed dialogs are {@link QromDialog}s.
 */
public class TwsQromActivity extends Activity {
    /**
     * Null until getQromActionBar first runs; onBackPressed reads the field directly, so pressing
     * Back never creates a bar.
     */
    private ActionBar mQromActionBar;

    public ActionBar getQromActionBar() {
        if (mQromActionBar == null) {
            mQromActionBar = new ActionBar(this);
        }
        return mQromActionBar;
    }

    /**
     * The kit builds the options menu as the screen is created, before it resumes (the window
     * builds it again later).
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // The PopupMenu only supplies an empty Menu, anchored on the decor view; it is not shown
        // here.
        onCreatePanelMenu(Window.FEATURE_OPTIONS_PANEL, new PopupMenu(this, getWindow().getDecorView()).getMenu());
    }

    /** The options menu's items are the kit's menu items. */
    @Override
    public boolean onCreatePanelMenu(int featureId, Menu menu) {
        // Only the options panel's menu is wrapped by MenuBuilder.of; other panels get their menu
        // unchanged.
        return super.onCreatePanelMenu(featureId, featureId == Window.FEATURE_OPTIONS_PANEL ? MenuBuilder.of(menu) : menu);
    }

    /** The view set as content, under the action bar. */
    public View getQromContentView() {
        return getQromActionBar().getContentView();
    }

    @Override
    public void setContentView(int layoutResID) {
        // The window receives the view that setContent returns rather than the layout itself, so
        // getQromContentView is the way back to the caller's view.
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
        // Normal Back handling runs only when there is no bar or the bar reports that no action
        // mode was finished.
        if (mQromActionBar != null && mQromActionBar.finishActionMode()) {
            return;
        }
        super.onBackPressed();
    }

    /** Builds the managed dialog of this id, shown through showDialog(int). */
    protected QromDialog onCreateQromDialog(int id) {
        // Null means there is no dialog for this id.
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
        // Dialogs of other types skip onPrepareQromDialog.
        if (dialog instanceof QromDialog) {
            onPrepareQromDialog(id, (QromDialog) dialog);
        }
    }
}
