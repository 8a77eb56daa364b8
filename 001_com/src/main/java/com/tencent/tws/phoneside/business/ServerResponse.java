/*
 * Turns a JSON reply text from the server into an object that keeps only its errcode, which
 * callers compare with the CODE_ constants. parse returns null when the text is not a JSON object,
 * or when either errcode or errmsg is missing. errmsg is required, but it is not kept.
 */
package com.tencent.tws.phoneside.business;

import android.util.Log;

import com.qq.TRom.SendMsgRsp;

import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public final class ServerResponse {

    public static int CODE_OK = 0;
    public static int CODE_SESSION_EXPIRED = 40014;
    public static int CODE_ACCOUNT_INVALID = 42001;
    public static int CODE_PARAM_INVALID = 40001;


    private static final String TAG = SendMsgRsp.class.getName();

    private int errCode;

    public static ServerResponse parse(String rsp) {
        JSONObject json = null;
        ServerResponse authResp = null;

        try {
            // nextValue on an array or a bare value returns another type, so the cast throws
            // ClassCastException, which is handled the same way as malformed text.
            json = (JSONObject) new JSONTokener(rsp).nextValue();
        } catch (JSONException ex) {
            Log.e(TAG, "parse resp to json fail");
            return null;
        } catch (ClassCastException ex) {
            Log.e(TAG, "parse resp to json fail");
            return null;
        }

        try {
            // Both fields must be present; if either one is missing, authResp stays null and parse
            // returns null.
            int errCode = json.getInt("errcode");
            String errMsg = json.getString("errmsg");
            authResp = new ServerResponse(errCode, errMsg);
        } catch (JSONException ex) {
            Log.e(TAG, "get field from json fail, ex is: " + ex.getMessage());
        }
        return authResp;
    }

    private ServerResponse(int errCode, String errMsg) {
        this.errCode = errCode;
    }

    public int getErrCode() {
        return errCode;
    }
}
