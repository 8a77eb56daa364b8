/*
 * Callback that passes a sender error as an int code.
 */
package com.tencent.tws.filetransfermanager.listener;

public interface onSenderErrListener {
    void onError(int err);
}
