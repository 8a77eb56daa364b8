// Stand-in for the map SDK's point: latitude and longitude in millionths of a degree. It is the
// same point as the obfuscated a_2, so it can go wherever an a_2 is taken.
package com.tencent.tencentmap.mapsdk.map;

public class GeoPoint extends a_2 {

	public GeoPoint(int latitudeE6, int longitudeE6) {
		super(latitudeE6, longitudeE6);
	}

	public int getLatitudeE6() {
		return b();
	}

	public int getLongitudeE6() {
		return a();
	}
}
