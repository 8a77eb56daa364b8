/*
 * Watch request that carries only a callback id. readFromJSON ignores the JSON, so the id has to
 * come from the int constructor or from setCallbackId.
 */
package com.tencent.tws.phoneside.market.model;

import org.json.JSONObject;

public class LoginAcctionInfoRequest extends WatchRequest {
    public LoginAcctionInfoRequest() {
    }

    public LoginAcctionInfoRequest(int callbackId) {
        this.callbackId = callbackId;
    }

    @Override
    public void readFromJSON(JSONObject json) {
    }

    @Override
    public String toString() {
        return null;
    }
}
