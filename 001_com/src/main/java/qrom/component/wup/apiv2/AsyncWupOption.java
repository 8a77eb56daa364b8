package qrom.component.wup.apiv2;

import android.os.Looper;

import qrom.component.wup.base.RunEnvType;

/**
 * Options of an asynchronous call: those of WupOption, the server environment, and the looper
 * that runs the callback (null: the thread that received the reply).
 */
public class AsyncWupOption extends WupOption {
    private final Looper callbackLooper;
    private RunEnvType requestEnvType = RunEnvType.IDC;

    public AsyncWupOption(WupType wupType) {
        this(wupType, null);
    }

    public AsyncWupOption(WupType wupType, Looper callbackLooper) {
        super(wupType);
        this.callbackLooper = callbackLooper;
    }

    public AsyncWupOption(WupOption option, Looper callbackLooper) {
        super(option);
        this.callbackLooper = callbackLooper;
    }

    public Looper getCallbackLooper() {
        return callbackLooper;
    }

    public RunEnvType getRequestEnvType() {
        return requestEnvType;
    }

    public void setRequestEnvType(RunEnvType requestEnvType) {
        this.requestEnvType = requestEnvType;
    }
}
