/*
 * Long-pressing the view broadcasts an intent with action "test" that carries one string extra
 * under "key". It is sent through the activity's context.
 */
package com.tencent.tws.phoneside.my.watchface;

import android.content.Intent;
import android.view.View;

final class BroadcastLongClickListener implements
        View.OnLongClickListener {
    private MyWatchfaceActivity activity;
    BroadcastLongClickListener(MyWatchfaceActivity act) {
        activity = act;
    }
    // 发送广播
    @Override
    public final boolean onLongClick(View v) {
        Intent intent = new Intent("test");
        intent.putExtra("key",
                "\u5fae\u6295");
        activity.context.sendBroadcast(intent);
        // Returning false leaves the long press unconsumed, so the framework may still deliver a
        // normal click when the finger lifts.
        return false;
    }
}
