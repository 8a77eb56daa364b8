/*
 * TCMManager.register only ever calls onSuccess, with a 32-character token.
 */
package qrom.component.push;

public interface TCMRegisterCallback {
    void onSuccess(String tokenId);

    void onFailed(int errCode);
}
