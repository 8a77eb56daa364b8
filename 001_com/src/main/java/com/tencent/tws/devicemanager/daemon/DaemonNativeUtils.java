/*
 * Native hooks to start and reach a daemon; the native library must be loaded before any call.
 */
package com.tencent.tws.devicemanager.daemon;

public class DaemonNativeUtils {

    public static native String stringFromJNI();
    public static native int start(String filesDirString, String daemonName);
    public static native int connectToDaemonSocketServer();
    
}
