/*
 * Joins fixed keys and their values with '&' in one set order and with no URL encoding, so a value
 * that holds '&' or '=' goes in unchanged. The system fields come from android.os.Build, not from
 * the context.
 */
package qrom.component.wup;

import android.content.Context;
import android.os.Build;
import android.util.DisplayMetrics;

import qrom.component.wup.qua.QRQuaFactoryImpl;

/**
 * Builds the QUA string (who is asking: app, version, device, system) from the device's and the
 * app's own values.
 */
public class QRomQuaFactory {

    public static String buildQua(Context context) {
        StringBuilder sb = new StringBuilder();
        sb.append("QV=3&PL=ADR");
        sb.append("&PP=").append(context.getPackageName());
        sb.append("&PPVN=").append(QRQuaFactoryImpl.getAppVNForDay(context));
        sb.append("&PB=").append(QRQuaFactoryImpl.getAppBN(context));
        // CO, COVN and COBN are the build type, the release and the incremental, and their getters
        // do not read the context argument.
        sb.append("&CO=").append(getBuildTypeForSysRom(context));
        sb.append("&COVN=").append(getBuildVNForSysRom(context));
        sb.append("&COBN=").append(getBNForSysRom(context));
        sb.append("&MO=").append(getPhoneModel());
        DisplayMetrics dm = context.getResources().getDisplayMetrics();
        // Width and height in pixels from the current display metrics, for example 1080*2400.
        sb.append("&RL=").append(dm.widthPixels).append('*').append(dm.heightPixels);
        sb.append("&OS=").append(Build.VERSION.RELEASE);
        sb.append("&API=").append(Build.VERSION.SDK_INT);
        // Every space in any value becomes '_', so a model named "X 10" is sent as "X_10".
        return sb.toString().replace(' ', '_');
    }

    public static String getPhoneModel() {
        return Build.MODEL;
    }

    /** Build type of the system (user, userdebug, eng). */
    public static String getBuildTypeForSysRom(Context context) {
        return Build.TYPE;
    }

    /** Version name of the system. */
    public static String getBuildVNForSysRom(Context context) {
        return Build.VERSION.RELEASE;
    }

    /** Build number of the system. */
    public static String getBNForSysRom(Context context) {
        return Build.VERSION.INCREMENTAL;
    }

    /** Channel of the system build: its brand. */
    public static String getCHIDConfigForSysRom(Context context) {
        // The brand is not part of buildQua.
        return Build.BRAND;
    }

    /** Licence code of the app: none is configured in this build. */
    public static String getLC(Context context) {
        return "";
    }
}
