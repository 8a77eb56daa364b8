/*
 * Plain data holder for one update: build number, full and patch download URLs, version name,
 * installed path and package name.
 */
package com.tencent.tws.phoneside.ota.upgrade;

public final class OtaRecord{
    String buildNo = null;
    String fullUrl = null;
    String patchUrl = null;
    String versionName = null;
    String installedPath = null;
    String packageName = null;

}
