/*
 * Tracks the current WeChat account's open id and tells observers and the connected watch when it
 * changes. A change runs in two steps: beginChangeAccount clears the id and passes the old one to
 * each observer. changeAccoutTo then stores the new id, passes it to each observer and sends a
 * NotifyWeChatAccountChanged to the watch. The id and the observer set each have their own lock,
 * so curAccountOpenId is not held up by observer callbacks.
 */
package com.tencent.tws.phoneside.business;

import com.tencent.tws.framework.common.DevMgr;
import com.tencent.tws.framework.common.Device;
import com.tencent.tws.framework.common.MsgSender;
import com.tencent.tws.proto.NotifyWeChatAccountChanged;

import java.util.HashSet;
import java.util.Iterator;

public class WeChatAccountMgr {
    private static volatile WeChatAccountMgr g_instance = null;
    private static Object                   g_instanceLock = new Object();
    
    private String                          m_strAccountOpenId;
    private Object                          m_oLockOfAccountData = new Object();
    /**
     * Guarded by its own monitor; being a set, it keeps each observer once, so adding one twice
     * has no effect.
     */
    private HashSet<IWeChatAccountObserver> m_oSetWeChatAccountObserver = new HashSet<IWeChatAccountObserver>();
    
    private WeChatAccountMgr() {
        super() ;
        
    }
    public static WeChatAccountMgr getInstace() {
        if (g_instance == null) {
            synchronized (g_instanceLock) {
                if (g_instance == null) {
                    g_instance = new WeChatAccountMgr();
                    
                }
            }
        }
        return g_instance;
    }
    
    public void addAccountObserver(IWeChatAccountObserver oObserver) {
        synchronized (m_oSetWeChatAccountObserver) {
            if (false == m_oSetWeChatAccountObserver.contains(oObserver)) {
                m_oSetWeChatAccountObserver.add(oObserver);
            }
        }
    }
    public void removeAccountObserver(IWeChatAccountObserver oObserver) {
        synchronized (m_oSetWeChatAccountObserver) {
            m_oSetWeChatAccountObserver.remove(oObserver);
        }
    }
    
    /**
     * Between this call and changeAccoutTo, curAccountOpenId returns null.
     */
    public void beginChangeAccount() {
        String strPreAccountId = null;
        synchronized (m_oLockOfAccountData) {
            strPreAccountId = m_strAccountOpenId;
            m_strAccountOpenId = null;
        }
        
        // Callbacks run while the set's monitor is held, so other threads adding or removing
        // observers wait until every observer has been called.
        synchronized (m_oSetWeChatAccountObserver) {
            Iterator<WeChatAccountMgr.IWeChatAccountObserver> it = m_oSetWeChatAccountObserver.iterator();
            while (it.hasNext()) {
                IWeChatAccountObserver oObserver = it.next();
                oObserver.onAccountBeginChange(strPreAccountId);
            }
        }
    }
    /**
     * Observers get the new id first; the watch is notified afterwards, and only if one is
     * connected.
     */
    public void changeAccoutTo(String strAccountOpenId) {
        synchronized (m_oLockOfAccountData) {
            m_strAccountOpenId = strAccountOpenId;
        }
        
        synchronized (m_oSetWeChatAccountObserver) {
            Iterator<WeChatAccountMgr.IWeChatAccountObserver> it = m_oSetWeChatAccountObserver.iterator();
            while (it.hasNext()) {
                IWeChatAccountObserver oObserver = it.next();
                oObserver.onAccountChangeSuc(m_strAccountOpenId);
            }
        }
        notifyWeChatAccountChangedToRemote(m_strAccountOpenId);
    }
    
    public String curAccountOpenId() {
        synchronized (m_oLockOfAccountData) {
            return m_strAccountOpenId;
        }
    }
    
    private void notifyWeChatAccountChangedToRemote(String strOpenId) {
        Device oDev = DevMgr.getInstance().connectedDev();
        // With no connected watch the change is not sent, and nothing here retries it later.
        if (null == oDev) {
            return;
        }
        
        NotifyWeChatAccountChanged oNotify = new NotifyWeChatAccountChanged(strOpenId);
        // 18: command id of the account change notification
        MsgSender.getInstance().sendCmd(oDev, 
                18, 
                oNotify, 
                null);
    }

    /**
     * Callbacks for the two change steps; both run on the thread that calls beginChangeAccount or
     * changeAccoutTo.
     */
    public interface IWeChatAccountObserver {
        public void onAccountBeginChange(String strPreAccountId);
        public void onAccountChangeSuc(String strCurAccountId);
    }
    
    /**
     * Sets the id to an empty string rather than null, so curAccountOpenId can return null after
     * beginChangeAccount or "" after this call.
     */
    public void resetCurAccountOpenId() {
        m_strAccountOpenId = "";
    }
}
