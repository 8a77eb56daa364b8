/*
 * Shows the notify_tips layout in place of the standard two-state widget, and disables itself when
 * the view is created, so the row only shows a tip and cannot be toggled.
 */
package com.tencent.tws.notification;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.tencent.tws.devicemanager.R;
import com.tencent.tws.qrom.preference.TwoStatePreference;

public class TipsPreference extends TwoStatePreference {

    Context mContext;

    public TipsPreference(Context context) {
        super(context);
        this.mContext = context;
    }

    @Override
    protected View onCreateView(ViewGroup parent) {
        // Inflated with no parent, so layout params from the parent ViewGroup are not applied to
        // the root view.
        View view = LayoutInflater.from(this.mContext).inflate(R.layout.notify_tips, null);
        setEnabled(false);
        return view;
    }

    @Override
    protected void onBindView(View view) {
        super.onBindView(view);
    }
}
