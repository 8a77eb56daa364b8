/*
 * Returns the same lazily created WupMgr singleton and holds no state of its own.
 */
package com.tencent.tws.phoneside.framework;

/**
 * The name under which RomBaseInfoHelper reaches the app's WUP channel, WupMgr.
 */
public final class AsyncWupRequester {

    public static WupMgr getInstance() {
        return WupMgr.getInstance();
    }
}
