package com.tencent.tws;

public final class BuildConfig {

    public final static boolean DEBUG = true;

}
