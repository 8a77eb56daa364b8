/*
 * Mutable record of one app's settings: ids and names, push switch, favorite flag, display
 * position, open and close counters, and first install time. The constructors fill different
 * subsets of these fields. The package-only constructors store the package name as the app id as
 * well, and leave the name, counters and install time null.
 */
package com.tencent.tws.phoneside.data;

public class AppSettingItem {

    public String mAppId;

    public String mAppName;

    public String mPkgName;

    public boolean isOpenPush = false;

    public boolean isShowInMain = false;					// 设置favorite所用 

    /**
     * Holds one of the three TYPE_ constants below; it starts as TYPE_NOT_SHOW unless a
     * constructor sets it.
     */
    public Integer mShowType = TYPE_NOT_SHOW;				// 设置显示位置(主页,非主页,不显示)用
    
    public static final int TYPE_NOT_SHOW = 0;
    
    public static final int TYPE_SHOW_WATCH = 1;
    
    public static final int TYPE_SHOW_OTHER = 2;

    /**
     * The counters are boxed Integers. The five-argument constructor sets both to 0, while the
     * package-only constructors leave them null, so unboxing them there would throw.
     */
    public Integer mOpenCount;

    public Integer mCloseCount;

    public Long mFirstInstallTime;

    public AppSettingItem() {

    }

    public AppSettingItem(String appId, String appName, String pkgName, Integer openCnt, Integer closeCnt,
            Long firstInstallTime, boolean isOpenPush) {
        super();

        mAppId = appId;
        mAppName = appName;
        mPkgName = pkgName;
        mOpenCount = openCnt;
        mCloseCount = closeCnt;
        mFirstInstallTime = firstInstallTime;
        this.isOpenPush = isOpenPush;
    }

    public AppSettingItem(String appId, String appName, String pkgName, Long firstInstallTime, boolean isOpenPush){
		// Delegates to the full constructor with open and close counts of 0.
		this(appId, appName, pkgName, 0, 0, firstInstallTime, isOpenPush);
	}
    
    // isShowinMain属性的构造方法
    public AppSettingItem(String apppkg, int alwaysShowMain, boolean isOpenPush, boolean isShowInMain) {
        super();

        // The package name doubles as the app id here and in the two constructors below; the
        // display name stays null.
        mAppId = apppkg;
        mPkgName = apppkg;
        // The int argument is stored directly as the display position and is expected to be one of
        // the TYPE_ values.
        this.mShowType = alwaysShowMain;
        this.isOpenPush = isOpenPush;
        this.isShowInMain = isShowInMain;
    }

    // 下发服务用
    public AppSettingItem(String apppkg, int alwaysShowMain, boolean isOpenPush) {
        super();

        mAppId = apppkg;
        mPkgName = apppkg;

        this.mShowType = alwaysShowMain;
        this.isOpenPush = isOpenPush;
    }

    // 点击搜索列表更多应用时使用
    public AppSettingItem(String apppkg, int alwaysShowMain) {
        super();
        mAppId = apppkg;
        mPkgName = apppkg;
        this.mShowType = alwaysShowMain;
    }

    @Override
    public String toString() {
        // Only the ids, name, push switch and favorite flag are printed; the display position,
        // counters and install time are left out.
        StringBuffer sb = new StringBuffer();
        sb.append("mAppId = " + mAppId + " ,");
        sb.append("mAppName = " + mAppName + " ,");
        sb.append("mPkgName = " + mPkgName + " ,");
        sb.append("isOpenPush = " + isOpenPush);
        sb.append("isShowInMain = " + isShowInMain);
        return sb.toString();
    }

}
