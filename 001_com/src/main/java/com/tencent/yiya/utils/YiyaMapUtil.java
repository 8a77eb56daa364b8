/*
 * Holds a request id, a type and a byte payload behind plain accessors, and separately launches
 * external map apps at a coordinate. Each static launcher turns the point into decimal degrees
 * through MapPoint, builds a scheme-specific URI with that position, ties the intent to one target
 * package and starts it from the given context. The launchers share no state with the instance
 * fields or with each other, so no call order is needed.
 */
package com.tencent.yiya.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import com.tencent.tencentmap.mapsdk.map.a_2;

import java.io.UnsupportedEncodingException;
import java.net.URISyntaxException;
import java.net.URLEncoder;

public class YiyaMapUtil {
    /**
     * All three fields start at -1 or null until their setters run.
     */
    private long requestId = -1;
    private int type = -1;
    private byte[] payload = null;

    public long getRequestId() {
        return requestId;
    }

    public void setRequestId(long requestId) {
        this.requestId = requestId;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public byte[] getPayload() {
        return payload;
    }

    public void setPayload(byte[] payload) {
        this.payload = payload;
    }

    /**
     * Converts the point's integer values into decimal degrees for URI query strings.
     */
    static final class MapPoint {
        public double lat;
        public double lng;

        public MapPoint(a_2 point) {
            // Values are scaled down by a million, so a() returning 116397000 gives lng 116.397.
            lng = ((double) point.a()) / 1000000.0d;
            lat = ((double) point.b()) / 1000000.0d;
        }

        @Override
        public final String toString() {
            // Latitude comes first, so lat 39.908 and lng 116.397 render as "39.908,116.397", the
            // form used by the coord and location parameters.
            return String.valueOf(lat) + "," + String.valueOf(lng);
        }
    }

    public static void openTencentMapDetail(Context context, a_2 point, String name, String addr) {
        MapPoint pos = new MapPoint(point);
        Uri uri = null;
        try {
            // Name and address are URL-encoded as UTF-8 so spaces and non-ASCII text survive
            // inside the query string.
            uri = Uri.parse("sosomap://map/detail?coord=" + pos.toString() + "&name=" + URLEncoder.encode(name, "utf8") + "&addr=" + URLEncoder.encode(addr, "utf8"));
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
        }
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage("com.tencent.map");
        // Required because the context may not be an Activity, and starting an activity from such
        // a context needs a new task.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openAmapView(Context context, a_2 point, String name) {
        MapPoint pos = new MapPoint(point);
        Uri uri = Uri.parse("androidamap://viewMap?sourceApplication=YIYA&poiname=" + name + "&lat=" + String.valueOf(pos.lat) + "&lon=" + String.valueOf(pos.lng) + "&dev=0");
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage("com.autonavi.minimap");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openGeoInPackage(Context context, a_2 point, String packageName) {
        MapPoint pos = new MapPoint(point);
        // Builds a standard geo URI, latitude first; setting the package makes only that app
        // handle it.
        Uri uri = Uri.parse("geo:" + String.valueOf(pos.lat) + "," + String.valueOf(pos.lng));
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        intent.setPackage(packageName);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    public static void openBaiduMarker(Context context, a_2 point, String name, String addr) {
        BaiduServiceType service = BaiduServiceType.MARKER;
        String finalUrlStr;
        // If the point, name or address is null, no URL is built and the method returns without
        // starting anything.
        if (point != null && name != null && addr != null) {
            try {
                // The fragment after '#' carries the real scheme and package, which
                // Intent.getIntent reads into the intent it returns.
                finalUrlStr = "intent://map/marker?location=" + new MapPoint(point).toString()
                        + "&title=" + URLEncoder.encode(name, "utf8")
                        + "&content=" + URLEncoder.encode(addr, "utf8")
                        + "&coord_type=gcj02"
                        + "&src=Tencent|YIYA"
                        + "#Intent;scheme=bdapp;package=com.baidu.BaiduMap;end";
            } catch (UnsupportedEncodingException e) {
                e.printStackTrace();
                finalUrlStr = null;
            }
        } else {
            finalUrlStr = null;
        }
        if (finalUrlStr == null) {
            return;
        }
        try {
            Intent intent = Intent.getIntent(finalUrlStr);
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        } catch (URISyntaxException e) {
            e.printStackTrace();
        }
    }

    /**
     * Lists kinds of map service requests; openBaiduMarker picks MARKER.
     */
    enum BaiduServiceType {
        MARKER,
        GEOCODER,
        GEODECODER,
        PLACE_SEARCH,
        PLACE_DETAIL,
        LINE,
        DIRECTION
    }
}
