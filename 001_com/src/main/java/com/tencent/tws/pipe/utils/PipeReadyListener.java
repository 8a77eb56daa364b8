/*
 * Single-method listener: onReady takes no arguments and returns nothing.
 */
package com.tencent.tws.pipe.utils;

public interface PipeReadyListener {
    public void onReady();
};
