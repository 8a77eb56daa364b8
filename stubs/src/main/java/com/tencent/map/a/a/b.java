// Stand-in for the cell-positioning SDK's listener base class (obfuscated name): subclasses get raw
// location data or parsed results.
package com.tencent.map.a.a;

public abstract class b {

	public b(int p1, int p2, int p3, int p4) {
	}

	public abstract void onLocationDataUpdate(byte[] data, int type);

	public abstract void onLocationUpdate(d result);
}
