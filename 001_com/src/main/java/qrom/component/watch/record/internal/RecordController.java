/*
 * Holds one shared recording configuration and turns start, stop and release into explicit Intents
 * sent to a fixed recording service component. Listener and looper settings are kept in fields and
 * copied into the dispatcher only when start runs, and the dispatcher then builds its Handler from
 * them, so these must be set before start. Every command carries the caller's package name, a
 * command code and the current result options.
 */
package qrom.component.watch.record.internal;

import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import qrom.component.watch.record.RecordResultListener;

public class RecordController {

    /**
     * Volatile so that a thread taking the unlocked fast path in getInstance never sees a partly
     * constructed instance.
     */
    private static volatile RecordController instance;

    private RecordController() {
    }

    private int resType = 0;
    private boolean oneResult = false;
    private boolean isAmrVoice = true;
    private RecordResultDispatcher dispatcher;
    private RecordResultListener listener;
    private Looper looper;

    /**
     * Double-checked locking: the outer check skips the lock once created, and the inner check
     * stops two racing threads from each building an instance.
     */
    public static RecordController getInstance() {
        if (instance == null) {
            synchronized (RecordController.class) {
                if (instance == null) {
                    instance = new RecordController();
                }
            }
        }
        return instance;
    }

    {
        // The instance initializer runs inside the private constructor, so dispatcher is non-null
        // from the moment the singleton exists.
        dispatcher = new RecordResultDispatcher();
    }

    public final void start(Context context) {
        // Listener and looper must be handed over before createHandler, because the Handler binds
        // to the looper at construction; calling start again builds a fresh Handler.
        dispatcher.setListener(listener);
        dispatcher.setLooper(looper);
        dispatcher.createHandler();
        sendCommand(context, 1);
    }

    public final void stop(Context context) {
        sendCommand(context, 0);
    }

    /**
     * This clears the values for the next start. The dispatcher's listener is cleared as well.
     */
    public final void release(Context context) {
        listener = null;
        dispatcher.setListener(null);
        looper = null;
        // The command codes sent are 1 for start, 0 for stop and -1 for release; resType,
        // oneResult and isAmrVoice keep their values across release.
        sendCommand(context, -1);
    }

    /**
     * Option fields are read when the Intent is built, so a setter called before stop or release
     * changes what those commands carry too.
     */
    private void sendCommand(Context context, int type) {
        Intent intent = new Intent();
        intent.setComponent(new ComponentName(
                "com.tencent.tws.wear.record",
                "com.tencent.tws.wear.record.service.RecordWatchService"));
        intent.putExtra("extra_pkg", context.getPackageName());
        intent.putExtra("extra_cmd", type);
        intent.putExtra("extra_one_res", oneResult);
        intent.putExtra("extra_res_type", resType);
        intent.putExtra("extra_is_amr_voice", isAmrVoice);
        context.startService(intent);
    }

    public final RecordResultDispatcher getDispatcher() {
        return dispatcher;
    }

    public final void setListener(RecordResultListener listener) {
        this.listener = listener;
    }

    public final void setLooper(Looper looper) {
        this.looper = looper;
    }

    public final void setOneResult(boolean oneResult) {
        this.oneResult = oneResult;
    }

    public final void setResType(int resType) {
        this.resType = resType;
    }

    public final void setAmrVoice(boolean amrVoice) {
        isAmrVoice = amrVoice;
    }
}
