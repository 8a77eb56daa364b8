/*
 * Lets this package reach GuidWupManager by forwarding each getInstance call to it.
 */
package com.tencent.weather.wup;

import com.tencent.weather.remote.GuidWupManager;

/**
 * The GUID keeper under the name that this package calls: remote's GuidWupManager.
 */
final class QromWupMgr {
    static GuidWupManager getInstance() {
        return GuidWupManager.getInstance();
    }
}
