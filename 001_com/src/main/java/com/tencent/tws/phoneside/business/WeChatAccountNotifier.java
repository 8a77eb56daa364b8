/*
 * Lazily created singleton that holds the current WeChat account name and notifies registered
 * listeners when it is set or cleared. Setting an account also sends a change command to the
 * currently connected device, if there is one; clearing only notifies listeners. The name has its
 * own lock, separate from the listener set, so reads are not blocked by listener callbacks.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgCmdDefine;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.proto.NotifyWeChatAccountChanged;

import java.util.HashSet;

public final class WeChatAccountNotifier {

    /**
     * volatile lets the double-checked test in getInstance skip the lock once the instance is
     * published.
     */
    private static volatile WeChatAccountNotifier instance = null;

    private static Object lock = new Object();


    private String accountName;

    private Object accountLock;

    /**
     * As a set, this holds each listener only once, so a second addListener of the same object is
     * ignored.
     */
    private HashSet<AccountChangeListener> listeners;

    private WeChatAccountNotifier() {
        accountLock =  new Object();
        listeners = new HashSet<AccountChangeListener>();
    }

    public static WeChatAccountNotifier getInstance() {
        if (instance == null) {
            synchronized (lock) {
                if (instance == null) {
                    instance = new WeChatAccountNotifier();
                }
            }
        }

        return instance;
    }

    public interface AccountChangeListener {

        void onAccountChanged(String userName);

        void onAccountCleared();
    }

    public final void addListener(AccountChangeListener listener) {
        synchronized (listeners) {
            if (!listeners.contains(listener)) {
                listeners.add(listener);
            }
        }
    }

    public final void clearAccount() {
        synchronized (accountLock) {
            String tmpName = accountName;
            accountName = null;
        }

        // Listeners are called after the account lock is released, while the listener set's lock
        // is held, so they run on the caller's thread one after another.
        synchronized (listeners) {
            for (AccountChangeListener listener : listeners) {
                listener.onAccountCleared();
            }
        }
    }

    public final void setAccount(String name) {

        synchronized (accountLock) {
            accountName = name;
        }


        synchronized (listeners) {
            // The name passed to listeners is read again from the field outside the account lock,
            // not taken from the argument.
            for (AccountChangeListener listener : listeners) {
                listener.onAccountChanged(accountName);
            }
        }

        // notify the connected device that the account changed.
        String changedAccount = accountName;
        // With no connected device, only local listeners learn of the change.
        Device con = DevMgr.getInstance().connectedDev();
        if (con != null) {
            NotifyWeChatAccountChanged notify = new NotifyWeChatAccountChanged(changedAccount);
            MsgSender.getInstance().sendCmd(con, MsgCmdDefine.CMD_WECHATAPI_ACCOUNT_CHANGED,
                    notify, null);
        }
    }

    public final String getAccount() {
        synchronized (accountLock) {
            // Returns null before the first setAccount and after clearAccount.
            return accountName;
        }
    }
}
