/*
 * Loads a drawable resource from another installed package as a Bitmap by creating that package's
 * context and decoding resId from its resources.
 */
package com.tencent.tws.phoneside.utils;

import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.util.Log;

public class IconUtils {

    public static Bitmap getIconBitmap(Context context, String pkg, int resId) {
        Bitmap bitmap = null;
        // A resId of 0, or a package that cannot be found, gives null.
        if (resId != 0) {
            try {
                Context rescontext = context.createPackageContext(pkg, 0);
                bitmap = BitmapFactory.decodeResource(rescontext.getResources(),
                        resId);
            } catch (PackageManager.NameNotFoundException e) {
                Log.w("IconUtils", "Could not get package context for " + pkg);
            }
        }
        return bitmap;
    }

}
