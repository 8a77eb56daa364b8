/*
 * Parses a send-message response body into its error code and message. parseFrom is the only way
 * to build an instance and returns null on any parsing or field error, so callers must null-check
 * before comparing errCode against the public constants, where SEND_SUC (0) means success.
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import com.qq.TRom.SendMsgRsp;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class SendWeChatMsgResp {

    private static final String TAG = SendMsgRsp.class.getName();

    public static int SEND_SUC = 0;

    public static int FAIL_WITH_INVALID_ATOKEN = 40014; //invalid atoken
    public static int FAIL_WITH_EXPIRE_ATOKEN = 42001; //expired atoken

    public static int FAIL_WITH_INVALID_CREDENTIAL = 40001; //invalid credential,command not allowed
    public static int FAIL_WITH_INPUT_PARAMS_ERROR = 60000; //input params error
    public static int FAIL_WITH_SYSTEM_ERROR = 60001; // system error ,try again later
    public static int FAIL_WITH_ILLEGAL_OPENID_OR_ACCESSTOKEN = 60002; // illegal openid or access token
    public static int FAIL_WITH_AUTHORITY_ERROR = 60003; //authority error:no membership or not approved
    public static int FAIL_WITH_REQUEST_TOO_MUCH = 60004; // request too much,try again later
    public static int FAIL_WITH_SOME_USERS_FAIL = 60005; //some users is illegal

    /**
     * A JSONException covers malformed or empty text; a ClassCastException covers valid JSON whose
     * top level is not an object, such as "[1]" or "42".
     */
    public static SendWeChatMsgResp parseFrom(String strResp) {
        JSONObject oJsonObject = null;
        try {
            oJsonObject = (JSONObject)(new JSONTokener(strResp).nextValue());
        } catch (JSONException e) {
            Log.e(TAG, "parse resp to json fail");
            return null;
        } catch (ClassCastException e) {
            Log.e(TAG, "parse resp to json fail");
            return null;
        }

        try {
            // Both fields are required, and either one missing yields null; getInt also accepts a
            // numeric string such as "40014".
            int nErrCode = oJsonObject.getInt("errcode");
            String strErrMsg = oJsonObject.getString("errmsg");
            return new SendWeChatMsgResp(nErrCode, strErrMsg);
        } catch (JSONException ex) {
            Log.e(TAG, "get field from json fail, ex is: " + ex.getMessage());
            return null;
        }
    }


    private int m_nErrCode;
    private String m_strErrMsg;

    private SendWeChatMsgResp(int nErrCode, String strErrMsg) {
        m_nErrCode = nErrCode;
        m_strErrMsg = strErrMsg;
    }

    public int errCode() {
        return  m_nErrCode;
    }

    public String ErrMsg() {
        return m_strErrMsg;
    }
}
