/*
 * Converts a GeoPoint's integer micro-degrees to degrees once, at construction, and formats the
 * two values as a comma-separated pair.
 */
package com.tencent.yiya.utils;

import com.tencent.tencentmap.mapsdk.map.GeoPoint;

/**
 * A map point in degrees, made from the micro-degrees of a GeoPoint. toString gives
 * "latitude,longitude", for example "39.9,116.4".
 */
public final class MapCoordinate {

    public final double latitude;
    public final double longitude;

    public MapCoordinate(GeoPoint point) {
        // 1E6 is a double, so the division keeps the fraction: 39908000 gives 39.908.
        latitude = point.getLatitudeE6() / 1E6;
        longitude = point.getLongitudeE6() / 1E6;
    }

    @Override
    public String toString() {
        return latitude + "," + longitude;
    }
}
