/*
 * Holds push constants; eTCMMode is the answer type of TcmModeDetector.detectTcmMode.
 */
package qrom.component.push.base.utils;

public class TmsConstant {
    /** Where the push service runs: not known yet, inside this app, or in the phone's system. */
    public enum eTCMMode {
        UnKnown,
        App,
        Rom
    }
}
