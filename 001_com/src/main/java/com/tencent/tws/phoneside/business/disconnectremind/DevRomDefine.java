/*
 * Holds string constants that identify phone ROM families. For each family there is a system
 * property key whose non-empty value marks that ROM, brand and manufacturer strings compared
 * without regard to case against android.os.Build.BRAND and Build.MANUFACTURER, and a lowercase
 * ROM name. DisconnectRemindMgr builds its lookup table and its list of excluded ROM names from
 * these values.
 */
package com.tencent.tws.phoneside.business.disconnectremind;

public class DevRomDefine {
    /**
     * The ROM_* keys are system property names passed to SystemPropertiesProxy.get. A non-empty
     * result alone counts as a match, before brand or manufacturer are checked.
     */
    public static final String ROM_XIAOMI = "ro.miui.ui.version.name";
    public static final String BRAND_XIAOMI = "Xiaomi";
    public static final String MANUFACTURER_XIAOMI = "Xiaomi";

    public static final String ROM_SAMSUNG = "ro.build.hidden_ver";
    public static final String BRAND_SAMSUNG = "samsung";
    public static final String MANUFACTURER_SAMSUNG = "samsung";

    public static final String ROM_OPPO = "ro.build.version.opporom";
    public static final String BRAND_OPPO = "OPPO";
    public static final String MANUFACTURER_OPPO = "OPPO";

    public static final String ROM_HUAWEI = "ro.build.version.emui";
    /**
     * Brand and manufacturer strings are compared with equalsIgnoreCase, so the mixed case across
     * these constants does not affect matching.
     */
    public static final String BRAND_HUAWEI = "huawei";
    /**
     * This is a second brand string that shares one manufacturer. DisconnectRemindMgr builds a
     * separate table row for it, with the same ROM name and property key.
     */
    public static final String BRAND_HUAWEI_HONOR = "HONOR";
    public static final String MANUFACTURER_HUAWEI = "HUAWEI";

    public static final String ROM_VIVO = "ro.vivo.rom.version";
    public static final String BRAND_VIVO = "vivo";
    public static final String MANUFACTURER_VIVO = "vivo";

    /**
     * Families without a ROM_* key (this one and two further down) can match only by brand or
     * manufacturer.
     */
    public static final String BRAND_ONEPLUS = "ONEPLUS";
    public static final String MANUFACTURER_ONEPLUS = "ONEPLUS";
    
    public static final String ROM_LG = "ro.lge.swversion";
    public static final String BRAND_LG = "lge";
    public static final String MANUFACTURER_LG = "LGE";
    
    public static final String ROM_COOLPAD = "ro.yulong.version.software";
    public static final String BRAND_COOLPAD = "Coolpad";
    public static final String MANUFACTURER_COOLPAD = "Coolpad";
    
    public static final String BRAND_MEIZU = "Meizu";
    public static final String MANUFACTURER_MEIZU = "Meizu";
    public static final String ROM_MEIZU= "ro.flyme.published";
    
    public static final String BRAND_LENOVO = "Lenovo";
    public static final String MANUFACTURER_LENOVO = "LENOVO";

    public static final String BRAND_ZTE = "ZTE";
    public static final String MANUFACTURER_ZTE = "ZTE";
    
    /**
     * ROM_NAME_* values are what getRomName returns. The cannot-kill list is checked against them
     * with the case-sensitive ArrayList.contains, so these spellings must match exactly.
     */
    public static final String ROM_NAME_XIAOMI = "xiaomi";
    public static final String ROM_NAME_SAMSUNG = "samsung";
    public static final String ROM_NAME_OPPO = "oppo";
    public static final String ROM_NAME_HUAWEI = "huawei";
    public static final String ROM_NAME_LG = "lg";
    public static final String ROM_NAME_COOLPAD = "coolpad";
    public static final String ROM_NAME_ONEPLUS = "oneplus";
    public static final String ROM_NAME_LENOVO = "lenovo";
    public static final String ROM_NAME_MEIZU = "meizu";
    public static final String ROM_NAME_VIVO = "vivo";
    public static final String ROM_NAME_ZTE = "zte";
    /**
     * Fallback name used when no table row matches.
     */
    public static final String ROM_NAME_OTHER = "other";
    /**
     * Returned before any table lookup when TosUtils.isTosPhone() is true.
     */
    public static final String ROM_NAME_TOS = "TencentOS";

}
