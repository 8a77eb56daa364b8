/*
 * Shows phone apps as checkboxes under the "others" category so the user can choose which are
 * shown, then applies those choices on confirm. onCreate shows a spinner and asks
 * PhoneNotificationMgr for data, with this activity as the listener; each onPhoneApps call adds
 * one checkbox, and onDataFinish hides the spinner. Clicks are cached in mCacheSelection, and only
 * the confirm button sends them to the manager through updateItemVisible before finishing. The
 * cancel button leaves without sending anything.
 */
package com.tencent.tws.notification;

import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.Button;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.TheApplication;
import com.tencent.tws.phoneside.notifications.NotifyApp;
import com.tencent.tws.phoneside.notifications.PhoneNotificationMgr;
import com.tencent.tws.phoneside.utils.TosUtils;
import com.tencent.tws.phoneside.widget.SpinnerView;
import com.tencent.tws.qrom.app.ActionBar;
import com.tencent.tws.qrom.app.AlertDialog;
import com.tencent.tws.qrom.preference.CheckBoxPreference;
import com.tencent.tws.qrom.preference.Preference;
import com.tencent.tws.qrom.preference.PreferenceActivity;
import com.tencent.tws.qrom.preference.PreferenceScreen;
import com.tencent.tws.qrom.widget.ToggleButton;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class NewNotifyExtra extends PreferenceActivity implements PhoneNotificationMgr.IUilistener {
    /**
     * Maps a package name to its last clicked checkbox state; only packages the user clicked
     * appear here, and a repeat click overwrites the earlier value.
     */
    private Map<String, Boolean> mCacheSelection = new HashMap<String, Boolean>();
    private PackageManager mPm;
    /**
     * Holds the spinner dialog while data loads; it is null whenever no dialog is shown, so
     * showDialog builds at most one at a time.
     */
    private AlertDialog mDialog;
    public static final String PARAM_EXTRA = "is_allow";
    private boolean isAllow = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // The window feature has to be requested before super.onCreate sets up the content,
        // because Android refuses feature requests after content has been added.
        requestWindowFeature(Window.FEATURE_ACTION_BAR_OVERLAY);
        super.onCreate(savedInstanceState);
        mList.setIsNeedBounce(false);
        mList.setOverScrollMode(View.OVER_SCROLL_NEVER);
        mPm = getPackageManager();
        isAllow = getIntent().getBooleanExtra(PARAM_EXTRA, false);
        TosUtils.setQromContentViewLocation(this);
        initView();
        showDialog();
        // The category is emptied before data is requested, so only entries delivered for this
        // load are listed.
        PreferenceScreen other_sc = (PreferenceScreen) getPreferenceScreen().findPreference("others");
        other_sc.removeAll();
        // Results come back through onPhoneApps and onDataFinish, which post their work to the UI
        // thread with runOnUiThread.
        PhoneNotificationMgr.getInstance(getApplicationContext()).getEditData(this);
    }

    private void initView() {
        ActionBar actionbar = getQromActionBar();
        Button cancel = (Button) actionbar.getCloseView(false);
        cancel.setText(getString(R.string.notify_mgr_cancel));
        cancel.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                onBackPressed();
            }
        });

        ToggleButton toggleButton = (ToggleButton) actionbar.getMultiChoiceView(false);
        toggleButton.setFixedText(true);
        toggleButton.setText(getString(R.string.notify_mgr_sure));
        toggleButton.setOnClickListener(new Button.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Each cached choice becomes a NotifyApp: a checked package is sent with
                // isShowMain true and status 1, and an unchecked one with false and 0.
                Iterator<String> itor = mCacheSelection.keySet().iterator();
                while (itor.hasNext()) {
                    String pkg = itor.next();
                    boolean value = mCacheSelection.get(pkg);
                    if (value) {
                        NotifyApp app = new NotifyApp();
                        app.pkg = pkg;
                        app.isShowMain = true;
                        app.status = 1;
                        PhoneNotificationMgr.getInstance(getApplicationContext()).updateItemVisible(app);
                    } else {
                        NotifyApp app = new NotifyApp();
                        app.pkg = pkg;
                        app.isShowMain = false;
                        app.status = 0;
                        PhoneNotificationMgr.getInstance(getApplicationContext()).updateItemVisible(app);
                    }
                }
                finish();
            }
        });
        // This resource holds the "others" category, which is why initView runs before onCreate
        // looks that category up.
        addPreferencesFromResource(R.xml.notify_mgr_modify);
    }

    @Override
    public boolean onPreferenceTreeClick(PreferenceScreen preferenceScreen, Preference preference) {
        CheckBoxPreference boxPreference = (CheckBoxPreference) preference;
        String pkg = boxPreference.getKey();
        boolean isChecked = boxPreference.isChecked();

        if (isChecked) {
            mCacheSelection.put(pkg, true);
        } else {
            mCacheSelection.put(pkg, false);
        }
        return super.onPreferenceTreeClick(preferenceScreen, preference);
    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    private void showDialog() {
        if (mDialog == null) {
            View view = LayoutInflater.from(this).inflate(R.layout.notify_spinner, null);

            // The dialog is shown before its window gets the spinner view, since an AlertDialog
            // builds its default content when first shown and would replace a view set earlier.
            mDialog = new AlertDialog.Builder(this).create();
            mDialog.show();
            mDialog.getWindow().setContentView(view);
            // Touches outside the dialog do not close it, so the spinner stays until onDataFinish.
            mDialog.setCanceledOnTouchOutside(false);
            SpinnerView spinnerView = (SpinnerView) view.findViewById(R.id.notify_spinner_view);
            spinnerView.startAngleAnimate();
        }
    }

    private void dismissDialog() {
        if (mDialog != null && mDialog.isShowing()) {
            SpinnerView spinnerView = (SpinnerView) mDialog.findViewById(R.id.notify_spinner_view);
            spinnerView.stopAngleAnimate();
            mDialog.dismiss();
            // Clearing the field lets a later showDialog build a fresh dialog.
            mDialog = null;
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onWatchApps(NotifyApp app) {
    }

    @Override
    public void onPhoneApps(final NotifyApp app) {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                // This application's own package is never listed.
                if (!TheApplication.getInstance().getPackageName().equals(app.pkg)) {
                    PreferenceScreen other_sc = (PreferenceScreen) getPreferenceScreen().findPreference("others");
                    if (mPm == null) {
                        mPm = getPackageManager();
                    }
                    try {
                        // A package that is no longer installed throws NameNotFoundException and
                        // simply gets no checkbox.
                        ApplicationInfo info = mPm.getApplicationInfo(app.pkg, 0);
                        CheckBoxPreference preference = new CheckBoxPreference(NewNotifyExtra.this);
                        preference.setKey(app.pkg);
                        preference.setTitle(mPm.getApplicationLabel(info));
                        other_sc.addPreference(preference);
                        // The checkbox starts from the manager's isShowMain value; an app the user
                        // never clicks is not in mCacheSelection and is left unchanged on confirm.
                        if (app.isShowMain) {
                            preference.setChecked(true);
                        } else {
                            preference.setChecked(false);
                        }
                    } catch (PackageManager.NameNotFoundException e) {
                        e.printStackTrace();
                    }
                }
            }
        });
    }

    @Override
    public void onDataFinish() {
        runOnUiThread(new Runnable() {
            @Override
            public void run() {
                dismissDialog();
            }
        });

    }
}
