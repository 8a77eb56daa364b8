/*
 * Fetches one order's detail from the getOrderDetail interface. Only the "order_stat" number of
 * the response's "info" object is kept, as the order state.
 */
package com.tencent.tws.didi.business;

import org.json.JSONObject;

public class GetOrderDetail extends DiDiConnection {
    public static final String TAG = "GetOrderDetail";

    @Override
    protected String getInterfaceName() {
        return "getOrderDetail";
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

    public GetOrderDetail(final String jsonInfo) {
        super(jsonInfo);
    }

    @Override
    protected DiDiConnection.Result getResult() {
        return new RealtimeOrderInfo();
    }

    /**
     * Returns false when "info" is absent or not an object, leaving mState at STATE_UNFINISH. An
     * "info" object without "order_stat" sets the state to 0, which equals STATE_FINISH.
     */
    @Override
    protected boolean doExtraInBackground(JSONObject json, DiDiConnection.Result result) {

        boolean ret = false;

        final JSONObject info = json.optJSONObject("info");

        if (null != info) {
            ((RealtimeOrderInfo) result).mState = info.optInt("order_stat");
            ret = true;
        }

        return ret;
    }

    public static class RealtimeOrderInfo extends DiDiConnection.Result {
        public static final int STATE_FINISH = 0;
        public static final int STATE_UNFINISH = 1;
        public static final int STATE_AVAILABLE = 3;
        public static final int STATE_ABOARD = 4;
        public static final int STATE_DRIVER_BROKEN = 5;
        public static final int STATE_CONSENSUS_BROKEN = 6;
        public static final int STATE_USER_BROKEN = 7;

        /**
         * Stays STATE_UNFINISH until a response supplies a state.
         */
        protected int mState = STATE_UNFINISH;

        public int getState() {
            return mState;
        }
    }
}
