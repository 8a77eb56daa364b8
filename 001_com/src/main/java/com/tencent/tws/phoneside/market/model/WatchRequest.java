/*
 * Base for requests parsed from JSON. It holds an int callbackId and the name of its JSON key, and
 * each subclass must implement readFromJSON and its own toString.
 */
package com.tencent.tws.phoneside.market.model;

import org.json.JSONObject;

public abstract class WatchRequest {
    public final String TAG = getClass().getSimpleName();
    public final String KEY_CALLBACK_ID = "callbackId";
    public int callbackId;

    public int getCallbackId() {
        return callbackId;
    }

    public void setCallbackId(int callbackId) {
        this.callbackId = callbackId;
    }

    abstract public void readFromJSON(JSONObject json);

    @Override
    abstract public String toString();
}
