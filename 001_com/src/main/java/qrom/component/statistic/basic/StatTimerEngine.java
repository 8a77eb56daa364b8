/*
 * Owns the one HandlerThread whose looper runs StatProviderImpl's message handler. init starts the
 * thread on its first call and records the provider, and getLooper returns null until then.
 * release quits the looper and drops the thread and singleton, but only for the provider most
 * recently passed to init.
 */
package qrom.component.statistic.basic;

import android.os.HandlerThread;
import android.os.Looper;

import qrom.component.log.QRomLog;

public final class StatTimerEngine
{
    private static StatTimerEngine instance;
    private HandlerThread timerThread;
    private String tag;
    private StatProviderImpl provider;

    private StatTimerEngine()
    {
        this.tag = "QStatisticTimerEngine";
        provider = null;
    }

    public static StatTimerEngine getInstance()
    {
        if (instance == null)
        {
            instance = new StatTimerEngine();
        }

        return instance;
    }

    public synchronized final void init(StatProviderImpl statProvider)
    {
        provider = statProvider;
        if (timerThread == null)
        {
            timerThread = new HandlerThread(tag);
            timerThread.start();
            QRomLog.d(tag, "thread --> init:");
        }
    }

    public final Looper getLooper()
    {
        return timerThread == null ? null : timerThread.getLooper();
    }

    public final void release(StatProviderImpl statProvider)
    {
        // A call from any other provider, or one made before init, does nothing.
        if (timerThread == null || provider != statProvider)
        {
            return;
        }

        QRomLog.d(tag, "thread --> releaseHandlerThread:" + Thread.currentThread().getId());
        QRomLog.i(tag, "releaseHandlerThread");
        Looper looper = timerThread.getLooper();
        if (looper != null)
        {
            looper.quit();
        }

        this.timerThread = null;
        provider = null;
        instance = null;
    }
}
