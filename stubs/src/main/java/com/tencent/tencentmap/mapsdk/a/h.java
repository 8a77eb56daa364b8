// Stand-in for the map SDK's "service not ready" exception (obfuscated name).
package com.tencent.tencentmap.mapsdk.a;

public class h extends Exception {
}
