/*
 * Holds the fields of a WeChat access-token response and parses them from its JSON text. parseFrom
 * returns null instead of throwing when the text is not a JSON object or lacks a required field,
 * so callers must check for null.
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import java.io.Serializable;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class WeChatAccessTokenInfo implements Serializable {
    private static final String TAG = WeChatAccessTokenInfo.class.getName();

    private String                      m_strAccessToken;
    private int                         m_nExpireIn;
    private String                      m_strRefreshToken;
    private String                      m_strOpenId;
    private String[]                    m_oArrScope;
    
    /**
     * Builds an instance in two steps: tokenize the text into a JSON object, then read five
     * required keys. Any missing key, or a value that cannot be read as the needed type, makes it
     * return null.
     */
    public static WeChatAccessTokenInfo parseFrom(String strResp) {
        // parse to json
        JSONObject oJsonObject = null;
        try {
            // nextValue may yield an array, a string or JSONObject.NULL instead of an object; the
            // cast then throws ClassCastException, which is treated as a parse failure.
            oJsonObject = (JSONObject) new JSONTokener(strResp).nextValue();
        } catch (JSONException e) {
            Log.e(TAG, "parse resp to json fail");
            return null;
        } catch (ClassCastException e) {
            Log.e(TAG, "parse resp to json fail");
            return null;
        }
        
        WeChatAccessTokenInfo info = null;

        try {
            String strAccessToken = oJsonObject.getString("access_token");
            // getInt also accepts a numeric string, so "7200" and 7200 both give 7200.
            int nExpireIn = oJsonObject.getInt("expires_in");
            String strRefreshToken = oJsonObject.getString("refresh_token");
            String strOpenId = oJsonObject.getString("openid");
            // Scope is one comma-separated string: "a,b" becomes ["a", "b"], a value with no comma
            // gives a one-element array, and split drops trailing empty parts, so "a,b," also
            // gives two.
            String[] oArrScope = oJsonObject.getString("scope").split(",");

            info = new WeChatAccessTokenInfo(strAccessToken, 
                    nExpireIn, 
                    strRefreshToken, 
                    strOpenId, 
                    oArrScope);
        } catch (JSONException e) {
            Log.e(TAG, "Json struct not compatible,fail");
            return null;
        }

        return info;
    }
    
    public WeChatAccessTokenInfo(String strAccessToken, int nExpireIn, String strRefreshToken, String strOpenId,
            String[] oArrScope) {
        super();
        this.m_strAccessToken = strAccessToken;
        this.m_nExpireIn = nExpireIn;
        this.m_strRefreshToken = strRefreshToken;
        this.m_strOpenId = strOpenId;
        this.m_oArrScope = oArrScope;
    }
    /**
     * Joins every field except the scope array into one line, with both token strings included as
     * they are.
     */
    public String infoDescription() {
        String strDes = "" ;
        
        strDes += "m_strAccessToken: " + m_strAccessToken + ", ";
        strDes += "m_nExpireIn: " + String.valueOf(m_nExpireIn) + ", ";
        strDes += "m_strRefreshToken: " + m_strRefreshToken + ", ";
        strDes += "m_strOpenId: " + m_strOpenId ;
        
        return strDes;
    }
    public String accessToken() {
        return m_strAccessToken ;
    }
    /**
     * Value of expires_in exactly as parsed; nothing here turns it into an absolute time.
     */
    public int expireIn() {
        return m_nExpireIn ;
    }
    public String refreshToken() {
        return m_strRefreshToken;
    }
    public String openId() {
        return m_strOpenId;
    }
    public String[] arrOfScope() {
        return m_oArrScope;
    }
    public void setM_strAccessToken(String m_strAccessToken) {
        this.m_strAccessToken = m_strAccessToken;
    }
    public void setM_nExpireIn(int m_nExpireIn) {
        this.m_nExpireIn = m_nExpireIn;
    }
    public void setM_strRefreshToken(String m_strRefreshToken) {
        this.m_strRefreshToken = m_strRefreshToken;
    }
    public void setM_strOpenId(String m_strOpenId) {
        this.m_strOpenId = m_strOpenId;
    }
    public void setM_oArrScope(String[] m_oArrScope) {
        this.m_oArrScope = m_oArrScope;
    }
}
