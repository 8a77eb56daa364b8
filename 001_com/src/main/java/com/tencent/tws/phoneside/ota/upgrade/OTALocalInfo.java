/*
 * Bundles a saved upgrade record with its download id and mobile-download flag.
 */
package com.tencent.tws.phoneside.ota.upgrade;

import com.tencent.tws.ota.modules.SoftUpdradeInfo;

public class OTALocalInfo {
	SoftUpdradeInfo upgradeInfo;
	long downloadId;
	boolean bMobile;
}
