/*
 * Immutable holder of a package's name, uid and signature string, built by PkgInfoCacher and set
 * only in the constructor.
 */
package com.tencent.tws.framework.common;

public class SimplePkgInfo {
    private String m_strPkgName;
    private int m_nUid;
    private String m_strSignature;

    public SimplePkgInfo(String strPkgName, int nUid, String strSignature){
        m_strPkgName = strPkgName;
        m_nUid = nUid;
        m_strSignature = strSignature;
    }

    public String pkgName(){
        return m_strPkgName;
    }

    public int uid(){
        return m_nUid;
    }

    public String signature(){
        return m_strSignature;
    }
}
