/*
 * Abstract observer set through TCMManager.registerTCMServiceObserver, which calls onCreate at
 * once. TCMMsgReceiverBase then calls onMessage on the main thread with errCode 0, and skips its
 * own handling when onMessage returns true.
 */
package qrom.component.push;

import android.content.Context;
import android.os.IBinder;

/**
 * Observes the push service of the app: created when registered with TCMManager, then offered
 * every push message before the app's TCMMsgReceiverBase gets it.
 */
public abstract class TCMServiceObserver {
    public abstract void onCreate();

    /** Returns true when it consumed the message. */
    public abstract boolean onMessage(Context context, String cmdId, int type, int errCode, byte[] data,
            boolean isOnMainThread);

    public abstract IBinder getStatisticBinder();
}
