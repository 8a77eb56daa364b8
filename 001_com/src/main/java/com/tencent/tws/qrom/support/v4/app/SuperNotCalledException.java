/*
 * Unchecked Android runtime exception that only passes its message to the superclass.
 */
package com.tencent.tws.qrom.support.v4.app;

import android.util.AndroidRuntimeException;

final class SuperNotCalledException extends AndroidRuntimeException {
    public SuperNotCalledException(String msg) {
        super(msg);
    }
}
