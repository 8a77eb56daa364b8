package com.tencent.tws.devicemanager;

/** 
 *<p>
 *自动生成类{@link #DEBUG}是否为调试版本的标志
 *</p><p>
 *注意：在正式版本编译时需要修改{@value #DEBUG},以免上线后泄露日志
 *</p>
 */
public final class BuildConfig {
    public final static boolean DEBUG = true;
}
