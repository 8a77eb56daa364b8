package com.tencent.tws.phoneside;

import android.view.View;

import com.tencent.qrom.feedback.activity.WebActivity;
import com.tencent.qrom.feedback.util.Navigation;

import qrom.component.log.QRomLog;

/**
 * Logs the click and then opens the agreement page in WebActivity through
 * Navigation.startWebActivity, using the activity as the context. The page address is fixed in the
 * code.
 */
final class LoginProtocolClickListener implements View.OnClickListener {

    private LoginOrPairActivity activity;

    LoginProtocolClickListener(LoginOrPairActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(View v) {
        QRomLog.d("devuser", "text_protocol");
        Navigation.startWebActivity(activity,
                "http://watchstore.example/agreement.html", WebActivity.class);
    }
}
