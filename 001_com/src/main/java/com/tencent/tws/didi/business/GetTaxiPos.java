/*
 * Polls the getTaxiPos interface for the assigned taxi. It reads longitude, latitude, the arrival
 * flag and the third-party order id from the response's "info" object into a RealtimeTaxiInfo.
 */
package com.tencent.tws.didi.business;

import org.json.JSONObject;

public class GetTaxiPos extends DiDiConnection {
    public static final String TAG = "GetTaxiPos";

    @Override
    protected String getInterfaceName() {
        return "getTaxiPos";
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

    public GetTaxiPos(final String jsonInfo) {
        super(jsonInfo);
    }

    @Override
    protected DiDiConnection.Result getResult() {
        return new RealtimeTaxiInfo();
    }

    @Override
    protected boolean doExtraInBackground(JSONObject json, DiDiConnection.Result result) {
        return doExtra(json, result);
    }

    /**
     * Static and protected, and takes the result as a parameter. It casts that result to
     * RealtimeTaxiInfo, so passing any other Result type throws ClassCastException. It returns
     * false and leaves the defaults when "info" is absent.
     */
    protected static boolean doExtra(JSONObject json, DiDiConnection.Result result) {

        boolean ret = false;

        final JSONObject info = json.optJSONObject("info");

        // Coordinates are kept as the server's text, and are empty when missing.
        if (null != info) {
            ((RealtimeTaxiInfo) result).mLng = info.optString("lng", "");
            ((RealtimeTaxiInfo) result).mLat = info.optString("lat", "");
            ((RealtimeTaxiInfo) result).mIsArrived = info.optInt("is_arrived", 0);
            ((RealtimeTaxiInfo) result).mThirdOrderID = info.optString("third_order_id", "");
            ret = true;
        }

        return ret;
    }

    public static class RealtimeTaxiInfo extends DiDiConnection.Result {
        public static final int ARRIVED_FALSE = 0;
        public static final int ARRIVED_TRUE = 1;

        protected String mLng = "";
        protected String mLat = "";
        protected int mIsArrived = ARRIVED_FALSE;

        protected String mThirdOrderID = "";

        public String getlongitude() {
            return mLng;
        }

        public String getLatitude() {
            return mLat;
        }

        /**
         * Only an is_arrived value of exactly 1 counts as arrived. A value of 0, any other number,
         * or a missing field reads as not arrived.
         */
        public boolean isArrived() {
            return mIsArrived == ARRIVED_TRUE;
        }
    }
}
