// Stand-in for the map SDK's point (obfuscated name of GeoPoint): a() is the longitude and b() the
// latitude, both in millionths of a degree.
package com.tencent.tencentmap.mapsdk.map;

public class a_2 {
	private int latitudeE6;
	private int longitudeE6;

	public a_2(int latitudeE6, int longitudeE6) {
		this.latitudeE6 = latitudeE6;
		this.longitudeE6 = longitudeE6;
	}

	public int a() {
		return longitudeE6;
	}

	public void a(int longitudeE6) {
		this.longitudeE6 = longitudeE6;
	}

	public int b() {
		return latitudeE6;
	}

	public void b(int latitudeE6) {
		this.latitudeE6 = latitudeE6;
	}
}
