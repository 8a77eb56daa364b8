// Stand-in for the location SDK's request: how much address detail a fix should carry.
package com.tencent.map.geolocation;

public class TencentLocationRequest {
	/** Coordinates plus nation, province, city and district. */
	public static final int REQUEST_LEVEL_ADMIN_AREA = 3;

	int requestLevel;

	public static TencentLocationRequest create() {
		return new TencentLocationRequest();
	}

	public TencentLocationRequest setRequestLevel(int level) {
		requestLevel = level;
		return this;
	}
}
