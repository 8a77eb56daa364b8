/*
 * Mutable record of one QQ contact: identity, nickname, face image path and MD5, and when face and
 * nickname were last fetched.
 */
package com.tencent.tws.phoneside.qq;

public final class QQContact {
    public String uin = null;

    public int uinType = 0;
    public String nickname = null;
    public String facePath = null;

    /**
     * 默认值0
     */
    public long lastGetFaceTime = 0;

    /**
     * 默认值0
     */
    public long lastGetNicknameTime = 0;
    public String faceMd5 = null;
}
