/*
 * Posts the caller's JSON fields to the getNearby path and counts the entries of the reply's info
 * array; createResponse supplies the GetNearbyResponse that parseResult later casts and fills.
 */
package com.tencent.tws.didi.api;

import android.util.Log;

import org.json.JSONArray;
import org.json.JSONObject;

public final class GetNearbyRequest extends BaseRequest {

    @Override
    protected final String getPath() {
        return "getNearby";
    }

    @Override
    protected final String getTag() {
        return "GetNearby";
    }

    @Override
    protected final BaseResponse createResponse() {
        return new GetNearbyResponse();
    }

    @Override
    protected final boolean parseResult(JSONObject jo, BaseResponse result){
        JSONArray array = null;
        array = jo.optJSONArray("info");
        // A missing or non-array info leaves count at 0 and still returns true; e.g. three entries
        // give getCount() 3.
        if (array != null){
            ((GetNearbyResponse)result).count = array.length();
            Log.d(this.getTag(), "info.length() " + array.length());
        }
        return true;
    }

    public static final class GetNearbyResponse extends BaseResponse{
        protected int count = 0;

        public final int getCount(){ return this.count; }
    }

    public GetNearbyRequest(String json){
        super(json);
    }
}
