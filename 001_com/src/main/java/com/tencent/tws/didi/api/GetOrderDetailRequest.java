/*
 * Posts the caller's JSON fields to the getOrderDetail path; the response keeps the whole reply
 * through BaseRequest, and parseResult only checks for an info object.
 */
package com.tencent.tws.didi.api;

import org.json.JSONObject;

public final class GetOrderDetailRequest extends BaseRequest {

    @Override
    protected final String getPath() {
        return "getOrderDetail";
    }

    @Override
    protected final String getTag() {
        return "GetOrderDetail";
    }

    @Override
    protected final BaseResponse createResponse() {
        return new GetOrderDetailResponse();
    }

    @Override
    protected final boolean parseResult(JSONObject jo, BaseResponse result) {
        JSONObject object = jo.optJSONObject("info");
        // True only when info is a JSON object; errno, errmsg and the full JSON are already stored
        // by then, so callers read details from getJson().
        if (object != null){
            int orderStat = object.optInt("order_stat");
            return true;
        }
        return false;
    }

    public static final class GetOrderDetailResponse extends BaseResponse{
    }

    public GetOrderDetailRequest(String json){
        super(json);
    }
}
