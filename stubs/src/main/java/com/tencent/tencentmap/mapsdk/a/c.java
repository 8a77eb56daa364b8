// Stand-in for the map SDK's data-service state (obfuscated name): the service is never ready.
package com.tencent.tencentmap.mapsdk.a;

public class c {
	public static boolean b() {
		return false;
	}
}
