/*
 * Plain holder of old and current version and build strings, plus watch type and id.
 */
package com.tencent.tws.phoneside.ota.upgrade;

public class LastWatchUpgradeInfo {
	String oldVer;
	String oldBn;
	String watchVersion;
	String watchBuildNo;
	String watchType;
	String watchId;

}
