// Stand-in for the analytics SDK's start-up listener (obfuscated name): a() is called when start-up ends.
package com.tencent.beacon.g;

public interface a_2 {
	void a();
}
