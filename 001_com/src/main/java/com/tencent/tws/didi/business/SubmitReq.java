/*
 * Submits a request to the submitReq interface. It reads the success count, order id and
 * third-party order id from the response's "info" object into a SuccessInfo.
 */
package com.tencent.tws.didi.business;

import org.json.JSONObject;

public class SubmitReq extends DiDiConnection {
    public static final String TAG = "SubmitReq";

    @Override
    protected String getInterfaceName() {
        return "submitReq";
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

    public SubmitReq(final String jsonInfo) {
        super(jsonInfo);
    }

    @Override
    protected DiDiConnection.Result getResult() {
        return new SuccessInfo();
    }

    /**
     * Returns false when "info" is absent, leaving the defaults. A missing "success_num" reads as
     * 0.
     */
    @Override
    protected boolean doExtraInBackground(JSONObject json, DiDiConnection.Result result) {

        boolean ret = false;

        final JSONObject info = json.optJSONObject("info");

        if (null != info) {
            ((SuccessInfo) result).mSuccessNum = info.optInt("success_num");
            ((SuccessInfo) result).mOrderID = info.optString("order_id", "");
            ((SuccessInfo) result).mThirdOrderID = info.optString("third_order_id", "");
            ret = true;
        }

        return ret;
    }

    public static class SuccessInfo extends DiDiConnection.Result {
        protected int mSuccessNum = 0;
        protected String mOrderID = "";

        protected String mThirdOrderID = "";

        /**
         * Returns the value parsed from "third_order_id", not the one from "order_id".
         */
        public String getDiDiOrderID() {
            return mThirdOrderID;
        }
        public int getSuccessNum() {
            return mSuccessNum;
        }
    }
}
