// Stand-in for the cell-positioning SDK's result callback (obfuscated name): raw data or a parsed result.
package com.tencent.lbsapi.core;

import com.tencent.map.a.a.d;

public interface a_2 {
	void onLocationEndWithData(byte[] data);

	void onLocationEndWithLocresult(d result);
}
