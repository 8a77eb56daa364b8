/*
 * Draws a category header with a switch that allows or blocks other apps' notifications for the
 * logged-in account, and stores the choice in SharedPreferences under a per-account key.
 * onBindView loads the saved state into the switch and saves user changes before telling the
 * ICallback. onResume checks the notification listener permission: if it is off, the stored value
 * is set to false, and if it is on after setWaitGrantPerm was called, the switch is turned on
 * once.
 */
package com.tencent.tws.notification;

import TRom.RomAccountInfo;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.phoneside.business.AccountManager;
import com.tencent.tws.phoneside.utils.PermissionUtil;
import com.tencent.tws.qrom.preference.PreferenceCategory;
import com.tencent.tws.qrom.preference.PreferenceManager;
import com.tencent.tws.qrom.widget.Switch;

import qrom.component.log.QRomLog;

public class NewPreferenceCategory extends PreferenceCategory {

    private TextView mTv = null;
    private Switch mEditView = null;
    private static final String ALL_OTHER_SWITHER_KEY = "other";
    private static final String TAG = "NewPreferenceCategory";
    private boolean isEnablePkg = false;
    /**
     * Set by setWaitGrantPerm and cleared by onResume once the permission is found granted, so the
     * automatic switch-on happens a single time.
     */
    private boolean isWaitGrantPerm = false;
    private Context mContext;

    private ICallback mCallback;
    public interface ICallback {

        void onSwtich(boolean isOpen);
    }

    public NewPreferenceCategory(Context context, AttributeSet attrs) {
        super(context, attrs);
        setLayoutResource(R.layout.notify_mgr_category);
        mContext = context;
    }

    public void onCreate() {
        isEnablePkg = PermissionUtil.isEnabledListenerPackage(getContext());
    }

    public void onResume(String uin) {
        if (!PermissionUtil.isEnabledListenerPackage(getContext())) {
            isEnablePkg = false;
            SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
            // Only the stored value is cleared here; a bound switch keeps showing its old state
            // until it is bound again.
            saveSwitchKey(prefs, false, uin);
        } else {
            if (isWaitGrantPerm) {
                setSwtich(uin, true);
                isEnablePkg = true;
                isWaitGrantPerm = false;
            }
        }
    }

    public void setWaitGrantPerm() {
        isWaitGrantPerm = true;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
        final RomAccountInfo accountInfo = AccountManager.getInstance().getLoginAccountIdInfo();

        mTv = (TextView) view.findViewById(android.R.id.title);
        mTv.setText(R.string.notify_other_app);
        mEditView = (Switch) view.findViewById(R.id.notify_other_switch);
        // Without a logged-in account, the switch keeps its layout default and no stored value is
        // read.
        if (accountInfo != null) {
            String uin = accountInfo.getSAccount();
            boolean isAllow = isAllowOtherOpen(uin);
            QRomLog.v(TAG, uin + " onBindView isAllow : " + isAllow);
            mEditView.setChecked(isAllow);
        }

        mEditView.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean check) {
                QRomLog.v(TAG, "check change : " + check);
                // A change is saved and reported only when both an account and a callback exist;
                // otherwise the switch moves on screen with nothing stored.
                if (accountInfo != null && mCallback != null) {
                    String uin = accountInfo.getSAccount();
                    SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
                    SharedPreferences.Editor editor = prefs.edit();
                    editor.putBoolean(getOtherAllSwithKey(uin), check);
                    editor.apply();
                    mCallback.onSwtich(check);
                }
            }
        });
    }

    public void setSwtich(String uin, boolean isOpen) {
        if (mEditView != null) {
            mEditView.setChecked(isOpen);
            QRomLog.v(TAG, uin + " setswitch : " + isOpen);
        }
        // The value is saved even when no view has been bound yet.
        SharedPreferences prefs = getPreferenceManager().getSharedPreferences();
        saveSwitchKey(prefs, isOpen, uin);

    }

    public static void saveSwitchKey(SharedPreferences prefrences, boolean isOpen, String uin) {
        // Nothing is written when there is no preferences object or no account id, which keeps a
        // null key out of the store.
        if (prefrences != null && !TextUtils.isEmpty(uin)) {
            SharedPreferences.Editor editor = prefrences.edit();
            editor.putBoolean(getOtherAllSwithKey(uin), isOpen);
            editor.apply();
        }
    }

    private static String getOtherAllSwithKey(String uin) {
        // The key is the account id followed by "other", so an id of 12345 gives "12345other"; an
        // empty or null id gives null.
        return TextUtils.isEmpty(uin) ? null : uin + ALL_OTHER_SWITHER_KEY;
    }

    public boolean isAllowOtherOpen(String uin) {
        return isAllowOtherOpen(mContext, uin);
    }

    public static boolean isAllowOtherOpen(Context context, String uin) {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(context);
        // A value that was never stored reads as false.
        return prefs.getBoolean(getOtherAllSwithKey(uin), false);
    }

    public void setCallback(ICallback cb) {
        mCallback = cb;
    }
}
