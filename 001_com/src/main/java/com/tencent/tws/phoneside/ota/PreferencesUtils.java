package com.tencent.tws.phoneside.ota;

/**
 * The upgrade preferences under the name that the About screen, the application and the watch page
 * use: the same file and keys as ota.upgrade.PreferencesUtils.
 */
public class PreferencesUtils extends com.tencent.tws.phoneside.ota.upgrade.PreferencesUtils {
}
