/*
 * Wraps each content layout or view in the kit's ActionBar before passing it to the support
 * activity, and hands out a kit FragmentManager that wraps the support one. Both objects are
 * created on first request and then reused, so every setContentView and setTitle call goes through
 * the same bar.
 */
package com.tencent.tws.qrom.support.v4.app;

import android.support.v4.app.FragmentActivity;
import android.view.View;

import com.tencent.tws.qrom.app.ActionBar;

/**
 * The kit's fragment activity: a support FragmentActivity whose content sits under the kit's
 * {@link ActionBar}.
 */
public class QromFragmentActivity extends FragmentActivity {
    private ActionBar mQromActionBar;
    private FragmentManager mFragmentManager;

    public ActionBar getQromActionBar() {
        if (mQromActionBar == null) {
            mQromActionBar = new ActionBar(this);
        }
        return mQromActionBar;
    }

    @Override
    public FragmentManager getSupportFragmentManager() {
        if (mFragmentManager == null) {
            mFragmentManager = new FragmentManager(super.getSupportFragmentManager());
        }
        return mFragmentManager;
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
        // The window title is set first, then copied into the kit bar so both show the same text.
        getQromActionBar().setTitle(title);
    }
}
