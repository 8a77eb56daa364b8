/*
 * Posts the caller's JSON fields to the submitReq path; the full reply stays in the response
 * through BaseRequest, and parseResult reports whether it holds an info object.
 */
package com.tencent.tws.didi.api;

import org.json.JSONObject;

public final class SubmitRequest extends BaseRequest {

    @Override
    protected final String getPath() {
        return "submitReq";
    }

    @Override
    protected final String getTag() {
        return "SubmitReq";
    }

    @Override
    protected final BaseResponse createResponse() {
        return new SubmitResponse();
    }

    @Override
    protected final boolean parseResult(JSONObject object, BaseResponse result){
        // Rebinding the parameter makes object refer to the nested info object; a reply without it
        // yields false, with errno and errmsg already set.
        object = object.optJSONObject("info");
        if (object != null){
            object.optInt("success_num");
            object.optString("order_id", "");
            object.optString("third_order_id", "");
            return true;
        }
        return false;
    }

    public static final class SubmitResponse extends BaseResponse{
    }

    public SubmitRequest(String json){
        super(json);
    }
}
