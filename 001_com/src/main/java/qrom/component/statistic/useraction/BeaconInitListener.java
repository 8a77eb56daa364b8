/*
 * Callback that UserActionEngine hands to the beacon library when it starts the library; when a()
 * runs, it sets that engine's beaconInited flag, so later initUserAction calls skip setup while
 * the QIMEI is valid.
 */
package qrom.component.statistic.useraction;

import qrom.component.log.QRomLog;

final class BeaconInitListener implements com.tencent.beacon.g.a_2 {

    private UserActionEngine engine;

    BeaconInitListener(UserActionEngine actionEngine) {
        engine = actionEngine;
    }

    @Override
    public final void a() {
        try {
            QRomLog.d("QStatisticUserActionEngine", "receive onInitEnd init beacon success!");
            engine.beaconInited = true;
        } catch (Exception e) {
            QRomLog.w("QStatisticUserActionEngine", e.getMessage());
        }
    }

}
