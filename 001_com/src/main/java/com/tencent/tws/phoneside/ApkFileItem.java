/*
 * Holds one file to list, with its transfer progress and its state, which is one of the three
 * STATE constants and starts idle.
 */
package com.tencent.tws.phoneside;

import java.io.File;

/**
 * App信息，包含了安装包信息和状态信息
 */
public final class ApkFileItem {
    public static final int STATE_IN_IDLE = 0;
    public static final int STATE_IN_PROGRESS = 1;
    public static final int STATE_COMPLETE = 2;
    File file;
    float progress = 0.f;
    int state = ApkFileItem.STATE_IN_IDLE;
    
    public ApkFileItem(final File file) {
        this.file = file;
    }
}
