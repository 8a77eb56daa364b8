/*
 * Receives access-token results from the WeChat OAuth helper and passes those for the manager's
 * current request to every registered account listener, holding the listener list's lock while it
 * iterates.
 */
package com.tencent.tws.phoneside.business;

import qrom.component.log.QRomLog;

class WeChatTokenCallback implements WeChatOAuthHelper.TokenObserver {
    private AccountManager manager;

    WeChatTokenCallback(AccountManager manager) {
        this.manager = manager;
    }

    @Override
    public final void onAccessTokenResult(long reqId, boolean bSuc) {
        // Results carrying any other request id are dropped, so stale or unrelated requests never
        // reach the listeners.
        if (manager.accessTokenReqId != reqId) {
            QRomLog.e("AccountManager", "recv Get Access Token Result not belong the self req, ignore");
            return;
        }

        QRomLog.d("AccountManager", "access token get success = " + bSuc);

        synchronized (manager.listeners) {
            for (AccountManager.AccountListener l : manager.listeners) {
                // Each listener call is wrapped so that one listener's exception does not stop the
                // rest from being notified.
                try {
                    l.onAccessTokenResult(reqId, bSuc);
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public final void onOpenIdChanged(final String openId) {
        synchronized (manager.listeners) {
            for (AccountManager.AccountListener l : manager.listeners) {

            }
        }
    }
}
