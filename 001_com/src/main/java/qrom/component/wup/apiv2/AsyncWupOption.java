/*
 * Extends the per-call options with the looper that runs an asynchronous call's callback. Charset,
 * timeout and tries come from WupOption, either fresh from a type or copied from an existing
 * option.
 */
package qrom.component.wup.apiv2;

import android.os.Looper;

import qrom.component.wup.base.RunEnvType;

/**
 * Options of an asynchronous call: those of WupOption, and the looper
 * that runs the callback (null: the thread that received the reply).
 */
public class AsyncWupOption extends WupOption {
    private final Looper callbackLooper;

    public AsyncWupOption(WupType wupType) {
        this(wupType, null);
    }

    public AsyncWupOption(WupType wupType, Looper callbackLooper) {
        super(wupType);
        this.callbackLooper = callbackLooper;
    }

    /**
     * Copies charset, timeout and tries out of option, so later setter calls on option do not
     * reach this object.
     */
    public AsyncWupOption(WupOption option, Looper callbackLooper) {
        super(option);
        this.callbackLooper = callbackLooper;
    }

    public Looper getCallbackLooper() {
        return callbackLooper;
    }

    public void setRequestEnvType(RunEnvType requestEnvType) {
        // every request goes to the one configured address; the environment is not kept
    }
}
