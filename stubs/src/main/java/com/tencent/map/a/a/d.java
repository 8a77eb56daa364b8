// Stand-in for the cell-positioning SDK's parsed location result (obfuscated name).
package com.tencent.map.a.a;

public class d {
}
