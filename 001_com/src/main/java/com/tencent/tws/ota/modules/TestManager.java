/*
 * Builds one OTARomBaseInfo filled with fixed sample values for watch ROM info, for use as test
 * input.
 */
package com.tencent.tws.ota.modules;

public class TestManager {

	public static OTARomBaseInfo testGetWatchRomInfo() {
		OTARomBaseInfo info = new OTARomBaseInfo();
		info.setSQUA("SN=ADRQRTWS01_DD&VN=01150304&BN=567&VC=ingenic&MO=m200&RL=&CHID=10000&LCID=99&RV=&OS=android4.3.1&QV=V5");
		info.setIRomId(1200L);
		info.setSIMEI("3425346363635");
		info.setSLC("322657867464");
		info.setSPackName("com.tencent.tws.watchside.ota");
		info.setSQIMEI("566578585859589");
		String guid = "33333444444442222222222111";
		// getBytes() with no argument encodes using the platform default charset; the resulting
		// bytes become the GUID.
		byte[] guidBytes = guid.getBytes();
		info.setVGUID(guidBytes);
		return info;
	}
}
