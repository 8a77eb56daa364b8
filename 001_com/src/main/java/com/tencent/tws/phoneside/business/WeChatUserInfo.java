/*
 * A plain holder with public fields and no parsing or checks, so each field stays null or 0 until
 * a caller sets it.
 */
package com.tencent.tws.phoneside.business;

/**
 * The WeChat user profile returned by sns/userinfo (see WeChatGetUserInfo).
 */
public class WeChatUserInfo {
    public String openId;
    public String nickName;
    public int sex;
    public String province;
    public String city;
    public String country;
    public String headimgurl;
    /** The privilege JSON array as text. */
    public String privilege;
    public String unionid;
}
