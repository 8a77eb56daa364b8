package com.tencent.tws.phoneside.utils;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.Bundle;

import com.tencent.tws.provider.CommonUtils;

/**
 * Icons of phone notifications and their actions, as sent to the watch.
 */
public class AlternativeIcons {

    /**
     * The bitmap in extras under key, else the iconRes drawable of the package; null when neither
     * loads.
     */
    public static Bitmap getIconBitmap(Context context, String packageName, int iconRes, Bundle extras, String key) {
        if (extras != null && key != null) {
            Bitmap bitmap = (Bitmap) extras.getParcelable(key);
            if (bitmap != null) {
                return bitmap;
            }
        }
        return CommonUtils.loadPackageIcon(context, packageName, iconRes);
    }

    /**
     * As getIconBitmap, falling back to the package's round app icon.
     */
    public static Bitmap getAppIconBitmap(Context context, String packageName, int iconRes, Bundle extras, String key) {
        return CommonUtils.loadAlternativeIcon(context, packageName, iconRes, extras, key);
    }
}
