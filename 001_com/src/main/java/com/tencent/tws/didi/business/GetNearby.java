/*
 * Queries the getNearby interface and counts the entries of the response's "info" array as the
 * taxi amount. If the array is missing, the count stays 0.
 */
package com.tencent.tws.didi.business;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public class GetNearby extends DiDiConnection {
    public static final String TAG = "GetNearby";

    @Override
    protected String getInterfaceName() {
        return "getNearby";
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    public GetNearby(final String paramsInfo) {
        super(paramsInfo);
    }

    @Override
    protected DiDiConnection.Result getResult() {
        return new NearByResult();
    }

    /**
     * Always returns true. If "info" is missing or is not an array, mTaxiAmount keeps its default
     * of 0.
     */
    @Override
    protected boolean doExtraInBackground(JSONObject json, DiDiConnection.Result result) {
        final JSONArray info = json.optJSONArray("info");

        if (null != info) {
            ((NearByResult)result).mTaxiAmount = info.length();
            Log.d(getTag(), "info.length() " + info.length());
        }

        return true;
    }

    public static class NearByResult extends DiDiConnection.Result {
        protected int mTaxiAmount = 0;
        public int getTaxiAmount() { return mTaxiAmount; }
    }
}
