/*
 * TCMManager.unRegister only ever calls onSuccess, on a thread of its own.
 */
package qrom.component.push;

public interface TCMUnRegisterCallback {
    void onSuccess();

    void onFailed(int errCode);
}
