/*
 * Sends handler messages whose what is 1, the value LeftRightHandManager posts, to
 * handleSetHandType on that handler's thread, and ignores all others.
 */
package com.tencent.tws.phoneside.business;

import android.os.Handler;
import android.os.Message;

final class HandMessageCallback implements Handler.Callback {
    private LeftRightHandManager owner;

    HandMessageCallback(LeftRightHandManager owner) {
        this.owner = owner;
    }

    @Override
    public boolean handleMessage(Message msg) {
        switch (msg.what) {
            case 1:
                owner.handleSetHandType(msg);
                break;
            default:
                break;
        }

        return false;
    }
}
