package qrom.component.statistic.basic.tms;

import android.content.Context;
import android.os.Build;

import java.io.File;

/**
 * Facts about the phone's system and the native crash library (libNativeRQDTMS_1_8_3.so).
 */
public class TmsUtils {
    private static final String NATIVE_LIB = "libNativeRQDTMS_1_8_3.so";

    /** Build number of the phone's system. */
    public static String getRomVersion() {
        return Build.VERSION.INCREMENTAL;
    }

    /** Where the native crash library is: 1 copied to files/libs, 2 in the app's library folder, 0 nowhere. */
    public static int getNativeLibMode(Context context) {
        if (isNativeLibAvailable(context)) {
            return 1;
        }
        String libDir = context.getApplicationInfo().nativeLibraryDir;
        return libDir != null && new File(libDir, NATIVE_LIB).exists() ? 2 : 0;
    }

    /** Whether the library was copied to files/libs. */
    public static boolean isNativeLibAvailable(Context context) {
        return new File(context.getFilesDir() + File.separator + "libs", NATIVE_LIB).exists();
    }
}
