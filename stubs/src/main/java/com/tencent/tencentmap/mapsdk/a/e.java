// Stand-in for the map SDK's fetched map data (obfuscated name).
package com.tencent.tencentmap.mapsdk.a;

public class e {
}
