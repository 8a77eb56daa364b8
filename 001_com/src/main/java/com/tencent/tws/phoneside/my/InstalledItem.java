/*
 * Plain data record for one installed-list entry: public fields for package, version, update and
 * delete flags, progress, status and download URL, plus two float version bounds kept behind
 * accessors.
 */
package com.tencent.tws.phoneside.my;

/**
 * 我的 tab 中已安装列表 Item。
 */
public class InstalledItem {
    public String pkgName;

    public int versionCode;

    public boolean haveUpdate;

    public int progress;

    public boolean canDelete;

    /**
     * Status starts at 1; ItemClickListener opens a detail page for 1 and cancels a download for
     * 2.
     */
    public int status  = 1;

    public String appTitle;

    public String downloadUrl;

    /** 最小rom版本号 */
    private float minVersion = 0;

    /** 适配手表版本号 */
    private float romVersion = 0;

	public final float getMinVersion() {
		return minVersion;
	}
	public final void setMinVersion(float minVersion) {
		this.minVersion = minVersion;
	}
	public final float getRomVersion() {
		return romVersion;
	}
	public final void setRomVersion(float romVersion) {
		this.romVersion = romVersion;
	}
}
