/*
 * Loads the secure_proc native library when the class initializes and exposes two native methods
 * that return byte arrays.
 */
package com.tencent.tws.secure;

public class SecureProc {

    static {
        System.loadLibrary("secure_proc");
    }

    public native byte[] getAuthKey(byte[] imsi, byte[] sn);

    public native byte[] getKey();

}
