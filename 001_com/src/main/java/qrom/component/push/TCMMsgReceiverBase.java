/*
 * Turns an ACTION_PUSH_MESSAGE broadcast into a call of onMessage. It reads the four extras and
 * offers the message to the observer registered on TCMManager. Only if none consumes it does the
 * message pass on to the subclass.
 */
package qrom.component.push;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

/**
 * Receives push messages. No push server reaches this app here: a message is the broadcast
 * ACTION_PUSH_MESSAGE with the extras EXTRA_MSG_ID (int), EXTRA_MSG_TYPE (int), EXTRA_MSG (bytes)
 * and EXTRA_NEED_RESULT (boolean). A registered TCMServiceObserver may consume it first.
 */
public abstract class TCMMsgReceiverBase extends BroadcastReceiver {
    public static final String ACTION_PUSH_MESSAGE = "qrom.component.push.action.MESSAGE";
    public static final String EXTRA_MSG_ID = "msgId";
    public static final String EXTRA_MSG_TYPE = "msgType";
    public static final String EXTRA_MSG = "msg";
    public static final String EXTRA_NEED_RESULT = "needCmdExecResult";

    @Override
    public void onReceive(Context context, Intent intent) {
        // Broadcasts with any other action, or a null intent, are ignored.
        if (intent == null || !ACTION_PUSH_MESSAGE.equals(intent.getAction())) {
            return;
        }
        // Missing extras read as 0 for the id and type, and as false for needResult.
        int msgId = intent.getIntExtra(EXTRA_MSG_ID, 0);
        int msgType = intent.getIntExtra(EXTRA_MSG_TYPE, 0);
        byte[] msg = intent.getByteArrayExtra(EXTRA_MSG);
        boolean needResult = intent.getBooleanExtra(EXTRA_NEED_RESULT, false);
        TCMManager manager = TCMManager.getInitedInstance();
        TCMServiceObserver observer = manager != null ? manager.getTCMServiceObserver() : null;
        // The observer gets the id as text, error code 0 and true for the main thread, which is
        // where onReceive runs. It may get a null msg and never sees needResult.
        if (observer != null && observer.onMessage(context, String.valueOf(msgId), msgType, 0, msg, true)) {
            return;
        }
        // The subclass never sees null: a missing payload becomes an empty array.
        onMessage(context, msgId, msgType, msg == null ? new byte[0] : msg, needResult);
    }

    public abstract void onMessage(Context context, int msgId, int msgType, byte[] msg, boolean needCmdExecResult);
}
