/*
 * Plain holder of a request id, an update-needed flag and upgrade info, all in package-private
 * fields.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public final class UpgradeState {

    long reqId;
    
    boolean needsUpdate;

    SoftUpdradeInfo info;

}
