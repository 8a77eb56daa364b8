/*
 * Abstract base for requests sent to the postOrder path: the reply is a plain BaseResponse holding
 * errno, errmsg and the JSON, and parsing always returns true; subclasses can change only the log
 * tag.
 */
package com.tencent.tws.didi.api;

import org.json.JSONObject;

public abstract class PostOrderRequest extends BaseRequest {

    @Override
    protected String getTag() {
        return "PostOrder";
    }

    @Override
    protected final String getPath() {
        return "postOrder";
    }

    @Override
    protected final BaseResponse createResponse() {
        return new BaseResponse();
    }

    @Override
    protected final boolean parseResult(JSONObject jo, BaseResponse result) {
        return true;
    }

    public PostOrderRequest(String json){
        super(json);
    }
}
