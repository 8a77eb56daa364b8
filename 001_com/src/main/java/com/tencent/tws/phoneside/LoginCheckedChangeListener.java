package com.tencent.tws.phoneside;

import android.widget.CompoundButton;

import com.tencent.tws.devicemanager.R;

/**
 * Sets the two login buttons fully opaque when the box is checked and to 0.3 alpha when it is
 * unchecked. It only changes how the buttons look. Their click handling is left as it is.
 */
final class LoginCheckedChangeListener implements CompoundButton.OnCheckedChangeListener {

    private LoginOrPairActivity activity;
    
    LoginCheckedChangeListener(LoginOrPairActivity activity) {
        this.activity = activity;
    }
    
    @Override
    public final void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
        if (isChecked) {
            activity.findViewById(R.id.wechat_login).setAlpha(1.0f);
            activity.findViewById(R.id.qq_login).setAlpha(1.0f);
        } else {
            activity.findViewById(R.id.wechat_login).setAlpha(0.3f);
            activity.findViewById(R.id.qq_login).setAlpha(0.3f);
        }
    }

}
