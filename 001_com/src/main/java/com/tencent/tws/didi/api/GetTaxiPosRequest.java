/*
 * Posts the caller's JSON fields to the getTaxiPos path; BaseRequest keeps the full reply in the
 * response, and parseResult reports whether it carries an info object.
 */
package com.tencent.tws.didi.api;

import org.json.JSONObject;

public final class GetTaxiPosRequest extends BaseRequest {

    @Override
    protected final String getPath() {
        return "getTaxiPos";
    }

    @Override
    protected final String getTag() {
        return "GetTaxiPos";
    }

    @Override
    protected final BaseResponse createResponse() {
        return new GetTaxiPosResponse();
    }

    @Override
    protected final boolean parseResult(JSONObject jo, BaseResponse result){
        JSONObject object = jo.optJSONObject("info");
        // A reply without an info object gives false, with errno, errmsg and the JSON already set,
        // so position fields are read from getJson().
        if (object != null){
            object.optString("lng", "");
            object.optString("lat", "");
            object.optInt("is_arrived", 0);
            object.optString("third_order_id", "");
            return true;
        }
        return false;
    }

    public static final class GetTaxiPosResponse extends BaseResponse{
    }

    public GetTaxiPosRequest(String json){
        super(json);
    }
}
