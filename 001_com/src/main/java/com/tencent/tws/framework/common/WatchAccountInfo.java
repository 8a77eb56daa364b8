/*
 * Pairs an account type code with an account id string; the three static ints name the type codes.
 */
package com.tencent.tws.framework.common;

public class WatchAccountInfo {
    public static int ACCOUNT_TYPE_QQ = 0;
    public static int ACCOUNT_TYPE_WECHAT = 1;
    public static int ACCOUNT_TYPE_EMPTY = 2;
    private int m_nAccountType;
    private String m_strAccountId;

    public WatchAccountInfo(int nAccountType, String strAccountId){
        m_nAccountType = nAccountType;
        m_strAccountId = strAccountId;
    }

    public int accountType(){
        return m_nAccountType;
    }

    public String accountId(){
        return m_strAccountId;
    }
}
