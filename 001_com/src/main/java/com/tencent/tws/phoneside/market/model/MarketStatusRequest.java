/*
 * Parses a market status query from JSON: a callback id, a market type and a list of integer ids
 * separated by '|'. readFromJSON splits the id string into an ArrayList, which the getters and
 * setters expose directly.
 */
package com.tencent.tws.phoneside.market.model;

import android.text.TextUtils;

import java.util.ArrayList;

import org.json.JSONObject;

public class MarketStatusRequest extends WatchRequest {
    private final String KEY_MARKET_TYPE = "marketType";
    private final String KEY_APP_IDS = "ids";

    private int marketType;
    private ArrayList<Integer> ids = new ArrayList<Integer>();

    @Override
    public void readFromJSON(JSONObject json) {
        callbackId = json.optInt("callbackId");
        marketType = json.optInt(KEY_MARKET_TYPE);
        String appIdStr = json.optString(KEY_APP_IDS);
        // An empty or missing ids string keeps the current list, which starts out empty.
        if (!TextUtils.isEmpty(appIdStr)) {
            ids = convertAppIds(appIdStr);
        }
    }

    private ArrayList<Integer> convertAppIds(String appIdStr) {
        // ids are separated by a literal '|'
        String[] idStrs = appIdStr.split("\\|");
        ArrayList<Integer> newIds = new ArrayList<Integer>();
        for (int i = 0; i < idStrs.length; i++) {
            // Integer.valueOf throws NumberFormatException for a piece that is not a number, and
            // readFromJSON lets it propagate. "3|7|" gives [3, 7] because split drops trailing
            // empty strings, but "3||7" throws on the empty middle piece.
            newIds.add(Integer.valueOf(idStrs[i]));
        }
        return newIds;
    }

    public int getMarketType() {
        return marketType;
    }

    public void setMarketType(int marketType) {
        this.marketType = marketType;
    }

    public ArrayList<Integer> getIds() {
        return ids;
    }

    public void setIds(ArrayList<Integer> ids) {
        this.ids = ids;
    }

    @Override
    public String toString() {
        return String.format("callbackId = %d, marketType = %d", callbackId, marketType);
    }

}
