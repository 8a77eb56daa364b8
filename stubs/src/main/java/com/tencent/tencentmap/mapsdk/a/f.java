// Stand-in for the map SDK's data fetcher (obfuscated name): the service is unavailable, so a fetch
// throws h.
package com.tencent.tencentmap.mapsdk.a;

public class f {
	public static e a(boolean sync, String flag, String productId, Object p4, Object p5, boolean p6, boolean p7)
			throws h {
		throw new h();
	}
}
