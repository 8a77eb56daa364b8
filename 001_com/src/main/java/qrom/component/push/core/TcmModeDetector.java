/*
 * Decides where push runs; the answer is fixed, always App, without checking the phone.
 */
package qrom.component.push.core;

import qrom.component.push.base.utils.TmsConstant;

public class TcmModeDetector {
    /**
     * The phone's system carries no push service, so push runs inside the app.
     */
    public static TmsConstant.eTCMMode detectTcmMode() {
        return TmsConstant.eTCMMode.App;
    }
}
