/*
 * Base for order-status posts to the postOrder interface. It returns a plain Result that carries
 * only errno and errmsg and does no extra parsing, while each subclass supplies its order state as
 * text.
 */
package com.tencent.tws.didi.business;

import org.json.JSONObject;

abstract public class PostOrder extends DiDiConnection {
    public static final String TAG = "PostOrder";

    @Override
    protected String getInterfaceName() {
        return "postOrder";
    }

    @Override
    protected String getTag() {
        return TAG;
    }

    @Override
    protected boolean prepare() {
        super.prepare();
          return true;
    }

    protected abstract String getOrderState();

    public PostOrder(final String paramsInfo) {
    	super(paramsInfo);
    }

    @Override
    protected DiDiConnection.Result getResult() {
        return new DiDiConnection.Result();
    }
    @Override
    protected boolean doExtraInBackground(JSONObject json,
            DiDiConnection.Result result) {
        return true;
    }
}
